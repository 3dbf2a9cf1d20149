/*
 * Shows an FAQ web page in an X5 web view and links it to native screens. initData takes the page
 * address from the "FAQUrl" extra, or a fixed default, then sets up the title bar and calls
 * initWebView. initWebView applies the settings, the two clients and the "Phone" JavaScript
 * bridge, then loads the page. The page never follows a link itself: each valid link opens a new
 * instance of this activity, and tel: links first ask for the phone permission. Back presses step
 * through web history before the activity closes.
 */
package com.ixlavia.customer.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserInfoService;
import com.ixlavia.customer.R;
import com.ixlavia.customer.R2;
import com.ixlavia.customer.app.KfStartHelpers;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

@Route(path = "/customer/KfFAQActivity")
public class KfFAQActivity extends BaseActivity {
    @BindView(R2.id.faqTitleBar)
    CommonTitleBar faqTitleBar;
    @BindView(R2.id.ivService)
    ImageView ivService;
    @BindView(R2.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R2.id.ivLoading)
    ImageView ivLoading;
    /**
     * Page address that initWebView loads; initData sets it before calling initWebView, so it is
     * never null when the page loads.
     */
    private String mUrl;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.kf_activity_faq;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Extras are null when the activity starts without a bundle; mUrl then stays null and the
        // default below is used.
        if (getIntent().getExtras()!=null){
            mUrl=getIntent().getExtras().getString("FAQUrl");
        }
        // This also catches a bundle that has no "FAQUrl" key, because getString returns null for
        // a missing key.
        if (mUrl==null){
          mUrl="http://study.faq.example/wx/weixin/service-online/faq_list.html?orgCode=041";
        }

        faqTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra){
                // Only the left button does anything: it goes back in web history when it can,
                // otherwise it closes the activity.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    if (x5WebView!=null &&x5WebView.canGoBack()) {
                        x5WebView.goBack();
                    }else {
                        finish();
                    }
                }
            }
        });
        // Must run after mUrl is set, because initWebView loads mUrl as its last step.
        initWebView();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    /** 销毁WebView */
    @Override
    public void onDestroy() {
        // Destroys the web view only while the field still holds one; super.onDestroy runs
        // afterwards.
        if (x5WebView!=null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches the title bar left button: the key is consumed while web history exists,
        // otherwise default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5WebView!=null &&x5WebView.canGoBack()) {
                x5WebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R2.id.ivService})
    public void onViewClicked() {
        // Initialises the customer service helper with this activity; the page can make the same
        // call through consulting().
        KfStartHelpers.Instance().init(this);
    }

    private void initWebView(){
        // Indeterminate wave animation for ivLoading; CustomerWebClient shows it when a page
        // starts and hides it when the page finishes.
        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        CustomerWebClient customerWebClient =new CustomerWebClient();
        CustomerWebChromeClient chromeClient=new CustomerWebChromeClient();

        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(chromeClient);
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // Adds a marker to the user agent so the served page can tell it is running inside this
        // app.
        x5WebView.getSettings().setUserAgentString(userAgent + ";zgjyApp");
        // Consuming long presses stops the web view from running its default long-press handling.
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
        // Network images stay blocked until CustomerWebChromeClient sees progress 100, so the text
        // shows first.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access is on, but file URLs may not read other files or cross-origin content.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach FAQWebApp as Phone, for example Phone.questions().
        x5WebView.addJavascriptInterface(new FAQWebApp(), "Phone");

        x5WebView.loadUrl(mUrl);
    }

    /**
     * Shows ivLoading from page start to page finish and takes over every navigation the page
     * tries.
     */
    private class CustomerWebClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading!=null){
                ivLoading.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading!=null){
                ivLoading.setVisibility(View.GONE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // The URL check and the tel: check run independently. Returning true below means the
            // web view never loads a link itself, so a valid link only opens in a new
            // KfFAQActivity with the link as its FAQUrl extra.
            if (URLUtil.isValidUrl(webResourceRequest.getUrl().toString())){
                Intent intent =  new Intent(KfFAQActivity.this,KfFAQActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("FAQUrl",webResourceRequest.getUrl().toString());
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")){//拨打电话
                getPermission(webResourceRequest.getUrl());
            }

            return true;
        }

        /**
         * String-based form of the override above, with the same logic.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (URLUtil.isValidUrl(url)){
                Intent intent =  new Intent(KfFAQActivity.this,KfFAQActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("FAQUrl",url);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            if (url.startsWith("tel:")){//拨打电话
                getPermission(Uri.parse(url));
            }
            return true;
        }
    }
    /**
     * Asks for the phone-call permission through RxPermissions. Only when it is granted does this
     * start an ACTION_VIEW intent for the tel: Uri. If it is denied, the callbacks do nothing and
     * the page stays as it is.
     */
    private void getPermission(final Uri telUrl){
        RxPermissions rxPermissions=new RxPermissions(this);
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build();
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, telUrl);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        },rxPermissions,errorHandler);
    }

    /**
     * Copies page titles into the title bar and removes the image block once loading is complete.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Empty titles are skipped, so the title bar keeps its previous text.
            if (!TextUtils.isEmpty(s)&&faqTitleBar!=null&&faqTitleBar.getCenterTextView()!=null){
                faqTitleBar.getCenterTextView().setText(s);
            }

        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress is 100 when loading completes; unblocking then lets the images blocked in
            // initWebView load.
            if (i==100){
                if (x5WebView!=null){
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }
    }

    /**
     * Returns true only for a non-empty URL ending in .jpg, .png or .gif; "a.png" gives true and
     * "a.PNG" gives false, because endsWith is case-sensitive.
     */
    private boolean isImage(String url) {
        return TextUtils.isEmpty(url) ? false : url.endsWith(".jpg") ||
                url.endsWith(".png") || url.endsWith(".gif");
    }

    public class FAQWebApp {
        @JavascriptInterface
        public void consulting() {
            KfStartHelpers.Instance().init(KfFAQActivity.this);
        }
        @JavascriptInterface
        public void questions() {
            // The user service is looked up by route on every call, so the login state is read
            // fresh each time.
            UserInfoService service=(UserInfoService)ARouter.getInstance().build("/app/User_Info").navigation();
            boolean isLogin=service.isLogin();
            String userId=service.getStudentId();
            if (!isLogin){//没有登录
                ARouter.getInstance().build("/app/LoginActivity").navigation(KfFAQActivity.this);
            }else {
                Bundle bundle=new Bundle();
                bundle.putString("USER_ID",userId);
                // A logged-in user goes to the question screen, with the student id passed as
                // USER_ID.
                ARouter.getInstance().build("/learn/LearnQuestion").with(bundle).navigation(KfFAQActivity.this);
            }
        }
    }
}
