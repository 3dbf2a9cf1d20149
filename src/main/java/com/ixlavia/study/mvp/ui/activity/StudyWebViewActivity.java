/*
 * Shows any URL under a given title in an X5 web view, with no JavaScript bridge and no timing.
 * startActivity puts both values in extras, and initData reads them back. initData then wires the
 * title bar's back button, a loading animation and the web settings, and finally loads the URL.
 * Page images are held back until loading reaches 100%, and the web view is destroyed before the
 * activity itself.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class StudyWebViewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    /**
     * Starts through the caller's context with no FLAG_ACTIVITY_NEW_TASK, so callers should pass
     * an Activity context.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, StudyWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if (action == 2) {
                    // The title bar back button closes at once, without stepping back through the
                    // web view's history.
                    finish();
                }
            }
        });

        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();

        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // The long press is consumed, so the web view's default long-press handling does not run.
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
        // Images stay blocked until CustomerWebChromeClient sees progress 100.
        x5WebView.getSettings().setBlockNetworkImage(true);

        // Pages from file URLs may not read other files or reach other origins, even with file
        // access on.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        x5WebView.loadUrl(url);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the web view is torn down while the field still holds it.
        if (null != x5WebView) {
            x5WebView.destroy();
        }

        super.onDestroy();
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);

            // Progress 100 means the page has loaded, so network images are allowed only from then
            // on.
            if (i == 100 && null != x5WebView) {
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    private class CustomerWebClient extends WebViewClient {
        public void onPageStarted(WebView webView, String s, Bitmap b) {
            super.onPageStarted(webView, s, b);
            // The null check covers callbacks that arrive after the views were unbound.
            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }
}
