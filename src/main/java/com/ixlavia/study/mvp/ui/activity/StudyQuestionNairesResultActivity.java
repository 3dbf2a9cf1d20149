/*
 * Shows the combined results of a questionnaire. It reads the three ids from the intent, asks the
 * presenter for the topics and the participant count, and on reply shows the count and one result
 * page per topic in a swipeable pager. Free-text "question" topics are left out, so pages exist
 * only for choice topics.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyQuestionNairesResultComponent;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesResultContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesTopicOptBean;
import com.ixlavia.study.mvp.presenter.StudyQuestionNairesResultPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionNairesResultTabAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyQuestionNairesResultFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class StudyQuestionNairesResultActivity extends BaseActivity<StudyQuestionNairesResultPresenter> implements StudyQuestionNairesResultContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.personNum)
    TextView personNum;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Holds one result page per non-question topic, in the order the presenter returned them.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyQuestionNairesResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_question_naires_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar is set up first. Without extras no request is made, and the loading layout
        // stays in its initial state.
        initMView();
        if (getIntent().getExtras() != null) {
            String actId = getIntent().getExtras().getString("ActId");
            String actType = getIntent().getExtras().getString("ActType");
            String taskId = getIntent().getExtras().getString("TaskId");
            // With no presenter the request is skipped.
            if (mPresenter != null) {
                mPresenter.getQuestionNaires(actId, taskId, actType);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    private void initMView() {

        titleBar.getCenterTextView().setText("结果");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 closes the screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

    }

    @Override
    public void getQuestionNairesDone(List<StudyQuestionNairesTopicOptBean> list, String cnt) {
        // cnt is inserted exactly as received, so a count of "12" shows as 12 participants.
        personNum.setText("共" + cnt + "人参与，结果如下(左右滑动查看)：");

        List<StudyQuestionNairesTopicOptBean> topicOptBeanList = new ArrayList<>();

        // Example: topics of type radio, question and checkbox leave two entries, so the pager
        // gets two pages.
        for (StudyQuestionNairesTopicOptBean bean : list) {
            if (!bean.getTopic().getMap().getSUBJECT_TYPE().equals("question")) {
                topicOptBeanList.add(bean);
            }
        }

        for (StudyQuestionNairesTopicOptBean bean : topicOptBeanList) {
            StudyQuestionNairesResultFragment fragment = new StudyQuestionNairesResultFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TopicBean",bean);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The adapter is built only after every page fragment has been added.
        StudyQuestionNairesResultTabAdapter adapter
                = new StudyQuestionNairesResultTabAdapter(getSupportFragmentManager(),fragments);

        viewPager.setAdapter(adapter);

        // Content is shown even when no page was built, for example when every topic is a
        // question; the pager is then empty.
        loading.showContent();
    }
}
