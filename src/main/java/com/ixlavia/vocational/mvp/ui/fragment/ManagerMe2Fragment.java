/*
 * A profile-style page hosted in an X5 WebView, bridged to native navigation, session data and
 * device info. initData wires the title-bar buttons and pull-to-refresh, then initWebView
 * configures the WebView, installs the page-load and chrome clients, exposes MeWebApp to the page
 * under the name "Phone" and loads AppConstants.MANAGER_ME_URL2. Scroll callbacks swap between two
 * title bars and enable the refresh gesture only near the top, gated by refreshFlag, which the
 * page itself can toggle. Bridge methods that touch the WebView or layout post that work through
 * WeakHandlerTool's handler, and replies reach the page as WebHostBean JSON passed to a JavaScript
 * callback through loadUrl. EventBus subscribers reload the page after login, refresh and
 * identity-status events.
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
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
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
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.IdAuthEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshMeEvent;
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
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Fragment whose content is almost entirely web-driven; the native side supplies chrome,
 * navigation targets and data on request from the page.
 */
public class ManagerMe2Fragment extends BaseFragment {
    /**
     * First title bar set, shown while the page is scrolled to the very top (scrollY == 0).
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    /**
     * Second title bar set, shown instead of the first whenever scrollY is not zero; its buttons
     * mirror the first set's behaviour.
     */
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Gate for the scroll listener: while false, scrolling never re-enables pull-to-refresh.
     * Starts true, set false by the page's disableRefresh and back to true by reLoadRefresh.
     */
    private boolean refreshFlag=true;

    /**
     * Root view kept across initView calls so the inflated layout and its loaded WebView are
     * reused instead of rebuilt.
     */
    private View mView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root is detached from its old container
        // first; returning it still attached would make the framework throw when adding it again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_manager_me, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only starts the reload; the spinning indicator is cleared later by
                // CustomerWebChromeClient when progress reaches 100.
                if(x5WebView!=null)x5WebView.reload();
            }
        });

        // All four back/close buttons, across both title bars, finish the host activity; the null
        // check covers clicks arriving after the fragment has left its activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });

        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });
        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getLifecycleActivity()!=null){
                    getLifecycleActivity().finish();
                }
            }
        });
        // Proceeds only when DoubleClickUtil.isFastClick returns true; guests are sent to
        // LoginActivity and the message page opens only for a logged-in user.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DoubleClickUtil.isFastClick()){
                    if(!User.getInstance().isLogin()){
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });
        // Settings opens without any login check, unlike the message button.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DoubleClickUtil.isFastClick()){
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DoubleClickUtil.isFastClick()){
                    if(!User.getInstance().isLogin()){
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });
        ivSettingWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DoubleClickUtil.isFastClick()){
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });


        // Runs last so every bound view used by the WebView listeners already exists.
        initWebView();

    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons, for the light background behind the top title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean useEventBus() {
        // Returning true registers this fragment with EventBus so the tagged @Subscriber methods
        // below receive events.
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown so it is released while the
        // fragment's references are still valid.
        if(x5WebView!=null) x5WebView.destroy();
        super.onDestroy();
    }

    private void initWebView(){
        // Indeterminate animated loading image; CustomerWebClient shows it when a page starts and
        // hides it when the page finishes.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Enables the refresh gesture when the reported distance is zero or less and disables it
        // otherwise, e.g. 0 enables and 120 disables. The whole check is skipped while refreshFlag
        // is false, so a disableRefresh from the page is not undone by scrolling.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int leftDistance) {
                if(refreshFlag&&swipeRefresh!=null){
                    if(leftDistance<=0){
                        swipeRefresh.setEnabled(true);
                    }else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });

        // Exact-zero test: scrollY 0 shows titleBar and hides titleBarWrite; any other value, such
        // as 1, swaps them.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if(scrollY==0){
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                }else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });
        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        //如果不设置WebViewClient，请求会跳转到系统浏览器
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // Keeps the WebView's default user agent and appends AppConstants.User_Agent to its end.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent+AppConstants.User_Agent);
        // Consuming every long press (returning true) suppresses the WebView's default long-press
        // handling.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // JavaScript is required for the page to call the "Phone" bridge and to receive the
        // javascript: callbacks; DOM storage lets the page keep local data.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Images stay blocked until progress hits 100, so the page text and scripts load first.
        x5WebView.getSettings().setBlockNetworkImage(true);//加载完成后在onProgressChanged里恢复
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The page reaches every @JavascriptInterface method of MeWebApp as window.Phone.<method>.
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        // Initial load; later navigation inside this WebView happens only through reload and
        // goNativeWeb.
        x5WebView.loadUrl(AppConstants.MANAGER_ME_URL2);
    }

    /**
     * Keeps link clicks from navigating this WebView: web links open in a separate
     * CustomWebActivity and tel: links dial after a permission check.
     */
    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Shown on every page start, including reloads from pull-to-refresh and events.
            if(ivLoading!=null)ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if(ivLoading!=null)ivLoading.setVisibility(View.GONE);
        }

        /**
         * 重写父类方法，处理拨打电话
         * @param webView
         * @param request
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // 先过滤掉不需要处理的url
            if (shouldInterceptUrl(request.getUrl().toString())) {
                // Only a null or empty URL falls through to default WebView handling.
                return super.shouldOverrideUrlLoading(webView, request);
            }else {
                // http and https links open in a new CustomWebActivity so this page stays where it
                // is; other schemes are not opened here.
                if(isValidUrl(request.getUrl().toString())){//校验URL链接
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
            }
            // tel: links go through the call permission request before dialling.
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            // Returning true means the WebView never navigates itself for a non-empty URL.
            // Example: an https link opens a new activity and returns true; "tel:123" requests
            // permission and returns true; a mailto: link does nothing and returns true.
            return true;
        }

        /**
         * String-URL overload with the same rules as the request-based one, used where the request
         * overload is not called.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 先过滤掉不需要处理的url
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }else {
                if(isValidUrl(url)){//校验URL链接
                    CustomWebActivity.startActivity(mContext, url);
                }
            }

            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }

    }
    /**
     * Tracks load progress only to finish the work that waits for a complete page.
     */
    private class CustomerWebChromeClient extends WebChromeClient{

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At 100 the image block set in initWebView is lifted and a running pull-to-refresh
            // spinner is stopped; intermediate progress values do nothing.
            if(i==100){
                if(x5WebView!=null) x5WebView.getSettings().setBlockNetworkImage(false);
                if(swipeRefresh!=null&&swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }

        }
    }

    private boolean isValidUrl(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        return url.startsWith("http://")||url.startsWith("https://");

    }
    /**
     * True only for null or empty input; every non-empty URL is handled by this fragment's own
     * rules.
     */
    private boolean shouldInterceptUrl(String url){
        if(TextUtils.isEmpty(url))return true;
        return false;
    }

    /**
     * Uses PermissionUtil.callPhone with an RxPermissions instance bound to this fragment; the
     * dial intent runs only on success.
     */
    private void getPermission(Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//请求权限成功
                // ACTION_VIEW with the tel: Uri hands the number to whichever app handles that
                // scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW,telUrl);
                startActivity(intent);
            }

            // On denial, or denial with "never ask again", nothing happens and no call is started.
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
     * 登录事件
     * @param event
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // The reload is posted through WeakHandlerTool's handler instead of running in the event
        // callback; the WebView null check covers a fragment whose view is gone.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if(x5WebView!=null) x5WebView.reload();
            }
        });
    }

    /**
     * 刷新Me界面
     * @param event
     */
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent event) {
        // Same posted reload as the login event, triggered by a "RefreshMe" event.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if(x5WebView!=null) x5WebView.reload();
            }
        });
    }

    /**
     * 身份审核状态变更
     * @param event
     */
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent event) {
        // Identity-status changes reload the page only while a user is logged in; guests see no
        // reload.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                // Login state is read when the posted runnable runs, not when the event arrives.
                if(User.getInstance().isLogin())
                    if(x5WebView!=null) x5WebView.reload();
            }
        });
    }


    /**
     * 提供给页面调用的接口
     */
    private class MeWebApp {
        //跳转到登录页
        @JavascriptInterface
        public void Discount() {
            // Opens login unless a LoginActivity is already alive, so repeated calls from the page
            // do not stack login screens.
            if(DoubleClickUtil.isFastClick()){
                if(AppManager.getAppManager().activityClassIsLive(LoginActivity.class))return;
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        //跳转到设置
        @JavascriptInterface
        public void goSetting() {
            // Same target as the native settings buttons, requested from the page.
            if(DoubleClickUtil.isFastClick()){
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        //将token传递给Web
        @JavascriptInterface
        public void needToken() {
            // Replies with a WebHostBean of type "needToken"; a logged-in user's WebTokenBean
            // carries User.getAuthCode(), while a guest gets an empty WebTokenBean rather than no
            // reply.
            String token="";
            if(User.getInstance().isLogin()){
                WebTokenBean mWebTokenBean = new WebTokenBean();
                mWebTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<WebTokenBean>();
                webHostBean.setResult(mWebTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            }else {
                WebTokenBean mWebTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<WebTokenBean>();
                webHostBean.setResult(mWebTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            }
            String finalToken = token;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The JSON is placed inside single quotes as the argument of
                    // ZgjyAppSdk.zgjyAppCallback in a javascript: URL, and is not escaped further.
                    if(x5WebView!=null) x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalToken +"')");
                }
            });

        }

        //将用户信息传递给Web
        @JavascriptInterface
        public void needUserData() {
            // Logged-in users send the stored UserBean; guests send a new empty UserBean, so the
            // page always receives a "needUserData" reply.
            String userData="";
            if(User.getInstance().isLogin()){
                WebHostBean<UserBean> webHostBean = new WebHostBean<UserBean>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);

            }else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<UserBean>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);
            }
            // Backslashes are doubled so the JavaScript string literal decodes back to Gson's
            // exact output: JSON containing \" becomes \\" in the URL, which JavaScript reads as
            // \" again.
            String finalUserData = userData.replace("\\", "\\\\");
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null) x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalUserData +"')");
                }
            });

        }

        //将定位信息传递给Web
        @JavascriptInterface
        public void needLocationInfo() {
            String location="";
            // Decided by whether a location is stored, not by login state; with none, an empty
            // MyLocationBean is sent.
            if(User.getInstance().getLocationBean()!=null){
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<MyLocationBean>();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);

            }else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<MyLocationBean>();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            }
            String finalLocation = location;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Delivered through the same callback as every other reply; the page tells
                    // replies apart by the type field.
                    if(x5WebView!=null) x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalLocation +"')");
                }
            });
        }

        //将authCode传递给Web
        @JavascriptInterface
        public void needAuthCode() {
            String authCode="";
            // Same auth code as needToken, but wrapped in WebAuthCodeBean with type
            // "needAuthCode".
            if(User.getInstance().isLogin()){
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<WebAuthCodeBean>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);

            }else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<WebAuthCodeBean>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            }
            String finalAuthCode = authCode;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null) x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalAuthCode +"')");
                }
            });
        }

        //未登录时跳转到登录页
        @JavascriptInterface
        public void toUserInfo() {
            // Only guests are sent to login; for a logged-in user this call does nothing.
            if(DoubleClickUtil.isFastClick()){
                if(!User.getInstance().isLogin()){
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        //重新加载页面
        @JavascriptInterface
        public void doRefresh() {
            // Reload posted to the handler, like pull-to-refresh but started by the page.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null) x5WebView.reload();
                }
            });
        }

        //清除X5缓存
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Clears all X5 WebView caches, then logs out before posting the events so
                    // subscribers see the logged-out state. The "Login" event also reaches this
                    // fragment's own subscriber and reloads this page.
                    QbSdk.clearAllWebViewCache(getContext(),true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }
        //禁用刷新
        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set immediately on the calling thread, while the view change is posted;
            // the scroll listener then stops re-enabling the gesture.
            refreshFlag=false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefresh!=null) swipeRefresh.setEnabled(false);
                }
            });
        }
        //启动二级Web容器加载Url
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // The URL goes to CustomWebActivity as given, with no isValidUrl check here.
            if(DoubleClickUtil.isFastClick()){
                CustomWebActivity.startActivity(mContext,url);
            }
        }
        //首页Web容器加载Url
        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Non-http(s) URLs are ignored. A host other than MANAGER_ME_URL2's opens in a new
            // CustomWebActivity; a matching host loads in this WebView, e.g. another path on the
            // same host replaces the current page.
            if(!isValidUrl(url))return;
            if(!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.MANAGER_ME_URL2).getHost())){
                CustomWebActivity.startActivity(mContext,url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null) x5WebView.loadUrl(url);
                }
            });
        }
        //选择城市
        @JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity, guarded by the same click check as the other navigation calls.
            if(DoubleClickUtil.isFastClick()){
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }
        //开启下拉刷新
        @JavascriptInterface
        public void reLoadRefresh() {
            // Reverses disableRefresh: the flag lets the scroll listener manage the gesture again,
            // and the posted call enables it right away.
            refreshFlag=true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefresh!=null) swipeRefresh.setEnabled(true);
                }
            });
        }
        @JavascriptInterface
        public void toLearn() {

        }
        @JavascriptInterface
        public void toElective() {

        }
        //将设备唯一编号传给Web
        @JavascriptInterface
        public void needUuid() {
            // The device identifier sent is the Android ID from DeviceUtils, wrapped as a
            // "needUuid" WebHostBean; no login check applies.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<UuidBean>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String uuid = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null) x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ uuid +"')");
                }
            });
        }

        //跳转到微课页
        @JavascriptInterface
        public void goMicroTab(int page,String mpId) {
            // Only pages 0, 1 and 2 post a MicroTabEvent under the "MicroTab" tag; any other value
            // is ignored.
            if(page==0){
                EventBus.getDefault().post(new MicroTabEvent(page), "MicroTab");
            }else if(page==1){
                // For page 1, a non-empty mpId is cached on disk under "ProductId" and set on the
                // event; with an empty mpId, e.g. (1, ""), the event is posted without a product
                // id and nothing is cached.
                MicroTabEvent event = new MicroTabEvent(page);
                if(!TextUtils.isEmpty(mpId)){
                    CacheDiskUtils.getInstance().put("ProductId", mpId);
                    event.setProductId(mpId);
                }
                EventBus.getDefault().post(event, "MicroTab");

            }else if(page==2){
                EventBus.getDefault().post(new MicroTabEvent(page), "MicroTab");
            }
        }

        //直接跳转指定小程序
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            // Passes appId and path unchanged to AppletsUtil.callApplets.
            if(DoubleClickUtil.isFastClick()){
                AppletsUtil.callApplets(mContext,appId,path);
            }
        }

        //跳转腾讯课堂
        @JavascriptInterface
        public void openTencentedu(String url) {
            // Opens the URL with ACTION_VIEW; ActivityNotFoundException is caught and printed, so
            // a device with no handler for the URL does not crash.
            if(DoubleClickUtil.isFastClick()){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
