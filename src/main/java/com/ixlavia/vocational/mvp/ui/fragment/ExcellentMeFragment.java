/*
 * Hosts a web page inside a pull-to-refresh web view and exposes a JavaScript bridge named "Phone"
 * through which the page reads login, user, location, device and auth data and opens native
 * screens. initData wires the title-bar buttons and then calls initWebView, which configures the
 * view, attaches scroll listeners, clients and the bridge, and finally loads EXCELLENT_ME_URL.
 * Bridge replies are WebHostBean objects serialized to JSON, tagged with the request type, and
 * pushed back by loading a javascript: URL that calls ZgjyAppSdk.zgjyAppCallback. The web view,
 * swipeRefresh and refreshFlag are shared by the bridge, the scroll listener and the chrome
 * client, which together decide when pull-to-refresh is allowed and when its spinner stops. Event
 * bus subscribers reload the page after login, refresh or identity-auth events.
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
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ExcellentMeFragment extends BaseFragment {
    private View mView;

    /**
     * Title bar shown only while the page is scrolled exactly to the top; the scroll listener in
     * initWebView swaps it with titleBarWrite.
     */
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Second title bar, shown whenever the page is scrolled away from the top; its buttons repeat
     * the actions of the first bar.
     */
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;
    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the WaveDrawable animation, made visible by onPageStarted and hidden by
     * onPageFinished.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * When false, the scroll listener stops touching swipeRefresh, so the disabled state set by
     * disableRefresh is not undone by scrolling back to the top; reLoadRefresh sets it true again.
     * Starting at true lets pull-to-refresh follow the scroll position from the first load.
     */
    private boolean refreshFlag = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated view is cached and reused, so on a second call it must first be detached
        // from its old parent, since a view can have only one parent; the web view and its loaded
        // page survive this reuse.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_excellent_me, container, false);
        }
        return mView;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the page; the spinner is not stopped here but by
        // CustomerWebChromeClient once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        // All four back and close buttons on both title bars do the same thing: finish the host
        // activity, skipped when the fragment is no longer attached.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        // Acts only when DoubleClickUtil.isFastClick() returns true; a logged-out user is sent to
        // LoginActivity instead of the message page.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {//防快速点击
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });
        // Opens SettingActivity under the same fast-click guard, with no login check.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {//防快速点击
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });

        // Same behaviour as ivMsg, for the bar shown after scrolling.
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {//防快速点击
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                }
            }
        });
        ivSettingWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {//防快速点击
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        //webView配置
        initWebView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The animation is indeterminate, so it loops for as long as ivLoading is visible during a
        // page load.
        WaveDrawable mWaveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);
        // Allows pull-to-refresh only at the top of the page, since a swipe down mid-page should
        // scroll the web content instead; e.g. scrollY 0 enables it, scrollY 120 disables it, and
        // nothing changes while refreshFlag is false.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (refreshFlag) {//可以下拉刷新
                    if (swipeRefresh != null) {
                        if (scrollY <= 0) {
                            swipeRefresh.setEnabled(true);
                        } else {
                            swipeRefresh.setEnabled(false);
                        }
                    }
                }
            }
        });
        // Only a scrollY of exactly 0 counts as the top here, whereas the refresh listener also
        // accepts negative values.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0) {//显示webview最上层方块，同时显示抹平头部
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {//影藏头部，显示最大方块
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });
        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(chromeClient);
        // Appends the app's marker to the engine's default user agent rather than replacing it, so
        // the page can detect the app while keeping the standard identifier.
        String ua = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(ua + AppConstants.User_Agent);
        // Consuming every long press keeps the web view's default long-press handling from
        // running.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
        // 开启 DOM storage API 功能
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);    //设置可以访问文件
        x5WebView.getSettings().setUseWideViewPort(true);    //将图片调整到适合webview的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are held back so text loads first; onProgressChanged lifts the block when
        // progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access stays on, but pages loaded from file URLs cannot read other files or reach
        // other origins through scripts.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Registered before loadUrl so the page's scripts can call Phone.* from the start of the
        // first load.
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.EXCELLENT_ME_URL);
    }

    /**
     * Accepts only http and https URLs; empty or null gives false, and schemes such as tel: or
     * file: give false too.
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return (url.startsWith("http://") || url.startsWith("https://")) ? true : false;
    }

    /**
     * Compares hosts without regard to letter case; a URL with no host, or one that cannot be
     * parsed into a host, never matches.
     */
    private boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        String ownHost = Uri.parse(AppConstants.EXCELLENT_ME_URL).getHost();
        return host != null && host.equalsIgnoreCase(ownHost);
    }

    /**
     * True only for an empty or null URL, which is then left to the default web view handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Each annotated public method can be called from page script as Phone.methodName(...). These
     * calls do not arrive on the UI thread, so every step that touches views is posted to the
     * shared weak handler rather than run directly.
     */
    private class MeWebApp {

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {//防快速点击

                // Returns without opening anything when a LoginActivity is already live, so
                // repeated page calls do not stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void goSetting() {   // 跳转至设置
            if (DoubleClickUtil.isFastClick()) {//防快速点击
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {      //需要token
            // One-element array gives the Runnable a final holder for a value assigned inside the
            // if/else.
            final String[] token = new String[1];
            // The token field is filled from getAuthCode; when logged out the reply still arrives,
            // with an empty WebTokenBean, so the page always gets a needToken answer.
            if (User.getInstance().isLogin()) {
                WebTokenBean back = new WebTokenBean();
                back.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(back);
                webHostBean.setType("needToken");
                token[0] = new Gson().toJson(webHostBean);
            } else {  //未登录信息
                WebTokenBean back = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(back);
                webHostBean.setType("needToken");
                token[0] = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is placed inside a single-quoted JavaScript string and passed
                        // to the page's callback, which tells replies apart by the type field.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token[0] + "')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void needUserData() {  //需要用户信息
            final String[] userJson = new String[1];
            if (User.getInstance().isLogin()) {//已登录--给用户相关的字段
                WebHostBean<UserBean> webHostBean = new WebHostBean<>(); //设置请求结果
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userJson[0] = new Gson().toJson(webHostBean);
            } else {//设置空的用户信息
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>(); //设置请求结果
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userJson[0] = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so JSON escapes survive the JavaScript string
                        // literal: a value holding a\"b becomes a\\"b in the script, which the JS
                        // parser turns back into a\"b for the page's JSON parsing.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userJson[0].replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {  //获取位置信息
            final String[] locationJson = new String[1];
            // Sends the last location stored on User; when none is stored, an empty MyLocationBean
            // is sent so the page still receives a needLocationInfo reply.
            if (User.getInstance().getLocationBean() != null) { //有位置需求，经纬度只取上一次
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>(); //设置请求结果
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                locationJson[0] = new Gson().toJson(webHostBean);

            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>(); //设置请求结果
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                locationJson[0] = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationJson[0] + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            final String[] authCodeJson = new String[1];
            // Same reply shape as needToken, with the auth code in an authCode field and type
            // needAuthCode.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean back = new WebAuthCodeBean();
                back.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>(); //设置请求结果
                webHostBean.setResult(back);
                webHostBean.setType("needAuthCode");
                authCodeJson[0] = new Gson().toJson(webHostBean);
            } else {  //未登录信息
                WebAuthCodeBean back = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(back);
                webHostBean.setType("needAuthCode");
                authCodeJson[0] = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCodeJson[0] + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toUserInfo() {  //跳转至个人信息中心
            // Only a logged-out user is acted on, by opening LoginActivity; a logged-in user gets
            // no response from this call.
            if (DoubleClickUtil.isFastClick()) {//防快速点击
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
            }
        }

        @JavascriptInterface
        public void doRefresh() {//刷新当前页面
            // Reload is posted because web view methods must not be called from the bridge thread.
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
        public void cleanCache() { //清除缓存并退出登录
            // Clears the web view cache, logs out the couple service and the local User, then
            // posts the Login and ImLogin events; this fragment's own Login subscriber reacts by
            // reloading the page.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {  //禁用下拉刷新
            // The flag is set at once on the bridge thread so the scroll listener stops
            // re-enabling refresh, while the view change itself is posted.
            refreshFlag = false;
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
        public void goSecondWeb(final String url) { //跳转第二个webview

            if (DoubleClickUtil.isFastClick()) {//防快速点击
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {  //在当前webview中打开
            // Anything other than http or https is dropped silently.
            if (!isValidUrl(url)) {
                return;
            }
            // A URL on another host opens in CustomWebActivity; only URLs on EXCELLENT_ME_URL's
            // host load in this view. For example, the own URL with its host written in capitals
            // still loads in place.
            if (!isOwnHost(url)) { //其它站点的地址单开一个新的WebView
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
        public void toSelectCity() {  // 原生定位选择城市
            if (DoubleClickUtil.isFastClick()) {//防快速点击
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {  //启用下拉刷新
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUuid() {  //请求UUID
            // Sends the device's Android ID whatever the login state.
            UuidBean uuid = new UuidBean();
            uuid.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuid);
            webHostBean.setType("needUuid");
            final String myUuid = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + myUuid + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goMicroTab(int page, String productId) {
            // Page 0 posts a MicroTab event with no product; page 1 also carries a product id when
            // one is given; any other page value posts nothing.
            if (page == 0) {
                EventBus.getDefault().post(new MicroTabEvent(page), "MicroTab");
            } else if (page == 1) { //带商品id
                MicroTabEvent mEvent = new MicroTabEvent(page);
                if (!TextUtils.isEmpty(productId)) {
                    // The product id is also written to the disk cache under "ProductId", so it
                    // remains readable after the event is delivered.
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    mEvent.setProductId(productId);
                }
                EventBus.getDefault().post(mEvent, "MicroTab");
            }
        }

        @JavascriptInterface
        public void toLearn() {  //跳转学习 页没有实现

        }

        @JavascriptInterface
        public void toElective() {  //去选修页面

        }

        @JavascriptInterface
        public void goApplets(String appId, String path) {  //跳转小程序
            if (DoubleClickUtil.isFastClick()) {//防快速点击
                // Hands appId and path to AppletsUtil under the fast-click guard; neither value is
                // checked here.
                AppletsUtil.callApplets(mContext, appId, path);
            }

        }

        @JavascriptInterface
        public void openTencentedu(String url) {  //跳转腾讯课堂
            if (DoubleClickUtil.isFastClick()) {//防快速点击
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Opens the URL with whatever app handles ACTION_VIEW for it; when no app can, the
                // ActivityNotFoundException is caught and only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Shows the loading animation while a page loads and routes every non-empty navigation out of
     * this web view.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);//打开动画
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);//关闭动画
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //空地址交给默认处理
            String url = request.getUrl().toString();
            // Empty URLs fall through to default handling; every other URL returns true below, so
            // this web view never navigates by itself from a link.
            if (shouldInterceptUrl(url))
                return super.shouldOverrideUrlLoading(view, request);
            //其它地址的，则单开一个新的WebView
            else {
                // http and https links open in a new CustomWebActivity instead of this view.
                if (isValidUrl(request.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                // A tel: URL fails isValidUrl, so only the dialing path runs for it; other schemes
                // such as mailto: match neither branch and the click does nothing.
                if (request.getUrl().toString().startsWith("tel:")) { //android 调用系统app去打电话
                    getPermission(request.getUrl());
                }
            }
            return true;
        }

        /**
         * Older String overload with the same routing as the WebResourceRequest version, kept so
         * both callback forms behave alike.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //空地址交给默认处理
            if (shouldInterceptUrl(url))
                return super.shouldOverrideUrlLoading(view, url);
                //其它地址的，则单开一个新的WebView
            else {
                if (isValidUrl(url)) {
                    CustomWebActivity.startActivity(mContext, url);
                }
                if (url.startsWith("tel:")) { //android 调用系统app去打电话
                    getPermission(Uri.parse(url));
                }
            }
            return true;
        }
    }

    /**
     * Asks for the call-phone permission and opens the tel: URI only once it is granted; denial
     * and never-ask-again both leave the click without effect.
     */
    private void getPermission(final Uri data) {
        RxPermissions mRxPermissions = new RxPermissions(this);
        // Error handler whose listener is empty, so permission request errors are absorbed without
        // feedback to the user.
        RxErrorHandler mErrorHandler = RxErrorHandler
                .builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build();
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_VIEW with a tel: URI hands the number to the phone app.
                Intent intent = new Intent(Intent.ACTION_VIEW, data);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, mRxPermissions, mErrorHandler);

    }

    /**
     * Reacts only to full progress, which marks both the end of a normal load and the end of a
     * pull-to-refresh reload.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (x5WebView != null) {
                    // Lifts the image block set in initWebView, so deferred images load once the
                    // page itself is done.
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null) {
                    if (swipeRefresh.isRefreshing()) {
                        // Stops the pull-to-refresh spinner started by the swipe; the isRefreshing
                        // check leaves the state untouched on loads that were not started by a
                        // swipe.
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        }
    }

    /**
     * Reloads the page after a "Login" event so it picks up the new login state; cleanCache posts
     * this same tag after logging out.
     */
    @Subscriber(tag = "Login") //act传递值，响应登录成功
    private void updateWithTag(AppLoginEvent mEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) { //不等于空->刷新页面
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Reloads the page on a "RefreshMe" event; the reload is posted, so it runs on the handler's
     * queue and not on the poster's thread.
     */
    @Subscriber(tag = "RefreshMe") //act传递值，响应刷新
    private void updateWithTag(RefreshMeEvent mEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) { //不等于空->刷新页面
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * After an "IdAuth" event the page is reloaded only while a user is logged in; a logged-out
     * user keeps the current page.
     */
    @Subscriber(tag = "IdAuth") //act传递值，响应实名认证
    private void updateWithTag(IdAuthEvent mEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                //已登录时刷新当前页面
                if (User.getInstance().isLogin()) {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }

            }
        });
    }
}
