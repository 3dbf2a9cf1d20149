/*
 * Displays one document in a Tencent X5 WebView under a title bar. initData reads the "URL" and
 * "Title" extras, shows the title, sets up an animated loading image and configures the web view
 * before loading the URL. The page client shows the image while a page loads and hides it when the
 * page finishes. The chrome client lifts the block on network images once progress reaches 100.
 * onDestroy destroys the web view before the base class tears down.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamDocSeeActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    private String title;
    private String mUrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_exam_doc_see;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras, mUrl and title stay null and are passed to setText and loadUrl as such.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString("URL");
            title = getIntent().getExtras().getString("Title");
        }

        titleBar.getCenterTextView().setText(title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });

        WaveDrawable drawable = new WaveDrawable(this, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient client1 = new CustomerWebChromeClient();

        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(client1);
        // Returning true consumes long presses, so the web view's default long-press handling does
        // not run.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
        // Network images stay blocked until CustomerWebChromeClient sees progress 100 and unblocks
        // them.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File URLs may not read other file URLs or content from any other origin.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        x5WebView.loadUrl(mUrl);
    }

    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Guards against the binding having cleared ivLoading before a late callback arrives.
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
            // Only a progress value of exactly 100 unblocks images; the block is never set again
            // for later pages.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null check because unbinding may already have cleared the field.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
