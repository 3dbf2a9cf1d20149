/*
 * Shows the introduction of a study activity. On setup it reads the activity and task ids from its
 * arguments and asks the presenter for the introduction; the presenter answers through
 * getIntroductionDone. That callback fills three sections: teacher description, introduction text
 * and study requirement. It hides any section whose text is empty. The inflated root view is kept
 * in a field and reused when the view is created again.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyIntroductionComponent;
import com.ixlavia.study.mvp.contract.StudyIntroductionContract;
import com.ixlavia.study.mvp.model.bean.StudyIntroductionBean;
import com.ixlavia.study.mvp.presenter.StudyIntroductionPresenter;
import com.jess.arms.di.component.AppComponent;

public class StudyIntroductionFragment extends BaseFragment<StudyIntroductionPresenter> implements StudyIntroductionContract.View {
    private View view;
    /**
     * Filled from the "ActId", "ActType" and "TaskId" arguments in initData; each stays null when
     * there are no arguments or its key is missing.
     */
    private String actId, actType, taskId;
    @BindView(R2.id.requirement)
    TextView requirement;
    @BindView(R2.id.requirementLayout)
    LinearLayout requirementLayout;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R2.id.teacherDescribe)
    TextView teacherDescribe;
    @BindView(R2.id.teacherDescribeLayout)
    LinearLayout teacherDescribeLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into this fragment.
        DaggerStudyIntroductionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its old parent, so it is detached first; Android
        // refuses to add a view that already has a parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the caller attaches the returned view itself.
            view = inflater.inflate(R.layout.study_fragment_introduction, container, false);
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
        }
        // Without an injected presenter no request is sent, and the sections keep their layout
        // defaults. The presenter takes the ids in the order actId, taskId, actType, not in field
        // order.
        if (mPresenter != null) {
            mPresenter.getIntroduction(actId, taskId, actType);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showMessage(String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void getIntroductionDone(StudyIntroductionBean studyIntroductionBean) {
        // A null bean leaves every section as it was. In each section, null or "" text hides the
        // layout as GONE, so it takes no space; any other text is set and its layout made visible.
        // For example, TEACHER_DES "" with INTRODUCTION "Week 1" hides the teacher section and
        // shows the introduction section.
        if (studyIntroductionBean != null) {
            if (!TextUtils.isEmpty(studyIntroductionBean.getTEACHER_DES())) {
                teacherDescribe.setText(studyIntroductionBean.getTEACHER_DES());
                teacherDescribeLayout.setVisibility(View.VISIBLE);
            } else {
                teacherDescribeLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(studyIntroductionBean.getINTRODUCTION())) {
                content.setText(studyIntroductionBean.getINTRODUCTION());
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(studyIntroductionBean.getSTUDY_REQUIRE())) {
                requirement.setText(studyIntroductionBean.getSTUDY_REQUIRE());
                requirementLayout.setVisibility(View.VISIBLE);
            } else {
                requirementLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
