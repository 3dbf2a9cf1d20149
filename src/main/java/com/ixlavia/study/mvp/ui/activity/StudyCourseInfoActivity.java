/*
 * Shows a course introduction, passed as HTML in the "intro" extra, inside the SDK web view. When
 * that text is present, the activity installs two clients. The page client shows the loading image
 * between page start and finish, and the chrome client re-enables network images once progress
 * reaches 100. No presenter or component is used, and the web view is destroyed before the
 * activity is.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 课程介绍
 */
public class StudyCourseInfoActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_course_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("课程介绍");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2: {
                        // 左侧按钮，相当于点击返回键
                        finish();
                    }
                    break;
                }
            }
        });

        String strHtml = "";
        if (getIntent().getExtras() != null) {
            strHtml = getIntent().getExtras().getString("intro");

            // With no extras, or with an empty or null intro, nothing is loaded and the web view
            // stays blank.
            if (!TextUtils.isEmpty(strHtml)) {
                // The animated wave drawable serves as an indeterminate loading indicator shown
                // while the page loads.
                WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
                waveDrawable.setIndeterminate(true);
                ivLoading.setImageDrawable(waveDrawable);

                CustomerWebClient myWebViewClient = new CustomerWebClient();
                CustomerWebChromeClient myWebChromeClient = new CustomerWebChromeClient();
                x5WebView.setWebViewClient(myWebViewClient);
                x5WebView.setWebChromeClient(myWebChromeClient);
                // Returning true consumes the long press, so the web view's default long-press
                // handling does not run.
                x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });

                x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                x5WebView.getSettings().setJavaScriptEnabled(true);
                x5WebView.getSettings().setDomStorageEnabled(true);
                x5WebView.getSettings().setAllowFileAccess(true);
                x5WebView.getSettings().setUseWideViewPort(true);
                x5WebView.getSettings().setLoadWithOverviewMode(true);
                x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
                // Network images stay blocked until the chrome client sees progress 100, so the
                // text can render first.
                x5WebView.getSettings().setBlockNetworkImage(true);
                x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
                x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

                // HTML is loaded from the string with no base URL, using UTF-8 as its encoding.
                x5WebView.loadDataWithBaseURL(null, strHtml, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before super.onDestroy; the null check covers views already
        // cleared.
        if (x5WebView != null) {
            x5WebView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Left empty: this screen has no component to build and no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Toggles the loading image on page start and finish; each step checks for null in case the
     * views were cleared first.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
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
     * At progress 100, network images are unblocked, reversing the block set in initData.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }
    }
}
