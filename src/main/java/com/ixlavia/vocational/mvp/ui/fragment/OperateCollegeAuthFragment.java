/*
 * Hosts a pull-to-refresh web page loaded from AppConstants.SKILL_COMPANY_AUTH_URL and bridges it
 * to native screens and data. initView caches the inflated view, initData wires the title bar's
 * back, close and share buttons and the refresh gesture, and then initWebView configures the
 * WebView, installs the page and chrome clients and registers HomeWebApp under the script name
 * "Phone". Page scripts call HomeWebApp to open screens or to request data. The data is serialized
 * with Gson into a WebHostBean whose type names the request and is pushed back by loading a
 * javascript: URL that calls ZgjyAppSdk.zgjyAppCallback. refreshFlag and the four mShare fields
 * are written by page calls and read by the scroll listener, the share dialog and the share
 * report, and a "Login" event reloads the page.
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OperateCollegeAuthFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    /**
     * Inflated root kept for the fragment's lifetime, so that initView can return the same
     * hierarchy when the view is recreated instead of inflating it again.
     */
    private View mView;
    /**
     * Whether the scroll listener may toggle pull-to-refresh. It starts true, disableRefresh
     * clears it and reLoadRefresh sets it again, both from page scripts.
     */
    private boolean refreshFlag = true;
    /**
     * Share overrides set together by setShareContent. Each one that is empty makes the share
     * dialog fall back to its own default, and each keeps its value across page navigation until
     * the next setShareContent call.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On view recreation the cached view is detached from its old parent first, because a View
        // can have only one parent and adding it to the new container while still attached would
        // throw.
        if (mView != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) viewGroup.removeView(mView);
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_operate_college_home, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Back and close both finish the host activity. The null check covers a click that arrives
        // after the fragment has been detached.
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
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
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 4: right share button
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON && DoubleClickUtil.isFastClick()) {
                    // The dialog opens only when DoubleClickUtil.isFastClick returns true for this
                    // tap. It reports the chosen platform through doShare, which builds the share
                    // from the current fields.
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                        @Override
                        public void doShare(String shareType) {
                            SharePlatform.Builder builder = new SharePlatform.Builder();
                            // Each share field falls back independently: title, text, image and
                            // link are taken from setShareContent when non-empty and otherwise
                            // from fixed defaults, the title default being built from
                            // AppConstants.APP_NAME.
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
                                builder.image("https://static.example/common/images/app_logo.png");
                            } else {
                                builder.image(mShareImgUrl);
                            }
                            // Without a page-supplied link, the current page URL is shared with
                            // tracking parameters appended, using '&' if it already has a query
                            // and '?' otherwise. For example, a URL ending in ?a=1 with a
                            // logged-in user becomes
                            // ...?a=1&shareUserType=ucid&shareUserId=<ucid>&shareSourceType=android-zgjy.
                            // A logged-out user is identified by Android ID with type uuid.
                            if (TextUtils.isEmpty(mShareUrl)) {
                                String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                                String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                                if (x5WebView.getUrl().contains("?")) {
                                    builder.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                } else {
                                    builder.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                }
                            } else {
                                builder.link(mShareUrl);
                            }
                            // shareType from the dialog selects the target platform. doShareNormal
                            // performs the share and reports it only when it completes.
                            builder.platform(shareType);
                            doShareNormal(builder.build());
                        }
                    });
                    shareDialog.show();
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the page. The spinner is stopped in onProgressChanged once
                // progress reaches 100.
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
        initWebView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark status and navigation icons, so the title bar draws
        // behind the status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // The WebView is released when the fragment itself is destroyed, not when only its view is
        // torn down, which matches the view being kept in mView across recreations.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Indeterminate loading animation. CustomerWebClient shows it when a page starts and hides
        // it when the page finishes.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is enabled only while the page is at the top, so a downward
                // swipe inside a scrolled page scrolls it instead of refreshing. When the page has
                // called disableRefresh, refreshFlag is false and the listener leaves the enabled
                // state as it is.
                if (refreshFlag && swipeRefresh != null) {
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);
        // AppConstants.User_Agent is appended to the engine's default user agent rather than
        // replacing it, so the page can detect the app while the default tokens stay intact.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        String newUserAgent = userAgent + AppConstants.User_Agent;
        x5WebView.getSettings().setUserAgentString(newUserAgent);
        // Returning true consumes every long press, which suppresses the WebView's default
        // long-press handling such as text selection menus.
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
        // Network images stay blocked until onProgressChanged sees 100, so text and layout arrive
        // first. The block is lifted there for each load.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Exposes HomeWebApp to page scripts as window.Phone. It is registered before loadUrl so
        // that the first page already sees the object.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.SKILL_COMPANY_AUTH_URL);
    }

    //H5调用Native接口
    private class HomeWebApp {
        /**
         * H5跳转腾讯内部课程
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            // Opens the page-supplied URL in whatever app handles ACTION_VIEW for it. If no app
            // can, the exception is swallowed and the call does nothing.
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
            // Bridge methods are called by the WebView outside the view's own call path, so view
            // work such as this reload is posted through WeakHandlerTool's handler rather than
            // done directly.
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
         * 跳转登陆页面
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Opens login only for a logged-out user. A logged-in user's call does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 跳转登陆页面
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens login whatever the login state, unless a LoginActivity is already alive,
                // which keeps a second login screen from stacking on the first.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            // A logged-in user gets the auth code as the token. A logged-out user gets an empty
            // WebTokenBean, so the page receives a needToken reply in both cases.
            final String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                token = gson.toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                token = gson.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is embedded in a single-quoted script string, and the page's
                        // ZgjyAppSdk.zgjyAppCallback receives it as its argument.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            final String user;
            // Logged out, an empty UserBean is sent, so the reply shape stays the same and only
            // its fields are missing.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                user = gson.toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                user = gson.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + user.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void needLocationInfo() {
            final String location;
            // AppConstants.SiteFlag is set on the bean returned by getLocationBean before it is
            // serialized. Without a stored location, a fresh bean still carries the flag, so the
            // page can always read it.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                location = gson.toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                location = gson.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            final String authCode;
            // Same pattern as needToken: the logged-in auth code, or an empty WebAuthCodeBean when
            // logged out, tagged "needAuthCode".
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                authCode = gson.toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                authCode = gson.toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            });
        }


        @JavascriptInterface
        public void toMe() {
            // Posts a ToMeEvent tagged "ToMe" for subscribers elsewhere in the app. It touches no
            // view, so nothing is posted to the handler.
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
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
                    // Clears the WebView cache, logs the user out, and then posts the "Login"
                    // event. updateWithTag in this fragment subscribes to that tag, so the page
                    // also reloads with the logged-out state.
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set before the post, so the scroll listener stops re-enabling refresh
            // even before the posted disable runs.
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
        public void toLearn() {
            // Posts a ToLearnEvent tagged "ToLearn" for subscribers elsewhere.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Sets the global AppConstants.ShowShareFlag before opening CustomWebActivity, the
                // same pattern used by goNativeWeb and shouldOverrideUrlLoading.
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isSameHost(url)) {
                AppConstants.ShowShareFlag = true;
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
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }

        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores the scroll-driven toggling and enables refresh at once, even when the page
            // is not at the top. The next scroll event corrects it.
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
            // The Android ID is sent whether or not a user is logged in.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            Gson gson = new Gson();
            final String uuid = gson.toJson(webHostBean);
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
        public void goOperateCollege(int type, String title, String memberCustomerId) {
            if (DoubleClickUtil.isFastClick()) {
                // Starts OperateCollegeActivity with the page's type, title and id, and then
                // finishes the host, so this page is not left beneath it.
                OperateCollegeActivity.startActivity(getContext(), type, title, memberCustomerId);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void saveDefaultCompanyInfo(String json) {
            // Stores the raw string under the key "CompanyInfo", replacing any earlier value.
            // needCompanyInfo reads it back under the same key.
            CacheDiskUtils.getInstance().put("CompanyInfo", json);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean companyInfoBean = new NeedCompanyInfoBean();
            // With nothing saved, the field is null, and Gson omits null fields by default, so the
            // reply has a result without companyInfo. A saved string is itself escaped inside the
            // JSON. For example, {"a":1} becomes "{\"a\":1}", which is why the backslashes are
            // doubled below.
            String companyInfo = CacheDiskUtils.getInstance().getString("CompanyInfo");
            companyInfoBean.setCompanyInfo(companyInfo);
            WebHostBean<NeedCompanyInfoBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(companyInfoBean);
            webHostBean.setType("needCompanyInfo");
            String json = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + json.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Hides the share button. openShareButton below shows it again, and both check
                    // the title bar because the post may run after the view is gone.
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setShareContent(String shareTitle, String shareContent, String sharePicUrl, String shareTargetUrl) {
            // All four values are replaced together, and any of them may be null or empty. The
            // share dialog and the share report read them at share time.
            mShareTitle = shareTitle;
            mShareContent = shareContent;
            mShareImgUrl = sharePicUrl;
            mShareUrl = shareTargetUrl;
        }

        @JavascriptInterface
        public void goApplets(String id, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Delegates the id and path to AppletsUtil, gated by the same fast-click check as
                // the other navigation calls.
                AppletsUtil.callApplets(mContext, id, path);
            }
        }

    }

    //WebViewClient
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Shows the loading animation for every page start, including reloads and in-place
            // loads from goNativeWeb.
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Hides the animation. onProgressChanged separately handles images and the refresh
            // spinner.
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Empty URLs get the default handling. Any other URL is kept out of this WebView:
            // http(s) links open in CustomWebActivity, tel: links ask for call permission and then
            // dial, and everything else is dropped. Returning true cancels the load here in every
            // non-empty case.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else {
                if (isValidUrl(webResourceRequest.getUrl().toString())) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
                }
            }
            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                if (isValidUrl(url)) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, url);
                }
            }
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }

    }

    //WebChromeClient
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Only a non-empty title replaces the center text, so a page without a title keeps the
            // previous one.
            if (!TextUtils.isEmpty(title) && titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the image block set in initWebView is lifted, and a spinner started by
            // pull-to-refresh is stopped. Lower values change nothing.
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
     * 判断Url是否有效
     */
    private boolean isValidUrl(String url) {
        boolean isValid = false;
        if (TextUtils.isEmpty(url)) {
            isValid = false;
        } else {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                isValid = true;
            }
        }
        return isValid;
    }

    private boolean isSameHost(String url) {
        // Compares only hosts, ignoring case, scheme, port and path. A URL without a host, such as
        // "about:blank", yields false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.SKILL_COMPANY_AUTH_URL).getHost());
    }

    private boolean shouldInterceptUrl(String url) {
        // True only for a null or empty URL. shouldOverrideUrlLoading hands that case to the
        // default handling and treats every other URL itself.
        if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获得电话权限
     */
    private void getPermission(Uri telUrl) {
        // RxPermissions is bound to this fragment. When the call permission is granted, the tel:
        // URI is opened with ACTION_VIEW. On denial, and on errors, the empty callbacks leave the
        // tap without effect.
        RxPermissions rxPermissions = new RxPermissions(OperateCollegeAuthFragment.this);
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
                }).build());
    }

    private void doShareNormal(SharePlatform sharePlatform) {
        // Only a completed share is reported. Errors and cancellations are ignored.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ReportDurationBody reportDurationBody = new ReportDurationBody();
                reportDurationBody.setImei(DeviceUtils.getAndroidID());
                reportDurationBody.setType("custom");
                reportDurationBody.setTime(TimeUtils.getNowMills());
                reportDurationBody.setClient("app");
                ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
                reportAppVersionBody.setModel(DeviceUtils.getModel());
                reportAppVersionBody.setPlatform("android-zgjy");
                reportAppVersionBody.setVersion(AppUtils.getAppVersionName());
                reportDurationBody.setAppVersion(reportAppVersionBody);
                ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
                otherDataBody.setCustomer_id("4");
                otherDataBody.setCustomer_name("shareZgjy");
                otherDataBody.setPlatform("android-zgjy");
                otherDataBody.setShareClient("app");
                otherDataBody.setSharePlatform("android-zgjy");
                // The reporter and the share user use the same identity: the ucid when logged in,
                // otherwise the Android ID with type uuid.
                if (User.getInstance().isLogin()) {
                    reportDurationBody.setMarkUserType("ucid");
                    reportDurationBody.setMarkUser(User.getInstance().getUcid());
                    otherDataBody.setShareUser(User.getInstance().getUcid());
                    otherDataBody.setShareUserType("ucid");
                } else {
                    reportDurationBody.setMarkUserType("uuid");
                    reportDurationBody.setMarkUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody contentBody = new ReportOtherDataContentBody();
                // Only a null title is replaced by the default here. An empty title is reported as
                // empty.
                if (mShareTitle != null) {
                    contentBody.setPageTile(mShareTitle);
                } else {
                    contentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // Builds the page URL with the same rule as the dialog's link, so the report
                // records the URL that was shared when the page supplied none.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();
                    if (x5WebView.getUrl().contains("?")) {
                        contentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    } else {
                        contentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    contentBody.setPageUrl(mShareUrl);
                }
                otherDataBody.setContent(contentBody);
                reportDurationBody.setOtherData(otherDataBody);
                reportDuration(reportDurationBody);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
    }

    private void reportDuration(ReportDurationBody reportDurationBody) {
        // Sends the report without using its response. The first subscribeOn puts the request on
        // an IO thread, and the later mainThread one only affects where doOnSubscribe runs.
        // RetryWithDelay resubscribes up to 3 times with a 2-second delay, and a final failure
        // goes to the app-wide RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String bodyResponse) {

                    }
                });
    }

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
}
