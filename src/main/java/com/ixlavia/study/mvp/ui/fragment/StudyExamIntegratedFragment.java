/*
 * Shows one sub-question of a composite question. The screen has a header with the sub-question
 * number and the total count, the parent question's content rendered as rich text, and a child
 * fragment chosen by the sub-question's type. initData reads the arguments, fills the header, then
 * initMData renders the content and builds the child with a new Bundle carrying the sub-question,
 * the shared answer record, the answer-view flag and the index. The child goes into the container
 * view through this fragment's child fragment manager.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudyRatingBean;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

public class StudyExamIntegratedFragment extends BaseFragment {
    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionContent)
    TextView questionContent;
    @BindView(R2.id.questionNum)
    TextView questionNum;
    private StudySubjectBean subjectBean;
    private StudyVideoTopicCheckedBean checkedBean;
    /**
     * The sub-question handed to the child fragment; subjectBean is the parent whose content is
     * displayed here.
     */
    private StudySubjectBean sub;
    /**
     * Number of this sub-question and the total count, used only in the header text; getInt gives
     * 0 when either is absent.
     */
    private int position;
    private int totalPosition;
    private View mView;
    private int index;
    private boolean isShowAns;
    /**
     * Passed only to the question-type child, together with ratingBean.
     */
    private boolean auto;

    private StudyRatingBean ratingBean;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused across view recreation and detached from its old parent
        // first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.study_fragment_integrated, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            subjectBean = getArguments().getParcelable("StudySubjectBean");
            checkedBean = getArguments().getParcelable("CheckedBean");
            sub = getArguments().getParcelable("SubStudySubjectBean");
            position = getArguments().getInt("Position");
            totalPosition = getArguments().getInt("TotalPosition");
            index = getArguments().getInt("index", 0);
            isShowAns = getArguments().getBoolean("isShowAns", false);
            auto = getArguments().getBoolean("auto", false);
            ratingBean = getArguments().getParcelable("Rating");
        }
        // Example: Position 2 and TotalPosition 5 give the count text "2/5".
        questionType.setText("综合题(第"+position+"道小题)");
        questionNum.setText(position+"/"+totalPosition);
        initMData();
    }

    private void initMData(){
        // The parent content is rendered into a TextView through RichText, not into a WebView.
        if (subjectBean != null) {
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }
        }
        if (sub != null) {
            // Every branch passes the same four arguments to its child; only "question" also gets
            // auto and Rating. A type that matches no case adds no child and leaves the container
            // empty.
            switch (sub.getInfoBean().getQASTORE_TYPE()) {
                case "radio":
                    StudyExamRadioFragment studyExamRadioFragment = new StudyExamRadioFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudySubjectBean", sub);
                    bundle.putParcelable("CheckedBean", checkedBean);
                    bundle.putBoolean("isShowAns", isShowAns);
                    bundle.putInt("index", index);
                    studyExamRadioFragment.setArguments(bundle);
                    initFragment(studyExamRadioFragment);
                    break;
                case "whether":
                    StudyExamWhetherFragment studyExamWhetherFragment = new StudyExamWhetherFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("StudySubjectBean", sub);
                    bundle1.putParcelable("CheckedBean", checkedBean);
                    bundle1.putBoolean("isShowAns", isShowAns);
                    bundle1.putInt("index", index);
                    studyExamWhetherFragment.setArguments(bundle1);
                    initFragment(studyExamWhetherFragment);
                    break;
                case "checkbox":
                    StudyExamCheckBoxFragment studyExamCheckBoxFragment = new StudyExamCheckBoxFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("StudySubjectBean", sub);
                    bundle2.putParcelable("CheckedBean", checkedBean);
                    bundle2.putBoolean("isShowAns", isShowAns);
                    bundle2.putInt("index", index);
                    studyExamCheckBoxFragment.setArguments(bundle2);
                    initFragment(studyExamCheckBoxFragment);
                    break;
                case "attachment":
                    StudyExamAttachFragment studyExamAttachFragment = new StudyExamAttachFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putParcelable("StudySubjectBean", sub);
                    bundle3.putParcelable("CheckedBean", checkedBean);
                    bundle3.putBoolean("isShowAns", isShowAns);
                    bundle3.putInt("index", index);
                    studyExamAttachFragment.setArguments(bundle3);
                    initFragment(studyExamAttachFragment);
                    break;
                case "question":
                    StudyExamQuestionFragment studyExamQuestionFragment = new StudyExamQuestionFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putParcelable("StudySubjectBean", sub);
                    bundle4.putParcelable("CheckedBean", checkedBean);
                    bundle4.putBoolean("isShowAns", isShowAns);
                    bundle4.putInt("index", index);
                    bundle4.putBoolean("auto", auto);
                    bundle4.putParcelable("Rating", ratingBean);
                    studyExamQuestionFragment.setArguments(bundle4);
                    initFragment(studyExamQuestionFragment);
                    break;
                case "fill":
                    StudyExamFillFragment studyExamFillFragment = new StudyExamFillFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putParcelable("StudySubjectBean", sub);
                    bundle5.putParcelable("CheckedBean", checkedBean);
                    bundle5.putBoolean("isShowAns", isShowAns);
                    bundle5.putInt("index", index);
                    studyExamFillFragment.setArguments(bundle5);
                    initFragment(studyExamFillFragment);
                    break;
                case "pull":
                    StudyExamPullFragment studyExamPullFragment = new StudyExamPullFragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putParcelable("StudySubjectBean", sub);
                    bundle6.putParcelable("CheckedBean", checkedBean);
                    bundle6.putBoolean("isShowAns", isShowAns);
                    bundle6.putInt("index", index);
                    studyExamPullFragment.setArguments(bundle6);
                    initFragment(studyExamPullFragment);
                    break;
            }
        }
    }


    /**
     * Uses the child fragment manager so the child follows this fragment's lifecycle. replace
     * removes any fragment already in R.id.container, and commit applies the change
     * asynchronously.
     */
    private void initFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
