/*
 * Drives a phone-and-SMS-code login screen. Two text watchers recolour the code-request and login
 * buttons according to whether the phone matches a simple mobile pattern and the code is
 * non-empty. Clicks go through onViewClicked to the presenter's sendSms or login, and the
 * presenter answers through loadCodeSuccess, loginDone and showMessage. The last phone tried is
 * written to SPUtils under last_phone_account on each login attempt and read back on start. A
 * 60-second countdown on the code button, held in mdDisposable, blocks new code requests until it
 * completes and is disposed in onDestroy.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerEnuoLoginComponent;
import com.ixlavia.vocational.mvp.contract.EnuoLoginContract;
import com.ixlavia.vocational.mvp.presenter.EnuoLoginPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.xw.repo.XEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class EnuoLoginActivity extends BaseActivity<EnuoLoginPresenter> implements EnuoLoginContract.View {

    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.sbPhoneCode)
    SuperButton sbPhoneCode;
    @BindView(R.id.etCode)
    XEditText etCode;
    @BindView(R.id.sbLogin)
    SuperButton sbLogin;
    @BindView(R.id.sbRegister)
    SuperButton sbRegister;
    /**
     * Subscription of the code-request countdown; null until the first successful send, and set
     * back to null on destroy.
     */
    private Disposable mdDisposable;
    /**
     * True while the code field is non-empty; together with isFullPhone it decides whether the
     * login button shows its full or faded colour.
     */
    private boolean isFullCode;
    /**
     * True while the phone field matches the simple mobile pattern, or when a saved phone was
     * restored at start.
     */
    private boolean isFullPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, then injects
        // mPresenter.
        DaggerEnuoLoginComponent.builder().appComponent(appComponent).view(this).build().inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_enuo_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The restored text is set before the watcher below is attached, so the watcher never sees
        // it; isFullPhone and the code button colour are therefore set by hand here, without the
        // pattern check.
        String lastPhone = SPUtils.getInstance().getString("last_phone_account");
        if (!TextUtils.isEmpty(lastPhone)) {
            isFullPhone = true;
            etPhone.setText(lastPhone);
            sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
            sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#027FFE")).setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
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
                // Recomputed on every edit: a matching number makes the code button active and
                // anything else turns it grey. The login button is refreshed afterwards because it
                // depends on both flags.
                if (!TextUtils.isEmpty(s.toString()) && RegexUtils.isMobileSimple(s.toString())) {
                    isFullPhone = true;
                    sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#027FFE")).setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                } else {
                    isFullPhone = false;
                    sbPhoneCode.setTextColor(Color.parseColor("#333333"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#f6f6f6")).setShapeSelectorPressedColor(Color.parseColor("#f6f6f6")).setUseShape();
                }
                if (isFullPhone && isFullCode) {
                    sbLogin.setTextColor(Color.parseColor("#ffffff"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#027FFE")).setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                } else {
                    // #33027FFE is the same blue with alpha 0x33 in Color.parseColor's AARRGGBB
                    // form, so the button only looks faded; it stays clickable because
                    // onViewClicked does its own checks.
                    sbLogin.setTextColor(Color.parseColor("#ffffff"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#33027FFE")).setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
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
                // Any non-empty code counts as complete; its length is not checked.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullCode = true;
                } else {
                    isFullCode = false;
                }
                if (isFullPhone && isFullCode) {
                    sbLogin.setTextColor(Color.parseColor("#ffffff"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#027FFE")).setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                } else {
                    sbLogin.setTextColor(Color.parseColor("#ffffff"));
                    sbLogin.setShapeSelectorNormalColor(Color.parseColor("#33027FFE")).setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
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
        // Besides showing the text, a message containing the fixed marker below opens the register
        // screen with the typed phone prefilled; the test is a plain substring match on the
        // presenter's text.
        disPlayGeneralMsg(message);
        if (!TextUtils.isEmpty(message)){
            if(message.contains("账号不存在")){
                EnuoRegisterActivity.startActivity(this,etPhone.getTextEx());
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
        // Stops the countdown so its callbacks no longer touch this activity's views after
        // destroy.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        mdDisposable = null;
    }

    @Override
    public void loginDone() {
        disPlayGeneralMsg("登录成功");
        // Opens the main screen and finishes this one, so going back does not return to login.
        ArmsUtils.startActivity(EnuoMainActivity.class);
        finish();
    }

    @Override
    public void loadCodeSuccess() {
        disPlayGeneralMsg("验证码发送成功，请注意查收");
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first at once and then one
        // per second, and then completes. The label shows 60 - aLong, so it counts 60, 59 … 0; for
        // example, tick 15 shows 45.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Only the first tick greys the button; later ticks just rewrite the
                        // label.
                        if (aLong == 0) {
                            sbPhoneCode.setTextColor(Color.parseColor("#333333"));
                            sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#f6f6f6")).setShapeSelectorPressedColor(Color.parseColor("#f6f6f6")).setUseShape();
                        }
                        sbPhoneCode.setText(String.format(getString(R.string.regain_code), 60 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Restores the active colour and the idle label, which is the exact text
                        // onViewClicked compares against to allow a new request.
                        sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                        sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#027FFE")).setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                        sbPhoneCode.setText("验证码");
                    }
                })
                .subscribe();
    }


    @OnClick({R.id.sbLogin, R.id.sbPhoneCode, R.id.sbRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbLogin:
                String phone = etPhone.getTextEx();
                String code = etCode.getTextEx();

                // Only emptiness is checked here; the pattern check runs only when a code is
                // requested.
                if (TextUtils.isEmpty(phone)) {
                    disPlayGeneralMsg("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    disPlayGeneralMsg("请输入验证码");
                    return;
                }
                // Saved before the request is sent, so the number is remembered even if login
                // fails.
                SPUtils.getInstance().put("last_phone_account", etPhone.getTextEx());
                if (mPresenter != null) {
                    mPresenter.login(phone, code);
                }
                break;
            case R.id.sbPhoneCode:
                // The label doubles as the countdown state: only the idle text lets a new code be
                // requested, so presses during the countdown do nothing.
                if ("验证码".equals(sbPhoneCode.getText().toString())) {
                    checkPhone();
                }
                break;
            case R.id.sbRegister:
                ArmsUtils.startActivity(EnuoRegisterActivity.class);
                break;
        }
    }

    /**
     * Empty and pattern-failing numbers each show their own message and stop before the presenter
     * is asked to send a code.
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
}
