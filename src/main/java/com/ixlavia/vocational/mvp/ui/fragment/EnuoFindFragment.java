/*
 * Hosts a web page in an x5 WebView and bridges it to native app features. initData wires the
 * title bar's back, close and share buttons and pull-to-refresh, then initWebView sets up the
 * WebView and loads AppConstants.NEW_ENUO_MAIN_URL. initWebView also sets the settings, the user
 * agent and the page and chrome clients, and registers EnuoFindWebApp under the script name
 * "Phone". Bridge methods that answer the page build a WebHostBean envelope with a type tag,
 * serialize it with Gson, and post a javascript: call to ZgjyAppSdk.zgjyAppCallback through the
 * handler from WeakHandlerTool. The share fields and refreshFlag are state shared between the
 * bridge, the share dialog, the share report and the scroll listener. Event bus messages tagged
 * Login, StudyExper and SelectOrgDone reload the page.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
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
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.api.service.AppService;
import com.ixlavia.vocational.mvp.model.bean.AppStudentInfoBody;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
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
import com.ixlavia.vocational.mvp.ui.activity.CollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.SelectOrgDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.StudyExperEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ShareDialog;
import com.ixlavia.vocational.widget.ShareHelper;
import com.ixlavia.vocational.widget.SharePlatform;
import com.ixlavia.vocational.widget.SharePlatformActionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * 发现界面
 */
public class EnuoFindFragment extends BaseFragment {


    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Root view cached across initView calls, so a recreated view hierarchy reuses the same
     * inflated layout and the same WebView instead of building a new one.
     */
    private View mView;
    /**
     * When false, the scroll listener stops toggling pull-to-refresh, so a page that called
     * disableRefresh keeps it off until it calls reLoadRefresh.
     */
    private boolean refreshFlag=true;

    /**
     * Filled only by the page through setShareContent. Where a value is empty, the share dialog
     * and the share report fall back to built-in defaults or to a link derived from the current
     * URL.
     */
    private String mShareTitle,mShareContent,mShareImgUrl,mShareUrl;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its previous
        // container before it is returned. Adding it again while still attached would throw
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_enuo_find, container, false);
        }
        return mView;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Both icons live inside the title bar's custom left view, and both finish the hosting
        // activity rather than stepping back through the web history.
        ImageView ivBack=titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose=titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLifecycleActivity can be null once the fragment is detached, so the click
                // does nothing in that case.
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
        //设置右侧分享按钮点击
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    //点击右侧按钮
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        // The dialog is only built when DoubleClickUtil.isFastClick returns true,
                        // which keeps repeated taps from stacking dialogs.
                        if (DoubleClickUtil.isFastClick()) {
                            ShareDialog dialog=new ShareDialog(mContext);
                            dialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                                @Override
                                public void doShare(String platformName) {
                                    // Each builder field takes the page-supplied value when it is
                                    // non-empty, otherwise a fixed default, so a page that never
                                    // called setShareContent still shares something complete.
                                    SharePlatform.Builder builder=new SharePlatform.Builder();
                                    if(TextUtils.isEmpty(mShareTitle)){
                                        builder.title("为你推荐"+ AppConstants.APP_NAME+"APP");
                                    }else {
                                        builder.title(mShareTitle);
                                    }
                                    if(TextUtils.isEmpty(mShareContent)){
                                        builder.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                                    }else {
                                        builder.text(mShareContent);
                                    }
                                    if(TextUtils.isEmpty(mShareImgUrl)){
                                        builder.image("https://static.example/common/images/app_logo.png");
                                    }else {
                                        builder.image(mShareImgUrl);
                                    }
                                    // With no link from the page, the link is the current page URL
                                    // plus three share parameters. For example, "/page?id=1" for a
                                    // logged-in user with ucid 42 becomes
                                    // "/page?id=1&shareUserType=ucid&shareUserId=42&shareSourceType=android-zgjy".
                                    // A URL without "?" gets "?" as the first separator instead.
                                    if(TextUtils.isEmpty(mShareUrl)){
                                        // The initial value is overwritten in both branches below;
                                        // logged-in users are identified by ucid, guests by type
                                        // uuid.
                                        String shareUserType="ucid";
                                        if(User.getInstance().isLogin()){
                                            shareUserType="ucid";
                                        }else {
                                            shareUserType="uuid";
                                        }
                                        String userId="";
                                        if(User.getInstance().isLogin()){
                                            userId=User.getInstance().getUcid();
                                        }else {
                                            // Guests are identified by the device's Android ID,
                                            // the same value needUuid hands to the page.
                                            userId=DeviceUtils.getAndroidID();
                                        }
                                        if(x5WebView.getUrl().contains("?")){
                                            builder.link(x5WebView.getUrl()+"&shareUserType="+shareUserType+"&shareUserId="+userId+"&shareSourceType="+"android-zgjy");
                                        }else {
                                            builder.link(x5WebView.getUrl()+"?shareUserType="+shareUserType+"&shareUserId="+userId+"&shareSourceType="+"android-zgjy");
                                        }
                                    }else {
                                        builder.link(mShareUrl);
                                    }
                                    builder.platform(platformName);
                                    doShareNormal(builder.build());
                                }
                            });
                            dialog.show();
                        }
                        break;
                }
            }
        });
        // A pull only reloads the page; the spinner it starts is stopped in
        // CustomerWebChromeClient.onProgressChanged when progress reaches 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(x5WebView!=null){
                    x5WebView.reload();
                }
            }
        });
        initWebView();
    }


    /**
     * Left empty because the page is loaded by initWebView, called at the end of initData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    /**
     * No dependency component is set up for this fragment; it injects nothing.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView releases its native resources when the fragment goes away. It
        // runs before super.onDestroy so the view still exists at this point.
        if(x5WebView!=null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 初始化webView，自定义的WebView
     */
    private void initWebView() {
        // The animated drawable is the page-loading indicator; CustomerWebClient shows it when a
        // page starts and hides it when the page finishes.
        WaveDrawable drawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        drawable.setIndeterminate(true);
        ivLoading.setImageDrawable(drawable);
        // Pull-to-refresh is enabled only while the page is scrolled to the top (scrollY <= 0).
        // This way a downward swipe inside a scrolled page scrolls content instead of triggering a
        // reload.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Skipped entirely while the page has disabled refresh, so scrolling cannot
                // re-enable it behind the page's back.
                if(refreshFlag){
                    if(swipeRefresh!=null){
                        if(scrollY<=0){
                            swipeRefresh.setEnabled(true);
                        }else {
                            swipeRefresh.setEnabled(false);
                        }
                    }

                }

            }
        });
        CustomerWebClient mClient = new CustomerWebClient();
        CustomerWebChromeClient mWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(mClient);
        x5WebView.setWebChromeClient(mWebChromeClient);
        // The page receives the default user agent extended with AppConstants.User_Agent and a
        // bracketed did value built from the Android ID.
        String oldUa = x5WebView.getSettings().getUserAgentString();
        StringBuilder builder = new StringBuilder();
        builder.append(oldUa).append(AppConstants.User_Agent).append("; [did=" + "gkzx" + DeviceUtils.getAndroidID() + "; gsign=" + "gkzx]");
        x5WebView.getSettings().setUserAgentString(builder.toString());
        // Consuming every long press stops the WebView's default long-press handling, such as text
        // selection.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // 使用默认缓存策略
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置可以访问文件
        x5WebView.getSettings().setAllowFileAccess(true);
        // 设置为使用webview推荐的窗口
        x5WebView.getSettings().setUseWideViewPort(true);
        // WebView是否使用预览模式加载界面
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        // 防止中文乱码
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8"); //设置编码格式
        // 支持JS
        x5WebView.getSettings().setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        x5WebView.getSettings().setDomStorageEnabled(true);

        // Network images are held back while the page loads and released in onProgressChanged at
        // 100%, so text can render before images.
        x5WebView.getSettings().setBlockNetworkImage(true);
        // Pages loaded from file URLs may not read other files or content from other origins
        // through script.
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);


        // JS接口
        //调用的接口方法要加上： @JavascriptInterface
        x5WebView.addJavascriptInterface(new EnuoFindWebApp(), "Phone");
        // 加载Url
        x5WebView.loadUrl(AppConstants.NEW_ENUO_MAIN_URL);
    }

    /**
     * JavaScript bridge whose methods let the page ask for user and device data, toggle native UI,
     * store values and open native screens. Replies all go through the same
     * ZgjyAppSdk.zgjyAppCallback function; the page tells them apart by the envelope's type field.
     */
    private class EnuoFindWebApp {

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // If a LoginActivity is already alive, no second login screen is stacked on top of
                // it.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void needToken() {
            // A guest still gets a reply with type needToken, carrying an empty WebTokenBean, so
            // the page's callback always fires. For logged-in users the token sent is the auth
            // code.
            String token = "";
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> host = new WebHostBean();
                host.setResult(bean);
                host.setType("needToken");
                token = new Gson().toJson(host);
            } else {
                WebTokenBean bean = new WebTokenBean();

                WebHostBean<WebTokenBean> host = new WebHostBean();
                host.setResult(bean);
                host.setType("needToken");
                token = new Gson().toJson(host);
            }

            // token is reassigned above and so cannot be captured by the anonymous Runnable; this
            // final copy is what the closure reads.
            String finalToken = token;
            // loadUrl must run on the UI thread, so the callback script is posted instead of run
            // on the bridge thread.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The JSON is placed inside a single-quoted JavaScript string, so the
                        // page's callback receives it as a string to parse.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalToken + "')");
                    }
                }
            });
        }

        /**
         * Sends the stored UserBean when logged in, otherwise an empty one, under type
         * needUserData.
         */
        @JavascriptInterface
        public void needUserData() {
            String userData = "";
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> host = new WebHostBean();
                host.setResult(User.getInstance().getUserBean());
                host.setType("needUserData");
                userData = new Gson().toJson(host);
            } else {
                UserBean bean = new UserBean();
                WebHostBean<UserBean> host = new WebHostBean();
                host.setResult(bean);
                host.setType("needUserData");
                userData = new Gson().toJson(host);
            }

            String finalUserData = userData;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so the escapes Gson wrote survive the JavaScript
                        // string literal. For example, an escaped quote \" becomes \\" in the
                        // script source and reads back as \" inside the string, keeping the JSON
                        // parseable.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalUserData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }


        /**
         * Sends the stored location when one exists, otherwise an empty MyLocationBean, so the
         * page always gets a needLocationInfo reply.
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson = "";
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> host = new WebHostBean();
                host.setResult(User.getInstance().getLocationBean());
                host.setType("needLocationInfo");
                locationJson = new Gson().toJson(host);

            } else {
                MyLocationBean locationBean = new MyLocationBean();
                WebHostBean<MyLocationBean> host = new WebHostBean();
                host.setResult(locationBean);
                host.setType("needLocationInfo");
                locationJson = new Gson().toJson(host);
            }

            String finalLocationJson = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalLocationJson + "')");
                    }
                }
            });
        }

        /**
         * Carries the same auth code as needToken, but wrapped in WebAuthCodeBean and tagged
         * needAuthCode; a guest gets an empty bean.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCode = "";
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> host = new WebHostBean();
                host.setResult(bean);
                host.setType("needAuthCode");
                authCode = new Gson().toJson(host);
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> host = new WebHostBean();
                host.setResult(bean);
                host.setType("needAuthCode");
                authCode = new Gson().toJson(host);
            }

            String finalAuthCode = authCode;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + finalAuthCode + "')");
                }
            });
        }

        /**
         * Lets the page force a reload; posted because the WebView must be touched on the UI
         * thread.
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
         * Clears all x5 WebView caches, logs out of the service obtained through ARouter and out
         * of the local User, then posts the Login and ImLogin events. The Login event reaches
         * updateWithTag(AppLoginEvent) below, which reloads this page in its logged-out state.
         */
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
            // re-enabling refresh even before the posted disable runs.
            refreshFlag=false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefresh!=null){
                        swipeRefresh.setEnabled(false);
                    }

                }
            });

        }

        /**
         * Opens the given URL in CustomWebActivity with ShowShareFlag set. This path applies no
         * URL check, unlike goNativeWeb.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url) {
            // Only http(s) URLs are acted on. A host different from the main page's host opens
            // CustomWebActivity, while the same host loads in place in this WebView. Any other
            // input is ignored.
            if (isValidUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.NEW_ENUO_MAIN_URL).getHost())) {
                AppConstants.ShowShareFlag = true;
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
            // Re-enables pull-to-refresh immediately; afterwards the scroll listener again limits
            // it to when the page is at the top.
            refreshFlag=true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(swipeRefresh!=null){
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        /**
         * Sends the Android ID as uuid, the same identifier used for guests in share links and
         * reports.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> host = new WebHostBean();
            host.setResult(bean);
            host.setType("needUuid");
            String uuid = new Gson().toJson(host);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                }
            });
        }

        @JavascriptInterface
        public void getStudentInfo() {
            AppStudentInfoBody bean = new AppStudentInfoBody();
            if (User.getInstance().isStudent()) {
                bean.setEnFlag(true);
                bean.setUid(User.getInstance().getsBean().getUid());
                bean.setAvatar(User.getInstance().getUserAvatar());
                bean.setMajor_name(User.getInstance().getsBean().getMajor_name());
                bean.setName(User.getInstance().getRealName());
                bean.setPhone(User.getInstance().getUserPhone());
                bean.setSchool_name(User.getInstance().getsBean().getSchool_name());
                bean.setStudentId(User.getInstance().getsBean().getStudentId());
                bean.setStudentNo(User.getInstance().getsBean().getStudentNo());
            } else {
                bean.setEnFlag(false);
            }
            WebHostBean<AppStudentInfoBody> host = new WebHostBean();
            host.setResult(bean);
            host.setType("studentInfo");
            String studentInfo = new Gson().toJson(host);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + studentInfo + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toLearn() {
            // Posts the ToLearn event; handling it is left to whichever subscriber listens on that
            // tag.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void saveDefaultCompanyInfo(String jsonString) {
            // Stores the page's raw string in the disk cache under "CompanyInfo"; needCompanyInfo
            // reads the same key back, and nothing else in this class changes it.
            CacheDiskUtils.getInstance().put("CompanyInfo", jsonString);
        }

        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean bean = new NeedCompanyInfoBean();
            // If nothing was saved, the cache returns no value and the page receives an envelope
            // without stored company data.
            bean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> host = new WebHostBean();
            host.setResult(bean);
            host.setType("needCompanyInfo");
            // The company info is a JSON string nested inside JSON, so its quotes arrive escaped.
            // Doubling the backslashes keeps those escapes intact through the JavaScript string
            // literal, as in needUserData.
            String companyInfo = new Gson().toJson(host).replace("\\", "\\\\");
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void goOperateCollege(int type, String zcspId, String popularityId) {
            if (DoubleClickUtil.isFastClick()) {
                // The hosting activity is finished right after the new screen starts, so it does
                // not stay underneath it.
                OperateCollegeActivity.startActivity(mContext, type, zcspId, popularityId);
                getLifecycleActivity().finish();
            }
        }

        @JavascriptInterface
        public void closeShareButton() {
            // Hides the title bar's right share button, and openShareButton below shows it again;
            // both check for null because the title bar may be gone by the time the post runs.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(titleBar!=null&&titleBar.getRightImageButton()!=null){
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
                    if(titleBar!=null&&titleBar.getRightImageButton()!=null){
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        @JavascriptInterface
        public void setShareContent(String title,String content,String imageUrl,String url) {
            // Values are stored as given, nulls included. The share dialog treats null and empty
            // alike as missing, while the share report's title falls back only on null.
            mShareTitle=title;
            mShareContent=content;
            mShareImgUrl=imageUrl;
            mShareUrl=url;
        }

        @JavascriptInterface
        public void goApplets(String source,String path) {
            if (DoubleClickUtil.isFastClick()) {
                // Forwards the source and path unchanged to AppletsUtil.callApplets, guarded
                // against repeated taps.
                AppletsUtil.callApplets(mContext,source,path);
            }
        }
        @JavascriptInterface
        public void pushToCollege(String jsonString) {
            if (DoubleClickUtil.isFastClick()) {
                if(!TextUtils.isEmpty(jsonString)){
                    // The JSON array is parsed into a List of CollegeBean and left in
                    // AppConstants.Colleges before CollegeActivity starts, so that static field is
                    // how the list reaches the new screen. An empty string opens nothing.
                    AppConstants.Colleges= GsonUtils.fromJson(jsonString,new TypeToken<List<CollegeBean>>(){}.getType());
                    ActivityUtils.startActivity(CollegeActivity.class);
                }
            }
        }
        @JavascriptInterface
        public void goOucLearn(String jsonString) {
            if (DoubleClickUtil.isFastClick()) {
                // OucLearnActivity opens whether or not parsing succeeds. When it does, the
                // Experience flag is set and, if a student bean exists, its id, major and school
                // are overwritten; the student number is replaced only when the page sent a
                // non-empty one.
                OucLearnBean bean=GsonUtils.fromJson(jsonString,OucLearnBean.class);
                if(bean!=null){
                    AppConstants.Experience=bean.isExperience();
                }
                if(User.getInstance().getsBean()!=null){
                    if(bean!=null){
                        User.getInstance().getsBean().setStudentId(bean.getStudentId());
                        User.getInstance().getsBean().setMajor_name(bean.getMajorName());
                        User.getInstance().getsBean().setSchool_name(bean.getSchoolName());
                        if(!TextUtils.isEmpty(bean.getStudentNo())){
                            User.getInstance().getsBean().setStudentNo(bean.getStudentNo());
                        }
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }
    }


    /**
     * Page client that drives the loading indicator and decides where each navigation goes. Apart
     * from the initial load and goNativeWeb's same-host case, http(s) pages open in a separate
     * screen rather than this WebView.
     */
    private class CustomerWebClient extends WebViewClient {
        /**
         * Prefix of the only non-web scheme acted on; matching links start the dialer after a
         * permission check.
         */
        private static final String CONSTANT_NOTIFY_SCHEME = "tel:";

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
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only an empty URL goes to the default handling. For any other URL, returning true
            // cancels the load here: http(s) links open CustomWebActivity, tel: links go to
            // getPermission, and every other scheme is silently dropped.
            if (shouldInterceptUrl(request.getUrl().toString())) {

                return super.shouldOverrideUrlLoading(view, request);

            } else {
                //判断是否是有效的http或https链接
                if (isValidUrl(request.getUrl().toString())) {
                    //处理页面跳转
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                if (request.getUrl().toString().startsWith(CONSTANT_NOTIFY_SCHEME)) { //启动打电话功能
                    getPermission(request.getUrl());
                }
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older String overload, kept for WebView versions that call it; it applies the same
            // routing as the request-based overload above.
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                //判断是否是有效的http或https链接
                if (isValidUrl(url)) {
                    //处理页面跳转
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, url);
                }
                if (url.startsWith(CONSTANT_NOTIFY_SCHEME)) { //启动打电话功能
                    getPermission(Uri.parse(url));
                }
                return true;
            }
        }
    }

    /**
     * 取到电话权限
     *
     * @param url 电话链接
     */
    private void getPermission(Uri url) {
        // RxPermissions is created against this fragment for the phone permission request. On
        // grant, an ACTION_VIEW intent with the tel: Uri opens the dialer with the number filled
        // in. Denial, permanent denial and errors all fall into empty callbacks, so nothing
        // visible happens.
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

    /**
     * 判断是否合法的url地址
     *
     * @param page 待判断的url地址
     * @return true表示合法的url，false表示非法的url
     */
    private boolean isValidUrl(String page) {
        if (TextUtils.isEmpty(page)) {
            return false;
        }
        if (page.startsWith("http://")) {
            return true;
        }
        if (page.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否需要拦截，空地址交给默认处理
     */
    private boolean shouldInterceptUrl(String url) {
        // True only for a null or empty URL, which is the one case left to the WebView's default
        // handling.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Chrome client that finishes the loading work once progress hits 100% and mirrors the page
     * title into the title bar.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100% the images blocked in initWebView are released and any pull-to-refresh
            // spinner is stopped. Progress below 100 changes nothing.
            if (newProgress == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if(swipeRefresh!=null&&swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty title is ignored, so the title bar keeps the previous page's text.
            if (!TextUtils.isEmpty(title)) {
                if(titleBar!=null&&titleBar.getCenterTextView()!=null){
                    titleBar.getCenterTextView().setText(title);
                }
            }
        }
    }

    private void doShareNormal(SharePlatform data) {
        // Only a completed share is reported: onComplete builds a ReportDurationBody and hands it
        // to reportDuration, while errors and cancellations report nothing.
        ShareHelper.share(mContext,data, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The event type is "custom", timestamped with the current time in milliseconds
                // and tagged with the device's Android ID.
                ReportDurationBody body=new ReportDurationBody();
                body.setImei(DeviceUtils.getAndroidID());
                body.setType("custom");
                body.setTime(TimeUtils.getNowMills());
                body.setClient("app");
                ReportAppVersionBody appVersionBody=new ReportAppVersionBody();
                appVersionBody.setModel(DeviceUtils.getModel());
                appVersionBody.setPlatform("android-zgjy");
                appVersionBody.setVersion(AppUtils.getAppVersionName());
                body.setAppVersion(appVersionBody);
                //其他数据
                ReportOtherDataBody otherDataBody=new ReportOtherDataBody();
                otherDataBody.setCustomer_id("4");
                otherDataBody.setCustomer_name("shareZgjy");
                otherDataBody.setPlatform("android-zgjy");
                otherDataBody.setShareClient("app");
                otherDataBody.setSharePlatform("android-zgjy");
                // The sharer is identified the same way as in the share link: ucid for logged-in
                // users, the Android ID with type uuid for guests.
                if(User.getInstance().isLogin()){
                    body.setMarkUserType("ucid");
                    body.setMarkUser(User.getInstance().getUcid());
                    otherDataBody.setShareUser(User.getInstance().getUcid());
                    otherDataBody.setShareUserType("ucid");
                }else {
                    body.setMarkUserType("uuid");
                    body.setMarkUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody contentBody=new ReportOtherDataContentBody();
                // Unlike the dialog's isEmpty check, only null falls back here, so an empty title
                // set by the page is reported as an empty string.
                if(mShareTitle!=null){
                    contentBody.setPageTile(mShareTitle);
                }else {
                    contentBody.setPageTile("为你推荐"+ AppConstants.APP_NAME+"APP");
                }
                // The reported URL is rebuilt by the same rule as the dialog's link: the
                // page-supplied link if non-empty, otherwise the current URL plus the share
                // parameters.
                if(TextUtils.isEmpty(mShareUrl)){
                    String shareUserType="ucid";
                    if(User.getInstance().isLogin()){
                        shareUserType="ucid";
                    }else {
                        shareUserType="uuid";
                    }
                    String userId="";
                    if(User.getInstance().isLogin()){
                        userId=User.getInstance().getUcid();
                    }else {
                        userId=DeviceUtils.getAndroidID();
                    }
                    if(x5WebView.getUrl().contains("?")){
                        contentBody.setPageUrl(x5WebView.getUrl()+"&shareUserType="+shareUserType+"&shareUserId="+userId+"&shareSourceType="+"android-zgjy");
                    }else {
                        contentBody.setPageUrl(x5WebView.getUrl()+"?shareUserType="+shareUserType+"&shareUserId="+userId+"&shareSourceType="+"android-zgjy");
                    }
                }else {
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

    private void reportDuration(ReportDurationBody body) {
        // The request subscribes on the IO scheduler, and RetryWithDelay(3, 2) retries a failed
        // call up to 3 times, 2 seconds apart. The later subscribeOn(mainThread) only moves the
        // empty doOnSubscribe hook. Results are ignored, and final errors go to the app's
        // RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(String result) {

                    }
                });
    }

    /**
     * The three overloads are told apart by tag and event type. Each reloads the page so it
     * reflects the new login state, study experience or selected organization.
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

    @Subscriber(tag = "SelectOrgDone")
    private void updateWithTag(SelectOrgDoneEvent event) {
        if (x5WebView != null) {
            x5WebView.reload();
        }
    }

}
