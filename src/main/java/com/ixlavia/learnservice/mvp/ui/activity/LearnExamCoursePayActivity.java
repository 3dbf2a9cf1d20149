/*
 * Shows a payment page in an embedded WebView, using the address passed as the "url" intent extra
 * and a title bar whose action 2 closes the screen. initData sets up the title bar, the loading
 * image and the WebView settings, attaches the two nested client classes, and loads the page with
 * a fixed Referer header. The chrome client lifts the network-image block once progress reaches
 * 100. The view client shows the loading image while each page loads, closes the screen when the
 * payment-result address is reached, and hands two app-payment URL schemes to the system as
 * ACTION_VIEW intents. onDestroy tears the WebView down.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

public class LearnExamCoursePayActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;

    private String mUrl;

    /**
     * Left empty: this screen has no presenter, so nothing is injected.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.learn_activity_exam_course_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the activity is started without extras, mUrl keeps its default of null.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString("url");
        }
        titleBar.getCenterTextView().setText("支付");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 is handled, and it closes the screen; every other title-bar
                // action is ignored.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
        // The drawable is indeterminate, so it animates without progress updates and the view
        // client only has to show or hide ivLoading.
        WaveDrawable progressDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        progressDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(progressDrawable);
        CustomerWebChromeClient mChromeClient = new CustomerWebChromeClient();
        CustomerWebClient mWebClient = new CustomerWebClient();
        x5WebView.setWebChromeClient(mChromeClient);
        x5WebView.setWebViewClient(mWebClient);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(false);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Images are held back during loading so text can render first; CustomerWebChromeClient
        // clears this flag when progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The header map is passed only to this initial load of mUrl.
        Map<String, String> header = new HashMap<String, String>();
        header.put("Referer", "https://pays.example/bill_pay/");
        x5WebView.loadUrl(mUrl, header);
    }

    /**
     * 自定义WebChromeClient
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        /**
         * Called repeatedly as a page loads; the null check covers callbacks that arrive after the
         * view binding has cleared x5WebView.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100 && x5WebView != null) {
                x5WebView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    /**
     * 自定义WebViewClient
     */
    private class CustomerWebClient extends WebViewClient {
        /**
         * Together with onPageFinished, this shows ivLoading for every page load the WebView goes
         * through and hides it when that load ends.
         */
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

        /**
         * Order matters: the payment-result address is checked first and closes the screen without
         * loading it. The two app-payment schemes are then sent to the system, because the WebView
         * cannot load them itself. Returning true in both cases stops the WebView from loading the
         * URL; any other URL falls through to the default handling. The result address is matched
         * with contains, so extra query text after it still matches.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("http://pays.example/bill_pay/payResult/order_bills_sn")) {
                finish();
                return true;
            }
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Applies the same rules as the String overload to the URL taken from the request, so
         * whichever overload the WebView calls behaves the same way.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (webResourceRequest.getUrl().toString().contains("http://pays.example/bill_pay/payResult/order_bills_sn")) {
                finish();
                return true;
            }
            if (webResourceRequest.getUrl().toString().startsWith("weixin://wap/pay?") || webResourceRequest.getUrl().toString().startsWith("alipays://platformapi/startApp?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(webResourceRequest.getUrl().toString()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    /**
     * The WebView is destroyed before super.onDestroy; the null check covers the case where the
     * binding has already cleared the field.
     */
    @Override
    protected void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
