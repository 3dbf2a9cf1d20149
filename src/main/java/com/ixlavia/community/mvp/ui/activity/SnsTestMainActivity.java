/*
 * Entry screen that initializes SnsUser and then requests permissions in sequence: phone state
 * first, and storage only after phone state is granted. A storage grant creates the app's folders.
 * If SnsUser already holds a user bean, SnsTestContainerActivity starts immediately, but this
 * screen stays and still runs the permission chain. The login button opens the same container
 * directly. loginSuccess also opens it after a success message, and loginError shows the failure
 * text.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.FileUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.community.R;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsTestMainComponent;
import com.ixlavia.community.di.module.SnsTestMainModule;
import com.ixlavia.community.mvp.contract.SnsTestMainContract;
import com.ixlavia.community.mvp.presenter.SnsTestMainPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xw.repo.XEditText;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class SnsTestMainActivity extends BaseActivity<SnsTestMainPresenter> implements SnsTestMainContract.View {

    @BindView(R.id.edtAccount)
    XEditText mEdtAccount;
    @BindView(R.id.edtPassWord)
    XEditText mEdtPassWord;
    @BindView(R.id.btnLogin)
    SuperButton mBtnLogin;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSnsTestMainComponent
                .builder()
                .appComponent(appComponent)
                .snsTestMainModule(new SnsTestMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.sns_activity_test_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // init must run before getSnsNewUserBean is read. A non-null bean opens the container
        // without finishing this screen.
        SnsUser.getInstance().init();
        if (SnsUser.getInstance().getSnsNewUserBean() != null)
            ArmsUtils.startActivity(SnsTestContainerActivity.class);

        getPermission();
    }

    private void getPermission() {
        // The error listener is empty, so errors routed to this handler are discarded.
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build();
        RxPermissions rxPermissions = new RxPermissions(this);

        // Storage is requested only from the phone-state success callback. A denial, with or
        // without never-ask-again, ends the chain silently.
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                getStoragePermission();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, rxErrorHandler);
    }

    private void getStoragePermission() {
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build();
        RxPermissions rxPermissions = new RxPermissions(this);

        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // createOrExistsDir keeps a directory that already exists, so a repeated grant is
                // harmless. Both folders are made only after storage access is granted.
                FileUtils.createOrExistsDir(Constants.AppRootPath);
                FileUtils.createOrExistsDir(Constants.LubanPath);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, rxErrorHandler);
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
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * This screen is not finished, so pressing back from the container returns here.
     */
    @Override
    public void loginSuccess() {
        disPlaySuccessMsg(getString(R.string.sns_login_login_success));

        ArmsUtils.startActivity(SnsTestContainerActivity.class);
    }

    @Override
    public void loginError(String msg) {
        disPlayFailMsg(msg);
    }

    /**
     * Opens the container without reading the account or password fields.
     */
    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        ArmsUtils.startActivity(SnsTestContainerActivity.class);
    }
}
