/*
 * Launch screen that waits for privacy consent, shows either a company logo or a full banner,
 * starts third-party SDKs and then forwards to the guide or main screen after a short countdown.
 * initData leads to initPolicy, which either shows PolicyDialog or calls getData, and the dialog's
 * answer arrives as a PolicyAgree event. getData asks the presenter for company info when a
 * logged-in user has a company id, and getCompanyInfoDone fills the views from that info. Every
 * path ends in goMain, which records consent, initializes the SDKs and starts a timer whose
 * completion opens the next activity and finishes this one.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerSplashAdComponent;
import com.ixlavia.vocational.mvp.contract.SplashAdContract;
import com.ixlavia.vocational.mvp.model.bean.CompanyInfoBean;
import com.ixlavia.vocational.mvp.presenter.SplashAdPresenter;
import com.ixlavia.vocational.mvp.ui.event.PolicyAgreeEvent;
import com.ixlavia.vocational.widget.PolicyDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

/**
 * Description：启动页
 */
public class SplashAdActivity extends BaseActivity<SplashAdPresenter> implements SplashAdContract.View {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llLogo)
    RelativeLayout llLogo;
    @BindView(R.id.ivAd)
    ImageView ivAd;
    @BindView(R.id.rlAd)
    RelativeLayout rlAd;

    /**
     * Subscription of the countdown started in goMain. It stays null until goMain runs and is kept
     * so onDestroy can dispose it.
     */
    private Disposable mdDisposable;
    /**
     * Set by a PolicyAgree event with flag 2. While it is true, each onResume calls getData.
     * Nothing in this class sets it back to false.
     */
    private boolean mPolicyAgree = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter, which getData null-checks before use.
        DaggerSplashAdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When this activity is not the root of its task, it closes at once and skips consent, SDK
        // setup and navigation.
        if (!isTaskRoot()) {
            finish();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();

            // Logged-out users see the default icon and name at once. Logged-in users keep the
            // layout's initial state until getCompanyInfoDone chooses between logo and banner.
            if (!User.getInstance().isLogin()) {
                llLogo.setVisibility(View.VISIBLE);
                ivLogo.setImageResource(R.mipmap.ic_launcher);
                tvName.setText("职工教育");
            }
            initPolicy();
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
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

    /**
     * Returns true so this activity takes part in event bus delivery, which the PolicyAgree
     * subscriber below depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reached after a PolicyAgree event with flag 2. From then on getData runs on every
        // resume, and each run ends in goMain.
        if (mPolicyAgree) getData();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the pending countdown, so its completion cannot start another activity
        // or call finish after this one is destroyed.
        if (null != mdDisposable) {
            mdDisposable.dispose();
        }
        mdDisposable = null;
        super.onDestroy();
    }

    /**
     * Picks what the splash shows from the company info. app_up_type "1" means logo mode, any
     * other non-empty value means banner mode, and a null bean or an empty type falls back to the
     * default icon and name. goMain is called after every branch without waiting for Glide, so an
     * image only appears if it loads before the countdown finishes this screen.
     */
    @Override
    public void getCompanyInfoDone(CompanyInfoBean bean) {
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.getApp_up_type())) {
                if ("1".equals(bean.getApp_up_type())) {//logo
                    llLogo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getLogo())) {
                        // The logo URL is requested with a fixed Referer header attached through
                        // LazyHeaders.
                        GlideUrl glideUrl = new GlideUrl(
                                bean.getLogo(),
                                new LazyHeaders.Builder()
                                        .addHeader("Referer", "http://app.learnhub.example")
                                        .build());
                        // Both listener methods return false, so Glide still sets the drawable
                        // into ivLogo itself. The company name replaces the text only after a
                        // successful load and only when it is non-empty.
                        Glide.with(this).load(glideUrl).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!TextUtils.isEmpty(bean.getCompany_name()))
                                    tvName.setText(bean.getCompany_name());
                                return false;
                            }
                        }).into(ivLogo);
                    } else {
                        ivLogo.setImageResource(R.mipmap.ic_launcher);
                        tvName.setText("职工教育");
                    }
                } else {//启动页
                    // In banner mode, a non-empty banner URL reveals the ad container and loads
                    // into ivAd. An empty one falls back to the default logo view.
                    if (!TextUtils.isEmpty(bean.getBanner())) {
                        rlAd.setVisibility(View.VISIBLE);
                        GlideUrl glideUrl = new GlideUrl(
                                bean.getBanner(),
                                new LazyHeaders.Builder()
                                        .addHeader("Referer", "http://app.learnhub.example")
                                        .build());
                        // The listener only returns false, which leaves both display and failure
                        // handling to Glide's defaults.
                        Glide.with(this).load(glideUrl).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivAd);
                    } else {
                        llLogo.setVisibility(View.VISIBLE);
                        ivLogo.setImageResource(R.mipmap.ic_launcher);
                        tvName.setText("职工教育");
                    }
                }
            } else {
                llLogo.setVisibility(View.VISIBLE);
                ivLogo.setImageResource(R.mipmap.ic_launcher);
                tvName.setText("职工教育");
            }
        } else {
            llLogo.setVisibility(View.VISIBLE);
            ivLogo.setImageResource(R.mipmap.ic_launcher);
            tvName.setText("职工教育");
        }
        goMain();
    }

    private void initPolicy() {
        // SPUtils getBoolean yields false for a key that was never stored, so a first launch
        // always shows the dialog.
        boolean Policy = SPUtils.getInstance().getBoolean("Policy");
        if (!Policy) {
            PolicyDialog dialog = new PolicyDialog(this);
            // Outside touches cannot dismiss the dialog. Startup then waits: in this class only a
            // PolicyAgree event, handled directly or through mPolicyAgree and onResume, leads on
            // to getData.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            getData();
        }
    }

    private void getData() {
        // The presenter path needs a logged-in user, a non-empty company id and an injected
        // presenter. If any of these is missing, company info is skipped and goMain runs with
        // whatever the views already show.
        if (User.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(User.getInstance().getCompanyId()) && mPresenter != null) {
                mPresenter.getCompanyInfo(User.getInstance().getCompanyId());
            } else {
                goMain();
            }
        } else {
            goMain();
        }
    }

    private void goMain() {
        // Consent is recorded with the Baidu map and location SDKs, MobSDK and JCollectionAuth
        // before any of them is initialized below. This method is reached only after the policy
        // step, either from a stored "Policy" flag or from a PolicyAgree event.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        LocationClient.setAgreePrivacy(true);
        MobSDK.submitPolicyGrantResult(true);
        JCollectionAuth.setAuth(this, true);

        SDKInitializer.initialize(getApplicationContext());
        // BD09LL makes the map SDK use Baidu's latitude/longitude coordinate system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //初始化友盟所有组件
        UMConfigure.init(getApplication(), AppConstants.UMENG_APPKEY, AppConstants.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        //选择AUTO基本页面切换统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobSDK.init(getApplication());
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplication());
        // The JPush alias, set with sequence 1, is the user's ucid when logged in and the device
        // Android ID otherwise.
        if (User.getInstance().isLogin()) {
            JPushInterface.setAlias(this, 1, User.getInstance().getUcid());
        } else {
            JPushInterface.setAlias(this, 1, DeviceUtils.getAndroidID());
        }

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        };
        // X5 setup allows its core download on mobile data and applies the two TBS loader
        // settings. It then starts environment init with a callback that ignores both
        // notifications.
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(getApplicationContext(), cb);
        //倒计时
        mdDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // Runs on the main thread when the countdown completes. intervalRange(0,
                        // 4, 0, 1 s) emits 0 at once and 3 after three seconds, then completes, so
                        // navigation happens about three seconds after goMain. Without a stored
                        // "Guide" flag the guide screen opens; otherwise APPCODE 1 or 2 selects
                        // MainActivity and any other value selects Main2Activity.
                        if (!isGuide()) {
                            //进入引导页
                            ArmsUtils.startActivity(GuidingActivity.class);
                        } else {
                            //进入首页
                            if (AppConstants.APPCODE == 1 || AppConstants.APPCODE == 2) {
                                ArmsUtils.startActivity(MainActivity.class);
                            } else {
                                ArmsUtils.startActivity(Main2Activity.class);
                            }
                        }
                        // A launch URI whose url query parameter has an http or https scheme also
                        // opens that page in CustomWebActivity, started after the guide or main
                        // screen. No URI, an empty value or any other scheme is ignored.
                        Uri uri = SplashAdActivity.this.getIntent().getData();
                        if (uri != null) {
                            String value = uri.getQueryParameter("url");
                            // A value without a scheme, such as a bare path, parses to a null
                            // scheme and matches neither comparison below.
                            String scheme = TextUtils.isEmpty(value) ? null : Uri.parse(value).getScheme();
                            if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                                CustomWebActivity.startActivity(SplashAdActivity.this, value);
                            }
                        }
                        // The splash finishes itself after navigating, whichever branch ran.
                        finish();
                    }
                })
                .subscribe();
    }

    /**
     * Returns false until the "Guide" key is stored as true. While it is false, the countdown
     * completion sends the user to GuidingActivity.
     */
    private boolean isGuide() {
        return SPUtils.getInstance().getBoolean("Guide");
    }

    /**
     * Receives the policy dialog result. Flag 1 continues startup at once, flag 2 only sets
     * mPolicyAgree so getData waits for the next onResume, and any other flag does nothing.
     */
    @Subscriber(tag = "PolicyAgree")
    private void updateWithTag(PolicyAgreeEvent event) {
        if (event.getFlag() == 1) {
            getData();
        } else if (event.getFlag() == 2) {
            mPolicyAgree = true;
        }
    }


}
