/*
 * Hosts the "me" web page in a WebView and connects it to native app features through a JavaScript
 * bridge. initData sets up pull-to-refresh and the title-bar buttons, then initWebView configures
 * the WebView, registers MeWebApp under the name "Phone" and loads AppConstants.MANAGER_ME_URL.
 * Page calls into MeWebApp do things such as answer through ZgjyAppSdk.zgjyAppCallback with a JSON
 * reply, open native screens or change the refresh state. WebView work is posted through the
 * shared weak handler and is skipped once x5WebView is null. The refreshFlag field is shared
 * between the bridge and the scroll listener, and event-bus subscribers reload the page on login,
 * refresh and identity-auth events.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ManagerMeFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    /**
     * Title bar shown while the page is scrolled to the very top. The scroll listener in
     * initWebView swaps it with titleBarWrite, and initData wires the back, close, message and
     * settings buttons on both bars the same way.
     */
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Alternate title bar, shown whenever the WebView's scroll offset is not zero. The scroll
     * listener hides one bar each time it shows the other.
     */
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;
    /**
     * Controls whether scrolling may re-enable pull-to-refresh. The page clears it through
     * disableRefresh and sets it again through reLoadRefresh. While it is false, the scroll
     * listener leaves swipeRefresh alone even at the top of the page. It starts true so a fresh
     * page can be pulled.
     */
    private boolean refreshFlag = true;

    /**
     * Bridge object exposed to page JavaScript as "Phone". Each method that replies serializes a
     * WebHostBean with Gson and sets its type to the name of the request, so the page can match
     * the reply. The JSON is passed as a single-quoted string literal to
     * ZgjyAppSdk.zgjyAppCallback through a javascript: URL.
     */
    private class MeWebApp {

        @JavascriptInterface
        public void needToken() {
            // For a logged-in user the token is filled from getAuthCode, not from a separate
            // token. Otherwise the reply carries an empty WebTokenBean, so the page still gets a
            // "needToken" answer.
            final String text;
            if (User.getInstance().isLogin()) {
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                text = new Gson().toJson(webHostBean);
            } else {
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                WebTokenBean webTokenBean = new WebTokenBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                text = new Gson().toJson(webHostBean);
            }
            // The bridge call does not touch the WebView directly. The reply is posted through the
            // shared handler, and the null check skips it if the view has been released before the
            // runnable runs.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + text + "')");
                    }
                }
            });
        }

        /**
         * Only http or https URLs are accepted; anything else is dropped. A URL whose host differs
         * from the host of MANAGER_ME_URL opens in CustomWebActivity. A same-host URL replaces the
         * current page inside this WebView, so navigation within that site stays in this fragment.
         */
        @JavascriptInterface
        public void goNativeWeb(final String text) {
            if (!isValidUrl(text)) {
                return;
            }
            if (!TextUtils.equals(Uri.parse(text).getHost(), Uri.parse(AppConstants.MANAGER_ME_URL).getHost())) {
                CustomWebActivity.startActivity(mContext, text);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl(text);
                    }
                }
            });
        }

        /**
         * Re-allows pull-to-refresh. It sets refreshFlag so later scroll events may toggle
         * swipeRefresh, then enables swipeRefresh at once through the handler. If the page is
         * scrolled down at that moment, the next scroll event disables it again.
         */
        @JavascriptInterface
        public void reLoadRefresh() {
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

        /**
         * Only index 0 and index 1 post a MicroTabEvent under the "MicroTab" tag; any other index
         * does nothing. For index 1, a non-empty productId is stored in the disk cache under
         * "ProductId" and also attached to the event. An empty or null productId leaves the cache
         * unchanged and the event without a product.
         */
        @JavascriptInterface
        public void goMicroTab(int index, String productId) {
            if (index == 0) {
                MicroTabEvent microTabEvent = new MicroTabEvent(index);
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            } else if (index == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(index);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }
        }

        /**
         * Opens the given text in CustomWebActivity as it is. Like the other navigation calls in
         * this bridge, it proceeds only when DoubleClickUtil.isFastClick() returns true.
         */
        @JavascriptInterface
        public void goSecondWeb(final String text) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, text);
            }
        }

        /**
         * Passes type and id to AppletsUtil.callApplets unchanged, under the same isFastClick
         * gate.
         */
        @JavascriptInterface
        public void goApplets(String type, String id) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, type, id);
            }
        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Reloads the current page rather than MANAGER_ME_URL, so a page reached through
         * goNativeWeb is reloaded in place.
         */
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
        public void toLearn() {

        }

        /**
         * Replies under type "needUuid" with the device's Android ID from DeviceUtils. The login
         * state is not checked.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            final String text = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + text + "')");
                    }
                }
            });
        }

        /**
         * Opens the same SettingActivity as the ivSetting buttons, under the isFastClick gate.
         */
        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        /**
         * Replies with the location kept on User if there is one; otherwise it sends an empty
         * MyLocationBean. Both branches set a non-null result for "needLocationInfo".
         */
        @JavascriptInterface
        public void needLocationInfo() {
            final String text;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                text = new Gson().toJson(webHostBean);
            } else {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                MyLocationBean myLocationBean = new MyLocationBean();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                text = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + text + "')");
                    }
                }
            });
        }

        /**
         * Works like needToken with a different bean and type. The auth code goes into a
         * WebAuthCodeBean under "needAuthCode", and a logged-out user gets an empty bean.
         */
        @JavascriptInterface
        public void needAuthCode() {
            final String text;
            if (User.getInstance().isLogin()) {
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                text = new Gson().toJson(webHostBean);
            } else {
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                text = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + text + "')");
                    }
                }
            });
        }

        /**
         * Opens the URL with an ACTION_VIEW intent, so any installed app that matches can handle
         * it. If no activity matches, the ActivityNotFoundException is caught and only printed,
         * and the page gets no reply.
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Counterpart of reLoadRefresh. It clears refreshFlag so the scroll listener stops
         * re-enabling pull-to-refresh, then disables swipeRefresh through the handler.
         */
        @JavascriptInterface
        public void disableRefresh() {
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

        /**
         * Replies with the stored UserBean when the user is logged in, and with an empty UserBean
         * otherwise.
         */
        @JavascriptInterface
        public void needUserData() {
            final String text;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                text = new Gson().toJson(webHostBean);
            } else {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                UserBean userBean = new UserBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                text = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON is placed inside a JavaScript
                        // string literal. For example, Gson writes a quote inside a field value as
                        // \". After doubling it reads \\" in the script, which the JavaScript
                        // parser turns back into \", so the callback receives valid JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + text.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Sends a logged-out user to LoginActivity; for a logged-in user the call does nothing.
         */
        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }

            }
        }

        /**
         * Opens LoginActivity whatever the login state. It returns early if AppManager reports a
         * LoginActivity is already alive, so repeated calls do not stack login screens.
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * Logs the user out from the page. Inside the runnable, the WebView caches are cleared
         * first. Then CoupleInfoService, looked up through ARouter, and User are logged out. Only
         * after that are the "Login" and "ImLogin" events posted, so subscribers see the
         * logged-out state. This fragment's own "Login" subscriber then reloads the page.
         */
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(),"ImLogin");
                }
            });
        }
    }

    /**
     * Treats progress 100 as the end of a load. It lifts the network-image block set in
     * initWebView, and it stops the spinner started by a pull-to-refresh.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (progress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * Routes navigation away from this WebView. shouldInterceptUrl is true only for an empty URL,
     * and only then is the default handling used. Every non-empty URL returns true, so this
     * WebView does not load it itself.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // http and https URLs open in CustomWebActivity, and tel: URLs go through the
            // call-phone permission request. Any other scheme is consumed with no action. For
            // example, "tel:123" fails isValidUrl and matches the second test, so only
            // getPermission runs.
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else {
                if (isValidUrl(s)) {
                    CustomWebActivity.startActivity(mContext, s);
                }
                if (s.startsWith("tel:")) {
                    getPermission(Uri.parse(s));
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, final WebResourceRequest webResourceRequest) {
            // Applies the same routing as the String overload, reading the URL from the request.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else {
                if (isValidUrl(webResourceRequest.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
                }
                if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                    getPermission(webResourceRequest.getUrl());
                }
                return true;
            }
        }

        /**
         * Hides the wave loading indicator that onPageStarted shows. The null check covers
         * callbacks that arrive after the views are released.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 判断URL是否以http/https开头
     */
    private boolean isValidUrl(String url) {
        // Empty or null input is rejected before the prefix test. The match is case-sensitive and
        // uses lowercase prefixes only, so an upper-case scheme, or a scheme such as ftp, returns
        // false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://") ? true : false;
    }

    /**
     * 拦截url
     */
    private boolean shouldInterceptUrl(String url) {
        // Returns true only for a null or empty URL. The WebView client treats true as "use the
        // default handling" and hands every other URL to native code.
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests the call-phone permission through PermissionUtil, with RxPermissions bound to this
     * fragment. Only on success is an ACTION_VIEW intent for the tel: URI started. A denial, a
     * never-ask-again denial and a request error all end with no action, because those callbacks
     * and the error listener are empty.
     */
    private void getPermission(final Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, telUrl);
                ManagerMeFragment.this.startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());
    }

    /**
     * Reloads the page after a "Login" event so its content follows the new login state.
     * cleanCache posts this same tag, so logging out from the page also reloads it.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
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
     * Reloads the page when a "RefreshMe" event is posted elsewhere in the app.
     */
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent refreshMeEvent) {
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
     * Unlike the other two subscribers, this one reloads only if the user is logged in. The check
     * is made when the runnable runs, not when the event was posted.
     */
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent idAuthEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (User.getInstance().isLogin() && x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    /**
     * Opts this fragment into the event bus, which delivers the tagged "Login", "RefreshMe" and
     * "IdAuth" subscribers above.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Root view kept when the fragment's view is created again, so the WebView and its loaded page
     * survive. initView returns it instead of inflating a new one.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent. A cached root still attached to an old container is
        // detached first, because adding it while it has a parent throws IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_manager_me, container, false);
        return mView;
    }

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Wires pull-to-refresh and both sets of title-bar buttons, then calls initWebView, which
     * starts the page load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner is turned off by CustomerWebChromeClient
        // when progress reaches 100, not here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        // Back and close on both title bars all finish the host activity. Nothing happens if the
        // fragment is no longer attached to an activity.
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
        // Sends a logged-out user to LoginActivity and a logged-in user to Message_URL in
        // CustomWebActivity. ivMsgWrite below repeats this for the other title bar.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                    } else {
                        CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                    }
                }
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });
        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                    } else {
                        CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
                    }
                }
            }
        });
        ivSettingWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }
            }
        });

        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility", "AddJavascriptInterface"})
    @SuppressWarnings("deprecation")
    private void initWebView() {
        // 加载图片动画
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);

        // Pull-to-refresh may start only at the top of the page, and only while refreshFlag is
        // set. A scrollY of 0 enables swipeRefresh and a scrollY of 120 disables it, so a downward
        // swipe in the middle of the page scrolls the page instead of refreshing.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (refreshFlag) {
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

        // Swaps the title bars on scroll: an offset of exactly 0 shows titleBar, and any other
        // offset shows titleBarWrite.
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });

        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();

        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        // Appends AppConstants.User_Agent to the WebView's own agent string instead of replacing
        // it, so the default agent text is kept and the app's suffix follows it.
        String oldAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(oldAgent + AppConstants.User_Agent);
        // Consuming every long click stops the WebView's default long-press behaviour, such as
        // text selection.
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
        // Network images stay blocked while the page loads; CustomerWebChromeClient lifts the
        // block when progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // The bridge is registered before loadUrl, so the first page can already call it as
        // window.Phone.
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.MANAGER_ME_URL);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Destroys the WebView before the fragment's own teardown so its resources are released. The
     * null check covers a view that was never bound.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
