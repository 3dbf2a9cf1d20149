/*
 * Lists the teachers of the student whose id IMHelper holds, and opens the course-teacher screen
 * through ARouter when a row is tapped. initData wires the title bar back button, sets the
 * LoadingLayout's error and retry texts and retry action, adds a divider and the adapter, then
 * calls getData. getData asks the presenter for that student's teachers. Results come back through
 * addMyTeacher, which fills the list, or getMyTeacherError, which shows the message and the error
 * view.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerImMyTeacherComponent;
import com.ixlavia.im.mvp.contract.ImMyTeacherContract;
import com.ixlavia.im.mvp.model.bean.IMMyClassBean;
import com.ixlavia.im.mvp.presenter.ImMyTeacherPresenter;
import com.ixlavia.im.mvp.ui.adapter.ImMyTeacherAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class ImMyTeacherActivity extends BaseActivity<ImMyTeacherPresenter> implements ImMyTeacherContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar   titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView     recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout    loading;

    private ImMyTeacherAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImMyTeacherComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_my_teacher; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        titleBar.getCenterTextView().setText("老师列表");

        // Only the left image button gets a handler, and it closes the screen.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text)); //错误视图上的重试按钮文本
        //设置重试监听
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again, then refetches with the current student id.
                loading.showLoading();
                getData();
            }
        });
        //设置间隔线
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFdddddd);
        recyclerView.addItemDecoration(dividerLine);
        // The layout manager and the adapter get the application context, not this activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ImMyTeacherAdapter(getApplicationContext());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data at the tapped position. The
                // "TeacherId" key and the route path must match what the course-teacher screen
                // expects.
                bundle.putString("TeacherId", mAdapter.getData().get(position).getId());
                ARouter.getInstance().build("/app/CourseTeacherActivity").with(bundle).navigation();
            }
        });
        recyclerView.setAdapter(mAdapter);
        getData();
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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addMyTeacher(List<IMMyClassBean> list) {
        // Only null shows the empty view. A non-null but empty list is still set and shows the
        // content view with no rows: for example, size 0 leads to setNewData with an empty list
        // and then showContent.
        if (list != null) {
            mAdapter.setNewData(list);
            loading.showContent();
        } else loading.showEmpty();
    }

    /**
     * The presenter's message is shown first, then the error view, whose retry button calls
     * getData again.
     */
    @Override
    public void getMyTeacherError(String message) {
        disPlayGeneralMsg(message);
        loading.showError();
    }

    /**
     * Returns early when no presenter was injected. The student id is read from IMHelper on every
     * call, so a retry uses whatever value it holds at that moment.
     */
    private void getData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMyTeacher(IMHelper.getInstance().getStudentId());

    }
}
