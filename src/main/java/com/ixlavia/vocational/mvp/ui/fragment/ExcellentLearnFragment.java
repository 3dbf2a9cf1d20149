/*
 * Hosts a full-screen X5 web page inside a fragment and acts as the native side of that page's
 * JavaScript bridge. initData wires up the title bar, pull-to-refresh and the WebView, then loads
 * AppConstants.EXCELLENT_LEARN_URL. The WebView and Chrome clients route links, show and hide the
 * loading image, and stop the refresh spinner. The page calls methods on the "Phone" object to
 * open native screens or to ask for token, user, location, auth, device and product data; each
 * data request is answered with a JSON envelope sent back through ZgjyAppSdk.zgjyAppCallback. The
 * bridge writes the refreshFlag field and the scroll listener reads it to decide whether
 * pull-to-refresh may be re-enabled, while tagged "Login" and "ProductRefresh" events reload the
 * page.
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

public class ExcellentLearnFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * The inflated root is kept across view recreations, so the WebView and the page it has loaded
     * survive when the fragment's view is rebuilt.
     */
    private View mView;

    /**
     * True while the page allows pull-to-refresh. disableRefresh clears it and reLoadRefresh sets
     * it, and the scroll listener changes swipeRefresh only while it is true.
     */
    private boolean refreshFlag = true;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On a later call the cached view may still be attached to its old container. It is
        // detached first, because Android refuses to add a view that already has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        // attachToRoot is false, so the caller attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_staff_special_learn, container, false);


        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @Override
    protected void loadData() {

    }

    /**
     * Dereferences titleBar, swipeRefresh and, through initWebView, x5WebView and ivLoading, so it
     * needs the layout views to be bound already.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView backView = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView closeView = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);

        // Back and close both finish the hosting activity instead of stepping back through web
        // history. The null check covers a fragment that is no longer attached.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });


        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner is stopped in onProgressChanged once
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
        ImmersionBar.with(this)  //初始化标题栏
                .transparentStatusBar()//透明状态栏
                .statusBarDarkFont(true) //设置状态栏文字为黑色
                .navigationBarDarkIcon(true) //设置导航栏底部按钮为黑色
                .init();
    }

    /**
     * Destroys the WebView when the fragment is destroyed. The null check covers a destroy that
     * happens before the view was bound.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }


    private void initWebView() {

        // Indeterminate loading image, shown in onPageStarted and hidden in onPageFinished.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);   //设置是否来回展示成圆环，否则就是进度圆环
        ivLoading.setImageDrawable(drawable);

        // Pull-to-refresh is enabled only while the page is scrolled to the top, so a downward
        // swipe inside a scrolled page scrolls the content instead of reloading. For example,
        // scrollY 0 enables it and scrollY 120 disables it. While refreshFlag is false the
        // listener leaves swipeRefresh alone, which keeps a disableRefresh request from the page
        // in force.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {

                if (refreshFlag && swipeRefresh != null) {

                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }

                }

            }
        });

        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(webChromeClient);

        WebSettings webSettings = x5WebView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // The engine's default user agent is kept, and AppConstants.User_Agent is appended to it.
        x5WebView.getSettings().setUserAgentString(userAgent+AppConstants.User_Agent);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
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
        // Network images are blocked during loading and unblocked at progress 100 in
        // CustomerWebChromeClient, so page text can render before images are fetched.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes LearnWebApp to page scripts under the name Phone; every @JavascriptInterface
        // method in it is callable from JavaScript.
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");

        //加载的url
        x5WebView.loadUrl(AppConstants.EXCELLENT_LEARN_URL);

    }

    /**
     * Decides where clicked links go and toggles the loading image around each page load.
     */
    private class CustomerWebClient extends WebViewClient {

        /**
         * Shows the loading image for each navigation, including reloads triggered by a pull or by
         * the bridge.
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);

            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }


        }

        /**
         * Hides the loading image again; the null check covers callbacks that arrive after the
         * view is gone.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }

        }

        /**
         * Only an empty URL is passed to the default handling. Every other URL returns true, so
         * this WebView stays on its current page. An http or https link opens in
         * CustomWebActivity, a tel: link goes through the call-permission flow and then dials, and
         * any other scheme does nothing. For example, "tel:123" fails isValidUrl, matches the tel:
         * prefix, and goes to getPermission.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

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
         * String-based variant with the same routing as the request-based overload above. Keep the
         * two in step so both entry points treat URLs alike.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {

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
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return true;
            } else {
                return false;
            }
        }

    }

    private boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.EXCELLENT_LEARN_URL).getHost());
    }

    /**
     * True only for null or empty URLs, which is the single case handed to the default
     * WebViewClient behaviour.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Uses load progress to finish a load, and uses the page title to label the screen.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress 100 marks the end of a load, whether it started from loadUrl, a pull, or a
            // reload requested through the bridge.
            if (i == 100) {

                if (x5WebView != null) {
                    // Lifts the image block set in initWebView. Nothing sets the block again, so
                    // it stays lifted for later loads in this WebView.
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }

                // Stops the pull-to-refresh spinner only if a pull started it.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {

                    swipeRefresh.setRefreshing(false);

                }
            }
        }

        /**
         * Copies the page title into the title bar; an empty title leaves the previous text in
         * place.
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

            if (!TextUtils.isEmpty(title)) {

                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(title);
                }

            }
        }
    }

    /**
     * Requests the phone-call permission through PermissionUtil and RxPermissions, and only on
     * success opens the tel: URI with ACTION_VIEW. Denial, permanent denial and errors all end
     * without any action.
     */
    private void getPermission(Uri dialUri){
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, dialUri);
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
     * Reloads the page on a "Login" event, which cleanCache also posts, so the page picks up the
     * changed login state. The reload is posted through the weak handler rather than run inside
     * the subscriber.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {

        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if(x5WebView!=null){
                    x5WebView.reload();
                }
            }
        });


    }

    /**
     * Same posted reload, triggered by "ProductRefresh" events.
     */
    @Subscriber(tag = "ProductRefresh")
    private void updateWithTag(ProductRefreshEvent event) {

        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if(x5WebView!=null){
                    x5WebView.reload();
                }
            }
        });

    }



    @Override
    public void setData(Object data) {

    }


    /**
     * Bridge object registered as "Phone". Each need method fills a WebHostBean whose type field
     * repeats the method name and whose result holds the data. It then loads a javascript: URL
     * that passes the JSON as a single-quoted string to ZgjyAppSdk.zgjyAppCallback. Work that
     * touches the WebView is posted through the weak handler instead of running inside the bridge
     * call.
     */
    private class LearnWebApp {

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void toElective() {
        }

        /**
         * Lets the page ask for a posted reload of itself.
         */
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

        /**
         * Navigation calls from the page act only when DoubleClickUtil.isFastClick() returns true.
         * This one opens LoginActivity only when no user is logged in; for a logged-in user the
         * call does nothing.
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
         * Opens LoginActivity whatever the login state, unless one is already in the activity
         * stack, so repeated calls do not stack login screens.
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                //如果LoginActivity已存在堆栈，不再打开
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * A logged-in user's auth code is sent as the token. Otherwise the result is an empty
         * WebTokenBean, so the page gets a needToken reply either way.
         */
        @JavascriptInterface
        public void needToken() {

            String info;

            if (User.getInstance().isLogin()) {

                WebTokenBean mWebTokenBean = new WebTokenBean();
                mWebTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(mWebTokenBean);
                mWebHostBean.setType("needToken");
                info = new Gson().toJson(mWebHostBean);

            } else {
                WebTokenBean mWebTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(mWebTokenBean);
                mWebHostBean.setType("needToken");
                info = new Gson().toJson(mWebHostBean);
            }

            // info is effectively final, which lets the posted Runnable capture it.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + info + "')");
                    }
                }
            });
        }

        /**
         * Sends the whole stored UserBean when logged in, and a new empty UserBean otherwise.
         */
        @JavascriptInterface
        public void needUserData() {

            String info;

            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(User.getInstance().getUserBean());
                mWebHostBean.setType("needUserData");
                info = new Gson().toJson(mWebHostBean);
            } else {
                UserBean mUserBean = new UserBean();
                WebHostBean<UserBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(mUserBean);
                mWebHostBean.setType("needUserData");
                info = new Gson().toJson(mWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so the JSON's escape sequences survive being
                        // parsed again as a JavaScript string literal. For example, a JSON \"
                        // becomes \\" in the script and turns back into \" before the page
                        // receives it.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + info.replace("\\", "\\\\") + "')");
                    }
                }
            });

        }

        /**
         * When a location bean is stored, setIsOpenEduService(AppConstants.SiteFlag) is called on
         * the object returned by getLocationBean before it is serialised. With none stored, a new
         * bean is built with just that flag set.
         */
        @JavascriptInterface
        public void needLocationInfo() {

            String info;

            if (User.getInstance().getLocationBean() != null) {

                WebHostBean<MyLocationBean> mWebHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                mWebHostBean.setResult(User.getInstance().getLocationBean());
                mWebHostBean.setType("needLocationInfo");
                info = new Gson().toJson(mWebHostBean);

            } else {

                MyLocationBean mLocationBean = new MyLocationBean();
                mLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(mLocationBean);
                mWebHostBean.setType("needLocationInfo");
                info = new Gson().toJson(mWebHostBean);

            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + info + "')");
                    }
                }
            });

        }

        /**
         * Same shape as needToken, but the result is a WebAuthCodeBean typed needAuthCode, empty
         * when nobody is logged in.
         */
        @JavascriptInterface
        public void needAuthCode() {

            String info;

            if (User.getInstance().isLogin()) {
                WebAuthCodeBean mAuthCodeBean = new WebAuthCodeBean();
                mAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(mAuthCodeBean);
                mWebHostBean.setType("needAuthCode");
                info = new Gson().toJson(mWebHostBean);

            } else {
                WebAuthCodeBean mAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> mWebHostBean = new WebHostBean<>();
                mWebHostBean.setResult(mAuthCodeBean);
                mWebHostBean.setType("needAuthCode");
                info = new Gson().toJson(mWebHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + info + "')");
                    }
                }
            });
        }

        /**
         * Lets the page request a posted reload.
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

        /**
         * Logout requested by the page, run as one posted block in a fixed order. It clears the X5
         * WebView cache, logs out the CoupleInfoService found through ARouter, and clears User. It
         * then posts "Login", which this fragment's subscriber turns into a reload, and "ImLogin".
         */
        @JavascriptInterface
        public void cleanCache() {

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);

                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    //清除了自己本地的声明
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");

                    //通知IM清除用户状态
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");

                }
            });

        }

        /**
         * Clears refreshFlag immediately so the scroll listener stops re-enabling refresh, then
         * disables the SwipeRefreshLayout in the posted runnable.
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
         * Opens the given string in CustomWebActivity, gated only by isFastClick, without the URL
         * checks that goNativeWeb applies.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {

            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }

        }

        /**
         * Non-http(s) URLs are dropped. http(s) URLs on another host open in CustomWebActivity,
         * and only URLs on the host of EXCELLENT_LEARN_URL load in this WebView. For example, a
         * different path on the same host loads here.
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isOwnHost(url)) { //其它站点的地址在新的WebView中打开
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

        /**
         * Opens RegionActivity, gated by isFastClick.
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Counterpart of disableRefresh: sets the flag back so scrolling to the top can enable
         * pull-to-refresh again, and enables it at once.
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
         * Sends DeviceUtils.getAndroidID() as the uuid, whatever the login state.
         */
        @JavascriptInterface
        public void needUuid() {

            UuidBean mUuidBean = new UuidBean();
            mUuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> mWebHostBean = new WebHostBean<>();
            mWebHostBean.setResult(mUuidBean);
            mWebHostBean.setType("needUuid");
            String info = new Gson().toJson(mWebHostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + info + "')");
                    }
                }
            });

        }

        @JavascriptInterface
        public void toPcourseWithFaceJson(String json) {
            if (DoubleClickUtil.isFastClick()) {
                // Parses the page's JSON into StudyInfoBean and passes it to
                // CourseDetail2Activity.
                StudyInfoBean mStudyInfoBean = GsonUtils.fromJson(json, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(), mStudyInfoBean);
            }
        }

        /**
         * children selects the tab event. A value of 0 posts a plain MicroTabEvent. A value of 1
         * also stores a non-empty productId in the disk cache under "ProductId" and attaches it to
         * the event. Any other value posts nothing. For example, (1, "") posts the event without a
         * product id and leaves the cached id unchanged.
         */
        @JavascriptInterface
        public void goMicroTab(int children, String productId) {
            if (children == 0) {
                EventBus.getDefault().post(new MicroTabEvent(children), "MicroTab");
            } else if (children == 1) {
                MicroTabEvent mMicroTabEvent = new MicroTabEvent(children);

                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    mMicroTabEvent.setProductId(productId);
                }

                EventBus.getDefault().post(mMicroTabEvent, "MicroTab");
            }
        }

        /**
         * Reads back the "ProductId" value that goMicroTab stored, so the page can recover the
         * last product id it chose. If nothing was stored, the bean gets whatever CacheDiskUtils
         * returns for a missing key.
         */
        @JavascriptInterface
        public void needProductId() {
            ProductIdBean mProductIdBean = new ProductIdBean();
            mProductIdBean.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean<ProductIdBean> mWebHostBean = new WebHostBean<>();
            mWebHostBean.setResult(mProductIdBean);
            mWebHostBean.setType("needProductId");
            String productIdBeanStr = new Gson().toJson(mWebHostBean);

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
         * Passes appId and path_ to AppletsUtil.callApplets, gated by isFastClick.
         */
        @JavascriptInterface
        public void goApplets(String appId, String path_) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path_);
            }
        }

        /**
         * Hands the URL to any app that can view it. If no app can, the ActivityNotFoundException
         * is caught and printed, so the bridge call does not throw.
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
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
