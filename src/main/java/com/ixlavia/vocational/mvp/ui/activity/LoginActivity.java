/*
 * Runs phone login: the user enters a phone number and an SMS or voice code, or authorizes through
 * WeChat. The injected LoginPresenter does the network work and reports back through the
 * LoginContract.View callbacks here. Two flags track whether a well-formed phone and a non-empty
 * code are entered, and the text watchers recolor the login button from them. A code request
 * starts a 60-second countdown held in mdDisposable, during which the code labels ignore clicks;
 * onDestroy disposes it. On success, loginDone reports usage data, informs CoupleInfoService and
 * event subscribers, and closes the activity.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerLoginComponent;
import com.ixlavia.vocational.mvp.contract.LoginContract;
import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.presenter.LoginPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

/**
 * ARouter registers this screen under the path, so other modules can open it without a class
 * reference.
 */
@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;
    @BindView(R.id.etCode)
    XEditText etCode;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btnLogin)
    SuperButton btnLogin;
    @BindView(R.id.tvPwLogin)
    TextView tvPwLogin;
    @BindView(R.id.tvClause)
    TextView tvClause;
    @BindView(R.id.tvUserClause)
    TextView tvUserClause;
    @BindView(R.id.ivWcLogin)
    ImageView ivWcLogin;
    @BindView(R.id.llWx)
    LinearLayout llWx;
    @BindView(R.id.tvVoice)
    TextView tvVoice;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger login component with this activity as the view and injects mPresenter.
        DaggerLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    ArmsUtils.startActivity(RegisterActivity.class);
                }
            }
        });
        // Prefills the last phone that passed the format check. isFullPhone is set directly
        // because the watcher is registered only afterwards and never sees this text.
        String lastPhone = SPUtils.getInstance().getString("last_phone_account");
        if (!TextUtils.isEmpty(lastPhone)){
            isFullPhone=true;
            etPhone.setText(lastPhone);
        }
        // When APPCODE is 3, the WeChat row is hidden and phone login goes through the employee
        // check in onViewClicked.
        if (AppConstants.APPCODE==3){
            llWx.setVisibility(View.GONE);
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text matching the simple mobile pattern is saved as last_phone_account while
                // the user types, before any login succeeds. Empty or partial numbers clear the
                // flag but leave the saved value.
                if (!TextUtils.isEmpty(s.toString())&& RegexUtils.isMobileSimple(s.toString())) {
                    SPUtils.getInstance().put("last_phone_account",s.toString());
                    isFullPhone = true;
                }else {
                    isFullPhone=false;
                }

                // The button gets the first color pair only when both flags are true. This is only
                // a visual cue: onViewClicked validates the fields again on its own.
                if (isFullPhone && isFullCode) {
                    btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    btnLogin
                            .setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526"))
                            .setUseShape();
                } else {
                    btnLogin.setTextColor(Color.parseColor("#8D8D8D"));
                    btnLogin
                            .setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0"))
                            .setUseShape();
                }

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code counts as filled; its length is not checked.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullCode = true;
                }else {
                    isFullCode=false;
                }

                if (isFullPhone && isFullCode) {
                    btnLogin.setTextColor(Color.parseColor("#ffffff"));
                    btnLogin
                            .setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526"))
                            .setUseShape();
                } else {
                    btnLogin.setTextColor(Color.parseColor("#8D8D8D"));
                    btnLogin
                            .setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0"))
                            .setUseShape();
                }

            }
        });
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
        // After the message is shown, a message containing the account-not-found text also opens
        // registration.
        if (!TextUtils.isEmpty(message) && message.contains("账号不存在"))
            ArmsUtils.startActivity(RegisterActivity.class);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Subscription of the running countdown; each successful code request overwrites it.
     */
    private Disposable mdDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so its callbacks no longer set text on views of a
        // destroyed activity.
        if (mdDisposable != null)
            mdDisposable.dispose();
        mdDisposable = null;
    }

    /**
     * Both flags start false except where a saved phone sets isFullPhone; together they decide the
     * login button's colors.
     */
    private boolean isFullPhone;
    private boolean isFullCode;

    @Override
    public void loginDone() {
        // A pending company-login request is turned into the logged-in flag.
        if (AppConstants.CompanyGoLoginFlag) {
            AppConstants.CompanyLoginFlag = true;
        }
        disPlayGeneralMsg("登录成功");
        // Builds the usage report: the Android ID and the ucid identify the device and user,
        // alongside the current time, app version, device model and the user bean in otherData.
        ReportDurationBody body = new ReportDurationBody();
        body.setImei(DeviceUtils.getAndroidID());
        body.setMarkUserType("ucid");
        body.setType("custom");
        body.setTime(TimeUtils.getNowMills());
        body.setClient("app");
        body.setMarkUser(User.getInstance().getUcid());
        ReportAppVersionBody appVersionBody = new ReportAppVersionBody();
        appVersionBody.setModel(DeviceUtils.getModel());
        appVersionBody.setPlatform("android-zgjy");
        appVersionBody.setVersion(AppUtils.getAppVersionName());
        body.setAppVersion(appVersionBody);
        ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
        otherDataBody.setCustomer_id("2");
        otherDataBody.setCustomer_name("zgjyLogin");
        otherDataBody.setPlatform("android-zgjy");
        otherDataBody.setUserInfo(User.getInstance().getUserBean());
        body.setOtherData(otherDataBody);
        if (mPresenter != null)
            mPresenter.reportDuration(body);
        // After the report goes to the presenter, the auth code is passed to CoupleInfoService,
        // found through ARouter. Subscribers tagged Login then receive an AppLoginEvent before the
        // screen closes.
        ARouter.getInstance().navigation(CoupleInfoService.class).login(User.getInstance().getAuthCode());
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        finish();
    }

    @Override
    public void weChatLoginDone(String openId) {
        // The presenter's WeChat login result continues in BindPhoneActivity, which receives the
        // openId.
        BindPhoneActivity.startActivity(this, openId);
    }

    @Override
    public void loadCodeSuccess() {
        tvVoice.setVisibility(View.VISIBLE);
        disPlayGeneralMsg("验证码发送成功，请注意查收");
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first value at once and then
        // one per second, so the label counts 60, 59 … 0; at aLong 15 it shows 45. On completion
        // both labels return to their idle texts, and that is what re-enables the click guards in
        // onViewClicked.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvPhoneCode.setText(String.format(getString(R.string.regain_code), 60 - aLong));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvPhoneCode.setText("获取验证码");
                        tvVoice.setText("语音验证码");
                    }
                }).subscribe();


    }

    @Override
    public void loadVoiceSuccess() {
        // Shares the countdown with the SMS path, so a voice request also locks the SMS label for
        // about 60 seconds. The voice label keeps the calling text until completion resets it.
        tvVoice.setText("电话拔打中，请留意电话");
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvPhoneCode.setText(String.format(getString(R.string.regain_code), 60 - aLong));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvPhoneCode.setText("获取验证码");
                        tvVoice.setText("语音验证码");
                    }
                }).subscribe();
    }

    @Override
    public void checkUserDone(CheckUserBean checkUserBean) {
        // A null result does nothing. A check of 1 proceeds to newLogin with the field values as
        // they are now; any other value shows the not-an-employee message.
        if (checkUserBean != null) {
            if (checkUserBean.getCheck() == 1) {
                String phone = etPhone.getTextEx();
                String smsCode = etCode.getTextEx();
                String ApiToken = CacheDiskUtils.getInstance().getString("ApiToken");
                if (mPresenter != null)
                    mPresenter.newLogin(ApiToken, "phone", phone, null, smsCode);
            } else {
                disPlayGeneralMsg("您非该企业职工暂无法登录，如有疑问请联系企业平台管理员!");
            }
        }

    }

    /**
     * One handler for all seven clickable views, dispatched on view id.
     */
    @OnClick({R.id.btnLogin, R.id.tvPwLogin, R.id.ivWcLogin, R.id.tvPhoneCode, R.id.tvClause, R.id.tvUserClause, R.id.tvVoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Checks run in this order: terms box, phone present, phone format, code present.
                // The first failure shows a message and stops. The keyboard is hidden as soon as
                // the box is ticked.
                if (!checkBox.isChecked()) {
                    disPlayGeneralMsg("请阅读使用条款和隐私政策并勾选");
                    return;
                }
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                String phone = etPhone.getTextEx();
                String smsCode = etCode.getTextEx();
                if (TextUtils.isEmpty(phone)) {
                    disPlayGeneralMsg("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    disPlayGeneralMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    disPlayGeneralMsg("请输入验证码");
                    return;
                }
                // With APPCODE 3, login waits for checkUser, whose result reaches checkUserDone,
                // and only that calls newLogin. Otherwise newLogin runs at once with the ApiToken
                // from the disk cache and null in its fourth argument.
                if (AppConstants.APPCODE==3){
                    //检测用户是否为该企业职工
                    if (mPresenter!=null)
                        mPresenter.checkUser(phone,"2");
                }else {
                    String ApiToken = CacheDiskUtils.getInstance().getString("ApiToken");
                    if (mPresenter!=null)
                        mPresenter.newLogin(ApiToken,"phone",phone,null,smsCode);
                }

                break;
            case R.id.tvPwLogin:
                // Switches to password login and closes this screen.
                ArmsUtils.startActivity(PassWordLoginActivity.class);
                finish();
                break;
            // A request is accepted only while the label shows its idle text, so clicks during a
            // countdown are ignored.
            case R.id.tvPhoneCode:
                //获取验证码
                if ("获取验证码".equals(tvPhoneCode.getText().toString()))
                    checkPhone();
                break;
            // Same idle-text guard, applied to the voice label.
            case R.id.tvVoice:
                if ("语音验证码".equals(tvVoice.getText().toString()))
                    checkVoicePhone();
                break;
            // Opens the privacy agreement page in the in-app web view.
            case R.id.tvClause:
                CustomWebActivity.startActivity(this, "http://m.training.example/html/privacy_agreement.html");
                break;
            // Opens the usage agreement page in the in-app web view.
            case R.id.tvUserClause:
                CustomWebActivity.startActivity(this, "http://m.training.example/html/use_agreement.html");
                break;
            case R.id.ivWcLogin:
                // WeChat login needs the terms box ticked, just like phone login.
                if (!checkBox.isChecked()) {
                    disPlayGeneralMsg("请阅读使用条款和隐私政策并勾选");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isAuthValid()) {
                    //如果授权就删除授权资料
                    wechat.removeAccount(true);
                }
                // Each callback posts its UI work to the shared weak handler rather than touching
                // views from within the callback. A completed authorization whose data lacks an
                // openid counts as a failure.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, int i, final HashMap<String, Object> data) {
                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != data && null != data.get("openid")) {
                                    if (mPresenter != null)
                                        mPresenter.weChatLogin((String) data.get("openid"));
                                } else {
                                    disPlayGeneralMsg("微信授权登录失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                disPlayGeneralMsg("微信授权登录失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                disPlayGeneralMsg("微信授权登录取消");
                            }
                        });

                    }
                });
                // showUser(null) starts authorization; the outcome arrives in one of the three
                // callbacks above.
                wechat.showUser(null);
                break;
        }
    }

    /**
     * Applies the same phone checks as login. If they pass, the presenter sends the SMS, and
     * loadCodeSuccess starts the countdown once it succeeds.
     */
    private void checkPhone() {
        String phone = etPhone.getTextEx();
        if (TextUtils.isEmpty(phone)) {
            disPlayGeneralMsg("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            disPlayGeneralMsg("请输入正确的手机号");
            return;
        }
        if (mPresenter != null)
            mPresenter.sendSms(phone);
    }

    /**
     * Voice counterpart of checkPhone; a successful request ends in loadVoiceSuccess.
     */
    private void checkVoicePhone() {
        String phone = etPhone.getTextEx();
        if (TextUtils.isEmpty(phone)) {
            disPlayGeneralMsg("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            disPlayGeneralMsg("请输入正确的手机号");
            return;
        }
        if (mPresenter != null)
            mPresenter.sendVoiceSms(phone);
    }

}
