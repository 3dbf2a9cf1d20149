/*
 * Sets a new password for the signed-in user, then signs the user out and sends them to login. Two
 * text watchers record whether each field holds text, in isFullPw and isFullPwAgain, and show the
 * submit button as active only when both do; the button stays clickable either way. On submit the
 * checks run in order: first field empty, second field empty, mismatch, then format, and only
 * after all pass is the presenter asked to change the password using the stored auth code. On
 * success, setPassWordDone clears the web cache and user data, posts login events and opens the
 * login screen. The back key is consumed so the screen stays open.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerSetPassWordComponent;
import com.ixlavia.vocational.mvp.contract.SetPassWordContract;
import com.ixlavia.vocational.mvp.presenter.SetPassWordPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class SetPassWordActivity extends BaseActivity<SetPassWordPresenter> implements SetPassWordContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.etPw)
    XEditText etPw;
    @BindView(R.id.etPwAgain)
    XEditText etPwAgain;
    @BindView(R.id.tvPwTip)
    TextView tvPwTip;
    @BindView(R.id.sbSubmit)
    SuperButton sbSubmit;

    /**
     * Tracks whether each field currently holds text. Both watchers read both flags, so each
     * watcher updates its own flag before repainting the button.
     */
    private boolean isFullPw, isFullPwAgain;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness counts here. Length, matching and format are checked on submit.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullPw = true;
                } else {
                    isFullPw = false;
                }
                //按钮状态改变
                if (isFullPw && isFullPwAgain) {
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

        etPwAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first watcher, with the roles of the two flags swapped.
                if (!TextUtils.isEmpty(s.toString())) {
                    isFullPwAgain = true;
                } else {
                    isFullPwAgain = false;
                }
                //按钮状态改变
                if (isFullPw && isFullPwAgain) {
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetPassWordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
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
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 屏蔽返回键，页面不关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only BACK is consumed. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 完成密码设置
     */
    @Override
    public void setPassWordDone() {
        disPlayGeneralMsg("密码设置成功，请重新登录");
        //清除 X5webview 缓存
        QbSdk.clearAllWebViewCache(SetPassWordActivity.this, true);
        //用户信息清空
        ARouter.getInstance().navigation(CoupleInfoService.class).logout();
        // Logs out both the service obtained through ARouter and the local User singleton.
        User.getInstance().logout();

        //登录状态改变
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        //发送IM登出请求
        EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
        //关闭除主页外的其他页面
        AppManager.getAppManager().killAll(MainActivity.class);

        //跳转登陆页
        Bundle bundle = new Bundle();
        // Passes HidePhone=true to LoginActivity as an intent extra.
        bundle.putBoolean("HidePhone", true);
        Intent intent = new Intent(SetPassWordActivity.this, LoginActivity.class);
        intent.putExtras(bundle);
        // MainActivity is spared by killAll, so it is still under the login screen that opens
        // here.
        ArmsUtils.startActivity(intent);

        finish();
    }

    @OnClick(R.id.sbSubmit)
    public void onViewClicked() {
        //输入的密码
        String pw = etPw.getTextEx();
        String pw2 = etPwAgain.getTextEx();
        // The checks stop at the first failure, so each tap shows one message; with both fields
        // empty only the first-field prompt appears.
        if (TextUtils.isEmpty(pw)) {
            disPlayGeneralMsg("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pw2)) {
            disPlayGeneralMsg("请再次输入密码");
            return;
        }
        // The mismatch check comes before the format check, so inputs that differ never reach the
        // format dialog.
        if (!pw2.equals(pw)) {
            disPlayGeneralMsg("二次密码输入不一致");
            return;
        }

        //密码格式验证
        boolean isPW = isPassword(pw);
        // Only the first entry is checked for format, because the two are already known to be
        // equal.
        if(!isPW){
            //弹框
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("密码格式有误")
                    .content("请遵守以下密码设置规则：6-16位数字加字母混合，例如：abc123")
                    .btnNum(1)
                    .btnText("我知道了")
                    .show();

            // 添加选择监听
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }
            );
            return;
        }

        // Both entries are sent together with the auth code, and only when a presenter has been
        // injected.
        if (mPresenter != null) {
            mPresenter.newChangePwd(User.getInstance().getAuthCode(), pw, pw2);
        }
    }

    /**
     * 用正则表达式验证6~16位，必须同时包含数字和字母,不能只有数字或字母
     */
    private boolean isPassword(String passWord) {
        // The two lookaheads reject strings made only of digits or only of letters, and the class
        // allows 6 to 16 ASCII letters and digits. For example, "abc123" passes, "123456" and
        // "abcdef" fail, "abc12" is too short, and "abc_123" fails on the underscore.
        String zf = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pd = Pattern.compile(zf);
        Matcher ma = pd.matcher(passWord);
        // matches requires the whole string to fit the pattern, not just part of it.
        return ma.matches();
    }
}
