/*
 * Shows one exam question that allows several selected options and records the user's choice on a
 * shared answer object. initData reads the question, the answer object, its index and a
 * show-answers flag from the fragment arguments. It then runs initMView, which builds the option
 * list and click handling, and initMData, which fills in the content and, in review mode, the
 * analysis panel. Each option click rebuilds the answer strings and the right/wrong flag on
 * checkedBean. The previous and next buttons only post bus events carrying the index, so
 * navigation is handled by subscribers.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.ixlavia.study.mvp.ui.adapter.StudyPracticeCheckboxAdapter;
import com.ixlavia.study.mvp.ui.event.StudyExamNextTopicEvent;
import com.ixlavia.study.mvp.ui.event.StudyExamPrevioursTopicEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @功能描述：多选试题
 */
public class StudyExamCheckBoxFragment extends BaseFragment {
    /**
     * The bound views are assigned by the generated binding class from the inflated layout and set
     * back to null by its unbind.
     */
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.previousBtn)
    Button previousBtn;
    @BindView(R2.id.nextBtn)
    Button nextBtn;
    /**
     * Kept after the first inflation so later initView calls return the same view tree with its
     * current state.
     */
    private View mView;
    private StudyPracticeCheckboxAdapter mAdapter;

    private StudySubjectBean subjectBean;//试题对象
    private StudyVideoTopicCheckedBean checkedBean;//用户选择答案对象

    /**
     * Used only as the payload of the previous and next topic events.
     */
    private int index;//所在试卷试题数组中的索引
    /**
     * When true, option clicks are ignored and initMData shows the stored answer against the
     * correct options.
     */
    private boolean isShowAns;//是否显示答案解析和正确答案

    /**
     * Inflated at most once per cached view; after that, initMData only sets its visibility.
     */
    private ViewStub ansViewStub;
    private TextView correctAns;//正确答案
    private TextView analyAns;//答案解析

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned for reuse.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.study_fragment_exam_radio, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, all four fields keep their defaults, and initMView then dereferences
        // subjectBean and checkedBean directly, so callers must supply both.
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            index = getArguments().getInt("index", 0);
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }
        // The order matters because initMView creates mAdapter, which initMData fills and reads.
        initMView();
        initMData();
    }

    private void initMView() {
        questionType.setText("多选题");
        StudyDividerLine dividerItemDecoration = new StudyDividerLine(StudyDividerLine.VERTICAL);
        dividerItemDecoration.setSize(1);
        dividerItemDecoration.setColor(0xFFDDDDDD);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StudyPracticeCheckboxAdapter();
        recyclerView.setAdapter(mAdapter);

        // The question id and point value are copied onto the answer object before any click, so
        // they are set even when the user never answers.
        checkedBean.setTopicId(subjectBean.getInfoBean().getQASTORE_ID());
        checkedBean.setSubjectPoint(subjectBean.getInfoBean().getSUBJECT_POINT());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In review mode the selection is read-only.
                if (isShowAns) return;
                mAdapter.notifyCheckState(position);
                StringBuffer stringBuffer = new StringBuffer();//选择的答案(字母)缓存
                StringBuffer ansStringBuffer = new StringBuffer();//选择的答案（ID）缓存
                boolean isRight = true;//标记所有选中的选项都为正确答案
                List<StudyTopicOptionMapBean> optionBeans = adapter.getData();
                // Walks every option in position order, so letters and ids come out in list order,
                // not click order. For example, if positions 0 and 2 are checked, the result is
                // OPTS[0] and OPTS[2] each followed by a comma.
                for (int i = 0, size = optionBeans.size(); i < size; i++) {
                    StudyTopicOptionMapBean beanMap = optionBeans.get(i);
                    if (beanMap.getMap().isChecked()) {
                        stringBuffer.append(StudyConstants.OPTS[i] + ",");
                        ansStringBuffer.append(beanMap.getMap().getOPTION_ID() + ",");
                        if (!beanMap.getMap().getIS_ANSWER().equals("Y")) {
                            isRight = false;
                        }
                    }
                }
                String ansStr = ansStringBuffer.toString();
                // An empty id string means nothing is checked, which goes to the else branch.
                // Otherwise the trailing comma is cut from both lists.
                if (ansStr.length() > 0) {
                    //答案id
                    String ansId = ansStr.substring(0, ansStr.length() - 1);
                    checkedBean.setAnswer(ansId);
                    //答案字母
                    String ans = stringBuffer.toString();
                    checkedBean.setMindAns(ans.substring(0, ans.length() - 1));

                    // Every checked option being correct is not enough, because some correct
                    // option may be unchecked. The id string length is therefore compared with the
                    // clicked option's QASTORE_ANS, minus any trailing comma. For example, with
                    // QASTORE_ANS "12,15," the length is 6-1=5: choosing "12,15" (length 5) gives
                    // Y, while choosing only "12" (length 2) gives N.
                    if (isRight) {
                        int ansLength = mAdapter.getItem(position).getMap().getQASTORE_ANS().length();
                        if (mAdapter.getItem(position).getMap().getQASTORE_ANS().endsWith(",")) {
                            ansLength = ansLength - 1;
                        }
                        if (ansId.length() != ansLength) {
                            checkedBean.setIsRight("N");
                        } else {
                            checkedBean.setIsRight("Y");
                        }
                    } else {
                        checkedBean.setIsRight("N");
                    }
                } else {
                    // Clearing every option resets the record to unanswered.
                    checkedBean.setAnswer(null);
                    checkedBean.setIsRight("N");
                    checkedBean.setMindAns(null);
                }
            }
        });
    }

    private void initMData() {
        //显示选择题题目内容
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }

            if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                mAdapter.setNewData(subjectBean.getOptionList());

                // The correct-answer letters are built from the IS_ANSWER flags in option order
                // and stored without the trailing comma.
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < subjectBean.getOptionList().size(); j++) {
                    if (subjectBean.getOptionList().get(j).getMap().getIS_ANSWER().equals("Y")) {
                        stringBuffer.append(StudyConstants.OPTS[j] + ",");
                    }
                }
                String rightAns = stringBuffer.toString();
                checkedBean.setRightAns(rightAns.substring(0, rightAns.length() - 1));
            }

            //是否显示答案解析
            if (isShowAns) {
                // The answer views exist only after the stub is inflated, so they are looked up
                // right after inflate.
                if (ansViewStub == null) {
                    ansViewStub = ((ViewStub) mView.findViewById(R.id.stub_ansLayout));
                    ansViewStub.inflate();
                    correctAns = (TextView) mView.findViewById(R.id.correctAns);
                    analyAns = (TextView) mView.findViewById(R.id.analyAns);
                } else {
                    ansViewStub.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(subjectBean.getInfoBean().getANS_ANALYZE())) {
                    RichText.fromHtml(subjectBean.getInfoBean().getANS_ANALYZE()).into(analyAns);
                }
                //设置用户选择的正确答案，并其对应选项设为正确和错误状态
                if (checkedBean != null) {
                    if (!TextUtils.isEmpty(checkedBean.getMindAns())) {
                        // Entries are compared with OPTION_ID or the option letter, and matches are
                        // rewritten below as letters.
                        String[] selectIds = checkedBean.getMindAns().split(",");
                        StringBuffer stringBuffer = new StringBuffer();
                        if (subjectBean.getOptionList() != null && subjectBean.getOptionList().size() != 0) {
                            // Correct options are shown as checked and marked right, whether or
                            // not the user picked them.
                            for (int i = 0; i < subjectBean.getOptionList().size(); i++) {
                                if (subjectBean.getOptionList().get(i).getMap().getIS_ANSWER().equals("Y")) {
                                    mAdapter.getItem(i).getMap().setChecked(true);
                                    mAdapter.getItem(i).getMap().setRight(true);
                                }
                                // An option matches if the entry equals its OPTION_ID or its
                                // letter, so stored answers in either form are shown.
                                for (int j = 0; j < selectIds.length; j++) {
                                    if (subjectBean.getOptionList().get(i).getMap().getOPTION_ID().equals(selectIds[j])
                                            || StudyConstants.OPTS[i].equals(selectIds[j])) {
                                        stringBuffer.append(StudyConstants.OPTS[i] + ",");
                                        mAdapter.getItem(i).getMap().setChecked(true);
                                    }
                                }
                            }
                        }
                        // Stays unchanged if no entry matched any option.
                        if (stringBuffer.length() > 0) {
                            checkedBean.setMindAns(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                        }
                        // Redraws every row with the checked and right states set above.
                        mAdapter.setFlag(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    //设置正确答案在textView上
                    if (checkedBean.getIsRight().equals("Y")) {
                        correctAns.setText("你答对了，正确答案：" + checkedBean.getRightAns());
                        correctAns.setTextColor(Color.parseColor("#4caf50"));
                    } else {
                        if (TextUtils.isEmpty(checkedBean.getMindAns())) {
                            correctAns.setText("本题未作答，正确答案：" + checkedBean.getRightAns());
                        } else {
                            correctAns.setText("你答错了，你选择的答案是：" + checkedBean.getMindAns() + "，正确答案：" + checkedBean.getRightAns());
                        }
                        correctAns.setTextColor(Color.parseColor("#f4511e"));
                    }
                }
            }
        }
    }

    @OnClick({R2.id.previousBtn, R2.id.nextBtn})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id decides which event is
        // posted.
        int id = view.getId();
        if (id == R.id.previousBtn) {
            // The string tag must match the subscriber's tag, or the event is not delivered to it.
            EventBus.getDefault().post(new StudyExamPrevioursTopicEvent(index), "PrevioursTopic");
        } else if (id == R.id.nextBtn) {
            EventBus.getDefault().post(new StudyExamNextTopicEvent(index), "NextTopic");
        }
    }
}
