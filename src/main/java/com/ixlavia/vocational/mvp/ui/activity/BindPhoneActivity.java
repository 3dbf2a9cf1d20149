/*
 * Binds a phone number to the account identified by an open id that arrives in the launch intent.
 * The user enters a phone number, requests an SMS code (sendSms), and then submits the phone, code
 * and open id through bindPhone. When bindPhoneDone arrives, a member-sync request is built from
 * the cached ApiToken, APPID and the user's ucid. When syncMemberDone arrives, the screen routes
 * either to initial settings or to completing login. Text watchers keep two validity flags that
 * only recolour the buttons. The code button's label also acts as a lock during the 60-second
 * resend countdown.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerBindPhoneComponent;
import com.ixlavia.vocational.mvp.contract.BindPhoneContract;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.presenter.BindPhonePresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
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

import org.simple.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.etPhoneCode)
    XEditText etPhoneCode;
    @BindView(R.id.sbPhoneCode)
    SuperButton sbPhoneCode;
    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;

    /**
     * Read from the "OpenId" extra and passed unchanged to bindPhone; it stays null if the intent
     * has no extras.
     */
    private String mOpenId;
    /**
     * Only decide button colours. Submit and code requests repeat their own validation and do not
     * read these flags.
     */
    private boolean isFullPhone, isFullCode;
    /**
     * The countdown subscription; it is disposed in onDestroy.
     */
    private Disposable mdDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    /**
     * Stores openId under the same "OpenId" key that initData reads, so the two must stay in step.
     */
    public static void startActivity(Context context, String openId) {
        Bundle bundle = new Bundle();
        bundle.putString("OpenId", openId);
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindPhoneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mOpenId = getIntent().getExtras().getString("OpenId");
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();// 返回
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
                // A phone that passes isMobileSimple gets the first colour set, anything else the
                // second. During a countdown this recolours the button while its label still shows
                // seconds, and taps stay blocked by the label check.
                if (!TextUtils.isEmpty(s.toString()) && RegexUtils.isMobileSimple(s.toString())) {
                    isFullPhone = true;
                    sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526"))
                            .setUseShape();
                } else {
                    isFullPhone = false;
                    sbPhoneCode.setTextColor(Color.parseColor("#8D8D8D"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0"))
                            .setUseShape();
                }
                // Submit gets the first colour set only when both flags are true. The same check
                // appears in the code watcher so a change in either field updates it.
                if (isFullPhone && isFullCode) {
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526"))
                            .setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0"))
                            .setUseShape();
                }
            }
        });
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty code counts; its length and format are not checked.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullCode = true;
                } else {
                    isFullCode = false;
                }
                if (isFullPhone && isFullCode) {
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526"))
                            .setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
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
    public void showMessage(@Nullable String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mdDisposable != null) mdDisposable.dispose();
        mdDisposable = null;
    }

    @Override
    public void bindPhoneDone() {
        // The token comes from the disk cache under the key "ApiToken". It is sent together with
        // the app id and the user's ucid as the second step after binding.
        String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
        SyncMemberBody body = new SyncMemberBody();
        body.setAccessToken(apiToken);
        body.setAppId(AppConstants.APPID);
        body.setUcid(User.getInstance().getUcid());
        if (mPresenter != null) {
            mPresenter.syncMember(body);
        }
    }

    @Override
    public void syncMemberDone() {
        disPlayGeneralMsg("绑定手机成功");
        if (User.getInstance().isLogin()) {
            // New members go to InitSettingActivity, and this screen closes.
            if (User.getInstance().getUserBean().isNew_member()) {
                ArmsUtils.startActivity(InitSettingActivity.class);
                finish();
            } else {
                // Existing members: the auth code is passed to CoupleInfoService via ARouter, an
                // AppLoginEvent is posted with the tag "Login", and both login screens are closed
                // before this one finishes.
                ARouter.getInstance()
                        .navigation(CoupleInfoService.class)
                        .login(User.getInstance().getAuthCode());
                EventBus.getDefault().post(new AppLoginEvent(), "Login");
                AppManager.getAppManager().killActivity(LoginActivity.class);
                AppManager.getAppManager().killActivity(PassWordLoginActivity.class);
                finish();
            }
        }
    }

    @Override
    public void loadCodeSuccess() {
        disPlayGeneralMsg("验证码发送成功，请注意查收");
        // intervalRange(0, 61, 0, 1s) emits 0 to 60, the first at once and then one per second, so
        // 61 ticks over 60 seconds. Each tick shows 60 minus n: n=0 shows 60 and n=60 shows 0. On
        // completion the colours and the exact label are restored.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Only the first tick recolours the button; later ticks just update the
                        // number.
                        if (aLong == 0) {
                            sbPhoneCode.setTextColor(Color.parseColor("#8D8D8D"));
                            sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                                    .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0"))
                                    .setUseShape();
                        }
                        sbPhoneCode.setText(String.format(getString(R.string.regain_code), 60 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                        sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                                .setShapeSelectorPressedColor(Color.parseColor("#DD2526"))
                                .setUseShape();
                        // Must match the literal that onViewClicked compares against, or the
                        // button would never accept taps again.
                        sbPhoneCode.setText("获取验证码");
                    }
                })
                .subscribe();
    }

    @OnClick({R.id.sbPhoneCode, R.id.sbSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbPhoneCode:
                // The label is the lock: during the countdown it shows seconds, so taps are
                // ignored until doOnComplete restores it.
                if ("获取验证码".equals(sbPhoneCode.getText().toString())) {
                    checkPhone();
                }
                break;
            case R.id.sbSubmit:
                // Checks run in order (empty phone, phone format, empty code), and the first
                // failure shows its message and stops.
                KeyboardUtils.hideSoftInput(this);
                String phone = etPhone.getTextEx();
                String code = etPhoneCode.getTextEx();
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
                if (mPresenter != null) {
                    mPresenter.bindPhone(mOpenId, phone, code);
                }
                break;
        }
    }

    /**
     * Runs the same two phone checks as submit before asking for an SMS. The countdown starts only
     * when loadCodeSuccess is called back.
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
