/*
 * Shows the exam help screen, whose contact button opens the phone dialer. Dagger supplies the
 * presenter in setupActivityComponent, and the base activity inflates the layout that initView
 * returns. initData then sets up the loading layout's texts and retry handler and the title bar's
 * back action. A tap on the contact button first runs a phone-call permission request. Only when
 * that succeeds does it read the mobile number from helpBean and build a dial intent.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.di.component.DaggerLearnExamHelpComponent;
import com.ixlavia.learnservice.mvp.contract.LearnExamHelpContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnHelpBean;
import com.ixlavia.learnservice.mvp.presenter.LearnExamHelpPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class LearnExamHelpActivity extends BaseActivity<LearnExamHelpPresenter> implements LearnExamHelpContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.btn_contact)
    Button btnContact;

    /**
     * Holds the help data whose mobile number the contact button dials. If the bean is null or its
     * number is empty, a tap does nothing once permission is granted.
     */
    private LearnHelpBean helpBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the per-activity component from the app-wide component, with this activity as the
        // view, then injects mPresenter into this instance.
        DaggerLearnExamHelpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_help;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // left back button
                if (action == 2) {
                    finish();
                }
            }
        });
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

    @OnClick(R.id.btn_contact)
    public void onViewClicked() {
        requestPermission();
    }

    private void requestPermission(){
        // RxPermissions needs the hosting activity so it can show the system permission prompt.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The bean is null-checked before the mobile is read, so a missing bean and an
                // empty number both make the check below return without starting anything.
                String phoneNumber = helpBean == null ? null : helpBean.getMobile();
                if (TextUtils.isEmpty(phoneNumber)) return;
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user. The tel: scheme is what routes the intent to a dialer.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        },rxPermissions, RxErrorHandler.builder().with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                }).build());
    }
}
