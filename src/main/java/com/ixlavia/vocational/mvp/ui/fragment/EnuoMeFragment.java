/*
 * Hosts a web page in a Tencent X5 web view inside a pull-to-refresh layout and bridges it to
 * native screens and stored user state. initView reuses one inflated view tree. initData wires the
 * title-bar buttons and the refresh listener, then initWebView configures settings, clients and
 * the "Phone" script object before loading AppConstants.New_Me_URL. Page scripts call EnuoMeWebApp
 * methods, which either open native screens or build a JSON reply and post it through
 * WeakHandlerTool's handler back into the page via ZgjyAppSdk.zgjyAppCallback. refreshFlag is
 * written by the bridge and read by the scroll listener, and EventBus subscribers reload the page
 * after login-related events.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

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
import com.ixlavia.vocational.mvp.model.bean.AppStudentInfoBody;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.BrowseDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.EnuoSwitchEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.StudyExperEvent;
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

public class EnuoMeFragment extends BaseFragment {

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
     * The Write-suffixed bar repeats the first bar's four buttons; initData gives each copy the
     * same handler as its counterpart, so a change to one handler must be made to both.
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
     * Stays true until the page calls disableRefresh. While false, the scroll listener stops
     * toggling swipeRefresh, so pull-to-refresh stays off until reLoadRefresh sets it back to
     * true.
     */
    private boolean refreshFlag = true;

    /**
     * Root view kept after the first inflate, so later initView calls hand back the same view
     * tree, and with it the same web view, instead of inflating a new one.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view can still be attached to its previous parent; detaching it first prevents
        // the IllegalStateException that addView throws for a child that already has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_enuo_me, container, false);

        return mView;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Back and close, in both bars, all finish the host activity; the null check covers a
        // click that arrives when no activity is returned.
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

        // Proceeds only when DoubleClickUtil.isFastClick() returns true. A logged-out user is sent
        // to LoginActivity and the method returns, so the message page opens only for a logged-in
        // user.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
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
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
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

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Only starts the reload; the spinner is stopped later by CustomerWebChromeClient once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Runs last because it needs the bound views, ivLoading and swipeRefresh among them.
        initWebView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy so it releases its resources while the
        // fragment is still being torn down.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        // Pull-to-refresh is enabled only while the page is scrolled to the top (scrollY <= 0).
        // Otherwise a downward drag inside a scrolled page would trigger a reload instead of
        // scrolling. When refreshFlag is false the listener does nothing.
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
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        // The platform user agent is extended with AppConstants.User_Agent and a device tag. For
        // example, an Android ID of "abc" appends "; [did=gkzxabc; gsign=gkzx]".
        String now_useragent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(now_useragent + AppConstants.User_Agent + "; [did=gkzx" + DeviceUtils.getAndroidID() + "; gsign=gkzx]");

        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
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
        // Network images stay blocked until CustomerWebChromeClient sees progress 100 and unblocks
        // them.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts reach EnuoMeWebApp as the global object "Phone"; only its
        // @JavascriptInterface methods are callable from the page.
        x5WebView.addJavascriptInterface(new EnuoMeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.New_Me_URL);
    }

    /**
     * When a load reaches 100 percent, re-enables network images and stops the pull-to-refresh
     * spinner if one is showing.
     */
    private final class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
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
     * Shows ivLoading from page start to page finish and decides where each navigation goes.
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                if (isValidUrl(url)) {
                    CustomWebActivity.startActivity(mContext, url);
                }

                if (url.startsWith("tel:")) {
                    getPermission(Uri.parse(url));
                }

                return true;
            }

        }

        /**
         * Request-based overload with the same routing as the string one, so navigation is handled
         * the same whichever callback the web view uses.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                if (isValidUrl(request.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }

                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }

                return true;
            }
        }
    }

    /**
     * True only for a null or empty URL, since TextUtils.isEmpty covers both.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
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
     * Compares hosts without regard to case. A URL with no host, such as "tel:1", gives a null
     * host and so returns false.
     */
    private boolean isMainHostUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.New_Me_URL).getHost());
    }

    /**
     * Bridge methods for the page. Each reply method wraps its data in a WebHostBean whose type
     * names the request, serializes it with Gson and posts a "javascript:" load that passes the
     * JSON as a single-quoted string to ZgjyAppSdk.zgjyAppCallback. The null check inside each
     * runnable covers a view field that is null by the time it runs.
     */
    private class EnuoMeWebApp {

        /**
         * Opens login unless a LoginActivity is already alive, so repeated calls do not stack a
         * second login screen.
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

        @JavascriptInterface
        public void needToken() {
            String tokenResult;
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                tokenResult = new Gson().toJson(hostBean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                tokenResult = new Gson().toJson(hostBean);
            }

            // The web view call is deferred through WeakHandlerTool's handler rather than made
            // directly inside the bridge call.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + tokenResult + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            String userResult;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                userResult = new Gson().toJson(hostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                userResult = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled before the JSON goes into the single-quoted
                        // script string, so escapes survive it. For example, JSON's \" becomes \\"
                        // in the script source, which the script reads back as \".
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userResult.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String locationResult;

            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                locationResult = new Gson().toJson(hostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(locationBean);
                hostBean.setType("needLocationInfo");
                locationResult = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationResult + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            String authCodeResult;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean codeBean = new WebAuthCodeBean();
                codeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(codeBean);
                hostBean.setType("needAuthCode");
                authCodeResult = new Gson().toJson(hostBean);
            } else {
                WebAuthCodeBean codeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(codeBean);
                hostBean.setType("needAuthCode");
                authCodeResult = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCodeResult + "')");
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
        public void cleanCache() {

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
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            if (isValidUrl(url) && !isMainHostUrl(url)) {
                CustomWebActivity.startActivity(mContext, url);
            } else if (isValidUrl(url)) {

                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            x5WebView.loadUrl(url);
                        }
                    }
                });
            }
        }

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

        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> hostBean = new WebHostBean<>();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");
            final String uuidResult = new Gson().toJson(hostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidResult + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void getStudentInfo() {
            AppStudentInfoBody studentInfoBody = new AppStudentInfoBody();
            if (User.getInstance().isStudent()) {
                studentInfoBody.setEnFlag(true);
                studentInfoBody.setUid(User.getInstance().getsBean().getUid());
                studentInfoBody.setAvatar(User.getInstance().getUserAvatar());
                studentInfoBody.setMajor_name(User.getInstance().getsBean().getMajor_name());
                studentInfoBody.setName(User.getInstance().getRealName());
                studentInfoBody.setPhone(User.getInstance().getUserPhone());
                studentInfoBody.setSchool_name(User.getInstance().getsBean().getSchool_name());
                studentInfoBody.setStudentId(User.getInstance().getsBean().getStudentId());
                studentInfoBody.setStudentNo(User.getInstance().getsBean().getStudentNo());
            } else {
                studentInfoBody.setEnFlag(false);
            }

            WebHostBean<AppStudentInfoBody> hostBean = new WebHostBean<>();
            hostBean.setResult(studentInfoBody);
            hostBean.setType("studentInfo");
            final String infoStr = new Gson().toJson(hostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + infoStr + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void Order() {
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("PHONE", User.getInstance().getUserPhone());
                bundle.putString("IDCARD", User.getInstance().getIdCard());
                bundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                bundle.putString("USER_NAME", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
                ARouter.getInstance().build("/learn/LearnOrderPaymentActivity").with(bundle).navigation(mContext);
            }
        }

        @JavascriptInterface
        public void goAddress() {
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                    return;
                }

                if (!User.getInstance().isStudent()) {
                    disPlayGeneralMsg("该栏目为学员服务，请先完成报读");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", User.getInstance().getStudentId());
                ARouter.getInstance().build("/learn/LearnAddressActivity").with(bundle).navigation(mContext);
            }
        }

        @JavascriptInterface
        public void consulting() {
            if (DoubleClickUtil.isFastClick()) {
                ARouter.getInstance().build("/customer/KfFAQActivity").navigation(mContext);
            }
        }

        @JavascriptInterface
        public void gkSwitch(int type) {
            EventBus.getDefault().post(new EnuoSwitchEvent(type), "EnuoSwitch");
        }

        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent tabEvent = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    tabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(tabEvent, "MicroTab");
            }
        }

        @JavascriptInterface
        public void goApplets(String id, String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, id, path);
            }
        }

        @JavascriptInterface
        public void goOucLearn(String learnStr) {
            if (DoubleClickUtil.isFastClick()) {
                OucLearnBean oucLearnBean = GsonUtils.fromJson(learnStr, OucLearnBean.class);
                if (oucLearnBean != null) {
                    AppConstants.Experience = oucLearnBean.isExperience();
                }
                if (User.getInstance().getsBean() != null) {
                    if (oucLearnBean != null) {
                        User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                        User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                        User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                        if (!TextUtils.isEmpty(oucLearnBean.getStudentNo())) {
                            User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());
                        }
                    }
                }

                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }
    }

    /**
     * Asks for call permission through PermissionUtil and RxPermissions. Only a grant does
     * anything, opening the tel: URI with ACTION_VIEW. Denial, never-ask-again and errors all fall
     * into empty callbacks, so nothing happens.
     */
    private void getPermission(final Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent pIntent = new Intent(Intent.ACTION_VIEW, telUrl);
                startActivity(pIntent);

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
     * Three overloads share one name; EventBus picks the one to call by tag and event type. Each
     * reloads the page so it reflects the new login or study state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }

    @Subscriber(tag = "StudyExper")
    private void updateWithTag(StudyExperEvent event) {
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }

    @Subscriber(tag = "BrowseDone")
    private void updateWithTag(BrowseDoneEvent event) {
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
