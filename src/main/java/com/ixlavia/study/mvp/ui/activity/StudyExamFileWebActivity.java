/*
 * Shows an attachment page, taken from the "url" extra, in an X5 web view, with an animated
 * loading image while a page loads. The web client shows the image when a page starts and hides it
 * when the page finishes. The chrome client lifts the network-image block at full progress, so
 * text renders before images. Back presses, from the title bar or the hardware key, step back
 * through the web history before the activity closes, and a JavaScript interface lets the page
 * close the activity itself.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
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

public class StudyExamFileWebActivity extends BaseActivity {


    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_exam_file_webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("附件显示");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 acts as back: it steps back in the page history while there is one, and
                // only then finishes.
                if(action == 2){
                    if(x5WebView != null && x5WebView.canGoBack()){
                        x5WebView.goBack();
                    }else {
                        finish();
                    }
                }
            }
        });

        final WaveDrawable drawable = new WaveDrawable(this, R.mipmap.web_loading);
        // Set to indeterminate, so the wave animates on its own instead of following a progress
        // value.
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        CustomerWebClient webClient=new CustomerWebClient();
        CustomerWebChromeClient chromeClient=new CustomerWebChromeClient();

        this.x5WebView.setWebViewClient(webClient);
        this.x5WebView.setWebChromeClient(chromeClient);
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        this.x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebSettings webSettings = x5WebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        //让的Js获取到屏幕尺寸
        webSettings.setUseWideViewPort(true);
        //让Js的视图扩展到最大
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(true);//先加载文本，再异步加载图片，禁止图片阻塞

        // Pages opened from file URLs may not use script to read other files or content from other
        // origins, even though file access itself is allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 创建对象和名字
        this.x5WebView.addJavascriptInterface(new StudyExamFileWeb(), "jsInterface");

        String fullPath = getIntent().getStringExtra("url");
        // Loading starts only after the clients and settings above are in place, so the first page
        // start already shows the loading image.
        x5WebView.loadUrl(fullPath);
    }

    /**
     * Exposed to page scripts under the name jsInterface; finish is its only method callable from
     * JavaScript, and it closes this activity.
     */
    class StudyExamFileWeb {
        @JavascriptInterface
        public void finish(){
            StudyExamFileWebActivity.this.finish();
        }
    }

    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The null checks cover callbacks that arrive after the bound views have been cleared.
            if(ivLoading != null){
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if(ivLoading != null){
                ivLoading.setVisibility(View.GONE);
            }

        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(final WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress runs from 0 to 100; only a complete load lifts the image block set in
            // initData, so images then load over the network.
            if(i == 100 && x5WebView != null){
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the web history first; only when there is none does default handling
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        if(x5WebView != null){
            // The web view is destroyed before super.onDestroy, while the field still refers to
            // it.
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
