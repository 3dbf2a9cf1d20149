/*
 * Hosts the company "me" page in an X5 WebView and connects it to native screens. initView
 * inflates the layout once and reuses it afterwards. initData attaches click handlers to both
 * copies of the title-bar buttons and then calls initWebView, which configures the WebView,
 * installs the scroll listeners and page clients, registers MeWebApp under the name "Phone" and
 * loads AppConstants.COMPANY_ME_URL. The page calls MeWebApp to open native activities, switch
 * pull-to-refresh on or off, or request data; each reply is wrapped in a WebHostBean, turned into
 * JSON and returned through ZgjyAppSdk.zgjyAppCallback. EventBus events tagged Login, RefreshMe
 * and IdAuth reload the page.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.activity.SettingActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.IdAuthEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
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

public class CompanyMeFragment extends BaseFragment {

    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    @BindView(R.id.ivMsg)
    ImageView ivMsg;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.ivBackWrite)
    ImageView ivBackWrite;

    @BindView(R.id.ivCloseWrite)
    ImageView ivCloseWrite;

    @BindView(R.id.ivMsgWrite)
    ImageView ivMsgWrite;

    @BindView(R.id.ivSettingWrite)
    ImageView ivSettingWrite;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.titleBarWrite)
    RelativeLayout titleBarWrite;

    /**
     * The inflated root view, kept so that initView can return the same view tree instead of
     * inflating the layout again.
     */
    private View mView;

    /**
     * Whether scrolling may turn pull-to-refresh back on. disableRefresh sets it to false and
     * reLoadRefresh sets it to true; the scroll listener in initWebView changes the
     * SwipeRefreshLayout only while it is true.
     */
    private boolean refreshFlag = true;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached view may still be attached to the previous container. It is
        // removed from that parent first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_college_me, container, false);
        //避免多次从xml中加载布局文件
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the page. The spinner is stopped later, in CustomerWebChromeClient, once
        // progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        // Both title bars carry back and close buttons, and all four finish the host activity. The
        // null check covers a fragment that is no longer attached.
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

        ivBackWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        ivCloseWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // Acts only when DoubleClickUtil.isFastClick() returns true. A user who is not logged in
        // is sent to LoginActivity instead of the message page. ivMsgWrite below repeats this for
        // the second title bar.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (DoubleClickUtil.isFastClick()) {

                    if (!User.getInstance().isLogin()) {
                        ArmsUtils.startActivity(LoginActivity.class);
                        return;
                    }

                    CustomWebActivity.startActivity(mContext, AppConstants.Message_URL);

                }

            }
        });

        // Settings opens without a login check, behind the same click check.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }

            }
        });

        ivMsgWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
            public void onClick(View view) {

                if (DoubleClickUtil.isFastClick()) {
                    ArmsUtils.startActivity(SettingActivity.class);
                }

            }
        });

        // Runs last, after every bound view above has its listeners.
        initWebView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * The WebView is destroyed before the superclass teardown. The null check covers a view that
     * was never bound.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private class MeWebApp {

        //跳转旧系统所有（跳转腾讯课堂）
        @JavascriptInterface
        public void openTencentedu(String url) {
            // The URL is handed to any app that handles ACTION_VIEW. If none does,
            // ActivityNotFoundException is caught and the call does nothing.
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
        public void Discount() {
            // Returns early when LoginActivity is already alive, so repeated calls do not stack
            // login screens. AppConstants.CompanyGoLoginFlag is set to true just before
            // LoginActivity starts, and this method never clears it.
            if (DoubleClickUtil.isFastClick()) {

                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }

                AppConstants.CompanyGoLoginFlag = true;

                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        //跳转设置
        @JavascriptInterface
        public void goSetting() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(SettingActivity.class);
            }
        }

        //需要token
        @JavascriptInterface
        public void needToken() {
            // Replies with type needToken. When the user is logged in, the token field carries
            // User's auth code; otherwise an empty WebTokenBean is sent, so the page still gets a
            // reply of the same shape.
            String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                token = new Gson().toJson(webHostBean);
            }
            // The JSON is placed between single quotes in a javascript: URL, so the page receives
            // it as one string argument.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        //需要UserBean
        @JavascriptInterface
        public void needUserData() {
            String userData;
            // When logged in, the stored UserBean is sent; when logged out, a newly constructed
            // UserBean is sent, so the reply keeps the same shape.
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                userData = new Gson().toJson(webHostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled before the JSON goes into the single-quoted
                        // JavaScript literal. For example, the JSON escape \" becomes \\" in the
                        // literal, and the JavaScript parser turns that back into \", so the page
                        // receives valid JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        //需要定位信息
        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson;
            // The reply depends on whether User holds a location bean, not on login state. When
            // there is none, an empty MyLocationBean is sent.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                locationJson = new Gson().toJson(webHostBean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(locationBean);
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
            String authCode;
            // Same pattern as needToken, using a WebAuthCodeBean: the auth code when logged in and
            // an empty bean otherwise, under type needAuthCode.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webHostBean);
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

        //跳转个人信息
        @JavascriptInterface
        public void toUserInfo() {
            // Acts only for logged-out users, sending them to LoginActivity. For a logged-in user
            // the call has no effect.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        //下拉刷新
        @JavascriptInterface
        public void doRefresh() {
            // Reloads the WebView on the posted handler. It does not change refreshFlag or the
            // swipe state.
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
            // Clears the X5 WebView cache, logs out both the service obtained through ARouter and
            // the local User, then posts Login and ImLogin events. The Login event also reaches
            // this fragment's own subscriber, which reloads the page in its logged-out state.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    //退出学习专区登录

                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        //禁用X5下拉刷新
        @JavascriptInterface
        public void disableRefresh() {
            // The flag is cleared before the post. This stops the scroll listener from re-enabling
            // the swipe layout in the gap before the posted disable runs.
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

        //启动二级界面
        @JavascriptInterface
        public void goSecondWeb(String linkUrl) {
            // Opens linkUrl in a new CustomWebActivity, behind the click check only.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, linkUrl);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Only http and https URLs are handled. A URL on the same host as COMPANY_ME_URL
            // replaces the current page in this WebView; a URL on any other host opens in
            // CustomWebActivity.
            if (!isValidUrl(url)) {
                return;
            }
            if (!isHomeHost(url)) {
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

        //选择城市
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        //开启刷新
        @JavascriptInterface
        public void reLoadRefresh() {
            // Sets the flag back so the scroll listener resumes toggling the swipe layout by
            // scroll position. It also enables refresh at once, even mid-page, and the next scroll
            // event corrects that from the real offset.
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
            // Sends the Android ID from DeviceUtils as the uuid field, whatever the login state.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");

            String uuid = new Gson().toJson(webHostBean);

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
        public void toLearn() {

        }

        @JavascriptInterface
        public void toElective() {

        }

        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            // Type 0 posts a MicroTab event carrying only the type. Type 1 also stores a non-empty
            // productId in the disk cache under ProductId and sets it on the event. Any other type
            // is ignored and nothing is posted.
            if (type == 0) {
                MicroTabEvent microTabEvent = new MicroTabEvent(type);
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            } else if (type == 1) {
                MicroTabEvent microTabEvent = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    microTabEvent.setProductId(productId);
                }
                EventBus.getDefault().post(microTabEvent, "MicroTab");
            }
        }

        @JavascriptInterface
        public void goApplets(String packageName, String urlStr) {
            // Hands packageName and urlStr to AppletsUtil.callApplets after the click check.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, packageName, urlStr);
            }
        }

        //跳转开放大学
        @JavascriptInterface
        public void goOucLearn(String infoStr) {
            if (DoubleClickUtil.isFastClick()) {
                // Parses the page's JSON into OucLearnBean. If parsing yields null, the Experience
                // flag and the student bean stay unchanged, but OucLearnActivity still opens.
                OucLearnBean bean = GsonUtils.fromJson(infoStr, OucLearnBean.class);

                if (bean != null) {
                    AppConstants.Experience = bean.isExperience();
                }

                // Student id, major and school are always overwritten from the bean. The student
                // number is kept unless the page sent a non-empty one.
                if (User.getInstance().getsBean() != null && bean != null) {
                    User.getInstance().getsBean().setStudentId(bean.getStudentId());//学生id
                    User.getInstance().getsBean().setMajor_name(bean.getMajorName());//专业名称
                    User.getInstance().getsBean().setSchool_name(bean.getSchoolName());//学校名称
                    if (!TextUtils.isEmpty(bean.getStudentNo())) {
                        User.getInstance().getsBean().setStudentNo(bean.getStudentNo());//学号
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

    }

    /**
     * Configures the WebView and loads the start page. It is called from initData once the views
     * are bound.
     */
    private void initWebView() {
        // An indeterminate WaveDrawable is shown in ivLoading, and CustomerWebClient shows and
        // hides it as each page starts and finishes.
        WaveDrawable mWaveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // While refreshFlag is true, pull-to-refresh is allowed only at the top: scrollY
                // of 0 or less enables it, and any positive offset disables it. A downward drag
                // mid-page therefore scrolls the content instead of reloading.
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

        x5WebView.setOnNewScrollListener(new CustomWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Swaps the two title bars: titleBar shows at scrollY of exactly 0 and
                // titleBarWrite at any other offset. Both carry the same buttons with the same
                // handlers, so behaviour does not change with which one is visible.
                if (scrollY == 0) {
                    titleBar.setVisibility(View.VISIBLE);
                    titleBarWrite.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.GONE);
                    titleBarWrite.setVisibility(View.VISIBLE);
                }
            }
        });
        CustomerWebClient kWebClient = new CustomerWebClient();
        CustomerWebChromeClient kChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(kWebClient);
        x5WebView.setWebChromeClient(kChromeClient);
        //添加UA
        String oldUa = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(oldUa + AppConstants.User_Agent);

        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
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
        // Network images are blocked while the page loads and unblocked by CustomerWebChromeClient
        // when progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File access is allowed, but scripts loaded from file URLs may not reach other file URLs
        // or any other origin.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Page scripts reach the bridge as window.Phone, for example Phone.needToken().
        x5WebView.addJavascriptInterface(new MeWebApp(), "Phone");

        x5WebView.loadUrl(AppConstants.COMPANY_ME_URL);
    }


    /**
     * Reacts only to progress 100: it lifts the image block set in initWebView and stops the swipe
     * spinner if a reload is showing it.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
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


    /**
     * Shows the loading image while a page loads and decides where followed links go. The two
     * shouldOverrideUrlLoading overloads apply the same rules, one taking a WebResourceRequest and
     * one a plain string.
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
            // An empty URL goes to the default handling. Otherwise, returning true cancels
            // navigation inside this WebView: http and https links open in a new
            // CustomWebActivity, tel: links go through the phone permission request, and any other
            // scheme is dropped.
            if (shouldInterceptUrl(webResourceRequest.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            if (isValidUrl(webResourceRequest.getUrl().toString())) {
                CustomWebActivity.startActivity(mContext, webResourceRequest.getUrl().toString());
            }

            if (webResourceRequest.getUrl().toString().startsWith("tel:")) {
                getPermission(webResourceRequest.getUrl());
            }

            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            if (isValidUrl(s)) {
                CustomWebActivity.startActivity(mContext, s);
            }

            if (s.startsWith("tel:")) {
                getPermission(Uri.parse(s));
            }

            return true;
        }

    }


    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * True only for a null or empty URL, which is then left to the default WebViewClient handling.
     */
    private boolean shouldInterceptUrl(String url) {
        return TextUtils.isEmpty(url);
    }

    private boolean isHomeHost(String url) {
        if (url.indexOf('\\') >= 0) return false;
        Uri uri = Uri.parse(url);
        String homeHost = Uri.parse(AppConstants.COMPANY_ME_URL).getHost();
        return uri.getUserInfo() == null && uri.getHost() != null && uri.getHost().equalsIgnoreCase(homeHost);
    }

    private void getPermission(Uri uri) {
        // Requests the phone-call permission through PermissionUtil. On success the tel: URI is
        // opened with ACTION_VIEW; a denial, a never-ask-again denial or an error does nothing.
        RxPermissions permissions = new RxPermissions(this);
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
        }, permissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A Login event, including the one posted by cleanCache, reloads the page on the posted
     * handler so the page matches the new login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent loginEvent) {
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
     * A RefreshMe event reloads the page whatever the login state.
     */
    @Subscriber(tag = "RefreshMe")
    private void updateWithTag(RefreshMeEvent refreshMeEvent) {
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
     * An IdAuth event reloads the page only when a user is logged in. The check runs inside the
     * posted Runnable, so it sees the login state at the moment it runs.
     */
    @Subscriber(tag = "IdAuth")
    private void updateWithTag(IdAuthEvent event) {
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
