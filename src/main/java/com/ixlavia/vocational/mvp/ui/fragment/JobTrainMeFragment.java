/*
 * Hosts a web page in a web view and bridges it to the app's native state and screens. initData
 * wires the two title bars and pull-to-refresh, then initWebView configures the view, exposes
 * MeWebApp to the page as "Phone" and loads the start URL. The page calls bridge methods that
 * build a JSON envelope (a WebHostBean with a type string and a result bean) and hand it back by
 * loading a javascript: URL into the same view. refreshFlag is shared between the bridge and the
 * scroll listener to decide whether pull-to-refresh may switch on. EventBus events reload the page
 * when login or profile state changes.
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

public class JobTrainMeFragment extends BaseFragment {
    /**
     * Gate read by the scroll listener before it touches pull-to-refresh; the page clears it with
     * disableRefresh and sets it again with reLoadRefresh. It starts true, so pull-to-refresh
     * works until the page asks otherwise.
     */
    private boolean refreshFlag = true;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Title bar shown while the page sits at the very top; titleBarWrite replaces it once the page
     * scrolls away from the top.
     */
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;
    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;
    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;
    /**
     * Loading indicator, made visible in onPageStarted and hidden in onPageFinished.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    /**
     * Root view cached across initView calls, so the inflated layout and the web view inside it
     * keep their state when the fragment's view is recreated.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root must be detached from its old
        // container before it is returned; otherwise adding it again would throw
        // IllegalStateException.
        if (mView != null) {
            final ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_job_train_me, container, false);
        }
        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the page; the spinner is stopped later in CustomerWebChromeClient
        // once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        // The back and close buttons of both title bars do the same thing: they finish the host
        // activity, checked for null in case the fragment is detached.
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
        // Acts only when DoubleClickUtil.isFastClick() returns true. Logged-out users are sent to
        // login; logged-in users get the message page in a separate CustomWebActivity.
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
        // Same login-or-message behaviour as ivMsg, for the copy shown in titleBarWrite.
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
        // Runs last, after all bound views are configured, because the web view's listeners touch
        // swipeRefresh, titleBar and ivLoading.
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
        // Dark status bar text, so it stays readable over the light page background.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean useEventBus() {
        // Opts the fragment into EventBus, which the three @Subscriber methods at the end rely on
        // to get their events.
        return true;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy so its native resources are released
        // while the fragment is still in a known state.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {

        // Indeterminate animated drawable shown in ivLoading while a page loads.
        WaveDrawable circleProgressDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        circleProgressDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(circleProgressDrawable);
        // Pull-to-refresh is enabled only when the page is at the top, so a downward drag inside a
        // scrolled page scrolls the page instead of refreshing it. Example: scrollY 0 enables it,
        // scrollY 120 disables it. When refreshFlag is false the listener does nothing, so
        // scrolling cannot undo the page's disableRefresh request.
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
        // Swaps the two title bars: exactly 0 shows titleBar, any other value (including negative
        // overscroll) shows titleBarWrite.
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
        CustomerWebClient client = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(client);
        x5WebView.setWebChromeClient(chromeClient);
        // The app's marker is appended to the existing user agent rather than replacing it, so the
        // page still sees the normal browser identity and can also detect it runs inside the app.
        String agent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(agent+ AppConstants.User_Agent);
        // Returning true consumes long presses, suppressing the web view's default long-press
        // handling such as text selection.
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
        // Images are blocked during load so text renders first; onProgressChanged lifts the block
        // at progress 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach MeWebApp as the global object Phone, for example Phone.needToken().
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        // Start URL; its host is also what goNativeWeb compares against to decide whether a link
        // may load in this view.
        x5WebView.loadUrl(AppConstants.Job_TRAIN_ME_URL);
    }

    /**
     * Toggles the loading indicator and routes every navigation the page starts away from this
     * view.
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else {
                if (isValidUrl(webResourceRequest.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext,webResourceRequest.getUrl().toString());
                }
                if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                    getPermission(webResourceRequest.getUrl());
                }
                return true;
            }
        }

        /**
         * Older string-based overload kept in step with the request-based one above so both
         * callback paths route URLs the same way.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else {
                if (isValidUrl(s)) {
                    CustomWebActivity.startActivity(mContext,s);
                }
                if (s.startsWith("tel:")) {
                    getPermission( Uri.parse(s));
                }
                return true;
            }
        }
    }

    /**
     * Finishes loading work once the page reports full progress.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Only at 100 are images unblocked and a running pull-to-refresh spinner stopped, so
            // the spinner stays up for the whole reload.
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

    private boolean isValidUrl(String url) {

        if (TextUtils.isEmpty(url)) {

            return false;
        } else {
            return url.startsWith("http://") || url.startsWith("https://");
        }
    }

    /**
     * True only for null or empty URLs, which shouldOverrideUrlLoading leaves to the default
     * handling; every non-empty URL is handled by the app.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for the call-phone permission through PermissionUtil with an RxPermissions bound to
     * this fragment. Only the success path does anything; denial, deny-forever and the error
     * listener are empty, so a refusal silently drops the tel: link.
     */
    private void getPermission(Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_VIEW with a tel: URI opens the dialer pre-filled with the number rather
                // than placing the call.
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
     * Methods the page calls through the Phone object. Data requests answer asynchronously by
     * calling ZgjyAppSdk.zgjyAppCallback with a JSON string whose type names the request, so the
     * page can tell replies apart. Logged-out or missing data still gets a reply carrying an empty
     * bean.
     */
    private class MeWebApp {
        //返回token信息
        @JavascriptInterface
        public void needToken() {
            // When logged in the token field carries User's auth code; otherwise an empty
            // WebTokenBean is sent with the same "needToken" type.
            String result = null;
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(tokenBean);
                webHostBean.setType("needToken");
                 result = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(tokenBean);
                webHostBean.setType("needToken");
                 result = new Gson().toJson(webHostBean);
            }
            // Copied into a final local so the anonymous Runnable can capture it.
            final String finalResult = result;
            // View work is posted to the handler instead of running on the bridge call's thread;
            // the null check covers the view being gone by the time the Runnable runs.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is placed inside a single-quoted JavaScript string literal and
                        // handed to the page's callback.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalResult + "')");
                    }
                }
            });
        }

        //返回个人信息
        @JavascriptInterface
        public void needUserData() {
            String result = null;
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean();
                // Logged-in users get their full UserBean serialized; logged-out users get a new
                // empty UserBean.
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                result = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                result = new Gson().toJson(webHostBean);
            }
            final String finalResult = result;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so escapes Gson wrote survive the JavaScript
                        // string literal. Example: the JSON text a\"b becomes a\\"b in the
                        // literal, which evaluates back to a\"b and parses as the original JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalResult.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        //返回定位信息
        @JavascriptInterface
        public void needLocationInfo() {
            String location = null;
            // Chooses by whether a stored location exists, not by login state, so logged-out users
            // still get a known location.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                location = new Gson().toJson(webHostBean);
            }
            final String finalLocation = location;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalLocation + "')");
                    }
                }
            });
        }

        //返回授权码
        @JavascriptInterface
        public void needAuthCode() {
            String authCode = null;
            // Sends the same auth code as needToken, but inside WebAuthCodeBean and under the
            // "needAuthCode" type.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(authCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(authCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            }
            final String finalAuthCode = authCode;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalAuthCode + "')");
                    }
                }
            });
        }

        //跳转登录
        @JavascriptInterface
        public void toUserInfo() {
            // Only a logged-out user is sent to login; for a logged-in user the call does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        //跳转选课
        @JavascriptInterface
        public void toElective() {

        }

        //跳转学习
        @JavascriptInterface
        public void toLearn() {

        }

        //刷新
        @JavascriptInterface
        public void doRefresh() {
            // Reload posted to the handler, like the other view calls from the bridge.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            });
        }

        //清除缓存
        @JavascriptInterface
        public void cleanCache() {
            // Clears all web caches, logs out of CoupleInfoService and User, then posts "Login"
            // and "ImLogin" events. The "Login" event reaches updateWithTag(AppLoginEvent) below,
            // which reloads this page in its logged-out state.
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

        //禁用刷新
        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set before posting so a scroll event arriving before the Runnable runs
            // cannot re-enable pull-to-refresh.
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

        //跳转二级页面
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens the given URL in a separate CustomWebActivity, passed as received.
            if (DoubleClickUtil.isFastClick())
                CustomWebActivity.startActivity(mContext,url);
        }

        //跳转本页面
        @JavascriptInterface
        public void goNativeWeb(final String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.Job_TRAIN_ME_URL).getHost())) {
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

        //去选择城市
        @JavascriptInterface
        public void toSelectCity() {
            // Opens RegionActivity for choosing a city.
            if (DoubleClickUtil.isFastClick())
                ArmsUtils.startActivity(RegionActivity.class);
        }

        //重新启用下拉刷新
        @JavascriptInterface
        public void reLoadRefresh() {
            // Counterpart of disableRefresh: the flag lets the scroll listener manage
            // pull-to-refresh again, and pull-to-refresh is enabled at once.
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
        public void goSetting() {
            // Same settings screen as the ivSetting buttons, reached from the page.
            if (DoubleClickUtil.isFastClick())
                ArmsUtils.startActivity(SettingActivity.class);
        }

        @JavascriptInterface
        public void needUuid() {
            // Replies with the device's Android ID from DeviceUtils, whether or not a user is
            // logged in.
            UuidBean uuidBean=new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String result = new Gson().toJson(webHostBean);
            final String finalResult = result;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalResult + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goApplets(String appCode, String path) {
            if (DoubleClickUtil.isFastClick()){
                AppletsUtil.callApplets(mContext,appCode,path);
            }

        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()){
                // Login opens only if no LoginActivity is alive, so repeated calls do not stack
                // login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){

                }else {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Empty URLs are ignored. Otherwise the URL goes to whichever app handles ACTION_VIEW;
            // ActivityNotFoundException is caught so a URL with no handler does nothing instead of
            // crashing the bridge call.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (DoubleClickUtil.isFastClick()){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent messag) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

    }

    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent messag) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

    }

    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent messag) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (User.getInstance().isLogin()) {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            }
        });
    }

}
