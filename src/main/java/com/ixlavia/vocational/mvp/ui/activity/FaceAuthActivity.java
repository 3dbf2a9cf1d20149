/*
 * Takes a face photo with a camera view, lets the user rotate it, and sends it through the
 * presenter as a Base64 data URI for face authentication. The action button's label acts as the
 * screen state: a capture or retry label takes a picture, "save, next step" saves and compresses
 * the shown bitmap, and the success label posts a FaceAuthEvent tagged "FaceAuth" and closes. Data
 * moves in this order: capture writes mFaceUrl, the presenter's compression calls compressDone,
 * compressDone encodes the file and starts the check, and the result callbacks set success or
 * reopen the camera for a retry.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerFaceAuthComponent;
import com.ixlavia.vocational.mvp.contract.FaceAuthContract;
import com.ixlavia.vocational.mvp.model.bean.FaceAuthBean;
import com.ixlavia.vocational.mvp.model.bean.SocietyFacePunchBean;
import com.ixlavia.vocational.mvp.presenter.FaceAuthPresenter;
import com.ixlavia.vocational.mvp.ui.event.FaceAuthEvent;
import com.jess.arms.di.component.AppComponent;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 人脸认证
 */
public class FaceAuthActivity extends BaseActivity<FaceAuthPresenter> implements FaceAuthContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.sbTake)
    SuperButton sbTake;
    @BindView(R.id.ivRotate)
    ImageView ivRotate;

    /**
     * One path is reused for the raw capture, the rotated bitmap that is saved back and the
     * presenter's compression input.
     */
    private String mFaceUrl = Constants.DownLoadPath + "/faceAuth.png";
    /**
     * mBmp is the decoded capture; mBmpOk is its upright version, which is shown, rotated further
     * by ivRotate, and saved.
     */
    private Bitmap mBmp;
    private Bitmap mBmpOk;
    /**
     * Set in compressDone and sent in the FaceAuthEvent once authentication succeeds.
     */
    private String base64Str;
    /**
     * Read from the "Type" extra; a value of 2 adds a societyFaceInit call after newFaceInit.
     */
    private int mType = 1;//1 ：原来 2：社会认证

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFaceAuthComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_face_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mType = getIntent().getExtras().getInt("Type", 1);
        }
        // Removes a photo left from an earlier run before a new one is taken.
        if (FileUtils.isFileExists(mFaceUrl)) {
            FileUtils.delete(mFaceUrl);
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                result.toFile(new File(mFaceUrl), new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        if (file != null) {
                            // Changing the label moves the next tap on sbTake into the save branch
                            // of onViewClicked.
                            sbTake.setText("保存，进入下一步");
                            ivFace.setVisibility(View.VISIBLE);
                            //获取角度
                            int i = ImageUtils.getRotateDegree(mFaceUrl);
                            mBmp = ImageUtils.getBitmap(mFaceUrl);
                            // Rotates about the bitmap centre by the degree read from the file.
                            // For example, a 1080x1920 image with a degree of 90 turns about (540,
                            // 960).
                            mBmpOk = ImageUtils.rotate(mBmp, i, mBmp.getWidth() / 2, mBmp.getHeight() / 2);
                            ivFace.setImageBitmap(mBmpOk);
                            if (camera != null) {
                                // Stops the preview while the still is shown; the failure paths
                                // reopen it.
                                camera.close();
                            }
                        }
                    }
                });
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
     * 图片压缩完成
     *
     * @param file
     */
    @Override
    public void compressDone(final File file) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                // The file here is the presenter's compressed output, read fully into memory and
                // encoded as a data URI.
                base64Str = getBase64(FileIOUtils.readFile2BytesByChannel(file));
                if (mPresenter != null) {
                    // newFaceInit is always called with the user's auth code; type 2 also sends
                    // the same string to societyFaceInit.
                    mPresenter.newFaceInit(User.getInstance().getAuthCode(), base64Str);
                }
                if (mType == 2) {
                    if (mPresenter != null) {
                        mPresenter.societyFaceInit(base64Str);
                    }
                }
            }
        });

    }

    /**
     * 人脸认证结果
     *
     * @param mFaceAuthBean
     */
    @Override
    public void faceInitDone(FaceAuthBean mFaceAuthBean) {
        if (mFaceAuthBean != null) {
            // Only getOk() == 1 counts as success; any other value or a null bean takes the retry
            // path, which hides the still and reopens the camera.
            if (mFaceAuthBean.getOk() == 1) {
                sbTake.setText("认证成功，进入下一步");
            } else {
                sbTake.setText("认证失败，点击重试");
                ivFace.setVisibility(View.GONE);
                if (camera != null) {
                    camera.open();
                }
            }
        } else {
            sbTake.setText("认证失败，点击重试");
            ivFace.setVisibility(View.GONE);
            if (camera != null) {
                camera.open();
            }
        }

    }

    @Override
    public void newFaceInitDone(boolean success) {
        if (success) {
            sbTake.setText("认证成功，进入下一步");
        } else {
            sbTake.setText("认证失败，点击重试");
            ivFace.setVisibility(View.GONE);
            if (camera != null) {
                camera.open();
            }
        }
    }

    @Override
    public void societyFaceInitDone(SocietyFacePunchBean bean) {

    }

    @OnClick({R.id.sbTake, R.id.ivRotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRotate:
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBmpOk != null) {
                            // Each tap adds 90 degrees and replaces mBmpOk, so four taps return to
                            // the start and saving uses the latest orientation.
                            mBmpOk = ImageUtils.rotate(mBmpOk, 90, mBmpOk.getWidth() / 2, mBmpOk.getHeight() / 2);
                            ivFace.setImageBitmap(mBmpOk);
                        }
                    }
                });
                break;
            case R.id.sbTake:
                // The state is read from the label text, so these strings must match the setText
                // calls elsewhere in this class exactly.
                if ("开始拍摄".equals(sbTake.getText().toString()) || ("认证失败，点击重试").equals(sbTake.getText().toString())) {
                    camera.takePicture();
                } else if ("保存，进入下一步".equals(sbTake.getText().toString())) {
                    WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mBmpOk != null) {
                                // Overwrites the captured file with the rotated bitmap as PNG
                                // before compression starts.
                                ImageUtils.save(mBmpOk, mFaceUrl, Bitmap.CompressFormat.PNG);
                                if (mPresenter != null) {
                                    mPresenter.compress(mFaceUrl);
                                }
                            }
                        }
                    });

                } else if ("认证成功，进入下一步".equals(sbTake.getText().toString())) {
                    EventBus.getDefault().post(new FaceAuthEvent(base64Str), "FaceAuth");
                    finish();
                }
                break;
        }

    }

    /**
     * Builds the data URI. For example, bytes "abc" encode to "YWJj" and give
     * "data:image/jpeg;base64,YWJj"; if encoding throws, only the prefix is returned.
     */
    public String getBase64(byte[] bytes) {
        String strBase64 = "";
        try {
            BASE64Encoder encoder = new BASE64Encoder();
            strBase64 = encoder.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        strBase64 = "data:image/jpeg;base64,".concat(strBase64);
        return strBase64;
    }

}
