/*
 * Shows one fixed web page inside a pull-to-refresh container and lets that page call into the
 * app. initData wires the two title-bar icons and the swipe refresh, then initWebView sets up the
 * WebView, attaches the page and progress clients, exposes ClassifyWebApp to the page as "Phone"
 * and loads AppConstants.SECONDARY_CLASSIFY_URL. Bridge methods that touch views or reply to the
 * page post their work to the weak handler. Replies go back as JSON in a JavaScript callback.
 * refreshFlag is shared between the page's disableRefresh/reLoadRefresh calls and the scroll
 * listener. Event-bus subscribers reload the page on login and refresh events.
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

public class SecondaryClassifyFragment extends BaseFragment {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Starts true; while false, the scroll listener leaves swipeRefresh's enabled state alone, so
     * a page that called disableRefresh keeps pull-to-refresh off while it scrolls.
     */
    private boolean refreshFlag = true;

    /**
     * Cached root view, so the fragment returns the same inflated tree and the loaded page each
     * time initView runs again.
     */
    private View mView;

    public SecondaryClassifyFragment() {

    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is removed from its old container
        // before it is returned; adding it again otherwise throws IllegalStateException.
        if (null != mView) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_secondary_classify, container, false);
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons finish the host activity; the null check makes a click after the fragment has
        // left its activity do nothing.
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null)
                    getLifecycleActivity().finish();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLifecycleActivity() != null)
                    getLifecycleActivity().finish();
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner stops only in CustomerWebChromeClient, when
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {//设置下拉刷新监听
            @Override
            public void onRefresh() {
                if (x5WebView != null)
                    x5WebView.reload();
            }
        });
        initWebView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers bindings that
        // were already cleared.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The loading image, scroll listener, clients, user agent and settings are all in place before
     * loadUrl, so the first page load already uses them.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // t is the WebView's vertical scroll offset. At t = 0 pull-to-refresh is enabled; at t =
        // 120 it is disabled, so pulling down inside a scrolled page scrolls the page instead of
        // reloading it.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                if (refreshFlag&&swipeRefresh!=null) {
                    if (t <= 0) {//设置当滚动到webview的顶部完全时才可以下拉刷新
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        // The app suffix is appended to the WebView's own user agent rather than replacing it, so
        // the page sees the default string plus AppConstants.User_Agent.
        String UA = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(UA + AppConstants.User_Agent);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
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
        // Network images stay blocked while the page loads and are unblocked in onProgressChanged
        // at 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        ClassifyWebApp webApp = new ClassifyWebApp();
        // The page reaches the bridge object as window.Phone.
        x5WebView.addJavascriptInterface(webApp, "Phone");
        x5WebView.loadUrl(AppConstants.SECONDARY_CLASSIFY_URL);
    }

    /**
     * Shows ivLoading from page start to page finish and decides where clicked links go.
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
         * Only an empty URL reaches the default handling. Every other URL returns true, so the
         * WebView never navigates by itself. http(s) links open in CustomWebActivity, tel: links
         * go through getPermission, and other schemes are dropped. Example: "tel:10086" is not
         * http(s) and starts with "tel:", so it only goes to the dialer path.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if(request.getUrl().toString().startsWith("tel:")){
                getPermission(request.getUrl());
            }
            return true;
        }

        /**
         * The string-based overload applies the same routing as the request-based one above.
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

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Compares hosts case-insensitively with the host of SECONDARY_CLASSIFY_URL. A URL with no
     * host, such as "tel:1", gives null and returns false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.SECONDARY_CLASSIFY_URL).getHost());
    }

    /**
     * True only for a null or empty URL; those are left to the default WebViewClient handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        return false;
    }

    /**
     * Requests the phone-call permission through RxPermissions. Only on success does it open the
     * tel: URI with ACTION_VIEW. A refusal, a permanent refusal or a request error has no visible
     * effect.
     */
    private void getPermission(Uri url) {
        RxPermissions rxPermissions = new RxPermissions(this);
        final Uri telUrl = url;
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
     * Progress callbacks are used only to finish a load: images are unblocked and the refresh
     * spinner stops.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The check is for exactly 100, the value reported when the page has fully loaded.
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
    }

    /**
     * Methods exposed to the page. Each need* method wraps a result bean in a WebHostBean whose
     * type is the method's name and turns it into JSON with Gson. It then posts
     * loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('<json>')"), so the JSON is embedded inside a
     * single-quoted JavaScript string.
     */
    private class ClassifyWebApp {
        @JavascriptInterface
        public void needToken() {
            String tokenS = "";
            // When logged in, the token field carries User.getAuthCode(). When logged out, an
            // empty WebTokenBean is sent, so the page still gets a reply of type "needToken".
            if(User.getInstance().isLogin()) {
                WebTokenBean webToken = new WebTokenBean();
                webToken.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webToken);
                webHostBean.setType("needToken");
                tokenS = new Gson().toJson(webHostBean);
            }else {
                WebTokenBean webToken = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webToken);
                webHostBean.setType("needToken");
                tokenS = new Gson().toJson(webHostBean);
            }
            final String token = tokenS;
            // Posted so that loadUrl runs through the handler instead of the bridge's calling
            // thread. The null check skips the reply if the view has been unbound by then.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:" + "ZgjyAppSdk" + "." + "zgjyAppCallback" + "('" + token + "')");
                    }
                }
            });
        }


        @JavascriptInterface
        public void goNativeWeb(String url){
            // URLs that are not http(s) are ignored. A URL on the same host as the classify page
            // replaces it in this WebView; any other host opens in CustomWebActivity.
            if (!isValidUrl(url)) {
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        if (isSameHost(url)) {
                            x5WebView.loadUrl(url);
                        } else {
                            CustomWebActivity.startActivity(mContext, url);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String ghid,String path){
            // Like the other navigation calls, this runs only when DoubleClickUtil.isFastClick()
            // returns true.
            if (DoubleClickUtil.isFastClick()){
                AppletsUtil.callApplets(mContext,ghid,path);
            }
        }

        @JavascriptInterface
        public void needUserData() {
            String userDataS = "";
            // When logged in, the stored UserBean is sent; otherwise an empty UserBean is sent.
            if(User.getInstance().isLogin()) {
                WebHostBean userInfo = new WebHostBean();
                userInfo.setResult(User.getInstance().getUserBean());
                userInfo.setType("needUserData");
                userDataS = new Gson().toJson(userInfo);
            }else{
                UserBean userEmpt = new UserBean();
                WebHostBean userInfo = new WebHostBean();
                userInfo.setResult(userEmpt);
                userInfo.setType("needUserData");
                userDataS = new Gson().toJson(userInfo);
            }
            final String userData = userDataS;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Only this reply doubles backslashes before embedding, so an escape in
                        // the JSON survives the JavaScript string literal. JSON \" becomes \\",
                        // which the literal turns back into \", leaving JSON the page can parse.
                        x5WebView.loadUrl("javascript:" + "ZgjyAppSdk" + "." + "zgjyAppCallback" + "('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson = "";
            // The SiteFlag is written into the stored location bean itself before it is
            // serialised, so the shared User state also keeps the flag. With no stored location, a
            // fresh bean carrying only the flag is sent.
            if(User.getInstance().getLocationBean()!=null) {
                WebHostBean locationHostBean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                locationHostBean.setResult(User.getInstance().getLocationBean());
                locationHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(locationHostBean);
            }else{
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean locationHostBean = new WebHostBean();
                locationHostBean.setResult(locationBean);
                locationHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(locationHostBean);
            }
            final String location = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:" + "ZgjyAppSdk" + "." + "zgjyAppCallback" + "('" + location + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            String authCodeS = "";
            // Sends the same User.getAuthCode() value as needToken, but in a WebAuthCodeBean with
            // type "needAuthCode"; logged-out users get an empty bean.
            if(User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean authCodeData = new WebHostBean();
                authCodeData.setResult(authCodeBean);
                authCodeData.setType("needAuthCode");
                authCodeS = new Gson().toJson(authCodeData);
            }else{
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean authCodeData = new WebHostBean();
                authCodeData.setResult(authCodeBean);
                authCodeData.setType("needAuthCode");
                authCodeS = new Gson().toJson(authCodeData);
            }
            final String authCodeData = authCodeS;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:" + "ZgjyAppSdk" + "." + "zgjyAppCallback" + "('" + authCodeData + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUuid() {
            // Sends the Android ID whether or not the user is logged in.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean uuidData = new WebHostBean();
            uuidData.setResult(uuidBean);
            uuidData.setType("needUuid");
            final String uuidDataS = new Gson().toJson(uuidData);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:" + "ZgjyAppSdk" + "." + "zgjyAppCallback" + "('" + uuidDataS + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()){
                // Hands the URL to whichever app handles ACTION_VIEW. When no app can handle it,
                // the ActivityNotFoundException is caught and nothing happens.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Unlike goNativeWeb, the URL is passed to CustomWebActivity without a scheme or host
            // check.
            if(DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void toSelectCity() {
            if(DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void cleanCache() {
            // Clears the WebView cache, then logs out of CoupleInfoService and User, then posts
            // the "Login" and "ImLogin" events. The "Login" event also reaches updateWithTag here,
            // which reloads the page in its logged-out state.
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
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set on the calling thread at once, so the scroll listener stops
            // re-enabling refresh even before the posted disable runs.
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefresh!=null) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Refresh is enabled even if the page is currently scrolled down. The next scroll
            // event then applies the t <= 0 rule again.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefresh!=null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()){
                // No second login screen is opened while a LoginActivity is still alive.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }

        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void toUserInfo() {
            if(DoubleClickUtil.isFastClick()) {
                // Opens login only for a logged-out user; a logged-in user gets no action.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void toLearn() {
        }


        @JavascriptInterface
        public void selectUnion() {
            // Handles the page's selectUnion call by reloading the page, the same as doRefresh.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

    }
    /**
     * After a login event, the page is reloaded on the handler so it starts again under the
     * current login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent msg) {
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
     * A RefreshClassifyEvent from elsewhere in the app reloads the page in the same way.
     */
    @Subscriber(tag = "RefreshClassify")
    private void updateWithTag(RefreshClassifyEvent msg) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }
}
