/*
 * Password login screen: the activity collects a phone number and password, checks them on click
 * and hands them to the injected presenter, which answers through the contract callbacks below.
 * Two text watchers keep the isFullPhone and isFullPw flags in step with the fields and repaint
 * the login button from them. The button is only recoloured, never disabled, so onViewClicked
 * repeats every check. With APPCODE 3 the flow runs click, checkUser, checkUserDone, newLogin;
 * otherwise the click goes straight to newLogin. On success loginDone reports the login, notifies
 * the couple service and "Login" subscribers, then closes; the WeChat path passes the openid to
 * the presenter, whose weChatLoginDone opens phone binding.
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
import com.ixlavia.vocational.di.component.DaggerPassWordLoginComponent;
import com.ixlavia.vocational.mvp.contract.PassWordLoginContract;
import com.ixlavia.vocational.mvp.model.bean.CheckUserBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.presenter.PassWordLoginPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 登录界面
 */
public class PassWordLoginActivity extends BaseActivity<PassWordLoginPresenter> implements PassWordLoginContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.etPw)
    XEditText etPw;
    @BindView(R.id.sbLogin)
    SuperButton sbLogin;
    @BindView(R.id.tvForgetPw)
    TextView tvForgetPw;
    @BindView(R.id.tvPhoneLogin)
    TextView tvPhoneLogin;
    @BindView(R.id.ivWcLogin)
    ImageView ivWcLogin;
    @BindView(R.id.tvUserClause)
    TextView tvUserClause;
    @BindView(R.id.tvClause)
    TextView tvClause;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.llWx)
    LinearLayout llWx;

    /**
     * Set by the watchers: isFullPhone when the phone field holds a number that passes
     * RegexUtils.isMobileSimple, isFullPw when the password field is non-empty. Both must be true
     * for the active button colours.
     */
    private boolean isFullPhone;
    private boolean isFullPw;
    /**
     * True only when the launching intent carries the HidePhone extra set to true; it hides the
     * link to the phone login screen.
     */
    private boolean isHide;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPassWordLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras can be absent when the screen is opened without arguments; isHide then stays
        // false and the phone-login link stays visible.
        if (getIntent().getExtras() != null) {
            isHide = getIntent().getExtras().getBoolean("HidePhone");
        }
        if (isHide) {
            tvPhoneLogin.setVisibility(View.GONE);
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left button closes the screen and the right text opens registration; other
                // actions are ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    ArmsUtils.startActivity(RegisterActivity.class);
                }
            }
        });
        // Prefills the last phone number saved by the phone watcher. The watcher is added further
        // down, so this setText does not run it; isFullPhone is set here directly, and the button
        // keeps its initial look until the next edit.
        String account = SPUtils.getInstance().getString("last_phone_account");
        if (!TextUtils.isEmpty(account)) {
            isFullPhone = true;
            etPhone.setText(account);
        }
        // With APPCODE 3 the WeChat login row is hidden, and the click handler also sends that
        // case through checkUser before logging in.
        if (AppConstants.APPCODE == 3) {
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
                // Empty or malformed text clears isFullPhone. A number that passes the simple
                // mobile check is saved at once as last_phone_account, on every such keystroke and
                // before any login attempt, so the next visit prefills it.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (RegexUtils.isMobileSimple(s.toString())) {
                        SPUtils.getInstance().put("last_phone_account", s.toString());
                        isFullPhone = true;
                    } else {
                        isFullPhone = false;
                    }
                } else {
                    isFullPhone = false;
                }
                // Both watchers share this repaint: active colours only when both flags hold. For
                // example, a valid number with an empty password leaves the muted colours.
                if (isFullPhone && isFullPw) {
                    sbLogin.setTextColor(Color.parseColor("#ffffff"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    sbLogin.setTextColor(Color.parseColor("#8D8D8D"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
                }
            }
        });
        etPw.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty password counts; there is no length rule.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullPw = true;
                } else {
                    isFullPw = false;
                }
                if (isFullPhone && isFullPw) {
                    sbLogin.setTextColor(Color.parseColor("#ffffff"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    sbLogin.setTextColor(Color.parseColor("#8D8D8D"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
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
        // Besides showing the message, a presenter message containing the account-does-not-exist
        // text sends the user to registration, with this screen still open underneath.
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("账号不存在")) {
                ArmsUtils.startActivity(RegisterActivity.class);
            }
        }
    }

    /**
     * Does nothing, so intents passed by the presenter are not started.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void loginDone() {
        // CompanyLoginFlag is raised only when CompanyGoLoginFlag was already set; otherwise it is
        // left as it was.
        if (AppConstants.CompanyGoLoginFlag) {
            AppConstants.CompanyLoginFlag = true;
        }
        disPlayGeneralMsg("登录成功");
        // Builds the login report from the device Android ID, the current time in milliseconds,
        // the user's ucid, the device model and the app version name, plus fixed type and customer
        // fields. The ucid and auth code are read from User here, so they must be stored before
        // loginDone runs.
        ReportDurationBody reportDurationBody = new ReportDurationBody();
        reportDurationBody.setImei(DeviceUtils.getAndroidID());
        reportDurationBody.setMarkUserType("ucid");
        reportDurationBody.setType("custom");
        reportDurationBody.setTime(TimeUtils.getNowMills());
        reportDurationBody.setClient("app");
        reportDurationBody.setMarkUser(User.getInstance().getUcid());
        ReportAppVersionBody reportAppVersionBody = new ReportAppVersionBody();
        reportAppVersionBody.setModel(DeviceUtils.getModel());
        reportAppVersionBody.setPlatform("android-zgjy");
        reportAppVersionBody.setVersion(AppUtils.getAppVersionName());
        reportDurationBody.setAppVersion(reportAppVersionBody);
        ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
        otherDataBody.setCustomer_id("2");
        otherDataBody.setCustomer_name("zgjyLogin");
        otherDataBody.setPlatform("android-zgjy");
        reportDurationBody.setOtherData(otherDataBody);
        // The report is skipped silently when no presenter was injected; the remaining steps still
        // run.
        if (mPresenter != null)
            mPresenter.reportDuration(reportDurationBody);
        // Hands the auth code to the couple info service found through ARouter, then posts
        // AppLoginEvent under the "Login" tag for subscribers, and only then finishes.
        ARouter.getInstance().navigation(CoupleInfoService.class).login(User.getInstance().getAuthCode());
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        finish();
    }


    @Override
    public void weChatLoginDone(String openID) {
        // The openid comes from the presenter's weChatLogin call; the bind-phone screen opens and
        // this one stays.
        BindPhoneActivity.startActivity(this, openID);
    }

    @Override
    public void checkUserDone(CheckUserBean bean) {
        // A null result is dropped without any message. A check value of 1 lets the login proceed;
        // any other value shows the not-an-employee message.
        if (bean != null) {
            if (bean.getCheck() == 1) {
                // Reads the fields again when the answer arrives, so edits made while checkUser
                // was running are what get sent, together with the API token cached on disk under
                // ApiToken.
                String account = etPhone.getTextEx();
                String password = etPw.getTextEx();
                String ApiToken = CacheDiskUtils.getInstance().getString("ApiToken");
                if (mPresenter != null)
                    mPresenter.newLogin(ApiToken, "account", account, password, null);
            } else {
                disPlayGeneralMsg("您非该企业职工暂无法登录，如有疑问请联系企业平台管理员!");
            }
        }
    }

    @OnClick({R.id.sbLogin, R.id.tvForgetPw, R.id.tvPhoneLogin, R.id.ivWcLogin, R.id.tvUserClause, R.id.tvClause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbLogin:
                //立即登录
                if (!checkBox.isChecked()) {
                    // The terms checkbox gates both password and WeChat login; nothing is sent
                    // until it is ticked.
                    disPlayGeneralMsg("请阅读使用条款和隐私政策并勾选");
                    return;
                }
                // Checks run in order and stop at the first failure: empty phone, malformed phone,
                // empty password. For example, "123" gives the correct-number prompt before the
                // password is looked at.
                KeyboardUtils.hideSoftInput(this);
                String account = etPhone.getTextEx();
                String password = etPw.getTextEx();
                if (TextUtils.isEmpty(account)) {
                    disPlayGeneralMsg("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(account)) {
                    disPlayGeneralMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    disPlayGeneralMsg("请输入密码");
                    return;
                }
                if (AppConstants.APPCODE == 3) {
                    if (mPresenter != null) {
                        // The second argument is a fixed value passed through to the presenter;
                        // the actual login waits for checkUserDone.
                        mPresenter.checkUser(account, "2");
                    }
                } else {
                    String ApiToken = CacheDiskUtils.getInstance().getString("ApiToken");
                    if (mPresenter != null)
                        mPresenter.newLogin(ApiToken, "account", account, password, null);
                }
                break;
            case R.id.tvForgetPw:
                //忘记密码
                ArmsUtils.startActivity(ForgetPassWordActivity.class);
                break;
            case R.id.tvPhoneLogin:
                //手机号登录
                ArmsUtils.startActivity(LoginActivity.class);
                // Finishing after starting the phone login screen replaces this one rather than
                // stacking on it.
                finish();
                break;
            case R.id.ivWcLogin:
                //微信登录
                if (!checkBox.isChecked()) {
                    disPlayGeneralMsg("请阅读使用条款和隐私政策并勾选");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // A still-valid earlier authorization is removed first, so each tap starts a fresh
                // authorization.
                if (wechat.isAuthValid()) {
                    wechat.removeAccount(true);
                }
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform platform, int i, final HashMap<String, Object> hashMap) {//登录成功
                        // Each callback posts its work to the shared weak handler instead of
                        // touching views directly from the SDK callback.
                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            public void run() {
                                // Success without an openid in the returned map is treated as a
                                // failure.
                                if (hashMap != null && hashMap.get("openid") != null) {
                                    if (mPresenter != null) {
                                        mPresenter.weChatLogin((String) hashMap.get("openid"));
                                    }
                                } else {
                                    disPlayGeneralMsg("微信授权登录失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) { //登录错误
                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            public void run() {
                                disPlayGeneralMsg("微信授权登录失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {  //登录取消

                        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                            public void run() {
                                disPlayGeneralMsg("微信授权登录取消");
                            }
                        });
                    }
                });
                // Starts authorization and user info retrieval; the listener set above receives
                // the result, so it has to be set before this call.
                wechat.showUser(null);//授权并获取用户信息
                break;
            case R.id.tvUserClause:
                // Both clause links open fixed agreement pages in the in-app web view.
                CustomWebActivity.startActivity(this, "http://m.learning-portal.example/html/use_agreement.html");
                break;
            case R.id.tvClause:
                CustomWebActivity.startActivity(this, "http://m.learning-portal.example/html/privacy_agreement.html");
                break;
        }
    }
}
