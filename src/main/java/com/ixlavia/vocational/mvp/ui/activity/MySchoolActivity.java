/*
 * Shows the logged-in student's majors in a vertical list wrapped in a LoadingLayout. initData
 * sets up the title bar's back button, the retry action and the adapter, then calls getData.
 * getData asks the injected presenter for majors using the student id and id card held by the User
 * singleton. The presenter answers through getStudyMajorDone, which switches the layout to content
 * or empty, or through showError, which shows the error state. The error state's retry button runs
 * getData again, and getData sends nothing while mPresenter has not been injected.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerMySchoolComponent;
import com.ixlavia.vocational.mvp.contract.MySchoolContract;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorDataBean;
import com.ixlavia.vocational.mvp.presenter.MySchoolPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.MySchoolAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class MySchoolActivity extends BaseActivity<MySchoolPresenter> implements MySchoolContract.View {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;


    /**
     * Created once in initData. Each successful load replaces its whole list through setNewData,
     * so rows from an earlier load are not kept.
     */
    private MySchoolAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_school;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMySchoolComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // The error view shows the api_error text, and its retry button shows the error_text
        // string.
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the layout from the error view to the loading view before re-requesting,
                // so the later callback moves it on from loading to content, empty or error.
                loading.showLoading();
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MySchoolAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // First request. The list only appears once the presenter calls back into
        // getStudyMajorDone or showError.
        getData();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        finish();
    }

    @Override
    public void getStudyMajorDone(AppStudyMajorDataBean studyMajorDataBean) {
        // A null bean, a null list and a list with no entries all end in the empty state. For
        // example, a bean with 0 majors shows empty, while one with 3 majors fills 3 rows and
        // shows content.
        if (studyMajorDataBean != null) {
            if (studyMajorDataBean.getMajorList() == null || studyMajorDataBean.getMajorList().size() == 0) {
                loading.showEmpty();
            } else {
                mAdapter.setNewData(studyMajorDataBean.getMajorList());
                loading.showContent();
            }
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Reads the student id and id card from User at call time, so a retry sends whatever values
     * User holds then.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getStudyMajor(User.getInstance().getStudentId(), User.getInstance().getIdCard());
        }
    }
}
