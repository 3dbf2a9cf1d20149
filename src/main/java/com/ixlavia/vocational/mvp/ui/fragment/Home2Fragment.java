/*
 * Hosts the app's home screen as a web page inside a custom WebView, wrapped by a pull-to-refresh
 * layout and a title bar that shows the chosen city and the user's avatar. The page talks to
 * native code through a JavaScript bridge registered as "Phone". When it asks for token, user,
 * location, auth code, device id or company data, each reply is wrapped in a typed WebHostBean
 * envelope, serialized with Gson and pushed back by calling ZgjyAppSdk.zgjyAppCallback. Other
 * bridge calls open native activities, switch pull-to-refresh on or off, reload the page or log
 * out. Bridge calls that open a micro app record a pending appId. That appId is synced through the
 * presenter at once when the user is logged in, or later when the "Login" EventBus event arrives.
 * The Region and LocationDone events update the city label.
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
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerHome2Component;
import com.ixlavia.vocational.mvp.contract.Home2Contract;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.presenter.Home2Presenter;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.ixlavia.vocational.mvp.ui.activity.EnuoMainActivity;
import com.ixlavia.vocational.mvp.ui.activity.ExcellentActivity;
import com.ixlavia.vocational.mvp.ui.activity.JobTrainActivity;
import com.ixlavia.vocational.mvp.ui.activity.LoginActivity;
import com.ixlavia.vocational.mvp.ui.activity.Manager2Activity;
import com.ixlavia.vocational.mvp.ui.activity.OccupationActivity;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.ixlavia.vocational.mvp.ui.activity.RegionActivity;
import com.ixlavia.vocational.mvp.ui.activity.SecondaryActivity;
import com.ixlavia.vocational.mvp.ui.activity.StaffSpecialActivity;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.LocationDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Home2Fragment extends BaseFragment<Home2Presenter> implements Home2Contract.View {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    /**
     * Root view kept after the first inflation, so that a later initView call returns the same
     * view tree with its WebView instead of inflating a new one.
     */
    private View mView;
    private LinearLayout llLocation;
    private TextView tvLocation;
    private CircleImageView ivHeader;
    /**
     * Set by the page through reLoadRefresh and disableRefresh. While it is false, the scroll
     * listener leaves pull-to-refresh alone, so the disabled state holds.
     */
    private boolean refreshFlag = true;
    /**
     * True while an appId from a micro-app bridge call is waiting to be synced. Only the Login
     * handler clears it, together with mAppId.
     */
    private boolean isCheckMicro;
    /**
     * appId of the last micro app opened or synced from the page. The Login handler reads it when
     * isCheckMicro is set.
     */
    private String mAppId;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects into it.
        // The presenter calls below still check mPresenter for null.
        DaggerHome2Component.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null mView means this fragment already built its view once. It is detached from
        // any old parent and returned as is.
        if (mView != null) {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            mView = inflater.inflate(R.layout.fragment_home2, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down reloads the current page. The spinner is stopped by CustomerWebChromeClient
        // when progress reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (x5WebView != null) x5WebView.reload();
            }
        });
        initTitle();
        initWebView();
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this fragment into EventBus registration, which the three
        // @Subscriber handlers below rely on.
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Red status bar with light status-bar text and light navigation icons.
        ImmersionBar.with(this)
                .statusBarColor("#DD2526")
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView while the fragment still holds it, releasing the page and its
        // bridge before the base class runs its own teardown.
        if (x5WebView != null) x5WebView.destroy();
        super.onDestroy();
    }

    private void initTitle() {
        // The location block lives in the title bar's left custom view, so it is looked up there
        // rather than bound with @BindView.
        llLocation = (LinearLayout) titleBar.getLeftCustomView().findViewById(R.id.llLocation);
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs only when DoubleClickUtil.isFastClick() returns true. The same
                // gate wraps the header click and most navigation bridge calls below.
                if (DoubleClickUtil.isFastClick()) {
                    // A logged-in user changing region must confirm in areaDialog first, while a
                    // guest goes straight to region selection.
                    if (User.getInstance().isLogin()) {
                        areaDialog();
                    } else {
                        ArmsUtils.startActivity(RegionActivity.class);
                    }
                }
            }
        });
        tvLocation = (TextView) titleBar.getLeftCustomView().findViewById(R.id.tvLocation);
        // The city comes from the cached location. If none is stored yet, the label keeps its
        // layout text until a LocationDone or Region event fills it.
        if (User.getInstance().getLocationBean() != null) {
            tvLocation.setText(User.getInstance().getLocationBean().getCity());
        }

        ivHeader = (CircleImageView) titleBar.getRightCustomView().findViewById(R.id.ivHeader);
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    // Opens the profile page in a separate web activity, with the auth code
                    // appended directly to the USER_INFO_URL constant.
                    CustomWebActivity.startActivity(mContext, AppConstants.USER_INFO_URL + User.getInstance().getAuthCode());
                }
            }
        });
        // The avatar is shown only when logged in. The Login handler repeats this block, so the
        // header follows both login and logout.
        if (User.getInstance().isLogin()) {
            ivHeader.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
                // The image request carries a Referer header. An empty avatar URL falls back to
                // the bundled default picture.
                GlideUrl glideUrl = new GlideUrl(User.getInstance().getUserAvatar(), new LazyHeaders.Builder()
                        .addHeader("Referer", "http://app.portal.example")
                        .build());
                Glide.with(mContext)
                        .load(glideUrl)
                        .into(ivHeader);
            } else {
                ivHeader.setImageResource(R.mipmap.icon_default_avatar);
            }
        } else {
            ivHeader.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        //加载中背景
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        // Indeterminate mode keeps the wave animating for as long as a page loads. onPageStarted
        // and onPageFinished show and hide this image.
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is allowed only while the page is scrolled to the top: scrollY 0 enables
        // it and scrollY 120 disables it. When the page has set refreshFlag to false, this
        // listener changes nothing.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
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
        CustomerWebClient webClient = new CustomerWebClient();
        CustomerWebChromeClient client = new CustomerWebChromeClient();
        // The page client drives the loading image and link routing. The chrome client reacts to
        // load progress.
        x5WebView.setWebViewClient(webClient);
        x5WebView.setWebChromeClient(client);
        //设置User_Agent
        String oldAgent = x5WebView.getSettings().getUserAgentString();
        // Appends the app's marker to the engine's default agent string, leaving the default
        // identification in front.
        x5WebView.getSettings().setUserAgentString(oldAgent + AppConstants.User_Agent);
        //禁止复制粘贴
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long click, so no text-selection handles or menu
                // appear.
                return true;
            }
        });
        // Default caching: valid cached resources are used, otherwise they are fetched from the
        // network.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript and DOM storage are needed by the page script and by the bridge registered
        // below.
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images stay blocked during loading so text appears first.
        // CustomerWebChromeClient unblocks them at 100 percent progress.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page script reaches HomeWebApp as window.Phone, for example Phone.needToken(). Only
        // methods annotated with @JavascriptInterface are exposed.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        // First load of the home page. Its host is also the reference that goNativeWeb uses to
        // decide which links stay in this view.
        x5WebView.loadUrl(AppConstants.NEW_HOME_URL3);
    }

    /**
     * Progress 100 marks the end of a load: images are unblocked and a running pull-to-refresh
     * spinner is stopped. Lower values change nothing.
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                if (x5WebView != null)
                    x5WebView.getSettings().setBlockNetworkImage(false);
                if (swipeRefresh != null && swipeRefresh.isRefreshing())
                    swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the wave image while a page loads and keeps every non-empty link out of this WebView.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (ivLoading != null) ivLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (ivLoading != null) ivLoading.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                if (isValidUrl(request.getUrl().toString())) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                // A tel: URL fails isValidUrl, so it reaches this branch alone and never opens a
                // web activity.
                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }
            }
            return true;
        }

        /**
         * Same routing as the request-based overload, applied when the engine calls the string
         * form.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (shouldInterceptUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            } else {
                if (isValidUrl(s)) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, s);
                }
                if (s.startsWith("tel:")) {
                    getPermission(Uri.parse(s));
                }
            }
            return true;
        }
    }

    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * Returns true only for a null or empty URL, letting the default handling take it. Every other
     * URL goes through the routing in CustomerWebClient.
     */
    private boolean shouldInterceptUrl(String url) {
        boolean intercept = false;

        if (TextUtils.isEmpty(url)) {
            intercept = true;
        }
        return intercept;
    }

    /**
     * Requests the call permission through an RxPermissions instance bound to this fragment. On
     * success it hands the tel: URI to whichever app handles ACTION_VIEW. Denial and request
     * errors lead to no action.
     */
    private void getPermission(Uri telUrl) {
        //权限判断
        RxPermissions rxPermissions = new RxPermissions(Home2Fragment.this);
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
        }, rxPermissions, RxErrorHandler
                .builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                    }
                })
                .build());
    }

    /**
     * Confirmation dialog for logged-in users. Only the confirm button moves on to region
     * selection, and cancel just closes it.
     */
    public void areaDialog() {
        final NormalDialog dialog = new NormalDialog(getContext());
        dialog.title("系统提示").content("您是否要变更服务区域？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();

        // Listeners are matched to buttons by position: the first belongs to the left button and
        // the second to the right one.
        dialog.setOnBtnClickL(
                new OnBtnClickL() { //取消
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() { //确定
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        ArmsUtils.startActivity(RegionActivity.class);
                    }
                }
        );
    }


    /**
     * Handles the "Login" event, which is posted after login and also by cleanCache on logout. It
     * refreshes the header avatar, completes a pending micro-app sync, then reloads the page under
     * the new login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin()) {
            ivHeader.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(User.getInstance().getUserAvatar())) {
                GlideUrl glideUrl = new GlideUrl(User.getInstance().getUserAvatar(), new LazyHeaders.Builder()
                        .addHeader("Referer", "http://app.portal.example")
                        .build());
                Glide.with(mContext)
                        .load(glideUrl)
                        .into(ivHeader);
            } else {
                ivHeader.setImageResource(R.mipmap.icon_default_avatar);
            }
        } else {
            ivHeader.setVisibility(View.GONE);
        }
        // 登录后同步待处理的微应用成员信息
        if (User.getInstance().isLogin()) {
            // A sync is sent only if a bridge call left a pending appId. Afterwards the flag and
            // id are cleared, so each pending appId is sent from here at most once. With an empty
            // appId the flag stays set.
            if (isCheckMicro) {
                if (!TextUtils.isEmpty(mAppId)) {
                    // The access token is read from the disk cache under the "ApiToken" key rather
                    // than from User.
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(mAppId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                    isCheckMicro = false;
                    mAppId = null;
                }
            }
        }
        //重载
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) x5WebView.reload();
            }
        });
    }

    /**
     * Shows the region picked in RegionActivity, taken from the event itself rather than from
     * User.
     */
    @Subscriber(tag = "Region")
    private void updateWithTag(RegionEvent event) {
        if (tvLocation != null)
            tvLocation.setText(event.getRegion_name());
    }

    /**
     * Re-reads the city from User once a location has been stored. With no location, the label is
     * left unchanged.
     */
    @Subscriber(tag = "LocationDone")
    private void updateWithTag(LocationDoneEvent event) {
        if (User.getInstance().getLocationBean() != null) {
            if (tvLocation != null)
                tvLocation.setText(User.getInstance().getLocationBean().getCity());
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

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


    //======================================= JS交互回调 =======================================
    private class HomeWebApp {
        /**
         * Bridge methods are called by the page on a thread other than the UI thread, so every one
         * that touches a view posts that work through the weak handler. Reading User and starting
         * activities happen directly. selectUnion only reloads the page.
         */
        @JavascriptInterface
        public void selectUnion() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) x5WebView.reload();
                }
            });
        }

        /**
         * H5调用游客登录/登录弹窗
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Opens login only for guests. A call made while logged in does nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * H5调用登录
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Skips opening login if a LoginActivity is already alive, so repeated page calls
                // do not stack login screens. Unlike toUserInfo, it does not check the login
                // state.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * 传递token
         */
        @JavascriptInterface
        public void needToken() {
            // Replies with a WebHostBean typed "needToken". When logged in, its result carries the
            // auth code as the token; when logged out, it carries an empty WebTokenBean. Either
            // way the page gets an answer of the same shape.
            final String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean bean = new WebTokenBean();
                bean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHost = new WebHostBean<>();
                webHost.setResult(bean);
                webHost.setType("needToken");
                String json = new Gson().toJson(webHost);
                token = json;
            } else {
                WebTokenBean bean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHost = new WebHostBean<>();
                webHost.setResult(bean);
                webHost.setType("needToken");
                String json = new Gson().toJson(webHost);
                token = json;
            }

            // The reply is a javascript: URL that calls ZgjyAppSdk.zgjyAppCallback with the JSON
            // placed inside a single-quoted string literal.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                }
            });
        }

        /**
         * 传递用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            // When logged in, the whole UserBean held by User is serialized. For a guest, a
            // freshly constructed UserBean is sent instead.
            final String userJson;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> webHost = new WebHostBean<>();
                webHost.setResult(User.getInstance().getUserBean());
                webHost.setType("needUserData");
                String json = new Gson().toJson(webHost);
                userJson = json;
            } else {
                UserBean bean = new UserBean();
                WebHostBean<UserBean> webHost = new WebHostBean<>();
                webHost.setResult(bean);
                webHost.setType("needUserData");
                String json = new Gson().toJson(webHost);
                userJson = json;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Backslashes are doubled so Gson's escapes survive the JavaScript string
                    // literal. The two characters \" in the JSON become \\" in the URL, which the
                    // script parser turns back into \", so the callback receives the JSON exactly
                    // as Gson wrote it.
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userJson.replace("\\", "\\\\") + "')");
                }
            });
        }

        /**
         * 传递位置信息
         */
        @JavascriptInterface
        public void needLocationInfo() {
            // The open-education-service flag is copied from AppConstants.SiteFlag onto the
            // location object before it is serialized. With a stored location, this changes the
            // shared bean held by User; without one, a new bean carries only the flag.
            final String locationInfo;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> webHost = new WebHostBean<>();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHost.setResult(User.getInstance().getLocationBean());
                webHost.setType("needLocationInfo");
                String json = new Gson().toJson(webHost);
                locationInfo = json;
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> webHost = new WebHostBean<>();
                webHost.setResult(locationBean);
                webHost.setType("needLocationInfo");
                String json = new Gson().toJson(webHost);
                locationInfo = json;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationInfo + "')");
                }
            });
        }

        /**
         * 传递authCode
         */
        @JavascriptInterface
        public void needAuthCode() {
            // Same envelope as needToken, but typed "needAuthCode" and carrying the auth code in a
            // WebAuthCodeBean. Guests receive an empty bean.
            final String authCode;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                bean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webHost = new WebHostBean<>();
                webHost.setResult(bean);
                webHost.setType("needAuthCode");
                String json = new Gson().toJson(webHost);
                authCode = json;
            } else {
                WebAuthCodeBean bean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webHost = new WebHostBean<>();
                webHost.setResult(bean);
                webHost.setType("needAuthCode");
                String json = new Gson().toJson(webHost);
                authCode = json;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                }
            });
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // refreshFlag is set at once on the bridge thread, while the layout change waits for
            // the handler. The scroll listener then resumes toggling refresh by scroll position.
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) swipeRefresh.setEnabled(true);
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // Turns pull-to-refresh off and keeps it off, because with refreshFlag false the
            // scroll listener no longer re-enables it at the top of the page.
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) swipeRefresh.setEnabled(false);
                }
            });
        }

        @JavascriptInterface
        public void doRefresh() {
            // Reloads the current page the same way a pull-to-refresh does, but without showing
            // the spinner.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) x5WebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            // Opens the given URL in CustomWebActivity with ShowShareFlag on, passing it through
            // without the http/https test that goNativeWeb applies.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        /**
         * 在当前WebView中加载页面
         *
         * @param url
         */
        @JavascriptInterface
        public void goNativeWeb(final String url) {
            // URLs that are not http or https are ignored.
            if (!isValidUrl(url)) {
                return;
            }
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.NEW_HOME_URL3).getHost())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
                return;
            }
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) x5WebView.loadUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void cleanCache() {
            // Clears the web cache, logs out of the CoupleInfoService found through ARouter and
            // out of User, then posts the Login and ImLogin events. The logouts come before the
            // posts, so the Login handler here sees a logged-out user, hides the avatar and
            // reloads.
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
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }

        }

        /**
         * These share, elective and learn hooks have empty bodies, so page calls to them return
         * without any effect.
         */
        @JavascriptInterface
        public void setShareContent(String title, String content, String imageUrl, String url) {
        }

        /**
         * Sends the Android ID from DeviceUtils as the uuid, whether or not anyone is logged in.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean bean = new UuidBean();
            bean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> webHost = new WebHostBean<>();
            webHost.setResult(bean);
            webHost.setType("needUuid");
            String uuid = new Gson().toJson(webHost);
            final String webUuid = uuid;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null)
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webUuid + "')");
                }
            });
        }

        @JavascriptInterface
        public void openShareButton() {
        }

        @JavascriptInterface
        public void closeShareButton() {
        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void toLearn() {
        }

        /**
         * Marks the appId as pending, opens SecondaryActivity and, when logged in, syncs
         * membership at once through the presenter. goZhongzhuan, pushToCloudCollege, goExcellent,
         * goOccupation and goManager follow the same steps, each with its own activity.
         */
        @JavascriptInterface
        public void goGangWei(String appId, String shortcutType) {
            if (DoubleClickUtil.isFastClick()) {
                // The pending state is recorded even when the sync below is also sent, and it
                // stays until the next Login event clears it.
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(SecondaryActivity.class);
                if (User.getInstance().isLogin()) {
                    // The body combines the cached API token, the page's appId and the user's
                    // ucid. shortcutType is not used.
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        @JavascriptInterface
        public void goZhongzhuan(String appId, String shortcutType) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(StaffSpecialActivity.class);
                if (User.getInstance().isLogin()) {
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        @JavascriptInterface
        public void pushToCloudCollege(String appId, String shortcutType) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(EnuoMainActivity.class);
                if (User.getInstance().isLogin()) {
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        @JavascriptInterface
        public void goExcellent(String appId, String shortcutType) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(ExcellentActivity.class);
                if (User.getInstance().isLogin()) {
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        @JavascriptInterface
        public void goOccupation(String appId, String shortcutType) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(OccupationActivity.class);
                if (User.getInstance().isLogin()) {
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        @JavascriptInterface
        public void goManager(String appId, String shortcutType) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(Manager2Activity.class);
                if (User.getInstance().isLogin()) {
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        @JavascriptInterface
        public void syncMicroAppInfo(String appId, String shortcutType) {
            // Same pending-state and sync steps, but with no activity launch and no fast-click
            // gate.
            isCheckMicro = true;
            mAppId = appId;
            if (User.getInstance().isLogin()) {
                String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                SyncMemberBody body = new SyncMemberBody();
                body.setAccessToken(Token);
                body.setAppId(appId);
                body.setUcid(User.getInstance().getUcid());
                if (mPresenter != null) {
                    mPresenter.syncMember(body);
                }
            }
        }

        /**
         * The page's starRating value reaches JobTrainActivity as the "TabFlag" extra, so true
         * puts TabFlag=true into the intent's bundle. The sync steps match goGangWei.
         */
        @JavascriptInterface
        public void goJobTrain(String appId, String shortcutType, boolean starRating) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                Bundle bundle = new Bundle();
                bundle.putBoolean("TabFlag", starRating);
                Intent intent = new Intent(getContext(), JobTrainActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
                if (User.getInstance().isLogin()) {
                    String Token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody body = new SyncMemberBody();
                    body.setAccessToken(Token);
                    body.setAppId(appId);
                    body.setUcid(User.getInstance().getUcid());
                    if (mPresenter != null) {
                        mPresenter.syncMember(body);
                    }
                }
            }
        }

        /**
         * 传递公司信息
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            // Sends the CompanyInfo string from the disk cache as a string field of
            // NeedCompanyInfoBean. Gson therefore escapes any quotes inside it, and those escapes
            // are why the backslashes are doubled before the string is embedded.
            String json = CacheDiskUtils.getInstance().getString("CompanyInfo");
            NeedCompanyInfoBean bean = new NeedCompanyInfoBean();
            bean.setCompanyInfo(json);
            WebHostBean<NeedCompanyInfoBean> webHost = new WebHostBean<>();
            webHost.setResult(bean);
            webHost.setType("needCompanyInfo");
            String company = new Gson().toJson(webHost);
            final String webcompany = company.replace("\\", "\\\\");
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + webcompany + "')");
                    }
                }
            });

        }

        /**
         * ucid, targetType and loginFlag from the page are forwarded to OperateCollegeActivity
         * unchanged.
         */
        @JavascriptInterface
        public void goOperateCollege(int ucid, String targetType, String loginFlag) {
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(getContext(), ucid, targetType, loginFlag);
            }
        }

        /**
         * Forwards appId and originalId to AppletsUtil.callApplets along with the fragment's
         * context.
         */
        @JavascriptInterface
        public void goApplets(String appId, String originalId) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, originalId);
            }
        }

    }

}
