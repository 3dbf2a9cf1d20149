/*
 * Shows a titled HTML text passed in the intent inside a Tencent X5 web view, with an animated
 * loading image while the page renders. initView supplies the layout, and initData uses the
 * annotated view fields, so they must be bound before it runs. initData reads the "title" and
 * "content" extras, makes the title bar's left button close the screen, then configures the web
 * view and loads the content. Network images are blocked at load time and unblocked by the chrome
 * client once progress reaches 100, while the web view client shows the loading image at page
 * start and hides it at page finish; onDestroy destroys the web view.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.graphics.Bitmap;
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnExamDetailDescActivity extends BaseActivity{
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    /**
     * Both stay null when the intent has no extras, and either one is null when its key is
     * missing.
     */
    private String title;
    private String content;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_exam_detail_desc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(this.getIntent().getExtras()!=null){
            title=this.getIntent().getExtras().getString("title");
            content=this.getIntent().getExtras().getString("content");
        }
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button closes the screen; any other title bar action is ignored.
                if(action== CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
        // The wave drawable animates without a set progress until onPageFinished hides the image
        // holding it.
        WaveDrawable wd = new WaveDrawable(this, R.mipmap.web_loading);
        wd.setIndeterminate(true);
        ivLoading.setImageDrawable(wd);
        CustomerWebClient mCustomerWebClient=new CustomerWebClient();
        CustomerWebChromeClient mCustomerWebChromeClient=new CustomerWebChromeClient();
        x5WebView.setWebViewClient(mCustomerWebClient);
        x5WebView.setWebChromeClient(mCustomerWebChromeClient);
        x5WebView.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so it never reaches the web view's own
                // long-press handling.
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);

        //这为true,图片显示更小，宽度不铺满；为false,图片比较大，宽度铺满屏幕，图片显示不完整，需要手动缩放
        x5WebView.getSettings().setUseWideViewPort(true);

        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Images start blocked so the HTML text renders first; CustomerWebChromeClient unblocks
        // them when progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access stays enabled above, but pages loaded from file URLs may not read other
        // files or other origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // With null base and history URLs, the content string is loaded as a standalone HTML
        // document.
        x5WebView.loadDataWithBaseURL(null, content,
                "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view before super.onDestroy() releases it while the activity is still
        // being torn down; the null check covers an unset field.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            //完成的时候才加载图片
            if (i == 100 && x5WebView != null){
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    /**
     * webview 监听
     */
    private class CustomerWebClient extends WebViewClient {
        /**
         * The loading image is visible only between page start and page finish; both callbacks
         * check the field for null first.
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null){
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null){
                ivLoading.setVisibility(View.GONE);
            }
        }
    }
}
