/*
 * Shows an exam's schedule as a vertical list of eight phases built from a LearnExamBean passed in
 * the Intent. Dagger injects the presenter in setupActivityComponent. initData reads the "Exam"
 * extra, sets up the title bar and RecyclerView, and then calls initDatas. initDatas turns the
 * bean's start and end times into fixed rows, hands them to the adapter and shows the content.
 * Nothing is loaded over the network, so the loading layout is switched straight to content.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.di.component.DaggerLearnExamPlanComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamPlanContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPlanBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamPlanPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamPlanAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.ixlavia.learnservice.mvp.ui.activity
 * @Description: 考试计划详情
 */
public class LearnExamPlanActivity extends BaseActivity<LearnExamPlanPresenter> implements LearnExamPlanContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    private LearnExamPlanAdapter mAdapter;
    /**
     * Read from the Intent; initDatas calls its getters with no null check, so the screen needs
     * the "Exam" extra.
     */
    private LearnExamBean examBean;
    /**
     * Filled once by initDatas and then handed to the adapter; calling initDatas a second time
     * would append eight duplicate rows.
     */
    private List<LearnExamPlanBean> dataList = new ArrayList<>();


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // field.
        DaggerLearnExamPlanComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_plan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // Without extras examBean stays null, and the later call to initDatas would fail on
            // its first getter.
            examBean = (LearnExamBean) getIntent().getExtras().getParcelable("Exam");
        }
        titleBar.getCenterTextView().setText("考试计划");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        // The adapter has to be attached before initDatas so that setNewData has a list to update.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new LearnExamPlanAdapter();
        recyclerView.setAdapter(mAdapter);
        initDatas();
    }


    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    private void initDatas() {
        // Each index from 0 to 7 maps to one fixed phase, in display order. Indices 0 to 4 are
        // time ranges taken from matching start and end getters. Indices 5 to 7 are single
        // deadlines.
        for (int i = 0; i < 8; i++) {
            LearnExamPlanBean bean = new LearnExamPlanBean();
            if (i == 0) {
                bean.setTitle("预约报考");
                bean.setStartTime(examBean.getBookSt());
                bean.setEndTime(examBean.getBookEnd());
            } else if (i == 1) {
                bean.setTitle("网考、大作业考试");
                bean.setStartTime(examBean.getOnlineSt());
                bean.setEndTime(examBean.getOnlineEnd());
            } else if (i == 2) {
                bean.setTitle("省网考考试");
                bean.setStartTime(examBean.getProvinceOnlineSt());
                bean.setEndTime(examBean.getProvinceOnlineEnd());
            } else if (i == 3) {
                bean.setTitle("笔试考试");
                bean.setStartTime(examBean.getPaperSt());
                bean.setEndTime(examBean.getPaperEnd());
            } else if (i == 4) {
                bean.setTitle("机考考试");
                bean.setStartTime(examBean.getMachineSt());
                bean.setEndTime(examBean.getMachineEnd());
            } else if (i == 5) {
                bean.setTitle("形考任务截止时间");
                bean.setStartTime(examBean.getShapeEnd());
                // For deadline-only rows the deadline goes in the start time and the end time is a
                // single space rather than null.
                bean.setEndTime(" ");
            } else if (i == 6) {
                bean.setTitle("成绩登记截止时间");
                bean.setStartTime(examBean.getThesisEnd());
                bean.setEndTime(" ");
            } else {
                bean.setTitle("查分申请截止时间");
                bean.setStartTime(examBean.getReportEnd());
                bean.setEndTime(" ");
            }
            dataList.add(bean);
        }
        // Passes the filled list to the adapter, which replaces whatever it showed before.
        mAdapter.setNewData(dataList);
        // The rows are built locally and synchronously, so the content can be shown straight away.
        loading.showContent();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
