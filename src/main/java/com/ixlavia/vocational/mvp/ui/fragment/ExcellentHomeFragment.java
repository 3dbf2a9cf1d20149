/*
 * Hosts the home page in an X5 web view and bridges it to the native app: the page calls methods
 * on a JavaScript object named "Phone", and the app answers by running ZgjyAppSdk.zgjyAppCallback
 * with a JSON envelope holding a type tag and a result. Pull-to-refresh, the title bar and the
 * loading image follow the page's scroll, title and progress. Link navigation inside the page is
 * redirected to other activities or to the dialer. Sharing builds its content from values the page
 * supplies, or from defaults, and reports each completed share to the server. A "Login" bus event
 * reloads the page.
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
 * The fields bound with BindView exist only after the view is bound, so initData and initWebView
 * use them, and most callbacks check them for null before touching them.
 */
public class ExcellentHomeFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    /**
     * The inflated root is kept so that a later initView call returns the same view, and the web
     * view keeps its loaded page instead of being rebuilt.
     */
    private View mView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Set from the page through setShareContent and read when a share is built and reported; an
     * empty value makes each use fall back to a built-in default.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    // 刷新标志位，默认可以刷新
    private boolean refreshFlag = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Returns the cached root when there is one, so the layout is inflated only once per fragment
     * instance.
     */
    @Override
    public View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is handed back for a new one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_staff_special_home, container, false);
        return mView;
    }

    /**
     * Wires the title bar, share dialog and pull-to-refresh, then sets up and loads the web view
     * last, so every listener already exists when the first page events arrive.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //取出自定义的左侧按钮
        ImageView ivBack = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = (ImageView) titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        // Back and close do the same thing here: both finish the host activity rather than going
        // back in the web history.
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

        // Only the right button reacts; any other title bar action returns at once.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action != CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    return;
                }
                // The dialog opens only when DoubleClickUtil.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (DoubleClickUtil.isFastClick()) {
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                        @Override
                        public void doShare(String platform) {
                            // Each of the four share fields falls back to its default on its own,
                            // so the page may set only some of them, for example a title with no
                            // image.
                            SharePlatform.Builder builder = new SharePlatform.Builder();

                            //当首页分享不设置标题和分享内容时，采用默认内容
                            if (TextUtils.isEmpty(mShareTitle)) {
                                builder.title("为你推荐" + AppConstants.APP_NAME + "APP");
                            } else {
                                builder.title(mShareTitle);
                            }
                            if (TextUtils.isEmpty(mShareContent)) {
                                builder.text("提技能、升岗位、修学历、学管理的职工专属晋升平台，用学习成就卓越企业，用知识收获精彩人生！");
                            } else {
                                builder.text(mShareContent);
                            }
                            if (TextUtils.isEmpty(mShareImgUrl)) {
                                builder.image("https://static.example/common/images/logo.png");
                            } else {
                                builder.image(mShareImgUrl);
                            }

                            // With no page-supplied link, the current page URL is shared with
                            // tracking parameters that name either the logged-in user's ucid or,
                            // for a guest, the device Android ID.
                            if (TextUtils.isEmpty(mShareUrl)) {
                                String type = "ucid";
                                if (User.getInstance().isLogin()) {
                                    type = "ucid";
                                } else {
                                    type = "uuid";
                                }

                                String id = "";
                                if (User.getInstance().isLogin()) {
                                    id = User.getInstance().getUcid();
                                } else {
                                    id = DeviceUtils.getAndroidID();
                                }

                                // The separator depends on an existing query. For a guest on a
                                // page URL with no "?", the link becomes that URL plus
                                // "?shareUserType=uuid&shareUserId=" plus the Android ID plus
                                // "&shareSourceType=android-zgjy".
                                if (x5WebView.getUrl().contains("?")) {
                                    builder.link(x5WebView.getUrl() + "&shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                                } else {
                                    builder.link(x5WebView.getUrl() + "?shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                                }

                            } else {
                                builder.link(mShareUrl);
                            }
                            builder.platform(platform);
                            doShareNormal(builder.build());
                        }
                    });
                    shareDialog.show();
                }
            }
        });

        swipeRefresh.setColorSchemeColors(this.getResources().getColor(R.color.color_app));
        // A pull reloads the current page. The spinner is stopped in onProgressChanged once
        // progress reaches 100, not here.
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
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
    }

    /**
     * The web view is destroyed before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets up the loading animation, the scroll-driven refresh gating, the clients, the settings
     * and the JavaScript bridge, and only then loads the home URL, so the first load already has
     * them.
     */
    private void initWebView() {
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        // Pull-to-refresh is allowed only when the page is at the top (scrollY of zero or less)
        // and refreshFlag has not been cleared by disableRefresh. While the flag is false,
        // scrolling leaves the enabled state alone.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // 只有滚动到顶部时才允许下拉刷新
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
        // The view client shows and hides the loading image and redirects link clicks. The chrome
        // client finishes refresh and image loading at full progress and copies page titles into
        // the title bar.
        CustomerWebClient customerWebClient = new CustomerWebClient();
        CustomerWebChromeClient customerWebChromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customerWebClient);
        x5WebView.setWebChromeClient(customerWebChromeClient);

        // The app marker is appended to the engine's own user agent rather than replacing it, so
        // the page can detect the app and still see the normal browser string.
        String oldUA = x5WebView.getSettings().getUserAgentString();
        x5WebView.getSettings().setUserAgentString(oldUA + AppConstants.User_Agent);
        //屏蔽长按事件
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {

            // Returning true consumes every long press, so the web view shows no text selection or
            // context menu.
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Network images stay blocked until onProgressChanged reports 100, so text and layout load
        // first. File URLs are kept from reaching other files or other origins.
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);//设置支持Js
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕大小

        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //先阻止加载网络图片，加载完成后再放开
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Every public method of HomeWebApp marked with JavascriptInterface becomes callable from
        // page script as window.Phone.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        x5WebView.loadUrl(AppConstants.EXCELLENT_HOME_URL);

    }

    /**
     * Bridge methods are invoked from the web engine, not as normal view callbacks, so any method
     * that touches views or the web view posts a Runnable to the shared weak handler instead of
     * acting directly. Methods that answer the page pass a JSON string to zgjyAppCallback inside a
     * single-quoted JavaScript string.
     */
    private class HomeWebApp {

        /**
         * 选择完院校
         */
        @JavascriptInterface
        public void selectUnion() {
            // Called by the page after a school is chosen; the whole page is reloaded so it picks
            // up the new choice.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        /**
         * 去学习
         */
        @JavascriptInterface
        public void toLearn() {
            // Posted with the "ToLearn" tag; only subscribers registered for that tag receive it.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        /**
         * 跳转到我
         */
        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        /**
         * 未登录时跳转到登录页
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Does nothing when the user is already logged in.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }

            }
        }

        /**
         * 登录页未打开时跳转到登录页
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens the login screen only if no LoginActivity is live yet, so repeated page
                // calls do not stack login screens.
                if (!AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }

            }
        }

        /**
         * For a guest, an empty WebTokenBean is sent, so the page still gets a "needToken" reply
         * it can tell apart from a logged-in one.
         */
        @JavascriptInterface
        /**
         * token信息
         */
        public void needToken() {
            String token;
            if (User.getInstance().isLogin()) {


                WebTokenBean webTokenBean = new WebTokenBean();
                // The value sent as the token is the user's auth code, the same value needAuthCode
                // returns.
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean<WebTokenBean> webHost = new WebHostBean<>();
                webHost.setResult(webTokenBean);
                webHost.setType("needToken");
                token = new Gson().toJson(webHost);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean<WebTokenBean> webHost = new WebHostBean<>();
                webHost.setResult(webTokenBean);
                webHost.setType("needToken");
                token = new Gson().toJson(webHost);

            }

            /**
             * 切换到主线程回调H5
             */
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // The Runnable uses the JSON captured when the bridge call ran, not state
                        // read later on the handler.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        /**
         * A guest gets an empty UserBean in the "needUserData" envelope instead of no reply.
         */
        @JavascriptInterface
        /**
         * 用户信息数据
         */
        public void needUserData() {
            String userData;
            if (User.getInstance().isLogin()) {
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(User.getInstance().getUserBean());
                userBeanWebHostBean.setType("needUserData");
                userData = new Gson().toJson(userBeanWebHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean<UserBean> userBeanWebHostBean = new WebHostBean<>();
                userBeanWebHostBean.setResult(userBean);
                userBeanWebHostBean.setType("needUserData");
                userData = new Gson().toJson(userBeanWebHostBean);

            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            };

            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        @JavascriptInterface
        public void needLocationInfo() {
            String location;
            // Either way, the reply carries the current AppConstants.SiteFlag as isOpenEduService.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean<MyLocationBean> myLocationBeanWebHostBean = new WebHostBean<>();
                // This writes the flag into the location bean held by User itself, not into a
                // copy, so the stored bean keeps the value afterwards.
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                myLocationBeanWebHostBean.setResult(User.getInstance().getLocationBean());
                myLocationBeanWebHostBean.setType("needLocationInfo");
                location = new Gson().toJson(myLocationBeanWebHostBean);
            } else {

                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean<MyLocationBean> myLocationBeanWebHostBean = new WebHostBean<>();
                myLocationBeanWebHostBean.setResult(myLocationBean);
                myLocationBeanWebHostBean.setType("needLocationInfo");
                location = new Gson().toJson(myLocationBeanWebHostBean);

            }

            Runnable runnable1 = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                    }

                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable1);


        }

        /**
         * Same envelope as needToken with the type "needAuthCode"; a guest gets an empty bean.
         */
        @JavascriptInterface
        /**
         * 获取到authCode
         */
        public void needAuthCode() {
            String authCode;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean<WebAuthCodeBean> webAuthCodeBeanWebHostBean = new WebHostBean<>();
                webAuthCodeBeanWebHostBean.setResult(webAuthCodeBean);
                webAuthCodeBeanWebHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webAuthCodeBeanWebHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean<WebAuthCodeBean> webAuthCodeBeanWebHostBean = new WebHostBean<>();
                webAuthCodeBeanWebHostBean.setResult(webAuthCodeBean);
                webAuthCodeBeanWebHostBean.setType("needAuthCode");
                authCode = new Gson().toJson(webAuthCodeBeanWebHostBean);

            }

            Runnable runnable2 = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable2);

        }

        @JavascriptInterface
        /**
         * 主动刷新页面
         */
        public void doRefresh() {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.reload();
                    }

                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);

        }

        @JavascriptInterface
        /**
         * 清除缓存
         */
        public void cleanCache() {
            // Clears all X5 web caches, logs out of the couple service and of User, then posts the
            // login and IM login events. The "Login" event also reaches updateWithTag in this
            // fragment, which reloads the page.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            };

            WeakHandlerTool.Instance().getWeakHandler().post(runnable);

        }

        @JavascriptInterface
        /**
         * 如果事件中出现dataPicker或者海报等有悬浮滑动更新等操作，需要禁止刷新页面
         */
        public void disableRefresh() {
            // The flag is written right away so the scroll listener stops re-enabling refresh even
            // before the posted disable runs.
            refreshFlag = false;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        @JavascriptInterface
        /**
         * 重新恢复刷新功能
         */
        public void reLoadRefresh() {
            // Refresh is re-enabled even if the page is scrolled down; the next scroll event sets
            // it back from the scroll position.
            refreshFlag = true;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (swipeRefresh != null) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        @JavascriptInterface
        /**
         * 跳转二级页面--全部h5的方式
         */
        public void goSecondWeb(String url) {
            // ShowShareFlag is set before the second-level web activity starts, so that screen
            // reads it as true.
            if (DoubleClickUtil.isFastClick()) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        /**
         * 原生页面跳转回H5页面并切换tab
         */
        public void goNativeWeb(String tab) {
            // Only http and https links are accepted; anything else is ignored.
            if (!isValidUrl(tab)) {
                return;
            }
            // A link on the same host as the home URL is loaded in place; any other host opens in
            // CustomWebActivity. For example, a different host under the same path opens a new
            // screen, while another path on the home host replaces the current page.
            if (!TextUtils.equals(Uri.parse(tab).getHost(), Uri.parse(AppConstants.EXCELLENT_HOME_URL).getHost())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, tab);
                return;
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl(tab);
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);

        }

        @JavascriptInterface
        /**
         * 跳转到选择城市页面
         */
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        /**
         * 获取到uuid
         */
        public void needUuid() {
            // The uuid sent to the page is the device Android ID, the same id used for guests in
            // share links and reports.
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean<UuidBean> uuidBeanWebHostBean = new WebHostBean<>();
            uuidBeanWebHostBean.setResult(uuidBean);
            uuidBeanWebHostBean.setType("needUuid");
            final String uuid = new Gson().toJson(uuidBeanWebHostBean);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        @JavascriptInterface
        /**
         * 保存首页的公司信息
         */
        public void saveDefaultCompanyInfo(String companyInfo) {
            // Stored under the "CompanyInfo" disk cache key, which needCompanyInfo reads back
            // later, across launches.
            CacheDiskUtils.getInstance().put("CompanyInfo", companyInfo);
        }

        @JavascriptInterface
        /**
         * 获取默认的公司信息
         */
        public void needCompanyInfo() {
            NeedCompanyInfoBean companyInfoBean = new NeedCompanyInfoBean();
            // When nothing has been saved, the cache gives no string, and Gson's default output
            // leaves that null field out of the result.
            companyInfoBean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));

            WebHostBean<NeedCompanyInfoBean> companyInfoBeanWebHostBean = new WebHostBean<>();
            companyInfoBeanWebHostBean.setResult(companyInfoBean);
            companyInfoBeanWebHostBean.setType("needCompanyInfo");
            // Backslashes are doubled for the same reason as in needUserData, because the saved
            // company JSON is nested as a string inside the reply.
            final String companyInfo = new Gson().toJson(companyInfoBeanWebHostBean).replace("\\", "\\\\");

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo + "')");
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);

        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        /**
         * 跳转到运营版H5学院页面
         */
        public void goOperateCollege(int userSource, String schoolNo, String schoolName) {
            // The operate-college screen is started and the current host activity is finished, so
            // this home screen does not stay behind it.
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(mContext, userSource, schoolNo, schoolName);
                getLifecycleActivity().finish();
            }

        }

        @JavascriptInterface
        /**
         * 关闭分享按钮
         */
        public void closeShareButton() {
            // Hides the title bar share button; openShareButton below shows it again. Both only
            // change visibility, so setShareContent values are kept.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }


        @JavascriptInterface
        /**
         * 打开分享按钮
         */
        public void openShareButton() {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (titleBar != null && titleBar.getRightImageButton() != null) {
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                    }
                }
            };
            WeakHandlerTool.Instance().getWeakHandler().post(runnable);
        }

        @JavascriptInterface
        /**
         * 设置分享的内容
         */
        public void setShareContent(String title, String content, String img, String url) {
            // Plain assignments with no check, so null or empty values are stored as given and
            // resolved to defaults at share time.
            mShareTitle = title;
            mShareContent = content;
            mShareImgUrl = img;
            mShareUrl = url;
        }


        /**
         * 跳转小程序
         * ID : 小程序的原始ID
         * pagePath : 小程序页面路径
         */
        @JavascriptInterface
        public void goApplets(String ID, String pagePath) {
            // Passes the mini-program id and page path through unchanged, and only when the
            // fast-click check passes.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, ID, pagePath);
            }
        }

        /**
         * 跳转到欧大学习
         *
         * @param link
         */
        @JavascriptInterface
        public void goOucLearn(String link) {
            if (DoubleClickUtil.isFastClick()) {
                // The link argument is parsed as OucLearnBean JSON. The Experience flag is updated
                // only when parsing gives a bean.
                OucLearnBean oucLearnBean = GsonUtils.fromJson(link, OucLearnBean.class);
                if (oucLearnBean != null) {
                    AppConstants.Experience = oucLearnBean.isExperience();
                }
                /**
                 * 对sBean重新赋值
                 */
                if (User.getInstance().getsBean() != null&&oucLearnBean!=null) {
                    // The student fields are copied only when both the parsed bean and the user's
                    // sBean exist. An empty student number keeps the one already stored.
                    User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                    if (!TextUtils.isEmpty(oucLearnBean.getStudentNo())) {
                        User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());
                    }
                }
                // The learning screen opens even when the JSON could not be parsed.
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

        /**
         * 跳转到腾讯课堂学习
         *
         * @param link
         */
        @JavascriptInterface
        public void openTencentedu(String link) {
            if (DoubleClickUtil.isFastClick()) {
                // Hands the link to any app that can view it; if none can, the exception is
                // printed and nothing else happens.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                try {
                    ExcellentHomeFragment.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }

    }


    /**
     * Redirects link navigation out of the home page and tracks loading for the loading image.
     */
    private class CustomerWebClient extends WebViewClient {


        /**
         * The animated loading image shows from the start of each page load until onPageFinished
         * hides it.
         */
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
         * Only an empty URL falls through to the default handling. Every other URL is consumed by
         * returning true, so this web view never navigates away from the page by a link.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

            String url = request.getUrl().toString();
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, request);
            } else {
                // http and https links open in CustomWebActivity, with the share button flag set
                // first.
                if (isValidUrl(request.getUrl().toString())) {
                    AppConstants.ShowShareFlag = true;
                    CustomWebActivity.startActivity(mContext, request.getUrl().toString());
                }
                // tel: links go to the dialer after the phone permission step. Other schemes, such
                // as mailto:, match neither branch and are simply dropped.
                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                }
                return true;
            }
        }

        /**
         * The string-based variant applies the same rules, for engines that call this overload
         * instead of the request-based one.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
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
    }


    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At full progress the network image block set in initWebView is lifted and any
            // pull-to-refresh spinner is stopped.
            if (i == 100) {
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

        /**
         * Empty titles are skipped, so the title bar keeps the last non-empty page title.
         */
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (!TextUtils.isEmpty(s)) {
                if (titleBar != null && titleBar.getCenterTextView() != null) {
                    titleBar.getCenterTextView().setText(s);
                }
            }
        }
    }

    /**
     * 判断当前加载的url是否为有效url
     *
     * @param url
     * @return
     */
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
     * 该url是否该拦截，如果返回true则继续加载
     *
     * @param url
     * @return
     */
    private boolean shouldInterceptUrl(final String url) {
        // True only for a null or empty URL, which is the one case where the web view loads it
        // itself.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the dialer for a tel: URI once the phone permission is granted. A denial or an error
     * does nothing, so the call is quietly dropped.
     */
    private void getPermission(final Uri telUrl) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions is built on this fragment, so the permission request is tied to it.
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
        }, rxPermissions, RxErrorHandler.builder().with(mContext).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build());
    }

    /**
     * 分享完成后会进行上报
     *
     * @param platform
     */
    private void doShareNormal(SharePlatform platform) {
        // Reporting happens only in onComplete; errors and cancels send nothing.
        ShareHelper.share(mContext, platform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
                // The report body tags the event as "custom" from the "app" client, timestamped at
                // completion, with device model, platform and app version attached.
                final ReportDurationBody body = new ReportDurationBody();
                body.setImei(DeviceUtils.getAndroidID());
                body.setType("custom");
                body.setTime(TimeUtils.getNowMills());
                body.setClient("app");
                ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
                reportAppVersionBody.setModel(DeviceUtils.getModel());
                reportAppVersionBody.setPlatform("android-zgjy");
                reportAppVersionBody.setVersion(AppUtils.getAppVersionName());
                body.setAppVersion(reportAppVersionBody);

                // The customer id and name are fixed values, so every share report from this
                // screen carries the same customer pair.
                ReportOtherDataBody reportOtherDataBody = new ReportOtherDataBody();
                reportOtherDataBody.setCustomer_id("4");
                reportOtherDataBody.setCustomer_name("shareZgjy");
                reportOtherDataBody.setPlatform("android-zgjy");
                reportOtherDataBody.setShareClient("app");
                reportOtherDataBody.setSharePlatform("android-zgjy");

                // The same identity choice as the share link: ucid when logged in, otherwise the
                // Android ID tagged "uuid".
                if (User.getInstance().isLogin()) {
                    body.setMarkUserType("ucid");
                    body.setMarkUser(User.getInstance().getUcid());
                    reportOtherDataBody.setShareUser(User.getInstance().getUcid());
                    reportOtherDataBody.setShareUserType("ucid");
                } else {
                    body.setMarkUserType("uuid");
                    body.setMarkUser(DeviceUtils.getAndroidID());
                    reportOtherDataBody.setShareUser(DeviceUtils.getAndroidID());
                    reportOtherDataBody.setShareUserType("uuid");
                }
                ReportOtherDataContentBody reportOtherDataContentBody = new ReportOtherDataContentBody();
                // Here the default title is used only when the title is null. An empty string set
                // by the page is reported as empty, while the share dialog would have replaced it
                // with the default.
                if (mShareTitle != null) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }

                // The reported page URL is built the same way as the shared link in the dialog,
                // from the web view's URL at completion time.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String type = "ucid";
                    if (User.getInstance().isLogin()) {
                        type = "ucid";
                    } else {
                        type = "uuid";
                    }

                    String id = "";
                    if (User.getInstance().isLogin()) {
                        id = User.getInstance().getUcid();
                    } else {
                        id = DeviceUtils.getAndroidID();
                    }
                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + type + "&shareUserId=" + id + "&shareSourceType=android-zgjy");
                    }

                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }
                reportOtherDataBody.setContent(reportOtherDataContentBody);
                body.setOtherData(reportOtherDataBody);
                // The finished body, with the other-data block nested in it, is sent by
                // reportDuration.
                reportDuration(body);

            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {

            }

            @Override
            public void onCancel(Platform plat, int action) {

            }
        });
    }

    /**
     * 上报时长
     *
     * @param durationBody
     */
    private void reportDuration(ReportDurationBody durationBody) {
        // Sends the report on the IO scheduler and retries a failed request up to 3 times, 2
        // seconds apart. The later subscribeOn only affects doOnSubscribe, and the result is
        // observed on the main thread and ignored; errors go to the app's RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext)
                .repositoryManager()
                .obtainRetrofitService(AppService.class)
                .reportDuration(durationBody)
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
                    public void onNext(String result) {
                    }
                });
    }

    /**
     * Receives AppLoginEvent posted with the "Login" tag, including the one posted from
     * cleanCache, and reloads the page so it reflects the new login state.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent appLoginEvent) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        };
        WeakHandlerTool.Instance().getWeakHandler().post(runnable);
    }


    /**
     * Returning true asks for this fragment to be registered with the event bus, which the "Login"
     * subscriber above needs in order to receive events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }



}
