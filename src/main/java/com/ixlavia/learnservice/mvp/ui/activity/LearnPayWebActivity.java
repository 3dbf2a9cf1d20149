/*
 * Opens a payment page in the X5 web view, using the title and URL from the intent extras.
 * initData sets the title and back button and shows an animated loading image until a page
 * finishes. It then turns on JavaScript and DOM storage with file access off and loads the URL. A
 * custom WebViewClient hands wallet app links to the system, and the web view is destroyed before
 * the activity's own teardown.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 缴费网页：打开订单或教材订单的支付地址，钱包链接交给系统；支付结果只由网页自己显示
 */
public class LearnPayWebActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, LearnPayWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Left empty: this screen has no presenter and nothing to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_pay_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = null;
        if (getIntent().getExtras() != null) {
            titleBar.getCenterTextView().setText(getIntent().getExtras().getString("title"));
            url = getIntent().getExtras().getString("url");
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // The indeterminate drawable animates without a progress value until onPageFinished hides
        // the image.
        WaveDrawable progressDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        progressDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(progressDrawable);
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(false);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Hides the loader when any page finishes; nothing shows it again, so later
                // navigations in the page run without it.
                if (ivLoading != null) {
                    ivLoading.setVisibility(View.GONE);
                }
            }

            // Returning true stops the web view from loading the wallet scheme itself. If no app
            // accepts the intent, the exception is printed and the link is still consumed, so the
            // page stays put; other URLs get default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页打不开钱包的链接，交给系统里能处理的应用
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        x5WebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a web view field that has already been cleared.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
