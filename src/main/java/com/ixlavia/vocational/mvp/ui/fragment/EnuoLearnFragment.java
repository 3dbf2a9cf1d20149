/*
 * Hosts the learning web page in an X5 WebView inside a swipe-to-refresh layout, and exposes a
 * JavaScript bridge named Phone so the page can open native screens and ask for app data. initData
 * wires the title bar and the refresh gesture, then initWebView configures the view and loads the
 * URL of each college entry whose tab type is "2". Navigation the page starts with a non-empty URL
 * never replaces the current page: web links open in CustomWebActivity and tel: links go through a
 * phone permission request. Bridge methods that answer the page serialize a WebHostBean and pass
 * it back through ZgjyAppSdk.zgjyAppCallback, posting web view work through WeakHandlerTool.
 * refreshFlag is shared between the bridge and the scroll listener and decides whether
 * pull-to-refresh may be enabled.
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

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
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
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.EnuoSwitchEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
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

public class EnuoLearnFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Root view kept for the fragment's whole life, so the loaded page survives view re-creation;
     * initView hands it back instead of inflating again.
     */
    private View mView;
    /**
     * Written by the bridge methods disableRefresh and reLoadRefresh and read by the scroll
     * listener; while it is false the listener leaves the refresh layout untouched.
     */
    private boolean refreshFlag = true;//是否下拉刷新的标识

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the previous container and must be detached
        // first, because Android throws IllegalStateException when a view that already has a
        // parent is added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_enuo_learn, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both buttons live in the title bar's custom left view and both finish the hosting
        // activity; the null checks cover clicks that arrive when no activity is returned.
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
        // Pulling down reloads the current page; the spinner is stopped later in
        // onProgressChanged, once progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null)
                    x5WebView.reload();
            }
        });
        initWebView();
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
    public void initImmersionBar() {
        //透明状态栏，状态栏图标深色
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Destroying the web view stops the page and releases its internal state; the null check
        // covers a view that was never bound.
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        // The animated wave drawable is the loading indicator that CustomerWebClient shows when a
        // page starts and hides when it finishes.
        WaveDrawable mWaveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        mWaveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(mWaveDrawable);

        // 滑动监听
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // 判断refreshFlag
                if (refreshFlag && swipeRefresh!=null) {
                    // 判断当前滑动的位置
                    if (scrollY <= 0) {
                        // Pull-to-refresh is allowed only when the page is scrolled to the very
                        // top: scrollY 0 enables it, while scrollY 40 disables it so that a
                        // downward swipe scrolls the page instead.
                        swipeRefresh.setEnabled(true);
                    } else {
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });
        CustomerWebClient customerClient = new CustomerWebClient();
        CustomerWebChromeClient customerChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerClient);
        x5WebView.setWebChromeClient(customerChromeClient);
        // The marker from AppConstants.User_Agent is appended to the engine's default agent
        // string, so the page sees the normal browser agent followed by the app marker.
        String userAgentString = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgentString + AppConstants.User_Agent);
        //拦截长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {

            // Consuming every long press suppresses the web view's own long-press handling, such
            // as text selection or a context menu.
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
//WebView加载web资源
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript must be on for the Phone bridge and for the javascript: callbacks that the
        // need* methods inject.
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true); // 启用或禁用WebView访问文件数据,默认启用
        x5WebView.getSettings().setUseWideViewPort(true);//将图片调整的适合WebView的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are held back so text appears first; onProgressChanged lifts the block
        // when progress reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // File URLs may not read other files or other origins, even though file access in general
        // stays enabled above.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Registers LearnWebApp under the name Phone, so the page reaches the methods below
        // through calls such as Phone.needToken().
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");

        // A null or empty list, or a list with no entry of tab type "2", leaves the view blank.
        // With several matches each loadUrl starts a new navigation, so the last one normally ends
        // up shown.
        if (AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
            for (CollegeBean collegeBean:AppConstants.Colleges){
                if ("2".equals(collegeBean.getTabType()))
                    x5WebView.loadUrl(collegeBean.getUrl());
            }
        }

    }

    /**
     * 判断URL是否有效
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 判断URL是否与本页(学习页)同一站点
     */
    private boolean isLearnHost(String url) {
        // Only the host is compared, ignoring case, scheme, port and path, against each college
        // URL of tab type "2". A URL with no host, such as a tel: link, gives null and returns
        // false.
        String host = Uri.parse(url).getHost();
        if (host != null && AppConstants.Colleges != null) {
            for (CollegeBean collegeBean : AppConstants.Colleges) {
                if ("2".equals(collegeBean.getTabType()) && collegeBean.getUrl() != null
                        && host.equalsIgnoreCase(Uri.parse(collegeBean.getUrl()).getHost()))
                    return true;
            }
        }
        return false;
    }

    //否拦截给定的URL并阻止其继续打开。如果值为True,则应该阻止URL加载。
    //如果返回false，WebView应该是未映射HTTP寻址的URL的处理程序
    private boolean shouldInterceptUrl(String url) {
        // Only a null or empty URL counts as intercepted; every other URL returns false and is
        // routed by shouldOverrideUrlLoading.
        if (TextUtils.isEmpty(url))
            return true;
        return false;
    }

    /**
     * Shows the loading image while a page loads and sends every non-empty navigation out of this
     * web view.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null)
                ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null)
                ivLoading.setVisibility(View.GONE);
        }

        /**
         * Request-based overload that mirrors the string overload below. It returns true for every
         * non-empty URL, so the view never follows such a link itself: an http(s) link opens
         * CustomWebActivity, a tel: link goes to getPermission, and any other scheme is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, request);
            } else {
                if (isValidUrl(request.getUrl().toString()))
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                // A tel: URL fails isValidUrl, so the two checks never both fire for the same URL.
                if (request.getUrl().toString().startsWith("tel:"))
                    getPermission(request.getUrl());
                return true;
            }
        }

        /**
         * String-based overload for the older WebView callback; its branches match the request
         * overload exactly.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                //如果收到的url非法，直接加载
                return super.shouldOverrideUrlLoading(webView, s);
            } else {
                if (isValidUrl(s))
                    CustomWebActivity.startActivity(mContext, s);
                if (s.startsWith("tel:"))
                    getPermission(Uri.parse(s));
                return true;
            }
        }

    }

    /**
     * Updates the title and finishes loading state from the engine's progress and title callbacks.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress 100 marks the load as complete: the images blocked in initWebView are
            // released, and any running refresh spinner stops, whether the load came from a swipe
            // or from a bridge reload.
            if (i == 100) {
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);
                if (swipeRefresh != null && swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Blank titles are skipped so the previous title stays; the null checks guard against
            // callbacks that arrive after the views are unbound.
            if (!TextUtils.isEmpty(s) && titleBar != null && titleBar.getCenterTextView() != null)
                titleBar.getCenterTextView().setText(s);
        }
    }

    /**
     * Methods exposed to page JavaScript as the Phone object. Work on the web view or the refresh
     * layout is posted through WeakHandlerTool instead of being done on the bridge's calling
     * thread. Each reply method wraps its result in a WebHostBean whose type equals the method
     * name, and passes the JSON to ZgjyAppSdk.zgjyAppCallback.
     */
    private class LearnWebApp {

        /**
         * 推荐腾讯课堂
         * @param url
         */
        @JavascriptInterface
        public void openTencentedu(String url) {
            // The body runs only when DoubleClickUtil.isFastClick() returns true; the same check
            // gates most of the methods below that open screens.
            if (DoubleClickUtil.isFastClick()) {
                // The URL is handed to the system as a VIEW intent; if no installed app can handle
                // it, the exception is caught and only its stack trace is printed.
                Intent intent=new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        /*实现JS调用方法*/
        @JavascriptInterface
        public void selectUnion() {
           // The reload is posted through the handler rather than called from the bridge thread;
           // doRefresh below does the same.
           WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void toUserInfo() {
            if (DoubleClickUtil.isFastClick()) {
                // A logged-in user triggers nothing; only logged-out users are sent to
                // LoginActivity.
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Skips opening LoginActivity when AppManager already has one alive, so repeated
                // calls do not stack login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void needToken() {
            final String token;
            // The token sent is the user's auth code, the same value that needAuthCode returns.
            // When logged out, the reply still has type needToken but carries a WebTokenBean with
            // no token set, so the page always gets a callback.
            if (User.getInstance().isLogin()) {
                WebTokenBean value = new WebTokenBean();
                value.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> bean = new WebHostBean<>();
                bean.setResult(value);
                bean.setType("needToken");
                token = new Gson().toJson(bean);
            } else {
                WebTokenBean value = new WebTokenBean();
                WebHostBean<WebTokenBean> bean = new WebHostBean<>();
                bean.setResult(value);
                bean.setType("needToken");
                token = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The JSON is placed inside a single-quoted JavaScript string, so the page
                    // receives it as text and must parse it itself.
                    if (x5WebView!=null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                }
            });
        }

        @JavascriptInterface
        public void needUserData() {
            final String userData;
            if (User.getInstance().isLogin()) {
                // When logged in, the stored UserBean is serialized as it is; when logged out, an
                // empty UserBean is sent in its place.
                WebHostBean<UserBean> bean = new WebHostBean<>();
                bean.setResult(User.getInstance().getUserBean());
                bean.setType("needUserData");
                userData = new Gson().toJson(bean);
            } else {
                UserBean value = new UserBean();
                WebHostBean<UserBean> bean = new WebHostBean<>();
                bean.setResult(value);
                bean.setType("needUserData");
                userData = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Backslashes are doubled before injection so that escapes Gson writes, such
                    // as \" inside a value, survive the JavaScript string literal and still parse
                    // as JSON on the page.
                    if (x5WebView!=null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                }
            });
        }

        //locationInfo
        @JavascriptInterface
        public void needLocationInfo() {
            final String location;
            // The shared location bean is changed in place: its isOpenEduService is overwritten
            // with AppConstants.SiteFlag before serializing, so the flag stays on User's bean
            // afterwards. Without a location, a fresh bean carries only that flag.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> bean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                bean.setResult(User.getInstance().getLocationBean());
                bean.setType("needLocationInfo");
                location = new Gson().toJson(bean);
            } else {
                MyLocationBean value = new MyLocationBean();
                value.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> bean = new WebHostBean<>();
                bean.setResult(value);
                bean.setType("needLocationInfo");
                location = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            final String authCode;
            // Same shape as needToken, but the code sits in a WebAuthCodeBean under type
            // needAuthCode, and an empty bean is sent when logged out.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean value = new WebAuthCodeBean();
                value.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean<>();
                bean.setResult(value);
                bean.setType("needAuthCode");
                authCode = new Gson().toJson(bean);
            } else {
                WebAuthCodeBean value = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> bean = new WebHostBean<>();
                bean.setResult(value);
                bean.setType("needAuthCode");
                authCode = new Gson().toJson(bean);
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Clears the X5 web cache, logs the user out, then posts a Login event.
                    // updateWithTag in this fragment receives that tag and reloads, so the page
                    // comes back in the logged-out state.
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // The flag is set at once on the bridge thread, so the scroll listener stops
            // re-enabling refresh even before the posted disable runs.
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh!=null)
                        swipeRefresh.setEnabled(false);
                }
            });
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Restores the default: refresh is enabled now, and the scroll listener again switches
            // it by scroll position.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh!=null)
                        swipeRefresh.setEnabled(true);
                }
            });
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // Strings that are not http(s) are ignored without a reply; unlike goSecondWeb, this
            // path has no fast-click check.
            if (!isValidUrl(url))
                return;
            if (!isLearnHost(url)) { //其它站点的地址在新的WebView中打开
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            // A URL on the learning host replaces the current page in this view, unlike ordinary
            // link clicks, which shouldOverrideUrlLoading sends elsewhere.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.loadUrl(url);
                }
            });
        }

        //第二层级的web
        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens any string in CustomWebActivity without the http(s) or host checks that
            // goNativeWeb applies.
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void needUuid() {
            UuidBean value = new UuidBean();
            // The device's Android ID, obtained through DeviceUtils, is what the page receives as
            // its uuid.
            value.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> bean = new WebHostBean<>();
            bean.setResult(value);
            bean.setType("needUuid");
            final String uuid = new Gson().toJson(bean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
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
        public void toPcourseWithFaceJson(String mPersonalBean) {
            if (DoubleClickUtil.isFastClick()) {
                // The page passes a JSON string, which is parsed into a StudyInfoBean and handed
                // to CourseDetail2Activity.
                StudyInfoBean learnBean = GsonUtils.fromJson(mPersonalBean, StudyInfoBean.class);
                CourseDetail2Activity.startActivity(getContext(),learnBean);
            }
        }

        @JavascriptInterface
        public void goOucLearn(String data) {
            if (DoubleClickUtil.isFastClick()) {
                OucLearnBean oucLearnBean = GsonUtils.fromJson(data, OucLearnBean.class);
                // AppConstants.Experience is updated only when parsing produced a bean, while
                // OucLearnActivity is started in either case.
                if (oucLearnBean!=null)
                    AppConstants.Experience = oucLearnBean.isExperience();
                if(User.getInstance().getsBean()!=null && oucLearnBean!=null){
                    User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                    // An empty student number from the page does not overwrite one that is already
                    // stored, whereas the id, major and school are always copied.
                    if (!TextUtils.isEmpty(oucLearnBean.getStudentNo()))
                        User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            // Type 0 posts a plain MicroTab event, type 1 may also carry a product id, and any
            // other value is ignored.
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent event = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)) {
                    // A non-empty id is also written to the disk cache under ProductId, which
                    // needProductId reads back later; an empty id leaves the previously cached
                    // value in place.
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            }
        }

        @JavascriptInterface
        public void needProductId() {
            ProductIdBean value = new ProductIdBean();
            // Returns the last id that goMicroTab stored in the disk cache, so it persists across
            // app restarts; if nothing was stored, the id is left unset.
            value.setProductId(CacheDiskUtils.getInstance().getString("ProductId"));
            WebHostBean<ProductIdBean> bean = new WebHostBean<>();
            bean.setResult(value);
            bean.setType("needProductId");
            final String data = new Gson().toJson(bean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + data + "')");
                }
            });
        }

        /**
         * @param appletId  appID
         * @param pagePath  跳转小程序的路径
         */
        @JavascriptInterface
        public void goApplets(String appletId, String pagePath) {
            if (DoubleClickUtil.isFastClick()) {
                // Hands the applet id and page path to AppletsUtil, but only when the fast-click
                // check passes.
                AppletsUtil.callApplets(mContext,appletId, pagePath);
            }
        }

        @JavascriptInterface
        public void gkSwitch(int type) {
            // Posted directly, without the handler or a fast-click check; the type is forwarded
            // unchanged to EnuoSwitch subscribers.
            EventBus.getDefault().post(new EnuoSwitchEvent(type), "EnuoSwitch");
        }

    }

    /**
     * Runs on every AppLoginEvent tagged Login, including the one that cleanCache posts, and
     * reloads so the page picks up the new login state; the reload goes through the handler
     * whatever thread delivers the event.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null)
                    x5WebView.reload();
            }
        });
    }

    /**
     * 申请权限
     */
    private void getPermission(Uri uri) {
        // The phone permission request goes through RxPermissions bound to this fragment. When it
        // is granted, the tel: URI is opened with ACTION_VIEW, which shows the dialer with the
        // number filled in; denial and errors do nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//同意

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {//拒绝

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {//拒绝

            }
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }
}
