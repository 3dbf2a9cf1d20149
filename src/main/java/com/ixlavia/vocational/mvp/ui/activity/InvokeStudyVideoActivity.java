/*
 * Records a study-process video of a set length, compresses it with ffmpeg, uploads it and then
 * submits the returned server URL together with the course, section and resource codes. On start
 * it reads the extras that startActivity packs and asks the presenter through societyVideoCheck
 * whether this time point may still be recorded; if not, the screen closes a second later. A tap
 * while the button reads the record label starts the camera and a per-second countdown. A clip
 * long enough is compressed, uploaded by type, submitted, and the local files are deleted before
 * the screen finishes.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerInvokeStudyVideoComponent;
import com.ixlavia.vocational.mvp.contract.InvokeStudyVideoContract;
import com.ixlavia.vocational.mvp.model.bean.InvokeSubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeUploadFileBean;
import com.ixlavia.vocational.mvp.model.bean.SocietySubmitVideoBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyUploadFileBean;
import com.ixlavia.vocational.mvp.presenter.InvokeStudyVideoPresenter;
import com.ixlavia.vocational.utils.StringTool;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 学习过程视频录制
 */
public class InvokeStudyVideoActivity extends BaseActivity<InvokeStudyVideoPresenter> implements InvokeStudyVideoContract.View {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.ivFace)
    ImageView ivFace;
    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.sbDone)
    SuperButton sbDone;
    /**
     * Desc: mRecordFileUrl=保存原视频路径，mCompressFileUrl=保存压缩视频路径
     */
    private String mRecordFileUrl = Constants.DownLoadPath + "/RecordVideo.mp4";
    /**
     * Both paths are fixed under the download directory, so every take reuses the same two files.
     * Only the two submit-done callbacks remove them.
     */
    private String mCompressFileUrl = Constants.DownLoadPath + "/CompressVideo.mp4";
    /**
     * Desc: 相关项目id，课程代码
     */
    private String mRelativeProjectId, mCourseCode, mSectionCode, mResCode;
    /**
     * Desc: 录制视频时长-秒
     */
    private int mRecordVideoTime;
    /**
     * Desc: 录制视频类型：1=invokeUploadFile上传，2=societyUploadFile上传
     */
    private int mType;
    /**
     * Desc: 页面是否已进入onStop
     */
    private boolean isStop;
    /**
     * Countdown subscription from recordCountDown. onStop disposes and clears it, which stops the
     * label updates but does not touch the camera.
     */
    private Disposable mdDisposable;
    /**
     * Kept so onDestroy can dispose a compression that is still running; each compression replaces
     * it with a new instance.
     */
    private MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    /**
     * Packs the six launch values under the keys initData reads back, so the keys must match on
     * both sides. Type 1 sends the finished clip through invokeUploadFile and type 2 through
     * societyUploadFile.
     */
    public static void startActivity(Context mContext, String RelativeProjectId, String CourseCode, String SectionCode, String ResCode
            , int RecordVideoTime, int Type) {
        Bundle bundle = new Bundle();
        bundle.putString("RelativeProjectId", RelativeProjectId);
        bundle.putString("CourseCode", CourseCode);
        bundle.putString("SectionCode", SectionCode);
        bundle.putString("ResCode", ResCode);
        bundle.putInt("RecordVideoTime", RecordVideoTime);
        bundle.putInt("Type", Type);
        Intent intent = new Intent(mContext, InvokeStudyVideoActivity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_invoke_study_video;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInvokeStudyVideoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras every field keeps its default: null for the four codes and 0 for the time
        // and the type.
        if (getIntent().getExtras() != null) {
            mRelativeProjectId = getIntent().getExtras().getString("RelativeProjectId");
            mCourseCode = getIntent().getExtras().getString("CourseCode");
            mSectionCode = getIntent().getExtras().getString("SectionCode");
            mResCode = getIntent().getExtras().getString("ResCode");
            mRecordVideoTime = getIntent().getExtras().getInt("RecordVideoTime");
            mType = getIntent().getExtras().getInt("Type");
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //Desc：2=左侧按钮
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    showBackDialog();
                }
            }
        });
        camera.setLifecycleOwner(this);
        // The camera limit is the target in milliseconds, e.g. 30 s becomes 30000, so the camera
        // itself ends the clip at the target length.
        camera.setVideoMaxDuration(mRecordVideoTime * 1000);
        // onVideoTaken is the only place compression starts. A clip shorter than the target gets
        // no message here, and the user has to tap record again.
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                int videoTime = getLocalVideoDuration(result.getFile().getAbsolutePath());
                // The duration is rounded to the nearest second, so with a 30 s target a 29,900 ms
                // clip counts as 30 and is kept. A failed duration read returns 0, so that clip
                // is dropped.
                if (videoTime >= mRecordVideoTime) {
                    //Desc：时间足够，已经录制完
                    runFFmpegRxJava(result.getFile().getAbsolutePath());
                }
            }
        });
        // Before any take, the presenter is asked whether this item and time point may still be
        // recorded, and the answer arrives in societyVideoCheckDone. This body has no video URL
        // yet.
        SocietySubmitVideoBody societySubmitVideoBody = new SocietySubmitVideoBody();
        societySubmitVideoBody.setCourseCode(mCourseCode);
        societySubmitVideoBody.setItemId(mRelativeProjectId);
        societySubmitVideoBody.setResCode(mResCode);
        societySubmitVideoBody.setSectionCode(mSectionCode);
        // An empty id is replaced by StringTool.getRandomString(), so the body never carries an
        // empty device id. Both upload callbacks repeat this fallback with their own call.
        String id = getDeviceId_2();
        if (TextUtils.isEmpty(id)) {
            societySubmitVideoBody.setDeviceId(StringTool.getRandomString());
        } else {
            societySubmitVideoBody.setDeviceId(id);
        }
        societySubmitVideoBody.setDeviceType(AppConstants.DeviceType);
        societySubmitVideoBody.setTimePoint(mRecordVideoTime);
        if (mPresenter != null) {
            mPresenter.societyVideoCheck(societySubmitVideoBody);
        }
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
     * The camera is opened on every resume and closed on every pause. After a stop, the countdown
     * has already been disposed, so the label goes back to record and the too-short message is
     * shown, whether or not a take was running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (camera != null) {
            camera.open();
        }
        if (isStop) {
            isStop = false;
            sbDone.setText("录制");
            disPlayGeneralMsg("录制时长不足，请重新录制");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.close();
        }
    }

    /**
     * Marks the stop for onResume and ends the countdown. The camera was already closed in
     * onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        mdDisposable = null;
    }

    /**
     * Releases the camera and cancels any compression still running before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.destroy();
        }
        if (myRxFFmpegSubscriber != null) {
            myRxFFmpegSubscriber.dispose();
        }
        super.onDestroy();
    }

    /**
     * The back key is consumed and only opens the reminder dialog, so it never leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last step of the type 1 path: once the presenter confirms the submit, both the raw and the
     * compressed clips are removed and the screen closes.
     */
    @Override
    public void invokeSubmitVideoDone() {
        disPlayGeneralMsg("视频录制上传成功");
        //Desc：已经上传到服务器的视频文件，删除本地文件
        if (FileUtils.isFileExists(mRecordFileUrl)) {
            FileUtils.delete(mRecordFileUrl);
        }
        if (FileUtils.isFileExists(mCompressFileUrl)) {
            FileUtils.delete(mCompressFileUrl);
        }
        finish();
    }

    /**
     * Type 1 step after the compressed file is uploaded. A null bean or an empty URL ends the
     * chain here with no message, so nothing is submitted and the local files stay.
     */
    @Override
    public void uploadFileDone(InvokeUploadFileBean invokeUploadFileBean) {
        if (invokeUploadFileBean == null || TextUtils.isEmpty(invokeUploadFileBean.getUrl())) {
            return;
        }
        InvokeSubmitVideoBody body = new InvokeSubmitVideoBody();
        // The auth code comes from the shared User instance, not from the launch extras.
        body.setAuthCode(User.getInstance().getAuthCode());
        body.setCourseCode(mCourseCode);
        //Desc：上传视频之后的视频服务器地址
        body.setRecordVideoUrl(invokeUploadFileBean.getUrl());
        body.setRelativeProjectId(mRelativeProjectId);
        body.setSectionCode(mSectionCode);
        body.setResCode(mResCode);
        String id = getDeviceId_2();
        if (TextUtils.isEmpty(id)) {
            body.setDeviceId(StringTool.getRandomString());
        } else {
            body.setDeviceId(id);
        }
        body.setDeviceType(AppConstants.DeviceType);
        if (mPresenter != null) {
            mPresenter.invokeSubmitVideo(body);
        }
    }

    /**
     * Type 2 counterpart of invokeSubmitVideoDone, with the same cleanup and finish.
     */
    @Override
    public void societySubmitVideoDone() {
        disPlayGeneralMsg("视频录制上传成功");
        //Desc：已经上传到服务器的视频文件，删除本地文件
        if (FileUtils.isFileExists(mRecordFileUrl)) {
            FileUtils.delete(mRecordFileUrl);
        }
        if (FileUtils.isFileExists(mCompressFileUrl)) {
            FileUtils.delete(mCompressFileUrl);
        }
        finish();
    }

    /**
     * Type 2 step: builds the same body as the check in initData, now with the uploaded URL, and
     * submits it. A null bean or an empty URL ends the chain with no message.
     */
    @Override
    public void societyUploadFileDone(SocietyUploadFileBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        SocietySubmitVideoBody body = new SocietySubmitVideoBody();
        body.setCourseCode(mCourseCode);
        body.setItemId(mRelativeProjectId);
        body.setRecordVideoUrl(bean.getUrl());
        body.setResCode(mResCode);
        body.setSectionCode(mSectionCode);
        String id = getDeviceId_2();
        if (TextUtils.isEmpty(id)) {
            body.setDeviceId(StringTool.getRandomString());
        } else {
            body.setDeviceId(id);
        }
        body.setDeviceType(AppConstants.DeviceType);
        body.setTimePoint(mRecordVideoTime);
        if (mPresenter != null) {
            mPresenter.societySubmitVideo(body);
        }
    }

    @Override
    public void showLoadMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            disPlayLoading(msg);
        }
    }

    /**
     * Only a false answer acts. After 1000 ms on the main thread the message is shown and the
     * screen closes. A true answer leaves the screen waiting for the record tap.
     */
    @Override
    public void societyVideoCheckDone(boolean canRecord) {
        if (!canRecord) {
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    disPlayGeneralMsg("当前时间点已打卡，请勿重复识别");
                    finish();
                }
            }, 1000);
        }
    }

    /**
     * The button label doubles as state, and only the record label starts a take. During the
     * countdown the label shows the seconds left, so taps do nothing until doOnComplete or
     * onResume restores it.
     */
    @OnClick(R.id.sbDone)
    public void onViewClicked() {
        String btnContent = sbDone.getText().toString();
        if ("录制".equals(btnContent)) {
            String url = mRecordFileUrl;
            File entryFile = new File(url);
            // The camera writes into the fixed raw path. The countdown only drives the label, and
            // the camera's max duration ends the clip.
            camera.takeVideo(entryFile);
            recordCountDown();
        }
    }

    /**
     * Desc：以去掉冒号的MAC地址作为设备ID
     */
    private String getDeviceId_2() {
        // Callers treat an empty result as missing and put a random string in its place.
        return DeviceUtils.getMacAddress().replace(":", "");
    }

    private void recordCountDown() {
        // intervalRange(0, T + 1, 0, 1 s) emits 0 to T, the first value at once and then one per
        // second. With T = 30 it emits 31 values, labels 30 down to 0 and completes about 30 s
        // after the tap. The disposable is the only handle onStop can cancel.
        mdDisposable = Flowable.intervalRange(0, (mRecordVideoTime + 1) * 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long s) throws Exception {
                        //检测App是否在前台并且屏幕未锁屏
                        if (AppUtils.isAppForeground() && !ScreenUtils.isScreenLock()) {
                            // While the app is in the background or the screen is locked, the
                            // label is skipped, but the count keeps running.
                            sbDone.setText(String.format(getString(R.string.record_code), (mRecordVideoTime - s)));
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion only resets the label and shows the message. The upload
                        // starts from onVideoTaken, not from this timer.
                        disPlayGeneralMsg("录制结束，准备上传，请勿操作");
                        sbDone.setText("录制");
                    }
                })
                .subscribe();
    }

    /**
     * Desc：获取视频时长-秒
     */
    private int getLocalVideoDuration(String path) {
        // The metadata is in milliseconds and is rounded to the nearest second. A missing file
        // or null metadata throws, and the method returns 0.
        int duration;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path);
            // The value is parsed as an int number of milliseconds, e.g. 29,600 / 1000f = 29.6,
            // which rounds to 30.
            duration = Math.round(Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f);
        } catch (Exception e) {
            e.printStackTrace();
            duration = 0;
        }
        return duration;
    }

    /**
     * Desc：视频压缩
     */
    private void runFFmpegRxJava(String path) {
        // -y overwrites the previous compressed file, -b 512k sets the bitrate, -r 8 the frame
        // rate, and libx264 with the superfast preset is the encoder. The string is split on
        // single spaces, so neither path may contain a space.
        String command = "ffmpeg -y -i " + path + " -b 512k -r 8 -vcodec libx264 -preset superfast " + mCompressFileUrl;
        String[] commands = command.split(" ");
        // The loading text stays up until the subscriber's finish, cancel or error callback closes
        // it.
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        disPlayLoading("正在压缩中");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(myRxFFmpegSubscriber);
    }

    /**
     * Receives the ffmpeg result. onFinish hands the compressed file to the upload that mType
     * selects. A type other than 1 or 2, a missing output file or a null presenter ends the flow
     * after the loading view closes.
     */
    private class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
        @Override
        public void onFinish() {
            closeLoading();
            if (mType == 1) {
                File file = new File(mCompressFileUrl);
                if (file.exists() && mPresenter != null) {
                    mPresenter.invokeUploadFile(file);
                }
            } else if (mType == 2) {
                File file = new File(mCompressFileUrl);
                if (file.exists() && mPresenter != null) {
                    mPresenter.societyUploadFile(file);
                }
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            //Desc：压缩中
        }

        /**
         * Cancel and error only close the loading view and show a message. Nothing is uploaded,
         * and the local files stay in place.
         */
        @Override
        public void onCancel() {
            closeLoading();
            disPlayGeneralMsg("取消压缩视频");
        }

        @Override
        public void onError(String message) {
            closeLoading();
            disPlayGeneralMsg("压缩视频出错了");
        }
    }

    /**
     * Used by both the title-bar back button and the back key. The single button only dismisses
     * the dialog, so neither path leaves the screen.
     */
    private void showBackDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("请完成学习过程验证，否则学习结果不会有效!")
                .btnNum(1)
                .btnText("确定")
                .show();
        // The click listener is attached after show(), so the dialog is already visible when its
        // button gets wired.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }
}
