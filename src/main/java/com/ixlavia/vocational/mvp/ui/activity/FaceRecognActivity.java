/*
 * Runs a camera face check before study starts. A captured photo is written to one fixed file,
 * rotated using its stored orientation, and previewed. Saving re-encodes it as PNG and passes the
 * path to the presenter for compression. compressDone then turns the result into a data-URI Base64
 * string and sends it to one of two compare calls, chosen by mType. The presenter answers through
 * faceCheckDone or faceNoAuth. The take button's label doubles as screen state: onViewClicked
 * compares its text with the same literals set elsewhere, so every label must change together.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerFaceRecognComponent;
import com.ixlavia.vocational.mvp.contract.FaceRecognContract;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.presenter.FaceRecognPresenter;
import com.ixlavia.vocational.mvp.ui.event.FaceRecognEvent;
import com.jess.arms.di.component.AppComponent;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class FaceRecognActivity extends BaseActivity<FaceRecognPresenter> implements FaceRecognContract.View {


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
     * Raw bitmap decoded from the captured file. It is kept so it can be recycled before a retake
     * and in onDestroy.
     */
    private Bitmap mBmp;
    /**
     * Orientation-corrected bitmap shown in ivFace and turned further by ivRotate. This is the
     * bitmap that gets saved, compressed and uploaded.
     */
    private Bitmap mBmpOk;
    /**
     * Every step shares this one path: the camera writes it, the save step overwrites it as PNG,
     * and the presenter compresses from it.
     */
    private String mFaceUrl = Constants.DownLoadPath + "/face.png";
    private StudyService studyService;

    /**
     * Read from the "StudyInfo" extra. It stays null when the intent carries no extras.
     */
    private StudyInfoBean studyInfoBean;
    /**
     * Selects the compare request. 1 sends the user's auth code and is also the value when the
     * "Type" extra is absent; 2 sends the project class id.
     */
    private int mType = 1;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        //如找不到该类,请编译一下项目
        DaggerFaceRecognComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_face_recogn;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Deletes a photo left from an earlier visit, because each capture reuses the same path.
        if (FileUtils.isFileExists(mFaceUrl)) {
            FileUtils.delete(mFaceUrl);
        }
        if (getIntent().getExtras() != null) {
            studyInfoBean = getIntent().getExtras().getParcelable("StudyInfo");
            mType = getIntent().getExtras().getInt("Type", 1);
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // 2: left button of the title bar
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // Ties the camera to the activity lifecycle. onResume and onPause also open and close it
        // explicitly.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                result.toFile(new File(mFaceUrl), file -> {
                    // The label and preview change only when a file was actually written. With no
                    // file, the button keeps its previous text and takes no new branch.
                    if (file != null) {
                        sbTake.setText("保存，进入下一步");
                        ivFace.setVisibility(View.VISIBLE);
                        // The rotation comes from the saved image's orientation, e.g. 90 for a
                        // sideways shot. Rotating about the centre (width/2, height/2) yields an
                        // upright preview.
                        int mRotate = ImageUtils.getRotateDegree(mFaceUrl);
                        mBmp = ImageUtils.getBitmap(mFaceUrl);
                        mBmpOk = ImageUtils.rotate(mBmp, mRotate, mBmp.getWidth() / 2, mBmp.getHeight() / 2);
                        ivFace.setImageBitmap(mBmpOk);
                        // Closing the camera leaves the still preview on screen. The camera
                        // reopens on a failed check or in onResume.
                        if (camera != null) {
                            camera.close();
                        }
                    }
                });
            }
        });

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
        if (mBmp != null) {
            mBmp.recycle();
            mBmp = null;
        }
        if (mBmpOk != null) {
            mBmpOk.recycle();
            mBmpOk = null;
        }
        if (camera != null) {
            camera.destroy();
        }
    }

    /**
     * Called with the compressed file; the work is posted through the shared weak handler. The
     * bytes are read whole, wrapped as a Base64 data URI and sent to the compare call for mType.
     * Any mType other than 1 or 2 sends nothing.
     */
    @Override
    public void compressDone(File file) {
        WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
            @Override
            public void run() {
                String mBase64 = getBase64(FileIOUtils.readFile2BytesByChannel(file));
                if (mType == 1) {
                    if (mPresenter != null) {
                        mPresenter.newFaceCompare(User.getInstance().getAuthCode(), mBase64, "android");
                    }
                } else if (mType == 2) {
                    if (mPresenter != null) {
                        mPresenter.societyFaceCompare(studyInfoBean.getProjectClassId(), mBase64);
                    }
                }
            }
        });
    }

    /**
     * On success only the label changes, so the next tap takes the continue branch. On failure the
     * preview is hidden, the camera reopens, and the retry label makes the next tap shoot again.
     */
    @Override
    public void faceCheckDone(boolean success) {
        if (success) {
            sbTake.setText("打卡成功，进入下一步");
        } else {
            sbTake.setText("打卡失败，点击重试");
            ivFace.setVisibility(View.GONE);
            if (camera != null) {
                camera.open();
            }
        }
    }

    @Override
    public void faceNoAuth() {
        // Opens the authentication page and closes only when study info supplies a non-empty URL.
        // Otherwise nothing visible happens.
        if (studyInfoBean != null && !TextUtils.isEmpty(studyInfoBean.getAuthenticationUrl())) {
            CustomWebActivity.startActivity(FaceRecognActivity.this, studyInfoBean.getAuthenticationUrl());
            finish();
        }
    }

    @OnClick({R.id.sbTake, R.id.ivRotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbTake:
                // Both the start label and the retry label shoot again. The old bitmaps are
                // recycled first because the capture callback replaces both references.
                if ("开始拍摄".equals(sbTake.getText().toString()) || "打卡失败，点击重试".equals(sbTake.getText().toString())) {
                    if (mBmp != null) {
                        mBmp.recycle();
                        mBmp = null;
                    }
                    if (mBmpOk != null) {
                        mBmpOk.recycle();
                        mBmpOk = null;
                    }
                    camera.takePicture();
                } else if ("保存，进入下一步".equals(sbTake.getText().toString())) {
                    // Overwrites the capture file with the corrected, possibly user-rotated bitmap
                    // as PNG, then starts compression. compressDone continues the chain.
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
                } else if ("打卡成功，进入下一步".equals(sbTake.getText().toString())) {
                    // When isOnlyFace is set, listeners tagged "FaceRecogn" are notified instead
                    // of study starting. In every case the screen then closes.
                    if (studyInfoBean != null && studyInfoBean.isOnlyFace()) {
                        EventBus.getDefault().post(new FaceRecognEvent(), "FaceRecogn");
                    } else {
                        goStudy();
                    }
                    finish();
                }
                break;
            case R.id.ivRotate:
                WeakHandlerTool.Instance().getWeakHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBmpOk != null) {
                            // Each tap turns the shown bitmap by 90 degrees about its centre. The
                            // turned bitmap replaces mBmpOk, so later saves use it.
                            mBmpOk = ImageUtils.rotate(mBmpOk, 90, mBmpOk.getWidth() / 2, mBmpOk.getHeight() / 2);
                            ivFace.setImageBitmap(mBmpOk);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Always prefixes "data:image/jpeg;base64,". If encoding throws, the error is printed and the
     * prefix is returned with an empty payload.
     */
    public String getBase64(byte[] bytes) {
        String base64Str = "";
        try {
            BASE64Encoder encoder = new BASE64Encoder();
            base64Str = encoder.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "data:image/jpeg;base64," + base64Str;
    }

    private void goStudy() {
        // Stores "true" under a key built from the user's ucid followed by today's date in
        // yyyy-MM-dd form.
        CacheDiskUtils.getInstance().put(User.getInstance().getUcid() + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)), "true");
        if (studyInfoBean != null) {
            // Routing order: study type "3" opens the third-party web study first. Otherwise type
            // 2 goes through StudyService, and superviseType 1 or 2 picks a course detail screen.
            // Any other combination opens nothing.
            if ("3".equals(studyInfoBean.getStudyType())) {
                ThirdStudyWebActivity.startActivity(FaceRecognActivity.this, studyInfoBean.getStudyUrl(), studyInfoBean.getCourseId(), studyInfoBean.getChooseId(), studyInfoBean.isOpenTimeFlag());
            } else {
                if (studyInfoBean.getType() == 2) {
                    // The service is looked up through ARouter on first use and kept in the field.
                    if (studyService == null)
                        studyService = ARouter.getInstance().navigation(StudyService.class);
                    // Uses the real name as the display name, falling back to the phone number
                    // when the real name is empty. The calls run in order: initStudy, then
                    // studyLogin, then gotoAct.
                    studyService.initStudy(
                            studyInfoBean.getClassId(),
                            studyInfoBean.getCourseId(),
                            studyInfoBean.getTermCourseId(),
                            studyInfoBean.getStudentId(),
                            TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getUserPhone() : User.getInstance().getRealName(),
                            studyInfoBean.getCourseName(),
                            studyInfoBean.getChooseId(),
                            AppConstants.APP_ID,
                            AppConstants.APP_CODE,
                            AppConstants.OpenSpeed,
                            null);
                    studyService.studyLogin(this);
                    StudyGoBody body = new StudyGoBody();
                    body.setActName(studyInfoBean.getActName());
                    body.setActId(studyInfoBean.getActId());
                    body.setTaskId(studyInfoBean.getTaskId());
                    body.setActType(studyInfoBean.getActTypeId());
                    body.setActName(studyInfoBean.getActName());
                    // Progress defaults to "N" when proOver is empty.
                    body.setProgress(TextUtils.isEmpty(studyInfoBean.getProOver()) ? "N" : studyInfoBean.getProOver());
                    body.setOpenType(1);
                    body.setVideoType("1");
                    body.setOpenSpeed(AppConstants.OpenSpeed);
                    studyService.gotoAct(this, body);
                } else if (studyInfoBean.getSuperviseType() == 1) {
                    CourseDetailActivity.startActivity(FaceRecognActivity.this, studyInfoBean);
                } else if (studyInfoBean.getSuperviseType() == 2) {
                    CourseDetail3Activity.startActivity(FaceRecognActivity.this, studyInfoBean);
                }
            }
        }
    }
}
