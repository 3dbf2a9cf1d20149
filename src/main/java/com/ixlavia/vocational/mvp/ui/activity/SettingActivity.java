/*
 * Settings screen: it shows the app version and cache size, two persisted on/off switches, links
 * to agreement and account pages, an update check, cache clearing and logout. initData fills the
 * rows and ties each switch to a SharedPreferences key. onStart shows or hides the account-only
 * rows on each return to the screen. Taps arrive through onViewClicked, which opens web pages or
 * activities, asks the presenter for an update, or opens a confirm dialog. The presenter answers
 * through checkUpdateSuccess; logout() ends the session and moves to the login screen.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.commonres.event.ImLoginEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.couple.service.CoupleInfoService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerSettingComponent;
import com.ixlavia.vocational.mvp.contract.SettingContract;
import com.ixlavia.vocational.mvp.presenter.SettingPresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.utils.DataCleanManager;
import com.ixlavia.vocational.utils.UpdateAppHttpUtil;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.stvUserInfo)
    SuperTextView stvUserInfo;
    @BindView(R.id.stvCertification)
    SuperTextView stvCertification;
    @BindView(R.id.stvUse)
    SuperTextView stvUse;
    @BindView(R.id.stvPrivacy)
    SuperTextView stvPrivacy;
    @BindView(R.id.stvDisclaimer)
    SuperTextView stvDisclaimer;
    @BindView(R.id.changePw)
    SuperTextView changePw;
    @BindView(R.id.superCheck)
    SuperTextView superCheck;
    @BindView(R.id.superCache)
    SuperTextView superCache;
    @BindView(R.id.stvContent)
    SuperTextView stvContent;
    @BindView(R.id.stvAd)
    SuperTextView stvAd;
    @BindView(R.id.btnLogOut)
    SuperButton btnLogOut;
    @BindView(R.id.tvCancellation)
    TextView tvCancellation;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with the app component and this view, then injects
        // mPresenter; onViewClicked still checks mPresenter for null before using it.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the left title button is handled; other actions fall through the switch and are
        // ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {

                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                }
            }
        });
        superCheck.setRightString(AppUtils.getAppVersionName());
        // The cache row is computed once here and recomputed only after a clear in
        // clearCacheDialog.
        superCache.setRightString(DataCleanManager.getTotalCacheSize(this));

        // Both keys default to true, so on a fresh install where nothing has been written both
        // switches start on.
        boolean checkContent = SPUtils.getInstance().getBoolean("CheckContent",true);
        boolean checkAd = SPUtils.getInstance().getBoolean("CheckAd",true);

        stvContent.getSwitch().setChecked(checkContent);
        stvAd.getSwitch().setChecked(checkAd);

        // The saved state is applied before the listeners are registered, so restoring it does not
        // write back to SPUtils; each later toggle stores the new value at once.
        stvContent.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put("CheckContent",isChecked);
            }
        });

        stvAd.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.getInstance().put("CheckAd",isChecked);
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
     * Visibility is decided in onStart rather than initData so it is checked again whenever the
     * screen returns to the foreground, for example after the login state changed elsewhere.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (User.getInstance().isLogin()) {//判断是否登录
            stvCertification.setVisibility(View.VISIBLE);
            stvUserInfo.setVisibility(View.VISIBLE);
            btnLogOut.setVisibility(View.VISIBLE);
            tvCancellation.setVisibility(View.VISIBLE);
            changePw.setVisibility(View.VISIBLE);
        } else {
            stvCertification.setVisibility(View.GONE);
            stvUserInfo.setVisibility(View.GONE);
            btnLogOut.setVisibility(View.GONE);
            tvCancellation.setVisibility(View.GONE);
            changePw.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkUpdateSuccess(@NonNull UpdateAppBean updateApp) {
        // The update result has already been fetched; it is serialized to JSON and passed through
        // setUpdateUrl together with UpdateAppHttpUtil as the HTTP manager, so how that string is
        // consumed depends on UpdateAppHttpUtil.
        Gson gson = new Gson();
        String json = gson.toJson(updateApp);

        new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setUpdateUrl(json)
                .setHttpManager(new UpdateAppHttpUtil())
                .build()
                .update();
    }

    @Override
    public void noUpdateSuccess() {

    }

    /**
     * The ids listed here must match the case labels below. The two switch rows are left out
     * because their changes are handled by listeners in initData.
     */
    @OnClick({R.id.stvCertification, R.id.stvUserInfo, R.id.stvUse,R.id.stvPrivacy, R.id.stvDisclaimer,
            R.id.changePw, R.id.superCheck, R.id.superCache, R.id.btnLogOut, R.id.tvCancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stvUse://使用协议
                CustomWebActivity.startActivity(this, "http://m.school.example/html/use_agreement.html");
                break;
            case R.id.stvPrivacy://隐私协议
                CustomWebActivity.startActivity(this, "http://m.school.example/html/privacy_agreement.html");
                break;
            case R.id.stvUserInfo://用户信息
                // The user's auth code is appended to the base address, so the page opened depends
                // on the currently logged-in user.
                CustomWebActivity.startActivity(this, AppConstants.USER_INFO_URL + User.getInstance().getAuthCode());
                break;

            case R.id.stvCertification://用户认证
                CustomWebActivity.startActivity(this, AppConstants.Certification_URL);
                break;
            case R.id.stvDisclaimer://免责声明
                CustomWebActivity.startActivity(this, "http://m.school.example/html/disclaimer_agreement.html");
                break;

            case R.id.changePw://修改密码
                ArmsUtils.startActivity(ChangePassWordActivity.class);
                break;
            case R.id.superCheck:
                // The presenter is set only by injection in setupActivityComponent; without it the
                // tap does nothing.
                if (mPresenter != null) {
                    mPresenter.checkUpdate(AppConstants.UPDATE_CODE, AppUtils.getAppVersionName());
                }
                break;
            case R.id.superCache:
                clearCacheDialog();
                break;
            case R.id.btnLogOut:
                logoutDialog();
                break;
            case R.id.tvCancellation://注销账号
                ArmsUtils.startActivity(CancelAccountActivity.class);
                break;
        }
    }

    public void clearCacheDialog() {
        // The dialog is shown first and its button callbacks are attached afterwards. The first
        // callback only cancels; the second one does the clearing.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("清除缓存")
                .content("清除缓存会导致下载的内容删除，是否清除？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // After clearing, the size is read again so the row shows the new total
                        // rather than the old figure.
                        DataCleanManager.clearAllCache();
                        superCache.setRightString(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                    }
                }

        );
    }

    //弹框
    public void logoutDialog() {
        // It uses the same two-button layout as the cache dialog: the first button dismisses, and
        // only the second one calls logout().
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要退出当前账号吗？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        logout();
                    }
                }
        );

    }

    /**
     * The order matters: web view cache and the couple service session are cleared, then the local
     * user. Subscribers are then told through tagged "Login" and "ImLogin" events. The login
     * screen is started and this one finished, so Back does not return to settings as a logged-out
     * user.
     */
    public void logout() {
        QbSdk.clearAllWebViewCache(this, true);
        ARouter.getInstance()
                .navigation(CoupleInfoService.class)
                .logout();
        User.getInstance().logout();
        EventBus.getDefault().post(new AppLoginEvent(), "Login");
        EventBus.getDefault().post(new ImLoginEvent(), "ImLogin");
        ArmsUtils.startActivity(LoginActivity.class);
        finish();
    }

}
