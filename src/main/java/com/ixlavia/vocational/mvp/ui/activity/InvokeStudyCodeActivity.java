/*
 * Shows a four-character image verification code during video study and submits what the user
 * types, using one of two request flows chosen by the Type extra (1 or 2). startActivity packs the
 * project id, resource code, play point and type into the intent, and initData unpacks them, wires
 * the title bar and input listeners, then calls getData to request the first code through the
 * presenter. The presenter answers through the *Done callbacks, which store the business code,
 * load the image and record when the code arrived, so that a tap on the done button can check for
 * expiry before building a verify body. Neither the back key nor the title bar's left button
 * closes the screen; both only show a reminder dialog.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerInvokeStudyCodeComponent;
import com.ixlavia.vocational.mvp.contract.InvokeStudyCodeContract;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeCodeBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeVerifyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyCodeBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyVerifyCodeBody;
import com.ixlavia.vocational.mvp.presenter.InvokeStudyCodePresenter;
import com.ixlavia.vocational.utils.StringTool;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.tuo.customview.VerificationCodeView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Implements the contract's View so the injected presenter can drive loading, messages and the
 * code callbacks.
 */
public class InvokeStudyCodeActivity extends BaseActivity<InvokeStudyCodePresenter> implements InvokeStudyCodeContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.codeView)
    VerificationCodeView codeView;
    @BindView(R.id.sbDone)
    SuperButton sbDone;

    /**
     * Taken from the app component in initData and used by both fetch callbacks to put the code
     * image into ivCode.
     */
    private ImageLoader mImageLoader;
    /**
     * Returned with each fetched code and sent back in the verify body; null until the first fetch
     * succeeds.
     */
    private String mBizCode;
    /**
     * Selects the flow: 1 uses the Invoke requests and 2 the Society ones, and any other value
     * makes getData and the done button send nothing. It is 0 when the intent has no extras.
     */
    private int mType;
    //具体验证值
    private int mVideoStudyTime;//视频播放时间点
    private String mResCode;//视频/资源CODE
    private String mRelativeProjectId;//专业ID

    /**
     * Kept as a string; the expiry check applies only when it is non-empty and numeric, so it
     * stays off while this is still null before the first fetch.
     */
    private String mExpiresTime;//验证码有效时间(单位：分钟)
    /**
     * Milliseconds from TimeUtils, reset on every successful fetch callback.
     */
    private long mLastTime;//上一次刷新验证码的时间点
    /**
     * Consumed by the next fetch callback, which shows the expiry notice, clears the typed code
     * and resets it.
     */
    private boolean mTimeOutFlag = false;//验证码是否已经过期,重新刷新标识

    /**
     * Bundle keys must match the ones read in initData. The context is used only to build the
     * intent; ArmsUtils starts it.
     */
    public static void startActivity(Context context, String relativeProjectId, String resCode, int playPointTime, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("RelativeProjectId", relativeProjectId);
        bundle.putString("ResCode", resCode);
        bundle.putInt("VideoStudyTime", playPointTime);
        bundle.putInt("Type", type);
        Intent intent = new Intent(context, InvokeStudyCodeActivity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which fills mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInvokeStudyCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invoke_study_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras the strings stay null and the ints 0, so mType is 0 and no request is
        // ever sent.
        if (getIntent().getExtras() != null) {
            mResCode = getIntent().getExtras().getString("ResCode");
            mRelativeProjectId = getIntent().getExtras().getString("RelativeProjectId");
            mVideoStudyTime = getIntent().getExtras().getInt("VideoStudyTime");
            mType = getIntent().getExtras().getInt("Type");
        }

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // The left button only shows the reminder; it does not finish the screen.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    showBackDialog();
                }
            }
        });
        // Recolours the done button, blue when input completes and grey after a deletion; the
        // button stays clickable either way, and the click handler does its own length check.
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                sbDone.setTextColor(Color.parseColor("#ffffff"));
                sbDone.setShapeSelectorNormalColor(Color.parseColor("#3392ff"))
                        .setShapeSelectorPressedColor(Color.parseColor("#3392ff"))
                        .setUseShape();
                // The keyboard is hidden only when exactly four characters are in.
                if (codeView.getInputContent().length() == 4) {
                    KeyboardUtils.hideSoftInput(codeView);
                }
            }

            @Override
            public void deleteContent() {
                sbDone.setTextColor(Color.parseColor("#ffffff"));
                sbDone.setShapeSelectorNormalColor(Color.parseColor("#CCCCCC"))
                        .setShapeSelectorPressedColor(Color.parseColor("#CCCCCC"))
                        .setUseShape();
            }
        });
        // Requests the first code as soon as the views are wired.
        getData();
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

    /**
     * Returning false turns off swipe-back, in line with the back key and title bar, which both
     * only show the reminder.
     */
    @Override
    public boolean useSwipeBack() {
        return false;
    }

    /**
     * Returning true consumes the back key so the activity stays open; other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取验证码返回
    @Override
    public void invokeVerificationCodeDone(InvokeCodeBean baseResponse) {
        // A null response leaves the previous code, image and timestamp untouched.
        if (baseResponse != null) {
            // Taken when the answer arrives, not when the request went out; the expiry check
            // measures from here.
            mLastTime = TimeUtils.getNowMills();
            mBizCode = baseResponse.getBizCode();
            // An empty image path keeps whatever image is already shown.
            if (!TextUtils.isEmpty(baseResponse.getVerificationImagePath())) {
                mImageLoader.loadImage(this, ImageConfigImpl
                        .builder()
                        .url(baseResponse.getVerificationImagePath())
                        .imageView(ivCode)
                        .build());
            }
            mExpiresTime = baseResponse.getExpiresTime();
            // Only an expiry-triggered refresh clears the input and shows the notice; a tap on the
            // image refreshes without touching what was typed.
            if (mTimeOutFlag) {
                disPlayGeneralMsg("验证码已过期，请重新输入");
                mTimeOutFlag = false;
                codeView.clearInputContent();
            }
        }
    }

    //验证码验证返回
    @Override
    public void invokeVerifyCodeDone() {
        // Success is the normal way out of the screen.
        disPlayGeneralMsg("验证成功，请继续完成学习");
        finish();
    }

    //获取验证码返回
    @Override
    public void societyVerificationCodeDone(SocietyCodeBean data) {
        // Same handling as invokeVerificationCodeDone, for the type 2 response.
        if (data != null) {
            mLastTime = TimeUtils.getNowMills();
            mBizCode = data.getBizCode();
            if (!TextUtils.isEmpty(data.getVerificationImagePath())) {
                mImageLoader.loadImage(this, ImageConfigImpl
                        .builder()
                        .url(data.getVerificationImagePath())
                        .imageView(ivCode)
                        .build());
            }
            mExpiresTime = data.getExpiresTime();
            if (mTimeOutFlag) {
                disPlayGeneralMsg("验证码已过期，请重新输入");
                mTimeOutFlag = false;
                codeView.clearInputContent();
            }
        }
    }

    //验证码验证返回
    @Override
    public void societyVerifyCodeDone() {
        disPlayGeneralMsg("验证成功，请继续完成学习");
        finish();
    }

    //当前时间点已验证过,延迟提示并关闭界面
    @Override
    public void societyVerifyCodeAgain() {
        // Waits one second on the main thread before showing the notice and finishing; the
        // Runnable holds a reference to the activity until it runs.
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disPlayGeneralMsg("当前时间点已打卡，请勿重复识别");
                finish();
            }
        }, 1000);
    }

    @OnClick({R.id.ivCode, R.id.sbDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCode:
                getData();
                break;
            case R.id.sbDone:
                //判断验证码是否过期
                long currentTimeDiff = (TimeUtils.getNowMills() - mLastTime) / 1000 / 60;
                // Expired once elapsed minutes reach the limit: with mExpiresTime "3", a tap 3
                // minutes 10 seconds after the fetch gives 3 >= 3 and triggers a refresh instead
                // of a verify. An empty value, or one NumRegexUtils does not accept as numeric,
                // skips the check.
                if (!TextUtils.isEmpty(mExpiresTime) && NumRegexUtils.isNumeric(mExpiresTime)
                        && currentTimeDiff >= Long.parseLong(mExpiresTime)) {
                    //验证码已过期，重新获取
                    mTimeOutFlag = true;
                    // The return keeps the stale code from being verified; the typed text stays
                    // until the refresh callback clears it.
                    getData();
                    return;
                }

                // Fewer than four characters does nothing and shows no message.
                if (codeView.getInputContent().length() == 4) {
                    // The type 1 body carries the user's auth code, while the type 2 body instead
                    // carries the project id and resource code.
                    if (mType == 1) {
                        InvokeVerifyCodeBody body = new InvokeVerifyCodeBody();
                        body.setAuthCode(User.getInstance().getAuthCode());
                        body.setBizCode(mBizCode);
                        body.setVerificationCode(codeView.getInputContent());
                        body.setVideoStudyTime(mVideoStudyTime);
                        // An empty MAC-derived id is replaced by StringTool.getRandomString before
                        // sending.
                        String deviceId = getDeviceId_2();
                        if (TextUtils.isEmpty(deviceId)) {
                            body.setDeviceId(StringTool.getRandomString());
                        } else {
                            body.setDeviceId(deviceId);
                        }
                        body.setDeviceType(AppConstants.DeviceType);
                        if (mPresenter != null) {
                            mPresenter.invokeVerifyCode(body);
                        }
                    } else if (mType == 2) {
                        SocietyVerifyCodeBody body = new SocietyVerifyCodeBody();
                        body.setBizCode(mBizCode);
                        body.setVerificationCode(codeView.getInputContent());
                        body.setVideoStudyTime(mVideoStudyTime);
                        String deviceId = getDeviceId_2();
                        if (TextUtils.isEmpty(deviceId)) {
                            body.setDeviceId(StringTool.getRandomString());
                        } else {
                            body.setDeviceId(deviceId);
                        }
                        body.setDeviceType(AppConstants.DeviceType);
                        body.setItemId(mRelativeProjectId);
                        body.setResCode(mResCode);
                        if (mPresenter != null) {
                            mPresenter.societyVerifyCode(body);
                        }
                    }
                }
                break;
        }
    }

    //刷新验证码
    private void getData() {
        // Type 1 asks with the auth code, project id and resource code; type 2 asks with the item
        // id, resource code and study time point. Each call sends at most one request, answered
        // through the matching *Done callback.
        if (mType == 1) {
            InvokeCodeBody body = new InvokeCodeBody();
            body.setAuthCode(User.getInstance().getAuthCode());
            body.setRelativeProjectId(mRelativeProjectId);
            body.setResCode(mResCode);
            String deviceId = getDeviceId_2();
            if (TextUtils.isEmpty(deviceId)) {
                body.setDeviceId(StringTool.getRandomString());
            } else {
                body.setDeviceId(deviceId);
            }
            body.setDeviceType(AppConstants.DeviceType);
            if (mPresenter != null) {
                mPresenter.invokeVerificationCode(body);
            }
        } else if (mType == 2) {
            SocietyCodeBody body = new SocietyCodeBody();
            body.setItemId(mRelativeProjectId);
            body.setResCode(mResCode);
            String deviceId = getDeviceId_2();
            if (TextUtils.isEmpty(deviceId)) {
                body.setDeviceId(StringTool.getRandomString());
            } else {
                body.setDeviceId(deviceId);
            }
            body.setDeviceType(AppConstants.DeviceType);
            body.setTimePoint(mVideoStudyTime);
            if (mPresenter != null) {
                mPresenter.societyVerificationCode(body);
            }
        }
    }

    //以去掉冒号的MAC地址作为设备标识
    private String getDeviceId_2() {
        // Callers treat an empty result as missing and substitute a random string.
        return DeviceUtils.getMacAddress().replace(":", "");
    }

    //退出学习界面提示
    private void showBackDialog() {
        // Final so the anonymous listener below can dismiss this same dialog.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("请完成学习过程验证，否则学习结果不会有效!")
                .btnNum(1)
                .btnText("确定")
                .show();
        // The only button just dismisses the dialog, leaving the user on this screen to finish
        // verification.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }
}
