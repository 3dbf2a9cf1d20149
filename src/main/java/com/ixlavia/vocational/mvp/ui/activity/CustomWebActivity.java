package com.ixlavia.vocational.mvp.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.commonres.WaveDrawable;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCustomWebComponent;
import com.ixlavia.vocational.mvp.contract.CustomWebContract;
import com.ixlavia.vocational.mvp.model.bean.AppStudentInfoBody;
import com.ixlavia.vocational.mvp.model.bean.AppUserInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigBean;
import com.ixlavia.vocational.mvp.model.bean.CompanyConfigSettingBean;
import com.ixlavia.vocational.mvp.model.bean.CompanySuperviseConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBean;
import com.ixlavia.vocational.mvp.model.bean.ConfigBody;
import com.ixlavia.vocational.mvp.model.bean.ConfigSettingBean;
import com.ixlavia.vocational.mvp.model.bean.GpsBean;
import com.ixlavia.vocational.mvp.model.bean.MyLocationBean;
import com.ixlavia.vocational.mvp.model.bean.NeedCompanyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.OucLearnBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataContentBody;
import com.ixlavia.vocational.mvp.model.bean.ScanBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.ixlavia.vocational.mvp.model.bean.UuidBean;
import com.ixlavia.vocational.mvp.model.bean.WebAuthCodeBean;
import com.ixlavia.vocational.mvp.model.bean.WebFaceAuthBean;
import com.ixlavia.vocational.mvp.model.bean.WebHostBean;
import com.ixlavia.vocational.mvp.model.bean.WebTokenBean;
import com.ixlavia.vocational.mvp.model.bean.WxShareBean;
import com.ixlavia.vocational.mvp.presenter.CustomWebPresenter;
import com.ixlavia.vocational.mvp.presenter.UpdateStudyTimePresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.BrowseDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.FaceAuthEvent;
import com.ixlavia.vocational.mvp.ui.event.FaceRecognEvent;
import com.ixlavia.vocational.mvp.ui.event.IdAuthEvent;
import com.ixlavia.vocational.mvp.ui.event.InfoCollectionEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.RefreshMeEvent;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.mvp.ui.event.SelectOrgDoneEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.utils.AppletsUtil;
import com.ixlavia.vocational.utils.DoubleClickUtil;
import com.ixlavia.vocational.widget.ShareDialog;
import com.ixlavia.vocational.widget.ShareHelper;
import com.ixlavia.vocational.widget.SharePlatform;
import com.ixlavia.vocational.widget.SharePlatformActionListener;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/CustomWebActivity")
public class CustomWebActivity extends BaseActivity<CustomWebPresenter> implements CustomWebContract.View {
    /**
     * Intent extra key for the page URL. initData reads it together with "Type" (default 1 when
     * absent) and "ShowShare" (default false when absent).
     */
    public static final String EXTRA_URL = "url";

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.x5WebView)
    CustomWebView x5WebView;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * First URL loaded into the web view. isOwnHost also compares against its host, so the token,
     * user-data, user-info, auth-code and student-info replies reach the page only while the
     * current page shares this host.
     */
    private String mUrl;
    /**
     * Study flow type passed on to child web screens and to FaceAuthActivity. The auth redirects
     * in the bridge and config callbacks overwrite it with 1 or 2 just before they open a new web
     * screen.
     */
    private int mType;
    /**
     * Pending file-chooser callbacks: the single-Uri form comes from openFileChooser and the
     * Uri-array form from onShowFileChooser. onActivityResult answers whichever is set and then
     * nulls it, so a later chooser cannot receive a stale result.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    private ImageView ivShare;
    private boolean mShowShare;
    /**
     * While true, the scroll listener in initWebView toggles swipe refresh by scroll position.
     * disableRefresh sets it false and reLoadRefresh sets it back to true.
     */
    private boolean refreshFlag = true;
    /**
     * Share overrides written by setShareContent. The title-bar share uses each one only when
     * non-empty; otherwise it falls back to the defaults built in the share button handler.
     */
    private String mShareTitle, mShareContent, mShareImgUrl, mShareUrl;
    /**
     * Study entry parsed from page JSON by toPcourseWithFaceJson or toPcourseDetailWithFaceJson.
     * getUserStudyTimeDone and the two config callbacks read and modify it, so one of those bridge
     * methods must run before the presenter chain starts.
     */
    private StudyInfoBean mInfoBean;
    /**
     * Today's study time from getUserStudyTimeDone. The config callbacks compare getVideoTime
     * against daily limits in milliseconds; while it is null the limit check is skipped.
     */
    private UserStudyTimeBean mTimeBean;
    /**
     * Target URL of the record button. feedbackRecord sets it, and it stays null until then.
     */
    private String mRecordUrl;
    private TextView tvRecord;
    /**
     * Study module service looked up through ARouter. It is kept so the StudyDone subscriber can
     * log it out after a study session started from this page.
     */
    private StudyService studyService;
    /**
     * Id of the most recent FileDownloader task started by download. onDestroy pauses it when
     * positive, and each new download replaces it.
     */
    private int downloadId;
    /**
     * Last AMap fix from the location listener. checkSiteDone, regionTranslateDone and
     * reloadLocation read its province, city, district, address and coordinates.
     */
    private AMapLocation mLocation;
    /**
     * Set by the bridge calls that open a micro app. If the user was not logged in then, the next
     * Login event performs the member sync with mAppId and clears both fields.
     */
    private boolean isCheckMicro;
    private String mAppId;
    /**
     * Created directly in initData rather than injected. The company-config callback uses it to
     * start study-time updates for the chosen course.
     */
    private UpdateStudyTimePresenter updateStudyTimePresenter;

    /**
     * Opens a new instance with only the URL extra, so initData falls back to type 1.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the URL-only overload, but also stores the study type under "Type". Child screens
     * use this overload to keep the parent's mType.
     */
    public static void startActivity(Context context, String url, int type) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        bundle.putInt("Type", type);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component that supplies mPresenter, with this activity bound as the view.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCustomWebComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_custom_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are optional. Without them mUrl stays null, mType stays 0 instead of 1, and the
        // share button depends only on the global flag.
        if (getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(EXTRA_URL);
            mType = getIntent().getExtras().getInt("Type", 1);
            mShowShare = getIntent().getExtras().getBoolean("ShowShare", false);
        }
        // The share and record buttons live in the title bar's right custom view, and the back and
        // close icons live in its left custom view.
        ivShare = titleBar.getRightCustomView().findViewById(R.id.ivShare);
        tvRecord = titleBar.getRightCustomView().findViewById(R.id.tvRecord);
        // The global ShowShareFlag forces the share button on whatever the extra says. onDestroy
        // resets the flag to false, so it applies only while this screen lives.
        if (AppConstants.ShowShareFlag) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            if (mShowShare) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.GONE);
            }
        }
        ImageView ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ImageView ivClose = titleBar.getLeftCustomView().findViewById(R.id.ivClose);
        // Back walks the page's own history first and closes the screen only when there is nothing
        // to go back to. The close icon always finishes.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (x5WebView != null && x5WebView.canGoBack()) {
                    x5WebView.goBack();
                } else {
                    finish();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is built only when DoubleClickUtil.isFastClick returns true.
                if (DoubleClickUtil.isFastClick()) {
                    ShareDialog shareDialog = new ShareDialog(CustomWebActivity.this);
                    shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                        @Override
                        public void doShare(String platform) {
                            SharePlatform.Builder builder = new SharePlatform.Builder();
                            // Title, text and image each use the value from setShareContent when
                            // non-empty and a fixed default otherwise.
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
                                builder.image("https://static.example/common/images/app_logo.png");
                            } else {
                                builder.image(mShareImgUrl);
                            }
                            // Without a page-supplied share URL, the link is the current page URL
                            // tagged with who shared it: a logged-in user as "ucid" with their
                            // ucid, anyone else as "uuid" with the Android ID. For example, a page
                            // URL ending in "?a=1" gets
                            // "&shareUserType=ucid&shareUserId=42&shareSourceType=android-zgjy"
                            // appended; a URL without "?" starts the query with "?" instead.
                            if (TextUtils.isEmpty(mShareUrl)) {
                                String shareUserType;
                                if (User.getInstance().isLogin()) {
                                    shareUserType = "ucid";
                                } else {
                                    shareUserType = "uuid";
                                }

                                String shareUserId;
                                if (User.getInstance().isLogin()) {
                                    shareUserId = User.getInstance().getUcid();
                                } else {
                                    shareUserId = DeviceUtils.getAndroidID();
                                }

                                if (x5WebView.getUrl() != null && x5WebView.getUrl().contains("?")) {
                                    builder.link(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                } else {
                                    builder.link(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                                }
                            } else {
                                builder.link(mShareUrl);
                            }
                            builder.platform(platform);
                            // Passing false marks this as the title-bar share. The outcome is then
                            // reported to the server on completion instead of being sent back to
                            // the page.
                            doShareNormal(builder.build(), false);
                        }
                    });
                    shareDialog.show();
                }
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isFastClick()) {
                    // Opens the record URL in a new instance. mRecordUrl is null until
                    // feedbackRecord has run.
                    startActivity(CustomWebActivity.this, mRecordUrl);
                }
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // Pulling down does not reload directly. It requests location permission, and the location
        // listener or reloadLocation reloads the page; onProgressChanged stops the spinner once
        // loading reaches 100.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLocationPermission();
            }
        });
        updateStudyTimePresenter = new UpdateStudyTimePresenter();
        // initWebView must run after the extras are read, because it loads mUrl immediately.
        initWebView();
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
        finish();
    }

    @Override
    protected void onDestroy() {
        AppConstants.ShowShareFlag = false;
        if (x5WebView != null) {
            x5WebView.destroy();
        }
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        if (downloadId > 0) {
            FileDownloader.getImpl().pause(downloadId);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back icon: page history first, then
        // the default handling that closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && x5WebView != null && x5WebView.canGoBack()) {
            x5WebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 文件选择回调
            if (requestCode == 0) {
                if (null != uploadFile) {
                    // A missing result intent is passed on as a null Uri rather than skipped, so
                    // the page still gets an answer.
                    Uri result = data == null ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = data == null ? null : data.getData();
                    // The array callback gets a one-element array; with no data that single
                    // element is null.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            } else if (requestCode == 1024) {
                // 扫码二维码回调
                if (data != null) {
                    // The scanner returns its text under "codedContent". It is wrapped as a
                    // "needScan" reply and posted through the weak handler, as every page reply in
                    // this class is.
                    String content = data.getStringExtra("codedContent");
                    ScanBean mScanBean = new ScanBean();
                    mScanBean.setCodeInfo(content);
                    WebHostBean webHostBean = new WebHostBean();
                    webHostBean.setResult(mScanBean);
                    webHostBean.setType("needScan");
                    Gson gson = new Gson();
                    final String scanStr = gson.toJson(webHostBean);
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != x5WebView) {
                                x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + scanStr + "')");
                            }
                        }
                    });
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin() && isCheckMicro && !TextUtils.isEmpty(mAppId)) {
            String token = CacheDiskUtils.getInstance().getString("ApiToken");
            SyncMemberBody syncMemberBody = new SyncMemberBody();
            syncMemberBody.setAccessToken(token);
            syncMemberBody.setAppId(mAppId);
            syncMemberBody.setUcid(User.getInstance().getUcid());
            if (null != mPresenter) {
                mPresenter.syncMember(syncMemberBody);
            }
            isCheckMicro = false;
            mAppId = null;
        }
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Override
    public void bindWxDone() {
        if (null != x5WebView) {
            x5WebView.reload();
        }
    }

    @Override
    public void loginDone() {
        EventBus.getDefault().post(new IdAuthEvent(), "IdAuth");
        ActivityUtils.finishOtherActivities(MainActivity.class);
    }

    private class CustomWebApp {
        /**
         * Micro-app entry pattern shared by the go* methods that follow: record the app id for a
         * later Login sync, open the native screen (here JobTrainActivity, with TabFlag taken from
         * isShenfenzheng), and sync membership right away when the user is already logged in.
         */
        @JavascriptInterface
        public void goJobTrain(String appId, String path, boolean isShenfenzheng) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                Bundle bundle = new Bundle();
                bundle.putBoolean("TabFlag", isShenfenzheng);
                Intent intent = new Intent(CustomWebActivity.this, JobTrainActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Records the pending micro-app sync and syncs now when logged in, but opens no screen and
         * has no double-tap guard.
         */
        @JavascriptInterface
        public void syncMicroAppInfo(String appId, String path) {
            isCheckMicro = true;
            mAppId = appId;
            if (User.getInstance().isLogin()) {
                String token = CacheDiskUtils.getInstance().getString("ApiToken");
                SyncMemberBody syncMemberBody = new SyncMemberBody();
                syncMemberBody.setAccessToken(token);
                syncMemberBody.setAppId(appId);
                syncMemberBody.setUcid(User.getInstance().getUcid());
                if (null != mPresenter) {
                    mPresenter.syncMember(syncMemberBody);
                }
            }
        }

        /**
         * Same micro-app pattern as goJobTrain, opening Manager2Activity.
         */
        @JavascriptInterface
        public void goManager(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(Manager2Activity.class);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Same micro-app pattern as goJobTrain, opening OccupationActivity.
         */
        @JavascriptInterface
        public void goOccupation(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(OccupationActivity.class);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Same micro-app pattern as goJobTrain, opening ExcellentActivity.
         */
        @JavascriptInterface
        public void goExcellent(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(ExcellentActivity.class);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Same micro-app pattern as goJobTrain, opening EnuoMainActivity.
         */
        @JavascriptInterface
        public void pushToCloudCollege(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(EnuoMainActivity.class);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Same micro-app pattern as goJobTrain, opening StaffSpecialActivity.
         */
        @JavascriptInterface
        public void goZhongzhuan(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(StaffSpecialActivity.class);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Same micro-app pattern as goJobTrain, opening SecondaryActivity.
         */
        @JavascriptInterface
        public void goGangWei(String appId, String path) {
            if (DoubleClickUtil.isFastClick()) {
                isCheckMicro = true;
                mAppId = appId;
                ArmsUtils.startActivity(SecondaryActivity.class);
                if (User.getInstance().isLogin()) {
                    String token = CacheDiskUtils.getInstance().getString("ApiToken");
                    SyncMemberBody syncMemberBody = new SyncMemberBody();
                    syncMemberBody.setAccessToken(token);
                    syncMemberBody.setAppId(appId);
                    syncMemberBody.setUcid(User.getInstance().getUcid());
                    if (null != mPresenter) {
                        mPresenter.syncMember(syncMemberBody);
                    }
                }
            }
        }

        /**
         * Copies the study identity from the page JSON into the cached student bean before opening
         * OucLearnActivity. The global Experience flag is set whenever the JSON parses, and
         * studentNo is overwritten only when the page sends a non-empty one, so an existing number
         * is kept.
         */
        @JavascriptInterface
        public void goOucLearn(String oucLearnJson) {
            if (DoubleClickUtil.isFastClick()) {
                OucLearnBean oucLearnBean = GsonUtils.fromJson(oucLearnJson, OucLearnBean.class);
                if (null != oucLearnBean) {
                    AppConstants.Experience = oucLearnBean.isExperience();
                }
                if (null != User.getInstance().getsBean() && null != oucLearnBean) {
                    User.getInstance().getsBean().setStudentId(oucLearnBean.getStudentId());
                    User.getInstance().getsBean().setMajor_name(oucLearnBean.getMajorName());
                    User.getInstance().getsBean().setSchool_name(oucLearnBean.getSchoolName());
                    if (!TextUtils.isEmpty(oucLearnBean.getStudentNo())) {
                        User.getInstance().getsBean().setStudentNo(oucLearnBean.getStudentNo());
                    }
                }
                ArmsUtils.startActivity(OucLearnActivity.class);
            }
        }

        /**
         * Stores the page's company string verbatim under "CompanyInfo"; needCompanyInfo hands it
         * back later.
         */
        @JavascriptInterface
        public void saveDefaultCompanyInfo(String companyInfo) {
            CacheDiskUtils.getInstance().put("CompanyInfo", companyInfo);
        }

        /**
         * Returns the stored company string as a "needCompanyInfo" reply. If nothing was saved,
         * the cache lookup's empty result is sent.
         */
        @JavascriptInterface
        public void needCompanyInfo() {
            NeedCompanyInfoBean mNeedCompanyInfoBean = new NeedCompanyInfoBean();
            mNeedCompanyInfoBean.setCompanyInfo(CacheDiskUtils.getInstance().getString("CompanyInfo"));
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(mNeedCompanyInfoBean);
            webHostBean.setType("needCompanyInfo");
            Gson gson = new Gson();
            final String companyInfo = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        // Backslashes are doubled because the JSON is placed inside a
                        // single-quoted JavaScript string. Without this, an escape such as \"
                        // inside the JSON would be consumed by the JavaScript parser and the
                        // callback would receive broken JSON.
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + companyInfo.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Type 0 posts a plain MicroTab event. Type 1 also caches a non-empty productId and
         * attaches it to the event. Any other type posts nothing, but the screen still closes.
         */
        @JavascriptInterface
        public void goMicroTab(int type, String productId) {
            if (type == 0) {
                EventBus.getDefault().post(new MicroTabEvent(type), "MicroTab");
            } else if (type == 1) {
                MicroTabEvent event = new MicroTabEvent(type);
                if (!TextUtils.isEmpty(productId)) {
                    CacheDiskUtils.getInstance().put("ProductId", productId);
                    event.setProductId(productId);
                }
                EventBus.getDefault().post(event, "MicroTab");
            }
            finish();
        }

        /**
         * Asks the WeChat platform for the user's profile. On completion the returned openid is
         * sent with the stored auth code to presenter.bindWx; a missing map or openid shows the
         * failure message instead.
         */
        @JavascriptInterface
        public void bindWX() {
            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
            weChat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (hashMap == null || hashMap.get("openid") == null) {
                        disPlayGeneralMsg("微信授权登录失败");
                    } else {
                        if (null != mPresenter) {
                            mPresenter.bindWx(User.getInstance().getAuthCode(), (String) hashMap.get("openid"));
                        }
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    disPlayGeneralMsg("微信授权登录失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    disPlayGeneralMsg("微信授权登录取消");
                }
            });
            weChat.showUser(null);
        }

        /**
         * Lets the page close this screen.
         */
        @JavascriptInterface
        public void doClose() {
            finish();
        }

        /**
         * Reloads the current page on the handler.
         */
        @JavascriptInterface
        public void doRefresh() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            });
        }

        /**
         * Opens the URL in a new instance that carries this screen's mType.
         */
        @JavascriptInterface
        public void goSecondWeb(String url) {
            if (DoubleClickUtil.isFastClick()) {
                CustomWebActivity.startActivity(CustomWebActivity.this, url, mType);
            }
        }

        /**
         * Clears the X5 cache, logs out of the couple service and the user, then posts Login and
         * ImLogin. This screen's own Login subscriber receives that event and reloads the page.
         */
        @JavascriptInterface
        public void cleanCache() {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    //清除网页缓存
                    QbSdk.clearAllWebViewCache(CustomWebActivity.this, true);
                    ARouter.getInstance().navigation(CoupleInfoService.class).logout();
                    User.getInstance().logout();
                    EventBus.getDefault().post(new AppLoginEvent(), "Login");
                    EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
                }
            });
        }

        /**
         * Clearing refreshFlag stops the scroll listener from re-enabling swipe refresh when the
         * page returns to the top. The view change itself is posted to the handler.
         */
        @JavascriptInterface
        public void disableRefresh() {
            refreshFlag = false;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefresh) {
                        swipeRefresh.setEnabled(false);
                    }
                }
            });
        }

        /**
         * Sets refreshFlag again and re-enables swipe refresh, undoing disableRefresh.
         */
        @JavascriptInterface
        public void reLoadRefresh() {
            refreshFlag = true;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != swipeRefresh) {
                        swipeRefresh.setEnabled(true);
                    }
                }
            });
        }

        /**
         * Hands the media JSON and start index to ShowVideoPicActivity.
         */
        @JavascriptInterface
        public void showVideoPic(String videoOrPicJson, int index) {
            ShowVideoPicActivity.startActivity(CustomWebActivity.this, videoOrPicJson, index);
        }

        /**
         * Opens ElectiveVideoActivity with the class, user and title-bar JSON supplied by the
         * page.
         */
        @JavascriptInterface
        public void enterVideoOrPicList(String classId, String userId, String titleBarJson) {
            ElectiveVideoActivity.startActivity(CustomWebActivity.this, classId, userId, titleBarJson);
        }

        /**
         * Loads the URL in this same web view rather than opening a new screen, so back goes to
         * the previous page.
         */
        @JavascriptInterface
        public void goNativeWeb(String url) {
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl(url);
                    }
                }
            });
        }

        /**
         * Opens FaceAuthActivity with the current mType under "Type".
         */
        @JavascriptInterface
        public void faceAuth() {
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("Type", mType);
                Intent intent = new Intent(CustomWebActivity.this, FaceAuthActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        }

        /**
         * Parses a JSON array of CollegeBean into the global AppConstants.Colleges, then opens
         * CollegeActivity. An empty string opens nothing.
         */
        @JavascriptInterface
        public void pushToCollege(String collegeJson) {
            if (DoubleClickUtil.isFastClick()) {
                if (!TextUtils.isEmpty(collegeJson)) {
                    AppConstants.Colleges = GsonUtils.fromJson(collegeJson, new TypeToken<List<CollegeBean>>() {
                    }.getType());
                    ActivityUtils.startActivity(CollegeActivity.class);
                }
            }
        }

        /**
         * Writes the page's netin status into the cached user bean and persists the bean.
         */
        @JavascriptInterface
        public void authWorkerComplete(String netinStatus) {
            User.getInstance().getUserBean().setNetin_status(netinStatus);
            User.getInstance().saveUserBean(User.getInstance().getUserBean());
        }

        /**
         * Opens AddressBookActivity, guarded against double taps.
         */
        @JavascriptInterface
        public void addressBook() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(AddressBookActivity.class);
            }
        }

        /**
         * Repeats the presenter login with the stored phone number; loginDone handles success.
         */
        @JavascriptInterface
        public void modifyUserInfo() {
            if (null != mPresenter) {
                mPresenter.login(User.getInstance().getUserPhone(), "090909");
            }
        }

        /**
         * Same presenter login as modifyUserInfo; loginDone handles success.
         */
        @JavascriptInterface
        public void goEnterpriseTrain() {
            if (null != mPresenter) {
                mPresenter.login(User.getInstance().getUserPhone(), "090909");
            }
        }

        /**
         * Replies "gpsOpen" with whether the GPS provider is enabled, as isSetGps reports.
         */
        @JavascriptInterface
        public void gpsIsOpen() {
            GpsBean gpsBean = new GpsBean();
            gpsBean.setOpen(isSetGps());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(gpsBean);
            webHostBean.setType("gpsOpen");
            Gson gson = new Gson();
            final String gpsStr = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + gpsStr + "')");
                    }
                }
            });
        }

        /**
         * Replies "needToken" with the auth code as token when logged in, or an empty WebTokenBean
         * otherwise. The host check runs inside the posted runnable, so it tests the page that is
         * showing when the reply is delivered.
         */
        @JavascriptInterface
        public void needToken() {
            String tokenJson;
            if (User.getInstance().isLogin()) {
                WebTokenBean webTokenBean = new WebTokenBean();
                webTokenBean.setToken(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                tokenJson = gson.toJson(webHostBean);
            } else {
                WebTokenBean webTokenBean = new WebTokenBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webTokenBean);
                webHostBean.setType("needToken");
                Gson gson = new Gson();
                tokenJson = gson.toJson(webHostBean);
            }
            final String token = tokenJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isOwnHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + token + "')");
                    }
                }
            });
        }

        /**
         * Replies "needUserData" with the whole cached UserBean when logged in, or an empty one
         * otherwise, escaping backslashes as needCompanyInfo does.
         */
        @JavascriptInterface
        public void needUserData() {
            String userJson;
            if (User.getInstance().isLogin()) {
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(User.getInstance().getUserBean());
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                userJson = gson.toJson(webHostBean);
            } else {
                UserBean userBean = new UserBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(userBean);
                webHostBean.setType("needUserData");
                Gson gson = new Gson();
                userJson = gson.toJson(webHostBean);
            }
            final String userStr = userJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isOwnHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + userStr.replace("\\", "\\\\") + "')");
                    }
                }
            });
        }

        /**
         * Unlike the other replies, this calls the page's global appUserInfo function with the
         * bare AppUserInfoBean JSON, without a WebHostBean wrapper. When logged out it sends an
         * empty string.
         */
        @JavascriptInterface
        public void needUserInfo() {
            String userInfoJson = "";
            if (User.getInstance().isLogin()) {
                AppUserInfoBean mAppUserInfoBean = new AppUserInfoBean();
                mAppUserInfoBean.setAvatar(User.getInstance().getUserAvatar());
                mAppUserInfoBean.setIdCard(User.getInstance().getIdCard());
                mAppUserInfoBean.setName(User.getInstance().getRealName());
                mAppUserInfoBean.setPhone(User.getInstance().getUserPhone());
                mAppUserInfoBean.setStudentId(User.getInstance().getStudentId());
                mAppUserInfoBean.setStudentNo(User.getInstance().getStudentNo());

                Gson gson = new Gson();
                userInfoJson = gson.toJson(mAppUserInfoBean);
            }
            final String userInfo = userInfoJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isOwnHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:appUserInfo('" + userInfo + "')");
                    }
                }
            });
        }

        /**
         * Stamps the current SiteFlag onto the cached location bean, changing that shared
         * instance, or onto a new empty bean when there is none, then replies "needLocationInfo".
         */
        @JavascriptInterface
        public void needLocationInfo() {
            String locationJson;
            if (User.getInstance().getLocationBean() != null) {
                WebHostBean webHostBean = new WebHostBean();
                User.getInstance().getLocationBean().setIsOpenEduService(AppConstants.SiteFlag);
                webHostBean.setResult(User.getInstance().getLocationBean());
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                locationJson = gson.toJson(webHostBean);
            } else {
                MyLocationBean myLocationBean = new MyLocationBean();
                myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(myLocationBean);
                webHostBean.setType("needLocationInfo");
                Gson gson = new Gson();
                locationJson = gson.toJson(webHostBean);
            }
            final String locationStr = locationJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + locationStr + "')");
                    }
                }
            });
        }

        /**
         * Replies "needAuthCode" with the auth code when logged in or an empty bean otherwise,
         * only to a page on mUrl's host.
         */
        @JavascriptInterface
        public void needAuthCode() {
            String authCodeJson;
            if (User.getInstance().isLogin()) {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                webAuthCodeBean.setAuthCode(User.getInstance().getAuthCode());
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                authCodeJson = gson.toJson(webHostBean);
            } else {
                WebAuthCodeBean webAuthCodeBean = new WebAuthCodeBean();
                WebHostBean webHostBean = new WebHostBean();
                webHostBean.setResult(webAuthCodeBean);
                webHostBean.setType("needAuthCode");
                Gson gson = new Gson();
                authCodeJson = gson.toJson(webHostBean);
            }
            final String authCode = authCodeJson;
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isOwnHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + authCode + "')");
                    }
                }
            });
        }

        /**
         * Replies "needUuid" with the Android ID, the same identifier used elsewhere for users who
         * are not logged in.
         */
        @JavascriptInterface
        public void needUuid() {
            UuidBean uuidBean = new UuidBean();
            uuidBean.setUuid(DeviceUtils.getAndroidID());
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(uuidBean);
            webHostBean.setType("needUuid");
            Gson gson = new Gson();
            final String uuidJson = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + uuidJson + "')");
                    }
                }
            });
        }

        /**
         * enFlag tells the page whether the student fields are filled. Only users for whom
         * isStudent is true get them, read from the student bean and the user profile.
         */
        @JavascriptInterface
        public void getStudentInfo() {
            AppStudentInfoBody appStudentInfoBody = new AppStudentInfoBody();
            if (User.getInstance().isStudent()) {
                appStudentInfoBody.setEnFlag(true);
                appStudentInfoBody.setUid(User.getInstance().getsBean().getUid());
                appStudentInfoBody.setAvatar(User.getInstance().getUserAvatar());
                appStudentInfoBody.setMajor_name(User.getInstance().getsBean().getMajor_name());
                appStudentInfoBody.setName(User.getInstance().getRealName());
                appStudentInfoBody.setPhone(User.getInstance().getUserPhone());
                appStudentInfoBody.setSchool_name(User.getInstance().getsBean().getSchool_name());
                appStudentInfoBody.setStudentId(User.getInstance().getsBean().getStudentId());
                appStudentInfoBody.setStudentNo(User.getInstance().getsBean().getStudentNo());
            } else {
                appStudentInfoBody.setEnFlag(false);
            }
            WebHostBean webHostBean = new WebHostBean();
            webHostBean.setResult(appStudentInfoBody);
            webHostBean.setType("studentInfo");
            Gson gson = new Gson();
            final String infoStr = gson.toJson(webHostBean);
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && isOwnHost(x5WebView.getUrl())) {
                        x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + infoStr + "')");
                    }
                }
            });
        }

        /**
         * Opens InfoCollectionActivity for the given project class id.
         */
        @JavascriptInterface
        public void perfectInfo(String projectClassId) {
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("ProjectClassId", projectClassId);
                Intent intent = new Intent(CustomWebActivity.this, InfoCollectionActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        }

        /**
         * Broadcasts BrowseDone without closing the screen.
         */
        @JavascriptInterface
        public void browseDone() {
            EventBus.getDefault().post(new BrowseDoneEvent(), "BrowseDone");
        }

        /**
         * Broadcasts RefreshMe and closes this screen.
         */
        @JavascriptInterface
        public void refreshMe() {
            EventBus.getDefault().post(new RefreshMeEvent(), "RefreshMe");
            finish();
        }

        /**
         * Broadcasts SelectOrgDone and closes this screen.
         */
        @JavascriptInterface
        public void selectOrgDone() {
            EventBus.getDefault().post(new SelectOrgDoneEvent(), "SelectOrgDone");
            finish();
        }

        /**
         * Broadcasts ToMe and returns to MainActivity by finishing every other activity.
         */
        @JavascriptInterface
        public void toMe() {
            EventBus.getDefault().post(new ToMeEvent(), "ToMe");
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }

        @JavascriptInterface
        public void needScan() {
            // Requests camera permission and, once granted, starts the scanner with request code
            // 1024, whose result onActivityResult sends back as "needScan". On denial nothing
            // happens and the page gets no reply.
            RxPermissions rxPermissions = new RxPermissions(CustomWebActivity.this);
            PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent intent = new Intent(CustomWebActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 1024);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {

                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                }
            }, rxPermissions, RxErrorHandler.builder().with(CustomWebActivity.this).responseErrorListener(new ResponseErrorListener() {
                @Override
                public void handleResponseError(Context context, Throwable t) {

                }
            }).build());
        }

        @JavascriptInterface
        public void chatRoom(String sourceId, String sourceName, int type) {
            // Type 1 opens the group chat route and type 2 the private chat route, both keyed by
            // source id and name; other values do nothing.
            if (DoubleClickUtil.isFastClick()) {
                if (type == 1) {
                    //群聊
                    ARouter.getInstance().build("/couple/CoupleGroupChatActivity").withString("SOURCE_ID", sourceId)
                            .withString("SOURCE_NAME", sourceName).navigation();
                } else if (type == 2) {
                    //私聊
                    ARouter.getInstance().build("/couple/CoupleFriendChatActivity").withString("SOURCE_ID", sourceId)
                            .withString("SOURCE_NAME", sourceName).navigation();
                }
            }
        }

        @JavascriptInterface
        public void feedbackRecord(String url) {
            // The record button is shown on the main handler, while the URL is stored at once. A
            // tap that lands before the runnable runs is not possible, because the button is still
            // hidden.
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    tvRecord.setVisibility(View.VISIBLE);
                }
            });
            mRecordUrl = url;
        }

        @JavascriptInterface
        public void goCompanyManagement() {
            if (DoubleClickUtil.isFastClick()) {
                ActivityUtils.startActivity(CompanyManagementActivity.class);
            }
        }

        /**
         * Opens OperateCollegeActivity with the page's type, number and date, then closes this
         * screen.
         */
        @JavascriptInterface
        public void goOperateCollege(int type, String num, String date) {
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(CustomWebActivity.this, type, num, date);
                finish();
            }
        }

        /**
         * Same as goOperateCollege with the type fixed to 8.
         */
        @JavascriptInterface
        public void goSkillCompany(String num, String date) {
            if (DoubleClickUtil.isFastClick()) {
                OperateCollegeActivity.startActivity(CustomWebActivity.this, 8, num, date);
                finish();
            }
        }

        @JavascriptInterface
        public void openTencentedu(String url) {
            // Hands the URL to any app that handles ACTION_VIEW. If none exists, the exception is
            // printed and nothing else happens.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void inShare(String url, String title, String desc, String imgurl) {
            ShareDialog shareDialog = new ShareDialog(CustomWebActivity.this);
            shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                @Override
                public void doShare(String platform) {
                    SharePlatform.Builder builder = new SharePlatform.Builder();
                    builder.title(title)
                            .text(desc)
                            .link(url)
                            .image(imgurl)
                            .platform(platform);
                    doShareNormal(builder.build(), true);
                }
            });
            shareDialog.show();
        }

        @JavascriptInterface
        public void inShareImage(String url) {
            ShareDialog shareDialog = new ShareDialog(CustomWebActivity.this);
            shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                @Override
                public void doShare(String platform) {
                    SharePlatform.Builder builder = new SharePlatform.Builder();
                    builder.image(url)
                            .platform(platform);
                    doShareImage(builder.build());
                }
            });
            shareDialog.show();
        }

        /**
         * Saves a Base64 image string from the page to the gallery through baseStrImage.
         */
        @JavascriptInterface
        public void downBaseImage(String baseStr) {
            baseStrImage(baseStr);
        }

        @JavascriptInterface
        public void inShareBaseImage(String baseStr) {
            ShareDialog shareDialog = new ShareDialog(CustomWebActivity.this);
            shareDialog.setOnShareActionListener(new ShareDialog.OnShareActionListener() {
                @Override
                public void doShare(String platform) {
                    SharePlatform.Builder builder = new SharePlatform.Builder();
                    builder.bitmap(saveStrImage(baseStr))
                            .platform(platform);
                    doShareBaseImage(builder.build());
                }
            });
            shareDialog.show();
        }

        @JavascriptInterface
        public void download(final String url) {
            // The file goes to DownLoadPath under a name made from the current epoch milliseconds
            // with a ".png" suffix, whatever the real type. The task id is kept so onDestroy can
            // pause this download.
            final String path = Constants.DownLoadPath + "/" + System.currentTimeMillis() + ".png";
            downloadId = FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The loading message is shown while the task is pending and closed by
                            // completed, paused, error or warn.
                            disPlayLoading("正在下载...");
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            closeLoading();
                            disPlayGeneralMsg("下载成功");
                            File imgFile = new File(path);
                            if (imgFile.exists()) {
                                Uri uri = Uri.fromFile(imgFile);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(uri);
                                sendBroadcast(intent);
                            }
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            closeLoading();
                            disPlayGeneralMsg("下载暂停");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            closeLoading();
                            disPlayGeneralMsg("下载过程中出错");
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            closeLoading();
                            disPlayGeneralMsg("下载过程中出错");
                        }
                    })
                    .start();
        }

        /**
         * Opens RegionActivity for manual city selection.
         */
        @JavascriptInterface
        public void toSelectCity() {
            if (DoubleClickUtil.isFastClick()) {
                ArmsUtils.startActivity(RegionActivity.class);
            }
        }

        /**
         * Hides the title-bar share button on the main handler.
         */
        @JavascriptInterface
        public void closeShareButton() {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ivShare.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Shows the title-bar share button on the main handler.
         */
        @JavascriptInterface
        public void openShareButton() {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ivShare.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void setShareContent(String sharetitle, String sharecontent, String shareicon, String shareurl) {
            mShareTitle = sharetitle;
            mShareContent = sharecontent;
            mShareImgUrl = shareicon;
            mShareUrl = shareurl;
        }

        /**
         * Passes the app and mini-program ids to AppletsUtil, guarded against double taps.
         */
        @JavascriptInterface
        public void goApplets(String appId, String miniId) {
            if (DoubleClickUtil.isFastClick()) {
                AppletsUtil.callApplets(CustomWebActivity.this, appId, miniId);
            }
        }

        /**
         * Opens InfoCollection2Activity for the given project class id.
         */
        @JavascriptInterface
        public void goCollegeStudyDataUpload(String projectClassId) {
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("ProjectClassId", projectClassId);
                Intent intent = new Intent(CustomWebActivity.this, InfoCollection2Activity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
        }

        //进入直播间
        @JavascriptInterface
        public void joinLive(String mChannelId, String mChannelKey, String title) {
            // Opens the live tutoring room. Users without a real name are sent under a fixed guest
            // name, and the phone number is sent as an empty string when none is stored.
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                final String userName = TextUtils.isEmpty(User.getInstance().getRealName()) ? "游客" : User.getInstance().getRealName();
                // The live user id is the numeric ucid plus 1000000000; for example ucid "42"
                // becomes "1000000042". An empty ucid gives an empty id, and a non-numeric ucid
                // makes Long.parseLong throw NumberFormatException on the bridge thread.
                final String userId = TextUtils.isEmpty(User.getInstance().getUcid()) ? "" : Long.toString(Long.parseLong(User.getInstance().getUcid()) + 1000000000L);
                final String mobile = !TextUtils.isEmpty(User.getInstance().getUserPhone()) ? User.getInstance().getUserPhone() : "";
                bundle.putString("user_name", userName);
                bundle.putString("user_id", userId);
                bundle.putString("room_number", mChannelId);
                bundle.putString("room_token", mChannelKey);
                bundle.putString("title", title);
                bundle.putString("mobile", mobile);

                ARouter.getInstance().build("/Live/LiveTutoringActivity").with(bundle).navigation(CustomWebActivity.this);
            }
        }

        @JavascriptInterface
        public void watchVideo(String mChannelId, String mChannelKey, String title) {
            // Same user data as joinLive, but routes to the recorded-video screen.
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                final String userName = TextUtils.isEmpty(User.getInstance().getRealName()) ? "游客" : User.getInstance().getRealName();
                final String userId = TextUtils.isEmpty(User.getInstance().getUcid()) ? "" : Long.toString(Long.parseLong(User.getInstance().getUcid()) + 1000000000L);
                final String mobile = !TextUtils.isEmpty(User.getInstance().getUserPhone()) ? User.getInstance().getUserPhone() : "";
                bundle.putString("user_name", userName);
                bundle.putString("user_id", userId);
                bundle.putString("room_number", mChannelId);
                bundle.putString("room_token", mChannelKey);
                bundle.putString("title", title);
                bundle.putString("mobile", mobile);

                ARouter.getInstance().build("/Live/LiveVodActivity").with(bundle).navigation(CustomWebActivity.this);
            }
        }

        @JavascriptInterface
        public void saveContactInfo() {
            // Steps back one page in history, then reloads a second later. The delay lets the
            // goBack take effect, so the reload targets the previous page.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView && x5WebView.canGoBack()) {
                        x5WebView.goBack();
                    }
                }
            });

            WeakHandlerTool.Instance().getWeakHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                }
            }, 1000);
        }

        @JavascriptInterface
        public void goCourseDetail(String courseId, String classId, String position, String gradeId) {
            // Opens the course home page route with the course coordinates from the page plus the
            // user's student id, id card, name, phone, student number, app ids and school code. A
            // missing real name is sent as an empty string.
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("Extra_CourseId", courseId);
                bundle.putString("Extra_ClassId", classId);
                bundle.putString("Extra_Position", position);
                bundle.putString("Extra_GradeId", gradeId);
                bundle.putBoolean("isRouter", true);
                bundle.putString("StudentId", User.getInstance().getStudentId());
                bundle.putString("IdCard", User.getInstance().getIdCard());
                bundle.putString("Name", TextUtils.isEmpty(User.getInstance().getRealName()) ? "" : User.getInstance().getRealName());
                bundle.putString("Phone", User.getInstance().getUserPhone());
                bundle.putString("StudentNo", User.getInstance().getStudentNo());
                bundle.putString("APP_ID", AppConstants.APP_ID);
                bundle.putString("APP_CODE", AppConstants.APP_CODE);
                bundle.putString("SCHOOL_CODE", User.getInstance().getSchoolCode());
                ARouter.getInstance().build("/time/CourseHomePageActivity").with(bundle).navigation(CustomWebActivity.this);
            }
        }

        @JavascriptInterface
        public void goHomework(String courseId, String classId, String p_course_id, String datum_pid, String firm_id,
                               String actName, String actId, String taskId, String actType, String progress) {
            if (DoubleClickUtil.isFastClick()) {
                // A fresh StudyService is looked up on every call and initialized with the
                // logged-in student id and real name. It is logged in before gotoAct, and progress
                // is passed through as given.
                studyService = ARouter.getInstance().navigation(StudyService.class);
                studyService.initStudy(courseId, classId, p_course_id, User.getInstance().getStudentId(), User.getInstance().getRealName(), datum_pid, firm_id,
                        AppConstants.APP_ID, AppConstants.APP_CODE, AppConstants.OpenSpeed, null);
                studyService.studyLogin(CustomWebActivity.this);
                StudyGoBody goBody = new StudyGoBody();
                goBody.setActName(actName);
                goBody.setActId(actId);
                goBody.setTaskId(taskId);
                goBody.setActType(actType);
                goBody.setActName(actName);
                goBody.setProgress(progress);
                goBody.setOpenType(1);
                goBody.setVideoType("1");
                goBody.setOpenSpeed(AppConstants.OpenSpeed);
                studyService.gotoAct(CustomWebActivity.this, goBody);
            }
        }

        @JavascriptInterface
        public void goStudyAct(String studentId, String courseId, String classId, String p_course_id, String datum_pid, String firm_id,
                               String actName, String actId, String taskId, String actType, String progress) {
            if (DoubleClickUtil.isFastClick()) {
                // Reuses the StudyService from an earlier call when there is one. Uses the page's
                // studentId, falls back to the phone when the real name is empty, and sends
                // progress "N" when the page gives none.
                if (null == studyService) {
                    studyService = ARouter.getInstance().navigation(StudyService.class);
                }
                studyService.initStudy(courseId, classId, p_course_id, studentId, TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getUserPhone() : User.getInstance().getRealName(),
                        datum_pid, firm_id, AppConstants.APP_ID, AppConstants.APP_CODE, AppConstants.OpenSpeed, null);
                studyService.studyLogin(CustomWebActivity.this);
                StudyGoBody goBody = new StudyGoBody();
                goBody.setActName(actName);
                goBody.setActId(actId);
                goBody.setTaskId(taskId);
                goBody.setActType(actType);
                goBody.setActName(actName);
                goBody.setProgress(TextUtils.isEmpty(progress) ? "N" : progress);
                goBody.setOpenType(1);
                goBody.setVideoType("1");
                goBody.setOpenSpeed(AppConstants.OpenSpeed);
                studyService.gotoAct(CustomWebActivity.this, goBody);
            }
        }

        @JavascriptInterface
        public void toPcourseWithFaceJson(String studyJson) {
            if (DoubleClickUtil.isFastClick()) {
                // Experience entries go straight to CourseDetail2Activity. Otherwise superviseType
                // 1 starts the study-time request when authenticated, or opens the authentication
                // URL with type 1; superviseType 2 always starts the request.
                // getUserStudyTimeDone, the View callback for study time, then asks for the
                // matching config. Any other type does nothing.
                mInfoBean = GsonUtils.fromJson(studyJson, StudyInfoBean.class);
                if (mInfoBean.isExperience()) {
                    //总部 体验
                    CourseDetail2Activity.startActivity(CustomWebActivity.this, mInfoBean);
                } else {
                    if (mInfoBean.getSuperviseType() == 1) {
                        //企业
                        if (mInfoBean.isAuthentication()) {
                            mInfoBean.setType(1);
                            if (null != mPresenter) {
                                mPresenter.getUserStudyTime(mInfoBean.getProjectClassId());
                            }
                        } else {
                            //实名认证
                            mType = 1;
                            CustomWebActivity.startActivity(CustomWebActivity.this, mInfoBean.getAuthenticationUrl(), mType);
                        }
                    } else if (mInfoBean.getSuperviseType() == 2) {
                        //社会
                        mInfoBean.setType(1);
                        if (null != mPresenter) {
                            mPresenter.getSocietyStudyTime(mInfoBean.getProjectClassId());
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void faceRecognitionSuc(String headImg) {
            // Updates the cached member photo, reloads the page, then persists the user bean, all
            // on the handler so the reload runs after the bean has changed.
            WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().getUserBean().setMember_photo(headImg);
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                    User.getInstance().saveUserBean(User.getInstance().getUserBean());
                }
            });
        }

        @JavascriptInterface
        public void faceClocked(boolean isFaceClocked, String projectClassId, String cftitonUrl) {
            if (DoubleClickUtil.isFastClick()) {
                // true builds an only-face StudyInfoBean from the page's project id and URL and
                // opens FaceRecognActivity with type 1. false opens the URL as a new web screen
                // with the current mType.
                if (isFaceClocked) {
                    //人脸识别
                    StudyInfoBean infoBean = new StudyInfoBean();
                    infoBean.setAuthenticationUrl(cftitonUrl);
                    infoBean.setProjectClassId(projectClassId);
                    infoBean.setOnlyFace(true);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("StudyInfo", infoBean);
                    bundle.putInt("Type", 1);
                    Intent intent = new Intent(CustomWebActivity.this, FaceRecognActivity.class);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                } else {
                    CustomWebActivity.startActivity(CustomWebActivity.this, cftitonUrl, mType);
                }
            }
        }

        @JavascriptInterface
        public void goCourseIndex(String courseId, String classId, String p_course_id) {
        }

        @JavascriptInterface
        public void Discount() {
            if (DoubleClickUtil.isFastClick()) {
                // Opens LoginActivity unless one is already alive, so repeated calls do not stack
                // login screens.
                if (AppManager.getAppManager().activityClassIsLive(LoginActivity.class)) {
                    return;
                }
                ArmsUtils.startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void toPcourseDetailWithFaceJson(String studyJson) {
            if (DoubleClickUtil.isFastClick()) {
                // Same superviseType branching as toPcourseWithFaceJson, without the experience
                // shortcut.
                mInfoBean = GsonUtils.fromJson(studyJson, StudyInfoBean.class);
                if (mInfoBean.getSuperviseType() == 1) {
                    //企业
                    if (mInfoBean.isAuthentication()) {
                        mInfoBean.setType(1);
                        if (null != mPresenter) {
                            mPresenter.getUserStudyTime(mInfoBean.getProjectClassId());
                        }
                    } else {
                        //实名认证
                        mType = 1;
                        CustomWebActivity.startActivity(CustomWebActivity.this, mInfoBean.getAuthenticationUrl(), mType);
                    }
                } else if (mInfoBean.getSuperviseType() == 2) {
                    //社会
                    mInfoBean.setType(1);
                    if (null != mPresenter) {
                        mPresenter.getSocietyStudyTime(mInfoBean.getProjectClassId());
                    }
                }
            }
        }

        @JavascriptInterface
        public void toElective() {
        }

        @JavascriptInterface
        public void toLearn() {
        }

        @JavascriptInterface
        public void toPcourse(String classId, String productId, String p_course_id, String p_course_name, String p_chooce_id, String user_id) {
            // Opens the study main route with class, course, term-course, choice and user ids from
            // the page. The user name falls back to the phone when the real name is empty.
            if (DoubleClickUtil.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("CLASS_ID", classId);
                bundle.putString("COURSE_ID", productId);
                bundle.putString("TERMCOURSE_ID", p_course_id);
                bundle.putString("USER_ID", user_id);
                bundle.putString("USER_NAME", TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getUserPhone() : User.getInstance().getRealName());
                bundle.putString("COURSE_NAME", p_course_name);
                bundle.putString("CHOOSE_ID", p_chooce_id);
                bundle.putString("TYPE_ID", AppConstants.APP_ID);
                bundle.putString("APP_ID", AppConstants.APP_CODE);
                bundle.putBoolean("OpenSpeed", AppConstants.OpenSpeed);
                ARouter.getInstance().build("/study/StudyMainActivity").with(bundle).navigation(CustomWebActivity.this);
            }
        }


    }

    /**
     * Handles file-chooser requests, load progress and page titles for the web view.
     */
    private class CustomerWebChromeClient extends WebChromeClient {

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            // Older single-file chooser hook. It stores the single-Uri callback that
            // onActivityResult answers for request code 0.
            uploadFile = valueCallback;
            openFileChooseProcess();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the web view that this class owns the callback and will answer
            // it from onActivityResult.
            uploadFiles = valueCallback;
            openFileChooseProcess();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Network images are blocked in initWebView and unblocked only when progress reaches
            // 100, so text and layout load first. The same point ends any running pull-to-refresh
            // spinner.
            if (newProgress == 100) {
                if (null != x5WebView) {
                    x5WebView.getSettings().setBlockNetworkImage(false);
                }
                if (null != swipeRefresh && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String pageTitle) {
            super.onReceivedTitle(webView, pageTitle);
            // Two URL fragments get fixed titles, "five-minute course" and "library". Other pages
            // show their own title when it is non-empty, so an empty title leaves the previous
            // text in place.
            if (webView.getUrl().contains("five-minutes-course")) {
                if (null != titleBar && null != titleBar.getCenterTextView()) {
                    titleBar.getCenterTextView().setText("五分钟课程");
                }
            } else if (webView.getUrl().contains("digital-library")) {
                if (null != titleBar && null != titleBar.getCenterTextView()) {
                    titleBar.getCenterTextView().setText("图书馆");
                }
            } else {
                if (!TextUtils.isEmpty(pageTitle) && null != titleBar && null != titleBar.getCenterTextView()) {
                    titleBar.getCenterTextView().setText(pageTitle);
                }
            }
        }
    }

    /**
     * Shows the loading overlay between page start and finish and decides which URLs leave the web
     * view.
     */
    private class CustomerWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // The wave loading image covers the page from each page start until onPageFinished
            // hides it.
            if (null != ivLoading) {
                ivLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Routing: the two payment-app scheme prefixes and any non-http(s) scheme go to an
            // external app through ACTION_VIEW; tel: links wait for the phone permission; http(s)
            // URLs containing "url_scheme=tencentedu" also open externally. Every other http(s)
            // URL falls through to the default and loads here. For example, "tel:123" returns true
            // and dials only after the permission is granted.
            if (!url.startsWith("weixin://wap/pay?") && !url.startsWith("alipays://platformapi/startApp?")) {
                if (url.startsWith("tel:")) {
                    getPermission(Uri.parse(url));
                    return true;
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.contains("url_scheme=tencentedu")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same routing as the String overload, applied to the request's URL.
            if (!request.getUrl().toString().startsWith("weixin://wap/pay?") && !request.getUrl().toString().startsWith("alipays://platformapi/startApp?")) {
                if (request.getUrl().toString().startsWith("tel:")) {
                    getPermission(request.getUrl());
                    return true;
                }
                if (!request.getUrl().toString().startsWith("http://") && !request.getUrl().toString().startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (request.getUrl().toString().contains("url_scheme=tencentedu")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                    return true;
                }
            } else {
                try {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != ivLoading) {
                ivLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares hosts case-insensitively, so hosts that differ only in letter case match. An empty
     * current URL, an empty mUrl or a URL with no host gives false.
     */
    private boolean isOwnHost(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost());
    }

    private void getPermission(final Uri telUrl) {
        // The link is dialed through ACTION_VIEW only after the phone permission is granted; a
        // denial does nothing.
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
        }, rxPermissions, RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
            }
        }).build());
    }

    private void initWebView() {
        // Order matters: the loading image, scroll listener, clients, settings and the "Phone"
        // bridge are all in place before mUrl is loaded, so the first page already sees the bridge
        // and the custom user agent.
        WaveDrawable waveDrawable = new WaveDrawable(this, R.mipmap.web_loading);
        waveDrawable.setIndeterminate(true);
        ivLoading.setImageDrawable(waveDrawable);
        x5WebView.setOnScrollListener(new CustomWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int y) {
                // Swipe refresh is enabled only while the page is scrolled to the top (y <= 0), so
                // pulling down in the middle of the page scrolls instead of refreshing. While
                // refreshFlag is false the listener leaves the state set by disableRefresh.
                if (refreshFlag) {
                    if (null != swipeRefresh) {
                        if (y <= 0) {
                            swipeRefresh.setEnabled(true);
                        } else {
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
        String oldAgent = x5WebView.getSettings().getUserAgentString();
        // Appends the app's agent string and a device marker built from the Android ID to the
        // engine's default user agent.
        String newAgent = oldAgent + AppConstants.User_Agent + "; [did=gkzx" + DeviceUtils.getAndroidID() + "; gsign=gkzx]";
        x5WebView.getSettings().setUserAgentString(newAgent);
        x5WebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        x5WebView.getSettings().setAllowFileAccess(true);
        x5WebView.getSettings().setUseWideViewPort(true);
        x5WebView.getSettings().setLoadWithOverviewMode(true);
        x5WebView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Released again in onProgressChanged when loading reaches 100.
        x5WebView.getSettings().setBlockNetworkImage(true);
        x5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
        x5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // The cookie sync manager is created and synced before the first load.
        CookieSyncManager.createInstance(CustomWebActivity.this);
        CookieSyncManager.getInstance().sync();
        x5WebView.addJavascriptInterface(new CustomWebApp(), "Phone");
        // Only this first loadUrl carries the fixed Referer header.
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://pay.example/bill_pay/");
        x5WebView.loadUrl(mUrl, headers);
    }

    private void doShareNormal(SharePlatform sharePlatform, boolean isRegion) { // 正常分享
        // isRegion true (inShare from the page) sends the outcome to the page through shareDone: 1
        // on completion, 0 on error or cancel. false (the title-bar share) sends nothing to the
        // page; on completion it builds a duration report with the device id, app version, sharer
        // identity and page title and URL, and sends it through the presenter.
        ShareHelper.share(CustomWebActivity.this, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (isRegion) {
                    shareDone(1);
                } else {
                    ReportDurationBody durationBody = new ReportDurationBody();
                    durationBody.setImei(DeviceUtils.getAndroidID());
                    durationBody.setType("custom");
                    durationBody.setTime(TimeUtils.getNowMills());
                    durationBody.setClient("app");
                    ReportAppVersionBody appVersionBody = new ReportAppVersionBody();
                    appVersionBody.setModel(DeviceUtils.getModel());
                    appVersionBody.setPlatform("android-zgjy");
                    appVersionBody.setVersion(AppUtils.getAppVersionName());
                    durationBody.setAppVersion(appVersionBody);
                    ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
                    otherDataBody.setCustomer_id("4");
                    otherDataBody.setCustomer_name("shareZgjy");
                    otherDataBody.setPlatform("android-zgjy");
                    otherDataBody.setShareClient("app");
                    otherDataBody.setSharePlatform("android-zgjy");
                    if (User.getInstance().isLogin()) {
                        durationBody.setMarkUserType("ucid");
                        durationBody.setMarkUser(User.getInstance().getUcid());

                        otherDataBody.setShareUser(User.getInstance().getUcid());
                        otherDataBody.setShareUserType("ucid");
                    } else {
                        durationBody.setMarkUserType("uuid");
                        durationBody.setMarkUser(DeviceUtils.getAndroidID());

                        otherDataBody.setShareUser(DeviceUtils.getAndroidID());
                        otherDataBody.setShareUserType("uuid");
                    }
                    ReportOtherDataContentBody contentBody = new ReportOtherDataContentBody();
                    // The reported title is the share title when it is non-null, otherwise the
                    // same default recommendation text the share uses.
                    if (null != mShareTitle) {
                        contentBody.setPageTile(mShareTitle);
                    } else {
                        contentBody.setPageTile("为你推荐" + AppConstants.APP_NAME + "APP");
                    }
                    // The reported page URL is built the same way as the shared link in the share
                    // button handler, so the report matches what was shared.
                    if (TextUtils.isEmpty(mShareUrl)) {
                        String shareUserType;
                        if (User.getInstance().isLogin()) {
                            shareUserType = "ucid";
                        } else {
                            shareUserType = "uuid";
                        }

                        String shareUserId;
                        if (User.getInstance().isLogin()) {
                            shareUserId = User.getInstance().getUcid();
                        } else {
                            shareUserId = DeviceUtils.getAndroidID();
                        }

                        if (x5WebView.getUrl() != null && x5WebView.getUrl().contains("?")) {
                            contentBody.setPageUrl(x5WebView.getUrl() + "&shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                        } else {
                            contentBody.setPageUrl(x5WebView.getUrl() + "?shareUserType=" + shareUserType + "&shareUserId=" + shareUserId + "&shareSourceType=android-zgjy");
                        }
                    } else {
                        contentBody.setPageUrl(mShareUrl);
                    }
                    otherDataBody.setContent(contentBody);
                    durationBody.setOtherData(otherDataBody);
                    if (null != mPresenter) {
                        mPresenter.reportDuration(durationBody);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (isRegion) {
                    shareDone(0);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (isRegion) {
                    shareDone(0);
                }
            }
        });
    }

    private void doShareImage(SharePlatform sharePlatform) { // 只分享图片
        // Image-by-URL share. Every outcome goes back to the page: 1 on completion, 0 on error or
        // cancel.
        ShareHelper.shareImage(CustomWebActivity.this, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareDone(1);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                shareDone(0);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                shareDone(0);
            }
        });
    }

    private void doShareBaseImage(SharePlatform sharePlatform) { // 只分享图片
        // Shares a decoded bitmap and reports the outcome to the page the same way as
        // doShareImage.
        ShareHelper.shareBaseImage(CustomWebActivity.this, sharePlatform, new SharePlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                shareDone(1);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                shareDone(0);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                shareDone(0);
            }
        });
    }

    private void shareDone(int code) {
        // Sends the page a "wxShare" reply whose code is 1 for completed and 0 for failed or
        // cancelled.
        WxShareBean wxShareBean = new WxShareBean();
        wxShareBean.setCode(code);
        WebHostBean webHostBean = new WebHostBean();
        webHostBean.setResult(wxShareBean);
        webHostBean.setType("wxShare");
        Gson gson = new Gson();
        final String shareStr = gson.toJson(webHostBean);
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + shareStr + "')");
                }
            }
        });
    }

    @Override
    public void checkSiteDone(boolean isOpen) {
        if (isOpen) {
            AppConstants.SiteFlag = "1";
        } else {
            AppConstants.SiteFlag = "0";
        }
        if (null != mPresenter) {
            mPresenter.regionTranslate(mLocation.getProvince() + "," + mLocation.getCity());
        }
    }

    /**
     * Created by initLocation on each granted pull-to-refresh and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * A null fix just reloads the page. A fix whose city is empty or equals the saved location's
     * city also just reloads. A different city opens a dialog: cancel reloads, while confirm sends
     * "province,city,district" to checkSite, and the chain continues through checkSiteDone and
     * regionTranslateDone to reloadLocation, which reloads.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(final AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                mLocation = aMapLocation;
                if (TextUtils.isEmpty(aMapLocation.getCity()) || (User.getInstance().getLocationBean() != null
                        && aMapLocation.getCity().equals(User.getInstance().getLocationBean().getCity()))) {
                    if (null != x5WebView) {
                        x5WebView.reload();
                    }
                } else {
                    final NormalDialog dialog = new NormalDialog(CustomWebActivity.this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.content("定位显示您在“" + aMapLocation.getCity() + aMapLocation.getDistrict() + "”\n是否将该城市作为您的服务区域？")
                            .btnNum(2).btnText("取消", "确实").show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            if (null != x5WebView) {
                                x5WebView.reload();
                            }
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            if (null != mPresenter) {
                                mPresenter.checkSite(aMapLocation.getProvince() + "," + aMapLocation.getCity() + "," + aMapLocation.getDistrict());
                            }
                        }
                    });
                }
            } else {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // The address option matters because the listener needs the city and district names from
        // the fix.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setLocationCacheEnable(true); //设置使用缓存定位

        return mOption;
    }

    private void getLocationPermission() {
        // A plain denial shows a reminder whose two buttons both ask again, looping until
        // permission is granted or permanently denied. A permanent denial explains where to enable
        // it in settings and closes the screen once acknowledged.
        RxPermissions rxPermissions = new RxPermissions(CustomWebActivity.this);
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                initLocation();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                final NormalDialog dialog = new NormalDialog(CustomWebActivity.this);
                dialog.title("授权提醒").content("请给予权限，否则无法正常使用").style(NormalDialog.STYLE_TWO).titleTextSize(23);
                dialog.show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getLocationPermission();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        getLocationPermission();
                    }
                });
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                final NormalDialog dialog = new NormalDialog(CustomWebActivity.this);
                dialog.title("权限提醒").content("由于你关闭了APP权限，APP无法正常使用。请到设置-应用管理-权限管理，打开APP所需的所有权限。")
                        .btnNum(1).btnText("知道了").show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }, rxPermissions, RxErrorHandler.builder().with(CustomWebActivity.this).responseErrorListener(new ResponseErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {

            }
        }).build(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initLocation() {
        try {
            // The privacy consent flags are set before the AMapLocationClient is constructed. If
            // construction or start throws, the exception is printed and no fix arrives, so the
            // page is not reloaded.
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGpsTip() {
        // When the GPS provider is off, offers manual region selection or the system location
        // settings.
        if (!isSetGps()) {
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.title("定位服务未开启").content("开启定位可获取更精准教育服务单位推荐。").titleTextSize(23).btnNum(2).btnText("手动选择", "打开GPS").show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    ArmsUtils.startActivity(RegionActivity.class);
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    goGps();
                    dialog.dismiss();
                }
            });
        }
    }

    private boolean isSetGps() {
        // Checks only the GPS provider, so network-only location still counts as off.
        return ((LocationManager) this.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void goGps() {
        // Falls back to the general settings screen when no activity handles the location source
        // settings.
        Intent it = new Intent();
        it.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException ex) {
            it.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Bitmap saveStrImage(String str) {
        // Expects a data-URL-style string, "prefix,base64data": the second comma-separated piece
        // is Base64-decoded into a bitmap. Input without a comma throws on strings[1], and like a
        // Base64 error the catch turns it into a null result.
        Bitmap bitmap = null;
        String[] strings = str.split(",");
        try {
            byte[] bytes = Base64.decode(strings[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void baseStrImage(String str) {
        // Decodes the same way as saveStrImage under a loading indicator. On an exception it
        // closes the indicator and shows a failure message; a decoded bitmap is saved to the
        // gallery.
        disPlayLoading();
        Bitmap bitmap = null;
        String[] strings = str.split(",");
        try {
            byte[] bytes = Base64.decode(strings[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            closeLoading();
            disPlayGeneralMsg("下载失败，请重试");
        }

        if (null != bitmap) {
            saveImageToGallery(bitmap);
        }
    }

    private void saveImageToGallery(Bitmap bmp) {
        // Writes the bitmap as PNG (the quality value does not affect PNG) into DownLoadPath under
        // a name made from the current milliseconds. It then broadcasts a media scan so the
        // gallery lists the file, and closes the stream in finally whether or not the write
        // failed.
        String fileName = System.currentTimeMillis() + ".png";
        File appDir = new File(Constants.DownLoadPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(appDir.getPath()))));
            closeLoading();
            disPlayGeneralMsg("下载成功");
        } catch (IOException e) {
            e.printStackTrace();
            closeLoading();
            disPlayGeneralMsg("下载失败，请重试");
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getCompanyConfigDone(CompanyConfigBean setting) {
        // Company path. With isSupervise "1", a required real-name check that is not yet passed
        // (authStatus 0) redirects to the face-auth URL with type 1 and stops. A daily hour limit
        // can block entry; otherwise the bean is marked supervised and opened in
        // ThirdStudyWebActivity for studyType "3" or in CourseDetailActivity, and study-time
        // updating starts.
        if (null != setting) {
            if ("1".equals(setting.getIsSupervise())) {
                CompanySuperviseConfigBean configSettingBean = setting.getSuperviseConfig();
                if (null != configSettingBean) {
                    if (configSettingBean.getRealNameAuthentication() == 1) {
                        if (setting.getAuthStatus() == 0) {
                            mType = 1;
                            CustomWebActivity.startActivity(this, AppConstants.FACE_AUTH_URL + "?relativeProjectId=" + mInfoBean.getProjectClassId(), mType);
                            return;
                        }
                    }

                    //时间限制
                    if (configSettingBean.getStudyHourLimit() != 0) {
                        mInfoBean.setOpenTimeFlag(true);
                        // Hours are counted as 45-minute units in milliseconds: a limit of 2 gives
                        // 2 × 45 × 60 × 1000 = 5,400,000 ms, and a video time at or above that
                        // shows the dialog and returns.
                        float time = configSettingBean.getStudyHourLimit() * 45f * 60f * 1000f;
                        //判断时间
                        if (null != mTimeBean) {
                            if (mTimeBean.getVideoTime() >= time) {
                                final NormalDialog dialog = new NormalDialog(this);
                                dialog.content("今日学习时长已满" + configSettingBean.getStudyHourLimit() + "学时，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                        // Reached when there is no time bean or the limit is not yet used up; the
                        // limit is stored for the course screen.
                        mInfoBean.setStudyHourLimit(configSettingBean.getStudyHourLimit());
                    }
                }

                mInfoBean.setSuperviseFlag(true);
                mInfoBean.setConfigBean(configSettingBean);
                if ("3".equals(mInfoBean.getStudyType())) {
                    ThirdStudyWebActivity.startActivity(this, mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                } else {
                    CourseDetailActivity.startActivity(this, mInfoBean);
                }
                if (null != updateStudyTimePresenter) {
                    updateStudyTimePresenter.updateStudyTime(this, mInfoBean.getChooseId());
                }
            } else {
                // Non-supervised path. With is_limit_watch "1" and a numeric, nonzero limit_time
                // in minutes, entry is blocked at limit × 60,000 ms; for example "30" gives
                // 1,800,000 ms. A null setting opens nothing.
                CompanyConfigSettingBean configSettingBean = setting.getSetting();
                if (null != configSettingBean) {
                    //时间限制
                    if ("1".equals(configSettingBean.getIs_limit_watch())) {
                        mInfoBean.setOpenTimeFlag(true);
                        if (null != mTimeBean) {
                            if (!TextUtils.isEmpty(configSettingBean.getLimit_time()) && NumRegexUtils.isNumber(configSettingBean.getLimit_time())) {
                                if (Integer.parseInt(configSettingBean.getLimit_time()) != 0) {
                                    if (mTimeBean.getVideoTime() >= Integer.parseInt(configSettingBean.getLimit_time()) * 60 * 1000) {
                                        final NormalDialog dialog = new NormalDialog(CustomWebActivity.this);
                                        dialog.content("今日学习时长已满" + configSettingBean.getLimit_time() + "分钟，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                        dialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    //判断是否拍照
                    boolean faceFlag = setting.getStudyClockIn() == 1;

                    mInfoBean.setLimit_time(configSettingBean.getLimit_time());
                    mInfoBean.setSuperviseFlag(false);
                    String takeFlag = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)), "false");
                    if (faceFlag && "false".equals(takeFlag)) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudyInfo", mInfoBean);
                        bundle.putInt("Type", 1);
                        Intent intent = new Intent(CustomWebActivity.this, FaceRecognActivity.class);
                        intent.putExtras(bundle);
                        ArmsUtils.startActivity(intent);
                    } else {
                        if ("3".equals(mInfoBean.getStudyType())) {
                            ThirdStudyWebActivity.startActivity(this, mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                        } else {
                            CourseDetailActivity.startActivity(CustomWebActivity.this, mInfoBean);
                        }
                    }
                    if (null != updateStudyTimePresenter) {
                        updateStudyTimePresenter.updateStudyTime(this, mInfoBean.getChooseId());
                    }
                }
            }
        }
    }

    @Override
    public void getConfigDone(ConfigBean setting) {
        if (null != setting) {
            ConfigSettingBean videoFlag = null;
            CompanySuperviseConfigBean configSettingBean = null;
            if (1 == setting.getIsSupervise() && "Y".equals(mInfoBean.isLocalPro())) {
                configSettingBean = setting.getSuperviseConfig();
                if (null != configSettingBean) {
                    if (configSettingBean.getRealNameAuthentication() == 1) {
                        if (setting.getAuthStatus() == 0) {
                            mType = 2;
                            CustomWebActivity.startActivity(this, AppConstants.FACE_AUTH_URL2 + "?relativeProjectId=" + mInfoBean.getProjectClassId(), mType);
                            return;
                        }
                    }

                    //时间限制
                    if (configSettingBean.getStudyHourLimit() != 0) {
                        mInfoBean.setOpenTimeFlag(true);
                        float time = configSettingBean.getStudyHourLimit() * 45f * 60f * 1000f;
                        //判断时间
                        if (null != mTimeBean) {
                            if (mTimeBean.getVideoTime() >= time) {
                                final NormalDialog dialog = new NormalDialog(this);
                                dialog.content("今日学习时长已满" + configSettingBean.getStudyHourLimit() + "学时，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                        mInfoBean.setStudyHourLimit(configSettingBean.getStudyHourLimit());
                    }

                    mInfoBean.setSuperviseFlag(true);
                    mInfoBean.setConfigBean(configSettingBean);
                    if ("3".equals(mInfoBean.getStudyType())) {
                        ThirdStudyWebActivity.startActivity(this, mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                    } else {
                        CourseDetail3Activity.startActivity(this, mInfoBean);
                    }
                }
            } else {
                // Plain setting: needIdentity 1 with identity status not "1" redirects society
                // entries to their authentication URL with type 2. Minute limits and the daily
                // photo check follow getCompanyConfigDone, but FaceRecognActivity gets type 2 and
                // the course opens in CourseDetail3Activity.
                videoFlag = setting.getSetting();
                if (null != videoFlag) {
                    //是否要实名认证
                    if (videoFlag.getNeedIdentity() == 1) {
                        if (!"1".equals(User.getInstance().getUserBean().getIdentity_status())) {
                            if ((mInfoBean.getSuperviseType() == 2)) {
                                mType = 2;
                                CustomWebActivity.startActivity(this, mInfoBean.getAuthenticationUrl(), mType);
                                return;
                            }
                        }
                    }
                    //时间限制
                    if (1 == videoFlag.getIsLimitWatch()) {
                        mInfoBean.setOpenTimeFlag(true);
                        //判断时间
                        if (null != mTimeBean) {
                            if (!TextUtils.isEmpty(videoFlag.getLimitTime()) && NumRegexUtils.isNumber(videoFlag.getLimitTime())) {
                                if (Integer.parseInt(videoFlag.getLimitTime()) != 0) {
                                    if (mTimeBean.getVideoTime() >= Integer.parseInt(videoFlag.getLimitTime()) * 60 * 1000) {
                                        final NormalDialog dialog = new NormalDialog(this);
                                        dialog.content("今日学习时长已满" + videoFlag.getLimitTime() + "分钟，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                        dialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    //判断是否拍照
                    boolean faceFlag = videoFlag.getStudyClockIn() == 1;

                    mInfoBean.setLimit_time(videoFlag.getLimitTime());
                    mInfoBean.setSuperviseFlag(false);
                    String takeFlag = CacheDiskUtils.getInstance().getString(User.getInstance().getUcid() + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)), "false");
                    if (faceFlag && "false".equals(takeFlag)) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("StudyInfo", mInfoBean);
                        bundle.putInt("Type", 2);
                        Intent intent = new Intent(CustomWebActivity.this, FaceRecognActivity.class);
                        intent.putExtras(bundle);
                        ArmsUtils.startActivity(intent);
                    } else {
                        if ("3".equals(mInfoBean.getStudyType())) {
                            ThirdStudyWebActivity.startActivity(this, mInfoBean.getStudyUrl(), mInfoBean.getCourseId(), mInfoBean.getChooseId(), mInfoBean.isOpenTimeFlag());
                        } else {
                            CourseDetail3Activity.startActivity(this, mInfoBean);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getUserStudyTimeDone(UserStudyTimeBean timeBean) {
        // Stores today's time, then picks the config request. superviseType 1 asks for company
        // config by project class id, and 2 sends a ConfigBody with the same id as item id; any
        // other type ends the chain here.
        mTimeBean = timeBean;
        if (mInfoBean.getSuperviseType() == 1) {
            if (null != mPresenter) {
                mPresenter.getCompanyConfig(mInfoBean.getProjectClassId());
            }
        } else if (mInfoBean.getSuperviseType() == 2) {
            ConfigBody configBody = new ConfigBody();
            configBody.setItemId(mInfoBean.getProjectClassId());
            if (null != mPresenter) {
                mPresenter.getConfig(configBody);
            }
        }
    }

    /**
     * 选择文件
     */
    private void openFileChooseProcess() {
        // Any openable file type is accepted. The result returns to onActivityResult with request
        // code 0.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, AppConstants.APP_NAME), 0);
    }

    @Override
    public void regionTranslateDone(CityCodeBean cityCode) {
        // Expects codes as "provinceId,cityId"; for example "P,C" calls reloadLocation with city C
        // and province P. A code without a comma, or no stored fix, does nothing.
        if (!TextUtils.isEmpty(cityCode.getCode()) && cityCode.getCode().contains(",")) {
            String[] code = cityCode.getCode().split(",");
            if (code.length >= 2) {
                if (null != mLocation) {
                    reloadLocation(code[1], code[0]);
                }
            }
        }
    }

    private void reloadLocation(String cityId, String provinceId) {
        // Builds the current-location bean from the last fix and marks it current. It saves the
        // bean in memory and on disk, updates the global city name, broadcasts Region, and reloads
        // so the page reads the new location.
        MyLocationBean myLocationBean = new MyLocationBean();
        myLocationBean.setAddress(mLocation.getAddress());
        myLocationBean.setCity(mLocation.getCity());
        myLocationBean.setCityId(cityId);
        myLocationBean.setDistrict(mLocation.getDistrict());
        myLocationBean.setLat(mLocation.getLatitude());
        myLocationBean.setLng(mLocation.getLongitude());
        myLocationBean.setCurrentLat(mLocation.getLatitude());
        myLocationBean.setCurrentLng(mLocation.getLongitude());
        myLocationBean.setProvince(mLocation.getProvince());
        myLocationBean.setIs_current("1");
        myLocationBean.setIsOpenEduService(AppConstants.SiteFlag);
        User.getInstance().setLocationBean(myLocationBean);
        User.getInstance().saveLocationBean(myLocationBean);
        AppConstants.SelectCityName = mLocation.getCity();
        EventBus.getDefault().post(new RegionEvent(provinceId, cityId, mLocation.getCity(), mLocation.getProvince()), "Region");
        if (null != x5WebView) {
            x5WebView.reload();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = "StudyDone")
    private void updateWithTag(StudyDoneEvent event) {
        // Logs the study service out after a study session, but only if a session was started from
        // this page.
        if (null != studyService) {
            studyService.studyLogout(CustomWebActivity.this);
        }
    }

    @Subscriber(tag = "FaceAuth")
    private void updateWithTag(FaceAuthEvent event) {
        // Forwards the event's image string to the page as a "faceAuth" reply with auth set to
        // true.
        WebFaceAuthBean faceAuthBean = new WebFaceAuthBean();
        faceAuthBean.setAuth(true);
        faceAuthBean.setImgStr(event.getImgStr());

        WebHostBean webHostBean = new WebHostBean();
        webHostBean.setResult(faceAuthBean);
        webHostBean.setType("faceAuth");
        Gson gson = new Gson();
        final String faceAuth = gson.toJson(webHostBean);
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.loadUrl("javascript:ZgjyAppSdk.zgjyAppCallback('" + faceAuth + "')");
                }
            }
        });
    }

    @Subscriber(tag = "FaceRecogn")
    private void updateWithTag(FaceRecognEvent event) {
        // Reloads the page after face recognition so it shows the new state.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }

    @Subscriber(tag = "InfoCollection")
    private void updateWithTag(InfoCollectionEvent event) {
        // Reloads the page after information collection so it shows the submitted data.
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != x5WebView) {
                    x5WebView.reload();
                }
            }
        });
    }
}
