/*
 * Hosts a company home page in an embedded WebView and bridges it to native app features.
 * initWebView configures the WebView, installs CustomerWebClient and CustomerWebChromeClient, and
 * registers HomeWebApp under the name "Phone". The page calls HomeWebApp's methods to request
 * data, navigate, toggle sharing and pull-to-refresh, or clear the session. Data requests are
 * answered asynchronously: a WebHostBean is serialised with Gson and ZgjyAppSdk.zgjyAppCallback is
 * run in the page through WeakHandlerTool's handler. The page-set share fields and refreshFlag are
 * shared by the bridge calls, the title-bar share dialog, the scroll listener and the share report
 * that reportDuration sends, and a "Login" event reloads the page.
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
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CompanyHomeFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Keeps the inflated root across view recreation, so initView can return the same view, with
     * its WebView and loaded page, instead of inflating a new one.
     */
    private View mView;
    /**
     * Whether scrolling may turn pull-to-refresh on. The page clears it through disableRefresh and
     * sets it through reLoadRefresh, and the scroll listener in initWebView reads it before every
     * change. It starts true, so refresh works until the page opts out.
     */
    private boolean refreshFlag = true;

    /**
     * Share values pushed by the page through setShareContent. Nothing in this class resets them,
     * so they outlive page navigation. When one is empty, the share dialog uses a default for it,
     * and the share report reads the title and URL again.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root may still be attached to the container of the previous view. Removing it
        // first avoids the IllegalStateException Android throws when a view that already has a
        // parent is added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(com.ixlavia.vocational.R.layout.fragment_college_class, container, false);
        return mView;
    }

    /**
     * Wires the title-bar buttons, the share dialog and the swipe layout, then calls initWebView,
     * which loads the first page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons live in the title bar's custom left view, and both finish the host activity.
        // The null checks cover clicks that arrive after the fragment is detached.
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

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The dialog opens only for the right-button action and only when
                // DoubleClickUtil.isFastClick() returns true. openShareButton and closeShareButton
                // decide whether that button is visible at all.
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON &&
                        DoubleClickUtil.isFastClick()) {
                    //分享
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                        @Override
                        public void doShare(String platformName) {
                            SharePlatform.Builder sharePlatform = new SharePlatform.Builder();
                            // Each share field falls back on its own: an empty or null page value
                            // is replaced by the fixed title, text or logo image, so a page may
                            // set only some of them.
                            if (TextUtils.isEmpty(mShareTitle)) {
                                sharePlatform.title("为你推荐" + AppConstants.APP_NAME + "APP");
                            } else {
                                sharePlatform.title(mShareTitle);
                            }
                            if (TextUtils.isEmpty(mShareContent)) {
                                sharePlatform.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                            } else {
                                sharePlatform.text(mShareContent);
                            }
                            if (TextUtils.isEmpty(mShareImgUrl)) {
                                sharePlatform.image("https://static.example/common/images/app_logo.png");
                            } else {
                                sharePlatform.image(mShareImgUrl);
                            }
                            // Without a page-supplied target URL, the current page URL is shared
                            // with three added parameters. The sharer is identified by the ucid
                            // when logged in, and otherwise by the Android ID with type "uuid".
                            if (TextUtils.isEmpty(mShareUrl)) {
                                String shareUserType;
                                if (User.getInstance().isLogin()) {
                                    shareUserType = "ucid";
                                } else {
                                    shareUserType = "uuid";
                                }
                                String shareUserId;
                                if (User.getInstance().isLogin()) {
                                    shareUserId = User.getInstance().getUcid();
                                } else {
                                    shareUserId = DeviceUtils.getAndroidID();
                                }
                                // Picks the separator by looking for a '?'. A URL ending in
                                // "/page" gets "?shareUserType=…", while "/page?a=1" gets
                                // "&shareUserType=…", so the query string stays well formed.
                                if (x5WebView.getUrl().contains("?")) {
                                    sharePlatform.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType
                                            + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                } else {
                                    sharePlatform.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType
                                            + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                }
                            } else {
                                sharePlatform.link(mShareUrl);
                            }
                            // The dialog supplies the chosen platform name. doShareNormal performs
                            // the share and reports it only when it completes.
                            sharePlatform.platform(platformName);
                            doShareNormal(sharePlatform.build());
                        }
                    });
                    shareDialog.show();
                }
            }
        });

        // Pulling down only reloads the WebView. The spinner is stopped in
        // CustomerWebChromeClient.onProgressChanged once progress reaches 100, not here.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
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

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean useEventBus() {
        // Returning true opts the fragment into the event bus, so updateWithTag can receive
        // "Login" posts, including the one cleanCache sends.
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy(). The null check covers a fragment
        // destroyed before its views were bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    //提供给H5调用的对象
    private class HomeWebApp {

        /**
         * Each method of HomeWebApp carrying this annotation can be called by page script as
         * window.Phone.<name>. This one hands the URL to whichever installed app handles an
         * ACTION_VIEW intent for it.
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            // Acts only when DoubleClickUtil.isFastClick() returns true, like the other navigation
            // calls here. If no app can handle the URL, the ActivityNotFoundException is caught
            // and nothing happens.
            if (DoubleClickUtil.isFastClick()) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        @JavascriptInterface
        public void selectUnion() {
            // Work that touches views is posted through WeakHandlerTool's handler rather than run
            // directly inside the bridge call. The null check covers a fragment whose views are
            // gone by the time the runnable executes.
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
            // Opens the login screen only for a logged-out user; for a logged-in user the call
            // does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Skips both steps when a LoginActivity is already alive, so no second login
                // screen is stacked. AppConstants.CompanyGoLoginFlag is set before launching, so
                // any code that runs as the activity starts already sees it.
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    AppConstants.CompanyGoLoginFlag = true;
                    ArmsUtils.startActivity(LoginActivity.class);
                }

            }
        }

        @JavascriptInterface
        public void needToken() {
            String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            }
            // The JSON is built on the calling thread; only the loadUrl call that delivers it is
            // posted to the handler.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            String userJson;
            // When logged out, a new UserBean is sent, so the page always receives a result
            // object. By default Gson leaves out the bean's null fields.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userJson = new Gson().toJson(webHostBean);
            } else {
                UserBean defaultUser = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(defaultUser);
                webHostBean.setType("needUserData");
                userJson = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Gson escapes quotes inside string values with a backslash. Doubling
                        // every backslash keeps them through JavaScript's parsing of the
                        // single-quoted literal. For example, a value a"b is "a\"b" in the JSON
                        // and "a\\"b" in the script, and it reaches the callback as "a\"b" again.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userJson.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson;
            // When a location is stored, isOpenEduService is set to AppConstants.SiteFlag on the
            // bean that User returns, before serialising it. Otherwise a fresh MyLocationBean
            // carries only that flag.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            String authCodeJson;
            // Has the same shape as needToken, but with type "needAuthCode" and the auth code
            // placed in a WebAuthCodeBean. When logged out, an empty bean is sent.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());

                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");

                authCodeJson = new Gson().toJson(webHostBean);

            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();

                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");

                authCodeJson = new Gson().toJson(webHostBean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCodeJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            // Reloads the current page in place, as pull-to-refresh and selectUnion also do.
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
            // Clears the WebView cache and logs out through the couple-info service found by
            // ARouter and through User. It then posts "Login" and "ImLogin". This fragment's own
            // updateWithTag handles "Login" by reloading the page, which then sees a logged-out
            // user.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation (CoupleInfoService.class).logout();
                    //清理缓存后一并退出登录
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post (new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is written at once, so the scroll listener stops re-enabling refresh; only
            // the view change is posted. Without clearing the flag, the next scroll back to the
            // top would enable refresh again.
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
        public void reLoadRefresh() {
            // Restores both the flag and the enabled state. If the page is scrolled down at this
            // moment, the next scroll event disables refresh again until the top is reached.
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
            // Sends the Android ID with type "needUuid", whether or not the user is logged in.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String uuidJson = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toSelectCity() {
            // Opens region selection; nothing here waits for a result from that screen.
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Sets AppConstants.ShowShareFlag before opening the URL in CustomWebActivity, the
            // same order used wherever this class opens that activity.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Only http and https URLs are accepted. A URL whose host equals the host of
                    // AppConstants.COMPANY_HOME_URL loads inside this WebView; any other host
                    // opens in CustomWebActivity with the share flag set. Hosts are compared
                    // exactly, so a subdomain counts as a different host.
                    if (x5WebView != null && isValidUrl(url)) {
                        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.COMPANY_HOME_URL).getHost())) {
                            x5WebView.loadUrl(url);
                        } else {
                            AppConstants.ShowShareFlag = true;
                            CustomWebActivity.startActivity(mContext, url);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void refreshClassify() {
            // refreshClassify, toLearn and toMe each only post a tagged event and return; the page
            // gets no reply.
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        @JavascriptInterface
        public void toLearn() {
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void toElective() {
        }

        //保存企业信息
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String info) {
            // Stores the page's string as given under the disk-cache key "CompanyInfo".
            // needCompanyInfo returns it later, and each new call overwrites the previous value.
            CacheDiskUtils.getInstance().put("CompanyInfo", info);
        }

        //取出保存的企业信息
        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean needCompanyInfoBean = new NeedCompanyInfoBean();
            // Reads back the text saved under "CompanyInfo" and nests it as a string field of the
            // reply, so the page receives it as text and not as a parsed object.
            needCompanyInfoBean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> webHostBean = new WebHostBean<>();
            webHostBean.setResult(needCompanyInfoBean);
            webHostBean.setType("needCompanyInfo");
            String companyInfo = new Gson().toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled as in needUserData. Here this matters more:
                        // saved JSON text gains escaped quotes when it is nested as a string, and
                        // each of those must survive the script literal.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goOperateCollege(int leavePage, String title, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens OperateCollegeActivity with the page's three arguments, then finishes the
                // host activity, so going back does not return to this page.
                OperateCollegeActivity.startActivity(mContext, leavePage, title, path);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        // Hides the right image button, which is the only trigger for the share
                        // dialog set up in initData.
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
        public void setShareContent(String title, String content, String imageURL, String targetURL) {
            // The four values are replaced together. An empty string for any of them makes the
            // dialog use its default for that field.
            mShareTitle = title;
            mShareContent = content;
            mShareImgUrl = imageURL;
            mShareUrl = targetURL;
        }

        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes the app id and path to AppletsUtil.callApplets, behind the same
                // fast-click check as the other navigations.
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        @JavascriptInterface
        public void goMicroTab(int position, String productId) {
            // Only positions 0, 1 and 2 post a "MicroTab" event; any other value is ignored.
            if (position == 0) {
                EventBus.getDefault().post(new MicroTabEvent(position), "MicroTab");

            } else if (position == 1) {
                //带上商品id并缓存
                MicroTabEvent microTabEvent = new MicroTabEvent(position);
                // For position 1 with a non-empty product id, the id is cached under "ProductId"
                // and attached to the event. With an empty id, the event is posted without one and
                // any previously cached id stays in place.
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            } else if (position == 2) {
                EventBus.getDefault().post(new MicroTabEvent(position), "MicroTab");
            }
        }
    }

    //初始化WebView
    private void initWebView() {
        // An indeterminate wave animation shown in ivLoading while a page loads; CustomerWebClient
        // switches its visibility.
        WaveDrawable mWaveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Example: with refreshFlag true, scrollY 0 enables the swipe layout and scrollY
                // 120 disables it. Pulling down then refreshes only from the top and does not take
                // over scroll gestures in the middle of the page.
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
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        String ua = x5WebView.getSettings().getUserAgentString();
        // Appends AppConstants.User_Agent to the WebView's default user agent, keeping the
        // original string first.
        x5WebView.getSettings().setUserAgentString(ua + AppConstants.User_Agent);
        //屏蔽长按菜单
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            // Consuming every long click suppresses the WebView's default long-press menu.
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebSettings webSetting = x5WebView.getSettings();
        // JavaScript and DOM storage must be on for the page to run and to reach the "Phone"
        // bridge. The network-image block set below is lifted in
        // CustomerWebChromeClient.onProgressChanged when progress reaches 100.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        //延迟加载网络图像，加载完成后再放开
        webSetting.setBlockNetworkImage(true);
        // File access stays allowed, but pages loaded from file URLs may not read other files or
        // content from other origins.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        //地址映射相互调用的对象名
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");

        // Loaded last, after the clients, settings and "Phone" interface are in place, so the
        // first page already has the bridge and the user-agent suffix.
        x5WebView.loadUrl(AppConstants.COMPANY_HOME_URL);
    }

    /**
     * Handles side effects driven by load progress and the page title, rather than by page start
     * and finish events.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // Only a progress value of exactly 100 counts. At that point network images are
            // unblocked, and a refresh spinner started by a swipe is stopped.
            if (progress == 100) {
                //网页加载完毕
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
            // Empty titles are ignored, so the bar keeps the previous title instead of going
            // blank.
            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(s);
                }
            }
        }
    }

    /**
     * Shows ivLoading from onPageStarted until onPageFinished and decides what happens when the
     * page follows a link.
     */
    private class CustomerWebClient extends WebViewClient {

        //开始加载网页
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        //完成加载网页
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) {
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Decision order: an empty URL goes to the default handling; an http or https URL
            // opens in CustomWebActivity; a tel: URL asks for the call permission first. Because
            // every non-empty URL returns true, the WebView never navigates itself, even for
            // same-host links, and any other scheme is dropped.
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            if (isValidUrl(request.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            if (isValidUrl(url)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }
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
     * True only for a null or empty URL; only such URLs are left to the WebView's default
     * handling.
     */
    private boolean shouldInterceptUrl (String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    private void getPermission(Uri url) {
        // RxPermissions is bound to this fragment for the call-phone request. Only on success is
        // the tel: URI opened with ACTION_VIEW, which shows the dialer with the number filled in.
        // Denials and errors end without any message.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

                Intent intent = new Intent(Intent.ACTION_VIEW, url);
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

    private void doShareNormal(SharePlatform sharePlatform) {
        // Only a completed share is reported; onError and onCancel do nothing.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Builds a "custom" report with the Android ID, the current time in milliseconds,
                // the app version and the device model, plus share details in ReportOtherDataBody.
                // The sharer is the ucid when logged in, and otherwise the Android ID with type
                // "uuid".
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
                ReportOtherDataBody reportOtherDataBody = new ReportOtherDataBody();
                reportOtherDataBody.setCustomer_id("4");
                reportOtherDataBody.setCustomer_name("shareZgjy");
                reportOtherDataBody.setPlatform("android-zgjy");
                reportOtherDataBody.setShareClient("app");
                reportOtherDataBody.setSharePlatform("android-zgjy");
                if (User.getInstance().isLogin()) {
                    reportDurationBody.setMarkUserType("ucid");
                    reportDurationBody.setMarkUser(User.getInstance().getUcid());
                    reportOtherDataBody.setShareUser(User.getInstance().getUcid());
                    reportOtherDataBody.setShareUserType("ucid");
                } else {
                    reportDurationBody.setMarkUserType("uuid");
                    reportDurationBody.setMarkUser(DeviceUtils.getAndroidID());
                    reportOtherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    reportOtherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody reportOtherDataContentBody = new ReportOtherDataContentBody();
                // Unlike in the dialog, only null falls back to the default title here, so an
                // empty title is reported as empty.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }
                // Rebuilds the shared URL the same way the dialog did, but from the WebView's URL
                // at the moment the share completes.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType;
                    if (User.getInstance().isLogin()) {
                        shareUserType = "ucid";
                    } else {
                        shareUserType = "uuid";
                    }
                    String shareUserId;
                    if (User.getInstance().isLogin()) {
                        shareUserId = User.getInstance().getUcid();
                    } else {
                        shareUserId = DeviceUtils.getAndroidID();
                    }
                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType
                                + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType
                                + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }
                reportOtherDataBody.setContent(reportOtherDataContentBody);
                reportDurationBody.setOtherData(reportOtherDataBody);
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

    //上报埋点数据
    private void reportDuration(ReportDurationBody reportDurationBody) {
        // The first subscribeOn, nearest the source, runs the request on the io scheduler. The
        // later subscribeOn(mainThread) only decides where subscription starts and where
        // doOnSubscribe runs. Results arrive on the main thread and are ignored. RetryWithDelay(3,
        // 2) resubscribes after failures before an error reaches appComponent.rxErrorHandler().
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        appComponent.repositoryManager().obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(String result) {
                    }
                });
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Handles the "Login" event, which cleanCache also posts, by reloading the page through
        // the weak handler so the page picks up the new login state.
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
