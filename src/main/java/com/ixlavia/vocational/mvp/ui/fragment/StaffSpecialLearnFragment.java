/*
 * Hosts the page at AppConstants.STAFF_SPECIAL_LEARN_URL in an X5 WebView below a title bar, with
 * pull-to-refresh and a wave loading image. initData wires the back and close icons and the
 * refresh gesture, then calls initWebView. initWebView configures the view, installs the two
 * client classes and the LearnWebApp bridge under the name Phone, and loads the page. Page scripts
 * call the bridge. Requests for data are answered by serializing a WebHostBean with Gson and
 * passing it back through ZgjyAppSdk.zgjyAppCallback, while view changes are posted through
 * WeakHandlerTool's handler. The refreshFlag field is shared by the scroll listener and the
 * bridge's refresh toggles, and a Login event reloads the page.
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
import com.ixlavia.vocational.mvp.model.bean.ProductIdBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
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

public class StaffSpecialLearnFragment extends BaseFragment{

    /**
     * The four bound views are assigned by StaffSpecialLearnFragment_ViewBinding and set to null
     * on unbind, which is why callbacks that can fire later check them for null first.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;


    /**
     * Inflated once and then kept, so later initView calls hand back the same view, with the
     * WebView and its loaded page, instead of inflating a new one.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view must first be detached from its old parent, because Android throws
        // IllegalStateException when a view that already has a parent is added to another.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_staff_special_learn, container, false);
        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons sit inside the title bar's left custom view, and both finish the hosting
        // activity rather than stepping back through the web history.
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);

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

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the page; the spinner is stopped by CustomerWebChromeClient once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        initWebView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Only a bound WebView is destroyed, and this happens before the base class runs its own
        // teardown.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化WebView
     */
    private boolean refreshFlag=true;
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int currentY) {
                // Pull-to-refresh is allowed only at the top of the page. currentY 0 enables it
                // and currentY 120 disables it, so a downward swipe inside scrolled content
                // scrolls the page instead of refreshing it.
                if (refreshFlag&&swipeRefresh != null) {
                    if (currentY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        //设置Web视图
        CustomerWebClient customerWebChromeClient = new CustomerWebClient();
        // customerWebChromeClient holds the CustomerWebClient and customerWebViewClient holds the
        // CustomerWebChromeClient; each is passed to the setter that matches its class.
        CustomerWebChromeClient customerWebViewClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebChromeClient);
        x5WebView.setWebChromeClient(customerWebViewClient);
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // AppConstants.User_Agent is appended to the stock agent string, so requests carry both
        // the browser's own identification and the app's suffix.
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);
        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, never starts.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {//屏蔽webView长按
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);//启用js
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        x5WebView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放LoadWithOverviewMode
        x5WebView.getSettings().setLoadWithOverviewMode(true);//设置webview推荐使用的窗口
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Network images stay blocked until CustomerWebChromeClient sees progress 100, so the page
        // text and scripts load first.
        x5WebView.getSettings().setBlockNetworkImage(true);//是否阻止图片加载
        // Even with file access on, pages loaded from file URLs may not read other files or other
        // origins.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach LearnWebApp as the global object Phone, for example
        // Phone.needToken().
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.STAFF_SPECIAL_LEARN_URL);
    }

    /**
     * 是否是有效url
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 是否与本页面同一域名
     */
    private boolean isSameHost(String url) {
        // Compares the host of url with the host of AppConstants.STAFF_SPECIAL_LEARN_URL ignoring
        // case, so hosts Foo and foo match; if either host parses to null, the result is false.
        String host = Uri.parse(AppConstants.STAFF_SPECIAL_LEARN_URL).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * 放行链接
     */

    private boolean shouldInterceptUrl(String url) {
        // Only empty or null URLs are handed back to the default WebViewClient handling. Every
        // other URL returns false and is routed by CustomerWebClient itself.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        return false;
    }


    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // The loading image is shown on every page start and hidden in onPageFinished, so
            // redirects and reloads show it again.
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Returning true tells the WebView not to load the URL itself. For any non-empty URL,
            // http or https opens in a new CustomWebActivity, tel: goes through getPermission to
            // the dialer, and any other scheme is dropped. Only an empty URL falls through to the
            // default handling.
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

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Older entry point that receives the URL as a string and applies the same routing as
            // the request-based overload.
            if (shouldInterceptUrl(str)) {
                return super.shouldOverrideUrlLoading(webView, str);
            } else {
                if (isValidUrl(str)) {
                    CustomWebActivity.startActivity(mContext, str);
                }
                if (str.startsWith("tel:")) {
                    getPermission(Uri.parse(str));
                }
                return true;
            }
        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress 100 is taken as load complete. Network images, blocked in initWebView, are
            // unblocked, and any running pull-to-refresh spinner is stopped.
            if (newProgress == 100) {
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

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The page title replaces the title bar text only when it is non-empty, so a page
            // without a title keeps the previous text.
            if (!TextUtils.isEmpty(s) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(s);
            }
        }
    }

    /**
     * Exposed to page JavaScript as Phone. Request methods build a WebHostBean whose type names
     * the request and reply by loading javascript:ZgjyAppSdk.zgjyAppCallback with the JSON inside
     * a single-quoted script string. Work on the views is posted to WeakHandlerTool's handler
     * rather than done inside the bridge call.
     */
    private class LearnWebApp {
        /**
         * 外部打开链接
         */
        @JavascriptInterface
        public void openTencentedu(String jumpUrl) {
            // Acts only when DoubleClickUtil.isFastClick() returns true. The URL goes to whatever
            // app handles ACTION_VIEW, and if none does, the ActivityNotFoundException is caught
            // and printed.
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 选择组织
         */
        @JavascriptInterface
        public void selectUnion() {
            // Only reloads the current page, posted to the handler like the other view changes
            // made from the bridge.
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
         * 未登录时跳转登录
         */
        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens LoginActivity only when User reports no login; a logged-in user gets no
                // response.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 登录页未打开时跳转登录
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Unlike toUserInfo, this ignores login state and checks only whether a
                // LoginActivity is already alive, so repeated calls do not stack login screens.
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }

        }

        /**
         * 去选课
         */
        @JavascriptInterface
        public void toElective() {

        }

        /**
         * 去学习
         */
        @JavascriptInterface
        public void toLearn() {

        }

        /**
         * 获取用户Token
         */
        @JavascriptInterface
        public void needToken() {
            String tokenString;
            // The token sent is User's auth code, the same value needAuthCode returns. When logged
            // out, an empty WebTokenBean is sent, so the page still gets a reply typed needToken.
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webTokenBeanWebHostBean = new WebHostBean<>();
                webTokenBeanWebHostBean.setResult(webTokenBean);
                webTokenBeanWebHostBean.setType("needToken");
                tokenString = new Gson().toJson(webTokenBeanWebHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webTokenBeanWebHostBean = new WebHostBean<>();
                webTokenBeanWebHostBean.setResult(webTokenBean);
                webTokenBeanWebHostBean.setType("needToken");
                tokenString = new Gson().toJson(webTokenBeanWebHostBean);
            }
            // The JSON is built inside the bridge call; only the loadUrl into the page is posted
            // to the handler.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + tokenString + "')");
                    }
                }
            });
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            String userDataString;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                // A logged-out user gets a fresh empty UserBean instead of the stored one, so the
                // reply still carries type needUserData.
                userBeanWebHostBean.setResult(User.getInstance().getUserBean());
                userBeanWebHostBean.setType("needUserData");
                userDataString = new Gson().toJson(userBeanWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(userBean);
                userBeanWebHostBean.setType("needUserData");
                userDataString = new Gson().toJson(userBeanWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so that escapes Gson wrote survive the script
                        // string literal. For example, JSON text a\"b is written as a\\"b, which
                        // the single-quoted literal reads back as a\"b for the page to parse.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userDataString.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * 获取定位信息
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String locationStr;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> myLocationBeanWebHostBean = new WebHostBean<>();
                // This writes AppConstants.SiteFlag into the location bean that User holds, so the
                // flag stays set on that shared object after the reply. With no stored location, a
                // new bean carrying only the flag is sent.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                myLocationBeanWebHostBean.setResult(User.getInstance().getLocationBean());
                myLocationBeanWebHostBean.setType("needLocationInfo");
                locationStr = new Gson().toJson(myLocationBeanWebHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> myLocationBeanWebHostBean = new WebHostBean<>();
                myLocationBeanWebHostBean.setResult(myLocationBean);
                myLocationBeanWebHostBean.setType("needLocationInfo");
                locationStr = new Gson().toJson(myLocationBeanWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationStr + "')");
                    }
                }
            });
        }

        /**
         * 获取AuthCode
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeString ;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                // Same auth code that needToken sends; a logged-out user receives an empty
                // WebAuthCodeBean with type needAuthCode.
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());

                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean<>();
                authCodeBeanWebHostBean.setResult(authCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                authCodeString = new Gson().toJson(authCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> authCodeBeanWebHostBean = new WebHostBean<>();
                authCodeBeanWebHostBean.setResult(authCodeBean);
                authCodeBeanWebHostBean.setType("needAuthCode");
                authCodeString = new Gson().toJson(authCodeBeanWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCodeString + "')");
                    }
                }
            });
        }

        /**
         * 刷新
         */
        @JavascriptInterface
        public void doRefresh() {
            // Same reload as pull-to-refresh, but triggered by the page.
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
         * 清空缓存
         */
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Clears the X5 WebView caches, logs out the couple info service and User,
                    // then posts Login and ImLogin events. This fragment's own Login subscriber,
                    // updateWithTag, then reloads the page.
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        /**
         * 禁止刷新
         */
        @JavascriptInterface
        public void disableRefresh() {
            // refreshFlag is cleared at once so the scroll listener stops re-enabling refresh,
            // while the change to swipeRefresh itself is posted to the handler.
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
         * 启用刷新
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores scroll-driven control. Refresh is enabled now even if the page is scrolled
            // down, until the next scroll event sets it again from currentY.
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
         * 获取Uuid
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            // The Android ID from DeviceUtils serves as the uuid, and it is sent whether or not
            // the user is logged in.
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            String uuidString = new Gson().toJson(uuidBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidString + "')");
                    }
                }
            });
        }

        /**
         * 去微课
         */
        @JavascriptInterface
        public void goMicroTab(int tabId, String productId) {
            // tabId 0 posts a MicroTab event on its own. tabId 1 also stores a non-empty productId
            // in the disk cache under ProductId, where needProductId reads it, and attaches it to
            // the event. Any other tabId does nothing.
            if (tabId == 0) {
                EventBus.getDefault().post(new MicroTabEvent(tabId), "MicroTab");
            } else if (tabId == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(tabId);
                if (!TextUtils.isEmpty(productId)) {
                    //保存商品ID
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }
        }


        /**
         * 获取商品ID
         */
        @JavascriptInterface
        public void needProductId() {
            ProductIdBean productIdBean = new ProductIdBean();
            // Returns whatever goMicroTab last cached under ProductId; because that cache is on
            // disk, the value can come from an earlier run.
            productIdBean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean<ProductIdBean> productIdBeanWebHostBean = new WebHostBean<>();
            productIdBeanWebHostBean.setResult(productIdBean);
            productIdBeanWebHostBean.setType("needProductId");
            String productIdBeanStr = new Gson().toJson(productIdBeanWebHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + productIdBeanStr + "')");
                    }
                }
            });

        }

        /**
         * 二级页面
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Any url, whatever its scheme, opens in a new CustomWebActivity when isFastClick
            // allows it.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * 本页面链接跳转
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            // A non-http(s) url is ignored, one on another host opens a new CustomWebActivity, and
            // one on the page's own host is loaded in place in this WebView.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameHost(url)) {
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
        public void goApplets(String appletsID, String path) {
            // Passes the applet id and path to AppletsUtil.callApplets, gated by isFastClick like
            // the other navigation methods.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appletsID, path);
            }
        }

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens RegionActivity, gated by isFastClick.
                ArmsUtils.startActivity(RegionActivity.class);
            }

        }
    }

    private void getPermission(final Uri url) {//电话权限
        // Reached only from tel: links. On permission success the tel URI goes out as ACTION_VIEW,
        // which opens a dialer with the number filled in. Denial, permanent denial and request
        // errors all end with no further action.
        RxPermissions rxPermissions = new RxPermissions(StaffSpecialLearnFragment.this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//请求权限成功
                Intent intent = new Intent(Intent.ACTION_VIEW, url);//跳转到拨号界面，同时传递电话号码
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

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Any AppLoginEvent posted with tag Login, including the one cleanCache posts, reloads the
        // page so scripts can query the new login state.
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
        // Returns true, opting this fragment into the event bus through which updateWithTag
        // receives Login events.
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }
}
