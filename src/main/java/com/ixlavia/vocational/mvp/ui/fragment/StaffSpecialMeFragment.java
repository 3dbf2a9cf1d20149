/*
 * Shows the personal tab of the staff special section as a page in an X5 WebView, and connects
 * that page to native screens. initData wires the two title bars and pull-to-refresh, then calls
 * initWebView, which configures the WebView, registers MeWebApp under the JavaScript name "Phone"
 * and loads STAFF_SPECIAL_ME_URL. The page calls the bridge methods either to launch activities or
 * to ask for data. Data is sent back by serializing a WebHostBean with Gson and loading it as
 * javascript:ZgjyAppSdk.zgjyAppCallback. Scroll callbacks switch between the two title bars and
 * gate pull-to-refresh through refreshFlag, which the page itself can turn off and on. EventBus
 * events tagged Login, RefreshMe and IdAuth reload the page.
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

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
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
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 精品微专碟-个人TAB
 */
public class StaffSpecialMeFragment extends BaseFragment {

    /**
     * The WebView that hosts the tab page. Listeners, clients and posted runnables check it for
     * null before each use.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Title bar shown only while the page sits exactly at scroll offset 0. titleBarWrite replaces
     * it at any other offset, and each bar has its own back, close, message and setting icons with
     * the same actions.
     */
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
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
    /**
     * A pull reloads the WebView. Its enabled state is driven by the scroll listener and by
     * refreshFlag, and the spinner is stopped in CustomerWebChromeClient once progress reaches
     * 100.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The root view, cached so that later initView calls return the same inflated hierarchy
     * instead of inflating a new one.
     */
    private View mView;
    /**
     * When false, the scroll listener stops toggling swipeRefresh, so the page keeps control of
     * it. disableRefresh sets it from the JavaScript bridge and reLoadRefresh clears it again.
     */
    private boolean refreshFlag = true;//是否允许刷新

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * When the view already exists it is detached from its old parent before being returned,
     * because a View with a parent cannot be added to another container; skipping this would throw
     * when the fragment's view is re-attached.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the caller attaches the returned view to the container
        // itself.
        mView = inflater.inflate(R.layout.fragment_excellent_me, container, false);
        return mView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * All click and refresh listeners are wired before initWebView runs, so the page load starts
     * only after the surrounding UI is ready.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Reload reuses the current URL. The refreshing spinner is not cleared here but in
        // onProgressChanged when progress hits 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
        // The back and close icons on both title bars all finish the host activity.
        // getLifecycleActivity can be null when the fragment is detached, hence each check.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getLifecycleActivity()) {
                    getLifecycleActivity().finish();
                }
            }
        });
        // Acts only when DoubleClickUtil.isFastClick() returns true. A logged-in user gets the
        // message page in a new CustomWebActivity, and anyone else is sent to LoginActivity.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    if (User.getInstance().isLogin()) {
                        CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                    } else {
                        ArmsUtils.startActivity(LoginActivity.class);
                    }
                }
            }
        });
        // Settings open without a login check, unlike the message icon.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        // Same behaviour as ivMsg, for the title bar shown while the page is scrolled.
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    if (User.getInstance().isLogin()) {
                        CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                    } else {
                        ArmsUtils.startActivity(LoginActivity.class);
                    }
                }
            }
        });
        // Same behaviour as ivSetting, for the scrolled title bar.
        ivSettingWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        initWebView();
    }

    /**
     * Dark status bar text and icons, to suit the light title bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * The WebView is destroyed before super.onDestroy so its native resources are released while
     * the fragment still holds the reference.
     */
    @Override
    public void onDestroy() {
        if (null != x5WebView) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // An indeterminate wave animation is used as the loading indicator. CustomerWebClient
        // shows it in onPageStarted and hides it in onPageFinished.
        WaveDrawable indeterminateDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        indeterminateDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(indeterminateDrawable);
        // Pull-to-refresh is enabled only at the top of the page, so an upward swipe inside the
        // content scrolls it instead of refreshing. For example, scrollY 0 enables the layout and
        // scrollY 120 disables it. While refreshFlag is false the state left by disableRefresh is
        // kept.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (refreshFlag && null != swipeRefresh) {
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        // Only an offset of exactly 0 shows titleBar. Any other value, such as 1, switches to
        // titleBarWrite.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                if (y == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });
        final CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // AppConstants.User_Agent is appended to the default user agent, so the page's server can
        // still see the browser string plus the app's marker.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // Returning true consumes every long press, so the WebView's default long-press handling,
        // such as text selection, never runs.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置默认缓存模式
        x5WebView.getSettings().setJavaScriptEnabled(true);//是否允许执行js
        x5WebView.getSettings().setDomStorageEnabled(true);//开启本地dom存储
        x5WebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        x5WebView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Network images are held back during the first load so text renders first.
        // onProgressChanged lifts the block at progress 100.
        x5WebView.getSettings().setBlockNetworkImage(true);//不加载图片
        // File URLs may not read other file URLs or any other origin, even though file access
        // itself is allowed above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //与js交互
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        //加载url
        x5WebView.loadUrl(AppConstants.STAFF_SPECIAL_ME_URL);
    }

    /**
     * 加载网页的client
     */
    private class CustomerWebClient extends WebViewClient {
        /**
         * Runs for the first load, for every reload and for each same-WebView navigation, so the
         * indicator reappears each time.
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            //显示加载效果
            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hides the indicator again. ivLoading is null-checked because the callback can arrive
         * after the view is gone.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            //隐藏加载效果
            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                //是否是url链接
                if (isValidUrl(request.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }
                return true;
            }
        }

        /**
         * The string overload follows the same rules as the request overload. The tel: case parses
         * the URL with Uri.parse because no Uri object is supplied here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                //是否是url链接
                if (isValidUrl(url)) {
                    CustomWebActivity.startActivity(mContext, url);
                }
                if (url.startsWith("tel:")) {
                    getPermission(Uri.parse(url));
                }
                return true;
            }
        }
    }

    /**
     * 加载网页进度的client
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        /**
         * Only exactly 100 counts as loaded. It then re-enables network images blocked in
         * initWebView and stops a pull-to-refresh spinner that is still running.
         */
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (null != x5WebView) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (null != swipeRefresh && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * 判断是否是url
     */
    private boolean isValidUrl(String url) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * 判断url是否与本页同源
     */
    private boolean isSameOriginUrl(String url) {
        if (!isValidUrl(url)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(AppConstants.STAFF_SPECIAL_ME_URL);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    /**
     * 是否截取url
     */
    private boolean shouldInterceptUrl(String url) {
        // True only for null or empty URLs, which are the only ones passed to the default
        // WebViewClient handling.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    //动态获取拨号权限
    private void getPermission(final Uri number) {
        // RxPermissions is bound to this fragment so the phone permission request runs in its
        // context. On success the tel: Uri is opened with ACTION_VIEW.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW,number);
                startActivity(intent);
            }

            // A denial, or a denial with "don't ask again", does nothing, and the empty
            // ResponseErrorListener below ignores errors from the request.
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
     * A login or logout reloads the page so it can ask the bridge again for token and user data.
     * cleanCache posts this same event, so logging out from the page also reloads it.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Reloads the page whenever a RefreshMe event is posted, posting the reload through the shared
     * weak handler.
     */
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent refreshMeEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Reloads only while the user is logged in. After a logout this event leaves the page as it
     * is.
     */
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent idAuthEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (User.getInstance().isLogin() && null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * 精品微专碟-个人TAB H5与原生交互的js
     */
    private class MeWebApp {
        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void toLearn() {

        }

        /**
         * The argument is parsed as a URI and opened with ACTION_VIEW. If no installed app can
         * handle it, the ActivityNotFoundException is caught so the call does nothing.
         */
        @JavascriptInterface
        public void openTencentedu(String roomIdAndroid) {//跳转腾讯课堂
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(roomIdAndroid));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        /**
         * Opens LoginActivity unless AppManager reports one is already alive, so repeated page
         * calls do not stack login screens.
         */
        @JavascriptInterface
        public void Discount() {//跳转登录页面
            if (DoubleClickUtil.isFastClick()) {
                if(AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * Opens SettingActivity, subject to DoubleClickUtil.isFastClick() returning true.
         */
        @JavascriptInterface
        public void goSetting() {//跳转到设置页面
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {//获取token
            String resultString = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean<WebTokenBean>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean<WebTokenBean>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            }
            final String finalToken = resultString;
            // WebView calls are handed to the weak handler instead of being made on the JavaScript
            // bridge thread that invoked this method.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalToken + "')");
                    }
                }
            });
        }

        /**
         * A logged-in user gets the stored UserBean and anyone else an empty one, both typed
         * "needUserData".
         */
        @JavascriptInterface
        public void needUserData() {//获取用户信息
            String resultString = "";
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean<UserBean>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean webHostBean = new WebHostBean<UserBean>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            }
            final String finalUserData = resultString;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        // Backslashes are doubled because the JavaScript string literal consumes
                        // one level of escaping. A value serialized as \" becomes \\" in the
                        // script, and JavaScript reads it back as \", so the callback still
                        // receives valid JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalUserData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Chooses by whether a location bean is stored, not by login state, so a logged-out user
         * still gets a stored location.
         */
        @JavascriptInterface
        public void needLocationInfo() {//获取定位信息
            String resultString = "";
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean<MyLocationBean>();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                WebHostBean webHostBean = new WebHostBean<MyLocationBean>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            }
            final String finalLocation = resultString;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalLocation + "')");
                    }
                }
            });
        }

        /**
         * Same pattern as needToken, but the auth code goes into WebAuthCodeBean's authCode field
         * and the type is "needAuthCode".
         */
        @JavascriptInterface
        public void needAuthCode() {//获取身份凭证
            String resultString = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean<WebAuthCodeBean>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean<WebAuthCodeBean>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                resultString = gson.toJson(webHostBean);
            }
            final String finalAuthCode = resultString;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalAuthCode + "')");
                    }
                }
            });
        }

        /**
         * Logged-in users are not navigated anywhere by this call.
         */
        @JavascriptInterface
        public void toUserInfo() {//未登录时跳转登录页面
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * Lets the page ask for a reload of the current URL, posted through the weak handler.
         */
        @JavascriptInterface
        public void doRefresh() {//刷新webview
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * Clears the X5 WebView cache, logs the user out, and only then posts the Login event. The
         * reload triggered by updateWithTag therefore starts from cleared cache and a logged-out
         * user.
         */
        @JavascriptInterface
        public void cleanCache() {//清理web缓存并退出登录
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                }
            });
        }

        /**
         * The flag is set at once on the bridge thread, so later scroll events no longer re-enable
         * refresh. Disabling the layout itself is posted to the weak handler.
         */
        @JavascriptInterface
        public void disableRefresh() {//禁用刷新加载
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefresh) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        /**
         * The URL is passed to CustomWebActivity as given, without the scheme or origin checks
         * used by goNativeWeb.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {//打开二级h5
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {//在当前webview加载url
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameOriginUrl(url)) {
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        /**
         * Type 0 posts a plain MicroTab event. Type 1 also stores a non-empty productId in the
         * disk cache under "ProductId" and on the event. Any other type posts nothing.
         */
        @JavascriptInterface
        public void goMicroTab(int type,String productId) {//跳转精品微专碟tab栏
            if (0 == type) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (1 == type) {
                MicroTabEvent event=new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)){
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            }
        }

        /**
         * Opens RegionActivity, subject to DoubleClickUtil.isFastClick() returning true.
         */
        @JavascriptInterface
        public void toSelectCity() {//跳转地区选择
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Restores refreshFlag and enables the layout even if the page is scrolled down. The next
         * scroll event then disables it again when scrollY is above 0.
         */
        @JavascriptInterface
        public void reLoadRefresh() {//恢复刷新
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefresh) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        /**
         * Sends the Android ID from DeviceUtils as "needUuid", whatever the login state.
         */
        @JavascriptInterface
        public void needUuid() {//获取手机的唯一标识
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean<UuidBean>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            Gson gson = new Gson();
            //转换为json格式
            String uuid = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        /**
         * Passes appId and url unchanged to AppletsUtil.callApplets, subject to the same
         * fast-click check as the other navigation calls.
         */
        @JavascriptInterface
        public void goApplets(String appId, String url) {//跳转小程序
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, url);
            }
        }
    }
}
