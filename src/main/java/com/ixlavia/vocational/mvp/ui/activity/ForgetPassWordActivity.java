/*
 * Password reset screen: the user enters a phone number, requests an SMS code, enters the code and
 * a new password twice, and submits. Text watchers on the four fields keep four boolean flags
 * current. The flags only choose which colors the submit and code buttons show, and the click
 * handler checks every field again before calling the presenter. Sending the code and resetting
 * the password go through the injected presenter, and the View contract methods loadCodeSuccess
 * and forgetPassWordDone react to the outcomes. A 60-second countdown held in mdDisposable
 * relabels the code button and ignores repeat requests until it ends; onDestroy disposes it.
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
import com.ixlavia.vocational.di.component.DaggerForgetPassWordComponent;
import com.ixlavia.vocational.mvp.contract.ForgetPassWordContract;
import com.ixlavia.vocational.mvp.presenter.ForgetPassWordPresenter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPassWordActivity extends BaseActivity<ForgetPassWordPresenter> implements ForgetPassWordContract.View {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.sbPhoneCode)
    SuperButton sbPhoneCode;
    @BindView(R.id.etPhoneCode)
    XEditText etPhoneCode;
    @BindView(R.id.etPw)
    XEditText etPw;
    @BindView(R.id.etPwAgain)
    XEditText etPwAgain;
    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;

    /**
     * Each flag is true while its field is non-empty; the phone flag also requires the simple
     * mobile check. All four must be true for the submit button to get the #DD2526 colors, but
     * they never block a submit.
     */
    private boolean isFullPhone,isFullCode,isFullPw,isFullPwAgain;//手机，验证码，密码，再次输入密码

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects this
        // activity, which is how mPresenter gets its value; without it mPresenter stays null,
        // hence the null checks before presenter calls.
        DaggerForgetPassWordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the left title bar button is handled, and it closes the screen.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });

        // Prefills the last phone account saved in shared preferences. The watchers are attached
        // after this setText, so the prefill does not run them; isFullPhone is set by hand
        // instead, and the code button colors are not updated here.
        String phoneNo = SPUtils.getInstance().getString("last_phone_account");
        if (!TextUtils.isEmpty(phoneNo)){
            isFullPhone = true;
            etPhone.setText(phoneNo);
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the phone watcher restyles the code button: the #DD2526 colors when the
                // text passes the simple mobile check, the #F0F0F0 colors otherwise. The colors do
                // not gate the click; onViewClicked decides by the button label.
                if (!TextUtils.isEmpty(editable.toString())&&RegexUtils.isMobileSimple(editable.toString())){
                    isFullPhone = true;
                    sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).
                            setShapeSelectorPressedColor(Color.parseColor("#DD2526")).
                            setUseShape();
                }else {
                    isFullPhone = false;
                    sbPhoneCode.setTextColor(Color.parseColor("#8D8D8D"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).
                            setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).
                            setUseShape();
                }

                // The same four-flag check is repeated in every watcher, so the submit colors
                // follow whichever field changed last; a new field would need its flag added to
                // all four copies.
                if (isFullPhone && isFullCode && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).
                            setShapeSelectorPressedColor(Color.parseColor("#DD2526")).
                            setUseShape();
                }else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).
                            setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).
                            setUseShape();
                }
            }
        });

        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty code counts as filled; no length or format check is made on the
                // code here or on submit.
                if(!TextUtils.isEmpty(editable.toString())){
                    isFullCode = true;
                }else {
                    isFullCode = false;
                }

                if (isFullPhone && isFullCode && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).
                            setShapeSelectorPressedColor(Color.parseColor("#DD2526")).
                            setUseShape();
                }else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).
                            setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).
                            setUseShape();
                }
            }
        });

        etPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is tracked here; the format rule and the match with the repeat
                // field are checked on submit.
                if (!TextUtils.isEmpty(editable.toString())){
                    isFullPw = true;
                }else {
                    isFullPw = false;
                }
                if (isFullPhone && isFullCode && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).
                            setShapeSelectorPressedColor(Color.parseColor("#DD2526")).
                            setUseShape();
                }else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).
                            setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).
                            setUseShape();
                }
            }
        });

        etPwAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptiness only; whether this equals etPw does not affect the submit colors.
                if (!TextUtils.isEmpty(editable.toString())){
                    isFullPwAgain = true;
                }else {
                    isFullPwAgain = false;
                }
                if (isFullPhone && isFullCode && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).
                            setShapeSelectorPressedColor(Color.parseColor("#DD2526")).
                            setUseShape();
                }else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).
                            setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).
                            setUseShape();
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.sbPhoneCode, R.id.sbSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbPhoneCode:
                // The code button is acted on only while its label equals this literal; during the
                // countdown the label shows the remaining seconds, so taps do nothing until
                // doOnComplete restores it.
                if ("获取验证码".equals(sbPhoneCode.getText().toString())){
                    checkPhone();
                }
                break;
            case R.id.sbSubmit:
                // Checks run in a fixed order and stop at the first failure with one message:
                // phone empty, phone format, code, password, repeat, match, then format. For
                // example, pw abc123 with repeat abc124 reports the mismatch and never reaches the
                // format dialog.
                String phone = etPhone.getTextEx();
                String phoneCode = etPhoneCode.getTextEx();
                String pw = etPw.getTextEx();
                String pwAgain = etPwAgain.getTextEx();
                if (TextUtils.isEmpty(phone)){
                    disPlayGeneralMsg("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)){
                    disPlayGeneralMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(phoneCode)){
                    disPlayGeneralMsg("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pw)){
                    disPlayGeneralMsg("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(pwAgain)){
                    disPlayGeneralMsg("请再次输入密码");
                    return;
                }
                if (!pwAgain.equals(pw)){
                    disPlayGeneralMsg("二次密码输入不一致");
                    return;
                }
                // A format failure is shown in a one-button dialog instead of through
                // disPlayGeneralMsg; the button only dismisses it.
                if (!isPassword(pw)){
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.title("密码格式有误");
                    dialog.content("请遵守以下密码设置规则：6-16位数字加字母混合，例如：abc123");
                    dialog.btnNum(1);
                    dialog.btnText("我知道了");
                    dialog.show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                // If injection has not set mPresenter, a fully valid submit does nothing.
                if (mPresenter != null) {
                    mPresenter.newForgetPwd(phone,phoneCode,pw,pwAgain);
                }
                break;
        }
    }

    /**
     * Runs the same two phone checks as submit, in the same order, before asking the presenter to
     * send the code.
     */
    private void checkPhone(){
        String phone = etPhone.getTextEx();
        if (TextUtils.isEmpty(phone)){
            disPlayGeneralMsg("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)){
            disPlayGeneralMsg("请输入正确的手机号");
            return;
        }
        if (mPresenter != null) {
            mPresenter.sendSms(phone);
        }
    }

    /**
     * Accepts 6 to 16 ASCII letters and digits with at least one of each, because the two
     * lookaheads reject all-digit and all-letter strings. abc123 passes, 123456 and abcdef fail,
     * abc12 fails on length, and abc_123 fails on the underscore. The pattern is compiled on every
     * call.
     */
    private boolean isPassword(String pw) {
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(pw);
        return matcher.matches();
    }

    /**
     * Handle to the running countdown; null before the first code is sent and after onDestroy.
     */
    private Disposable mdDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the button once the activity is
        // destroyed.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        this.mdDisposable = null;
    }

    @Override
    public void forgetPassWordDone() {
        disPlayGeneralMsg("重置密码成功");
        finish();
    }

    /**
     * Shows the sent message, then starts the countdown. intervalRange emits 0 through 60, the
     * first at once and then one per second on the main thread, so the label counts from 60 down
     * to 0 over about a minute.
     */
    @Override
    public void loadCodeSuccess() {
        disPlayGeneralMsg("验证码发送成功，请注意查收");
        //倒计时
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Only the first tick restyles the button, to the #F0F0F0 colors; later
                        // ticks only change the label.
                        if (aLong == 0) {
                            sbPhoneCode.setTextColor(Color.parseColor("#8D8D8D"));
                            sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).
                                    setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).
                                    setUseShape();
                        }
                        // regain_code is formatted with the remaining seconds: tick 0 shows 60,
                        // tick 60 shows 0.
                        sbPhoneCode.setText(String.format(getString(R.string.regain_code), 60 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after tick 60 and restores the #DD2526 colors and the exact label
                        // that onViewClicked compares against, so a new code can be requested.
                        sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                        sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).
                                setShapeSelectorPressedColor(Color.parseColor("#DD2526")).
                                setUseShape();
                        sbPhoneCode.setText("获取验证码");
                    }
                })
                .subscribe();
    }
}
