/*
 * Shows a policy web page in a Tencent X5 WebView and records whether the user accepts it.
 * startActivity passes the URL as an extra, initData reads it and wires the title-bar icons, and
 * initWebView sets up the web view and loads the page. Two client classes show a loading image
 * while a page loads, copy the page title into the title bar, and turn network images back on once
 * the page is fully loaded. Agree saves a "Policy" flag, posts an event and closes the screen,
 * while Disagree exits the whole app.
 */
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
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.ui.event.PolicyAgreeEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class PolicyWebActivity extends BaseActivity {
    /**
     * Extra key written by startActivity and read back in initData.
     */
    public final static String EXTRA_URL = "url";
    /**
     * Stays null when the activity is started without extras, and is then passed as is to loadUrl.
     */
    private String mUrl;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.btnDisagree)
    SuperButton btnDisagree;
    @BindView(R.id.btnAgree)
    SuperButton btnAgree;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource that the base activity uses for this screen.
        return R.layout.activity_policy_web;
    }

    /**
     * Left empty because nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PolicyWebActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(EXTRA_URL, url);
        intent.putExtras(mBundle);
        // NEW_TASK lets a non-activity context, such as the application, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null)
            mUrl = getIntent().getExtras().getString(EXTRA_URL);

        // Both icons live in the title bar's custom left view, so the layout must contain ivBack
        // and ivClose or the listener calls below fail with a null pointer.
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first steps through the page's own history and closes the screen only when
                // there is nothing left to go back to; Close always closes.
                if (x5WebView != null && x5WebView.canGoBack()) {
                    x5WebView.goBack();
                } else {
                    finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initWebView();

    }

    @Override
    protected void onDestroy() {
        // Destroys the web view before the base teardown so it releases its resources while the
        // activity still exists.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading image when each page starts and hides it when the page finishes; the null
     * checks cover callbacks that arrive after the views are unbound.
     */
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
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Network images are blocked at setup and allowed again only when progress reaches
            // 100, so text and layout load first.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Keeps the current title when the page reports an empty one.
            if (!TextUtils.isEmpty(s) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(s);
            }
        }
    }

    private void initWebView() {
        // Animated wave drawable used as the indeterminate loading image.
        WaveDrawable drawable = new WaveDrawable(this, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(chromeClient);

        //自定义请求头
        String user_agent = x5WebView.getSettings().getUserAgentString();
        // Appends the app's own tag to the default user agent so servers can tell this app apart
        // from a plain browser.
        x5WebView.getSettings().setUserAgentString(user_agent + AppConstants.User_Agent);

        // Returning true consumes long presses, so the web view shows no default long-press menu
        // or text selection.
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
        x5WebView.getSettings().setBlockNetworkImage(true);
        // Pages loaded from file URLs may not read other files or reach other origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Loaded last so that every setting above is in place for the first request.
        x5WebView.loadUrl(mUrl);
    }

    @OnClick({R.id.btnDisagree, R.id.btnAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDisagree:
                // Declining leaves the app entirely rather than just closing this screen.
                AppManager.getAppManager().appExit();
                break;
            case R.id.btnAgree:
                // Saves acceptance under the key "Policy", then posts the event under the tag
                // "PolicyAgree", so only subscribers to that tag receive it.
                SPUtils.getInstance().put("Policy", true);
                EventBus.getDefault().post(new PolicyAgreeEvent(2), "PolicyAgree");
                finish();
                break;
        }
    }
}
