/*
 * Collects a user's real name, password, company and region, then submits them through the
 * presenter to finish account setup. Two text watchers keep the submit button in its red style
 * only while both fields are non-empty. Region is either prefilled from the stored location, with
 * the presenter asked for its id, or set by a "Region" event; company comes only from a
 * "SelectCompany" event. After the presenter reports success, the screen sends a duration report
 * and updates the cached user's company. It then signs in through the couple service, posts a
 * "Login" event and closes the login screens. The back key and the title bar's left button show a
 * prompt instead of leaving.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerInitSettingComponent;
import com.ixlavia.vocational.mvp.contract.InitSettingContract;
import com.ixlavia.vocational.mvp.model.bean.CityCodeBean;
import com.ixlavia.vocational.mvp.model.bean.ReportAppVersionBody;
import com.ixlavia.vocational.mvp.model.bean.ReportDurationBody;
import com.ixlavia.vocational.mvp.model.bean.ReportOtherDataBody;
import com.ixlavia.vocational.mvp.presenter.InitSettingPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.mvp.ui.event.SelectCompanyEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InitSettingActivity extends BaseActivity<InitSettingPresenter> implements InitSettingContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etName)
    XEditText etName;
    @BindView(R.id.etPw)
    XEditText etPw;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;

    /**
     * Each flag is written only by its field's text watcher. Together they decide the button
     * style, not whether submit is allowed.
     */
    private boolean isFullPw;
    private boolean isFullName;
    /**
     * Set only by the "SelectCompany" event and null before it. Submit checks the name but not the
     * id.
     */
    private String mCompanyName;
    private String mCompanyId;
    /**
     * mRegionName comes from the stored city or the "Region" event. mRegionId comes from
     * regionTransformationDone or the same event, and submit requires it.
     */
    private String mRegionName;
    private String mRegionId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_init_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component and calling inject fills mPresenter through
        // InitSettingActivity_MembersInjector.
        DaggerInitSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button is handled, and it shows a tip instead of closing the
                // screen; other actions are ignored.
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        showBindTip();
                        break;
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty only checks length, so text made only of spaces still counts
                // as filled.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullName = true;
                } else {
                    isFullName = false;
                }

                // Both flags must be true. For example, typing "a" into the name while the
                // password is empty keeps the grey style.
                if (isFullName && isFullPw) {
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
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
                // Mirrors the name watcher, so whichever field changes last recomputes the style
                // from both flags.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullPw = true;
                } else {
                    isFullPw = false;
                }

                if (isFullName && isFullPw) {
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526")).setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0")).setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
                }
            }
        });

        // The label joins province and city with no separator, while the presenter gets them
        // comma-separated. mRegionId stays unset until regionTransformationDone answers, so a
        // submit before then fails the region check.
        if (User.getInstance().getLocationBean() != null) {
            tvRegion.setText(User.getInstance().getLocationBean().getProvince() + User.getInstance().getLocationBean().getCity());
            mRegionName = User.getInstance().getLocationBean().getCity();
            if (mPresenter != null) {
                mPresenter.regionTransformation(User.getInstance().getLocationBean().getProvince() + "," + User.getInstance().getLocationBean().getCity());
            }
        }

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
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity is not finished by it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBindTip();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void regionTransformationDone(CityCodeBean bean) {
        // A null bean, or a code with fewer than two comma parts, leaves mRegionId as it was.
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getCode())) {
            // The second comma part becomes the region id; for example, code "10,20" gives
            // mRegionId "20".
            String[] code = bean.getCode().split(",");
            if (code.length >= 2) {
                mRegionId = code[1];
            }
        }
    }

    @Override
    public void appInfoInitDone() {
        disPlayGeneralMsg("设置成功");
        // Builds the report from the device's Android ID, the current time, the user's ucid,
        // device model and app version, plus fixed platform and customer fields.
        ReportDurationBody body = new ReportDurationBody();
        body.setImei(DeviceUtils.getAndroidID());
        body.setMarkUserType("ucid");
        body.setType("custom");
        body.setTime(TimeUtils.getNowMills());
        body.setClient("app");
        body.setMarkUser(User.getInstance().getUcid());
        ReportAppVersionBody versionBean = new ReportAppVersionBody();
        versionBean.setModel(DeviceUtils.getModel());
        versionBean.setPlatform("android-zgjy");
        versionBean.setVersion(AppUtils.getAppVersionName());
        body.setAppVersion(versionBean);
        ReportOtherDataBody otherDataBody = new ReportOtherDataBody();
        otherDataBody.setCustomer_id("6");
        otherDataBody.setCustomer_name("bindCompany");
        otherDataBody.setPlatform("android-zgjy");
        body.setOtherData(otherDataBody);
        // The report is sent only when a presenter exists, but the cache update and sign-in below
        // run either way.
        if (mPresenter != null) {
            mPresenter.reportDuration(body);
        }

        //刷新本地缓存
        User.getInstance().getUserBean().setCompany_id(mCompanyId);
        // The id set just before and this name both come from the last "SelectCompany" event.
        // Saving the bean makes later reads see the new company.
        User.getInstance().getUserBean().setCompany(mCompanyName);
        User.getInstance().saveUserBean(User.getInstance().getUserBean());
        // Runs last because passInfo finishes this activity.
        passInfo();
    }

    @OnClick({R.id.tvCompany, R.id.tvRegion,R.id.sbSubmit})
    public void onViewClicked(View view) {
        // Company and region pickers open separate screens and answer through the tagged events
        // handled at the end of this class.
        switch (view.getId()) {
            case R.id.tvCompany:
                ArmsUtils.startActivity(SelectCompanyActivity.class);
                break;
            case R.id.tvRegion:
                ArmsUtils.startActivity(RegionActivity.class);
                break;
            case R.id.sbSubmit:
                String name = etName.getTextEx();
                String pw = etPw.getTextEx();

                // Checks run in order: name, password, password format, company, then region id.
                // The first failure shows its message and stops the submit.
                if (TextUtils.isEmpty(name)) {
                    disPlayGeneralMsg("请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(pw)) {
                    disPlayGeneralMsg("请输入密码");
                    return;
                }

                // A bad format gets a one-button dialog rather than a toast, and the button only
                // dismisses it.
                if (!isPassword(pw)) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.title("密码格式有误").content("请遵守以下密码设置规则：6-16位数字加字母混合，例如：abc123").btnNum(1).btnText("我知道了").show();
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    });
                    return;
                }

                if (TextUtils.isEmpty(mCompanyName)) {
                    disPlayGeneralMsg("请输入所属企业");
                    return;
                }

                if (TextUtils.isEmpty(mRegionId)) {
                    disPlayGeneralMsg("请输入所属区域");
                    return;
                }

                if (mPresenter != null) {
                    // The presenter reports success through appInfoInitDone, which runs the rest
                    // of the setup flow.
                    mPresenter.appInfoInit(name, pw, mRegionId, mRegionName, mCompanyName);
                }
                break;
        }
    }

    private void passInfo() {
        // Signs in through the couple service found by ARouter, using the cached auth code. It
        // then posts AppLoginEvent with tag "Login" and closes both login activities before this
        // one finishes.
        ARouter.getInstance().navigation(CoupleInfoService.class).login(User.getInstance().getAuthCode());
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        AppManager.getAppManager().killActivity(LoginActivity.class);
        AppManager.getAppManager().killActivity(PassWordLoginActivity.class);
        finish();
    }

    private void showBindTip() {
        // The dialog's only button just dismisses it, so the user stays on this screen.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("请先完成信息设置").btnNum(1).btnText("确定").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    //不能为6位以下，且数字和字母组合
    private boolean isPassword(String s){
        // Allows 6 to 16 ASCII letters or digits. The two lookaheads reject all-digit and
        // all-letter input, so "abc123" matches while "123456", "abcdef", "abc12" (too short) and
        // "abc_123" (underscore) fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        return m.matches();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscriber(tag = "Region")
    private void updateWithTag(RegionEvent event) {
        // Concatenating with "" turns the event's id into text. This replaces any id that came
        // from the stored location, so the latest pick wins.
        mRegionId = event.getRegion_id() + "";
        mRegionName = event.getRegion_name();
        tvRegion.setText(event.getProvince() + event.getRegion_name());
    }

    @Subscriber(tag = "SelectCompany")
    private void updateWithTag(SelectCompanyEvent event) {
        // Both name and id are taken from the same event, so they always describe the same
        // company.
        mCompanyName = event.getCompanyName();
        mCompanyId = event.getCompanyId();
        tvCompany.setText(mCompanyName);
    }
}
