/*
 * Plays one course video at a time for a training class, reports study progress to the presenter
 * and, when supervision is on, schedules verification checkpoints during playback. initData reads
 * the StudyInfo extra and requests choose info. getChooseInfoDone logs into the study service and
 * builds the catalog fragment. The catalog's CourseDetailAct events lead to getVideoInfo, then
 * getVideoInfoDone, which sets up and starts the player. Leaving, finishing or switching uploads
 * progress through updateVideoTime; its result returns in updateVideoDone, which may finish the
 * screen or load the pending next activity. Two repeating tasks share the activity's fields: a
 * ten-minute stay report and, when supervised, a one-second tick that reports study hours,
 * rechecks allowed study time and fires checkpoints.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.bean.GsyVideoPointBean;
import com.ixlavia.commonres.event.GsyVideoActFinishEvent;
import com.ixlavia.commonres.event.GsyVideoActTopicEvent;
import com.ixlavia.commonres.event.StudyCodeEvent;
import com.ixlavia.commonres.event.StudyFaceEvent;
import com.ixlavia.commonres.event.StudyVideoEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCourseDetail3Component;
import com.ixlavia.vocational.mvp.contract.CourseDetail3Contract;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoMapInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoTopicInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CompanySuperviseConfigBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.SocietyStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.TrainingTimeBean;
import com.ixlavia.vocational.mvp.model.bean.TriggerPointBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.ixlavia.vocational.mvp.presenter.CourseDetail3Presenter;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailActEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailCatalogRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailOtherActEvent;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailCatalogFragment;
import com.ixlavia.vocational.utils.StringTool;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * MVP view for the course player. The presenter is injected by the Dagger component in
 * setupActivityComponent, and every server answer comes back through one of the *Done or studyOver
 * callbacks below.
 */
public class CourseDetail3Activity extends BaseActivity<CourseDetail3Presenter> implements CourseDetail3Contract.View {

    @BindView(R.id.videoPlayer)
    GsyVideoPlayerStandard videoPlayer;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.llCourseHint)
    LinearLayout llCourseHint;
    @BindView(R.id.tvCourseHint)
    TextView tvCourseHint;
    /**
     * Read from the launching intent. getChooseInfoDone later overwrites its class, term course,
     * choose and student ids, and most later steps skip their work while it is null.
     */
    private StudyInfoBean studyInfoBean;
    /**
     * Ids of the activity now loaded, copied from a CourseDetailAct event. They are sent with
     * every getVideoInfo and progress update.
     */
    private String mActId;
    private String mTaskId;
    /**
     * "Y" marks the loaded video as already completed. It then turns off progress uploads, hour
     * reports and checkpoints, and lets the user seek.
     */
    private String mActDone;
    private String mActType;
    /**
     * Section and resource codes sent in the supervised start, hour and end records and passed to
     * the verification screens.
     */
    private String mPkTaskId;
    private String mPkActId;
    private OrientationUtils orientationUtils;
    /**
     * Map of the first video entry from the latest getVideoInfo answer. While it is null, progress
     * updates and marker building do nothing.
     */
    private AppStudyVideoInfoBean mVideoInfoBean;
    private String VIDEO_USER_ID;
    /**
     * Length in milliseconds, set when the player is prepared and 0 before that. It is sent as the
     * total time and used to space the checkpoints.
     */
    private int videoTotalTime = 0;
    /**
     * Set when an unfinished video plays to its end, so the next successful upload shows the
     * completion message and refreshes the catalog once.
     */
    private boolean playFlag = false;
    /**
     * Set when the user asks to leave or confirms a limit dialog. A successful upload in
     * updateVideoDone then finishes the activity.
     */
    private boolean isBack;
    /**
     * Set by GsyVideoActFinish so the next getVideoInfoDone only redraws the question markers
     * instead of restarting the player.
     */
    private boolean isRefresh;
    /**
     * True after a catalog video has been selected and false after it completes or after switching
     * to another act type. It gates the leave dialog and the per-minute hour report.
     */
    private boolean isClickPlay;
    /**
     * Topic index from the last VIDEO_ACT_TOPIC event, handed to the player one second after a
     * GsyVideoActFinish event.
     */
    private int position = -1;
    /**
     * Selections held back while the progress upload for the current video is in flight.
     * updateVideoDone consumes them and then clears them.
     */
    private CourseDetailActEvent mActEvent;
    private CourseDetailOtherActEvent mOtherActEvent;
    private StudyService studyService;
    /**
     * "pcourse" or "polyv", chosen by the last selection event. It is sent in the ten-minute
     * report, and only "pcourse" gets the per-minute hour report.
     */
    private String mResourceType = "pcourse";
    /**
     * Playback position in milliseconds restored after recreation. initPlay applies it once and
     * then resets it to 0.
     */
    private int savePlayPosition;
    /**
     * The first run of the ten-minute task is skipped through this flag, so the first report comes
     * one period after start.
     */
    private boolean isNotFirst = false;
    /**
     * True when no limit dialog is open. It is set false while one is shown so repeated answers do
     * not stack dialogs, and reset by that dialog's button.
     */
    private boolean isNotShow = true;
    private boolean mSuperviseFlag;
    private boolean isNotSuperviseFirst = false;
    /**
     * Seconds of actual playing counted by the supervise tick. At 60 it triggers an hour report
     * and a progress save.
     */
    private int mTaskCount = 0;
    /**
     * Supervise ticks counted while the app is in front and the screen is unlocked. At 60 it
     * triggers a recheck of the allowed training time.
     */
    private int mTaskCount2 = 0;
    private CompanySuperviseConfigBean mConfigBean;
    /**
     * Trigger value from the supervision config. Trigger type 0 reads it as a number of evenly
     * spaced checkpoints, and types 1 and 2 read it as a minute interval.
     */
    private int mConfigCount = 0;
    /**
     * True when the config asks for a face check at the start of the video. initHook then adds a
     * face checkpoint at 3 seconds.
     */
    private boolean mOpenFaceFlag;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Pending checkpoints in whole seconds of playback. It is cleared and rebuilt on each prepare,
     * and each entry is removed when it fires.
     */
    private List<TriggerPointBean> points = new ArrayList<>();
    /**
     * Set once the server reports study is over. It stops initPlay from auto-starting a newly
     * loaded video.
     */
    private boolean isStudyOver = false;
    private ThreadUtils.Task<String> mSuperviseTask;
    private ThreadUtils.Task<String> mTask;

    /**
     * Packs the study info under the "StudyInfo" key that initData reads back.
     */
    public static void startActivity(Context mContext, StudyInfoBean studyInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("StudyInfo", studyInfoBean);
        Intent intent = new Intent(mContext, CourseDetail3Activity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseDetail3Component.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Restores the saved position, reads the study info and supervision config, wires the title
     * bar back button, requests choose info and starts the repeating tasks. When supervised, it
     * also asks right away whether study is allowed now.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savePlayPosition = savedInstanceState.getInt("PlayPosition");
        }
        if (getIntent().getExtras() != null) {
            studyInfoBean = getIntent().getExtras().getParcelable("StudyInfo");
            if (studyInfoBean != null) {
                mSuperviseFlag = studyInfoBean.isSuperviseFlag();
                mConfigBean = studyInfoBean.getConfigBean();
                if (mConfigBean != null) {
                    mConfigCount = mConfigBean.getTriggerValue();
                    // Only the value 1 turns the start-of-video face check on. Any other value
                    // turns it off.
                    if (mConfigBean.getVideoStartFace() == 1) {
                        mOpenFaceFlag = true;
                    } else {
                        mOpenFaceFlag = false;
                    }
                }
                // Observer students get a banner with their real name. Others have it hidden.
                if (studyInfoBean.isObserve()) {
                    llCourseHint.setVisibility(View.VISIBLE);
                    tvCourseHint.setText(User.getInstance().getRealName() + " , 您目前正在以体验学员身份在观摩培训班");
                } else {
                    llCourseHint.setVisibility(View.GONE);
                }
            }
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left title button takes the same path as the hardware back key.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    isBack = true;
                    updateDialog();
                }
            }
        });
        if (studyInfoBean != null) {
            // Choose info is only requested when a choose id is present. Without it, the study
            // service is never initialized and the catalog tab is never built.
            if (!TextUtils.isEmpty(studyInfoBean.getChooseId())) {
                if (mPresenter != null) {
                    mPresenter.getChooseInfo(studyInfoBean.getChooseId());
                }
            }
        }
        // The background step returns null. All the work is in onSuccess, which sends a stay
        // report only when the app is in front and the screen is unlocked.
        mTask = new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                if (isNotFirst) {
                    if (AppUtils.isAppForeground()) {
                        if (!ScreenUtils.isScreenLock()) {
                            report();
                        }
                    }
                }
                isNotFirst = true;
            }
        };
        // Runs every ten minutes, matching the fixed ten-minute stay duration that report() sends.
        ThreadUtils.executeByFixedAtFixRate(8, mTask, 10, TimeUnit.MINUTES);
        if (mSuperviseFlag) {
            // Supervise tick, built only when supervision is on. Its checks run only when the app
            // is in front, the screen is unlocked and the study info is present.
            mSuperviseTask = new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    if (isNotSuperviseFirst) {
                        if (AppUtils.isAppForeground()) {
                            if (!ScreenUtils.isScreenLock()) {
                                if (studyInfoBean == null) {
                                    return;
                                }
                                //每分钟查询当前是否允许学习
                                mTaskCount2++;
                                // Because mTaskCount2 only counts ticks that passed the foreground
                                // and unlock checks, 60 ticks are sixty visible seconds, not sixty
                                // seconds of wall time.
                                if (mTaskCount2 >= 60) {
                                    mTaskCount2 = 0;
                                    if (mPresenter != null) {
                                        mPresenter.getUserCurrentTrainingTime(User.getInstance().getUserPhone(), studyInfoBean.getProjectClassId(), studyInfoBean.getClassId());
                                    }
                                }
                                if (videoPlayer != null) {
                                    if (videoPlayer.isInPlayingState()) {
                                        //学习时间上报
                                        mTaskCount++;
                                        // Every sixty playing seconds of an unfinished pcourse
                                        // video, the progress is saved through updateVideoTime2.
                                        // An hour record claiming 60 seconds of progress is also
                                        // sent, but only when the user started the video from the
                                        // catalog.
                                        if (mTaskCount >= 60) {
                                            mTaskCount = 0;
                                            if (!"Y".equals(mActDone)) {
                                                if ("pcourse".equals(mResourceType)) {
                                                    if (isClickPlay) {
                                                        SocietyStudyHourBody body = new SocietyStudyHourBody();
                                                        body.setItemId(studyInfoBean.getProjectClassId());
                                                        body.setCourseCode(studyInfoBean.getCourseId());
                                                        body.setSectionCode(mPkTaskId);
                                                        body.setResCode(mPkActId);
                                                        // The player position is in milliseconds and is sent
                                                        // as whole seconds. For example, 125430 ms becomes
                                                        // 125.
                                                        body.setPlayTime(videoPlayer.getCurrentPositionWhenPlaying() / 1000);
                                                        body.setProgressTime(60);
                                                        // The MAC-derived id is used as the device id. If it
                                                        // comes back empty, a fresh random string is used
                                                        // for this one record.
                                                        String deviceId = getDeviceId_2();
                                                        if (TextUtils.isEmpty(deviceId)) {
                                                            body.setDeviceId(StringTool.getRandomString());
                                                        } else {
                                                            body.setDeviceId(deviceId);
                                                        }
                                                        body.setDeviceType(AppConstants.DeviceType);
                                                        if (mPresenter != null) {
                                                            mPresenter.societyStudyHour(body);
                                                        }
                                                    }
                                                    updateVideoTime2(videoPlayer.getCurrentPositionWhenPlaying());
                                                }
                                            }
                                        }
                                        if (!"Y".equals(mActDone)) {
                                            // Each tick compares the current whole second with
                                            // each checkpoint's trigger. For example, position
                                            // 300900 ms gives 300, which fires a checkpoint set at
                                            // 300. Type 1 opens the code check, type 2 the face
                                            // check and type 3 the video recording. Each gets the
                                            // trigger converted back to milliseconds for the
                                            // progress save.
                                            if (points.size() != 0) {
                                                for (int i = 0; i < points.size(); i++) {
                                                    TriggerPointBean triggerPointBean = points.get(i);
                                                    int time = videoPlayer.getCurrentPositionWhenPlaying() / 1000;
                                                    if (triggerPointBean.getTrigger() == time) {
                                                        if (triggerPointBean.getType() == 1) {
                                                            jumpHook(1, triggerPointBean.getTrigger() * 1000);
                                                        } else if (triggerPointBean.getType() == 2) {
                                                            jumpHook(2, triggerPointBean.getTrigger() * 1000);
                                                        } else if (triggerPointBean.getType() == 3) {
                                                            jumpFaceVideo(triggerPointBean.getTrigger() * 1000);
                                                        }
                                                        // Removing the fired checkpoint keeps it from firing
                                                        // again in the following ticks.
                                                        points.remove(triggerPointBean);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    isNotSuperviseFirst = true;
                }
            };
            // One-second period. The counters above rely on this rate to turn tick counts into
            // minutes.
            ThreadUtils.executeByFixedAtFixRate(8, mSuperviseTask, 1, TimeUnit.SECONDS);
            if (studyInfoBean != null) {
                if (mPresenter != null) {
                    // Immediate first check so that a disallowed study time is caught before the
                    // first sixty-tick recheck.
                    mPresenter.getUserCurrentTrainingTime(User.getInstance().getUserPhone(), studyInfoBean.getProjectClassId(), studyInfoBean.getClassId());
                }
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_detail3;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoPlayer != null) {
            // Position is stored in milliseconds and restored into savePlayPosition by initData.
            outState.putInt("PlayPosition", videoPlayer.getCurrentPositionWhenPlaying());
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

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    /**
     * Logs out of the study service started in getChooseInfoDone, releases the player and
     * orientation listener, and cancels both repeating tasks so they stop reporting for a closed
     * screen.
     */
    @Override
    protected void onDestroy() {
        if (studyService != null) {
            studyService.studyLogout(this);
        }
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
            videoPlayer.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        ThreadUtils.cancel(mTask);
        if (mSuperviseTask != null) {
            ThreadUtils.cancel(mSuperviseTask);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes through the leave dialog instead of closing the
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            updateDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Returns the orientation to portrait and leaves window fullscreen first. Only if the
        // player was not fullscreen does the default back handling run.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Stores the class, term course, choose and student ids from the server, initializes and logs
     * into the study service, and builds the catalog tab that drives video selection.
     */
    @Override
    public void getChooseInfoDone(ChooseInfoBean data) {
        if (studyInfoBean != null) {
            studyInfoBean.setClassId(data.getCLASS_ID());
            studyInfoBean.setTermCourseId(data.getTERMCOURSE_ID());
            studyInfoBean.setChooseId(data.getCHOOSE_ID());
            studyInfoBean.setStudentId(data.getUSER_ID());
            if (studyService == null) {
                // Looked up once through ARouter and reused for gotoAct and for logout in
                // onDestroy.
                studyService = ARouter.getInstance().navigation(StudyService.class);
            }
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
                    true,
                    studyInfoBean.getCourseId());
            studyService.studyLogin(this);
            if (videoPlayer != null) {
                // Playback stays disabled until a video is selected. initPlayer enables it again.
                videoPlayer.setCanPlay(false);
            }
            initTabLayout();
        }
    }

    /**
     * Result of a full progress upload. On success it shows completion if needed, finishes when
     * leaving, and otherwise loads the selection held in mActEvent or hands off mOtherActEvent. On
     * failure it offers a retry.
     */
    @Override
    public void updateVideoDone(boolean isOk) {
        if (isOk) {
            if (playFlag) {
                disPlayGeneralMsg("完成学习");
                EventBus.getDefault().post(new CourseDetailCatalogRefreshEvent(), "CourseDetailCatalogRefresh");
            }
            playFlag = false;
            if (isBack) {
                finish();
            }
            if (mActEvent != null) {
                // The held catalog selection becomes the current activity, and its video info is
                // fetched. Clearing it afterwards stops a later upload from replaying it.
                mActId = mActEvent.getActId();
                mTaskId = mActEvent.getTaskId();
                mActDone = mActEvent.getActDone();
                mActType = mActEvent.getActType();
                mPkTaskId = mActEvent.getPkTaskId();
                mPkActId = mActEvent.getPkActId();
                if (mPresenter != null) {
                    if (studyInfoBean != null) {
                        mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(), studyInfoBean.getStudentId(), studyInfoBean.getCourseId(), mActId, mTaskId, mActType);
                    }
                }
                mActEvent = null;
            } else if (mOtherActEvent != null) {
                // A held non-video selection gets its codes copied and is passed to the study
                // service through showActTip.
                mPkTaskId = mOtherActEvent.getPkTaskId();
                mPkActId = mOtherActEvent.getPkActId();
                showActTip();
            }
        } else {
            // The retry repeats the same kind of upload. If the video had completed, playFlag is
            // still set, so the full length is resent. Otherwise the current position is resent.
            NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("上传学习进度失败,请点击'确定'重新上传学习进度").btnNum(2).btnText("取消", "确定").show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    if (playFlag) {
                        updateVideoTime(true);
                    } else {
                        updateVideoTime(false);
                    }
                }
            });
        }
    }

    @Override
    public void getVideoInfoDone(AppStudyVideoParentInfoBean data) {
        // Keeps the video user id and the first video entry's map. Other entries in the list are
        // not used.
        if (data != null) {
            VIDEO_USER_ID = data.getVIDEO_USER_ID();
            if (data.getVideoList() != null) {
                if (data.getVideoList().size() != 0) {
                    AppStudyVideoMapInfoBean videoInfoBean = data.getVideoList().get(0);
                    if (videoInfoBean != null) {
                        mVideoInfoBean = videoInfoBean.getMap();
                    }
                }
            }
            // Refresh path after a question finishes: only the markers on the progress bar are
            // rebuilt, and the player keeps playing.
            if (isRefresh) {
                if (data.getVideoQaHtml() != null) {
                    if (data.getVideoQaHtml().size() != 0) {
                        List<GsyVideoPointBean> points = makePoints(data.getVideoQaHtml());
                        if (points.size() > 0) {
                            videoPlayer.refreshBar(points);
                        }
                    }
                }
                isRefresh = false;
            } else {
                // New-video path: configures the player and starts playback. For supervised,
                // unfinished videos it also sends a start-study record with the section and
                // resource codes.
                initPlayer();
                initPlay(data.getVideoQaHtml());
                if (mSuperviseFlag) {
                    if (studyInfoBean != null) {
                        if (!"Y".equals(mActDone)) {
                            SocietyStartStudyBody body = new SocietyStartStudyBody();
                            body.setItemId(studyInfoBean.getProjectClassId());
                            body.setCourseCode(studyInfoBean.getCourseId());
                            body.setSectionCode(mPkTaskId);
                            body.setResCode(mPkActId);
                            String deviceId = getDeviceId_2();
                            if (TextUtils.isEmpty(deviceId)) {
                                body.setDeviceId(StringTool.getRandomString());
                            } else {
                                body.setDeviceId(deviceId);
                            }
                            body.setDeviceType(AppConstants.DeviceType);
                            if (mPresenter != null) {
                                mPresenter.societyStartStudy(body);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void gatherDurationDone() {
        getStudyTime();
    }

    /**
     * Compares today's video time with the daily limit and, once reached, pauses and shows a
     * blocking dialog whose button uploads progress and leaves. Two limit sources exist, picked by
     * isOpenTimeFlag.
     */
    @Override
    public void getUserStudyTimeDone(UserStudyTimeBean data) {
        if (studyInfoBean.isOpenTimeFlag()) {
            if (mSuperviseFlag && studyInfoBean.getStudyHourLimit() != 0) {
                // The hour limit is counted in 45-minute units converted to milliseconds. For
                // example, a limit of 4 gives 4 × 45 × 60 × 1000 = 10,800,000 ms.
                float limitMillis = studyInfoBean.getStudyHourLimit() * 45 * 60 * 1000;
                if (data != null) {
                    if (data.getVideoTime() >= limitMillis) {
                        if (isNotShow) {
                            if (videoPlayer != null) {
                                videoPlayer.onVideoPause();
                            }
                            NormalDialog dialog = new NormalDialog(this);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.content("今日学习时长已满，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                            // The key listener swallows the back key so the dialog can only be
                            // closed with its button.
                            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    isNotShow = true;
                                    isBack = true;
                                    // With isBack set, a successful upload from updateVideo ends
                                    // in finish() inside updateVideoDone.
                                    updateVideo();
                                }
                            });
                            isNotShow = false;
                        }
                    }
                }
            }
        } else {
            // Without the time flag, the limit comes from the string limit_time. It is compared
            // with the video time as it stands, with no unit conversion. An empty, non-numeric or
            // zero value disables the check.
            if (data != null) {
                if (!TextUtils.isEmpty(studyInfoBean.getLimit_time())) {
                    if (NumRegexUtils.isNumber(studyInfoBean.getLimit_time())) {
                        if (Integer.parseInt(studyInfoBean.getLimit_time()) != 0) {
                            if (data.getVideoTime() >= Integer.parseInt(studyInfoBean.getLimit_time())) {
                                if (isNotShow) {
                                    if (videoPlayer != null) {
                                        videoPlayer.onVideoPause();
                                    }
                                    NormalDialog dialog = new NormalDialog(this);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.content("今日学习时长已满，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });
                                    dialog.setOnBtnClickL(new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                            isNotShow = true;
                                            isBack = true;
                                            updateVideo();
                                        }
                                    });
                                    isNotShow = false;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Pauses and blocks auto-start without any dialog.
     */
    @Override
    public void studyOver2() {
        isStudyOver = true;
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    /**
     * Like studyOver2 but also shows the blocking dialog, whose button uploads progress and then
     * leaves. It does not check or change isNotShow.
     */
    @Override
    public void studyOver() {
        isStudyOver = true;
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content("今日学习时长已满，请明天再登录学习").btnNum(1).btnText("我知道了").show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                isBack = true;
                updateVideo();
            }
        });
    }

    @Override
    public void getUserCurrentTrainingTimeDone(TrainingTimeBean data) {
        if (data != null) {
            if ("N".equals(data.getIsCanStudy())) {
                if (isNotShow) {
                    isStudyOver = true;
                    if (videoPlayer != null) {
                        videoPlayer.onVideoPause();
                    }
                    NormalDialog dialog = new NormalDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    if ("Y".equals(data.getIsTraining())) {
                        dialog.content("当前为实训时间，实训期间不能学习，请谅解").btnNum(1).btnText("我知道了").show();
                    } else {
                        dialog.content("当前时间不允许在线学习，即将退出").btnNum(1).btnText("我知道了").show();
                    }
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            isNotShow = true;
                            isBack = true;
                            updateVideo();
                        }
                    });
                    isNotShow = false;
                }
            }
        }
    }

    /**
     * 初始化Tab
     */
    private void initTabLayout() {
        // Builds a single catalog fragment. The two integer arguments and the false flag are
        // passed exactly as given here.
        if (studyInfoBean != null) {
            CourseDetailCatalogFragment courseDetailCatalogFragment = CourseDetailCatalogFragment.newInstance(
                    studyInfoBean.getClassId(),
                    studyInfoBean.getChooseId(),
                    studyInfoBean.getActId(),
                    studyInfoBean.getCourseId(),
                    studyInfoBean.getProjectClassId(),
                    2,
                    2,
                    studyInfoBean.getCourseName(),
                    false,
                    studyInfoBean.isObserve());
            mFragments.add(courseDetailCatalogFragment);

            AdapterViewPager adapter = new AdapterViewPager(getSupportFragmentManager(), mFragments);
            mViewPager.setAdapter(adapter);
        }
    }

    /**
     * 获取设备id
     */
    private String getDeviceId_2() {
        // MAC address with colons removed, for example "a1:b2:c3:d4:e5:f6" becomes "a1b2c3d4e5f6".
        return DeviceUtils.getMacAddress().replace(":", "");
    }

    /**
     * 视频退出学习对话框
     */
    private void updateDialog() {
        // The leave dialog appears only for an unfinished video the user started from the catalog.
        // Otherwise the screen closes at once. Choosing to leave uploads progress, and isBack
        // makes the successful upload finish the screen.
        if (!"Y".equals(mActDone) && isClickPlay) {
            if (videoPlayer != null) {
                videoPlayer.onVideoPause();
            }
            NormalDialog dialog = new NormalDialog(CourseDetail3Activity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("是否离开学习?").btnNum(2).btnText("继续学习", "离开").show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    if (!"Y".equals(mActDone)) {
                        updateVideo();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Periodic progress save at a position in milliseconds, used by the minute tick and before
     * checkpoints. A missing NEED_POINT is sent as "" and a missing FINISH_TIME as "0". It uses
     * the presenter's second update call rather than the one answered in updateVideoDone.
     */
    private void updateVideoTime2(int position) {
        if (mVideoInfoBean != null) {
            String needPoint = "";
            String finishTime = "0";
            if (!TextUtils.isEmpty(mVideoInfoBean.getNEED_POINT())) {
                needPoint = mVideoInfoBean.getNEED_POINT();
            }
            if (!TextUtils.isEmpty(mVideoInfoBean.getFINISH_TIME())) {
                finishTime = mVideoInfoBean.getFINISH_TIME();
            }
            if (mPresenter != null) {
                if (studyInfoBean != null) {
                    mPresenter.updateStudyVideoTime2(
                            studyInfoBean.getTermCourseId(),
                            studyInfoBean.getClassId(),
                            studyInfoBean.getStudentId(),
                            studyInfoBean.getCourseId(),
                            mActId,
                            mTaskId,
                            needPoint,
                            Integer.toString(position),
                            mVideoInfoBean.getVIDEO_TIME(),
                            finishTime,
                            VIDEO_USER_ID,
                            Integer.toString(videoTotalTime));
                }
            }
        }
    }

    /**
     * 创建点
     */
    private List<GsyVideoPointBean> makePoints(List<AppStudyVideoTopicInfoBean> data) {
        // Worked case: two topics both at qa_time 30 in a 100-long video. The first gets 0.3. The
        // second's list [0.3, 0.33] minus [0.3] leaves 0.33, so the two markers do not overlap.
        List<GsyVideoPointBean> bean = new ArrayList<>();
        List<Float> points = initPoints(data);
        if (points.size() > 0) {
            int index = 0;
            for (AppStudyVideoTopicInfoBean info : data) {
                index++;
                GsyVideoPointBean videoPointBean = new GsyVideoPointBean();
                // Answered right is green and answered wrong is a red-orange. An empty answer is
                // white and not right. Any other value leaves the color and flag unset.
                if (info.getIs_right().equals("Y")) {
                    videoPointBean.setColor(Color.parseColor("#4caf50"));
                    videoPointBean.setRight(true);
                } else if (info.getIs_right().equals("N")) {
                    videoPointBean.setColor(Color.parseColor("#f4511e"));
                    videoPointBean.setRight(false);
                } else if (info.getIs_right().equals("")) {
                    videoPointBean.setColor(Color.WHITE);
                    videoPointBean.setRight(false);
                }
                // The percentage is the point this topic adds to what initPoints builds for the
                // topics before it. A topic that adds no point gets no marker.
                List<Float> own = initPoints(data.subList(0, index));
                own.removeAll(initPoints(data.subList(0, index - 1)));
                if (own.isEmpty()) {
                    continue;
                }
                videoPointBean.setPercentage(own.get(0));
                bean.add(videoPointBean);
            }
        }
        return bean;
    }

    /**
     * 初始化百分比
     */
    private List<Float> initPoints(List<AppStudyVideoTopicInfoBean> data) {
        // Each topic becomes a fraction of the video rounded to two decimals and sorted ascending.
        // For example, qa_time 45 of ALL_TIME 600 gives 7.5 percent, which rounds to 8, giving
        // 0.08. A topic with an empty time or a value that fails to parse is skipped by the catch.
        // If mVideoInfoBean is null, the access throws inside the try and every topic is skipped.
        List<Float> points = new ArrayList<>();
        for (AppStudyVideoTopicInfoBean bean : data) {
            try {
                if (!TextUtils.isEmpty(bean.getQa_time()) && !TextUtils.isEmpty(mVideoInfoBean.getALL_TIME())) {
                    float p = (float) Math.round(Float.parseFloat(bean.getQa_time()) / Float.parseFloat(mVideoInfoBean.getALL_TIME()) * 100) / 100;
                    // A question at the very end is drawn at 0.99 so its marker stays inside the
                    // bar.
                    if (p == 1) {
                        p -= 0.01f;
                    }
                    // Two questions on the same spot would draw one marker over the other. The
                    // duplicate is moved by the other overload instead.
                    if (points.size() > 0 && points.contains(p)) {
                        points = initPoints(p, points);
                    } else {
                        points.add(p);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (points.size() > 0) {
            Collections.sort(points, new Comparator<Float>() {
                @Override
                public int compare(Float o1, Float o2) {
                    if (o1 > o2) {
                        return 1;
                    } else if (o1 == o2) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        return points;
    }

    /**
     * 偏移重复点
     */
    private List<Float> initPoints(float p, List<Float> points) {
        float a = 0;
        if (p >= 0 && p <= 0.5f) {
            a = p + 0.03f;
        } else if (p > 0.5f || p == 1) {
            a = p - 0.03f;
        }
        // Rounding to two decimals after each step keeps the values equal to ones made by the
        // caller, so contains() finds them.
        a = (float) Math.round(a * 100) / 100;
        float step = a > p ? 0.03f : -0.03f;
        for (int i = 0; i < points.size() && points.contains(a); i++) {
            a = (float) Math.round((a + step) * 100) / 100;
        }
        points.add(a);
        return points;
    }

    private void initPlayer() {
        // Selects the Exo2 player backend globally before this player is set up.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        videoPlayer.setCanPlay(true);
        // Network timeout of 120000 ms for the shared video manager.
        GSYVideoManager.instance().setTimeOut(120000, false);

        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Auto rotation is off, so fullscreen is entered only through the button below, which
        // rotates and opens window fullscreen together.
        orientationUtils.setEnable(false);
        orientationUtils.setRotateWithSystem(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(CourseDetail3Activity.this, true, true);
            }
        });
        videoPlayer.setVideoAllCallBack(new GsyVideoListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // A new video resets the checkpoints. The duration is read first because initHook
                // spaces the checkpoints from it.
                videoTotalTime = videoPlayer.getDuration();
                if (points.size() != 0) {
                    points.clear();
                }
                initHook();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Completion ends the catalog-started play, so the leave dialog and minute hour
                // reports stop until the next selection.
                isClickPlay = false;
                if (orientationUtils.getIsLand() == 1) {
                    GSYVideoManager.backFromWindowFull(CourseDetail3Activity.this);
                }
                // For an unfinished video, it sends an hour record with the full length in
                // seconds, then uploads progress at the full duration. playFlag makes the
                // successful upload announce completion.
                if (!"Y".equals(mActDone)) {
                    playFlag = true;
                    SocietyStudyHourBody body1 = new SocietyStudyHourBody();
                    body1.setItemId(studyInfoBean.getProjectClassId());
                    body1.setCourseCode(studyInfoBean.getCourseId());
                    body1.setSectionCode(mPkTaskId);
                    body1.setResCode(mPkActId);
                    body1.setPlayTime(transformTime(mVideoInfoBean.getALL_TIME()));
                    body1.setProgressTime(60);
                    String deviceId = getDeviceId_2();
                    if (TextUtils.isEmpty(deviceId)) {
                        body1.setDeviceId(StringTool.getRandomString());
                    } else {
                        body1.setDeviceId(deviceId);
                    }
                    body1.setDeviceType(AppConstants.DeviceType);
                    if (mPresenter != null) {
                        mPresenter.societyStudyHour(body1);
                    }
                    updateVideoTime(true);
                } else {
                    disPlayGeneralMsg("完成学习");
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);

            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                NormalDialog dialog = new NormalDialog(CourseDetail3Activity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.content("视频播放出错了,请点击'确定'上传学习进度");
                dialog.btnNum(1);
                dialog.btnText("确定");
                dialog.show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        updateVideo();
                    }
                });
            }
        });
    }


    /**
     * Converts a millisecond string to whole seconds, rounding up. For example, "125400" becomes
     * 125.4 and then 126. Empty or non-numeric input gives 0.
     */
    private int transformTime(String time) {
        int times = 0;
        if (!TextUtils.isEmpty(time)) {
            if (NumRegexUtils.isNumber(time)) {
                double d = Double.parseDouble(time);
                d = d / 1000;
                times = (int) Math.ceil(d);
            }
        }
        return times;
    }

    /**
     * Full progress upload whose answer arrives in updateVideoDone. With isAuto, it sends the
     * whole duration. Otherwise it sends the current position. It does nothing until video info
     * has been loaded.
     */
    private void updateVideoTime(boolean isAuto) {
        int position = 0;
        if (isAuto) {
            position = videoTotalTime;
        } else {
            position = videoPlayer.getCurrentPositionWhenPlaying();
            // After a playback error the current position can read 0, so the position saved at the
            // error is used instead.
            if (position == 0) {
                position = videoPlayer.getErrorTime();
            }
        }
        if (mVideoInfoBean != null) {
            String needPoint = "";
            String finishTime = "0";
            if (!TextUtils.isEmpty(mVideoInfoBean.getNEED_POINT())) {
                needPoint = mVideoInfoBean.getNEED_POINT();
            }
            if (!TextUtils.isEmpty(mVideoInfoBean.getFINISH_TIME())) {
                finishTime = mVideoInfoBean.getFINISH_TIME();
            }
            if (mPresenter != null) {
                if (studyInfoBean != null) {
                    // Supervised study also sends an end-study record before the progress upload.
                    if (mSuperviseFlag) {
                        SocietyEndStudyBody body = new SocietyEndStudyBody();
                        body.setItemId(studyInfoBean.getProjectClassId());
                        body.setCourseCode(studyInfoBean.getCourseId());
                        body.setResCode(mPkActId);
                        String deviceId = getDeviceId_2();
                        if (TextUtils.isEmpty(deviceId)) {
                            body.setDeviceId(StringTool.getRandomString());
                        } else {
                            body.setDeviceId(deviceId);
                        }
                        body.setDeviceType(AppConstants.DeviceType);
                        mPresenter.societyEndStudy(body);
                    }
                    mPresenter.updateStudyVideoTime(
                            studyInfoBean.getTermCourseId(),
                            studyInfoBean.getClassId(),
                            studyInfoBean.getStudentId(),
                            studyInfoBean.getCourseId(),
                            mActId,
                            mTaskId,
                            needPoint,
                            Integer.toString(position),
                            mVideoInfoBean.getVIDEO_TIME(),
                            finishTime,
                            VIDEO_USER_ID,
                            Integer.toString(videoTotalTime));
                }
            }
        }
    }

    /**
     * Fills points with checkpoints in seconds for supervised study: an optional start face check,
     * code or face hooks placed by trigger type, and an optional video recording. For hook types
     * other than 1 or 2, the bean is still added with its type and trigger unset.
     */
    private void initHook() {
        if (mSuperviseFlag) {
            if (mOpenFaceFlag) {
                if (mVideoInfoBean != null) {
                    // The start face check is skipped once the video's progress is marked "Y".
                    if (mVideoInfoBean.getPRO_OVER() == null || !"Y".equals(mVideoInfoBean.getPRO_OVER())) {
                        TriggerPointBean bean = new TriggerPointBean();
                        bean.setType(2);
                        bean.setTrigger(3);
                        points.add(bean);
                    }
                }
            }
            if (mConfigBean != null) {
                //初始化钩子
                if (mConfigBean.getTriggerType() == 0) {
                    // Evenly spaced. For example, a 600000 ms video with a count of 3 gives a =
                    // 150000 and triggers at 150, 300 and 450 seconds.
                    int a = videoTotalTime / (mConfigCount + 1);
                    for (int i = 1; i <= mConfigCount; i++) {
                        TriggerPointBean bean = new TriggerPointBean();
                        if (mConfigBean.getVideoOnHook() == 1) {
                            bean.setType(1);
                            bean.setTrigger((i * a) / 1000);
                        } else if (mConfigBean.getVideoOnHook() == 2) {
                            bean.setType(2);
                            bean.setTrigger((i * a) / 1000);
                        }
                        points.add(bean);
                    }
                } else if (mConfigBean.getTriggerType() == 1) {
                    TriggerPointBean triggerPointBean = new TriggerPointBean();
                    if (mConfigBean.getVideoOnHook() == 1) {
                        triggerPointBean.setType(1);
                        triggerPointBean.setTrigger(5);
                    } else if (mConfigBean.getVideoOnHook() == 2) {
                        triggerPointBean.setType(2);
                        triggerPointBean.setTrigger(5);
                    }
                    points.add(triggerPointBean);
                    // Fixed interval after a check at 5 seconds. For example, an interval of 10 in
                    // a 35-minute video gives 605, 1205 and 1805. 40 minutes is not below 35, so
                    // the loop stops.
                    int minutes = videoTotalTime / 60 / 1000;
                    for (int i = 1; mConfigCount > 0 && i * mConfigCount < minutes; i++) {
                        TriggerPointBean bean = new TriggerPointBean();
                        if (mConfigBean.getVideoOnHook() == 1) {
                            bean.setType(1);
                            bean.setTrigger(i * mConfigCount * 60 + 5);
                        } else if (mConfigBean.getVideoOnHook() == 2) {
                            bean.setType(2);
                            bean.setTrigger(i * mConfigCount * 60 + 5);
                        }
                        points.add(bean);
                    }
                } else if (mConfigBean.getTriggerType() == 2) {
                    TriggerPointBean triggerPointBean = new TriggerPointBean();
                    if (mConfigBean.getVideoOnHook() == 1) {
                        triggerPointBean.setType(1);
                        triggerPointBean.setTrigger(5);
                    } else if (mConfigBean.getVideoOnHook() == 2) {
                        triggerPointBean.setType(2);
                        triggerPointBean.setTrigger(5);
                    }
                    points.add(triggerPointBean);
                    int minutes = videoTotalTime / 60 / 1000;
                    int d = 0;
                    // Growing intervals: d goes count, then adds 2×count, 3×count and so on. For
                    // example, a count of 5 in a 40-minute video gives d = 5, 15 and 30, so
                    // triggers at 305, 905 and 1805 after the 5-second check. The loop stops at d
                    // = 50.
                    for (int i = 1; ; i++) {
                        if (i > 1) {
                            d = d + (i * mConfigCount);
                        } else {
                            d = i * mConfigCount;
                        }
                        if (mConfigCount <= 0 || d >= minutes) {
                            break;
                        }
                        TriggerPointBean bean = new TriggerPointBean();
                        if (mConfigBean.getVideoOnHook() == 1) {
                            bean.setType(1);
                            bean.setTrigger(d * 60 + 5);
                        } else if (mConfigBean.getVideoOnHook() == 2) {
                            bean.setType(2);
                            bean.setTrigger(d * 60 + 5);
                        }
                        points.add(bean);
                    }
                }
                //录制视频的触发点
                if (mConfigBean.getVideoPlayRecord() == 1) {
                    TriggerPointBean bean = new TriggerPointBean();
                    if (mConfigBean.getRecordVideoState() == 1) {
                        bean.setType(3);
                        bean.setTrigger(8);
                    } else if (mConfigBean.getRecordVideoState() == 2) {
                        int a = videoTotalTime / 4 / 1000;
                        bean.setType(3);
                        bean.setTrigger(a);
                    } else if (mConfigBean.getRecordVideoState() == 3) {
                        int a = videoTotalTime / 3 / 1000;
                        bean.setType(3);
                        bean.setTrigger(a);
                    } else if (mConfigBean.getRecordVideoState() == 4) {
                        int a = videoTotalTime / 2 / 1000;
                        bean.setType(3);
                        bean.setTrigger(a);
                    }
                    points.add(bean);
                }
            }
        }
    }

    /**
     * Leaving or giving up uploads the current position, not the full length.
     */
    private void updateVideo() {
        updateVideoTime(false);
    }

    /**
     * Stay report claiming ten minutes, the period of the task that calls it, stamped with the
     * current time in milliseconds and the current resource type.
     */
    private void report() {
        if (studyInfoBean == null) {
            return;
        }
        long time = TimeUtils.getNowMills();
        GatherDurationBody body = new GatherDurationBody();
        body.setStayDuration(10 * 60 * 1000);
        body.setUcid(User.getInstance().getUcid());
        body.setTerminal(1);
        body.setReportTime(time);
        body.setChooseId(studyInfoBean.getChooseId());
        body.setResourceType(mResourceType);
        if (mPresenter != null) {
            mPresenter.societyGatherDuration(body);
        }
    }

    /**
     * Hands a non-video selection to the study service with the current course and user details,
     * progress defaulting to "N". It then stops and releases this screen's player, because
     * playback moves to that other screen.
     */
    private void showActTip() {
        if (studyService != null) {
            if (mOtherActEvent != null) {
                if (studyInfoBean != null) {
                    StudyGoBody body = new StudyGoBody();
                    body.setActName(mOtherActEvent.getActName());
                    body.setActId(mOtherActEvent.getActId());
                    body.setTaskId(mOtherActEvent.getTaskId());
                    body.setActType(mOtherActEvent.getActTypeId());
                    body.setActName(mOtherActEvent.getActName());
                    body.setProgress(TextUtils.isEmpty(mOtherActEvent.getProOver()) ? "N" : mOtherActEvent.getProOver());
                    body.setOpenType(1);
                    body.setVideoType(mOtherActEvent.getVideoType());
                    body.setOpenSpeed(AppConstants.OpenSpeed);
                    body.setOtherCourseId(studyInfoBean.getCourseId());
                    body.setPK_ACT_ID(mPkActId);
                    body.setPK_TASK_ID(mPkTaskId);
                    body.setProjectClassId(studyInfoBean.getProjectClassId());
                    body.setIS_CLEAN(mOtherActEvent.getIS_CLEAN());
                    body.setAuthCode(User.getInstance().getAuthCode());
                    body.setUcid(User.getInstance().getUcid());
                    body.setName(User.getInstance().getRealName());
                    studyService.gotoAct(this, body);
                }
            }
        }
        mOtherActEvent = null;
        videoPlayer.setCanPlay(false);
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
            videoPlayer.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Loads the current video into the player. The first parameter is the title, and the second is
     * the marker list, or null when there are no questions.
     */
    private void initPlay(List<AppStudyVideoTopicInfoBean> pointList) {
        if (mVideoInfoBean != null) {
            Object[] params = new Object[2];
            params[0] = mVideoInfoBean.getVIDEO_NAME();
            if (pointList != null && pointList.size() != 0) {
                params[1] = makePoints(pointList);
            }
            videoPlayer.setVideoSpeed(false);
            // Completed videos can be seeked. Unfinished ones cannot, and resume from the stored
            // VIDEO_TIME when it is at least 5.
            if ("Y".equals(mActDone)) {
                videoPlayer.setSeekAble(true);
            } else {
                videoPlayer.setSeekAble(false);
                if (!TextUtils.isEmpty(mVideoInfoBean.getVIDEO_TIME())) {
                    try {
                        double d = Double.parseDouble(mVideoInfoBean.getVIDEO_TIME());
                        int s = (int) d;
                        if (s >= 5) {
                            videoPlayer.setSeekOnStart(s);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A position restored from saved state wins over the stored resume point.
            if (savePlayPosition != 0) {
                videoPlayer.setSeekOnStart(savePlayPosition);
                savePlayPosition = 0;
            }
            // Type "6" plays from the HX URL and all other types from the plain URL. Spaces are
            // encoded as %20 in both.
            if ("6".equals(mVideoInfoBean.getPK_VIDEO_TYPE())) {
                String hx_url = mVideoInfoBean.getHX_VIDEO_URL();
                if (hx_url.contains(" ")) {
                    hx_url = hx_url.replaceAll(" ", "%20");
                }
                videoPlayer.setUp(hx_url, false, params);
            } else {
                String url = mVideoInfoBean.getVIDEO_URL();
                if (url.contains(" ")) {
                    url = url.replaceAll(" ", "%20");
                }
                videoPlayer.setUp(url, false, params);
            }
            videoPlayer.setShowPauseCover(false);
            // Once study is over, a newly loaded video is set up but not started.
            if (!isStudyOver) {
                videoPlayer.startPlayLogic();
            }
        }
    }

    private void jumpFaceVideo(int position) {
        // Saves progress at the checkpoint position before opening the recording screen with the
        // configured recording time.
        updateVideoTime2(position);
        if (studyInfoBean != null) {
            if (mConfigBean != null) {
                InvokeStudyVideoActivity.startActivity(this, studyInfoBean.getProjectClassId(), studyInfoBean.getCourseId(), mPkTaskId, mPkActId, mConfigBean.getRecordVideoTime(), studyInfoBean.getSuperviseType());
            }
        }
    }

    private void jumpHook(int type, int position) {
        // Saves progress at the checkpoint position, then opens the code (type 1) or face (type 2)
        // check with the current position in seconds.
        updateVideoTime2(position);
        if (type == 1) {
            if (studyInfoBean != null) {
                if (videoPlayer != null) {
                    InvokeStudyCodeActivity.startActivity(this, studyInfoBean.getProjectClassId(), mPkActId, videoPlayer.getCurrentPositionWhenPlaying() / 1000, studyInfoBean.getSuperviseType());
                }
            }
        } else if (type == 2) {
            if (studyInfoBean != null) {
                if (videoPlayer != null) {
                    InvokeStudyFaceActivity.startActivity(this, studyInfoBean.getProjectClassId(), mPkActId, videoPlayer.getCurrentPositionWhenPlaying() / 1000, studyInfoBean.getSuperviseType());
                }
            }
        }
    }

    private void getStudyTime() {
        if (studyInfoBean == null) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.getSocietyStudyTime(studyInfoBean.getProjectClassId());
        }
    }

    @Subscriber(tag = "CourseDetailAct")
    private void updateWithTag(CourseDetailActEvent event) {
        if (event != null) {
            mResourceType = "pcourse";
            if (isClickPlay && mPresenter != null && studyInfoBean != null) {
                mActEvent = event;
                if (!"Y".equals(mActDone)) {
                    updateVideoTime(false);
                } else {
                    mActId = mActEvent.getActId();
                    mTaskId = mActEvent.getTaskId();
                    mActDone = mActEvent.getActDone();
                    mActType = mActEvent.getActType();
                    mPkTaskId = mActEvent.getPkTaskId();
                    mPkActId = mActEvent.getPkActId();
                    if (mPresenter != null) {
                        if (studyInfoBean != null) {
                            mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(), studyInfoBean.getStudentId(), studyInfoBean.getCourseId(), mActId, mTaskId, mActType);
                        }
                    }
                    mActEvent = null;
                }
            } else {
                mActId = event.getActId();
                mTaskId = event.getTaskId();
                mActDone = event.getActDone();
                mActType = event.getActType();
                mPkTaskId = event.getPkTaskId();
                mPkActId = event.getPkActId();
                if (mPresenter != null) {
                    if (studyInfoBean != null) {
                        mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(), studyInfoBean.getStudentId(), studyInfoBean.getCourseId(), mActId, mTaskId, mActType);
                    }
                }
            }
            isBack = false;
            isClickPlay = true;
        }
    }

    @Subscriber(tag = "CourseDetailOtherAct")
    private void updateWithTag(CourseDetailOtherActEvent event) {
        if (event != null) {
            if ("3".equals(event.getVideoType())) {
                mResourceType = "polyv";
            } else {
                mResourceType = "pcourse";
            }
            mOtherActEvent = event;
            if (isClickPlay && mPresenter != null && studyInfoBean != null) {
                if (!"Y".equals(mActDone)) {
                    updateVideoTime(false);
                } else {
                    mPkTaskId = mOtherActEvent.getPkTaskId();
                    mPkActId = mOtherActEvent.getPkActId();
                    showActTip();
                }
            } else {
                mPkTaskId = mOtherActEvent.getPkTaskId();
                mPkActId = mOtherActEvent.getPkActId();
                showActTip();
            }
            isBack = false;
            isClickPlay = false;
        }
    }

    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        if (event != null) {
            position = event.getPosition();
        }
    }

    @Subscriber(tag = "GsyVideoActFinish")
    private void updateWithTag(GsyVideoActFinishEvent event) {
        if (event != null) {
            isRefresh = true;
            if (mPresenter != null) {
                if (studyInfoBean != null) {
                    mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(), studyInfoBean.getStudentId(), studyInfoBean.getCourseId(), mActId, mTaskId, mActType);
                }
            }
            WeakHandlerTool.Instance().getWeakHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoPlayer != null) {
                        videoPlayer.changePointBean(position);
                    }
                }
            }, 1000);
        }
    }

    @Subscriber(tag = "StudyFace")
    private void updateWithTag(StudyFaceEvent event) {
        if (studyInfoBean != null) {
            if (videoPlayer != null) {
                InvokeStudyFaceActivity.startActivity(this, studyInfoBean.getProjectClassId(), mPkActId, event.getTime(), studyInfoBean.getSuperviseType());
            }
        }
    }

    @Subscriber(tag = "StudyCode")
    private void updateWithTag(StudyCodeEvent event) {
        if (studyInfoBean != null) {
            if (videoPlayer != null) {
                InvokeStudyCodeActivity.startActivity(this, studyInfoBean.getProjectClassId(), mPkActId, event.getTime(), studyInfoBean.getSuperviseType());
            }
        }
    }

    @Subscriber(tag = "StudyVideo")
    private void updateWithTag(StudyVideoEvent event) {
        if (studyInfoBean != null) {
            if (mConfigBean != null) {
                InvokeStudyVideoActivity.startActivity(this, studyInfoBean.getProjectClassId(), studyInfoBean.getCourseId(), mPkTaskId, mPkActId, mConfigBean.getRecordVideoTime(), studyInfoBean.getSuperviseType());
            }
        }
    }

}
