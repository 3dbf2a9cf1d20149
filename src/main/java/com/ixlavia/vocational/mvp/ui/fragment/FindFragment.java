/*
 * Shows a web page inside a pull-to-refresh layout for logged-in users, and a login prompt for
 * everyone else, with a native title bar for picking a city and searching. initData sets up the
 * refresh gesture, the WebView and the title bar, then picks web content or the login prompt;
 * later "Login" events switch between the two, and isLoad records whether the page URL has already
 * been loaded. The page calls back through the FindWebApp bridge, registered as "Phone". Replies
 * go back through javascript: URLs that call ZgjyAppSdk.zgjyAppCallback with JSON wrapped in
 * WebHostBean. refreshFlag is shared by the bridge and the scroll listener to decide who controls
 * pull-to-refresh, and the presenter's ad result may open a one-time dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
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
import com.ixlavia.vocational.di.component.DaggerFindComponent;
import com.ixlavia.vocational.mvp.contract.FindContract;
import com.ixlavia.vocational.mvp.model.bean.AdBean;
import com.ixlavia.vocational.mvp.model.bean.AdDataBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.FindPresenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.DreamMainActivity;
import com.ixlavia.vocational.mvp.ui.activity.EnuoMainActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.LocationDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ActiveBoxDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements FindContract.View so the injected FindPresenter can deliver its ad result to
 * getAdDone; the loading, message and navigation callbacks of the contract do nothing here.
 */
public class FindFragment extends BaseFragment<FindPresenter> implements FindContract.View {

    /**
     * Bound by ButterKnife from the layout that initView returns, so initData can use these views
     * directly.
     */
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * These three views are not bound; initTitle looks them up inside the title bar's left custom
     * view.
     */
    private LinearLayout llLocation;
    private TextView tvLocation;
    private ImageView ivSearch;

    /**
     * Cached root view, so that re-creating the fragment's view reuses the same inflated tree and
     * WebView instead of inflating a new one.
     */
    private View mView;
    /**
     * True once New_Find_URL has been loaded into the WebView; a later login event then reloads
     * the page instead of loading the URL again, and logout resets it to false.
     */
    private boolean isLoad = false;

    /**
     * Set by the bridge's disableRefresh and reLoadRefresh; while false, the scroll listener stops
     * toggling swipeRefresh, so the page's own choice stays in force.
     */
    private boolean refreshFlag = true;//重新加载时是否开启刷新

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter; initData relies on this having run
        // first.
        DaggerFindComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned; adding it to the new container would otherwise throw
        // IllegalStateException.
        if (null != mView) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.fragment_find, container, false);
            return mView;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // A pull reloads whatever page is current; the spinner is stopped in
                // onProgressChanged once progress reaches 100.
                if(x5WebView!=null){
                    x5WebView.reload();
                }
            }
        });
        // The clients, settings and bridge must be installed before the first loadUrl below, or
        // the first page would load without them.
        initWebView();
        initTitle();


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginActivity starts only when DoubleClickUtil.isFastClick returns true.
                if(DoubleClickUtil.isFastClick()){
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        });


        // Login state at creation decides which panel is visible; the page is loaded only for a
        // logged-in user, and isLoad records that it was.
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
            x5WebView.loadUrl(AppConstants.New_Find_URL);
            isLoad = true;
        } else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
        }

        // Asks the presenter for ad data with the argument "3"; the answer comes back
        // asynchronously through getAdDone.
        if(mPresenter!=null){
            mPresenter.getAd("3");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the base class teardown runs.
        if (x5WebView != null) {
            x5WebView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Only the first ad in the list is used. user_type "1" is skipped for logged-in users and "2"
     * for logged-out users; any other value is always shown. For example, a type "2" ad with no
     * login returns early and no dialog appears. The dialog cannot be closed by tapping outside
     * it, and entering it dismisses it before dispatching.
     */
    @Override
    public void getAdDone(AdDataBean adDataBean) {
        if(adDataBean!=null&&adDataBean.getList()!=null&&adDataBean.getList().size()!=0){
            AdBean bean = adDataBean.getList().get(0);
            if("1".equals(bean.getUser_type())){
                if(User.getInstance().isLogin()){
                    return;
                }
            }
            if("2".equals(bean.getUser_type())){
                if(!User.getInstance().isLogin()){
                    return;
                }
            }

            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ActiveBoxDialog dialog = new ActiveBoxDialog(mContext, imageLoader, bean.getCover_img());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnActiveBoxEventListener(new ActiveBoxDialog.OnActiveBoxEventListener() {
                @Override
                public void onEnterActiveBox() {
                    dialog.dismiss();
                    dispatchActiveBox(bean);
                }
            });
            dialog.show();
        }
    }

    /**
     * Acts only on url_type "h5" with a non-empty URL, opening it in CustomWebActivity; every
     * other ad type does nothing when entered.
     */
    private void dispatchActiveBox(AdBean bean) {
        if ("h5".equals(bean.getUrl_type())) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                CustomWebActivity.startActivity(mContext,bean.getUrl());
            }
        }
    }

    /**
     * For a logged-in user, a tap on the location area first asks for confirmation through
     * areaDialog. A logged-out user goes straight to RegionActivity. The city text starts from the
     * stored location bean and is updated later by the Region and LocationDone subscribers.
     */
    private void initTitle() {
        llLocation = (LinearLayout) titleBar.getLeftCustomView().findViewById(R.id.llLocation);
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    if (User.getInstance().isLogin()) {
                        areaDialog();
                    } else {
                        ArmsUtils.startActivity(RegionActivity.class);
                    }
                }
            }
        });

        ivSearch = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    CustomWebActivity.startActivity(getContext(), AppConstants.Search_URL);
                }
            }
        });


        tvLocation = (TextView) titleBar.getLeftCustomView().findViewById(R.id.tvLocation);

        if(User.getInstance().getLocationBean()!=null){
            tvLocation.setText(User.getInstance().getLocationBean().getCity());
        }
    }

    private void initWebView() {
        // The indeterminate wave drawable is the page-load indicator; CustomerWebClient shows it
        // when a page starts and hides it when the page finishes.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);


        // Pull-to-refresh is enabled only while the page is scrolled to the top (t <= 0), so a
        // downward drag inside a scrolled page scrolls it instead of refreshing. For example, t =
        // 120 disables the gesture and t = 0 enables it again. The whole check is skipped while
        // refreshFlag is false.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int t) {
                if(refreshFlag){
                    if(swipeRefresh!=null){
                        if(t<=0){
                            swipeRefresh.setEnabled(true);
                        }else{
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

        // Keeps the WebView's default user agent and appends the app marker from
        // AppConstants.User_Agent.
        String userAgent = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(userAgent + AppConstants.User_Agent);

        //设置适应Html5 的一些方法
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);                 //设置js可用
        x5WebView.getSettings().setDomStorageEnabled(true);                 //启用或禁用DOM缓存
        x5WebView.getSettings().setAllowFileAccess(true);                   //设置可以访问文件
        x5WebView.getSettings().setUseWideViewPort(true);                   //将图片调整到适合webView的大小
        x5WebView.getSettings().setLoadWithOverviewMode(true);              // 缩放至屏幕的大小
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");        //设置编码格式
        // Network images are held back at first; onProgressChanged unblocks them when progress
        // reaches 100, so the page text loads before its images.
        x5WebView.getSettings().setBlockNetworkImage(true);                 //设置网络阻断

        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Exposes FindWebApp to page scripts as the global object "Phone"; each
        // @JavascriptInterface method below becomes callable as Phone.methodName().
        x5WebView.addJavascriptInterface(new FindWebApp(), "Phone");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setData(Object data) {

    }


    /**
     * Keeps link handling out of this WebView and drives the ivLoading indicator over each page
     * load.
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

        /**
         * An empty URL falls through to default handling. An http or https link opens in
         * CustomWebActivity instead of replacing the page here, and a tel: link goes through the
         * call-permission flow. Every non-empty URL returns true, so this WebView never navigates
         * on its own; other schemes are consumed with no action. For example, "tel:10086" fails
         * isValidUrl and reaches getPermission.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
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

        /**
         * Same routing as the WebResourceRequest overload, for the older string-based callback.
         */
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
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Compares only hosts, ignoring case, against the host of New_Find_URL; a URL without a host
     * parses to null and returns false.
     */
    private boolean isFindHostUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(AppConstants.New_Find_URL).getHost());
    }

    /**
     * Returns true only for a null or empty URL; any non-empty string is left to the caller's own
     * routing.
     */
    private boolean shouldInterceptUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        return false;
    }

    /**
     * At 100% progress it unblocks the images held back in initWebView and ends a pull-to-refresh
     * that is still spinning.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);

            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }

                if(swipeRefresh!=null&&swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }


    /**
     * PermissionUtil.callPhone asks for the call permission through RxPermissions. Only when it is
     * granted is the tel: URI handed to ACTION_VIEW. A denial, a permanent denial or an error ends
     * with nothing opened and no message.
     */
    private void getPermission(final Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(FindFragment.this);
        PermissionUtil.RequestPermission requestPermission = new PermissionUtil.RequestPermission() {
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
        };
        PermissionUtil.callPhone(requestPermission, rxPermissions, RxErrorHandler.builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {

                    }
                })
                .build());
    }

    /**
     * STYLE_TWO shows two buttons: the first only dismisses, the second dismisses and opens
     * RegionActivity to change the service area.
     */
    public void areaDialog(){
        final NormalDialog dialog = new NormalDialog(getContext());
        dialog.title("系统提示")
                .content("您是否要变更服务区域？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        ArmsUtils.startActivity(RegionActivity.class);
                    }
                }

        );
    }


    /**
     * Bridge called from page JavaScript. Methods that touch the WebView or SwipeRefreshLayout
     * post their work through WeakHandlerTool's handler instead of touching the views in the
     * bridge call itself, while the ones that start activities call ArmsUtils directly.
     */
    private  class FindWebApp{

        @JavascriptInterface
        public void toElective() {
            //选课

        }

        @JavascriptInterface
        public void toLearn() {
            //待学课程
        }

        /**
         * Opens EnuoMainActivity, gated by DoubleClickUtil.isFastClick like the native buttons.
         */
        @JavascriptInterface
        public void pushToCloudCollege(){
            if(DoubleClickUtil.isFastClick()){
                ArmsUtils.startActivity(EnuoMainActivity.class);
            }
        }

        /**
         * Reloads the current page, which lets the page ask for the same refresh that a native
         * pull gives.
         */
        @JavascriptInterface
        public void doRefresh(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * Gives pull-to-refresh control back to the scroll listener and enables the gesture at
         * once, without waiting for the next scroll event.
         */
        @JavascriptInterface
        public void reLoadRefresh(){
            refreshFlag = true;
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
         * Clearing refreshFlag before disabling keeps the scroll listener from turning the gesture
         * back on when the page scrolls to its top.
         */
        @JavascriptInterface
        public void disableRefresh(){
            refreshFlag = false;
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
         * Non-http(s) URLs are ignored. A URL on another host opens in CustomWebActivity, and one
         * on New_Find_URL's host replaces the page in this WebView. For example, a URL sharing
         * New_Find_URL's host loads here, while one on any other host opens a new screen.
         */
        @JavascriptInterface
        public void goNativeWeb(final String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!isFindHostUrl(url)) { //其它站点的地址在新的WebView中打开
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        /**
         * Unlike goNativeWeb, the URL is passed to CustomWebActivity unchecked; the only gate is
         * isFastClick.
         */
        @JavascriptInterface
        public void goSecondWeb(final String url){
            if(DoubleClickUtil.isFastClick()){
                CustomWebActivity.startActivity(mContext,url);
            }
        }

        /**
         * Opens LoginActivity unless AppManager reports one already running, so repeated page
         * calls do not stack login screens.
         */
        @JavascriptInterface
        public void Discount(){
            if(DoubleClickUtil.isFastClick()){
                if(AppManager.getAppManager().activityClassIsLive(LoginActivity.class)){
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toSelectCity(){
            if(DoubleClickUtil.isFastClick()){
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Replies with JSON of type "needToken", whose token is filled from User.getAuthCode()
         * when logged in and otherwise left as a new WebTokenBean. The JSON goes inside a
         * single-quoted JavaScript string passed to ZgjyAppSdk.zgjyAppCallback.
         */
        @JavascriptInterface
        public void needToken(){
            String token;
            if(User.getInstance().isLogin()){
                WebTokenBean tokenBean = new WebTokenBean();
                tokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                token = new Gson().toJson(hostBean);
            } else{
                WebTokenBean tokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> hostBean = new WebHostBean<>();
                hostBean.setResult(tokenBean);
                hostBean.setType("needToken");
                token = new Gson().toJson(hostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+token+"')");
                    }
                }
            });


        }

        /**
         * Same reply shape as needToken, with type "needAuthCode" and the auth code in a
         * WebAuthCodeBean.
         */
        @JavascriptInterface
        public void needAuthCode(){
            String authCode;
            if(User.getInstance().isLogin()){
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                authCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                authCode = new Gson().toJson(hostBean);
            } else{
                WebAuthCodeBean authCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> hostBean = new WebHostBean<>();
                hostBean.setResult(authCodeBean);
                hostBean.setType("needAuthCode");
                authCode = new Gson().toJson(hostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+authCode+"')");
                    }
                }
            });
        }


        /**
         * Sends the device's Android ID from DeviceUtils, whatever the login state, with type
         * "needUuid".
         */
        @JavascriptInterface
        public void needUuid(){
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());

            WebHostBean<UuidBean> hostBean = new WebHostBean<>();
            hostBean.setResult(uuidBean);
            hostBean.setType("needUuid");

            final String uuid = new Gson().toJson(hostBean);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+uuid+"')");
                    }
                }
            });
        }


        /**
         * A logged-in user gets the stored UserBean and a logged-out user a new UserBean; either
         * way the type is "needUserData".
         */
        @JavascriptInterface
        public void needUserData(){
            String userData;
            if(User.getInstance().isLogin()){
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(User.getInstance().getUserBean());
                hostBean.setType("needUserData");
                userData = new Gson().toJson(hostBean);
            } else{
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> hostBean = new WebHostBean<>();
                hostBean.setResult(userBean);
                hostBean.setType("needUserData");
                userData = new Gson().toJson(hostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        // Backslashes are doubled because the JSON sits inside a JavaScript string
                        // literal, whose parser would otherwise use up JSON escapes such as \" and
                        // hand the page broken JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+userData.replace("\\", "\\\\")+"')");
                    }
                }
            });


        }

        /**
         * When a location bean is stored, its IsOpenEduService field is set from
         * AppConstants.SiteFlag on that shared bean before it is serialized. Without a stored
         * bean, a new one carrying only that flag is sent.
         */
        @JavascriptInterface
        public void needLocationInfo(){
            String location;

            if(User.getInstance().getLocationBean()!=null){
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                hostBean.setResult(User.getInstance().getLocationBean());
                hostBean.setType("needLocationInfo");
                location = new Gson().toJson(hostBean);
            } else{
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> hostBean = new WebHostBean<>();
                hostBean.setResult(locationBean);
                hostBean.setType("needLocationInfo");
                location = new Gson().toJson(hostBean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        // The same payload goes to two page entry points: the global locationBack
                        // function and the common ZgjyAppSdk callback.
                        x5WebView.loadUrl("javascript:locationBack('"+location+"')");
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('"+location+"')");
                    }
                }
            });
        }

        /**
         * Clears all WebView caches, logs out of IM through the CoupleInfoService found by
         * ARouter, then clears User. The User logout must come before the "Login" post, so that
         * updateWithTag sees a logged-out state, hides the page and loads about:blank.
         */
        @JavascriptInterface
        public void cleanCache(){
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    //退出IM账号
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();

                    User.getInstance().logout();
                    //发送App登录事件
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    //发送IM登录事件
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });

        }

        /**
         * Only type 1, which opens DreamMainActivity, is handled; any other value does nothing.
         */
        @JavascriptInterface
        public void toOtherApp(int type) {
            switch (type){
                case 1:
                    ArmsUtils.startActivity(DreamMainActivity.class);
                    break;
            }

        }

    }

    /**
     * Panel visibility changes at once, and WebView work is posted. Logged in: reload if a page
     * was already loaded, otherwise load New_Find_URL and set isLoad. Logged out: load about:blank
     * to drop the page and clear isLoad, so the next login loads the URL fresh.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent loginEvent) {
        if (User.getInstance().isLogin()) {
            swipeRefresh.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isLoad) {
                        if(x5WebView!=null){
                            x5WebView.reload();
                        }
                    } else {
                        if(x5WebView!=null){
                            x5WebView.loadUrl(AppConstants.New_Find_URL);
                        }
                        isLoad = true;
                    }
                }
            });
        } else {
            swipeRefresh.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(x5WebView!=null){
                        x5WebView.loadUrl("about:blank");
                    }
                    isLoad = false;
                }
            });
        }
    }

    /**
     * The city label is updated from the event's region name only while logged in; logged-out
     * region changes leave the label as it is.
     */
    @Subscriber(tag = "Region")
    private void updateWithTag(RegionEvent regionEvent) {
        if (User.getInstance().isLogin()) {
            if(tvLocation!=null){
                tvLocation.setText(regionEvent.getRegion_name());
            }
        }
    }

    /**
     * Reads the city from the stored location bean, not from the event, and leaves the label
     * unchanged when no bean is stored.
     */
    @Subscriber(tag = "LocationDone")
    private void updateWithTag(LocationDoneEvent locationEvent) {
        if (User.getInstance().getLocationBean() != null) {
            if(tvLocation!=null){
                tvLocation.setText(User.getInstance().getLocationBean().getCity());
            }
        }
    }
}
