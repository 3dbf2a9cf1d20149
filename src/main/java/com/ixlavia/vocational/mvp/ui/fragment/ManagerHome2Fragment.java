/*
 * Hosts an X5 WebView that loads the manager home page and links that page to native features. The
 * page calls native code through the bridge registered as "Phone". Calls marked need* answer back
 * by running ZgjyAppSdk.zgjyAppCallback with a JSON string. Other calls open activities, post
 * EventBus events, toggle pull-to-refresh or store share settings. The fields mShareTitle,
 * mShareContent, mShareImgUrl and mShareUrl are written by the page and read later by the share
 * dialog and the share report. refreshFlag is shared by the bridge and the scroll listener and
 * decides whether scrolling may change the swipe-to-refresh state. initData must run after the
 * views are bound, and it ends by calling initWebView, which loads the page.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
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
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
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

/**
 * Fills in the BaseFragment hooks: initView supplies the reusable root view, initData wires the
 * title bar and refresh, and useEventBus opts in to the "Login" subscriber.
 */
public class ManagerHome2Fragment extends BaseFragment {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The root view is cached so that a second initView call returns the same inflated tree,
     * keeping the loaded WebView page, instead of inflating a fresh one.
     */
    private View mView;

    /**
     * Set by the page through disableRefresh and reLoadRefresh. While it is false, the scroll
     * listener stops re-enabling swipe-to-refresh, so the page keeps pull-to-refresh off.
     */
    private boolean refreshFlag = true;


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // first; otherwise adding it to the new container would throw IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_manager_home, container, false);

        return mView;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Both title-bar icons simply finish the host activity. The activity is null-checked
        // because the fragment may already be detached when the click arrives.
        final ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        final ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // Only the right button is handled. It opens the share dialog, and only when
        // DoubleClickUtil.isFastClick() returns true, which gates against repeated taps.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    if (DoubleClickUtil.isFastClick()) {
                        final ShareDialog dialog = new ShareDialog(mContext);
                        dialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                            @Override
                            public void doShare(final String name) {
                                // Each share field takes the value the page supplied through
                                // setShareContent and falls back to a fixed default when that
                                // value is null or empty.
                                SharePlatform.Builder builder = new SharePlatform.Builder();
                                if (TextUtils.isEmpty(mShareTitle)) {
                                    builder.title("为你推荐职工教育APP");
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
                                // With no page-supplied URL, the link is the current WebView URL
                                // plus tracking parameters. A logged-in user is identified by ucid
                                // and a guest by Android ID with type uuid. A URL without '?' gets
                                // '?shareUserType=uuid&shareUserId=<Android
                                // ID>&shareSourceType=android-zgjy' appended; one that already has
                                // '?' gets the same parameters joined with '&'.
                                if (TextUtils.isEmpty(mShareUrl)) {
                                    String ucidMark = "";
                                    String ucidMarkId = "";
                                    if (User.getInstance().isLogin()) {
                                        ucidMark = "ucid";
                                    } else {
                                        ucidMark = "uuid";
                                    }
                                    if (User.getInstance().isLogin()) {
                                        ucidMarkId = User.getInstance().getUcid();
                                    } else {
                                        ucidMarkId = DeviceUtils.getAndroidID();
                                    }
                                    if (x5WebView.getUrl().contains("?")) {
                                        builder.link(x5WebView.getUrl() + "&shareUserType=" + ucidMark + "&shareUserId=" + ucidMarkId + "&shareSourceType=android-zgjy");
                                    } else {
                                        builder.link(x5WebView.getUrl() + "?shareUserType=" + ucidMark + "&shareUserId=" + ucidMarkId + "&shareSourceType=android-zgjy");
                                    }
                                } else {
                                    builder.link(mShareUrl);
                                }
                                // The platform name is the one the user picked in the dialog;
                                // ShareHelper uses it to choose the target.
                                builder.platform(name);
                                doShareNormal(builder.build());
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });


        // A pull reloads the page. The spinner is not stopped here; onProgressChanged clears it
        // once progress reaches 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // 初始化H5
        initWebView();
    }

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent with dark icons, so the title bar's light background
        // shows through.
        ImmersionBar.with(this).
                transparentStatusBar().
                statusBarDarkFont(true).
                navigationBarDarkIcon(true).
                init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Nothing is injected. reportDuration fetches AppService from the app component through
     * ArmsUtils on each call instead.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its native resources are released
        // while the view reference is still valid.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }


    /**
     * The steps run in order: clients, user agent, settings, bridge, then loadUrl last. This way
     * the first navigation is already routed by CustomerWebClient, and the page's first script can
     * find the "Phone" bridge.
     */
    private void initWebView() {
        // 设置加载动画
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        // The indeterminate wave animation keeps running while shown. onPageStarted shows the
        // image and onPageFinished hides it.
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is allowed only while the page is scrolled to the top, so the gesture
        // does not fight page scrolling. For example, scrollY 0 enables it and scrollY 120
        // disables it, unless refreshFlag is false, in which case nothing changes.
        this.x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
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
        // 设置WebViewClient CustomWebViewClient
        CustomerWebClient webViewClient = new CustomerWebClient();
        // The chrome client tracks progress and the page title; the view client tracks page start
        // and finish and decides URL routing.
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        this.x5WebView.setWebViewClient(webViewClient);
        this.x5WebView.setWebChromeClient(webChromeClient);

        // 设置UserAgent
        String user_agent = this.x5WebView.getSettings().getUserAgentString();
        // AppConstants.User_Agent is appended to the engine's default string, not substituted for
        // it, so the page can detect the app while normal browser detection still works.
        this.x5WebView.getSettings().setUserAgentString(user_agent + AppConstants.User_Agent);

        // 禁止长按
        this.x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press, which suppresses the WebView's own selection
            // and context menu.
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        // 设置WebView的属性
        this.x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript is required for the bridge and the callbacks. DOM storage lets the page use
        // localStorage.
        this.x5WebView.getSettings().setJavaScriptEnabled(true);
        this.x5WebView.getSettings().setDomStorageEnabled(true);
        this.x5WebView.getSettings().setAllowFileAccess(true);
        // Wide viewport together with overview mode makes pages that declare no viewport scale to
        // the screen width.
        this.x5WebView.getSettings().setUseWideViewPort(true);
        this.x5WebView.getSettings().setLoadWithOverviewMode(true);
        this.x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 等网页加载完毕后再加载图片
        this.x5WebView.getSettings().setBlockNetworkImage(true);

        // Pages loaded from file URLs may not read other files or cross-origin content, even
        // though file access itself is enabled above.
        this.x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);


        // 添加js交互接口类，并起别名 Phone 前端的JS Bridge 写成一样；
        this.x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");


        // 加载URL
        this.x5WebView.loadUrl(AppConstants.MANAGER_HOME_URL2);

    }


    // region http请求调用等

    /**
     * 检查拨打电话权限
     */
    private void getPermission(Uri telUrl) {
        // RxPermissions is bound to this fragment so the permission request result comes back
        // here. PermissionUtil.callPhone runs onRequestPermissionSuccess only when the phone
        // permission is granted; both failure callbacks do nothing.
        RxPermissions rxPermissions = new RxPermissions(ManagerHome2Fragment.this);

        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the user
                // still places the call.
                Intent intent = new Intent("android.intent.action.VIEW", telUrl);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, rxPermissions, RxErrorHandler
                .builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {

                    // Errors from the permission request are dropped, so a failed request leaves
                    // no trace for the user.
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());

    }

    /**
     * 分享
     *
     * @param sharePlatform
     */
    private void doShareNormal(SharePlatform sharePlatform) {
        // ShareHelper performs the share. Only onComplete has any effect: it sends one analytics
        // report. Errors and cancels send nothing.
        ShareHelper.share(ManagerHome2Fragment.this.mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // The report body records the device by Android ID, type "custom", the current
                // time in epoch milliseconds and client "app".
                ReportDurationBody reportDurationBody = new ReportDurationBody();
                reportDurationBody.setImei(DeviceUtils.getAndroidID());
                reportDurationBody.setType("custom");
                reportDurationBody.setTime(TimeUtils.getNowMills());
                reportDurationBody.setClient("app");

                // Model, the fixed platform tag and the installed version name are nested under
                // appVersion.
                ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
                reportAppVersionBody.setModel(DeviceUtils.getModel());
                reportAppVersionBody.setPlatform("android-zgjy");
                reportAppVersionBody.setVersion(AppUtils.getAppVersionName());

                reportDurationBody.setAppVersion(reportAppVersionBody);

                ReportOtherDataBody reportOtherDataBody = new ReportOtherDataBody();
                // Fixed identifiers mark this report as a share event from the Android app.
                reportOtherDataBody.setCustomer_id("4");
                reportOtherDataBody.setCustomer_name("shareZgjy");
                reportOtherDataBody.setPlatform("android-zgjy");
                reportOtherDataBody.setShareClient("app");
                reportOtherDataBody.setSharePlatform("android-zgjy");

                // Identity uses the same rule as the share link: ucid when logged in, otherwise
                // Android ID tagged as uuid. It is written both to the report and to the share
                // details.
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
                // This check tests only null, while the share dialog tests isEmpty. An empty
                // mShareTitle is therefore reported as an empty page title, while the dialog
                // showed the default.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐职工教育APP");
                }
                // The page URL is rebuilt with the same rule as the shared link, so the report
                // records the URL that was actually shared when the page gave none.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String ucidMark = "";
                    String ucidMarkId = "";
                    if (User.getInstance().isLogin()) {
                        ucidMark = "ucid";
                    } else {
                        ucidMark = "uuid";
                    }
                    if (User.getInstance().isLogin()) {
                        ucidMarkId = User.getInstance().getUcid();
                    } else {
                        ucidMarkId = DeviceUtils.getAndroidID();
                    }
                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + ucidMark + "&shareUserId=" + ucidMarkId + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + ucidMark + "&shareUserId=" + ucidMarkId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }

                reportOtherDataBody.setContent(reportOtherDataContentBody);

                reportDurationBody.setOtherData(reportOtherDataBody);

                // The finished body, with otherData nested inside, goes out in a single request.
                reportDuration(reportDurationBody);

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
    }

    /**
     * 分享上报埋点API
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        // The response body is ignored; errors go to the app-wide RxErrorHandler through
        // ErrorHandleSubscriber. Because the subscribeOn closest to the source wins, the network
        // call runs on the io scheduler. The later subscribeOn only moves the empty doOnSubscribe
        // onto the main thread.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class).reportDuration(reportDurationBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String response) {

                    }
                });
    }

    // endregion


    // region JS 交互接口
    private class HomeWebApp {
        /**
         * need* calls share one reply format. Each builds a WebHostBean whose type matches the
         * method name and whose result holds the data, turns it into JSON with Gson, and hands it
         * to the page's ZgjyAppSdk.zgjyAppCallback. Here the token value is User's auth code.
         */
        @JavascriptInterface
        public void needToken() {
            // A guest still gets a reply with type "needToken", but the result has no token set,
            // so the page can tell it is logged out.
            String json = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            } else {
                WebTokenBean bean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            }

            // The anonymous Runnable can capture only effectively final locals, so the reassigned
            // json is copied into a final variable.
            final String finalJson = json;

            // Bridge methods are called on a WebView background thread, so the loadUrl back into
            // the page is posted through the shared WeakHandlerTool handler rather than run on
            // that thread.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        /**
         * Reloads the current page; like every view change from the bridge, the reload is posted
         * through the handler.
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
         * Clears the X5 WebView caches, logs the user out, then posts "Login" and "ImLogin"
         * events. This fragment's own "Login" subscriber reloads the page, so it comes back in the
         * logged-out state.
         */
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(ManagerHome2Fragment.this.getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        /**
         * The flag changes at once, on the bridge thread, so later scroll events stop re-enabling
         * refresh; the widget itself is disabled in the posted task.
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
         * Turns refresh back on even if the page is scrolled down. The next scroll event then sets
         * it by position again.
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
         * Sends the full stored UserBean when logged in, or an empty one otherwise, under type
         * "needUserData".
         */
        @JavascriptInterface
        public void needUserData() {
            String json = "";
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            } else {
                UserBean bean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            }

            // The JSON is placed inside a single-quoted JavaScript string, so backslashes are
            // doubled first and then quotes are escaped. Doing it in this order keeps the
            // backslashes added before quotes from being doubled again. For example, O'Neil
            // becomes O\'Neil, and a\b becomes a\\b.
            final String finalJson = json.replace("\\", "\\\\").replace("'", "\\'");
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        /**
         * Selecting a union only reloads the page; the page is expected to pick up the new choice
         * on reload.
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

        // 未登录时跳转登录页
        @JavascriptInterface
        public void toUserInfo() {
            // Opens the login screen only for guests; a logged-in user's call does nothing.
            if (DoubleClickUtil.isFastClick() && !User.getInstance().isLogin()) {
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        // 登录页未打开时跳转登录页
        @JavascriptInterface
        public void Discount() {
            // Skips the launch when AppManager reports a LoginActivity still alive, so repeated
            // calls do not stack login screens.
            if (DoubleClickUtil.isFastClick()) {
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Opens the given string in CustomWebActivity without checking its scheme, after setting
         * the global AppConstants.ShowShareFlag.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(ManagerHome2Fragment.this.mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Only http and https URLs are accepted; any other string, including null or empty, is
            // ignored.
            if (!isValidUrl(url)) {
                return;
            }
            // Hosts are compared as exact strings from Uri.getHost. A URL on the home page's host
            // loads in place in this WebView; any other host, subdomains included, opens in
            // CustomWebActivity.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.MANAGER_HOME_URL2).getHost())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(ManagerHome2Fragment.this.mContext, url);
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
         * Replies with the stored location, or an empty bean when none is stored. In both cases
         * isOpenEduService is set from AppConstants.SiteFlag first.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String json = "";
            if (User.getInstance().getLocationBean() != null) {

                WebHostBean<MyLocationBean> webHostBean = new WebHostBean();
                // This writes into the stored bean itself, so anything else holding User's
                // location bean also sees the updated flag.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            } else {
                MyLocationBean bean = new MyLocationBean();
                bean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            }

            final String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }


        /**
         * Same reply shape as needToken, but with a WebAuthCodeBean and type "needAuthCode";
         * guests get a bean with no code set.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String json = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean();
                webHostBean.setResult(bean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                json = gson.toJson(webHostBean);
            }

            final String finalJson = json;

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }


        /**
         * Empty: calling it from the page has no effect.
         */
        @JavascriptInterface
        public void toElective() {

        }

        /**
         * Posts a ToMeEvent tagged "ToMe" for whichever subscriber switches to the "me" screen;
         * this fragment does not handle it.
         */
        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        /**
         * Replies with the Android ID as uuid, whether or not the user is logged in.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean = new WebHostBean();
            webHostBean.setResult(bean);
            webHostBean.setType("needUuid");
            Gson gson = new Gson();
            String json = gson.toJson(webHostBean);

            final String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toLearn() {
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        /**
         * Stores the page's raw string under the disk cache key "CompanyInfo", replacing any
         * earlier value; needCompanyInfo reads it back.
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String companyInfo) {
            CacheDiskUtils.getInstance().put("CompanyInfo", companyInfo);
        }

        /**
         * Returns whatever saveDefaultCompanyInfo stored. When nothing is stored, companyInfo
         * stays null, and Gson by default omits null fields.
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean bean = new NeedCompanyInfoBean();
            bean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));

            WebHostBean<NeedCompanyInfoBean> webHostBean = new WebHostBean();
            webHostBean.setResult(bean);
            webHostBean.setType("needCompanyInfo");
            Gson gson = new Gson();
            String json = gson.toJson(webHostBean);

            // Page-supplied text may contain quotes or backslashes, so it gets the same escaping
            // as needUserData before going into the single-quoted JavaScript string.
            final String finalJson = json.replace("\\", "\\\\").replace("'", "\\'");
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalJson + "')");
                    }
                }
            });
        }


        /**
         * Opens the college screen and then finishes the host activity, so going back from that
         * screen does not return here.
         */
        @JavascriptInterface
        public void goOperateCollege(int id, String type, String tenant) {
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(mContext, id, type, tenant);
                getLifecycleActivity().finish();
            }
        }

        /**
         * closeShareButton and openShareButton toggle only the title bar's right share button. The
         * null checks cover a title bar that is unbound or has no right image button.
         */
        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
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


        /**
         * Passes the app id and path straight to AppletsUtil.callApplets, subject only to the
         * fast-click gate.
         */
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        // 设置分享内容
        @JavascriptInterface
        public void setShareContent(String shareTitle, String shareContent, String shareImgUrl, String shareUrl) {
            // Values are stored as given, null or empty included. The share dialog and the share
            // report read them later on the UI thread and replace empty values with their
            // defaults.
            mShareTitle = shareTitle;
            mShareContent = shareContent;
            mShareImgUrl = shareImgUrl;
            mShareUrl = shareUrl;
        }

        /**
         * 推荐微专业
         *
         * @param type // 0微精选 1查全部 2我的学习
         * @param id   // 微专业id
         */
        @JavascriptInterface
        public void goMicroTab(int type, String id) {
            // Types 0 and 2 post a bare MicroTabEvent. Type 1 also caches a non-empty id under
            // "ProductId" and attaches it to the event; with id "", nothing is cached and the
            // event has no product id. Any other type is ignored.
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent event = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(id)) {
                    CacheDiskUtils.getInstance().put("ProductId", id);
                    event.setProductId(id);
                }
                EventBus.getDefault().post(event, "MicroTab");
            } else if (type == 2) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            }
        }

        @JavascriptInterface
        public void goOucLearn(String str) {
            if (DoubleClickUtil.isFastClick()) {
                // The page sends JSON text. When parsing yields a bean, its experience flag is
                // copied to the global AppConstants.Experience.
                OucLearnBean bean = GsonUtils.fromJson(str, OucLearnBean.class);
                if (bean != null) {
                    AppConstants.Experience = bean.isExperience();
                }

                // Student fields are copied into User's sBean only when both the sBean and the
                // parsed bean exist. studentNo is overwritten only when non-empty, so an empty
                // value keeps the old number. The activity opens in every case.
                if (User.getInstance().getsBean() != null && bean != null) {
                    User.getInstance().getsBean().setStudentId(bean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(bean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(bean.getSchoolName());
                    if (!TextUtils.isEmpty(bean.getStudentNo())) {
                        User.getInstance().getsBean().setStudentNo(bean.getStudentNo());
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Any URI is handed to the system. When no installed app can handle it,
                // ActivityNotFoundException is caught and the call quietly does nothing.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }


    }

    // endregion


    // region WebViewClient
    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // 打开加载项
            if (ivLoading != null) {
                // Shows the wave loader at the start of every page load, reloads included.
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // 关闭加载页
            if (ivLoading != null) {
                // Hides the loader when the page finishes, so it is visible only between start and
                // finish.
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Routing rules: an empty URL falls back to default handling; http and https open in
            // CustomWebActivity; tel: goes through the permission check to the dialer; anything
            // else is dropped. Because true is returned for every non-empty URL, in-page links
            // never load in this WebView; only goNativeWeb loads a new URL here.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            } else if (isValidUrl(webResourceRequest.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(ManagerHome2Fragment.this.mContext, webResourceRequest.getUrl().toString());
            } else if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // The String overload applies the same routing rules for engines that call the older
            // callback.
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else if (isValidUrl(s)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(ManagerHome2Fragment.this.mContext, s);
            } else if (s.startsWith("tel:")) {
                getPermission(Uri.parse(s));
            }
            return true;
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (url.startsWith("http://") || url.startsWith("https://")) return true;
        return false;
    }

    /**
     * 判断是否需要拦截出来
     *
     * @param url
     * @return true:拦截url     false：可以继续走当前逻辑
     */
    private boolean shouldInterceptUrl(String url) {
        // Returns true only for null or empty URLs, which shouldOverrideUrlLoading hands back to
        // the default handling.
        if (TextUtils.isEmpty(url)) return true;
        return false;
    }

    // endregion end


    // region WebChromeClient
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress runs from 0 to 100. At 100, network images are unblocked, undoing
            // setBlockNetworkImage(true) from initWebView, and a running refresh spinner is
            // stopped.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);// 打开图片
                }

                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Empty titles are skipped, so a page with no title keeps the last title shown.
            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(s);
                }
            }
        }
    }

    // endregion End


    // region EventBus 等等

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // Receives AppLoginEvent tagged "Login", including the one cleanCache posts, and reloads
        // the page so it asks again for the token and user data.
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
        // Opts the fragment into the EventBus registration that BaseFragment handles; without it,
        // updateWithTag would never receive events.
        return true;
    }


    // endregion






    // region 分享埋点
    /*
    * 分享内容
    * */
    private String mShareTitle;
    /**
     * Together with mShareTitle, these are written by setShareContent and read by the share dialog
     * and doShareNormal. They stay null until the page calls setShareContent, and then the
     * defaults apply.
     */
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;
    // endregion

}
