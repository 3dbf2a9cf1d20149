/*
 * Account cancellation screen that shows a web page in an X5 web view under a title bar. Its
 * cancel button asks for confirmation, then asks the presenter to cancel the account. When
 * cancelAccountDone arrives, the activity clears web cache and logs out both the couple service
 * and the local user. It then posts login events, opens the login screen and closes the settings
 * screen and itself. Back presses first walk the page history before leaving. A loading image
 * shows while a page loads, and network images stay blocked until the page reports full progress.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCancelAccountComponent;
import com.ixlavia.vocational.mvp.contract.CancelAccountContract;
import com.ixlavia.vocational.mvp.presenter.CancelAccountPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountPresenter> implements CancelAccountContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.sbCancel)
    SuperButton sbCancel;
    public CancelAccountActivity() {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //返回监听处理
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        // The back arrow steps back through page history when possible and finishes only when no
        // history is left. The close icon always finishes.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (x5WebView != null && x5WebView.canGoBack()) {
                    x5WebView.goBack();
                } else {
                    finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after binding, since initWebView uses x5WebView and ivLoading.
        initWebView();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCancelAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String tip) {
        disPlayGeneralMsg(tip);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void cancelAccountDone() {
        disPlayGeneralMsg("注销成功");
        // The true flag also clears the X5 web view cache data, so pages tied to the cancelled
        // account are not reused.
        QbSdk.clearAllWebViewCache(this, true);
        ARouter.getInstance().navigation(CoupleInfoService.class).logout();
        User.getInstance().logout();
        // Tagged posts reach only subscribers registered for the "Login" and "ImLogin" tags, so
        // changing either tag string silently breaks those listeners.
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
        ArmsUtils.startActivity(LoginActivity.class);//跳转 登陆
        // Closes the settings screen this page was opened from, so it is not left behind the login
        // screen.
        AppManager.getAppManager().killActivity(SettingActivity.class);
        finish();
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
    protected void onDestroy() {
        // The null check covers the case where the bound field is unset.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while web history exists. Otherwise the default
        // handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.sbCancel)
    public void onViewClicked() {

        // The dialog has two buttons in order cancel, confirm. The first listener only dismisses,
        // and the second also starts the cancellation.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("您的所有学习、交易、权益等数据都将消除且无法恢复，是否确认注销当前账号？")
                .btnNum(2).btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // mPresenter stays null if injection did not run, and then confirming does
                        // nothing beyond closing the dialog.
                        if (mPresenter!=null){
                            mPresenter.cancelAccount();
                        }
                    }
                });
    }

    private void initWebView() {
        // An indeterminate wave animation serves as the page-loading indicator. CustomerWebClient
        // shows and hides it.
        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // Appends the app marker to the existing user agent instead of replacing it, so pages
        // still see the standard browser identity plus the app tag.
        String defaultUserAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(defaultUserAgent + AppConstants.User_Agent);
        // Returning true consumes long presses, so the web view's own long-press handling does not
        // run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // default cache mode
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Images stay blocked while the page loads and are unblocked in CustomerWebChromeClient
        // once progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The query pairs are concatenated directly, so Cancel_URL must already end where a
        // parameter can follow. For a phone of "123" the request ends in "phone=123&appName="
        // followed by APP_NAME.
        x5WebView.loadUrl(AppConstants.Cancel_URL + "phone=" + User.getInstance().getUserPhone()+"&appName="
                +AppConstants.APP_NAME);
    }


    /**
     * Shows the loading image when a page starts and hides it when it finishes. The null checks
     * cover callbacks that arrive after the fields are unbound.
     */
    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Progress runs from 0 to 100. Only exactly 100 re-enables network images, and earlier values
     * change nothing.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100 && x5WebView != null) {
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }

    }
}
