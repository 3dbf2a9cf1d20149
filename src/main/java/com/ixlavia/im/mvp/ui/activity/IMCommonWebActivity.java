/*
 * Shows a web page in a Tencent X5 WebView under a title bar, for a given url and optional title.
 * Both start methods add FLAG_ACTIVITY_NEW_TASK so a non-Activity context can open it. initData
 * sets the title, the wave loading image and the WebView clients and settings, adds the "Phone"
 * JavaScript bridge, and only then loads the url. The loader image is shown from page start to
 * page finish, network images stay blocked until progress reaches 100, and the page's own title
 * replaces the bar text. When the page calls FillFormComplete, a message is shown, a TableEvent is
 * posted and the page closes.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.mvp.ui.event.TableEvent;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

/**
 * im 普通WebActivity
 */
public class IMCommonWebActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    /**
     * Optional; it is only applied when non-empty.
     */
    private String mTitle;
    /**
     * Loaded as-is; it is null if the intent had no extras.
     */
    private String mUrl;

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, IMCommonWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        // NEW_TASK allows starting from a Context that is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, IMCommonWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mTitle = getIntent().getExtras().getString(EXTRA_TITLE);
            mUrl = getIntent().getExtras().getString(EXTRA_URL);
        }
        // The title from extras shows until onReceivedTitle replaces it with a non-empty page
        // title.
        if (!TextUtils.isEmpty(mTitle)) {
            titleBar.getCenterTextView().setText(mTitle);
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                }
            }
        });
        // Indeterminate mode keeps the wave animating without progress values; CustomerWebClient
        // shows and hides it.
        WaveDrawable waveDrawable = new WaveDrawable(IMCommonWebActivity.this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);//设置DomStorage
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 页面加载完成前先不加载网络图片
        x5WebView.getSettings().setBlockNetworkImage(true);
        // Pages loaded from file URLs may not read other file URLs or reach other origins, even
        // though file access itself is allowed above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //js调用
        x5WebView.addJavascriptInterface(new IMCommonWeb(), "Phone");
        // Loading comes last so the first page already uses the clients, settings and bridge set
        // above.
        x5WebView.loadUrl(mUrl);
    }

    /**
     * The views are checked for null because unbind clears them, and page callbacks can still
     * arrive after that.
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

    /**
     * Undoes the image block once loading completes and moves page titles into the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At 100 the images blocked by setBlockNetworkImage(true) in initData are let through;
            // below 100 nothing changes.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Empty titles are skipped, so the title from extras or the previous page stays in
            // place.
            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null) {
                    if (titleBar.getCenterTextView() != null) {
                        titleBar.getCenterTextView().setText(s);
                    }
                }
            }
        }
    }

    /**
     * 网页表单提交完成时调用
     */
    public class IMCommonWeb {
        @JavascriptInterface
        public void FillFormComplete() {
            disPlayGeneralMsg("提交成功");
            // Posts with the tag "imService/task", so only EventBus subscribers registered for
            // that tag receive the TableEvent.
            EventBus.getDefault().post(new TableEvent(), "imService/task");
            // Closes the page once the event is posted.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
