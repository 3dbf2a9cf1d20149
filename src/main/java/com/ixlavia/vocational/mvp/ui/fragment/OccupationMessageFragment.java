/*
 * Hosts the message page in an embedded WebView: logged-in users see the page, and everyone else
 * sees a login prompt. It also bridges page scripts to native actions. initData wires the title
 * bar, pull-to-refresh and login button, and loads the page only for a logged-in user. initWebView
 * installs the clients, the settings and the "Phone" bridge object. Bridge calls answer data
 * requests by serializing a WebHostBean to JSON and passing it to the page's
 * ZgjyAppSdk.zgjyAppCallback through a javascript: URL, and they change views only through posted
 * runnables. Share fields set by the page feed both the share dialog and the report sent after a
 * completed share, while refreshFlag and isLoad are shared by the scroll listener, the bridge and
 * the login-event handler.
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
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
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

/**
 * Fragment whose root view is cached in mView, so re-creating the view hands back the same WebView
 * and its loaded page instead of inflating and loading again.
 */
public class OccupationMessageFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;

    /**
     * Cleared by the page through disableRefresh and set again by reLoadRefresh; while false, the
     * scroll listener stops re-enabling pull-to-refresh at the top of the page.
     */
    private boolean refreshFlag=true;//设置是否可以刷新

    /**
     * These share fields stay null until the page calls setShareContent. The dialog replaces each
     * null or empty one with a fixed default, and the last values set persist until the page
     * overwrites them.
     */
    private String mShareTitle;//h5页面分享标题title
    private String mShareContent;//h5页面分享文本
    private String mShareImgUrl;//h5页面分享图片
    private String mShareUrl;//h5页面分享链接

    /**
     * Root view kept across view re-creation; initView returns this same instance once it exists.
     */
    private View mView;

    /**
     * True once the message URL has been loaded for a logged-in user; updateWithTag uses it to
     * choose between a reload and a first loadUrl, and clears it on logout.
     */
    private boolean isLoad=false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container from the previous view creation. It
        // must be detached first, because Android throws IllegalStateException when a view that
        // has a parent is added to another parent.
        if (mView!=null){
            ViewGroup group = (ViewGroup) mView.getParent();
            if(group!=null){
                group.removeView(mView);
            }
            return mView;
        }
        // Inflated without attaching, since the framework adds the returned view to the container
        // itself.
        mView = inflater.inflate(R.layout.fragment_occupation_message, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both buttons finish the host activity; neither steps back through WebView history.
        ImageView ivBack=titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose=titleBar.getLeftCustomView().findViewById(R.id.ivClose);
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
                // Only the right-hand title bar button opens the share dialog, and only when
                // DoubleClickUtil.isFastClick() returns true.
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON && DoubleClickUtil.isFastClick()) {
                    ShareDialog shareDialog=new ShareDialog(mContext);
                    shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                        @Override
                        public void doShare(String sharePlatformType) {
                            SharePlatform sharePlatform;
                            SharePlatform.Builder builder=new SharePlatform.Builder();
                            // Each share field falls back independently, so a page may override
                            // the title while the text, image and link keep their defaults.
                            if (TextUtils.isEmpty(mShareTitle)){
                                builder.title("为你推荐"+AppConstants.APP_NAME+"APP");
                            }else {
                                builder.title(mShareTitle);
                            }
                            if (TextUtils.isEmpty(mShareContent)){
                                builder.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                            }else {
                                builder.text(mShareContent);
                            }
                            if (TextUtils.isEmpty(mShareImgUrl)){
                                builder.image("https://css.example/common/images/app_logo.png");
                            }else {
                                builder.image(mShareImgUrl);
                            }
                            String shareUserType;
                            String shareUserId;
                            // Without a page-supplied link, the current page URL is tagged with
                            // who shared it: the account ucid when logged in, otherwise the device
                            // Android ID under type uuid.
                            if (TextUtils.isEmpty(mShareUrl)){
                                if (User.getInstance().isLogin()){
                                    shareUserType="ucid";
                                }else {
                                    shareUserType="uuid";
                                }
                                if (User.getInstance().isLogin()){
                                    shareUserId=User.getInstance().getUcid();
                                }else {
                                    shareUserId= DeviceUtils.getAndroidID();
                                }
                                // getUrl can be null before any page has loaded, in which case the
                                // base message URL is shared.
                                String pageUrl = x5WebView.getUrl()!=null ? x5WebView.getUrl() : AppConstants.OCCUPATION_MESSAGE_URL;
                                if (pageUrl.contains("?")){
                                    builder.link(pageUrl+"&shareUserType="+shareUserType+"&shareUserId="+shareUserId+"&shareSourceType=android-zgjy");
                                }else {
                                    builder.link(pageUrl+"?shareUserType="+shareUserType+"&shareUserId="+shareUserId+"&shareSourceType=android-zgjy");
                                }
                            }else {
                                builder.link(mShareUrl);
                            }
                            // The platform chosen in the dialog goes into the same builder, so one
                            // SharePlatform carries both the content and its target.
                            builder.platform(sharePlatformType);
                            sharePlatform=builder.build();
                            // doShareNormal performs the share and, only when it completes, sends
                            // the report.
                            doShareNormal(sharePlatform);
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
                // Pull-to-refresh reloads the current page rather than the base URL, so a page
                // navigated to in place stays put; the spinner is stopped by onProgressChanged
                // when progress reaches 100.
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen starts only when DoubleClickUtil.isFastClick returns true.
                if (DoubleClickUtil.isFastClick()){
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });

        // The page loads only for logged-in users. Logged-out users see the login panel and a
        // fixed title, and updateWithTag performs the first load once a Login event arrives with a
        // logged-in user.
        if (User.getInstance().isLogin()){
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            x5WebView.loadUrl(AppConstants.OCCUPATION_MESSAGE_URL);
            isLoad=true;
        }else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            titleBar.getCenterTextView().setText("消息");
        }

        initWebView();
    }

    @Override
    public void initImmersionBar() {
        // A transparent status bar with dark icons lets the title bar show through while status
        // text stays readable on a light background.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView here releases the page before the fragment's own teardown runs.
        if (x5WebView!=null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean useEventBus() {
        // Returns true to opt this fragment into event-bus use; updateWithTag relies on receiving
        // the tagged Login event.
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    private void initWebView(){
        //设置WebView动画
        WaveDrawable waveDrawable=new WaveDrawable(mContext, R.mipmap.web_loading);
        // The indeterminate wave animation is shown by onPageStarted and hidden by onPageFinished.
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh is enabled only while the page sits at the very top, so a
                // downward drag mid-page scrolls the content instead of reloading; for example
                // scrollY 0 enables it and scrollY 120 disables it. After the page calls
                // disableRefresh, the listener leaves the layout disabled at every position.
                if (refreshFlag){
                    if (swipeRefresh != null) {
                        if (scrollY<=0){
                            swipeRefresh.setEnabled(true);
                        }else {
                            swipeRefresh.setEnabled(false);
                        }
                    }
                }

            }
        });

        // Both clients are inner classes, so their callbacks reach the fragment's views and helper
        // methods directly.
        CustomerWebClient webViewClient = new CustomerWebClient();
        CustomerWebChromeClient webChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);

        //动态设置UserAgent
        String userAgent = x5WebView.getSettings().getUserAgentString();
        // AppConstants.User_Agent is appended rather than substituted, so every request carries
        // the app's marker while the engine's default identifiers remain.
        x5WebView.getSettings().setUserAgentString(userAgent+AppConstants.User_Agent);
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //解决WebView长按出现DialogBox的问题
                return true;
            }
        });
        //设置此方法可以让webView的缓存模式调整为默认模式
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript must be on for the Phone bridge and for the javascript: callback URLs used by
        // the bridge methods.
        x5WebView.getSettings().setJavaScriptEnabled(true);
        //设置DomStorage
        x5WebView.getSettings().setDomStorageEnabled(true);
        //设置允许在WebView中访问文件
        x5WebView.getSettings().setAllowFileAccess(true);
        //Sets whether the WebView uses a 'wide viewport'
        //true时，当前的布局会变得比WebView宽，而且WebView会允许缩放和使用缩进控制。
        //false时，版面控制会加到当前的布局，而且WebView是完全不支持缩放的。
        //该属性与setLoadWithOverviewMode相结合，提供了HTML meta-viewport标签的处理。
        x5WebView.getSettings().setUseWideViewPort(true);
        //是否支持画面概览加载
        //Sets whether the WebView loads pages in overview mode
        //true时，WebView会以最大的比例加载页面，如果当前带一个相应的meta-viewport标签，那么最大缩放比例是该标签指定的。
        //如果false，则WebView默认的缩放比例为100%
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images start blocked so text renders first; onProgressChanged lifts the block
        // once loading reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);

        //禁止file协议页面跨域访问其他资源
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        //自定义一个JS与Html交互的桥梁
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
    }

    // Html页面和本地方法交互的私有类 且不能被混淆
    private class HomeWebApp {

        //用外部应用打开链接
        @JavascriptInterface
        public void openTencentedu(String url){
            // Hands the URL to any app registered for ACTION_VIEW; when none exists, the
            // ActivityNotFoundException is caught and nothing happens.
            if (DoubleClickUtil.isFastClick()){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 无可处理该链接的应用
                }
            }
        }

        //切换联盟后刷新页面
        @JavascriptInterface
        public void selectUnion(){
            // Bridge methods are invoked off the UI thread, so the reload is posted through
            // WeakHandlerTool's handler instead of touching the WebView directly. The null check
            // covers a view that was unbound before the runnable ran.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        x5WebView.reload();
                    }
                }
            });
        }

        //未登录时跳转登录页面
        @JavascriptInterface
        public void toUserInfo(){
            if (DoubleClickUtil.isFastClick()){
                // Does nothing when a user is already logged in, so the page can call it
                // unconditionally.
                if (!User.getInstance().isLogin()){
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        //登录页面未打开时跳转登录页面
        @JavascriptInterface
        public void Discount(){
            if (DoubleClickUtil.isFastClick()){
                // activityClassIsLive prevents stacking a second login screen when one is already
                // open.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        //获取token
        @JavascriptInterface
        public void needToken(){
            String json;
            // The token sent is the user's auth code, the same value needAuthCode returns.
            // Logged-out users get the same needToken envelope with the token left unset.
            if (User.getInstance().isLogin()){
                WebTokenBean bean=new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> host=new WebHostBean<>();
                host.setResult(bean);
                host.setType("needToken");
                json=new Gson().toJson(host);
            }else {
                WebTokenBean bean=new WebTokenBean();
                WebHostBean<WebTokenBean> host=new WebHostBean<>();
                host.setResult(bean);
                host.setType("needToken");
                json=new Gson().toJson(host);
            }
            // json is assigned in both branches; copying it into finalJson gives the anonymous
            // Runnable an effectively final value to capture.
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        // The JSON is placed inside a single-quoted JavaScript string literal and
                        // delivered as a javascript: URL, which runs the page's
                        // ZgjyAppSdk.zgjyAppCallback with it.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalJson +"')");
                    }
                }
            });
        }

        //获取用户数据
        @JavascriptInterface
        public void needUserData(){
            String json;
            if (User.getInstance().isLogin()){
                WebHostBean<UserBean> host=new WebHostBean<>();
                host.setResult(User.getInstance().getUserBean());
                host.setType("needUserData");
                json=new Gson().toJson(host);
            }else {
                // Logged-out users still get a needUserData callback, carrying an empty UserBean.
                UserBean userBean=new UserBean();
                WebHostBean<UserBean> host=new WebHostBean<>();
                host.setResult(userBean);
                host.setType("needUserData");
                json=new Gson().toJson(host);
            }

            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        // Backslashes are doubled because the JSON sits inside a JavaScript string
                        // literal. A JSON escape such as \n in a user field arrives in the script
                        // as \\n, which the literal turns back into \n, so the page still receives
                        // the escape.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalJson.replace("\\", "\\\\") +"')");
                    }
                }
            });
        }

        //获取位置信息
        @JavascriptInterface
        public void needLocationInfo(){
            String json;
            // The shared location bean held by User is modified in place, so its isOpenEduService
            // flag is overwritten with AppConstants.SiteFlag on every call before serialization.
            if (User.getInstance().getLocationBean()!=null){
                WebHostBean<MyLocationBean> host=new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                host.setResult(User.getInstance().getLocationBean());
                host.setType("needLocationInfo");
                json=new Gson().toJson(host);
            }else {
                // Without a stored location, a fresh bean still carries the site flag, so the page
                // always receives that field.
                MyLocationBean locationBean=new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> host=new WebHostBean<>();
                host.setResult(locationBean);
                host.setType("needLocationInfo");
                json=new Gson().toJson(host);
            }
            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalJson +"')");
                    }
                }
            });
        }

        //获取authCode
        @JavascriptInterface
        public void needAuthCode(){
            String json;
            if (User.getInstance().isLogin()){
                WebAuthCodeBean bean=new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> host=new WebHostBean<>();
                host.setResult(bean);
                host.setType("needAuthCode");
                json=new Gson().toJson(host);
            }else {
                WebAuthCodeBean bean=new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> host=new WebHostBean<>();
                host.setResult(bean);
                host.setType("needAuthCode");
                json=new Gson().toJson(host);
            }

            String finalJson = json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ finalJson +"')");
                    }
                }
            });
        }

        //刷新页面
        @JavascriptInterface
        public void doRefresh(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        x5WebView.reload();
                    }
                }
            });
        }

        //清除缓存并退出登录
        @JavascriptInterface
        public void cleanCache(){
            // The steps run in order: web caches are cleared, the CoupleInfoService obtained
            // through ARouter and then User log out, and only then are the Login and ImLogin
            // events posted. Subscribers such as updateWithTag therefore already see the
            // logged-out state.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(),true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        //禁止刷新
        @JavascriptInterface
        public void disableRefresh(){
            // The flag is set at once on the bridge thread, so the scroll listener stops
            // re-enabling refresh, while disabling the layout itself is posted to the handler.
            refreshFlag=false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        //跳转学习
        @JavascriptInterface
        public void toLearn(){
            // Navigation to other screens goes through tagged events; this fragment only posts
            // them, and whatever subscribes to the tag performs the switch.
            EventBus.getDefault().post(new ToLearnEvent(),"ToLearn");
        }

        //跳转我的
        @JavascriptInterface
        public void toMe(){
            EventBus.getDefault().post(new ToMeEvent(),"ToMe");
        }

        //原生应用打开二级页面
        @JavascriptInterface
        public void goSecondWeb(String url){
            if (DoubleClickUtil.isFastClick()){
                // ShowShareFlag is a shared static field, set to true before each
                // CustomWebActivity launch in this class.
                AppConstants.ShowShareFlag=true;
                CustomWebActivity.startActivity(mContext,url);
            }
        }

        //webView内打开链接
        @JavascriptInterface
        public void goNativeWeb(String url) {
            if (isValidUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.OCCUPATION_MESSAGE_URL).getHost())) {
                AppConstants.ShowShareFlag=true;
                CustomWebActivity.startActivity(mContext,url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null && isValidUrl(url)) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        //跳转选择城市页面
        @JavascriptInterface
        public void toSelectCity(){
            if (DoubleClickUtil.isFastClick()){
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * 目前暂无选课功能 作废方法
         */
        @JavascriptInterface
        public void toElective(){
        }

        //开启下拉刷新
        @JavascriptInterface
        public void reLoadRefresh(){
            // Setting refreshFlag back to true lets the scroll listener resume toggling. The
            // layout is enabled at once even if the page is not at the top, until the next scroll
            // event sets it again.
            refreshFlag=true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        //获取uuid
        @JavascriptInterface
        public void needUuid(){
            // The uuid sent is the device Android ID, the same value used as the share id for
            // logged-out users.
            UuidBean bean=new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> host=new WebHostBean<>();
            host.setResult(bean);
            host.setType("needUuid");
            String json=new Gson().toJson(host);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView!=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+ json +"')");
                    }
                }
            });
        }

        //刷新应用分类
        @JavascriptInterface
        public void refreshClassify(){
            EventBus.getDefault().post(new RefreshClassifyEvent(),"RefreshClassify");
        }

        //修改默认公司
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String companyInfo){
            // The raw string from the page is cached to disk under the key CompanyInfo, and
            // needCompanyInfo returns it unchanged.
            CacheDiskUtils.getInstance().put("CompanyInfo",companyInfo);
        }

        //获取默认公司
        @JavascriptInterface
        public void needCompanyInfo(){
            NeedCompanyInfoBean bean=new NeedCompanyInfoBean();
            // Reads back whatever saveDefaultCompanyInfo stored; before any save, the result
            // carries no stored value.
            bean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> host=new WebHostBean<>();
            host.setResult(bean);
            host.setType("needCompanyInfo");
            String json=new Gson().toJson(host);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled for the same reason as in needUserData: escapes
                        // inside the stored company string must survive parsing of the JavaScript
                        // literal.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + json.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        //跳转操作类大学详情页面
        @JavascriptInterface
        public void goOperateCollege(int collegeId,String nativePlatform,String appletPath){
            if (DoubleClickUtil.isFastClick()){
                // The host activity is finished right after the launch, so the college screen
                // replaces this one rather than stacking on top of it.
                OperateCollegeActivity.startActivity(mContext,collegeId,nativePlatform,appletPath);
                getLifecycleActivity().finish();
            }
        }

        //隐藏分享按钮
        @JavascriptInterface
        public void closeShareButton(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Both the title bar and its right image button are checked, because the
                    // posted runnable may run after the view is gone.
                    if (titleBar!=null&&titleBar.getRightImageButton()!=null){
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            });
        }

        //显示分享按钮
        @JavascriptInterface
        public void openShareButton(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (titleBar!=null&&titleBar.getRightImageButton()!=null){
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        //跳转微信小程序
        @JavascriptInterface
        public void goApplets(String appletId,String appletPath){
            if (DoubleClickUtil.isFastClick()){
                // AppletsUtil.callApplets receives the applet id and path exactly as the page
                // passed them.
                AppletsUtil.callApplets(mContext,appletId,appletPath);
            }
        }

        //动态添加分享标题 文本 图片 链接
        @JavascriptInterface
        public void setShareContent(String shareTitle, String shareContent,String shareImgUrl,String shareUrl){
            // All four fields are replaced together, so a null argument clears a value set earlier
            // and the dialog falls back to its default for that field.
            mShareTitle=shareTitle;
            mShareContent=shareContent;
            mShareImgUrl=shareImgUrl;
            mShareUrl=shareUrl;
        }
    }

    /**
     * Only absolute http or https URLs pass; tel:, javascript:, relative and empty strings all
     * fail.
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Returns true only for null or empty URLs; both shouldOverrideUrlLoading overloads then pass
     * those to the default handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;//拦截
        }
        return false;
    }

    /**
     * Every non-empty link the page navigates to is claimed by this client, so the embedded
     * WebView stays on its page and link targets are handled elsewhere.
     */
    private class CustomerWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);

            // The null check covers callbacks arriving after the view binding is gone.
            if (ivLoading!=null){
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // The loading image is hidden on page finish, independently of onProgressChanged
            // reaching 100.
            super.onPageFinished(webView, s);

            if (ivLoading!=null){
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            //空链接交给默认处理
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //特殊链接，二级界面打开
            if (isValidUrl(request.getUrl().toString())) {
                // http and https links open in CustomWebActivity with ShowShareFlag set, rather
                // than replacing the message page.
                AppConstants.ShowShareFlag=true;
                CustomWebActivity.startActivity(mContext,request.getUrl().toString());
            }

            //处理电话打开方式
            if (request.getUrl().toString().startsWith("tel:")) {
                // tel: links go through the call-phone permission request, and the dialer intent
                // starts only once permission is granted.
                getPermission(request.getUrl());
            }

            // True is returned for every non-empty URL, so links with any other scheme are
            // consumed without any action.
            return true;
        }

        /**
         * Same routing as the WebResourceRequest overload, for engine callbacks that pass only the
         * URL string.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //空链接交给默认处理
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            //特殊链接，二级界面打开
            if (isValidUrl(url)) {
                AppConstants.ShowShareFlag=true;
                CustomWebActivity.startActivity(mContext,url);
            }

            //处理电话打开方式
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }

            return true;
        }
    }

    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Progress 100 marks the end of loading: the network images blocked in initWebView are
            // allowed, and a spinner started by pull-to-refresh is stopped.
            if (i == 100) {
                if (x5WebView!=null){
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

            // Empty titles are ignored so the previous title stays, for example the fixed title
            // set for logged-out users.
            if (!TextUtils.isEmpty(s)&&titleBar != null && titleBar.getCenterTextView() != null) {
                titleBar.getCenterTextView().setText(s);
            }
        }
    }

    private void doShareNormal(SharePlatform sharePlatform){
        // Only the onComplete callback sends a report; errors and cancels send nothing.
        ShareHelper.share(mContext, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The report is built from device and user data at completion time, so a login
                // change made while the dialog was open is reflected in it.
                ReportDurationBody bean =new ReportDurationBody();
                bean.setImei(DeviceUtils.getAndroidID());
                bean.setType("custom");
                bean.setTime(TimeUtils.getNowMills());
                bean.setClient("app");
                ReportAppVersionBody body =new ReportAppVersionBody();
                body.setModel(DeviceUtils.getModel());
                body.setPlatform("android-zgjy");
                body.setVersion(AppUtils.getAppVersionName());
                bean.setAppVersion(body);
                ReportOtherDataBody otherDataBody =new ReportOtherDataBody();
                // The customer id, name, platform and client fields are constants and do not vary
                // per share.
                otherDataBody.setCustomer_id("4");
                otherDataBody.setCustomer_name("shareZgjy");
                otherDataBody.setPlatform("android-zgjy");
                otherDataBody.setShareClient("app");
                otherDataBody.setSharePlatform("android-zgjy");
                // User identity is recorded twice, as the marked user on the outer body and as the
                // share user on otherDataBody, using the same ucid or Android ID choice as the
                // share link.
                if (User.getInstance().isLogin()){
                    bean.setMarkUserType("ucid");
                    bean.setMarkUser(User.getInstance().getUcid());
                    otherDataBody.setShareUser(User.getInstance().getUcid());
                    otherDataBody.setShareUserType("ucid");
                }else {
                    bean.setMarkUserType("uuid");
                    bean.setMarkUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    otherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody contentBody=new ReportOtherDataContentBody();
                // Only a null title falls back here, unlike the dialog's empty check, so an empty
                // title set by the page is reported as empty.
                if (mShareTitle!=null){
                    contentBody.setPageTile(mShareTitle);
                }else {
                    contentBody.setPageTile("为你推荐"+AppConstants.APP_NAME+"APP");
                }
                String shareUserType;
                String shareUserId;
                // The page URL is rebuilt with the same rules as in the share dialog, so the
                // reported URL matches the shared link unless the WebView has moved to another
                // page in between.
                if (TextUtils.isEmpty(mShareUrl)){
                    if (User.getInstance().isLogin()){
                        shareUserType="ucid";
                    }else {
                        shareUserType="uuid";
                    }
                    if (User.getInstance().isLogin()){
                        shareUserId=User.getInstance().getUcid();
                    }else {
                        shareUserId=DeviceUtils.getAndroidID();
                    }
                    String pageUrl = x5WebView.getUrl()!=null ? x5WebView.getUrl() : AppConstants.OCCUPATION_MESSAGE_URL;
                    if (pageUrl.contains("?")){
                        contentBody.setPageUrl(pageUrl+"&shareUserType="+shareUserType+"&shareUserId="+shareUserId+"&shareSourceType=android-zgjy");
                    }else {
                        contentBody.setPageUrl(pageUrl+"?shareUserType="+shareUserType+"&shareUserId="+shareUserId+"&shareSourceType=android-zgjy");
                    }
                }else {
                    contentBody.setPageUrl(mShareUrl);
                }
                otherDataBody.setContent(contentBody);
                bean.setOtherData(otherDataBody);
                reportDuration(bean);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    //上报本次分享数据
    private void reportDuration(ReportDurationBody body){
        // The request runs on an io thread, chosen by the first subscribeOn because it is nearest
        // the source; the later main-thread subscribeOn only decides where the empty doOnSubscribe
        // runs. RetryWithDelay(3, 2) resubscribes after errors up to three times with a delay
        // between tries, and remaining errors go to the app's RxErrorHandler through
        // ErrorHandleSubscriber.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .subscribe(new ErrorHandleSubscriber<String>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    // The response body is not used; only sending the report matters here.
                    @Override
                    public void onNext(String baseJson) {
                    }
                });
    }

    private void getPermission(Uri url) {
        // RxPermissions is bound to this fragment, so the request depends on the fragment being
        // attached.
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
                // ACTION_VIEW with the tel: URI lets the system open a dialer prefilled with the
                // number.
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
            }

            // A denial starts nothing, and the tel: link is dropped.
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
                    // Errors during the permission request reach this empty listener and do not
                    // surface to the user.
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());
    }

    //监听切换登录状态事件
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event){
        // Visibility switches at once in both branches, while the WebView work is deferred to the
        // handler.
        if (User.getInstance().isLogin()){
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A page already loaded is reloaded so it picks up the new login; otherwise
                    // this is the first load, for example after starting logged out and then
                    // logging in.
                    if (isLoad){
                        if (x5WebView != null) {
                            x5WebView.reload();
                        }
                    }else {
                        if (x5WebView != null) {
                            x5WebView.loadUrl(AppConstants.OCCUPATION_MESSAGE_URL);
                        }
                        isLoad=true;
                    }
                }
            });
        }else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Loading about:blank removes the logged-in page, and isLoad is cleared so
                        // the next login loads the message URL instead of reloading the blank
                        // page.
                        x5WebView.loadUrl("about:blank");
                    }
                    isLoad=false;
                }
            });
        }
    }
}
