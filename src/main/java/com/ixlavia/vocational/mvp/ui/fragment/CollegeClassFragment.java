/*
 * Shows a web page inside a fragment and lets that page's JavaScript drive the app through a
 * bridge object registered as "Phone". The start URL is the first-tab college from
 * AppConstants.Colleges. Bridge calls that touch views or the web view post their work to a shared
 * weak handler. Calls that answer the page serialise a type-tagged WebHostBean with Gson and
 * return it by loading a javascript: URL that calls ZgjyAppSdk.zgjyAppCallback. Share fields set
 * by the page feed the title-bar share dialog, a completed share is reported to the server, and
 * pull-to-refresh reloads the page unless the page turns it off.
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

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataContentBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshClassifyEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ShareDialog;
import com.ixlavia.vocational.widget.ShareHelper;
import com.ixlavia.vocational.widget.SharePlatform;
import com.ixlavia.vocational.widget.SharePlatformActionListener;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CollegeClassFragment extends BaseFragment {

    /**
     * Root view kept across view re-creation so the same inflated layout, and its loaded web page,
     * is handed back instead of being inflated again.
     */
    private View mView;

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    /**
     * Share values pushed by the page through setShareContent; while null or empty, the share
     * dialog and the share report fall back to built-in title, text, logo and a link derived from
     * the current page URL.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    /**
     * While true, the scroll listener enables pull-to-refresh only at the top of the page;
     * disableRefresh sets it false and reLoadRefresh sets it back to true.
     */
    private boolean refreshFlag = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its previous
        // container before being returned; adding it again while still attached would throw
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_college_class, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both the back and close icons live in the title bar's custom left view and finish the
        // host activity.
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

        // Only the right image button is handled; it opens the share dialog.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 4: right image button (share)
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    // The dialog opens only when DoubleClickUtil.isFastClick() returns true, the
                    // same guard used by several bridge methods below.
                    if (DoubleClickUtil.isFastClick()) {
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(String item) {
                                SharePlatform.Builder builder = new SharePlatform.Builder();
                                // Each share field uses the page-supplied value when non-empty,
                                // otherwise a fixed default.
                                if (TextUtils.isEmpty(mShareTitle)) {
                                    builder.title("为你推荐" + AppConstants.APP_NAME + "APP");
                                } else {
                                    builder.title(mShareTitle);
                                }

                                if (TextUtils.isEmpty(mShareContent)) {
                                    builder.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                                } else {
                                    builder.text(mShareContent);
                                }

                                if (TextUtils.isEmpty(mShareImgUrl)) {
                                    builder.image("https://cdn.example/common/images/app_logo.png");
                                } else {
                                    builder.image(mShareImgUrl);
                                }

                                if (TextUtils.isEmpty(mShareUrl)) {
                                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                                    if (x5WebView.getUrl() != null && x5WebView.getUrl().contains("?")) {
                                        builder.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                    } else {
                                        builder.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                    }
                                } else {
                                    builder.link(mShareUrl);
                                }

                                // The platform key comes from the item the user picked in the
                                // dialog.
                                builder.platform(item);

                                doShareNormal(builder.build());
                            }
                        });
                        shareDialog.show();
                    }
                }
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the current page; the spinner is stopped in CustomerWebChromeClient
        // once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Runs after the title bar and refresh setup, when the bound views are all available.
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

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own teardown so it stops loading and
        // releases its resources.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The wave drawable runs indeterminately; CustomerWebClient shows it when a page starts
        // and hides it when the page finishes.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is enabled only while scrollY is 0 or less, so a downward swipe in the
        // middle of the page scrolls the page instead of starting a refresh.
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

        //Web视图
        CustomerWebClient customerWebClient = new CustomerWebClient();
        // The client handles loading state and link clicks, and the chrome client handles progress
        // and titles.
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        //自定义useragent
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // The app's marker is appended to the engine's own user agent, so the default string stays
        // in place.
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);

        //去除WebView长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        x5WebView.getSettings().setJavaScriptEnabled(true);//支持js
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);//允许访问文件
        x5WebView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式

        // Network images stay blocked until progress reaches 100, where CustomerWebChromeClient
        // lifts the block.
        x5WebView.getSettings().setBlockNetworkImage(true);

        // Scripts in file: pages get no access to other file or cross-origin content, even though
        // plain file access is on.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Exposes HomeWebApp to page scripts as window.Phone; its @JavascriptInterface methods are
        // the only ones callable from JavaScript.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");

        // Loads each college whose tab type is "1", in list order; if the list is null or empty,
        // or nothing matches, no page is loaded.
        if (AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
            for (CollegeBean collegeBean : AppConstants.Colleges) {
                if ("1".equals(collegeBean.getTabType())) {
                    x5WebView.loadUrl(collegeBean.getUrl());
                }
            }
        }
    }

    /**
     * Empty overrides required by the base fragment; this screen needs no presenter data, lazy
     * load or dependency injection.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * JavaScript bridge. Calls arrive on a WebView background thread rather than the UI thread, so
     * any work on views is posted to the weak handler before it runs.
     */
    private class HomeWebApp {
        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void selectUnion() {
            // Reloads the current page from the UI thread when the page asks for it.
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
        public void toUserInfo() {
            // Opens login only for logged-out users; when the user is already logged in, the call
            // does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    //未登录，先去登录
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // If a LoginActivity is already alive, no second one is started.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * Replies with the auth code wrapped as a token bean under type "needToken"; when logged
         * out, the same envelope goes back with an empty token bean, so the page gets an answer
         * either way.
         */
        @JavascriptInterface
        public void needToken() {
            String result;
            if (User.getInstance().isLogin()) {
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                result = new Gson().toJson(hostBean);
            } else {
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                result = new Gson().toJson(hostBean);
            }
            // The host check runs when the posted task executes, so the answer is sent only if the
            // page showing at that moment is on a first-tab college host.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isSameHost(x5WebView.getUrl())) {
                        // The JSON is embedded inside a single-quoted JavaScript string literal
                        // passed to the page's callback.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
                    }
                }
            });
        }

        /**
         * Sends the stored user bean, or an empty UserBean when logged out, under type
         * "needUserData".
         */
        @JavascriptInterface
        public void needUserData() {
            String result;
            if (User.getInstance().isLogin()) {
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                result = new Gson().toJson(hostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                result = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isSameHost(x5WebView.getUrl())) {
                        // Backslashes are doubled so that the page's string literal decodes back
                        // to the original JSON; for example, Gson's \" becomes \\" in the script
                        // and \" again once JavaScript parses it.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String result;
            // The shared location bean is modified in place with SiteFlag before being sent;
            // without a stored location, a fresh bean carrying only that flag is sent.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean hostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                result = new Gson().toJson(hostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(myLocationBean);
                hostBean.setType("needLocationInfo");
                result = new Gson().toJson(hostBean);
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
         * Same pattern as needToken, but the auth code goes in a WebAuthCodeBean under type
         * "needAuthCode".
         */
        @JavascriptInterface
        public void needAuthCode() {
            String result;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                result = new Gson().toJson(hostBean);
            } else {
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean hostBean = new WebHostBean<>();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                result = new Gson().toJson(hostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isSameHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + result + "')");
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
            // The flag is set at once on the bridge thread so the scroll listener stops
            // re-enabling refresh; only the view change is posted.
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
        public void toElective() {
        }

        @JavascriptInterface
        public void toLearn() {
            // Posted with tag "ToLearn" for whichever subscribers listen for it; this fragment
            // does not.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // ShowShareFlag is set before the new screen starts so CustomWebActivity can read
                // it when it opens.
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // A URL on a first-tab college host loads in this web view; any other http(s) URL
            // opens in CustomWebActivity; any other scheme, or an empty URL, is ignored.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        if (isSameHost(url)) {
                            x5WebView.loadUrl(url);
                        } else if (isValidUrl(url)) {
                            AppConstants.ShowShareFlag = true;
                            CustomWebActivity.startActivity(mContext, url);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores the flag and enables refresh even if the page is scrolled down; the scroll
            // listener disables it again on the next scroll away from the top.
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
            // Sends the Android ID as the device uuid, regardless of login state.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean hostBean = new WebHostBean<>();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");
            String result = new Gson().toJson(hostBean);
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
        public void refreshClassify() {
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        @JavascriptInterface
        public void saveDefaultCompanyInfo(String data) {
            // Stores the page's string under disk-cache key "CompanyInfo" unchanged;
            // needCompanyInfo reads it back.
            CacheDiskUtils.getInstance().put("CompanyInfo", data);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean bean = new NeedCompanyInfoBean();
            // If nothing was saved, getString gives null and Gson leaves the field out of the JSON
            // by default.
            bean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean hostBean = new WebHostBean<>();
            hostBean.setResult(bean);
            hostBean.setType("needCompanyInfo");
            // The stored value is itself text that Gson escapes, so backslashes are doubled for
            // the same string-literal reason as in needUserData.
            String result = new Gson().toJson(hostBean).replace("\\", "\\\\");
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
        public void goOperateCollege(int type, String collegeId, String adminCode) {
            if (DoubleClickUtil.isFastClick()) {
                // The operate screen is started first, and then the activity hosting this fragment
                // is finished.
                OperateCollegeActivity.startActivity(mContext, type, collegeId, adminCode);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The share button's visibility is changed on the UI thread, and nothing
                    // happens if the title bar or its button is absent.
                    if (titleBar == null || titleBar.getRightImageButton() == null) {
                        return;
                    }
                    titleBar.getRightImageButton().setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void openShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar == null || titleBar.getRightImageButton() == null) {
                        return;
                    }
                    titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void setShareContent(String title, String content, String imgUrl, String linkUrl) {
            // The four values are written from the bridge thread and read on the UI thread when a
            // share target is picked and when a completed share is reported.
            mShareTitle = title;
            mShareContent = content;
            mShareImgUrl = imgUrl;
            mShareUrl = linkUrl;
        }

        @JavascriptInterface
        public void goApplets(String id, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes the id and path straight to AppletsUtil.callApplets.
                AppletsUtil.callApplets(mContext, id, path);
            }
        }

        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            // Only types 0, 1 and 2 post a "MicroTab" event; any other value is ignored.
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(type);
                // For type 1, a non-empty product id is both cached under "ProductId" and attached
                // to the event; an empty one is neither cached nor attached.
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            } else if (type == 2) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            }
        }

    }

    /**
     * Shows the loading image while a page loads and routes links clicked in the page away from
     * this web view.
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
            // Only an empty URL is left to the default handling; every other URL is consumed by
            // returning true, so this web view never follows a clicked link itself.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            // An http or https link opens in CustomWebActivity; a tel: link asks for phone
            // permission and then dials; any other scheme is dropped.
            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                //在新的网页页面中打开
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                //拨号
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Older String-based callback with the same routing as the request-based one above.
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }
            if (isValidUrl(s)) {
                //在新的网页页面中打开
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, s);
            }
            if (s.startsWith("tel:")) {
                //拨号
                getPermission(Uri.parse(s));
            }
            return true;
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
     * True only for a null or empty URL, which is the one case left to the default web view
     * handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    private boolean isSameHost(String url) {
        String host = isValidUrl(url) ? Uri.parse(url).getHost() : null;
        if (host == null || AppConstants.Colleges == null) {
            return false;
        }
        for (CollegeBean collegeBean : AppConstants.Colleges) {
            if ("1".equals(collegeBean.getTabType()) && isValidUrl(collegeBean.getUrl())
                    && host.equalsIgnoreCase(Uri.parse(collegeBean.getUrl()).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tracks load progress and page titles.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At 100 percent the image block set in initWebView is lifted and any running refresh
            // spinner is stopped; lower values change nothing.
            if (100 == i) {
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
            // An empty title leaves the previous title bar text in place.
            if (!TextUtils.isEmpty(s)) {
                if (titleBar == null || titleBar.getCenterTextView() == null) {
                    return;
                }
                titleBar.getCenterTextView().setText(s);
            }
        }
    }

    /**
     * Requests phone permission through PermissionUtil.callPhone with RxPermissions bound to this
     * fragment. On success, the tel: Uri is viewed with ACTION_VIEW; denial and errors do nothing.
     */
    private void getPermission(Uri parse) {
        RxPermissions permissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, permissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());

    }

    /**
     * Shares through ShareHelper; only a completed share is reported, and errors and cancels do
     * nothing.
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The report uses the "custom" type, the current time in milliseconds, and the
                // Android ID as the device id.
                ReportDurationBody body = new ReportDurationBody();
                body.setImei(DeviceUtils.getAndroidID());
                body.setType("custom");
                body.setTime(TimeUtils.getNowMills());
                body.setClient("app");

                ReportAppVersionBody appVersionBody = new ReportAppVersionBody();
                appVersionBody.setModel(DeviceUtils.getModel());
                appVersionBody.setPlatform("android-zgjy");
                appVersionBody.setVersion(AppUtils.getAppVersionName());

                body.setAppVersion(appVersionBody);

                ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
                otherDataBody.setCustomer_id("4");
                otherDataBody.setCustomer_name("shareZgjy");
                otherDataBody.setPlatform("android-zgjy");
                otherDataBody.setShareClient("app");
                otherDataBody.setSharePlatform("android-zgjy");
                // The acting user is the ucid when logged in and the Android ID when logged out;
                // the value is recorded both as the mark user and as the share user.
                if (User.getInstance().isLogin()) {
                    body.setMarkUserType("ucid");
                    body.setMarkUser(User.getInstance().getUcid());

                    otherDataBody.setShareUser(User.getInstance().getUcid());
                    otherDataBody.setShareUserType("ucid");
                } else {
                    body.setMarkUserType("uuid");
                    body.setMarkUser(DeviceUtils.getAndroidID());

                    otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUserType("uuid");
                }

                ReportOtherDataContentBody contentBody = new ReportOtherDataContentBody();
                // Falls back to the default title only when mShareTitle is null; an empty string
                // set by the page is reported as is.
                if (mShareTitle != null) {
                    contentBody.setPageTile(mShareTitle);
                } else {
                    contentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }

                // The reported page URL is derived the same way as the shared link in the dialog,
                // so the two match.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                    if (x5WebView.getUrl() != null && x5WebView.getUrl().contains("?")) {
                        contentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    } else {
                        contentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    contentBody.setPageUrl(mShareUrl);
                }

                otherDataBody.setContent(contentBody);

                body.setOtherData(otherDataBody);

                reportDuration(body);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    /**
     * The Retrofit call is subscribed on the io scheduler, retried up to 3 times with a delay of 2
     * between attempts, and observed on the main thread. The response body is ignored, and
     * failures go to the app's RxErrorHandler.
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        appComponent.repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe((Disposable disposable) -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Reloads the page after a login-state change, including the one posted by cleanCache, so the
     * page picks up the new token and user data.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        //登录状态变化后重新加载页面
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
