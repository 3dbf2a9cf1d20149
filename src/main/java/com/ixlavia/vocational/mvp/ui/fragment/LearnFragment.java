/*
 * Hosts one web page in an X5 WebView, picked by the "Position" argument, and exposes a JavaScript
 * bridge named Phone through which the page asks the app for login, device or location data, or
 * asks it to open native screens. Position 0 loads its page as soon as the WebView is set up;
 * other positions wait for loadData. Each data request is turned into a WebHostBean JSON string
 * and handed back through ZgjyAppSdk.zgjyAppCallback, most of them only when the current page has
 * the same host as this fragment's own URL. Pull-to-refresh is on only at the top of the page and
 * the page can switch it off and on through refreshFlag. A "Login" event, which cleanCache also
 * posts, reloads the page.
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
import com.ixlavia.vocational.di.component.DaggerLearnComponent;
import com.ixlavia.vocational.mvp.contract.LearnContract;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.LearnPresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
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

/**
 * 学习、微招页面
 */

public class LearnFragment extends BaseFragment<LearnPresenter> implements LearnContract.View{

    /**
     * Loading indicator with an animated wave drawable; it is shown in onPageStarted and hidden in
     * onPageFinished, so it covers each page load, reloads included.
     */
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * The single WebView for this fragment; every handler checks it for null before use, because
     * bridge and handler callbacks can arrive after the view is gone.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;

    /**
     * Wraps the WebView; its enabled state is driven by the scroll listener and by the
     * disableRefresh and reLoadRefresh bridge calls, and its spinner is stopped when page progress
     * reaches 100.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Inflated layout kept across view recreation so the WebView and its loaded page survive; see
     * initView.
     */
    private View mView;
    /**
     * Index from the "Position" argument, 0 when no arguments are given; it picks the URL in
     * getUrl and decides whether the first load happens in initWebView (0) or in loadData (any
     * other value).
     */
    private int mPosition;
    /**
     * Id card number last passed to openApp, kept so getStudentInfoDone can put it in the bundle
     * even when it runs later as the presenter's callback.
     */
    private String mIdCard;
    /**
     * When false the scroll listener stops touching swipeRefresh, so a page that called
     * disableRefresh keeps pull-to-refresh off while it scrolls; reLoadRefresh sets it back to
     * true.
     */
    private boolean refreshFlag=true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLearnComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second call the cached view is detached from its old parent before being returned,
        // because Android throws IllegalStateException when adding a view that still has a parent;
        // the first call inflates it without attaching.
        if(mView!=null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }else{
            mView=inflater.inflate(R.layout.fragment_learn,container,false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments mPosition stays 0, which means the learning page.
        if(getArguments()!=null){
            mPosition=getArguments().getInt("Position");
        }

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull reloads the current page rather than the home URL; the spinner is turned off
        // later by CustomerWebChromeClient once progress hits 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(x5WebView!=null){
                    x5WebView.reload();
                }
            }
        });

        // Runs after the refresh listener is set; for position 0 this also starts the first page
        // load.
        initWebView();
    }

    @Override
    protected void loadData() {
        // Position 0 was already loaded at the end of initWebView, so it is skipped here to avoid
        // loading the same page twice.
        if(x5WebView!=null&&mPosition!=0){
            x5WebView.loadUrl(getUrl());
        }
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public boolean useEventBus() {
        // Must stay true for the @Subscriber method updateWithTag to receive the "Login" event.
        return true;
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
        // The WebView is destroyed before the base class runs its own teardown; the null check
        // covers a fragment whose view was never bound.
        if(x5WebView!=null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void getStudentInfoDone(){
        if(User.getInstance().isStudent()){//如果是学生
            Bundle bundle=new Bundle();
            bundle.putString("StudentId",User.getInstance().getStudentId());
            bundle.putString("IdCard",mIdCard);
            // A missing real name is sent as an empty string rather than null.
            bundle.putString("Name", TextUtils.isEmpty(User.getInstance().getRealName())?"":User.getInstance().getRealName());
            bundle.putString("Phone",User.getInstance().getUserPhone());
            bundle.putString("StudentNo",User.getInstance().getStudentNo());
            bundle.putString("APP_ID", AppConstants.APP_ID);
            bundle.putString("APP_CODE", AppConstants.APP_CODE);
            bundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
            ARouter.getInstance().build("/time/StudyIndexActivity").with(bundle).navigation(mContext);
        }else{
            disPlayGeneralMsg("您暂未报读，请先报读");
        }
    }

    /**
     * Sets up the loading drawable, scroll and long-press handling, web and chrome clients, user
     * agent, settings and the Phone bridge, in that order; the bridge must be added before any
     * page load so the page can see it.
     */
    private void initWebView(){
        WaveDrawable waveDrawable=new WaveDrawable(mContext,R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int h) {
                // While refreshFlag is true the swipe gesture is enabled only at scroll offset 0
                // or less; for example h = 120 disables it, so scrolling back up inside the page
                // does not trigger a reload.
                if(refreshFlag&&swipeRefresh!=null){
                    if(h<=0){
                        swipeRefresh.setEnabled(true);
                    }else{
                        swipeRefresh.setEnabled(false);
                    }
                }
            }
        });

        // These clients handle loading indicator, link routing, image unblocking and ending the
        // refresh spinner.
        CustomerWebClient webViewClient=new CustomerWebClient();
        CustomerWebChromeClient webChromeClient=new CustomerWebChromeClient();
        x5WebView.setWebViewClient(webViewClient);
        x5WebView.setWebChromeClient(webChromeClient);

        String sUserAgent = x5WebView.getSettings().getUserAgentString();
        // The app tag is appended to the default user agent so pages served to this WebView can
        // tell they run inside the app.
        x5WebView.getSettings().setUserAgentString(sUserAgent + AppConstants.User_Agent);

        //去除该去，webView点击链接震动效果
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView shows no default
                // long-press action or haptic feedback.
                return true;
            }
        });

        WebSettings webSettings = x5WebView.getSettings();
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Network images are held back until progress reaches 100, when CustomerWebChromeClient
        // turns them on again, so text appears first.
        webSettings.setBlockNetworkImage(true);
        // File access is allowed for the WebView, but file URLs may not read other file URLs or
        // any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The page reaches the methods of LearnWebApp as window.Phone.
        x5WebView.addJavascriptInterface(new LearnWebApp(), "Phone");

        // Only position 0 loads here; the others load in loadData.
        if(mPosition==0){
            x5WebView.loadUrl(getUrl());
        }
    }

    /**
     * Methods the page calls as Phone.xxx(); they run on the bridge thread, so all WebView and
     * view work is posted through the weak handler, and replies go back via
     * ZgjyAppSdk.zgjyAppCallback with a type field naming the request.
     */
    private class LearnWebApp {

        @JavascriptInterface
        public void Discount(){
            // Opens the login screen only when DoubleClickUtil.isFastClick() returns true and no
            // LoginActivity is already alive, so repeated taps do not stack login screens.
            if(DoubleClickUtil.isFastClick()){
                if(AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void openApp(String IdCard){//开启在线学习
            // The id card is stored first because getStudentInfoDone may run later from the
            // presenter; a logged-in user without a student bean triggers a fetch, every other
            // case (not logged in, or bean already present) goes straight to getStudentInfoDone.
            mIdCard=IdCard;
            if(User.getInstance().isLogin()&&User.getInstance().getsBean()==null){
                if(mPresenter!=null){
                    mPresenter.getStudentInfo(User.getInstance().getUserPhone(),IdCard);
                }
            }else{
                getStudentInfoDone();
            }
        }

        @JavascriptInterface
        public void needToken(){
            String json;
            if(User.getInstance().isLogin()){
                WebTokenBean webTokenBean=new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                json=new Gson().toJson(webHostBean);
            }else{
                WebTokenBean webTokenBean=new WebTokenBean();
                WebHostBean<WebTokenBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                json=new Gson().toJson(webHostBean);
            }

            // The JSON is copied into a final local so the posted Runnable can use it.
            final String token=json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The reply is injected only when the page now shown has the same host as this
                    // fragment's home URL; otherwise nothing is sent.
                    if(x5WebView!=null&&isTrustedPage()){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+token+"')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needUserData(){
            String json;
            if(User.getInstance().isLogin()){
                WebHostBean<UserBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                json=new Gson().toJson(webHostBean);
            }else{
                UserBean userBean=new UserBean();
                WebHostBean<UserBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                json=new Gson().toJson(webHostBean);
            }

            final String userData=json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView !=null&&isTrustedPage()){
                        // Backslashes are doubled so JSON escape sequences in the user data still
                        // reach the page as written after the JavaScript single-quoted string is
                        // parsed; for example \" in the JSON becomes \\" in the script and reads
                        // back as \".
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+userData.replace("\\", "\\\\")+"')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo(){
            String json;
            if(User.getInstance().getLocationBean()!=null){
                WebHostBean<MyLocationBean> webHostBean=new WebHostBean<>();
                // This sets the flag on the shared User location bean itself, so the value stays
                // on that object after the call.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                json=new Gson().toJson(webHostBean);
            }else{
                MyLocationBean myLocationBean=new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                json=new Gson().toJson(webHostBean);
            }

            final String locationInfo=json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView !=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+locationInfo+"')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void doRefresh(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView !=null){
                        x5WebView.reload();
                    }
                }
            });
        }

        @JavascriptInterface
        public void cleanCache(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(),true);
                    // Logout runs before the events are posted so subscribers that react to
                    // "Login" already see the logged-out state.
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(),"Login");
                    EventBus.getDefault().post(new ImLoginEvent(),"ImLogin");
                }
            });

        }

        @JavascriptInterface
        public void disableRefresh(){
            // The flag is cleared at once on the bridge thread so a scroll event arriving before
            // the posted task cannot enable refresh again.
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

        @JavascriptInterface
        public void goSecondWeb(String url){
            if(DoubleClickUtil.isFastClick()){
                CustomWebActivity.startActivity(mContext,url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(String url){
            if(!isValidUrl(url)){
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView !=null){
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void toElective(){

        }

        @JavascriptInterface
        public void needAuthCode(){
            String json;
            if(User.getInstance().isLogin()){
                WebAuthCodeBean webAuthCodeBean=new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                json=new Gson().toJson(webHostBean);
            }else{
                WebAuthCodeBean webAuthCodeBean=new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHostBean=new WebHostBean<>();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                json=new Gson().toJson(webHostBean);
            }

            final String authCode=json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView !=null&&isTrustedPage()){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+authCode+"')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void toPcourse(String CLASS_ID, String COURSE_ID,
                              String TERMCOURSE_ID,
                              String COURSE_NAME, String CHOOSE_ID, String USER_ID){
            if(DoubleClickUtil.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("CLASS_ID", CLASS_ID);//课堂ID
                bundle.putString("COURSE_ID", COURSE_ID);//课程ID
                bundle.putString("TERMCOURSE_ID", TERMCOURSE_ID);//学期课程ID
                bundle.putString("USER_ID", USER_ID);
                // Falls back to the phone number when the real name is empty.
                bundle.putString("USER_NAME",TextUtils.isEmpty(User.getInstance().getRealName())?
                        User.getInstance().getUserPhone():User.getInstance().getRealName());
                bundle.putString("COURSE_NAME", COURSE_NAME);//课程名
                bundle.putString("CHOOSE_ID", CHOOSE_ID);//学生选课ID
                bundle.putString("TYPE_ID", AppConstants.APP_ID);
                bundle.putString("APP_ID", AppConstants.APP_CODE);
                // OpenSpeed is passed as a boolean extra straight from AppConstants.
                bundle.putBoolean("OpenSpeed", AppConstants.OpenSpeed);
                ARouter.getInstance().build("/study/StudyMainActivity").with(bundle).navigation(mContext);
            }

        }

        @JavascriptInterface
        public void toSelectCity(){
            if(DoubleClickUtil.isFastClick()){
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh(){
            // Restores refreshFlag and enables the swipe straight away, whatever the current
            // scroll offset; the next scroll event then applies the offset rule again.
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

        @JavascriptInterface
        public void needUuid(){

            UuidBean uuidBean=new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHostBean=new WebHostBean<>();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            String json= new Gson().toJson(webHostBean);

            final String uuid=json;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView !=null&&isTrustedPage()){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+uuid+"')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void joinLive(String room_number, String room_token, String title){
            if(DoubleClickUtil.isFastClick()){
                Bundle bundle = new Bundle();
                String user_name = TextUtils.isEmpty(User.getInstance().getRealName())?"游客":User.getInstance().getRealName();
                // An empty ucid gives an empty user_id; otherwise ucid is parsed as a long and
                // 1000000000 is added, so "42" becomes "1000000042", which means a non-empty ucid
                // must be numeric.
                String user_id = TextUtils.isEmpty(User.getInstance().getUcid())?"":Long.toString(Long.parseLong(User.getInstance().getUcid()) + 1000000000);
                String mobile = !TextUtils.isEmpty(User.getInstance().getUserPhone())?User.getInstance().getUserPhone():"";
                bundle.putString("user_name", user_name);
                bundle.putString("user_id", user_id);
                bundle.putString("room_number", room_number);
                bundle.putString("room_token", room_token);
                bundle.putString("title", title);
                bundle.putString("mobile",mobile);
                ARouter.getInstance().build("/Live/LiveTutoringActivity").with(bundle).navigation(mContext);
            }
        }

        @JavascriptInterface
        public void watchVideo(String room_number, String room_token, String title){
            if(DoubleClickUtil.isFastClick()){
                Bundle bundle = new Bundle();
                String user_name = TextUtils.isEmpty(User.getInstance().getRealName())?"游客":User.getInstance().getRealName();
                String user_id = TextUtils.isEmpty(User.getInstance().getUcid())?"":Long.toString(Long.parseLong(User.getInstance().getUcid()) + 1000000000);
                String mobile = !TextUtils.isEmpty(User.getInstance().getUserPhone())?User.getInstance().getUserPhone():"";
                bundle.putString("user_name", user_name);
                bundle.putString("user_id", user_id);
                bundle.putString("room_number", room_number);
                bundle.putString("room_token", room_token);
                bundle.putString("title", title);
                bundle.putString("mobile",mobile);
                ARouter.getInstance().build("/Live/LiveVodActivity").with(bundle).navigation(mContext);
            }
        }
    }

    /**
     * Shows and hides the loading indicator around each page load and keeps link navigation out of
     * this WebView.
     */
    private class CustomerWebClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(ivLoading!=null){
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(ivLoading!=null){
                ivLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                if (isValidUrl(request.getUrl().toString())) {
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
            }
            // The tel: check runs after the http check, and a tel: URL never matches isValidUrl,
            // so each URL takes only one of the two branches.
            if (request.getUrl().toString().startsWith("tel:")) {
                getPermission(request.getUrl());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else {
                if (isValidUrl(s)) {
                    CustomWebActivity.startActivity(mContext, s);
                }
            }
            if (s.startsWith("tel:")) {
                Uri telUrl = Uri.parse(s);
                getPermission(telUrl);
            }
            return true;
        }
    }

    /**
     * Uses progress 100 as the signal that the page is loaded: it turns network images back on and
     * stops a running refresh spinner.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Earlier progress values are ignored, so a refresh spinner started by a pull keeps
            // turning until progress reaches 100.
            if(i==100){
                if(x5WebView!=null){
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if(swipeRefresh!=null&&swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }

        }
    }

    private boolean isValidUrl(String loadUrl) {
        if (TextUtils.isEmpty(loadUrl)) {
            return false;
        }
        return loadUrl.startsWith("http://") || loadUrl.startsWith("https://");
    }

    private boolean isTrustedPage() {
        if (x5WebView == null) {
            return false;
        }
        String current = x5WebView.getUrl();
        String home = getUrl();
        if (!isValidUrl(current) || TextUtils.isEmpty(home)) {
            return false;
        }
        String currentHost = Uri.parse(current).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(Uri.parse(home).getHost());
    }

    /**
     * True only for a null or empty URL, which is the one case the clients hand to the default
     * WebViewClient handling.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Asks for the phone permission through RxPermissions and, once granted, opens the tel: URI
     * with ACTION_VIEW; a denial and any error are ignored without a message.
     */
    private void getPermission(Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_VIEW, telUrl);
                LearnFragment.this.startActivity(intent);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, RxErrorHandler.builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                }).build());
    }

    /**
     * Maps mPosition to the page URL: 0 is the learning page, 1 to 4 are pages on Find_DoMain that
     * carry the user's uniacid and ucid when logged in, or fixed query values when logged out.
     */
    private String getUrl(){
        switch (mPosition){
            case 0:
                return AppConstants.Learn_URL;
            case 1:
                // For a logged-in user with uniacid "7" and ucid "42" this gives Find_DoMain +
                // "/media-celebrity?device=APP&gsign=gkzx&uniacid=7&shareId=42&openid=42"; ucid
                // fills both shareId and openid.
                return User.getInstance().isLogin()? AppConstants.Find_DoMain+"/media-celebrity?device=APP&gsign=gkzx" +
                                "&uniacid=" +User.getInstance().getUniacid()+
                                "&shareId=" + User.getInstance().getUcid() +
                                "&openid=" + User.getInstance().getUcid() :
                        AppConstants.Find_DoMain+"/media-celebrity?device=APP&gsign=gkzx&uniacid=16&shareId=asd&openid=6995455";
            case 2:
                return User.getInstance().isLogin()? AppConstants.Find_DoMain+"/media-address?device=APP&gsign=gkzx" +
                                "&uniacid=" +User.getInstance().getUniacid()+
                                "&shareId=" + User.getInstance().getUcid() +
                                "&openid=" + User.getInstance().getUcid() :
                        AppConstants.Find_DoMain+"/media-address?device=APP&gsign=gkzx&uniacid=16&shareId=asd&openid=6995455";
            case 3:
                return User.getInstance().isLogin()? AppConstants.Find_DoMain+"/media-attention?device=APP&gsign=gkzx" +
                                "&uniacid=" +User.getInstance().getUniacid()+
                                "&shareId=" + User.getInstance().getUcid() +
                                "&openid=" + User.getInstance().getUcid() :
                        AppConstants.Find_DoMain+ "/media-attention?device=APP&gsign=gkzx&uniacid=16&shareId=asd&openid=6995455";
            case 4:
                return User.getInstance().isLogin()? AppConstants.Find_DoMain+"/media-shortvideo?device=APP&gsign=gkzx" +
                                "&uniacid=" +User.getInstance().getUniacid()+
                                "&shareId=" + User.getInstance().getUcid() +
                                "&openid=" + User.getInstance().getUcid() :
                        AppConstants.Find_DoMain+ "/media-shortvideo?device=APP&gsign=gkzx&uniacid=16&shareId=asd&openid=6995455";
            // Any other position has no URL, and isTrustedPage then returns false for every page.
            default:
                return null;
        }
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent userEvent) {

        if(x5WebView!=null){
            x5WebView.reload();
        }

    }
}
