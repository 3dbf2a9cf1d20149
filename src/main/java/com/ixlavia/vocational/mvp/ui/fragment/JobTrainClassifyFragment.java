/*
 * Hosts one web page in an X5 WebView inside a fragment with a title bar, pull-to-refresh and a
 * loading animation, and bridges that page to native app features. initData wires the close icons
 * and the refresh gesture, then initWebView sets up settings, clients and the "Phone" JavaScript
 * object before loading the fixed start address. Page JavaScript calls ClassifyWebApp methods,
 * which either start activities or build a WebHostBean JSON reply and pass it back through
 * ZgjyAppSdk.zgjyAppCallback. The refreshFlag field is shared between the bridge and the scroll
 * listener, and tagged Login or RefreshClassify events from the event bus reload the page.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshClassifyEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The BindView fields are null until the binding class fills them and again after its unbind
 * clears them, which is why the callbacks below check the views for null before using them.
 */
public class JobTrainClassifyFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * The inflated layout is kept for the fragment's lifetime, so a rebuilt view reuses the same
     * WebView and the page already loaded in it.
     */
    private View mView;

    /**
     * Whether scrolling may toggle pull-to-refresh; the page turns it off with disableRefresh and
     * back on with reLoadRefresh, and while it is false the scroll listener leaves the swipe
     * layout untouched.
     */
    private boolean refreshFlag=true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout; later calls return the cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_job_train_classify, container, false);
        } else {
            // A view can have only one parent, so the cached view is detached from the container
            // it was last added to; adding it again while attached would throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both title-bar icons finish the hosting activity rather than just this fragment; the
        // null check covers a fragment that is no longer attached.
        ImageView imgBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView imgCancel = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });


        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the current page; the spinner is stopped later by
        // CustomerWebChromeClient when progress reaches 100, not here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // initWebView runs last because it needs the bound views and starts loading the page at
        // once.
        initWebView();
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // The WebView's resources are released before the superclass teardown; the null check
        // covers bindings that were already cleared.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The indeterminate drawable loops on its own; onPageStarted shows the image and
        // onPageFinished hides it.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is on only at the top of the page: scrollY 0 enables it and scrollY 120
        // disables it, so swiping down inside a scrolled page scrolls instead of refreshing.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if(!refreshFlag){
                    return;
                }
                if (swipeRefresh != null) {
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        String userAgent = x5WebView.getSettings().getUserAgentString();
        String userAgentTag = AppConstants.User_Agent;
        // The app tag is appended to the engine's default user agent, so requests carry both.
        x5WebView.getSettings().setUserAgentString(userAgent + userAgentTag);
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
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
        // Network images stay blocked until loading reaches 100 percent, when
        // CustomerWebChromeClient lifts the block.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access is on, but pages loaded from file URLs may not read other files or other
        // origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        //注入js
        x5WebView.addJavascriptInterface(new ClassifyWebApp(), "Phone");
        // Loading starts only after the Phone bridge is registered, so the first page can call it
        // right away.
        x5WebView.loadUrl(AppConstants.Job_TRAIN_CLASSIFY_URL);
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.startsWith("http://") || url.startsWith("https://")
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares only the host, ignoring letter case, with the host of the start address; scheme,
     * port and path are not checked, and a URL with no host gives false.
     */
    private boolean isHomeOrigin(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.Job_TRAIN_CLASSIFY_URL).getHost());
    }

    /**
     * True only for null or empty URLs, which shouldOverrideUrlLoading passes to the default
     * WebViewClient handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for the phone-call permission through RxPermissions and, once it is granted, starts an
     * ACTION_VIEW intent for the tel: URI; denial and errors do nothing.
     */
    private void getPermission(Uri telUrl){
        RxPermissions rxPermissions = new RxPermissions(this);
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
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build());
    }

    /**
     * Drives the loading animation and decides what happens to every navigation that starts in
     * this WebView.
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        /**
         * Empty URLs get default handling; otherwise an http(s) URL opens in CustomWebActivity, a
         * tel: URL goes through getPermission, and true is returned in each case, so this WebView
         * never follows the link itself and any other scheme gets no action.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            if(webResourceRequest.getUrl().toString().startsWith("tel:")){
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        /**
         * The same routing as the request-based overload, for the String form of the callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
            if (isValidUrl(s)) {
                CustomWebActivity.startActivity(mContext, s);
            }
            if(s.startsWith("tel:")){
                getPermission(Uri.parse(s));
            }
            return true;
        }
    }

    /**
     * At 100 percent, images blocked in initWebView are allowed again and a running
     * pull-to-refresh spinner is stopped.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        }
    }

    /**
     * Methods exposed to page JavaScript under the name Phone. Replies are JSON of a WebHostBean
     * whose type field names the request, so the page can tell answers apart on its single
     * ZgjyAppSdk.zgjyAppCallback entry point; WebView and layout work is posted to the
     * WeakHandlerTool handler rather than done inside the bridge call.
     */
    private class ClassifyWebApp {
        @JavascriptInterface
        public void toLearn() {

        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            // The intent is sent only when DoubleClickUtil.isFastClick() returns true; if no app
            // can handle it, the exception is caught and only logged.
            if(DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean  = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> hostBean = new WebHostBean<>();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");
            // The JSON is built here, and the posted runnable only injects it into the page.
            String result=new Gson().toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+result+"')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(),true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    org.simple.eventbus.EventBus.getDefault().post(new AppLoginEvent(),"Login");
                    org.simple.eventbus.EventBus.getDefault().post(new ImLoginEvent(),"ImLogin");
                }
            });

        }

        @JavascriptInterface
        public void toUserInfo(){
            // Opens the login screen only when no user is logged in; for a logged-in user the call
            // does nothing.
            if(DoubleClickUtil.isFastClick()) {
                if (User.getInstance().isLogin() == false) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount(){
            // Starts LoginActivity unless the app manager reports one is already alive, so a
            // second login screen is not stacked on top.
            if(DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                } else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void toElective(){

        }

        @JavascriptInterface
        public void needToken() {
            String result;
            if(User.getInstance().isLogin()){
                WebTokenBean  webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(webTokenBean);
                hostBean.setType("needToken");
                result=new Gson().toJson(hostBean);
            }else{
                WebTokenBean  webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(webTokenBean);
                hostBean.setType("needToken");
                result=new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+result+"')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void needUserData() {
            String result;
            if(User.getInstance().isLogin()){
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                result=new Gson().toJson(hostBean);
            }else{
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                result=new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON sits inside a single-quoted
                        // JavaScript literal: otherwise a JSON escape such as \" would be read by
                        // the literal as a bare quote and break the JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+result.replace("\\", "\\\\")+"')");
                    }
                }
            });

        }

        @JavascriptInterface//获取本地位置信息
        public void needLocationInfo() {
            String result;
            if(User.getInstance().getLocationBean()!=null){
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                result=new Gson().toJson(hostBean);
            }else{
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(myLocationBean);
                hostBean.setType("needLocationInfo");
                result=new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+result+"')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void needAuthCode() {
            String result;
            if(User.getInstance().isLogin()){
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                result=new Gson().toJson(hostBean);
            }else{
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                result=new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+result+"')");
                    }
                }
            });


        }

        @JavascriptInterface
        public void selectUnion() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String appID,String path) {
            if(DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext,appID,path);
            }
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if(DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isHomeOrigin(url)) { //其它站点的地址在新的WebView中打开
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        @JavascriptInterface
        public void toSelectCity(){
            if(DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void disableRefresh(){
            refreshFlag=false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        @JavascriptInterface
        public void reLoadRefresh(){
            refreshFlag=true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

    }

    /**
     * Runs for every event posted with tag Login, including the one cleanCache sends, and reloads
     * the page.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        //执行刷新
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Other code can force a reload by posting a RefreshClassifyEvent with tag RefreshClassify.
     */
    @Subscriber(tag = "RefreshClassify")
    private void updateWithTag(RefreshClassifyEvent event) {
        //执行刷新
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
