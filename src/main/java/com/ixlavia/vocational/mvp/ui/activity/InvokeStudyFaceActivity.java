/*
 * Runs a face check during study: on open it fetches a liveness configuration (business code and
 * expiry in minutes) for one of two flows chosen by the Type extra, 1 for the invoke endpoints and
 * 2 for the society endpoints, then lets the user take a photo, rotate it and submit it. The
 * sbDone label doubles as the screen's state: "拍照" takes a picture, and "点击提交" saves the rotated
 * bitmap to mFaceUrl and asks the presenter to compress it. The presenter calls back into
 * compressDone, which Base64-encodes the compressed file and sends the compare request. The result
 * then arrives in the Done, Fail or Again callbacks, which either close the screen or reopen the
 * camera for a retake. mBizCode, mLastTime and mExpiresTime are shared between the config
 * callbacks and the shutter logic, so an expired configuration is refreshed before a photo is
 * taken.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerInvokeStudyFaceComponent;
import com.ixlavia.vocational.mvp.contract.InvokeStudyFaceContract;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBean;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeFaceCompareBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyFaceCompareBody;
import com.ixlavia.vocational.mvp.presenter.InvokeStudyFacePresenter;
import com.ixlavia.vocational.utils.StringTool;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

/**
 * 描述:人证检测采集Activity
 */
public class InvokeStudyFaceActivity extends BaseActivity<InvokeStudyFacePresenter> implements InvokeStudyFaceContract.View {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.ivRotate)
    ImageView ivRotate;
    @BindView(R.id.sbDone)
    SuperButton sbDone;

    private String mRelativeProjectId;                         //项目id
    private String mResCode;                                   //资源 ResCode
    private int mVideoStudyTime;                               //视频学习时间点
    /**
     * Selects the flow in getData and compressDone; any value other than 1 or 2 sends no request
     * at all.
     */
    private int mType;                                         //1 InvokeFace 2 SocietyFace
    /**
     * One path is reused for the raw capture and for the rotated copy saved on submit; initData
     * deletes it so a leftover image from an earlier run is never shown or sent.
     */
    private String mFaceUrl = Constants.DownLoadPath + "/StudyFaceAuth.png";
    private Bitmap mBmp;                                       //人脸Bitmap
    /**
     * mBmp rotated by the file's stored orientation in onPictureTaken, then rotated again by 90
     * degrees for each tap on ivRotate; this is the bitmap that gets saved and submitted.
     */
    private Bitmap mBmpOk;                                     //选择角度后人脸Bitmap

    private String base64Str;                                  //上传人脸字符串
    /**
     * Milliseconds when the last config response arrived; the shutter compares against it in whole
     * minutes.
     */
    private long mLastTime;                                    //请求配置信息时间
    private String mBizCode;                                   //配置返回的业务码
    private String mExpiresTime;                               //有效期（分钟）
    /**
     * Set when the shutter found the config expired; the config callbacks take the deferred
     * picture and then clear it.
     */
    private boolean mTimeOutFlag = false;                      //拍照时超过有效期标志

    /**
     * Packs the four values under the keys that initData reads back, so the key names must match
     * on both sides.
     */
    public static void startActivity(Context context, String RelativeProjectId, String ResCode, int videoStudyTime, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("RelativeProjectId", RelativeProjectId);
        bundle.putString("ResCode", ResCode);
        bundle.putInt("VideoStudyTime", videoStudyTime);
        bundle.putInt("Type", type);
        Intent intent = new Intent(context, InvokeStudyFaceActivity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInvokeStudyFaceComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invoke_study_face;
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras the ids stay null and mType stays 0, so getData and compressDone send
        // nothing.
        if (getIntent().getExtras() != null) {
            mRelativeProjectId = getIntent().getExtras().getString("RelativeProjectId");
            mResCode = getIntent().getExtras().getString("ResCode");
            mVideoStudyTime = getIntent().getExtras().getInt("VideoStudyTime");
            mType = getIntent().getExtras().getInt("Type");
        }

        if (FileUtils.isFileExists(mFaceUrl)) {
            FileUtils.delete(mFaceUrl);
        }

        // The title bar's left button goes through the same reminder dialog as the back key
        // instead of leaving.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:                   // 左边按钮
                        showBackDialog();
                        break;
                } // end of switch
            }
        });

        // Binds the camera to this activity's lifecycle; onResume, onPause and onDestroy also
        // open, close and destroy it explicitly.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                //人脸照片保存
                result.toFile(new File(mFaceUrl), new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        if (file != null) {
                            sbDone.setText("点击提交");
                            ivFace.setVisibility(View.VISIBLE);
                            // Rotates about the centre by the file's stored orientation, so a
                            // capture stored sideways with degree 90 is shown upright; closing the
                            // camera afterwards leaves the still on screen instead of the live
                            // preview.
                            int rotateDegree = ImageUtils.getRotateDegree(mFaceUrl);
                            mBmp = ImageUtils.getBitmap(mFaceUrl);
                            mBmpOk = ImageUtils.rotate(mBmp, rotateDegree, mBmp.getWidth() / 2, mBmp.getHeight() / 2);
                            ivFace.setImageBitmap(mBmpOk);
                            if (camera != null) {
                                camera.close();
                            }
                        }
                    }
                });
            }
        });

        // Requests the configuration at once so mBizCode is normally set before the first submit;
        // compressDone sends nothing while it is empty.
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
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera != null) {
            camera.open();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.destroy();
        }
    }

    /**
     * 描述：自定义返回按钮监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the reminder dialog; other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @Override
    public void invokeFaceCompareConfigDone(InvokeFaceBean bean) {
        if (bean != null) {
            // Restarts the expiry clock when the response arrives; if the shutter was waiting on
            // this refresh, the picture is taken now and the flag cleared so later responses do
            // not fire the shutter again.
            mLastTime = TimeUtils.getNowMills();
            mBizCode = bean.getBizCode();
            mExpiresTime = bean.getExpiresTime();
            if (mTimeOutFlag) {
                camera.takePicture();
                mTimeOutFlag = false;
            }
        }
    }

    @Override
    public void compressDone(final File compressedImageFile) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                // Reading the file and encoding it run inside the runnable posted to the shared
                // weak handler, not directly in the presenter's callback.
                base64Str = getBase64(FileIOUtils.readFile2BytesByChannel(compressedImageFile));

                // An empty Base64 string (read or encode failed), a missing presenter or a missing
                // business code skips the request silently, leaving the button on "点击提交".
                if (!TextUtils.isEmpty(base64Str) && mPresenter != null && !TextUtils.isEmpty(mBizCode)) {
                    // Type 1 sends the auth code and the project id as RelativeProjectId; type 2
                    // sends the project id as ItemId and no auth code. Both use compare mode "2".
                    if (mType == 1) {
                        InvokeFaceCompareBody body = new InvokeFaceCompareBody();
                        body.setAuthCode(User.getInstance().getAuthCode());
                        body.setBizCode(mBizCode);
                        body.setCompareMode("2");
                        body.setTarget(base64Str);
                        body.setRelativeProjectId(mRelativeProjectId);
                        body.setResCode(mResCode);
                        body.setVideoStudyTime(mVideoStudyTime);
                        // The device id is the MAC address without colons; when that is empty, a
                        // string from StringTool.getRandomString is sent instead.
                        String deviceId = getDeviceId_2();
                        if (TextUtils.isEmpty(deviceId)) {
                            body.setDeviceId(StringTool.getRandomString());
                        } else {
                            body.setDeviceId(deviceId);
                        }
                        body.setDeviceType(AppConstants.DeviceType);
                        mPresenter.invokeFaceCompare(body);
                    } else if (mType == 2) {
                        SocietyFaceBody body = new SocietyFaceBody();
                        body.setBizCode(mBizCode);
                        body.setCompareMode("2");
                        body.setTarget(base64Str);
                        body.setItemId(mRelativeProjectId);
                        body.setResCode(mResCode);
                        body.setVideoStudyTime(mVideoStudyTime);
                        String deviceId = getDeviceId_2();
                        if (TextUtils.isEmpty(deviceId)) {
                            body.setDeviceId(StringTool.getRandomString());
                        } else {
                            body.setDeviceId(deviceId);
                        }
                        body.setDeviceType(AppConstants.DeviceType);
                        mPresenter.societyFaceCompare(body);
                    }
                }
            }
        });
    }

    @Override
    public void invokeFaceCompareDone() {
        disPlayGeneralMsg("识别成功，请继续完成学习");
        finish();
    }

    @Override
    public void invokeFaceCompareFail() {
        // On failure the preview is hidden, the button returns to "拍照" and the camera reopens so
        // the user can retake the photo.
        ivFace.setVisibility(View.GONE);
        sbDone.setText("拍照");
        if (camera != null) {
            camera.open();
        }
    }

    @Override
    public void societyFaceCompareConfigDone(SocietyFaceBean bean) {
        if (bean != null) {
            mLastTime = TimeUtils.getNowMills();
            mBizCode = bean.getBizCode();
            mExpiresTime = bean.getExpiresTime();
            if (mTimeOutFlag) {
                camera.takePicture();
                mTimeOutFlag = false;
            }
        }
    }

    @Override
    public void societyFaceCompareDone() {
        disPlayGeneralMsg("识别成功，请继续完成学习");
        finish();
    }

    @Override
    public void societyFaceCompareFail() {
        ivFace.setVisibility(View.GONE);
        sbDone.setText("拍照");
        if (camera != null) {
            camera.open();
        }
    }

    @Override
    public void societyFaceCompareAgain() {
        // Waits one second on the main thread before showing that this time point is already
        // checked and closing the screen.
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disPlayGeneralMsg("当前时间点已打卡，请勿重复识别");
                finish();
            }
        }, 1000);
    }

    @OnClick({R.id.ivRotate, R.id.sbDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRotate:
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBmpOk != null) {
                            // Each tap turns mBmpOk a further 90 degrees about its centre and
                            // replaces it, so four taps bring it back to the start; nothing
                            // happens before a photo exists.
                            mBmpOk = ImageUtils.rotate(mBmpOk, 90, mBmpOk.getWidth() / 2, mBmpOk.getHeight() / 2);
                            ivFace.setImageBitmap(mBmpOk);
                        }
                    }
                });
                break;
            case R.id.sbDone:
                if ("拍照".equals(sbDone.getText().toString())) {
                    long nowTime = TimeUtils.getNowMills();
                    // Integer division truncates to whole minutes: 185000 ms since the last config
                    // gives 185 s, then 3 minutes, which with mExpiresTime "3" counts as expired
                    // because 3 >= 3.
                    long minute = (nowTime - mLastTime) / 1000 / 60;
                    // A missing or non-numeric expiry never counts as expired; when it is expired,
                    // the shot is deferred until getData's response arrives and takes it through
                    // mTimeOutFlag.
                    if (!TextUtils.isEmpty(mExpiresTime) && NumRegexUtils.isNumeric(mExpiresTime) && minute >= Long.parseLong(mExpiresTime)) {
                        mTimeOutFlag = true;
                        getData();
                    } else {
                        camera.takePicture();
                    }
                } else if ("点击提交".equals(sbDone.getText().toString())) {
                    // Overwrites mFaceUrl with the rotated bitmap as PNG, so the presenter
                    // compresses the orientation the user saw; the compressed file returns through
                    // compressDone.
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mBmpOk != null) {
                                ImageUtils.save(mBmpOk, mFaceUrl, Bitmap.CompressFormat.PNG);
                                if (mPresenter != null) {
                                    mPresenter.compress(mFaceUrl);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 描述：请求智能活检参数配置
     */
    private void getData() {
        // Type 1 builds an InvokeFaceBody that includes the auth code; type 2 builds a
        // SocietyFaceCompareBody with the item id and the study time sent as a TimePoint string.
        if (mType == 1) {
            InvokeFaceBody body = new InvokeFaceBody();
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
                mPresenter.invokeFaceCompareConfig(body);
            }
        } else if (mType == 2) {
            SocietyFaceCompareBody body = new SocietyFaceCompareBody();
            body.setItemId(mRelativeProjectId);
            body.setResCode(mResCode);
            String deviceId = getDeviceId_2();
            if (TextUtils.isEmpty(deviceId)) {
                body.setDeviceId(StringTool.getRandomString());
            } else {
                body.setDeviceId(deviceId);
            }
            body.setDeviceType(AppConstants.DeviceType);
            body.setTimePoint(String.valueOf(mVideoStudyTime));

            if (mPresenter != null) {
                mPresenter.societyFaceCompareConfig(body);
            }
        }
    }

    /**
     * byte[] => base64
     */
    public String getBase64(byte[] data) {
        // Returns an empty string when encoding throws, which compressDone treats as nothing to
        // send.
        String base64Str = "";
        try {
            base64Str = new BASE64Encoder().encode(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Str;
    }

    private String getDeviceId_2() {
        // Strips the colons from the MAC address, e.g. "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
        return DeviceUtils.getMacAddress().replace(":", "");
    }

    /**
     * Shows a single-button reminder whose button only dismisses the dialog; the activity is not
     * finished.
     */
    private void showBackDialog() {
        final NormalDialog dialog = new NormalDialog(InvokeStudyFaceActivity.this);
        dialog.content("请完成学习过程验证，否则学习结果不会有效!")
                .btnNum(1)
                .btnText("确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }
}
