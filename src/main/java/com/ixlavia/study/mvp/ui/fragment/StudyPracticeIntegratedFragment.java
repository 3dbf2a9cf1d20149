/*
 * Shows one sub-question of a composite question. The parent's HTML content appears as rich text
 * above, the header shows the sub-question's position out of the total, and a child fragment
 * chosen by the sub-question's type fills the container below. Each child gets the sub-question,
 * the shared checkedBean and the review flag under the same keys the child fragments read.
 * initData reads the arguments, fills the header and then builds the child; a type not listed
 * leaves the container empty.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.model.bean.StudySubjectBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;
import com.jess.arms.di.component.AppComponent;
import com.zzhoujay.richtext.RichText;

public class StudyPracticeIntegratedFragment extends BaseFragment {

    @BindView(R2.id.questionType)
    TextView questionType;
    @BindView(R2.id.questionNum)
    TextView questionNum;
    @BindView(R2.id.questionContent)
    TextView questionContent;


    private View mView;
    /**
     * Position and total come from the arguments unchanged and are used only in the header texts.
     */
    private int position;
    private int totalPosition;
    private boolean isShowAns;

    /**
     * The composite question, whose content is shown above the child.
     */
    private StudySubjectBean subjectBean;
    /**
     * The sub-question; its type picks the child fragment and it is passed on as that child's
     * question.
     */
    private StudySubjectBean sub;
    /**
     * Passed unchanged to the child, which records the answer and result for this sub-question.
     */
    private StudyVideoTopicCheckedBean checkedBean;


    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root must be detached from its previous parent, because Android refuses to add
        // a view that still has one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = layoutInflater.inflate(R.layout.study_fragment_integrated, container, false);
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
            isShowAns = getArguments().getBoolean("isShowAns", false);
        }


        // Position is shown as given: with Position 2 and TotalPosition 5 the counter reads 2/5.
        questionType.setText("综合题(第" + position + "道小题)");
        questionNum.setText(position + "/" + totalPosition);

        initMData();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void setupFragmentComponent(AppComponent component) {

    }

    private void initMData() {

        if (subjectBean != null) {
            // The content is rendered as rich text into a TextView, not a WebView.
            if (!TextUtils.isEmpty(subjectBean.getInfoBean().getQASTORE_CONTENT())) {
                RichText.fromHtml(subjectBean.getInfoBean().getQASTORE_CONTENT()).into(questionContent);
            }
        }

        if (sub != null) {

            // The type string selects the child, and every case builds the same three arguments;
            // an unlisted type adds no child.
            switch (sub.getInfoBean().getQASTORE_TYPE()) {
                case "question"://简答题
                    StudyPracticeQuestionFragment questionFragment = new StudyPracticeQuestionFragment();
                    Bundle cq = new Bundle();
                    cq.putParcelable("StudySubjectBean", sub);
                    cq.putParcelable("CheckedBean", checkedBean);
                    cq.putBoolean("isShowAns", isShowAns);
                    questionFragment.setArguments(cq);
                    initFragment(questionFragment);

                    break;
                case "radio"://单选题
                    StudyPracticeRadioFragment radioFragment = new StudyPracticeRadioFragment();
                    Bundle radioBundle = new Bundle();
                    radioBundle.putParcelable("StudySubjectBean", sub);
                    radioBundle.putParcelable("CheckedBean", checkedBean);
                    radioBundle.putBoolean("isShowAns", isShowAns);
                    radioFragment.setArguments(radioBundle);
                    initFragment(radioFragment);
                    break;
                case "checkbox"://多选题
                    StudyPracticeCheckBoxFragment checkBoxFragment = new StudyPracticeCheckBoxFragment();
                    Bundle checkBoxBundle = new Bundle();
                    checkBoxBundle.putParcelable("StudySubjectBean", sub);
                    checkBoxBundle.putParcelable("CheckedBean", checkedBean);
                    checkBoxBundle.putBoolean("isShowAns", isShowAns);
                    checkBoxFragment.setArguments(checkBoxBundle);
                    initFragment(checkBoxFragment);
                    break;
                case "whether"://是非题
                    StudyPracticeWhetherFragment whetherFragment = new StudyPracticeWhetherFragment();
                    Bundle whetherBundle = new Bundle();
                    whetherBundle.putParcelable("StudySubjectBean", sub);
                    whetherBundle.putParcelable("CheckedBean", checkedBean);
                    whetherBundle.putBoolean("isShowAns", isShowAns);
                    whetherFragment.setArguments(whetherBundle);
                    initFragment(whetherFragment);

                    break;
                case "attachment"://附件题
                    StudyPracticeAttachFragment attachFragment = new StudyPracticeAttachFragment();
                    Bundle ab = new Bundle();
                    ab.putParcelable("StudySubjectBean", sub);
                    ab.putParcelable("CheckedBean", checkedBean);
                    ab.putBoolean("isShowAns", isShowAns);
                    attachFragment.setArguments(ab);
                    initFragment(attachFragment);
                    break;
                case "fill"://填空题
                    // The fill case hosts StudyPracticeFillFragment under the same keys its
                    // initData reads.
                    StudyPracticeFillFragment fillFragment = new StudyPracticeFillFragment();
                    Bundle fillBundle = new Bundle();
                    fillBundle.putParcelable("StudySubjectBean", sub);
                    fillBundle.putParcelable("CheckedBean", checkedBean);
                    fillBundle.putBoolean("isShowAns", isShowAns);
                    fillFragment.setArguments(fillBundle);
                    initFragment(fillFragment);
                    break;
                case "pull"://拖拽题
                    StudyPracticePullFragment pullFragment = new StudyPracticePullFragment();
                    Bundle pullBundle = new Bundle();
                    pullBundle.putParcelable("StudySubjectBean", sub);
                    pullBundle.putParcelable("CheckedBean", checkedBean);
                    pullBundle.putBoolean("isShowAns", isShowAns);
                    pullFragment.setArguments(pullBundle);
                    initFragment(pullFragment);
                    break;
            }
        }
    }

    /**
     * Uses the child fragment manager so the hosted question is tied to this fragment's lifecycle;
     * replace removes any fragment already in the container, and commit applies the change
     * asynchronously.
     */
    private void initFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
