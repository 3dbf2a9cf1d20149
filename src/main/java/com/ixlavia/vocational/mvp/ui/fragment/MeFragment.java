/*
 * Hosts the "me" screen as a web page in an X5 web view, with native title-bar buttons,
 * pull-to-refresh and a JavaScript bridge around it. The framework calls initView to build or
 * reuse the layout, then initData, which wires the buttons, clears web storage for logged-out
 * users and calls initWebView last to configure and load AppConstants.ME_URL. The page calls
 * MeWebApp through the name "Phone", and most replies go back as JSON envelopes with a type and a
 * result, passed to ZgjyAppSdk.zgjyAppCallback. EventBus subscribers and the presenter's getAdDone
 * callback drive reloads and an ad dialog. refreshFlag and x5WebView are shared between bridge
 * calls, the scroll listeners and the posted runnables.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixlavia.vocational.di.component.DaggerMeComponent;
import com.ixlavia.vocational.mvp.contract.MeContract;
import com.ixlavia.vocational.mvp.model.bean.AdBean;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.MePresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.BindCompanyEvent;
import com.ixlavia.vocational.mvp.ui.event.IdAuthEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshMeEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ActiveBoxDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的
 */
public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View {

    /**
     * Inflated once and kept, so a re-created fragment view gets the same tree and the loaded page
     * survives.
     */
    private View mView;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;
    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;

    /**
     * Set by the page through reLoadRefresh and disableRefresh. While it is false, the scroll
     * listener stops re-enabling pull-to-refresh, so the page's choice to disable it holds.
     */
    private boolean refreshFlag = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the MVP view and injects this
        // fragment's dependencies.
        DaggerMeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Left empty because the screen's content comes from the web page loaded in initWebView, not
     * from here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // On reuse, mView must be detached from its old parent first, because adding a view that
        // already has a parent throws IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_me, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Sets the spinner colour; the refresh listener below only reloads the page, and the
        // spinner is stopped later in CustomerWebChromeClient when progress reaches 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        //下拉重新加载
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button acts only when DoubleClickUtil.isFastClick() returns true; a
                // logged-out user is sent to LoginActivity instead of the message page.
                if (DoubleClickUtil.isFastClick()) {
                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);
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

        // ivMsgWrite and ivSettingWrite sit on titleBarWrite, the bar shown once the page scrolls,
        // and repeat the behaviour of ivMsg and ivSetting.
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

        // Runs before initWebView loads the page, so the first load of a logged-out session finds
        // no stored web data.
        if (!User.getInstance().isLogin()) {
            //清除cookie即登出
            WebStorage.getInstance().deleteAllData();
        }

        initWebView();
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text and dark navigation icons, for the light title bar.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();

    }

    @Override
    public boolean useEventBus() {
        // Returning true makes the base class register this fragment, which the @Subscriber
        // methods at the end of the class need.
        return true;
    }



    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy(); posted runnables check x5WebView for
        // null before using it.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void getAdDone(AdDataBean adDataBean) {
        // Only the first ad in the list is used, and a null or empty list shows nothing. If
        // user_type is "1", the dialog shows only when logged out; if "2", only when logged in;
        // any other value shows it to everyone.
        if (adDataBean != null && adDataBean.getList() != null && adDataBean.getList().size() != 0) {
            AdBean adBean = adDataBean.getList().get(0);
            if ("1".equals(adBean.getUser_type())) {
                if (User.getInstance().isLogin()) {
                    return;
                }
            } else if ("2".equals(adBean.getUser_type())) {
                if (!User.getInstance().isLogin()) {
                    return;
                }
            }

            // The image loader comes from the app component and is passed to the dialog, which
            // loads the cover image with it.
            ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ActiveBoxDialog activeBoxDialog = new ActiveBoxDialog(mContext, mImageLoader, adBean.getCover_img());
            // The dialog cannot be closed by tapping outside; entering it dismisses it first and
            // then dispatches the ad.
            activeBoxDialog.setCanceledOnTouchOutside(false);
            activeBoxDialog.setOnActiveBoxEventListener(new ActiveBoxDialog.OnActiveBoxEventListener() {
                @Override
                public void onEnterActiveBox() {
                    activeBoxDialog.dismiss();
                    dispatchActiveBox(adBean);
                }
            });
            activeBoxDialog.show();
        }
    }

    private void dispatchActiveBox(AdBean adBean) {
        // Only an "h5" ad with a non-empty URL opens a page; every other url_type is dismissed and
        // nothing else happens.
        if ("h5".equals(adBean.getUrl_type()) && !TextUtils.isEmpty(adBean.getUrl())) {
            CustomWebActivity.startActivity(mContext, adBean.getUrl());
        }
    }

    /**
     * 加载webview
     */
    private void initWebView() {
        // The indeterminate wave drawable on ivLoading is the loading indicator, which
        // CustomerWebClient shows on page start and hides on page finish.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is enabled only at the top of the page. For example, scrollY 0
                // enables it and scrollY 120 disables it, so a downward drag scrolls the page
                // instead of refreshing. Nothing changes while refreshFlag is false.
                if (refreshFlag && swipeRefresh != null) {
                    if (scrollY <= 0) {
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }

            }
        });
        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // At scrollY 0 the plain titleBar shows. Any other offset swaps in titleBarWrite,
                // whose buttons do the same things.
                if (scrollY == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }

            }
        });
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);
        //修改h5的userAgent
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // Appends the app's marker to the default user agent, so the page can tell it runs inside
        // this app.
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);

        // Consuming every long press suppresses the web view's default long-press handling, such
        // as text selection.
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

        x5WebView.getSettings().setUseWideViewPort(true);//设置可以使用wide viewport标签的width和viewport的宽度，不设置宽度不能显示
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked until progress reaches 100, when CustomerWebChromeClient
        // unblocks them, so page text loads first.
        x5WebView.getSettings().setBlockNetworkImage(true);

        //禁止本地文件跨域访问
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Exposes MeWebApp to page scripts as window.Phone. Only methods marked
        // @JavascriptInterface can be called, and view work inside them is posted through
        // WeakHandlerTool's handler rather than done on the calling thread.
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.ME_URL);
    }

    /**
     * Each reply builds a WebHostBean whose type names the request, serialises it with Gson, and
     * loads a javascript: URL that passes the JSON to ZgjyAppSdk.zgjyAppCallback inside single
     * quotes.
     */
    private class MeWebApp {

        @JavascriptInterface
        public void needToken() {
            // The user's auth code is sent as the token only if, when the runnable runs, the
            // current page has the same scheme and host as ME_URL. A logged-out user gets an empty
            // token bean to any page.
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                String token = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null && isTrustedPage(x5WebView.getUrl())) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                        }
                    }
                });
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                String token = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void goChatAddress() {
            // Acts only when the IM account from CoupleInfoService is non-null. A missing or "0"
            // company id, or a netin_status of "0" or "3", shows a message instead of opening the
            // address list.
            if (DoubleClickUtil.isFastClick() && ARouter.getInstance().navigation(CoupleInfoService.class).getImAccount() != null) {
                if (TextUtils.isEmpty(User.getInstance().getCompanyId()) || "0".equals(User.getInstance().getCompanyId())
                        || "0".equals(User.getInstance().getUserBean().getNetin_status()) || "3".equals(User.getInstance().getUserBean().getNetin_status())) {
                    disPlayGeneralMsg("请先创建或加入组织");
                } else {
                    ARouter.getInstance().build("/couple/CoupleAddressListActivity").navigation(mContext);
                }

            }
        }

        //小程序跳转
        @JavascriptInterface
        public void goApplets(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Passes the page's appId and path straight to AppletsUtil, which opens the
                // applet.
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        /**
         * 注销
         */
        @JavascriptInterface
        public void cleanCache() {
            // Clears the X5 cache, logs out of the IM service and the app, then posts the Login
            // and ImLogin events. This fragment's Login subscriber then finds the user logged out,
            // deletes web storage and reloads the page.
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

        /**
         * 外部跳转内部
         */
        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // Only http and https URLs are loaded, and they load in this same web view rather than
            // a new screen.
            if (!isValidUrl(url)) {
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
         * 内部页面
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the URL in a new CustomWebActivity exactly as the page passed it.
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * 我的优惠券
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Returns early if a LoginActivity is already alive, so repeated calls do not
                // stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * 我要选课
         */
        @JavascriptInterface
        public void toElective() {
        }

        /**
         * 我要学习
         */
        @JavascriptInterface
        public void toLearn() {
        }

        /**
         * 用户信息
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Only a logged-out user is sent to login; for a logged-in user this call does
            // nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 前往设置
         */
        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        /**
         * 选择地区
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens RegionActivity for the user to choose a region.
                ArmsUtils.startActivity(RegionActivity.class);
            }

        }

        /**
         * 允许下拉刷新
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            // The flag is written at once on the calling thread, while enabling the layout is
            // posted; the scroll listener then resumes its top-of-page rule.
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
         * 禁止下拉刷新
         */
        @JavascriptInterface
        public void disableRefresh() {
            // Clearing the flag stops the scroll listener from re-enabling refresh until the page
            // calls reLoadRefresh.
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
         * 刷新
         */
        @JavascriptInterface
        public void doRefresh() {
            // Reloads the current page; the spinner is not started here.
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
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            // Sends the device's Android ID, as returned by DeviceUtils, inside a needUuid
            // envelope.
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidWebHostBean = new WebHostBean<>();
            uuidWebHostBean.setResult(uuidBean);
            uuidWebHostBean.setType("needUuid");
            Gson gson = new Gson();
            String uuid = gson.toJson(uuidWebHostBean);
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
        public void needUserData() {
            // Logged-in users get the stored UserBean; logged-out users get an empty one, so the
            // page always receives a needUserData reply.
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                String userData = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            // Backslashes are doubled so the JavaScript string literal decodes
                            // back to the exact JSON. For example, a value serialised as a\"b
                            // becomes 'a\\"b', which decodes to a\"b and parses. Without doubling,
                            // it would decode to a"b and break the JSON.
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                        }
                    }
                });
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                String userData = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void needLocationInfo() {
            // With no stored location, an empty MyLocationBean is sent, so the page still gets a
            // needLocationInfo reply.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                String location = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                        }
                    }
                });
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(locationBean);
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                String location = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void needAuthCode() {
            // Like needToken, the auth code goes only to a page that matches ME_URL's scheme and
            // host; logged-out users get an empty bean.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                String authCode = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null && isTrustedPage(x5WebView.getUrl())) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                        }
                    }
                });
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean = new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                String authCode = gson.toJson(webHostBean);
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (x5WebView != null) {
                            x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                        }
                    }
                });
            }
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http://")
                || url.startsWith("https://");
    }

    /**
     * Compares only scheme and host with ME_URL, ignoring port, path and query. Any https page on
     * the same host passes, while the same host over http fails. An empty or null URL returns
     * false.
     */
    private boolean isTrustedPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(AppConstants.ME_URL);
        return TextUtils.equals(page.getScheme(), home.getScheme())
                && TextUtils.equals(page.getHost(), home.getHost());
    }

    private boolean shouldInterceptUrl(String url) {
        // Returns true only for an empty URL, so the default handling applies just to that case,
        // and every other URL is handled by CustomerWebClient.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At 100 percent, network images are unblocked and any running pull-to-refresh spinner
            // is stopped. Both views are null-checked because this callback can arrive late.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // The loading indicator shows for every page start, including the javascript: callback
            // loads that the bridge makes.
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
            // Uses the same logic as the String overload below. http(s) links open in
            // CustomWebActivity instead of this view, tel: links ask for call permission, and any
            // other scheme is ignored. Returning true stops this web view from loading the link
            // itself.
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // For example, an https link opens a new screen while this page stays put; a tel:
                // link starts the permission flow; a mailto: link is dropped.
                if (isValidUrl(url)) {
                    CustomWebActivity.startActivity(mContext, url);
                }
                if (url.startsWith("tel:")) {
                    getPermission(Uri.parse(url));
                }
                return true;
            }
        }
    }

    private void getPermission(Uri uri) {
        // RxPermissions is tied to this fragment for PermissionUtil.callPhone. Once permission is
        // granted, an ACTION_VIEW intent with the tel: URI is started; a denial or an error does
        // nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        //请求callPhone权限
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        // Runs on login and on logout. Web storage is deleted first only when the user is logged
        // out, and then the page reloads so it reflects the new state.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!User.getInstance().isLogin()) {
                    //清除cookie即登出
                    WebStorage.getInstance().deleteAllData();
                }
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

    }

    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent refreshMeEvent) {
        // Posted by other screens to force this page to reload.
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
    private void updateWithTag(IdAuthEvent idAuthEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                // Reloads only for a logged-in user; a logged-out user's page is left as it is.
                if (User.getInstance().isLogin() && x5WebView != null) {
                    x5WebView.reload();
                }

            }
        });
    }

    @Subscriber(tag = "BindCompany")
    private void updateWithTag(BindCompanyEvent bindCompanyEvent) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                // Reloads the page after the company binding changes, so data that depends on the
                // company is refreshed.
                if (x5WebView != null) {
                    x5WebView.reload();
                }

            }
        });
    }
}
