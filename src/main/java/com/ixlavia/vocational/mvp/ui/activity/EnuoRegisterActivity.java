/*
 * Registration screen that collects a name, phone number, SMS code and company, then passes them
 * to the presenter. Text watchers on the three inputs keep isFullName, isFullPhone and isFullCode
 * in step and recolor the code and submit buttons from them. Those flags only drive colors,
 * because the submit click re-reads and re-checks every field itself. A code request goes through
 * checkPhone to the presenter. loadCodeSuccess, the view callback for a sent code, then runs a
 * 60-second countdown on the code button. The company arrives through a tagged event from the
 * picker screen, and submit will not pass until it has.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerEnuoRegisterComponent;
import com.ixlavia.vocational.mvp.contract.EnuoRegisterContract;
import com.ixlavia.vocational.mvp.presenter.EnuoRegisterPresenter;
import com.ixlavia.vocational.mvp.ui.event.SelectCompanyEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class EnuoRegisterActivity extends BaseActivity<EnuoRegisterPresenter> implements EnuoRegisterContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.etName)
    XEditText etName;
    @BindView(R.id.etPhone)
    XEditText etPhone;
    @BindView(R.id.sbPhoneCode)
    SuperButton sbPhoneCode;
    @BindView(R.id.etCode)
    XEditText etCode;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tvClause)
    TextView tvClause;
    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;
    /**
     * Phone number passed in by startActivity under the "Phone" extra; stays null when the screen
     * is started without extras.
     */
    private String mPhone;
    /**
     * Each flag records whether its input currently looks complete; all three must be true for the
     * submit button to get its solid color.
     */
    private boolean isFullName;
    private boolean isFullPhone;
    private boolean isFullCode;
    /**
     * Company name and id are set only by updateWithTag; submit stops with a message while either
     * one is empty.
     */
    private String mCompanyName;
    private String mCompanyId;
    /**
     * Countdown subscription created in loadCodeSuccess and disposed in onDestroy, so its ticks
     * stop updating views once the screen is gone.
     */
    private Disposable mdDisposable;


    /**
     * Opens this screen with a prefilled phone number; the "Phone" key must match the key that
     * initData reads.
     */
    public static void startActivity(Context context, String phoneNum) {
        Intent intent = new Intent(context, EnuoRegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Phone", phoneNum);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view; inject then fills mPresenter
        // through EnuoRegisterActivity_MembersInjector.
        DaggerEnuoRegisterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_enuo_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mPhone = getIntent().getExtras().getString("Phone");
        }

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right title bar button is handled, and it closes the screen.
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    finish();
                }
            }
        });
        // The watchers are added below, so this setText fires none of them and isFullPhone is set
        // by hand instead; a prefilled number is not run through the mobile pattern check.
        if (!TextUtils.isEmpty(mPhone)) {
            isFullPhone = true;
            etPhone.setText(mPhone);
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
                // Any non-empty name counts as full, even a single space.
                boolean isFull = !TextUtils.isEmpty(s.toString());
                if (isFull) {
                    isFullName = true;
                } else {
                    isFullName = false;
                }
                // Solid blue when all three flags hold, otherwise the same blue with 0x33 alpha.
                // For example, a typed name with an empty code leaves the submit button faded.
                if (isFullName && isFullPhone && isFullCode) {
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                            .setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#33027FFE"))
                            .setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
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
                // A non-empty string that fails RegexUtils.isMobileSimple, such as a partly typed
                // number, counts as not full.
                if (!TextUtils.isEmpty(s.toString()) && RegexUtils.isMobileSimple(s.toString())) {
                    isFullPhone = true;
                } else {
                    isFullPhone = false;
                }

                // A valid number turns the code button blue. An invalid one greys it and always
                // fades submit, since submit needs a valid phone as well.
                if (isFullPhone) {
                    sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                            .setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                    if (isFullName && isFullCode) {
                        sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                        sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                                .setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                    } else {
                        sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                        sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#33027FFE"))
                                .setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
                    }

                } else {
                    sbPhoneCode.setTextColor(Color.parseColor("#333333"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#f6f6f6"))
                            .setShapeSelectorPressedColor(Color.parseColor("#f6f6f6")).setUseShape();
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#33027FFE"))
                            .setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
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
                // Any non-empty code counts as full; its length is not checked.
                boolean isFull = !TextUtils.isEmpty(s.toString());
                if (isFull) {
                    isFullCode = true;
                } else {
                    isFullCode = false;
                }
                // Same coloring rules as the phone watcher, taken from the current flags, so
                // editing the code also refreshes the code button.
                if (isFullPhone) {
                    sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                            .setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                    if (isFullName && isFullCode) {
                        sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                        sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                                .setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                    } else {
                        sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                        sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#33027FFE"))
                                .setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
                    }
                } else {
                    sbPhoneCode.setTextColor(Color.parseColor("#333333"));
                    sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#f6f6f6"))
                            .setShapeSelectorPressedColor(Color.parseColor("#f6f6f6")).setUseShape();

                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#33027FFE"))
                            .setShapeSelectorPressedColor(Color.parseColor("#33027FFE")).setUseShape();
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
        super.onDestroy();
        // The null check covers the case where no code was ever sent and no countdown exists.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        this.mdDisposable = null;
    }

    @Override
    public void registerDone() {
        // Shows a success message, opens the main screen and finishes this one so that going back
        // does not return to the form.
        disPlayGeneralMsg("注册成功");

        ArmsUtils.startActivity(EnuoMainActivity.class);
        finish();
    }

    @Override
    public void loadCodeSuccess() {
        disPlayGeneralMsg("验证码发送成功，请注意查收");
        // intervalRange(0, 61, 0, 1s) emits the values 0 through 60, the first at once and the
        // rest one per second, and they are observed on the main thread because they update views.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The button greys out on the first tick. Its label shows 60 - aLong, so
                        // it reads 60 at the start and 0 on the last tick.
                        if (aLong == 0) {
                            sbPhoneCode.setTextColor(Color.parseColor("#333333"));
                            sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#f6f6f6"))
                                    .setShapeSelectorPressedColor(Color.parseColor("#f6f6f6")).setUseShape();
                        }
                        sbPhoneCode.setText(String.format(getString(R.string.regain_code), (60 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After the last tick the button turns blue and gets back the idle label
                        // that onViewClicked compares against.
                        sbPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                        sbPhoneCode.setShapeSelectorNormalColor(Color.parseColor("#027FFE"))
                                .setShapeSelectorPressedColor(Color.parseColor("#027FFE")).setUseShape();
                        sbPhoneCode.setText("验证码");

                    }
                }).subscribe();
    }


    @OnClick({R.id.sbPhoneCode, R.id.tvClause, R.id.tvUserClause, R.id.sbSubmit, R.id.tvCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbPhoneCode:
                // This local shadows the field and only tells whether the button shows its idle
                // label. During a countdown the label holds a number, so clicks are ignored until
                // doOnComplete restores the label.
                boolean isFullCode = "验证码".equals(sbPhoneCode.getText().toString());
                if (isFullCode) {
                    checkPhone();
                }
                break;
            case R.id.tvCompany:
                // The chosen company comes back later through the "SelectCompany" event, not as a
                // result of this call.
                ArmsUtils.startActivity(SelectCompanyActivity.class);
                break;
            // Both clause views open a fixed page in CustomWebActivity.
            case R.id.tvUserClause:
                CustomWebActivity.startActivity(EnuoRegisterActivity.this, "http://m.vocational.example/html/use_agreement.html");
                break;
            case R.id.tvClause:
                CustomWebActivity.startActivity(EnuoRegisterActivity.this, "http://m.vocational.example/html/privacy_agreement.html");
                break;
            case R.id.sbSubmit:
                // The fields are re-read here instead of trusting the flags. Checks run in order
                // and stop at the first failure, each with its own message.
                String name = etName.getTextEx();
                String phone = etPhone.getTextEx();
                String code = etCode.getTextEx();
                if (TextUtils.isEmpty(name)) {
                    disPlayGeneralMsg("请输入真实姓名");
                    return;
                }

                // Only emptiness is checked for the phone here; the mobile pattern is enforced by
                // checkPhone when a code is requested.
                if (TextUtils.isEmpty(phone)) {
                    disPlayGeneralMsg("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    disPlayGeneralMsg("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(mCompanyName) || TextUtils.isEmpty(mCompanyId)) {
                    disPlayGeneralMsg("请选择所在的企业");
                    return;
                }

                // Submit is refused until the terms checkbox is ticked, after all field checks
                // have passed.
                if (!checkBox.isChecked()) {
                    disPlayGeneralMsg("请阅读并同意使用条款和隐私政策");
                    return;
                }
                // The phone is saved before the presenter call, so it is stored whether or not
                // registration succeeds.
                SPUtils.getInstance().put("last_phone_account", phone);
                if (mPresenter != null) {
                    mPresenter.registerV3(name, phone, code, mCompanyId, mCompanyName);
                }
                break;
        }
    }

    /**
     * Validates the typed number before asking the presenter to send a code; an empty or
     * non-mobile number shows a message and sends nothing.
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
     * Receives company picks posted with the "SelectCompany" tag, keeps the name and id for
     * submit, and shows the name in a darker text color.
     */
    @Subscriber(tag = "SelectCompany")
    private void updateWithTag(SelectCompanyEvent msg) {
        mCompanyName = msg.getCompanyName();
        mCompanyId = msg.getCompanyId();
        tvCompany.setText(mCompanyName);
        tvCompany.setTextColor(getResources().getColor(R.color.color_222222));
    }
}
