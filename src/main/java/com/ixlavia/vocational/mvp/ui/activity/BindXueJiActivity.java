/*
 * Screen with a title bar, an account field and a login button, built on the shared BaseActivity
 * lifecycle. initView supplies the layout resource, and setupActivityComponent obtains the
 * presenter through dependency injection. The loading, message and launch callbacks do nothing,
 * and killMyself simply finishes the activity.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerBindXueJiComponent;
import com.ixlavia.vocational.mvp.contract.BindXueJiContract;
import com.ixlavia.vocational.mvp.presenter.BindXueJiPresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

/**
 * 绑定学籍
 */
public class BindXueJiActivity extends BaseActivity<BindXueJiPresenter> implements BindXueJiContract.View {

    /**
     * The view binder fills these fields from the layout. They are null before binding and after
     * unbind.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etAccount)
    XEditText etAccount;
    @BindView(R.id.sbLogin)
    SuperButton sbLogin;

    public BindXueJiActivity() {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_xue_ji;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Builds the component from the app-wide AppComponent and this view, then injects this
     * activity. The members injector stores the presenter in mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindXueJiComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String tip) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // The contract's close request maps directly to finishing the activity.
        finish();
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.sbLogin)
    public void onViewClicked() {
    }

}
