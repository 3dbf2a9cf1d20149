/*
 * Lets a teacher edit the tags of one student. Two requests run at start. The student's current
 * tags become removable labels in the upper flow layout, followed by a free-text box for new tags.
 * The teacher's full tag set fills a selectable grid below once both answers have arrived. Labels
 * can be added by typing, by tapping free space in the upper layout, or by tapping a grid tag, and
 * a label is removed with two taps. The title bar's right view joins all labels into one
 * comma-separated string and sends it to the presenter; on success a refresh event is posted and
 * the screen closes.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMTagComponent;
import com.ixlavia.im.di.module.IMTagModule;
import com.ixlavia.im.mvp.contract.IMTagContract;
import com.ixlavia.im.mvp.model.bean.TagBean;
import com.ixlavia.im.mvp.model.body.AddStudentTagBody;
import com.ixlavia.im.mvp.presenter.IMTagPresenter;
import com.ixlavia.im.mvp.ui.event.RefreshPersonalTagEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class IMTagActivity extends BaseActivity<IMTagPresenter> implements IMTagContract.View {
    public static final String EXTRA_IM_ID = "imId";
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.layoutFlow)
    FlowLayout mLayoutFlow;
    @BindView(R2.id.layoutTagFlow)
    TagFlowLayout mLayoutTagFlow;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;

    /**
     * Student id from the launch extras; it is sent both as the key for the student-tag query and
     * as the student id in the save request.
     */
    private String mStudentId;
    /**
     * Shared wrap-content layout with a 20-pixel margin on every side, used for the input box and
     * for every label; it is set in initData before any label can be built.
     */
    private LinearLayout.LayoutParams mParams;
    /**
     * Names of the student's existing tags; used to build the first labels and to preselect
     * matching grid entries.
     */
    private List<String> mLabelList = new ArrayList<>();//学生已有的Lable
    /**
     * Names of the teacher's tags; their order defines the positions used by the grid adapter and
     * stored in mSet.
     */
    private List<String> mAllLabelList = new ArrayList<>();//老师所有的Label
    /**
     * The input box for new tags. During the first load it is briefly reused to carry each
     * existing tag name into addLabel, then replaced by the real box from initEdittext.
     */
    private EditText mEditText;
    /**
     * Label views shown in the upper layout. mLabelStates runs parallel to it: entry i tells
     * whether label i is armed for deletion, with its text ending in " ×".
     */
    private final List<TextView> mLabels = new ArrayList<>();
    private final List<Boolean> mLabelStates = new ArrayList<>();
    private TagAdapter<String> mTagAdapter;
    /**
     * Positions in mAllLabelList that are currently selected in the grid; kept in step by the
     * grid's select listener and by delByTest.
     */
    private final Set<Integer> mSet = new HashSet<>();//选中
    /**
     * Each flag records that one of the two loads has arrived; initAllLeblLayout builds the grid
     * only when both are true, so the arrival order does not matter.
     */
    private boolean isInitTeacherTags;
    private boolean isInitStudentTags;

    public static void startActivity(Context context, String studentId) {
        Intent intent = new Intent(context, IMTagActivity.class);
        Bundle args = new Bundle();
        args.putString(EXTRA_IM_ID, studentId);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerIMTagComponent
                .builder()
                .appComponent(appComponent)
                .iMTagModule(new IMTagModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_imtag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to an empty id when the extra is absent, but the extras bundle itself must
        // exist.
        mStudentId = getIntent().getExtras().getString(EXTRA_IM_ID, "");

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        mTitleBar.getRightCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right custom view acts as the save action and builds the request
                // body from the current labels.
                AddStudentTagBody body = new AddStudentTagBody();
                // The teacher id is the current user name minus its first character, so the name
                // must be at least one character long or substring throws; a name "t42" would give
                // "42".
                body.setTeacherId(IMHelper.getInstance().getCurrentUsernName().substring(1, IMHelper.getInstance().getCurrentUsernName().length()));
                body.setStudentHxId(mStudentId);
                StringBuffer tagStrs = new StringBuffer();
                for (TextView tv : mLabels) {
                    // Armed labels still carry " ×" in their text, so it is stripped to send only
                    // the tag name.
                    tagStrs.append(tv.getText().toString().replace(" ×", "") + ",");
                }
                // Each label is followed by a comma. Typed text that was never turned into a label
                // is appended after the last comma; otherwise the trailing comma is cut. Labels A
                // and B with "C" typed give "A,B,C", with nothing typed "A,B", and no labels with
                // nothing typed give an empty string.
                if (mEditText != null && !TextUtils.isEmpty(mEditText.getText().toString())) {
                    tagStrs.append(mEditText.getText().toString());
                    body.setTagNames(tagStrs.toString());
                } else {
                    if (tagStrs.length() > 0)
                        body.setTagNames(tagStrs.substring(0, tagStrs.length() - 1));
                    else {
                        body.setTagNames("");
                    }
                }

                mPresenter.addStudentTag(body);
            }
        });

        mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(20, 20, 20, 20);
        // Tapping free space in the upper layout disarms all labels when the box is empty, and
        // otherwise turns the typed text into a label.
        mLayoutFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    tagNormal();
                } else {
                    addLabel(mEditText);
                }
            }
        });

        getData();
    }

    private void getData() {
        if (mPresenter == null) return;
        mPresenter.getAllStudentTag(mStudentId);
        // The teacher id is derived the same way as in the save request.
        mPresenter.queryAllTeacherTag(IMHelper.getInstance().getCurrentUsernName().substring(1, IMHelper.getInstance().getCurrentUsernName().length()));
    }

    /**
     * Creates the real input box and appends it to the upper layout. It runs when the student tags
     * arrive, after the existing labels are added, so it sits behind them.
     */
    private void initEdittext() {
        mEditText = new EditText(this);
        mEditText.setHint("添加标签");
        mEditText.setMinEms(4);
        mEditText.setTextSize(12);
        mEditText.setBackgroundResource(R.drawable.im_shape_add_tag);
        mEditText.setHintTextColor(Color.parseColor("#c3c3c3"));
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setLayoutParams(mParams);
        mLayoutFlow.addView(mEditText);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing disarms every armed label, so no label is left waiting for its second
                // tap.
                tagNormal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns each armed label to its normal look and text and clears its flag; unarmed labels are
     * left as they are.
     */
    private void tagNormal() {
        for (int i = 0; i < mLabelStates.size(); i++) {
            if (mLabelStates.get(i)) {
                TextView tv = mLabels.get(i);
                tv.setText(tv.getText().toString().replace(" ×", ""));
                mLabelStates.set(i, false);
                tv.setBackgroundResource(R.drawable.im_shape_pitch_on_tag);
                tv.setTextColor(Color.parseColor("#027FFE"));
            }
        }
    }

    /**
     * The text passed in is an armed label's text, so each teacher tag is compared with " ×"
     * appended. A match removes that tag's position from mSet, and the new selection is pushed to
     * the grid.
     */
    private void delByTest(String text) {
        for (int i = 0; i < mAllLabelList.size(); i++) {
            if ((mAllLabelList.get(i) + " ×").equals(text)) {
                mSet.remove(i);
            }
        }
        if (mTagAdapter != null) {
            mTagAdapter.setSelectedList(mSet);
        }
    }

    /**
     * Turns the box's text into a new label at the end of the upper layout. Empty text does
     * nothing, and text equal to an existing label's current text only clears the box; in every
     * case it returns true.
     */
    private boolean addLabel(EditText editText) {
        String s = editText.getText().toString();
        if (s.equals("")) {
            return true;
        }

        for (TextView tv : mLabels) {
            if (tv.getText().toString().equals(s)) {//查重
                editText.setText("");
                editText.requestFocus();
                return true;
            }
        }
        TextView label = getTag(editText.getText().toString());
        mLabels.add(label);
        // New labels start unarmed; the flag and the view are added together to keep both lists
        // aligned by index.
        mLabelStates.add(false);
        /**
         * 添加点击事件
         */
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up on every tap because removals shift later labels down.
                int index = mLabels.indexOf(label);
                // The first tap arms the label by appending " ×" and changing its look; the second
                // tap deletes it.
                if (!mLabelStates.get(index)) {
                    label.setText(label.getText() + " ×");
                    label.setBackgroundResource(R.drawable.im_shape_delete_tag);
                    label.setTextColor(Color.parseColor("#ffffff"));
                    mLabelStates.set(index, true);
                } else {
                    // Deletion order: the matching grid tag is unselected while the " ×" text is
                    // still there, then the view and both parallel entries are removed, then the
                    // grid is redrawn with the new selection.
                    delByTest(label.getText().toString());
                    mLayoutFlow.removeView(label);
                    mLabels.remove(index);
                    mLabelStates.remove(index);
                    if (mTagAdapter != null) {
                        mTagAdapter.notifyDataChanged();
                    }
                }
            }
        });
        mLayoutFlow.addView(label);
        // bringToFront moves the box to the end of the layout's children, so it stays after the
        // label just added.
        editText.bringToFront();//使这个EditText在最前面，这样下次可以输入在后面
        editText.setText("");
        editText.requestFocus();
        return true;
    }

    /**
     * 给标签设置属性
     * 设置背景，margin，字体大小，等等
     */
    private TextView getTag(String s) {
        TextView tv = new TextView(this);
        tv.setTextSize(13);
        tv.setBackgroundResource(R.drawable.im_shape_pitch_on_tag);
        tv.setTextColor(Color.parseColor("#027FFE"));
        tv.setText(s);
        tv.setLayoutParams(mParams);
        return tv;
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void getAllStudentTag(List<TagBean> beans) {
        // Each existing tag goes through addLabel in a throwaway EditText holding its name, so
        // duplicates in the answer collapse into one label.
        if (beans != null && beans.size() > 0) {
            for (TagBean bean : beans) {
                mLabelList.add(bean.getTAG_NAME());
            }
            for (int i = 0; i < mLabelList.size(); i++) {
                mEditText = new EditText(this);
                mEditText.setText(mLabelList.get(i));
                addLabel(mEditText);
            }
        }
        isInitStudentTags = true;
        // The real input box is created only here, after the labels, so it ends up last in the
        // upper layout.
        initEdittext();
        initAllLeblLayout();
        // Content is shown as soon as either load finishes, even while the grid is still waiting
        // for the other one.
        mLoading.showContent();
    }

    @Override
    public void getAllStudentTagError() {
        mLoading.showError();
    }

    @Override
    public void getAllTeacherTag(List<TagBean> beans) {
        if (beans != null && beans.size() > 0) {
            for (TagBean bean : beans) {
                mAllLabelList.add(bean.getTAG_NAME());
            }
        }
        isInitTeacherTags = true;
        initAllLeblLayout();
        mLoading.showContent();
    }

    @Override
    public void getAllTeacherTagError() {
        mLoading.showError();
    }

    @Override
    public void addTagSuccess() {
        // Posts a RefreshPersonalTagEvent under the tag "imService/tag" to subscribers registered
        // for that tag, then closes.
        EventBus.getDefault().post(new RefreshPersonalTagEvent(), "imService/tag");
        finish();
    }

    @Override
    public void addTagError() {
        // A failed save only shows a message; the screen and its labels stay as they are.
        disPlayGeneralMsg("设置标签失败");
    }

    /**
     * Called after each load but acts only once both have arrived. It builds the grid adapter over
     * mAllLabelList, with each cell a TextView inflated from im_item_tag.
     */
    private void initAllLeblLayout() {
        if (isInitStudentTags && isInitTeacherTags) {
            mTagAdapter = new TagAdapter<String>(mAllLabelList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.im_item_tag,
                            mLayoutTagFlow, false);
                    tv.setText(s);
                    return tv;
                }
            };

            mLayoutTagFlow.setAdapter(mTagAdapter);

            // Preselects every teacher tag whose name equals one of the student's tags; student
            // tags [A, C] against teacher tags [A, B, C] give positions {0, 2}.
            for (int i = 0; i < mLabelList.size(); i++) {
                for (int j = 0; j < mAllLabelList.size(); j++) {
                    if (mLabelList.get(i).equals(mAllLabelList.get(j))) {
                        mSet.add(j);
                    }
                }
            }
            mTagAdapter.setSelectedList(mSet);
            mTagAdapter.notifyDataChanged();

            mLayoutTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    /**
                     * 添加标签
                     */
                    if (mLabels.size() == 0) {
                        // With no labels yet, the tapped tag is simply added as a label.
                        mEditText.setText(mAllLabelList.get(position));
                        addLabel(mEditText);
                        return false;
                    }
                    // Otherwise the current label texts are collected. If one of them equals the
                    // tapped tag, that label is removed; if none does, the tag is added as a new
                    // label.
                    List<String> mLabelStrs = new ArrayList<>();
                    for (int a = 0; a < mLabels.size(); a++) {
                        mLabelStrs.add(mLabels.get(a).getText().toString());
                    }

                    if (mLabelStrs.contains(mAllLabelList.get(position))) {
                        for (int a = 0; a < mLabelStrs.size(); a++) {
                            if (mAllLabelList.get(position).equals(mLabelStrs.get(a))) {
                                mLayoutFlow.removeView(mLabels.get(a));
                                mLabels.remove(a);
                                mLabelStates.remove(a);
                            }
                        }
                    } else {
                        mEditText.setText(mAllLabelList.get(position));
                        addLabel(mEditText);
                    }
                    return false;
                }
            });

            mLayoutTagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Copies the grid's own selection into mSet after each change, so delByTest
                    // works on the current positions.
                    mSet.clear();
                    mSet.addAll(selectPosSet);
                }
            });
        }
    }
}
