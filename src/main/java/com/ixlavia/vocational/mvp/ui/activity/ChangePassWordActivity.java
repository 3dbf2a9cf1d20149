/*
 * Lets a signed-in user change their password. Three text watchers keep one flag per field and
 * recolour the submit button from all three flags, and a click on that button validates the input
 * locally before handing it to the injected presenter. The presenter reports success through
 * changePassWordDone, which clears web cache and session state, posts reset events, closes other
 * activities and opens the login screen. setupActivityComponent must inject mPresenter before a
 * submit can reach the presenter; while it is null, a valid submit does nothing.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerChangePassWordComponent;
import com.ixlavia.vocational.mvp.contract.ChangePassWordContract;
import com.ixlavia.vocational.mvp.presenter.ChangePassWordPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * <p>描述：修改密码</p>
 */
public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etOldPw)
    XEditText etOldPw;
    @BindView(R.id.etPw)
    XEditText etPw;
    @BindView(R.id.etPwAgain)
    XEditText etPwAgain;
    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;

    /**
     * Each flag is true while its matching field holds at least one character, and only the
     * watchers' afterTextChanged updates it. All three start false, and the button turns red only
     * when all three are true.
     */
    private boolean isFullOldPw ;
    private boolean isFullPw;
    private boolean isFullPwAgain;

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_change_pass_word;
    }

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects this
     * activity, which is how mPresenter gets set.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangePassWordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    /**
     * Wires the title bar's back action and one watcher per password field; the three watchers
     * differ only in which flag they set.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
        etOldPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field clears its flag, so deleting the last character turns the button
                // grey again.
                if (TextUtils.isEmpty(s.toString())){
                    isFullOldPw = false;
                } else {
                    isFullOldPw = true;
                }
                // Active look uses white text on red for both the normal and pressed states.
                // setUseShape applies the colours just set on the selector.
                if (isFullOldPw && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    // Inactive look uses grey text on a light grey shape.
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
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
                // Same rule as the old-password watcher, for the new-password flag.
                if (TextUtils.isEmpty(s.toString())){
                    isFullPw = false;
                } else {
                    isFullPw = true;
                }
                if (isFullOldPw && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
                }
            }
        });
        etPwAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, for the confirmation flag.
                if (TextUtils.isEmpty(s.toString())){
                    isFullPwAgain = false;
                } else {
                    isFullPwAgain = true;
                }
                if (isFullOldPw && isFullPw && isFullPwAgain){
                    sbSubmit.setTextColor(Color.parseColor("#ffffff"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#DD2526"))
                            .setShapeSelectorPressedColor(Color.parseColor("#DD2526")).setUseShape();
                } else {
                    sbSubmit.setTextColor(Color.parseColor("#8D8D8D"));
                    sbSubmit.setShapeSelectorNormalColor(Color.parseColor("#F0F0F0"))
                            .setShapeSelectorPressedColor(Color.parseColor("#F0F0F0")).setUseShape();
                }
            }
        });

    }

    /**
     * These View callbacks, used by the presenter, pass straight through to the base activity's
     * loading indicator and message display.
     */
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

    /**
     * Runs after the presenter reports a successful change. It shows a notice, clears all X5
     * WebView cache, then logs out both the couple-info service resolved through ARouter and the
     * local User session.
     */
    @Override
    public void changePassWordDone() {
        //修改成功的操作

        disPlayGeneralMsg("\u4fee\u6539\u5bc6\u7801\u6210\u529f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");

        //清除缓存和账号信息
        QbSdk.clearAllWebViewCache(this,true);
        ARouter.getInstance().navigation(CoupleInfoService.class).logout();
        User.getInstance().logout();

        //发EVENT通知页面重置
        EventBus.getDefault().post(new AppLoginEvent(),"Login");
        // Two tagged events go out so that subscribers to "Login" and "ImLogin" can reset their
        // login state.
        EventBus.getDefault().post(new ImLoginEvent(),"ImLogin");
        // Closes the open activities that the app manager tracks, passing MainActivity as the
        // argument.
        AppManager.getAppManager().killAll(MainActivity.class);

        // Login starts before finish, so this screen does not stay on the back stack behind it.
        ArmsUtils.startActivity(LoginActivity.class);
        finish();
    }

    /**
     * Checks run in a fixed order: empty old password, empty new password, empty confirmation,
     * mismatch, then format. The first failure shows a message and returns. For example, old "x",
     * new "abc123" and confirmation "abc124" stop at the mismatch check, before the format is
     * tested.
     */
    @OnClick(R.id.sbSubmit)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(this);
        String oldPw = etOldPw.getTextEx();
        String pw = etPw.getTextEx();
        String pwAgain = etPwAgain.getTextEx();

        if (TextUtils.isEmpty(oldPw)){
            disPlayGeneralMsg("\u8bf7\u8f93\u5165\u65e7\u5bc6\u7801");
            return;
        }
        if (TextUtils.isEmpty(pw)){
            disPlayGeneralMsg("\u8bf7\u8f93\u5165\u5bc6\u7801");
            return;
        }
        if (TextUtils.isEmpty(pwAgain)){
            disPlayGeneralMsg("\u8bf7\u518d\u6b21\u8f93\u5165\u5bc6\u7801");
            return;
        }
        if (!pwAgain.equals(pw)){
            disPlayGeneralMsg("\u4e8c\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
            return;
        }
        // A bad format opens a one-button dialog whose button only dismisses it. The fields keep
        // their text.
        if (!isPassword(pw)){
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("\u5bc6\u7801\u683c\u5f0f\u6709\u8bef")
                    .content("\u8bf7\u9075\u5b88\u4ee5\u4e0b\u5bc6\u7801\u8bbe\u7f6e\u89c4\u5219\uff1a6-16\u4f4d\u6570\u5b57\u52a0\u5b57\u6bcd\u6df7\u5408\uff0c\u4f8b\u5982\uff1aabc123")
                    .btnNum(1)
                    .btnText("\u6211\u77e5\u9053\u4e86")
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            });
            return;
        }

        // Sends the session auth code with the new password and its confirmation.
        if (mPresenter != null){
            mPresenter.newChangePwd(User.getInstance().getAuthCode(),pw,pwAgain);
        }
    }

    //密码校验正则
    private boolean isPassword(String password) {
        // The two lookaheads reject input made only of digits or only of letters. The body then
        // allows only ASCII letters and digits, 6 to 16 characters long. So "abc123" matches;
        // "123456", "abcdef", "abc_12" and any 17-character mix fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        return Pattern.compile(regex).matcher(password).matches();
    }

}
