/*
 * A test screen that asks for phone-state and external-storage permissions as soon as its data
 * setup runs, and opens the FAQ screen when its button is tapped. The permission requests start
 * from initData, and both share one RxPermissions instance. Only a successful storage grant has an
 * effect: it creates the app's root and compression directories. Every denial path and error
 * listener is empty, so refusing a permission leaves the screen as it is.
 */
package com.ixlavia.customer.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.customer.R;
import com.ixlavia.customer.R2;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class KfTestActivity extends BaseActivity {

    /**
     * Filled in by the generated binding class, which also sends clicks on this button to
     * onViewClicked.
     */
    @BindView(R2.id.goBtn)
    Button goBtn;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.kf_activity_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPermission();
    }

    /**
     * Empty, so nothing is injected from the app component for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick(R2.id.goBtn)
    public void onViewClicked() {
        ArmsUtils.startActivity(KfFAQActivity.class);
    }

    /**
     * Both requests reuse the same RxPermissions object. Each request builds its own error handler
     * whose listener does nothing, so a failure in either request produces no visible result.
     */
    private void getPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());

        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The directories are created only after storage permission is granted.
                // createOrExistsDir leaves a directory in place if it already exists, so repeated
                // grants are harmless.
                FileUtils.createOrExistsDir(Constants.AppRootPath);
                FileUtils.createOrExistsDir(Constants.LubanPath);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());
    }


}
