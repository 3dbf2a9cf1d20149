/*
 * Shows the exam batch index: a vertical list of exam batches beside a view pager that holds one
 * sub-fragment per batch. initData stores the caller's student details in static fields of
 * LearnServiceConstants, pads the title bar below the status bar, sets up the list and retry
 * handling, and asks the presenter for the batches. The presenter answers through addExamList or
 * getExamBatchError, which switch the loading layout to content, empty or error. Tapping a list
 * row selects the pager page at the same index, and a LearnAppointmentSuccess event reloads the
 * batches.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnExamIndexComponent;
import com.ixlavia.learnservice.di.module.LearnExamIndexModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamIndexContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamIndexPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnExamAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnAppointmentSuccessEvent;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnExamIndexSubFragment;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/learn/LearnExamIndexActivity")
public class LearnExamIndexActivity extends BaseActivity<LearnExamIndexPresenter> implements LearnExamIndexContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.customer_service)
    LinearLayout customerService;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    /**
     * Created in initViews, which runs before the first fetch, so addExamList finds it set.
     */
    private LearnExamAdapter examAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnExamIndexComponent
                .builder()
                .appComponent(appComponent)
                .learnExamIndexModule(new LearnExamIndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_index;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The values are written to static fields, so they outlive this activity, and without
        // extras the previous values stay. A missing string key gives null and a missing SCHOOL_ID
        // gives 0, which is how Bundle treats absent keys.
        if (getIntent().getExtras() != null) {
            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");
            LearnServiceConstants.IDCARD = getIntent().getExtras().getString("IDCARD");
            LearnServiceConstants.LEARN_STUDENT_NO = getIntent().getExtras().getString("STUDENT_NO");
            LearnServiceConstants.SCHOOL_ID = getIntent().getExtras().getInt("SCHOOL_ID");
        }
        // Order matters: the views and the adapter must exist before getDatas can lead to
        // addExamList.
        initStatusBarFill();
        initViews();
        getDatas();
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
    public void addExamList(List<LearnExamBean> examList) {
        // A null or empty result shows the empty state and leaves the earlier list and pages as
        // they were.
        if (examList == null || examList.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            // Marks the first batch as selected so the list highlights the batch on page 0, where
            // the pager starts.
            examList.get(0).setClick(true);
            examAdapter.setNewData(examList);
            // Pages are built in list order, so row n and page n refer to the same batch. The item
            // click handler depends on this alignment.
            initFragments(examList);
            loadingLayout.showContent();
        }
    }

    @Override
    public void getExamBatchError() {
        loadingLayout.showError();
    }

    private void initStatusBarFill() {
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast requires the title bar's parent to be a RelativeLayout. Setting the top margin
        // to the status-bar height keeps the bar clear of the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        titleBar.setLayoutParams(layoutParams);
    }

    private void initViews() {
        loadingLayout.setErrorText(getResources().getString(R.string.api_error));
        loadingLayout.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the spinner and fetches again. The result arrives once more through
        // addExamList or getExamBatchError.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                getDatas();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        examAdapter = new LearnExamAdapter();
        recyclerView.setAdapter(examAdapter);
        examAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the adapter's selection first, then moves the pager to the same index.
                examAdapter.itemClick(position);
                viewPager.setCurrentItem(position);
            }
        });
    }

    @OnClick({R.id.back, R.id.customer_service})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back){
            finish();
        }else if (view.getId() == R.id.customer_service){
            // Looks up the UserImService implementation through ARouter and calls its
            // goToHeadMaster.
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        }
    }

    private void getDatas() {
        // mPresenter stays null until injection has run, so this guard stops an early call from
        // failing.
        if (mPresenter != null) {
            mPresenter.getExamBatch();
        }
    }

    private void initFragments(List<LearnExamBean> examList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < examList.size(); i++) {
            LearnExamIndexSubFragment subFragment = new LearnExamIndexSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", examList.get(i).getStatus());
            bundle.putString("examBatchCode", examList.get(i).getExamBatchCode());
            bundle.putParcelable("Exam",examList.get(i));
            subFragment.setArguments(bundle);
            fragmentList.add(subFragment);
        }

        // Each reload puts a new pager adapter in place of the old one, so refreshed batches get
        // fresh fragments.
        AdapterViewPager pagerAdapter = new AdapterViewPager(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Opts into the event bus, which updateWithTag needs in order to receive events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Runs for events posted with the LearnAppointmentSuccess tag and reloads the batches so that
     * a new appointment shows up.
     */
    @Subscriber(tag = "LearnAppointmentSuccess")
    private void updateWithTag(LearnAppointmentSuccessEvent event){
        loadingLayout.showLoading();
        getDatas();
    }
}
