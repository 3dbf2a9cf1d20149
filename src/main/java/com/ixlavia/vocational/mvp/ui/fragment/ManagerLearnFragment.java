/*
 * Hosts a web page in a fragment: an X5 web view loads AppConstants.MANAGER_Learn_URL under a
 * title bar and a pull-to-refresh layout, and a loading image is shown while each page loads.
 * CustomerWebClient routes navigation out of the page: http(s) links open in CustomWebActivity,
 * and tel: links go through a phone permission request. The page calls back into the app through
 * the LearnWebApp object registered as "Phone". Its data requests serialize a typed WebHostBean to
 * JSON and hand it to ZgjyAppSdk.zgjyAppCallback on the web view's thread. The refreshFlag field
 * is shared by the scroll listener and the page's disable and re-enable calls, and the EventBus
 * tags "Login" and "ProductRefresh" reload the page.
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
import com.blankj.utilcode.util.GsonUtils;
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
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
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
 * The fragment owns the web view for its whole life: initData configures it once, onDestroy
 * destroys it, and the bridge and event handlers null-check the bound views before touching them.
 */
public class ManagerLearnFragment extends BaseFragment {
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Cached root view; initView returns it on later calls, so the same web view and its loaded
     * page survive view recreation instead of being inflated and loaded again.
     */
    private View mView;

    /**
     * True while pull-to-refresh may follow the scroll position; when the page clears it through
     * disableRefresh, the scroll listener stops re-enabling the layout, so refresh stays off even
     * at scrollY 0. It is written from bridge calls and read in the scroll listener.
     */
    private boolean refreshFlag = true;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // first; adding it to the new container while still attached would throw
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_manager_learn, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both title bar buttons finish the hosting activity rather than navigating back in the
        // web history.
        final ImageView leftBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        final ImageView leftClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity can be null once the fragment is detached, so the click does
                // nothing then.
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        leftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling only reloads the current page; the spinner is stopped later in onProgressChanged
        // when progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Runs after the listeners are wired and dereferences ivLoading and x5WebView, so the view
        // bindings must already be in place.
        initWebView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark status icons and dark navigation icons, so the light
        // page content shows behind them.
        ImmersionBar.with(this) .transparentStatusBar() .statusBarDarkFont(true) .navigationBarDarkIcon(true) .init();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy so its engine resources are released
        // while the fragment is still being torn down.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Configures the web view in a fixed order: loading drawable, scroll-to-refresh link, clients,
     * user agent, settings, and the JavaScript bridge. loadUrl comes last so the first page load
     * already sees every setting and the "Phone" bridge.
     */
    private void initWebView() {
        WaveDrawable pullDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        pullDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(pullDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is only allowed at the top of the page: at scrollY 0 it is
                // enabled, at scrollY 120 it is disabled, so a downward drag scrolls the page
                // instead of starting a reload.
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
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(webChromeClient);
        String oldAgent = x5WebView.getSettings().getUserAgentString();
        // Keeps the engine's default agent string and appends AppConstants.User_Agent to it, so
        // the page can tell it is running inside this app.
        x5WebView.getSettings().setUserAgentString(oldAgent + AppConstants.User_Agent);
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;// 屏蔽长按事件
            }
        });
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are held back during the load, so text renders first; onProgressChanged
        // clears this flag at 100 percent, and nothing else does.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File URLs may not read other files or cross origins, although setAllowFileAccess above
        // still lets the view open file URLs.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes the bridge to page scripts as window.Phone. Only the @JavascriptInterface
        // methods are callable, and they run off the main thread, so each one that touches a view
        // posts that work through WeakHandlerTool's handler.
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.MANAGER_Learn_URL);
    }

    /**
     * Shows the loading image between page start and finish and keeps every link click from
     * navigating this view away from its page.
     */
    private class CustomerWebClient extends WebViewClient {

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
         * An empty URL is passed to the default handling. An http(s) link opens in a new
         * CustomWebActivity, and returning true keeps this page where it is. A tel: link starts
         * the permission flow. Any other scheme is swallowed by the final true. For example,
         * tapping an https link opens a new screen while this view stays on its current page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView web, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(web, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        /**
         * Overload for engines that report only the URL string; it applies the same three rules,
         * parsing the string into a Uri for the tel: case.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
            if (isValidUrl(s)) {
                CustomWebActivity.startActivity(mContext, s);
            }
            if (s.startsWith("tel:")) {
                Uri telUrl = Uri.parse(s);
                getPermission(telUrl);
            }
            return true;
        }
    }

    /**
     * Ties load progress and page titles to the native chrome around the web view.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Full progress ends the load: deferred images are released and any running
            // pull-to-refresh spinner is stopped.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Empty titles are skipped, so the previous title stays in the bar instead of being
            // cleared.
            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(s);
                }
            }
        }
    }

    /**
     * JavaScript bridge exposed as "Phone". The need* methods answer through
     * ZgjyAppSdk.zgjyAppCallback with JSON of the form {type, result}, where type echoes the
     * method name. The other methods start screens, post events or toggle refresh.
     */
    private class LearnWebApp {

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
        public void toLearn() {

        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void toUserInfo() {
            // Acts only when DoubleClickUtil.isFastClick() returns true, and then opens the login
            // screen only for a logged-out user; a logged-in user gets no reaction.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            // Opens the login screen only when the click gate passes and no LoginActivity is
            // already alive, so repeated calls do not stack login screens.
            if (DoubleClickUtil.isFastClick()) {
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
            }
        }

        /**
         * Answers with the user's auth code as the token. A logged-out user gets an empty
         * WebTokenBean under the same type, so the page still receives a reply. The JSON is placed
         * inside single quotes in a javascript: URL and reaches the callback as a string argument.
         */
        @JavascriptInterface
        public void needToken() {
            String result;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                result = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                result = new Gson().toJson(webHostBean);
            }

            // The JSON is built on the bridge thread; only the loadUrl call is posted, because web
            // view methods must run on the web view's own thread.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
                    }
                }
            });
        }

        /**
         * Sends the stored UserBean when logged in, or an empty UserBean otherwise.
         */
        @JavascriptInterface
        public void needUserData() {
            String result;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                result = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                result = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled because the JSON is embedded in a JavaScript
                        // string literal; without this, an escape such as \" in a user field would
                        // be consumed by the literal and the callback would receive broken JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * The location answer always carries the isOpenEduService flag from AppConstants.SiteFlag.
         * When a stored location exists, that shared bean itself is updated before serialization;
         * otherwise a fresh bean is created that holds only the flag.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String result;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                result = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                result = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
                    }
                }
            });
        }

        /**
         * Same shape as needToken, but the auth code is sent under the key of WebAuthCodeBean with
         * type "needAuthCode".
         */
        @JavascriptInterface
        public void needAuthCode() {
            String result;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                result = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                result = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            // Same reload path as selectUnion and pull-to-refresh.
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
        public void cleanCache() {
            // All steps run on the handler thread. The X5 web view cache is cleared, then the
            // service obtained through ARouter and the User singleton are logged out before
            // "Login" and "ImLogin" are posted, so subscribers already see the logged-out state.
            // The "Login" post also reaches updateWithTag below, which reloads this page.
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
        public void disableRefresh() {
            // The flag is cleared immediately on the bridge thread, so later scroll events stop
            // re-enabling refresh even before the posted setEnabled(false) runs.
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
        public void goSecondWeb(String url) {
            // Opens the given URL in a new CustomWebActivity whenever the click gate passes.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // Non-http(s) URLs are ignored. URLs on another host open in a new CustomWebActivity.
            // URLs on the learn page's own host load in place: a different path on the same host
            // replaces the current page in this view.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isOwnHostUrl(url)) {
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
        public void toSelectCity() {
            // Opens the region picker screen when the click gate passes.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Reverses disableRefresh. The layout is enabled even if the page is scrolled down;
            // the next scroll event then disables it again, because the flag is true once more.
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
        public void needUuid() {
            // Sends the device's Android ID as the uuid, read fresh from DeviceUtils on each call.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            final String uuid = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toPcourseWithFaceJson(String json) {
            if (DoubleClickUtil.isFastClick()) {
                // The page passes the course as JSON, which is parsed into StudyInfoBean and
                // handed to the course detail screen.
                StudyInfoBean cardBean = GsonUtils.fromJson(json, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(), cardBean);
            }
        }

        @JavascriptInterface
        public void goMicroTab(int tab, String productId) {
            // Tab 0 posts a bare MicroTabEvent. Tab 1 also stores a non-empty productId in the
            // disk cache under "ProductId", where needProductId reads it back. Any other tab value
            // posts nothing.
            if (tab == 0) {
                EventBus.getDefault().post(new MicroTabEvent(tab), "MicroTab");
            } else if (tab == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(tab);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }
        }

        @JavascriptInterface
        public void needProductId() {
            ProductIdBean productIdBean = new ProductIdBean();
            // Reads the product id last stored by goMicroTab; it is null when nothing has been
            // cached under "ProductId".
            productIdBean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean<ProductIdBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(productIdBean);
            webHostBean.setType("needProductId");
            final String productIdBeanStr = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + productIdBeanStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Hands the appId and path unchanged to AppletsUtil.callApplets when the click
                // gate passes.
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Lets the system choose an app for the URL through ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this link
                }
            }
        }
    }

    private boolean isOwnHostUrl(String url) {
        if (!isValidUrl(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String ownHost = Uri.parse(AppConstants.MANAGER_Learn_URL).getHost();
        return host != null && host.equalsIgnoreCase(ownHost);
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * True only for a null or empty URL; callers then fall back to the web view's default
     * handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        // Posting through the handler keeps the reload on that handler's thread, whatever thread
        // delivered the event.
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
     * Reloads the page on "ProductRefresh" events in the same way as a login change.
     */
    @Subscriber(tag = "ProductRefresh")
    private void updateWithTag(ProductRefreshEvent productRefreshEvent) {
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
     * Asks for the phone permission through RxPermissions bound to this fragment. On success, the
     * tel: Uri is opened with ACTION_VIEW, which brings up the dialer with the number filled in. A
     * denial, a permanent denial or a request error does nothing.
     */
    private void getPermission(Uri telUrl) {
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
        }, rxPermissions, RxErrorHandler.builder().with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());
    }
}
