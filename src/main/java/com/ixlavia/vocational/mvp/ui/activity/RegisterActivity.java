/*
 * Runs a phone-number registration screen. Four text watchers keep a "filled" flag per field and
 * restyle the register button. The code label asks the presenter to send an SMS, and the register
 * button re-checks every field before handing them to the presenter. The presenter answers through
 * this view: loadCodeSuccess starts a 60-second countdown on the code label, registerDone reports
 * usage data, logs in and moves on, and showMessage shows server messages. The last valid phone
 * number is kept in SharedPreferences and prefilled on the next visit, and onDestroy disposes the
 * countdown subscription.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerRegisterComponent;
import com.ixlavia.vocational.mvp.contract.RegisterContract;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.presenter.RegisterPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etName)
    XEditText etName;
    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;
    @BindView(R.id.etCode)
    XEditText etCode;
    @BindView(R.id.etPw)
    XEditText etPw;
    @BindView(R.id.cbClause)
    CheckBox cbClause;
    @BindView(R.id.tvUserClause)
    TextView tvUserClause;
    @BindView(R.id.tvClause)
    TextView tvClause;
    @BindView(R.id.btnRegister)
    SuperButton btnRegister;
    /**
     * Each flag records whether its field holds acceptable input right now. The flags only drive
     * the button's look; onViewClicked validates the fields again on its own, so the button stays
     * clickable in either style.
     */
    private boolean isFullName;
    private boolean isFullPhone;
    private boolean isFullCode;
    private boolean isFullPw;
    /**
     * Countdown subscription created by loadCodeSuccess; it stays null until a code has been sent,
     * and is nulled again in onDestroy.
     */
    private Disposable mdDisposable;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which fills
        // mPresenter through RegisterActivity_MembersInjector.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The left button and the right text both just close the screen.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    finish();
                }
            }
        });

        String lastAccount = SPUtils.getInstance().getString("last_phone_account");
        if (!TextUtils.isEmpty(lastAccount)) {
            // The flag is set by hand because the etPhone watcher is attached further down, so
            // this setText does not fire it. The stored value is not re-run through the mobile
            // regex here.
            isFullPhone = true;
            etPhone.setText(lastAccount);
        }

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as filled, including text made only of spaces.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullName = true;
                } else {
                    isFullName = false;
                }

                // The same all-four check appears in every watcher: only when all flags are true
                // does the button get its active colours; otherwise it gets the grey ones.
                if (isFullName && isFullPhone && isFullCode && isFullPw) {
                    btnRegister.setTextColor(Color.parseColor("#ffffff"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    btnRegister.setTextColor(Color.parseColor("#8D8D8D"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A phone counts as filled only if it passes RegexUtils.isMobileSimple. Each valid
                // edit overwrites last_phone_account, so partial numbers are never stored but the
                // latest valid one is.
                if (!TextUtils.isEmpty(s.toString()) && RegexUtils.isMobileSimple(s.toString())) {
                    SPUtils.getInstance().put("last_phone_account", s.toString());
                    isFullPhone = true;
                } else {
                    isFullPhone = false;
                }

                if (isFullName && isFullPhone && isFullCode && isFullPw) {
                    btnRegister.setTextColor(Color.parseColor("#ffffff"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    btnRegister.setTextColor(Color.parseColor("#8D8D8D"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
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
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullCode = true;
                } else {
                    isFullCode = false;
                }

                if (isFullName && isFullPhone && isFullCode && isFullPw) {
                    btnRegister.setTextColor(Color.parseColor("#ffffff"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    btnRegister.setTextColor(Color.parseColor("#8D8D8D"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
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
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullPw = true;
                } else {
                    isFullPw = false;
                }

                if (isFullName && isFullPhone && isFullCode && isFullPw) {
                    btnRegister.setTextColor(Color.parseColor("#ffffff"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    btnRegister.setTextColor(Color.parseColor("#8D8D8D"));
                    btnRegister.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
                }
            }
        });
    }

    @Override
    public void launchActivity(Intent intent) {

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
        // Null or empty messages are ignored. A message containing the already-registered phrase
        // is replaced by a prompt to log in, and the screen closes; any other message is shown
        // unchanged.
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("已经注册")) {
                disPlayGeneralMsg("手机号已注册，请直接登录");
                finish();
            } else {
                disPlayGeneralMsg(message);
            }
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so its callbacks no longer set tvPhoneCode after the
        // activity is destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        this.mdDisposable = null;
    }

    @Override
    public void registerDone() {
        // Called by the presenter once registration has succeeded, so User is expected to already
        // hold the ucid and auth code read below.
        disPlayGeneralMsg("注册成功");

        //注册成功，上报使用时间
        ReportDurationBody durationBody=new ReportDurationBody();
        // The report identifies the device by Android ID and the user by ucid, and stamps the
        // current time in epoch milliseconds.
        durationBody.setImei(DeviceUtils.getAndroidID());
        durationBody.setMarkUserType("ucid");
        durationBody.setType("custom");
        durationBody.setTime(TimeUtils.getNowMills());
        durationBody.setClient("app");
        durationBody.setMarkUser(User.getInstance().getUcid());

        ReportAppVersionBody versionBody=new ReportAppVersionBody();
        versionBody.setModel(DeviceUtils.getModel());
        versionBody.setPlatform("android-zgjy");
        versionBody.setVersion(AppUtils.getAppVersionName());
        durationBody.setAppVersion(versionBody);

        ReportOtherDataBody otherDataBody=new ReportOtherDataBody();
        otherDataBody.setCustomer_id("3");
        otherDataBody.setCustomer_name("zgjyRegister");
        otherDataBody.setPlatform("android-zgjy");
        durationBody.setOtherData(otherDataBody);
        // The report goes out only while a presenter is attached; the login steps below run either
        // way.
        if (mPresenter!=null){
            mPresenter.reportDuration(durationBody);
        }


        //Login
        ARouter.getInstance().navigation(CoupleInfoService.class).login(User.getInstance().getAuthCode());

        // Closes both login screens so that Back from the next screen does not return to them.
        AppManager.getAppManager().killActivity(LoginActivity.class);
        AppManager.getAppManager().killActivity(PassWordLoginActivity.class);

        // The event is posted with the tag "Login", so only subscribers registered under that tag
        // receive it.
        EventBus.getDefault().post(new AppLoginEvent(), "Login");//eventbus
        ArmsUtils.startActivity(LoginInitSettingActivity.class);
        finish();
    }

    @Override
    public void loadCodeSuccess() {
        // After this toast a countdown locks the code label for 60 seconds.
        disPlayGeneralMsg("验证码发送成功，请注意查收");
        //60s后可以重新发送
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, starting at once
                        // and then once a second. The label therefore shows 60, 59, … 0, and
                        // observeOn puts each setText on the main thread.
                        tvPhoneCode.setText(String.format(getString(R.string.regain_code), 60 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Putting back the exact default label re-enables sending, because
                        // onViewClicked compares against this text.
                        tvPhoneCode.setText("验证码");
                    }
                })
                .subscribe();
    }

    @OnClick({R.id.tvClause, R.id.btnRegister, R.id.tvUserClause, R.id.tvPhoneCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneCode://验证码
                // Taps are ignored while the label shows a countdown. Sending only locks the label
                // after loadCodeSuccess, so taps made before the server replies each call
                // checkPhone again.
                if ("验证码".equals(tvPhoneCode.getText().toString())) {
                    checkPhone();
                }
                break;
            case R.id.tvUserClause://用户协议
                // Both agreement links open in CustomWebActivity.
                CustomWebActivity.startActivity(this, "http://m.school-portal.example/html/use_agreement.html");
                break;
            case R.id.tvClause://隐私政策
                CustomWebActivity.startActivity(this, "http://m.school-portal.example/html/privacy_agreement.html");
                break;
            case R.id.btnRegister:
                KeyboardUtils.hideSoftInput(this);
                String name = etName.getTextEx();
                String phone = etPhone.getTextEx();
                String code = etCode.getTextEx();
                String pw = etPw.getTextEx();

                // Checks run in this order: name, empty phone, phone format, code, empty password,
                // password format, then the clause box. The first failure shows one message and
                // returns, so nothing is sent until all of them pass.
                if (TextUtils.isEmpty(name)) {
                    disPlayGeneralMsg("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    disPlayGeneralMsg("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    disPlayGeneralMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    disPlayGeneralMsg("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pw)) {
                    disPlayGeneralMsg("请输入密码");
                    return;
                }
                if (!isPassword(pw)) {
                    // A bad password format gets a one-button dialog with the rules and an example
                    // instead of a toast; its button only dismisses it.
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog
                            .title("密码格式有误")
                            .content("请遵守以下密码设置规则：6-16位数字加字母混合，例如：abc123")
                            .btnNum(1)
                            .btnText("我知道了")
                            .show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    });
                    return;
                }

                if (!cbClause.isChecked()) {
                    disPlayGeneralMsg("请阅读并同意使用条款和隐私政策");
                    return;
                }

                // The token is read from the disk cache under "ApiToken" and passed on as it is,
                // even when nothing was cached.
                String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
                if (mPresenter != null) {
                    // pw is passed in two argument slots, and the last argument is null.
                    mPresenter.newRegister(apiToken,"reg",phone, pw,pw, code, name,null);
                }

                break;
        }
    }

    /**
     * Uses the same phone checks as registration and then asks the presenter to send the SMS;
     * success comes back through loadCodeSuccess, which starts the countdown.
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

        if (mPresenter != null) {
            mPresenter.sendSms(phone);
        }
    }

    /**
     * 密码校验 6-16 位字母数字组合
     */
    private boolean isPassword(String pw) {
        // The lookaheads reject strings made only of digits or only of letters, and the class
        // limits input to 6–16 ASCII letters and digits. For example "abc123" passes, "123456" and
        // "abcdef" fail, "abc12" is too short, and "abc_123" fails on the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        return Pattern.compile(regex).matcher(pw).matches();
    }
}
