package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Course study on a third party's site (study type "3"): the course's study address in a web view.
 * The course, the choice and whether the study-time window applies are handed over with it.
 */
public class ThirdStudyWebActivity extends BaseActivity {
    public final static String EXTRA_URL = "url";
    public final static String EXTRA_COURSE_ID = "courseId";
    public final static String EXTRA_CHOOSE_ID = "chooseId";
    public final static String EXTRA_OPEN_TIME_FLAG = "openTimeFlag";
    private String mUrl;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_third_study_web;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public static void startActivity(Context context, String url, String courseId, String chooseId, boolean openTimeFlag) {
        Intent intent = new Intent(context, ThirdStudyWebActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(EXTRA_URL, url);
        mBundle.putString(EXTRA_COURSE_ID, courseId);
        mBundle.putString(EXTRA_CHOOSE_ID, chooseId);
        mBundle.putBoolean(EXTRA_OPEN_TIME_FLAG, openTimeFlag);
        intent.putExtras(mBundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null)
            mUrl = getIntent().getExtras().getString(EXTRA_URL);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 左侧按钮: 网页可后退时先后退
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    if (x5WebView != null && x5WebView.canGoBack()) {
                        x5WebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });

        initWebView();
    }

    @Override
    public void onBackPressed() {
        if (x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (!TextUtils.isEmpty(s) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(s);
            }
        }
    }

    private void initWebView() {
        WaveDrawable drawable = new WaveDrawable(this, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        x5WebView.setWebViewClient(new CustomerWebClient());
        x5WebView.setWebChromeClient(new CustomerWebChromeClient());

        String user_agent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(user_agent + AppConstants.User_Agent);
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        x5WebView.loadUrl(mUrl);
    }
}
