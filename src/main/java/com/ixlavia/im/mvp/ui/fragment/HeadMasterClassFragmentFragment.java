/*
 * Lets a head teacher pick a term and then a class, asks the presenter for that class's members,
 * and lists them sorted by the pinyin of their names, with a side bar of letters for jumping. The
 * steps form a chain: initData requests terms, choosing a term stores termId and requests classes,
 * and choosing a class stores classId and requests members. The presenter answers through
 * addTermFilter, addClassFilter, addStudentData and showErrorView. Members with role "2" become
 * header views above the rows. Tapping a row remembers that member and opens a dialog offering a
 * chat or a teacher screen.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.SideBar;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerHeadMasterClassFragmentComponent;
import com.ixlavia.im.mvp.contract.HeadMasterClassFragmentContract;
import com.ixlavia.im.mvp.model.bean.IMClassBean;
import com.ixlavia.im.mvp.model.bean.IMGradeBean;
import com.ixlavia.im.mvp.model.bean.IMStudentBean;
import com.ixlavia.im.mvp.presenter.HeadMasterClassFragmentPresenter;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.im.mvp.ui.activity.ImHmTeacherActivity;
import com.ixlavia.im.mvp.ui.adapter.IMStudentAdapter;
import com.ixlavia.im.widget.IMHeadMasterClassDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 班主任
 */
public class HeadMasterClassFragmentFragment extends BaseFragment<HeadMasterClassFragmentPresenter> implements HeadMasterClassFragmentContract.View {
    @BindView(R2.id.imgChangeClass)
    ImageView mImgChangeClass;
    @BindView(R2.id.txtClass)
    TextView mTxtClass;
    @BindView(R2.id.selectClass)
    LinearLayout mSelectClass;
    @BindView(R2.id.txtTerm)
    TextView mTxtTerm;
    @BindView(R2.id.selectTerm)
    LinearLayout mSelectTerm;
    @BindView(R2.id.layoutChangeClass)
    LinearLayout mLayoutChangeClass;
    @BindView(R2.id.sidrbar)
    SideBar mSidrbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.myClassName)
    TextView mMyClassName;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    /**
     * Root view reused across view re-creation, in the same way as in initView.
     */
    private View mView;
    private IMStudentAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Both pickers are built once in initData; their options arrive later through setPicker in
     * addTermFilter and addClassFilter.
     */
    private OptionsPickerView classOptionPickerView,termOptionPickerView;
    /**
     * Both lists stay null until the presenter delivers them, and onViewClicked uses null to
     * decide between fetching and opening the picker.
     */
    private List<IMGradeBean> mGradeList;
    private List<IMClassBean> mClassList;
    /**
     * Empty until a choice is made. getData and getClassFilter send whatever is stored, so a
     * request made before any choice carries empty ids.
     */
    private String termId="",classId="";
    /**
     * Last tapped row, read later by the dialog callbacks when the user acts.
     */
    private IMStudentBean mStudentBean;
    /**
     * Created on the first tap and then reused; its listener reads mStudentBean at action time, so
     * it always acts on the most recently tapped member.
     */
    private IMHeadMasterClassDialog mDialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHeadMasterClassFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.im_fragment_head_master_class, container, false);
            return mView;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        // Loading and messages are handled by BaseFragment helpers.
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Retry repeats the member request with the current termId and classId; it does not fetch
        // terms again.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xffdddddd);
        mRecyclerView.addItemDecoration(dividerLine);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is lowercased and its first char is looked up, and -1 means
                // no row starts with it. Adapter positions count header views, so with two headers
                // and data index 5 the scroll goes to position 7.
                int position = mAdapter.getPositionForSection(s.toLowerCase().charAt(0));
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.getHeaderLayoutCount() + position, 0);
                    // Sets stack-from-end on the layout manager, and the flag stays set for all
                    // later layouts of the list.
                    mLayoutManager.setStackFromEnd(true);
                }

            }
        });
        // The side bar listener above dereferences mAdapter only when touched, by which time this
        // assignment has run.
        mAdapter = new IMStudentAdapter(getContext());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mStudentBean = mAdapter.getItem(position);
                showDialog();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Only the first column index is used, so each picker is treated as one level.
        termOptionPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTxtTerm.setText(mGradeList.get(options1).getGRADE_NAME());
                // Choosing a term fetches its classes right away. classId and mClassList keep
                // their earlier values until a class is chosen or addClassFilter replaces the
                // list.
                termId = mGradeList.get(options1).getGRADE_ID();
                getClassFilter();
            }
        }).build();
        classOptionPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores a selection index that falls outside the current class list.
                if (options1 >= mClassList.size()) return;
                mTxtClass.setText(mClassList.get(options1).getBJMC());
                classId = mClassList.get(options1).getCLASS_ID();
                getData();
            }
        }).build();
        mLayoutChangeClass.setVisibility(View.GONE);
        // At start only the term list is requested; members load after a class is chosen or on
        // retry.
        getTermFilter();
    }

    private void getData() {
        // mPresenter is set by Dagger in setupFragmentComponent; the guard makes these helpers do
        // nothing if it is absent.
        if (mPresenter == null) return;
        mPresenter.getStudents(IMHelper.getInstance().getTeacherId(),termId,"2",classId);
    }

    private void getTermFilter() {
        if (mPresenter == null) return;
        mPresenter.getTermFilter(IMHelper.getInstance().getTeacherId());
    }

    private void getClassFilter() {
        if (mPresenter == null) return;
        mPresenter.getClassFilter(IMHelper.getInstance().getTeacherId(),termId);
    }

    /**
     * If the term list was never delivered, the term button fetches it; otherwise it opens the
     * picker. The class button needs a term first and then fetches or shows classes in the same
     * way. A fetch does not open the picker, so the user taps again once data has arrived.
     */
    @OnClick({R2.id.selectTerm, R2.id.selectClass})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.selectTerm){
            if (mGradeList == null){
                getTermFilter();
            }else {
                termOptionPickerView.show();
            }
        }else if (view.getId() == R.id.selectClass){
            if (TextUtils.isEmpty(termId)){
                showMessage("请先选择学期");
            }else if (mClassList == null){
                getClassFilter();
            }else {
                classOptionPickerView.show();
            }
        }
    }

    /**
     * Keeps the list for index lookups in the picker callback and hands the same list to the
     * picker as its options.
     */
    @Override
    public void addTermFilter(String gradeId, List<IMGradeBean> list) {
        mGradeList = list;
        termOptionPickerView.setPicker(list);
    }

    @Override
    public void addClassFilter(List<IMClassBean> list) {
        mClassList = list;
        classOptionPickerView.setPicker(list);
    }

    /**
     * A non-empty list first clears old headers, then adds one header per role "2" entry in list
     * order. The other entries become sorted rows, and the class label is taken from the first
     * entry. A null or empty list shows the empty view and leaves the previous headers and rows in
     * place.
     */
    @Override
    public void addStudentData(List<IMStudentBean> list) {
        if (list != null && list.size() > 0) {
            mAdapter.removeAllHeaderView();
            for (int i = 0; i < list.size(); i++) {
                if ("2".equals(list.get(i).getROLE())) {
                    mAdapter.addHeaderView(getHeaderView(list.get(i), list.get(i).getBJMC(),list.get(i).getCLASS_ID()));
                }
            }
            mAdapter.setNewData(sortData(list));
            mMyClassName.setText(list.get(0).getBJMC());
            mLoading.showContent();
        }else {
            mLoading.showEmpty();
        }

    }

    @Override
    public void showErrorView() {
        mLoading.showError();
    }

    /**
     * Builds one header row showing the person's name, the class name and the photo. Tapping its
     * teacher area opens a one-to-one chat using the bean's HX account and name.
     */
    private View getHeaderView(IMStudentBean bean, String className,String classId) {
        // Inflating with a null parent drops the root's layout params; the adapter's header
        // container lays the view out.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_item_myclass_header, null);
        CircleImageView userIcon = (CircleImageView) view.findViewById(R.id.avatar);
        TextView txtName = (TextView) view.findViewById(R.id.name);
        TextView txtClassName = (TextView) view.findViewById(R.id.catalogArea);
        ImageView imgState = (ImageView) view.findViewById(R.id.userType);
        TextView txtState = (TextView) view.findViewById(R.id.txtUserType);
        LinearLayout layoutTeacher = (LinearLayout) view.findViewById(R.id.layoutTeacher);
        LinearLayout layoutTeacherTeam = (LinearLayout) view.findViewById(R.id.layoutTeacherTeam);

        txtName.setText(bean.getXM());
        txtClassName.setText(className);
        // A photo is loaded only when the URL is non-empty, otherwise the layout's own image
        // stays. Load errors and null URLs fall back to bg_photo.
        if (!TextUtils.isEmpty(bean.getZP())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, ImageConfigImpl.builder()
                            .errorPic(R.mipmap.bg_photo)
                            .fallback(R.mipmap.bg_photo)
                            .url(bean.getZP())
                            .imageView(userIcon)
                            .build());
        }
        layoutTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", bean.getHX_ACCOUNT());
                intent.putExtra("nickName", bean.getXM());
                startActivity(intent);

            }
        });
        // Hides the icon and the team section and shows the text label instead.
        imgState.setVisibility(View.GONE);
        txtState.setVisibility(View.VISIBLE);
        layoutTeacherTeam.setVisibility(View.GONE);
        return view;
    }

    /**
     * Returns a new list holding only entries whose role is not "2", sorted by name; the input
     * list is not modified.
     */
    private List<IMStudentBean> sortData(List<IMStudentBean> data) {
        List<IMStudentBean> muNameList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!"2".equals(data.get(i).getROLE())) {
                muNameList.add(data.get(i));
            }
        }
        // 按姓名拼音排序
        Collections.sort(muNameList, new Comparator<IMStudentBean>() {
            @Override
            public int compare(IMStudentBean contactVo1, IMStudentBean contactVo2) {
                char ch1, ch2;
                String cn1 = contactVo1.getXM(), cn2 = contactVo2.getXM();
                for (int i = 0; i < cn1.length() && i < cn2.length(); i++) {
                    ch1 = cn1.charAt(i);
                    ch2 = cn2.charAt(i);
                    if (Character.isSupplementaryCodePoint(ch1) ||
                            Character.isSupplementaryCodePoint(ch2)) {// 判断是否是Unicode扩展字符
                        i++;
                    }

                    if (ch1 != ch2) {
                        if (!Character.isSupplementaryCodePoint(ch1) &&
                                !Character.isSupplementaryCodePoint(ch2)) {// 判断是否是Unicode扩展字符
                            String[] s1 = null;
                            if (PinyinHelper.toHanyuPinyinStringArray(ch1) == null) {
                                s1 = null;
                            } else {
                                s1 = PinyinHelper.toHanyuPinyinStringArray(ch1);
                            }
                            String[] s2 = null;
                            if (PinyinHelper.toHanyuPinyinStringArray(ch2) == null) {
                                s2 = null;
                            } else {
                                s2 = PinyinHelper.toHanyuPinyinStringArray(ch2);
                            }

                            if (s1 != null && s2 != null) {
                                if (!s1[0].equals(s2[0])) {
                                    return s1[0].compareTo(s2[0]);
                                }
                            } else
                                return ch1 - ch2;
                        } else {
                            return ch1 - ch2;
                        }
                    }

                }
                // When one name is a prefix of the other, the shorter sorts first, so "Ann" comes
                // before "Anna" (3 - 4 = -1).
                return cn1.length() - cn2.length();
            }
        });
        return muNameList;
    }

    //显示弹框
    private void showDialog() {
        // The listener is attached only once, when the dialog is created.
        if (mDialog == null) {
            mDialog = new IMHeadMasterClassDialog(mContext);
            mDialog.setOnActionListener(new IMHeadMasterClassDialog.OnActionListener() {
                @Override
                public void doSend() {
                    // doSend opens a one-to-one chat with the tapped member's HX account and name
                    // and passes no chatType extra. Both actions do nothing if no row has been
                    // tapped yet.
                    if (mStudentBean != null) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userId", mStudentBean.getHX_ACCOUNT());
                        intent.putExtra("nickName", mStudentBean.getXM());
                        startActivity(intent);
                    }
                }

                @Override
                public void goToTeacher() {
                    if (mStudentBean != null) {
                        // Opens the teacher screen for the tapped member's student id with a fixed
                        // "3" argument.
                        ImHmTeacherActivity.startActivity(getActivity(), mStudentBean.getSTUDENT_ID(),"3");
                    }
                }
            });
        }
        mDialog.show();
    }
}
