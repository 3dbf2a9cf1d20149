/*
 * Shows the job-training home page in a WebView inside a fragment. It also exposes a JavaScript
 * bridge named "Phone", through which the page asks the app for data and actions. Bridge methods
 * that return data wrap a type string and a result in a WebHostBean and serialize it with Gson.
 * They then post a loadUrl of ZgjyAppSdk.zgjyAppCallback('...') to the shared weak handler. The
 * WebViewClient lets no clicked link navigate inside the WebView: http or https links open in
 * CustomWebActivity, and tel: links go through a phone-permission request. The bridge and the UI
 * share the share fields and refreshFlag, which the title-bar share button, the share report and
 * the scroll listener read.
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

public class JobTrainHomeFragment extends BaseFragment {

    /**
     * 主页JS交互接口
     */
    private class HomeWebApp {
        /**
         * 选择机构回调
         */
        @JavascriptInterface
        public void selectUnion() {
            // The reload is posted rather than done here because this runs on the bridge thread.
            // The null check covers the field being null by the time the runnable runs.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        //刷新界面
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * 个人中心
         */
        @JavascriptInterface
        public void toUserInfo() {
            // Work happens only when DoubleClickUtil.isFastClick() returns true. A logged-in user
            // gets no action from this call at all.
            if (DoubleClickUtil.isFastClick()) {
                if (!User.getInstance().isLogin()) {
                    ArmsUtils.startActivity(LoginActivity.class);
                }
            }
        }

        /**
         * 优惠
         */
        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Returns early when a LoginActivity is already alive, so repeated calls from the
                // page do not stack a second login screen.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        /**
         * 获取Token
         */
        @JavascriptInterface
        public void needToken() {
            // Both branches send the same "needToken" envelope. Only the logged-in branch fills in
            // the user's auth code, so a logged-out page receives an empty WebTokenBean under the
            // same type.
            final String token;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean bean = new WebHostBean();
                bean.setResult(webTokenBean);
                bean.setType("needToken");
                token = new Gson().toJson(bean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean bean = new WebHostBean();
                bean.setResult(webTokenBean);
                bean.setType("needToken");
                token = new Gson().toJson(bean);
            }

            // The JSON is spliced unchanged into a single-quoted JavaScript string literal. The
            // page's ZgjyAppSdk.zgjyAppCallback receives it and can tell replies apart by the type
            // field.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        public void needUserData() {
            final String userData;
            // When logged out, a blank UserBean is sent, so the page still gets a "needUserData"
            // reply rather than no callback.
            if (User.getInstance().isLogin()) {
                WebHostBean bean = new WebHostBean();
                bean.setResult(User.getInstance().getUserBean());
                bean.setType("needUserData");
                userData = new Gson().toJson(bean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean bean = new WebHostBean();
                bean.setResult(userBean);
                bean.setType("needUserData");
                userData = new Gson().toJson(bean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        // Backslashes are doubled so Gson's JSON escapes survive the JavaScript
                        // literal. For example, a nickname containing a quote is emitted by Gson
                        // as \", which the literal would turn into a bare quote and break the
                        // JSON. Doubled to \\", it reaches the page as \" again.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userData.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needLocationInfo() {
            //定位信息加入是否开通教育服务标识
            final String location;
            // Writes AppConstants.SiteFlag into the stored location bean itself before
            // serializing, so the flag stays on User's bean after this call. With no stored
            // location, a fresh bean carrying only the flag is sent.
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean bean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                bean.setResult(User.getInstance().getLocationBean());
                bean.setType("needLocationInfo");
                location = new Gson().toJson(bean);
            } else {
                MyLocationBean locationBean = new MyLocationBean();
                locationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean bean = new WebHostBean();
                bean.setResult(locationBean);
                bean.setType("needLocationInfo");
                location = new Gson().toJson(bean);
            }

            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + location + "')");
                    }
                }
            });
        }

        @JavascriptInterface
        public void needAuthCode() {
            final String authCode;
            // Sends the same getAuthCode value as needToken, but wrapped in a WebAuthCodeBean and
            // typed "needAuthCode", so the page can request it in either shape.
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean codeBean = new WebAuthCodeBean();
                codeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean bean = new WebHostBean();
                bean.setResult(codeBean);
                bean.setType("needAuthCode");
                authCode = new Gson().toJson(bean);
            } else {
                WebAuthCodeBean codeBean = new WebAuthCodeBean();
                WebHostBean bean = new WebHostBean();
                bean.setResult(codeBean);
                bean.setType("needAuthCode");
                authCode = new Gson().toJson(bean);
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

        @JavascriptInterface
        public void doRefresh() {
            // Same posted reload as selectUnion, offered to the page under a second name.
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
         * 清理所有缓存并注销登录
         */
        @JavascriptInterface
        public void cleanCache() {
            // The order matters: the WebView cache is cleared and both logouts complete before the
            // "Login" event is posted. Subscribers, including updateWithTag in this fragment,
            // therefore see the logged-out state when they react.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    //清除缓存
                    QbSdk.clearAllWebViewCache(getContext(), true);
                    // The CoupleInfoService implementation is looked up through ARouter by
                    // interface and logged out before the local User state.
                    CoupleInfoService service = ARouter.getInstance().navigation(CoupleInfoService.class);
                    service.logout();
                    //注销本地登录
                    User.getInstance().logout();
                    //通知登录状态变化
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    //IM注销登录
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        @JavascriptInterface
        public void disableRefresh() {
            // refreshFlag is set immediately on the bridge thread, while the view change is
            // posted. While the flag is false, the scroll listener from initWebView stops toggling
            // swipeRefresh, so pull-to-refresh stays off even at the top of the page.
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

        @JavascriptInterface
        public void toLearn() {
            // This fragment only posts the "ToLearn" tag on EventBus and takes no action of its
            // own.
            EventBus.getDefault().post(new ToLearnEvent(), "ToLearn");
        }

        @JavascriptInterface
        public void toMe() {
            // Posts the "ToMe" tag, like toLearn, with no local handling.
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
        }

        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                // Every path in this fragment that opens CustomWebActivity first sets the global
                // AppConstants.ShowShareFlag to true.
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }
        }

        @JavascriptInterface
        public void goNativeWeb(final String url) {
            if (!isValidUrl(url)) {
                return;
            }
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(AppConstants.Job_TRAIN_HOME_URL).getHost())) {
                AppConstants.ShowShareFlag = true;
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

        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens RegionActivity, guarded by the same isFastClick check as the other
                // navigation calls.
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        @JavascriptInterface
        public void reLoadRefresh() {
            // Turns the gate back on for the scroll listener. The layout is enabled at once, even
            // if the page is scrolled down, until the next scroll event sets it from scrollY.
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
            final String uuid;
            UuidBean uuidBean = new UuidBean();
            // Uses the Android ID as the device identifier. doShareNormal and the share dialog
            // send the same value as shareUserId when nobody is logged in.
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean bean = new WebHostBean();
            bean.setResult(uuidBean);
            bean.setType("needUuid");
            uuid = new Gson().toJson(bean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuid + "')");
                    }
                }
            });
        }

        /**
         * 刷新首页分类接口
         */
        @JavascriptInterface
        public void refreshClassify() {
            // Only posts the "RefreshClassify" tag; nothing in this fragment subscribes to it.
            EventBus.getDefault().post(new RefreshClassifyEvent(), "RefreshClassify");
        }

        /**
         * 存储默认机构信息
         *
         * @param companyInfo 默认机构信息
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String companyInfo) {
            //保存至本地
            CacheDiskUtils.getInstance().put("CompanyInfo", companyInfo);
        }

        /**
         * 回传本地存储的机构信息
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            // Reads back the string that saveDefaultCompanyInfo stored under the cache key
            // "CompanyInfo". When nothing was saved, the value is null, and Gson by default omits
            // null fields, so the result serializes without a companyInfo entry.
            final NeedCompanyInfoBean bean = new NeedCompanyInfoBean();
            bean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean<NeedCompanyInfoBean> webBean = new WebHostBean<>();
            webBean.setResult(bean);
            webBean.setType("needCompanyInfo");
            // The stored value is itself JSON text, so Gson escapes each of its quotes as \". The
            // backslashes are doubled so those escapes survive the single-quoted JavaScript
            // literal, the same handling as in needUserData.
            final String companyInfo = new Gson().toJson(webBean).replace("\\", "\\\\");
            //回调
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (x5WebView != null) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo + "')");
                    }
                }
            });
        }

        /**
         * 进入运营单位中心
         *
         * @param operateType 运营单位类型
         */
        @JavascriptInterface
        public void goOperateCollege(int operateType, String id, String name) {
            if (DoubleClickUtil.isFastClick()) {
                // Starts the operating-unit screen with the page's type, id and name, then
                // finishes the hosting activity, so back does not return to this home page.
                OperateCollegeActivity.startActivity(mContext, operateType, id, name);

                //关闭当前页面
                getLifecycleActivity().finish();
            }
        }

        /**
         * 关闭右上角分享
         */
        @JavascriptInterface
        public void closeShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Both the title bar and its right image button are checked because the posted
                    // runnable may run when either is not available.
                    if (null != titleBar && null != titleBar.getRightImageButton()) {
                        titleBar.getRightImageButton().setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * 打开右上角分享
         */
        @JavascriptInterface
        public void openShareButton() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != titleBar && null != titleBar.getRightImageButton()) {
                        titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * 定义分享js接口
         *
         * @param title    分享标题
         * @param content  分享内容
         * @param imgUrl   分享图片
         * @param pageLink 分享内容连接地址
         */
        @JavascriptInterface
        public void setShareContent(String title, String content, String imgUrl, String pageLink) {
            // These fields are written here on the bridge thread and read later on the UI thread
            // by the share dialog and doShareNormal. Any value left empty there falls back to a
            // default title, text, image or a link built from the current WebView URL.
            mShareTitle = title;
            mShareContent = content;
            mShareImgUrl = imgUrl;
            mShareUrl = pageLink;
        }

        @JavascriptInterface
        public void toElective(){
        }

        @JavascriptInterface
        public void goApplets(String appId, String path){
            // Hands the mini-program id and path straight to AppletsUtil.callApplets, throttled by
            // isFastClick.
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(mContext, appId, path);
            }
        }

        @JavascriptInterface
        public void goOucLearn(String json){
            if (DoubleClickUtil.isFastClick()) {
                // A JSON string that fails to parse leaves bean null. In that case
                // AppConstants.Experience and the student fields stay untouched, but
                // OucLearnActivity is still started.
                OucLearnBean bean = GsonUtils.fromJson(json, OucLearnBean.class);
                if (bean != null) {
                    AppConstants.Experience = bean.isExperience();
                }
                // Copies the page's student id, major and school into the user's sBean only when
                // both objects exist. The student number is overwritten only when the page sends a
                // non-empty one, so an empty value keeps the number already held.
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
        public void openTencentedu(String url){
            if (DoubleClickUtil.isFastClick()) {
                // Asks the system to view the URL. ActivityNotFoundException is caught so that a
                // URL no installed app can handle only prints a stack trace instead of crashing.
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 主页WebViewClient自定义
     */
    private class CustomerWebClient extends WebViewClient {

        /**
         * The wave loading image is shown on each page start and hidden in onPageFinished, so
         * reloads and in-place loads from goNativeWeb show it too.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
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
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Only a null or empty URL, the sole case where shouldInterceptUrl is true, goes to
            // the default handling. Every other URL returns true, so the WebView never follows a
            // clicked link itself.
            if (shouldInterceptUrl(request.getUrl().toString())) {
                return super.shouldOverrideUrlLoading(webView, request);
            }
            //在二级界面中打开
            if (isValidUrl(request.getUrl().toString())) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, request.getUrl().toString());
            }

            //拨打电话
            if (request.getUrl().toString().startsWith("tel:")) {
                // A tel: URL is not http or https, so it reaches only this branch, which asks for
                // the call permission before opening it.
                getPermission(request.getUrl());
            }
            // Returning true also silently drops links with other schemes, such as mailto:,
            // because neither branch above matches them.
            return true;
        }

        /**
         * The String-based overload applies the same routing as the request-based one, so links
         * are handled alike whichever form the engine calls.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (shouldInterceptUrl(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            //在二级界面中打开
            if (isValidUrl(url)) {
                AppConstants.ShowShareFlag = true;
                CustomWebActivity.startActivity(mContext, url);
            }

            //拨打电话
            if (url.startsWith("tel:")) {
                getPermission(Uri.parse(url));
            }
            return true;
        }
    }

    /**
     * 主页ChromeClient自定义
     */
    private class CustomerWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // Network images were blocked in initWebView so that text loads first. At 100 percent
            // they are unblocked, and a spinner started by pull-to-refresh is stopped here rather
            // than in onRefresh.
            if (i == 100) {
                if (x5WebView != null) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Empty titles are ignored so the title bar keeps its previous text while a page
            // without a title loads.
            if (!TextUtils.isEmpty(title)) {
                if (null != titleBar && null != titleBar.getCenterTextView()) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        }
    }

    /**
     * Views bound from fragment_job_train_home by ButterKnife; the bridge and client callbacks
     * null-check them before use.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The inflated root is kept so that initView can hand the same view, with its loaded WebView,
     * back on later calls.
     */
    private View mView;

    /**
     * Share fields are set only by setShareContent from the page. They stay null until the page
     * calls it, which makes the share paths use defaults.
     */
    private String mShareTitle;
    private String mShareContent;
    private String mShareImgUrl;
    private String mShareUrl;

    /**
     * When refreshFlag is true, the scroll listener may enable pull-to-refresh. The page flips it
     * through disableRefresh and reLoadRefresh.
     */
    private boolean refreshFlag = true;

    @Override
    public boolean useEventBus() {
        // Returns true to the base class's EventBus query. updateWithTag below is the subscriber
        // in this fragment that relies on receiving "Login" events.
        return true;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view. It is first detached from any previous parent, because a view
        // can have only one parent and adding it to the new container would otherwise throw.
        if (null != mView) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.fragment_job_train_home, container, false);
            return mView;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置监听事件
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        // Both the back and the close icon finish the hosting activity. Neither one steps back
        // through the WebView history.
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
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
            public void onClick(View view) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().finish();
                }
            }
        });

        // Only ACTION_RIGHT_BUTTON is handled. The share dialog's callback builds a SharePlatform
        // from the page-supplied fields or their defaults and passes it to doShareNormal.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    //右侧分享按钮
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        if (DoubleClickUtil.isFastClick()) {
                            //分享弹框
                            ShareDialog shareDialog = new ShareDialog(mContext);
                            shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                                @Override
                                public void doShare(String platform) {
                                    SharePlatform.Builder builder = new SharePlatform.Builder();

                                    // A logged-in user is identified by ucid and anyone else by
                                    // the Android ID. The same rule is repeated in doShareNormal's
                                    // report.
                                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();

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
                                        builder.image("https://cdn.example/common/images/zgjy_logo.png");
                                    } else {
                                        builder.image(mShareImgUrl);
                                    }
                                    if (TextUtils.isEmpty(mShareUrl)) {
                                        if (x5WebView.getUrl().contains("?")) {
                                            builder.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType
                                                    + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                        } else {
                                            builder.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType
                                                    + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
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
                        break;
                }
            }
        });

        // A pull reloads the WebView. The spinner keeps running until onProgressChanged reports
        // 100.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });

        // The WebView is configured last, after the title bar and refresh layout are wired, so its
        // callbacks find those views ready.
        initWebView();
    }


    @Override
    protected void loadData() {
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
        // The WebView is destroyed before the base class's teardown runs.
        if (x5WebView != null) x5WebView.destroy();
        super.onDestroy();
    }

    /**
     * 初始化WebView相关
     */
    private void initWebView() {
        // An indeterminate WaveDrawable built from web_loading serves as the loading indicator
        // that CustomerWebClient shows and hides.
        WaveDrawable waveDrawable = new WaveDrawable(mContext, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);

        // Pull-to-refresh is enabled only while the page is scrolled to the top (scrollY <= 0).
        // Without this, a downward swipe in a scrolled page would start a refresh instead of
        // scrolling. The check is skipped entirely while the page has set refreshFlag to false.
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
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

        CustomerWebClient customWebClient = new CustomerWebClient();
        CustomerWebChromeClient chromeClient = new CustomerWebChromeClient();
        x5WebView.setWebViewClient(customWebClient);
        x5WebView.setWebChromeClient(chromeClient);
        // The page sees the default agent string with AppConstants.User_Agent appended directly
        // after it.
        String currentUserAgent = x5WebView.getSettings().getUserAgentString();
        String customUserAgent = currentUserAgent + AppConstants.User_Agent;
        x5WebView.getSettings().setUserAgentString(customUserAgent);
        // Consuming every long press stops the WebView's default long-press handling from running.
        x5WebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        //配置自定义的WebView
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Image loading stays blocked until onProgressChanged sees 100 percent.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The name "Phone" is the JavaScript object through which the page reaches HomeWebApp.
        x5WebView.addJavascriptInterface(new HomeWebApp(), "Phone");
        // The home page is loaded only after the clients and the bridge are installed, so the
        // first load is already routed and the bridge is already available to its script.
        x5WebView.loadUrl(AppConstants.Job_TRAIN_HOME_URL);
    }

    /**
     * 是否是二级界面Url校验
     *
     * @param url 二级url
     * @return 是否为http/https链接
     */
    private boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * True only for a null or empty URL, which the override methods then pass to the default
     * WebViewClient handling.
     */
    private boolean shouldInterceptUrl(String url) {
        return TextUtils.isEmpty(url);
    }

    private void getPermission(final Uri telUrl) {
        // RxPermissions needs this fragment to request the call permission. On success the tel:
        // URI is opened with ACTION_VIEW, and both failure callbacks and the error listener do
        // nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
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

    private void doShareNormal(SharePlatform platform) {
        // Sharing is done through ShareHelper. Only a completed share sends a report, while errors
        // and cancellations are ignored.
        ShareHelper.share(mContext, platform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //上传分享数据
                ReportDurationBody reportDurationBody = new ReportDurationBody();
                // The report is a ReportDurationBody of type "custom", stamped with the Android
                // ID, the current time in milliseconds and the nested app model, platform and
                // version.
                reportDurationBody.setImei(DeviceUtils.getAndroidID());
                reportDurationBody.setType("custom");
                reportDurationBody.setTime(TimeUtils.getNowMills());
                reportDurationBody.setClient("app");

                ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
                reportAppVersionBody.setModel(DeviceUtils.getModel());
                reportAppVersionBody.setPlatform("android-zgjy");
                reportAppVersionBody.setVersion(AppUtils.getAppVersionName());
                reportDurationBody.setAppVersion(reportAppVersionBody);

                ReportOtherDataBody reportOtherDataBody = new ReportOtherDataBody();
                reportOtherDataBody.setCustomer_id("4");
                reportOtherDataBody.setCustomer_name("shareZgjy");
                reportOtherDataBody.setPlatform("android-zgjy");
                reportOtherDataBody.setShareClient("app");
                reportOtherDataBody.setSharePlatform("android-zgjy");

                // The same identity is written both as the marked user and as the share user: ucid
                // when logged in, otherwise the Android ID, matching the identity used in the
                // shared link.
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
                // The reported page title falls back to the default only when mShareTitle is null.
                if (null != mShareTitle) {
                    reportOtherDataContentBody.setPageTile(mShareTitle);
                } else {
                    reportOtherDataContentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                }

                // The reported page URL is built with the same ? or & rule as the share dialog's
                // link, so the report and the shared link carry the same URL.
                if (TextUtils.isEmpty(mShareUrl)) {
                    String shareUserType = User.getInstance().isLogin() ? "ucid" : "uuid";
                    String shareUserId = User.getInstance().isLogin() ? User.getInstance().getUcid() : DeviceUtils.getAndroidID();

                    if (x5WebView.getUrl().contains("?")) {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType
                                + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    } else {
                        reportOtherDataContentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType
                                + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                    }
                } else {
                    reportOtherDataContentBody.setPageUrl(mShareUrl);
                }

                reportOtherDataBody.setContent(reportOtherDataContentBody);
                reportDurationBody.setOtherData(reportOtherDataBody);
                reportDuration(reportDurationBody);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }


    /**
     * 上传分享信息
     *
     * @param reportDurationBody 分享信息
     */
    private void reportDuration(ReportDurationBody reportDurationBody) {
        // The report is sent through the app's Retrofit AppService. The response string is
        // discarded, and failures go to the app's RxErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(AppService.class)
                .reportDuration(reportDurationBody)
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

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        // A "Login" event, posted from this fragment's cleanCache or from elsewhere, reloads the
        // page so it can request the new token and user data. The reload is posted because the
        // event may arrive off the UI thread.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }
}
