/*
 * Plays one course video at a time inside a tabbed course page and keeps the server informed of
 * study progress. Course relations are fetched first, and their callback starts the study service,
 * builds the tabs and loads comment counts. Act events from the catalog then request video info,
 * and that callback sets up and starts the player. Progress is saved through updateVideoTime when
 * a video completes, fails, is left or is switched, and updateVideoDone decides what follows: load
 * a pending act, hand off to showActTip, or finish when isBack is set. Two fixed-rate tasks run
 * alongside: a ten-minute duration report that leads to a daily study-limit check and, for
 * supervised study, a one-second tick that reports study hours and fires question, face and
 * recording hooks from the points list.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.TabPageIndicator;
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
import com.ixlavia.vocational.di.component.DaggerCourseDetailComponent;
import com.ixlavia.vocational.mvp.contract.CourseDetailContract;
import com.ixlavia.vocational.mvp.model.bean.AddCommentBody;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoMapInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoTopicInfoBean;
import com.ixlavia.vocational.mvp.model.bean.CompanySuperviseConfigBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentCountBean;
import com.ixlavia.vocational.mvp.model.bean.GatherDurationBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeEndStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStartStudyBody;
import com.ixlavia.vocational.mvp.model.bean.InvokeStudyHourBody;
import com.ixlavia.vocational.mvp.model.bean.LicenseCourseBean;
import com.ixlavia.vocational.mvp.model.bean.StarCommentBody;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.model.bean.TriggerPointBean;
import com.ixlavia.vocational.mvp.model.bean.UserStudyTimeBean;
import com.ixlavia.vocational.mvp.presenter.CourseDetailPresenter;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailActEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailCatalogRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailMessageEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailOtherActEvent;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailCatalogFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailMessageFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailQuestionFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailRankFragment;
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
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> implements CourseDetailContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.mViewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabPageIndicator tabs;
    @BindView(R.id.videoPlayer)
    GsyVideoPlayerStandard videoPlayer;
    /**
     * Set when an unpassed act plays to its end, so that a successful save in updateVideoDone
     * shows the completion message and refreshes the catalog. The failure dialog's retry also
     * reads it to choose between a completed save and a partial one.
     */
    private boolean playFlag = false; //标识是否播放结束
    /**
     * Topic index from the last VIDEO_ACT_TOPIC event. One second after a GsyVideoActFinish event
     * it is passed to changePointBean. It stays -1 until such an event arrives.
     */
    private int position = -1;
    private OrientationUtils orientationUtils;
    /**
     * Playback position in milliseconds restored from saved instance state. initPlay seeks to it
     * once and then resets it to 0, so 0 means there is nothing to restore.
     */
    private int savePlayPosition;
    private StudyInfoBean studyInfoBean;
    private StudyService studyService;
    /**
     * Catalog act event held back while the current act's progress is saved. updateVideoDone
     * applies it and clears it, so the old act's ids are still in place when its progress is sent.
     */
    private CourseDetailActEvent mActEvent;
    /**
     * Non-video act event held the same way. updateVideoDone or the event handler passes it to
     * showActTip, which clears it.
     */
    private CourseDetailOtherActEvent mOtherActEvent;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles. Their order must match the order in which initTabLayout adds fragments: catalog,
     * question, message, rank.
     */
    private String[] tabStr = {"章节", "答疑", "留言", "排行榜"};
    /**
     * When true, a successful progress save in updateVideoDone finishes the activity. Both act
     * event handlers reset it to false.
     */
    private boolean isBack;//是否点击返回键出发的updateDialog
    @BindView(R.id.tvGive)
    TextView tvGive;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.etCompany)
    XEditText etCompany;
    @BindView(R.id.llCourseHint)
    LinearLayout llCourseHint;
    @BindView(R.id.tvCourseHint)
    TextView tvCourseHint;

    /**
     * Ids of the act now loaded, copied from the latest act event. mActDone equal to "Y" marks a
     * passed act: seeking is allowed, and the start, hour, end and progress reports are skipped.
     */
    private String mActId;
    private String mTaskId;
    private String mActDone;
    private String mActType;
    private String mPkTaskId;
    private String mPkActId;
    /**
     * Remote course id set in getLicenseCourseDone. It is sent as the course code in supervise
     * reports and passed to every video info and progress request.
     */
    private String mRemoteCourseId;
    /**
     * Comes back with the video info and is echoed in every progress save.
     */
    private String VIDEO_USER_ID;

    /**
     * 调用stduying组件 点击开始：上报一次。 10mins定时上报，同事查询用户所有的状态是否为进入了后台。定义一个变量，点击返回时 置为false，点击play 置为true
     */
    private ThreadUtils.Task<String> mTask;
    /**
     * Becomes "polyv" for other-act events whose video type is "3". report sends it as the
     * resource type, and the supervise hour report runs only while it is "pcourse".
     */
    private String mResourceType = "pcourse";//资源类型
    /**
     * True after a catalog video act is chosen, and false again after playback completes or a
     * non-video act is chosen. It decides three things: whether leaving shows the confirm dialog,
     * whether a new act must wait for a progress save, and whether the supervise tick sends hour
     * reports.
     */
    private boolean isClickPlay;
    /**
     * Makes mTask skip its first run; every later run may report.
     */
    private boolean isNotFirst = false;
    /**
     * 监督
     */
    private boolean mSuperviseFlag;//是否监督
    private CompanySuperviseConfigBean mConfigBean;//监督配置信息
    private int videoTotalTime = 0;
    private ThreadUtils.Task<String> mSuperviseTask;//监督定时器
    /**
     * Makes the supervise tick skip its first run, just as isNotFirst does for mTask.
     */
    private boolean isNotSuperviseFirst = false;
    /**
     * Set by a GsyVideoActFinish event so the next getVideoInfoDone only redraws the progress-bar
     * markers instead of restarting the player. That call clears it again.
     */
    private boolean isRefresh;
    /**
     * Seconds counted while the video is playing, the app is in the foreground and the screen is
     * unlocked. Reaching 60 sends an hour report and resets the count.
     */
    private int mTaskCount = 0;
    /**
     * Trigger value from the supervise config. It is the number of hooks for trigger type 0 and
     * the interval in minutes for types 1 and 2.
     */
    private int mConfigCount = 0;
    /**
     * Pending hooks, each with a trigger in whole seconds of play position. initHook rebuilds them
     * on every prepare, and the supervise tick removes each one as it fires.
     */
    private List<TriggerPointBean> points = new ArrayList<>();
    /**
     * Whether a face check is scheduled three seconds into an unpassed video. It is true only when
     * the config's videoStartFace equals 1.
     */
    private boolean mOpenFaceFlag;

    /**
     * Puts the study info under the "StudyInfo" key, which initData reads back. If the bean is
     * null, no course data is ever requested.
     */
    public static void startActivity(Context context, StudyInfoBean infoBean) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("StudyInfo", infoBean);
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtras(mBundle);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter. Every
        // presenter call below is still null-checked.
        DaggerCourseDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restores the millisecond position written by onSaveInstanceState so that initPlay can
        // resume there.
        if (savedInstanceState != null) {
            savePlayPosition = savedInstanceState.getInt("PlayPosition");
        }
        if (getIntent().getExtras() != null) {
            studyInfoBean = getIntent().getExtras().getParcelable("StudyInfo");
            if (studyInfoBean != null) {
                //是否监督
                mSuperviseFlag = studyInfoBean.isSuperviseFlag();
                mConfigBean = studyInfoBean.getConfigBean();
                // Without a config bean the trigger count stays 0 and no face check at start is
                // enabled.
                if (mConfigBean != null) {
                    mConfigCount = mConfigBean.getTriggerValue();
                    if (mConfigBean.getVideoStartFace() == 1) {
                        mOpenFaceFlag = true;
                    } else {
                        mOpenFaceFlag = false;
                    }
                }
                // Observers see a banner with their real name; everyone else gets the banner
                // hidden.
                if (studyInfoBean.isObserve()) {
                    llCourseHint.setVisibility(View.VISIBLE);
                    tvCourseHint.setText(User.getInstance().getRealName() + " , 您目前正在以体验学员身份在观摩培训班");

                } else {
                    llCourseHint.setVisibility(View.GONE);
                }
            }
        }
        // The title-bar back button and the hardware back key both go to updateDialog with isBack
        // set, so a successful save afterwards closes the page.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                //左侧按钮被点击
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    isBack = true;
                    updateDialog();
                }
            }
        });

        //获取课程详情关联信息
        if (studyInfoBean != null && mPresenter != null) {
            // Everything else (study service, tabs, listeners, comment counts and, through them,
            // video loading) waits for getLicenseCourseDone.
            mPresenter.getLicenseCourse(studyInfoBean.getCourseId(), studyInfoBean.getProjectClassId());
        }

        //客户端埋点
        mTask = new ThreadUtils.SimpleTask<String>() {

            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Runs every ten minutes. Each run after the first reports one full period of
                // stay, but only while the app is in the foreground and the screen is unlocked. A
                // run skipped this way sends nothing, so that period is never reported.
                if (isNotFirst) {
                    //过滤 前台和 息屏
                    if (AppUtils.isAppForeground() && !ScreenUtils.isScreenLock()) {
                        report();
                    }
                }
                isNotFirst = true;
            }
        };
        // Pool size 8 and a ten-minute period. onDestroy cancels the task.
        ThreadUtils.executeByFixedAtFixRate(8, mTask, 10, TimeUnit.MINUTES);

        if (mSuperviseFlag) {
            //监督：1s 检查视频是否播放、退后台、息屏。 60s上报一次监督时长。
            mSuperviseTask = new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    // Each tick does two jobs while the video plays in the foreground on an
                    // unlocked screen. It counts played seconds toward the next hour report, and
                    // it checks hooks against the current whole-second position.
                    if (isNotSuperviseFirst) {
                        //过滤 前台和 息屏
                        if (AppUtils.isAppForeground() && !ScreenUtils.isScreenLock()) {
                            if (videoPlayer != null && videoPlayer.isInPlayingState()) {
                                mTaskCount++;
                                // Every 60 counted seconds sends one hour report claiming 60
                                // seconds of progress, then restarts the count. For example, 125
                                // playing seconds produce two reports and leave 5 counted.
                                if (mTaskCount >= 60) {
                                    mTaskCount = 0;
                                    if (studyInfoBean == null) {
                                        return;
                                    }
                                    // Passed acts and non-pcourse resources send neither the hour
                                    // report nor the interim progress save. The hour report also
                                    // needs isClickPlay.
                                    if (!"Y".equals(mActDone) && "pcourse".equals(mResourceType)) {
                                        if (isClickPlay) {
                                            InvokeStudyHourBody body = new InvokeStudyHourBody();
                                            body.setAuthCode(User.getInstance().getAuthCode());
                                            body.setRelativeProjectId(studyInfoBean.getProjectClassId());
                                            body.setCourseCode(mRemoteCourseId);
                                            body.setSectionCode(mPkTaskId);
                                            body.setResCode(mPkActId);
                                            // Play time is sent in seconds, truncated from the
                                            // player's millisecond position; for example, 95400 ms
                                            // is sent as 95.
                                            body.setPlayTime(videoPlayer.getCurrentPositionWhenPlaying() / 1000);
                                            body.setProgressTime(60);
                                            // An empty MAC-derived id is replaced with a random
                                            // string, so the body always carries a device id.
                                            String deviceId = getDeviceId_2();
                                            if (TextUtils.isEmpty(deviceId)) {
                                                body.setDeviceId(StringTool.getRandomString());
                                            } else {
                                                body.setDeviceId(deviceId);
                                            }
                                            body.setDeviceType(AppConstants.DeviceType);

                                            //调用接口
                                            if (mPresenter != null) {
                                                mPresenter.invokeStudyHour(body);
                                            }
                                        }
                                        //上传视频播放时长
                                        updateVideoTime2();
                                    }
                                }
                                //钩子触发：监督期间并且后台未通过时，但钩子集合存在
                                if (!"Y".equals(mActDone) && points.size() != 0) {
                                    //遍历集合，判断触发时间
                                    for (int i = 0; i < points.size(); i++) {
                                        // A hook fires when its trigger equals the current
                                        // whole-second position. For example, trigger 185 fires on
                                        // a tick that reads 185000–185999 ms. Type 1 opens the
                                        // question screen, type 2 the face screen and type 3 the
                                        // recording screen, and the point is then removed so it
                                        // fires only once per prepare.
                                        TriggerPointBean triggerPointBean = points.get(i);
                                        int currentTime = videoPlayer.getCurrentPositionWhenPlaying() / 1000;
                                        if (triggerPointBean.getTrigger() == currentTime) {
                                            if (triggerPointBean.getType() == 1) {
                                                jumpHook(1);
                                            } else if (triggerPointBean.getType() == 2) {
                                                jumpHook(2);
                                            } else if (triggerPointBean.getType() == 3) {
                                                jumpFaceVideo();
                                            }
                                            //删除已经触发了的点
                                            points.remove(triggerPointBean);
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Set after the first tick whatever else happened, so only that first tick is
                    // skipped.
                    isNotSuperviseFirst = true;
                }
            };
            // Scheduled only for supervised study, once per second. onDestroy cancels it.
            ThreadUtils.executeByFixedAtFixRate(8, mSuperviseTask, 1, TimeUnit.SECONDS);
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != videoPlayer) {
            // Saves the position in milliseconds. initData reads it back into savePlayPosition.
            outState.putInt("PlayPosition", videoPlayer.getCurrentPositionWhenPlaying());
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
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            // Resumes playback when the activity comes back to the foreground.
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Pauses playback whenever the activity leaves the foreground.
            videoPlayer.onVideoPause();
        }
    }


    @Override
    protected void onDestroy() {
        if (studyService != null) {
            // Logs the study service out before the player, orientation listener and scheduled
            // tasks are released. mSuperviseTask exists only for supervised study, hence its null
            // check.
            studyService.studyLogout(CourseDetailActivity.this);
        }
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
            videoPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        ThreadUtils.cancel(mTask);
        if (mSuperviseTask != null) {
            ThreadUtils.cancel(mSuperviseTask);
        }
        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent to updateDialog, which either asks before leaving
        // or finishes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            updateDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait and, if the player was in window full screen, leaves full screen and
        // stops there. Only otherwise does the default back handling run.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void getLicenseCourseDone(LicenseCourseBean beans) {
        // Copies the course relations into the shared studyInfoBean. The fragments, reports and
        // video requests below read these ids.
        if (studyInfoBean != null) {
            studyInfoBean.setCourseName(beans.getCourseName());
            studyInfoBean.setClassId(beans.getClassId());
            studyInfoBean.setTermCourseId(beans.getItemCourseId());
            studyInfoBean.setChooseId(beans.getChooseId());
            studyInfoBean.setStudentId(beans.getStudentId());
            mRemoteCourseId = beans.getRemoteCourseId();


            //课程关联信息获取完成后初始化
            if (studyService == null) {
                // Looks the study service up by interface through ARouter once and reuses it
                // afterwards.
                studyService = ARouter.getInstance().navigation(StudyService.class);
            }
            //  初始化上报
            studyService.initStudy(studyInfoBean.getClassId(), beans.getRemoteCourseId(), studyInfoBean.getTermCourseId(), studyInfoBean.getStudentId()
                    , TextUtils.isEmpty(User.getInstance().getRealName()) ? User.getInstance().getUserPhone() : User.getInstance().getRealName()
                    , studyInfoBean.getCourseName(), studyInfoBean.getChooseId(), AppConstants.APP_ID, AppConstants.APP_CODE, true, studyInfoBean.getCourseId());

            // 客户端登录
            studyService.studyLogin(CourseDetailActivity.this);

            if (videoPlayer != null) {
                // Playback stays disabled until initPlayer enables it for a chosen video.
                videoPlayer.setCanPlay(false);
            }

            // Tabs, like/comment listeners and comment counts need the ids copied above, so they
            // are set up only after the copy.
            initTabLayout();
            initOperation();
            getData();
        }
    }

    @Override
    public void updateVideoDone(boolean flag) {
        // Called with the result of a progress save. On success it shows completion if the video
        // had ended, finishes when leaving was requested, and then applies any pending act: a
        // video act is loaded with its new ids, and a non-video act goes to showActTip. On failure
        // a dialog offers to resend.
        if (flag) {
            if (playFlag) {
                disPlayGeneralMsg("完成学习");
                EventBus.getDefault().post(new CourseDetailCatalogRefreshEvent(), "CourseDetailCatalogRefresh");

            }
            playFlag = false;
            // finish only schedules the close, so the pending-event branches below still run in
            // this same call.
            if (isBack) {
                finish();
            }
            if (mActEvent != null) {
                // The ids change only now, after the old act's progress has been stored, because
                // updateVideoTime sends mActId and mTaskId.
                mActId = mActEvent.getActId();
                mTaskId = mActEvent.getTaskId();
                mActDone = mActEvent.getActDone();
                mActType = mActEvent.getActType();
                mPkTaskId = mActEvent.getPkTaskId();
                mPkActId = mActEvent.getPkActId();
                if (mPresenter != null && studyInfoBean != null) {
                    mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(),
                            studyInfoBean.getStudentId(), mRemoteCourseId, mActId, mTaskId, mActType);
                }
                mActEvent = null;
            } else if (mOtherActEvent != null) {
                mPkTaskId = mOtherActEvent.getPkTaskId();
                mPkActId = mOtherActEvent.getPkActId();
                showActTip();
            }
        } else {
            // The dialog cannot be dismissed by tapping outside. Cancel drops the save, and
            // confirm retries it.
            NormalDialog normalDialog = new NormalDialog(CourseDetailActivity.this);
            normalDialog.setCanceledOnTouchOutside(false);
            normalDialog.content("上传学习进度失败,请点击'确定'重新上传学习进度").btnNum(2)
                    .btnText("取消", "确定").show();
            normalDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    normalDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    normalDialog.dismiss();
                    // Resends as a completed save, using the full duration, if the video had
                    // ended; otherwise it sends the current position.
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
    public void getCommentCountDone(CourseDetailCommentCountBean bean) {
        if (bean != null) {
            // An empty count leaves the previous text in place.
            if (!TextUtils.isEmpty(bean.getStar_num())) {
                tvGive.setText(bean.getStar_num());
            }
            if (!TextUtils.isEmpty(bean.getComment_count())) {
                tvMessage.setText(bean.getComment_count());
            }
            // An is_star value of "1" shows the filled like icon; any other value shows the plain
            // one.
            if ("1".equals(bean.getIs_star())) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_app_isgive);
                tvGive.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_app_give);
                tvGive.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    @Override
    public void addCommentDone(boolean result) {
        if (result) {
            // Clears the input, asks the message tab to reload through its EventBus tag, and then
            // refreshes the counts.
            etCompany.setText("");
            if (mPresenter != null) {
                EventBus.getDefault().post(new CourseDetailMessageEvent(), "CourseDetailMessage");
                if (studyInfoBean != null) {
                    mPresenter.getCommentCount(studyInfoBean.getCourseId());
                }
            }

        }
    }

    @Override
    public void starCommentDone(boolean flag) {
        // A successful like only triggers a reload of the counts, which also updates the icon.
        if (flag) {
            if (studyInfoBean != null && mPresenter != null) {
                mPresenter.getCommentCount(studyInfoBean.getCourseId());
            }
        }
    }

    @Override
    public void getVideoInfoDone(AppStudyVideoParentInfoBean parentInfoBean) {
        if (parentInfoBean != null) {
            // The user id is kept even when the video list is empty.
            VIDEO_USER_ID = parentInfoBean.getVIDEO_USER_ID();
            if (parentInfoBean.getVideoList() != null && parentInfoBean.getVideoList().size() != 0) {
                // Only the first entry of the video list is used. An empty list keeps the previous
                // mVideoInfoBean.
                AppStudyVideoMapInfoBean infoBean = parentInfoBean.getVideoList().get(0);
                if (infoBean != null) {
                    mVideoInfoBean = infoBean.getMap();
                }
            }

            // After a topic is finished, only the progress-bar markers are redrawn and playback
            // keeps running.
            if (isRefresh) {
                if (parentInfoBean.getVideoQaHtml() != null && parentInfoBean.getVideoQaHtml().size() != 0) {
                    List<GsyVideoPointBean> points = makePoints(parentInfoBean.getVideoQaHtml());
                    if (points.size() > 0) {
                        videoPlayer.refreshBar(points);
                    }
                }
                isRefresh = false;
            } else {
                // Otherwise the player is set up and started for the newly chosen act. initPlay
                // needs mVideoInfoBean, which was set above.
                initPlayer();
                initPlay(parentInfoBean.getVideoQaHtml());

                /**
                 * 监督：并且后台未通过
                 */
                if (mSuperviseFlag && studyInfoBean != null) {
                    // Supervised, unpassed acts report a study start with the same project,
                    // course, section and resource codes that the hour and end reports use. The
                    // result is not checked.
                    if (!"Y".equals(mActDone)) {
                        InvokeStartStudyBody body = new InvokeStartStudyBody();
                        body.setAuthCode(User.getInstance().getAuthCode());
                        body.setRelativeProjectId(studyInfoBean.getProjectClassId());
                        body.setCourseCode(mRemoteCourseId);
                        body.setSectionCode(mPkTaskId);
                        body.setResCode(mPkActId);
                        String deviceId = getDeviceId_2();
                        if (TextUtils.isEmpty(deviceId)) {
                            body.setDeviceId(StringTool.getRandomString());
                        } else {
                            body.setDeviceId(deviceId);
                        }
                        body.setDeviceType(AppConstants.DeviceType);
                        //调用接口，成功与否，暂不处理
                        if (mPresenter != null) {
                            mPresenter.invokeStartStudy(body);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void gatherDurationDone() {
        // Each duration report is followed by a check of today's total study time.
        getStudyTime();
    }

    @Override
    public void getUserStudyTimeDone(UserStudyTimeBean userStudyTimeBean) {
        // Compares today's video time with the daily limit and, once the limit is reached, pauses
        // playback and shows a dialog that cannot be dismissed by back. Supervised study uses
        // studyHourLimit; otherwise the limit_time string in minutes is used.
        if (studyInfoBean.isOpenTimeFlag()) {
            if (mSuperviseFlag) {
                //并且监督时长不为0
                if (studyInfoBean.getStudyHourLimit() != 0) {
                    // The limit is in milliseconds, counting each hour as 45 minutes. For example,
                    // a limit of 2 gives 2*45*60*1000 = 5,400,000 ms.
                    float total = studyInfoBean.getStudyHourLimit() * 45 * 60 * 1000;
                    //如果当天累计学习时长达到监督当天最小学习时长*45分钟，则弹出提示
                    if (userStudyTimeBean != null && userStudyTimeBean.getVideoTime() >= total && isNotShow) {
                        if (videoPlayer != null) {
                            videoPlayer.onVideoPause();
                        }
                        NormalDialog normalDialog = new NormalDialog(CourseDetailActivity.this);
                        normalDialog.setCanceledOnTouchOutside(false);
                        normalDialog.content("今日学习时长已满，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                        //屏蔽返回按钮
                        normalDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                        normalDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // Pressing the button saves progress with isBack set, so a
                                        // successful save closes the page.
                                        normalDialog.dismiss();
                                        isNotShow = true;
                                        isBack = true;
                                        updateVideo();
                                    }
                                });
                        isNotShow = false;
                    }
                }
            } else {
                //并且学习时长不为0
                if (userStudyTimeBean != null && !TextUtils.isEmpty(studyInfoBean.getLimit_time()) && NumRegexUtils.isNumber(studyInfoBean.getLimit_time()) && Integer.parseInt(studyInfoBean.getLimit_time()) != 0) {
                    //注意：是数字判断
                    if (userStudyTimeBean.getVideoTime() >= Integer.parseInt(studyInfoBean.getLimit_time()) * 60 * 1000 && isNotShow) {
                        // Here the limit is plain minutes; for example, "30" gives 1,800,000 ms.
                        // An empty, non-numeric or zero limit disables the check.
                        if (videoPlayer != null) {
                            videoPlayer.onVideoPause();
                        }
                        NormalDialog normalDialog = new NormalDialog(CourseDetailActivity.this);
                        normalDialog.setCanceledOnTouchOutside(false);
                        normalDialog.content("今日学习时长已满，请明天再登录学习").btnNum(1).btnText("我知道了").show();
                        //屏蔽返回按钮
                        normalDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                        normalDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        normalDialog.dismiss();
                                        // Same close-after-save path as the supervised dialog.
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

    private String getDeviceId_2() {
        // Returns the MAC address with its colons removed. Callers substitute a random string when
        // the result is empty.
        return DeviceUtils.getMacAddress().replace(":", "");
    }


    /**
     * True while no study-limit dialog is showing.
     */
    private boolean isNotShow = true;

    private void report() {
        if (studyInfoBean == null) {
            return;
        }
        // Sends one ten-minute stay (600000 ms), stamped with the current time, for the current
        // choose id and resource type. Its completion triggers the study-limit check.
        long l = TimeUtils.getNowMills();
        GatherDurationBody body = new GatherDurationBody();
        body.setStayDuration(600000);
        body.setUcid(User.getInstance().getUcid());
        body.setTerminal(1);
        body.setReportTime(l);
        body.setChooseId(studyInfoBean.getChooseId());
        body.setResourceType(mResourceType);
        if (mPresenter != null) {
            mPresenter.gatherDuration(body);
        }
    }

    private void getStudyTime() {
        if (studyInfoBean == null) {
            return;
        }
        if (mPresenter != null) {
            // Asks for today's study time in this project class; the answer arrives at
            // getUserStudyTimeDone.
            mPresenter.getUserStudyTime(studyInfoBean.getProjectClassId());
        }
    }


    /**
     * Builds one coloured marker per topic that has a usable time: green for "Y", orange for "N"
     * and white for "". Positions are assigned in list order, using the used list to keep markers
     * apart.
     */
    private List<GsyVideoPointBean> makePoints(List<AppStudyVideoTopicInfoBean> topicLists) {
        List<GsyVideoPointBean> points = new ArrayList<>();
        // The whole-list result is used only to skip the work when no topic has a usable time.
        List<Float> floats = initPoints(topicLists);
        if (floats.size() > 0) {
            List<Float> used = new ArrayList<>();
            for (AppStudyVideoTopicInfoBean infoBean : topicLists) {
                // A topic without a usable time gets no marker.
                List<Float> own = initPoints(Collections.singletonList(infoBean));
                if (own.isEmpty()) {
                    continue;
                }
                GsyVideoPointBean pointBean = new GsyVideoPointBean();
                // A value other than "Y", "N" or "" leaves the marker's colour and right flag at
                // their defaults.
                if (infoBean.getIs_right().equals("Y")) {
                    //正确
                    pointBean.setColor(Color.parseColor("#4caf50"));//正确：绿色
                    pointBean.setRight(true);
                } else if (infoBean.getIs_right().equals("N")) {
                    //错误
                    pointBean.setColor(Color.parseColor("#f4511e"));//错误：橘黄
                    pointBean.setRight(false);
                } else if (infoBean.getIs_right().equals("")) {
                    //未做
                    pointBean.setColor(Color.WHITE);//未做：白色
                    pointBean.setRight(false);
                }
                // The position is worked out per topic in list order, so each marker keeps its own
                // topic's slot.
                if (used.contains(own.get(0))) {
                    // A taken slot is shifted by initPoints(float, List), which appends the free
                    // value. Either way the value for this topic ends up last in used and becomes
                    // the marker's percentage. For example, two topics both at 0.25 get 0.25 and
                    // 0.28.
                    initPoints(own.get(0), used);
                } else {
                    used.add(own.get(0));
                }
                pointBean.setPercentage(used.get(used.size() - 1));
                points.add(pointBean);
            }
        }
        return points;
    }

    /**
     * Turns each topic's qa_time into a fraction of ALL_TIME rounded to two decimals; for example,
     * 30 of 120 gives 0.25. Duplicates are shifted, and any exception (an unparsable time or
     * missing video info) skips that topic. The result is sorted ascending.
     */
    private List<Float> initPoints(List<AppStudyVideoTopicInfoBean> topicLists) {
        List<Float> floats = new ArrayList<>();
        for (AppStudyVideoTopicInfoBean infoBean : topicLists) {
            try {
                if (!TextUtils.isEmpty(infoBean.getQa_time()) && !TextUtils.isEmpty(mVideoInfoBean.getALL_TIME())) {
                    //保留两位小数
                    float p = Float.parseFloat("" + Math.round(Float.parseFloat(infoBean.getQa_time())
                            / Float.parseFloat(mVideoInfoBean.getALL_TIME()) * 100)) / 100;
                    //如果偏移量是 1，则减=0.01
                    if (p == 1) {
                        // A topic at the very end gives 1.0, which becomes 0.99.
                        p = p - 0.01f;
                    }
                    // A fraction already present is moved to a free nearby slot instead of being
                    // added twice.
                    if (floats.size() > 0 && floats.contains(p)) {
                        floats = initPoints(p, floats);
                    } else {
                        floats.add(p);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (floats.size() > 0) {
            // Sorted ascending.
            Collections.sort(floats, new Comparator<Float>() {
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
        return floats;
    }

    /**
     * Moves a taken fraction by 0.03, upward at or below 0.5 and downward above it, rounding to
     * two decimals and stepping again while the value is still taken. For example, 0.25 with 0.28
     * already taken gives 0.31, and 0.70 gives 0.67. The free value is appended to the same list,
     * which is then returned.
     */
    private List<Float> initPoints(float p, List<Float> floats) {
        float step = 0.03f;
        //增加=0.03
        if (p >= 0 && p <= 0.5f) {
            p = p + step;
            //减去=0.03
        } else if (p > 0.5f || p == 1) {
            step = -0.03f;
            p = p + step;
        } else {
            // A negative fraction restarts at 0 and then steps upward.
            p = 0;
        }
        // Rounding to two decimals keeps values comparable with those already in the list, which
        // were rounded the same way.
        p = Math.round(p * 100) / (float) 100;
        while (floats.contains(p)) {
            p = Math.round((p + step) * 100) / (float) 100;
        }
        floats.add(p);
        return floats;
    }

    /**
     * 初始化点赞、点评
     */
    private void initOperation() {
        // Liking sends the course id under the "course_remark" category; starCommentDone then
        // reloads the counts.
        tvGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studyInfoBean != null) {
                    StarCommentBody body = new StarCommentBody();
                    body.setAuthCode(User.getInstance().getAuthCode());
                    body.setCateCode("course_remark");
                    body.setRelateId(studyInfoBean.getCourseId());
                    if (mPresenter != null) {
                        mPresenter.starComment(body);
                    }
                }
            }
        });

        etCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits only for an action id equal to KeyEvent.KEYCODE_BACK's value. Every
                // action is reported as handled.
                if (actionId == KeyEvent.KEYCODE_BACK) {
                    if (studyInfoBean != null) {
                        AddCommentBody body = new AddCommentBody();
                        body.setAuthCode(User.getInstance().getAuthCode());
                        body.setCateCode("course_remark");
                        body.setContent(etCompany.getTextEx());
                        body.setRelateId(studyInfoBean.getCourseId());
                        if (mPresenter != null) {
                            mPresenter.addComment(body);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Info for the current video, taken from the first list entry. Its ALL_TIME places the
     * markers, and its times and points feed every progress save.
     */
    private AppStudyVideoInfoBean mVideoInfoBean;

    private void initPlayer() {
        // Playback uses the Exo2 player manager and a two-minute timeout. Rotation by gravity and
        // by system setting is disabled, so full screen opens only from the button.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer.setCanPlay(true);
        GSYVideoManager.instance().setTimeOut(2 * 60 * 1000, false);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
        // 关闭自动旋转设备重力感应横屏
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
                // Opens window full screen with the action bar and status bar hidden.
                videoPlayer.startWindowFullscreen(CourseDetailActivity.this, true, true);
            }
        });

        videoPlayer.setVideoAllCallBack(new GsyVideoListener() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                isClickPlay = false;
                // When orientationUtils reports landscape state 1, window full screen is left
                // before saving.
                if (orientationUtils.getIsLand() == 1) {
                    GSYVideoManager.backFromWindowFull(CourseDetailActivity.this);
                }
                // An unpassed act saves completed progress using the full duration, and playFlag
                // makes the success callback announce completion. A passed act only shows the
                // message.
                if (!"Y".equals(mActDone)) {
                    playFlag = true;
                    updateVideoTime(true);
                } else {
                    disPlayGeneralMsg("完成学习");
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

                //获取视频播放总时长
                videoTotalTime = videoPlayer.getDuration();
                // Hooks are rebuilt from scratch on every prepare, so replaying reschedules them
                // from the current config.
                if (points.size() != 0) {
                    points.clear();
                }
                //监督
                initHook();
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // The error dialog has one button, and that button saves the current position,
                // falling back to the error time.
                final NormalDialog normalDialog = new NormalDialog(CourseDetailActivity.this);
                normalDialog.setCanceledOnTouchOutside(false);
                normalDialog.content("视频播放出错了,请点击'确定'上传学习进度").btnNum(1).btnText("确定").show();
                normalDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                normalDialog.dismiss();
                                updateVideo();
                            }
                        });
            }
        });


    }


    /**
     * Configures seeking and the start position, then starts the video with its name and topic
     * markers. objects[1] stays null when there are no topics.
     */
    private void initPlay(List<AppStudyVideoTopicInfoBean> topicLists) {

        if (mVideoInfoBean != null) {
            Object[] objects = new Object[2];
            objects[0] = mVideoInfoBean.getVIDEO_NAME();
            if (topicLists != null && topicLists.size() != 0) {
                List<GsyVideoPointBean> points = makePoints(topicLists);
                objects[1] = points;
            }

            videoPlayer.setVideoSpeed(false);
            // Only passed acts allow seeking. Unpassed acts resume from VIDEO_TIME, whose numeric
            // string is truncated to an int; parse failures are caught and the video starts from
            // the beginning.
            if ("Y".equals(mActDone)) {
                //通过了就可以拖动
                videoPlayer.setSeekAble(true);
            } else {
                //没通过不能拖动
                videoPlayer.setSeekAble(false);
                if (!TextUtils.isEmpty(mVideoInfoBean.getVIDEO_TIME())) {
                    try {
                        int time = (int) Double.parseDouble(mVideoInfoBean.getVIDEO_TIME());//开始播放时间
                        videoPlayer.setSeekOnStart(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A position saved in instance state overrides VIDEO_TIME and is used only once.
            if (savePlayPosition != 0) {
                videoPlayer.setSeekOnStart(savePlayPosition);
                savePlayPosition = 0;
            }

            // Video type "6" plays HX_VIDEO_URL and every other type plays VIDEO_URL. Spaces in
            // either URL are escaped as %20.
            if ("6".equals(mVideoInfoBean.getPK_VIDEO_TYPE())) {
                String url = mVideoInfoBean.getHX_VIDEO_URL();
                if (url.contains(" ")) {
                    url = url.replaceAll(" ", "%20");
                }
                videoPlayer.setUp(url, false, objects);
            } else {
                String url = mVideoInfoBean.getVIDEO_URL();
                if (url.contains(" ")) {
                    url = url.replaceAll(" ", "%20");
                }
                videoPlayer.setUp(url, false, objects);
            }

            videoPlayer.startPlayLogic();
            videoPlayer.setShowPauseCover(false);

        }
    }


    /**
     * Fills points for supervised study only. It adds an optional face check, the config's
     * question or face hooks (triggerType 0, 1 or 2) and an optional recording point.
     * videoTotalTime must already hold the duration, which onPrepared ensures.
     */
    private void initHook() {
        if (mSuperviseFlag) {
            if (mOpenFaceFlag) {
                //开启刷脸且未通过
                if (mVideoInfoBean != null && (mVideoInfoBean.getPRO_OVER() == null || !"Y".equals(mVideoInfoBean.getPRO_OVER()))) {
                    TriggerPointBean pointBean = new TriggerPointBean();
                    pointBean.setType(2);
                    pointBean.setTrigger(3);
                    points.add(pointBean);
                }
            }
            if (mConfigBean != null) {
                //触发类型：固定次数(0)固定时间间隔(1)等时间间隔(2)
                if (mConfigBean.getTriggerType() == 0) {
                    // Spreads mConfigCount hooks evenly, in seconds. For example, a 600000 ms
                    // video with count 3 gives an average of 150000 ms and triggers at 150, 300
                    // and 450.
                    int average = videoTotalTime / (mConfigCount + 1);
                    for (int i = 1; i <= mConfigCount; i++) {
                        TriggerPointBean pointBean = new TriggerPointBean();
                        // A videoOnHook value other than 1 or 2 still adds the point with the
                        // bean's initial type and trigger, and the tick launches nothing for a
                        // type outside 1–3.
                        if (mConfigBean.getVideoOnHook() == 1) {
                            pointBean.setType(1);
                            pointBean.setTrigger(i * average / 1000);
                        } else if (mConfigBean.getVideoOnHook() == 2) {
                            pointBean.setType(2);
                            pointBean.setTrigger(i * average / 1000);
                        }
                        //添加入集合
                        points.add(pointBean);
                    }
                } else if (mConfigBean.getTriggerType() == 1) {
                    // Fires first at 5 seconds and then every mConfigCount minutes plus 5 seconds
                    // while still inside the video.
                    TriggerPointBean pointBean = new TriggerPointBean();
                    if (mConfigBean.getVideoOnHook() == 1) {
                        pointBean.setType(1);
                        pointBean.setTrigger(5);
                    } else if (mConfigBean.getVideoOnHook() == 2) {
                        pointBean.setType(2);
                        pointBean.setTrigger(5);
                    }
                    points.add(pointBean);

                    // The video length in whole minutes. For a 10-minute video with count 3,
                    // triggers fall at 185, 365 and 545; i=4 reaches 12 and stops.
                    int average = videoTotalTime / 60 / 1000;
                    for (int i = 1; mConfigCount > 0 && i * mConfigCount < average; i++) {
                        TriggerPointBean pointBean2 = new TriggerPointBean();
                        if (mConfigBean.getVideoOnHook() == 1) {
                            pointBean2.setType(1);
                            pointBean2.setTrigger((i * mConfigCount) * 60 + 5);
                        } else if (mConfigBean.getVideoOnHook() == 2) {
                            pointBean2.setType(2);
                            pointBean2.setTrigger((i * mConfigCount) * 60 + 5);
                        }
                        //添加入集合
                        points.add(pointBean2);
                    }
                } else if (mConfigBean.getTriggerType() == 2) {
                    // Fires first at 5 seconds, then at growing gaps. loop adds mConfigCount*i
                    // each round, so count 3 gives minutes 3, 9, 18 and so on.
                    TriggerPointBean pointBean = new TriggerPointBean();
                    if (mConfigBean.getVideoOnHook() == 1) {
                        pointBean.setType(1);
                        pointBean.setTrigger(5);
                    } else if (mConfigBean.getVideoOnHook() == 2) {
                        pointBean.setType(2);
                        pointBean.setTrigger(5);
                    }
                    points.add(pointBean);

                    // For a 10-minute video with count 3, triggers fall at 185 and 545, and the
                    // round reaching 18 minutes stops the loop. A count of 0 or less adds no
                    // repeats.
                    int loop = 0;
                    int average = videoTotalTime / 60 / 1000;
                    for (int i = 1; ; i++) {
                        if (i > 1) {
                            loop = loop + mConfigCount * i;
                        } else {
                            loop = mConfigCount * i;
                        }
                        if (mConfigCount <= 0 || loop >= average) {
                            break;
                        }
                        TriggerPointBean pointBean2 = new TriggerPointBean();
                        if (mConfigBean.getVideoOnHook() == 1) {
                            pointBean2.setType(1);
                            pointBean2.setTrigger((loop * 60) + 5);
                        } else if (mConfigBean.getVideoOnHook() == 2) {
                            pointBean2.setType(2);
                            pointBean2.setTrigger((loop * 60) + 5);
                        }
                        //添加入集合
                        points.add(pointBean2);
                    }
                }

                //视频播放是否录制状态：开启(1)
                if (mConfigBean.getVideoPlayRecord() == 1) {
                    //录制时刻：开始(1) 1/4处(2) 1/3处(3) 1/2处(4)
                    TriggerPointBean pointBean = new TriggerPointBean();
                    // Recording starts at 8 seconds, or at a quarter, third or half of the
                    // duration. For a 600000 ms video those are 150, 200 and 300 seconds.
                    if (mConfigBean.getRecordVideoState() == 1) {
                        pointBean.setType(3);
                        pointBean.setTrigger(8);
                    } else if (mConfigBean.getRecordVideoState() == 2) {
                        int trigger = videoTotalTime / 4 / 1000;
                        pointBean.setType(3);
                        pointBean.setTrigger(trigger);
                    } else if (mConfigBean.getRecordVideoState() == 3) {
                        int trigger = videoTotalTime / 3 / 1000;
                        pointBean.setType(3);
                        pointBean.setTrigger(trigger);
                    } else if (mConfigBean.getRecordVideoState() == 4) {
                        int trigger = videoTotalTime / 2 / 1000;
                        pointBean.setType(3);
                        pointBean.setTrigger(trigger);
                    }
                    //添加入集合
                    points.add(pointBean);
                }
            }


        }
    }

    //视频录制
    private void jumpFaceVideo() {
        // Saves the current position before leaving for the recording screen, which receives the
        // configured recording time.
        updateVideoTime2();
        //监督:视频录制环节
        if (studyInfoBean != null && mConfigBean != null) {
            InvokeStudyVideoActivity.startActivity(CourseDetailActivity.this, studyInfoBean.getProjectClassId()
                    , mRemoteCourseId, mPkTaskId, mPkActId, mConfigBean.getRecordVideoTime(), studyInfoBean.getSuperviseType());
        }
    }

    //刷脸和回答问题, 1 代表回答问题, 2 代表刷脸
    private void jumpHook(int type) {
        // Saves the current position first, then opens the question screen (1) or the face screen
        // (2) with the whole-second play time.
        updateVideoTime2();
        if (type == 1) {
            //监督:跳转回答问题
            if (studyInfoBean != null && videoPlayer != null) {
                InvokeStudyCodeActivity.startActivity(CourseDetailActivity.this, studyInfoBean.getProjectClassId()
                        , mPkActId, videoPlayer.getCurrentPositionWhenPlaying() / 1000, studyInfoBean.getSuperviseType());
            }
        } else if (type == 2) {
            //监督:跳转刷脸环节
            if (studyInfoBean != null && videoPlayer != null) {
                InvokeStudyFaceActivity.startActivity(CourseDetailActivity.this, studyInfoBean.getProjectClassId()
                        , mPkActId, videoPlayer.getCurrentPositionWhenPlaying() / 1000, studyInfoBean.getSuperviseType());
            }
        }
    }

    /**
     * 初始化底部 Fragment切换
     */
    private void initTabLayout() {
        // Builds the four tabs in tabStr order. All of them share the ids copied in
        // getLicenseCourseDone.
        if (studyInfoBean != null) {
            Fragment catalogFragment = CourseDetailCatalogFragment.newInstance(studyInfoBean.getClassId(), studyInfoBean.getChooseId(), studyInfoBean.getActId(), studyInfoBean.getCourseId(), studyInfoBean.getProjectClassId(), 1, 1, studyInfoBean.getCourseName(), false, studyInfoBean.isObserve());
            Fragment rankFragment = CourseDetailRankFragment.newInstance(studyInfoBean.getCourseId(), studyInfoBean.getProjectClassId());
            Fragment questionFragment = CourseDetailQuestionFragment.newInstance(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(), studyInfoBean.getStudentId());
            Fragment messageFragment = CourseDetailMessageFragment.newInstance(studyInfoBean.getCourseId());

            mFragments.add(catalogFragment);
            mFragments.add(questionFragment);
            mFragments.add(messageFragment);
            mFragments.add(rankFragment);

            AdapterViewPager mHomeAdapter = new AdapterViewPager(getSupportFragmentManager()
                    , mFragments, tabStr);
            viewPager.setAdapter(mHomeAdapter);
            tabs.setViewPager(viewPager);
            // A limit of 4 keeps every tab alive while switching between them.
            viewPager.setOffscreenPageLimit(4);
            initTabPageIndicator();
        }

    }

    private void initTabPageIndicator() {
        // 底部指示器Mode
        tabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME);

        /**
         * 底部分割线
         */
        tabs.setDividerColor(0x00000000);
        /**
         * 底部指示器颜色
         */
        tabs.setIndicatorColor(Color.parseColor("#3392ff"));
        /**
         * 底部基线颜色
         */
        tabs.setUnderlineColor(0xFFFFFFFF);
        /**
         * 文字被选中的颜色
         */
        tabs.setTextColorSelected(Color.parseColor("#3392ff"));
        /**
         * 文字颜色
         */
        tabs.setTextColor(Color.parseColor("#676767"));
        /**
         * 文字大小
         */
        tabs.setTextSize(SizeUtils.sp2px(14));
    }

    /**
     * 获取所需数据
     */
    private void getData() {
        if (mPresenter != null && studyInfoBean != null) {
            // Loads the like and comment counts shown beside the input.
            mPresenter.getCommentCount(studyInfoBean.getCourseId());
        }
    }


    /**
     * 修改视频学习时长
     *
     * @param isComplete 判断当前进度状态进行
     */
    private void updateVideoTime(boolean isComplete) {
        //播放进度时间
        int pro_time;
        // Saves progress in milliseconds. A completed save sends the full duration; a partial save
        // sends the current position.
        if (isComplete) {
            pro_time = videoTotalTime;
        } else {
            pro_time = videoPlayer.getCurrentPositionWhenPlaying();
            // A position of zero, as after a playback error, falls back to the player's error
            // time.
            if (pro_time == 0) {
                pro_time = videoPlayer.getErrorTime();
            }
        }
        if (mVideoInfoBean != null) {
            String num = "";
            // A missing NEED_POINT is sent as "" and a missing FINISH_TIME as "0". Without video
            // info nothing is sent.
            if (!TextUtils.isEmpty(mVideoInfoBean.getNEED_POINT())) {
                num = mVideoInfoBean.getNEED_POINT();
            }
            String finish_time = "0";
            if (!TextUtils.isEmpty(mVideoInfoBean.getFINISH_TIME())) {
                finish_time = mVideoInfoBean.getFINISH_TIME();
            }
            if (mPresenter != null && studyInfoBean != null) {

                // Supervised study also sends an end-study report, whose result is not checked.
                if (mSuperviseFlag) {
                    //监督：调用接口，成功与否，暂不处理
                    InvokeEndStudyBody body = new InvokeEndStudyBody();
                    body.setAuthCode(User.getInstance().getAuthCode());
                    body.setRelativeProjectId(studyInfoBean.getProjectClassId());
                    body.setCourseCode(mRemoteCourseId);
                    body.setSectionCode(mPkTaskId);
                    body.setResCode(mPkActId);
                    String deviceId = getDeviceId_2();
                    if (TextUtils.isEmpty(deviceId)) {
                        body.setDeviceId(StringTool.getRandomString());
                    } else {
                        body.setDeviceId(deviceId);
                    }
                    body.setDeviceType(AppConstants.DeviceType);
                    mPresenter.invokeEndStudy(body);
                }


                // All values are sent as strings. updateVideoDone's retry sends through this
                // method again.
                mPresenter.updateStudyVideoTime(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(),
                        studyInfoBean.getStudentId(), mRemoteCourseId, mActId, mTaskId,
                        num, Integer.toString(pro_time), mVideoInfoBean.getVIDEO_TIME(), finish_time, VIDEO_USER_ID, Integer.toString(videoTotalTime));
            }
        }
    }

    /**
     * Interim save used by the supervise tick and before each hook. It always sends the current
     * position, sends no end-study report, and uses a separate presenter call.
     */
    private void updateVideoTime2() {
        //播放进度时间
        int pro_time = videoPlayer.getCurrentPositionWhenPlaying();
        if (mVideoInfoBean != null) {
            String num = "";
            if (!TextUtils.isEmpty(mVideoInfoBean.getNEED_POINT())) {
                num = mVideoInfoBean.getNEED_POINT();
            }
            String finish_time = "0";
            if (!TextUtils.isEmpty(mVideoInfoBean.getFINISH_TIME())) {
                finish_time = mVideoInfoBean.getFINISH_TIME();
            }

            if (mPresenter != null && studyInfoBean != null) {
                mPresenter.updateStudyVideoTime2(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(),
                        studyInfoBean.getStudentId(), mRemoteCourseId, mActId, mTaskId,
                        num, Integer.toString(pro_time), mVideoInfoBean.getVIDEO_TIME(), finish_time, VIDEO_USER_ID, Integer.toString(videoTotalTime));
            }
        }
    }

    private void updateVideo() {
        // A partial save. Every caller sets isBack first except the playback-error dialog.
        updateVideoTime(false);
    }

    private void updateDialog() {
        // Asks before leaving only while an unpassed act has been started. Leaving pauses playback
        // and saves progress, and the successful save then finishes because isBack is set. In
        // every other case the page finishes at once.
        if (!"Y".equals(mActDone) && isClickPlay) {
            if (videoPlayer != null) {
                videoPlayer.onVideoPause();
            }
            final NormalDialog dialog = new NormalDialog(CourseDetailActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("是否离开学习?").btnNum(2)
                    .btnText("继续学习", "离开").show();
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
     * 底部点击事件
     */
    @Subscriber(tag = "CourseDetailAct")
    private void updateWithTag(CourseDetailActEvent event) {
        // A video act chosen in the catalog. With nothing started yet, or no presenter or bean,
        // the act loads at once.
        if (event != null) {
            mResourceType = "pcourse";
            if (!isClickPlay || mPresenter == null || studyInfoBean == null) {
                mActId = event.getActId();
                mTaskId = event.getTaskId();
                mActDone = event.getActDone();
                mActType = event.getActType();
                mPkTaskId = event.getPkTaskId();
                mPkActId = event.getPkActId();
                if (mPresenter != null && studyInfoBean != null) {
                    mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(),
                            studyInfoBean.getStudentId(), mRemoteCourseId, mActId, mTaskId, mActType);
                }
            } else {
                // While an act is running, an unpassed act's progress is saved first and the new
                // event waits in mActEvent until updateVideoDone. A passed act is switched right
                // away.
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
                    if (mPresenter != null && studyInfoBean != null) {
                        mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(),
                                studyInfoBean.getStudentId(), mRemoteCourseId, mActId, mTaskId, mActType);
                    }
                    mActEvent = null;
                }
            }

            // Choosing a video act cancels any pending close and marks playback as started.
            isBack = false;
            isClickPlay = true;
        }
    }

    @Subscriber(tag = "CourseDetailOtherAct")
    private void updateWithTag(CourseDetailOtherActEvent event) {
        if (event != null) {
            // Video type "3" switches the resource type to "polyv"; every other type uses
            // "pcourse".
            if ("3".equals(event.getVideoType())) {
                mResourceType = "polyv";
            } else {
                mResourceType = "pcourse";
            }

            mOtherActEvent = event;
            // Handled like a catalog act, except that the hand-off goes to showActTip instead of
            // loading a video.
            if (!isClickPlay || mPresenter == null || studyInfoBean == null) {
                mPkTaskId = mOtherActEvent.getPkTaskId();
                mPkActId = mOtherActEvent.getPkActId();
                showActTip();
            } else {
                if (!"Y".equals(mActDone)) {
                    updateVideoTime(false);
                } else {
                    mPkTaskId = mOtherActEvent.getPkTaskId();
                    mPkActId = mOtherActEvent.getPkActId();
                    showActTip();
                }
            }
            // Afterwards the leave dialog and the hour reports stay off until another video act is
            // chosen.
            isBack = false;
            isClickPlay = false;
        }
    }

    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        if (event != null) {
            // Remembers the topic position for the marker update after the next finish event.
            position = event.getPosition();
        }
    }

    /**
     * 视频完成学习
     */
    @Subscriber(tag = "GsyVideoActFinish")
    private void updateWithTag(GsyVideoActFinishEvent event) {
        if (event != null) {
            // Reloads the video info in refresh mode, so only the markers are redrawn.
            isRefresh = true;
            if (mPresenter != null && studyInfoBean != null) {
                mPresenter.getVideoInfo(studyInfoBean.getTermCourseId(), studyInfoBean.getClassId(),
                        studyInfoBean.getStudentId(), mRemoteCourseId, mActId, mTaskId, mActType);
            }
            // After one second the marker at the stored topic position is updated, whether or not
            // the refresh has returned.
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
    private void updateWithTag(StudyFaceEvent mEvent) {
        // Opens the face screen at the time carried by the event.
        if (studyInfoBean != null && videoPlayer != null) {
            InvokeStudyFaceActivity.startActivity(CourseDetailActivity.this, studyInfoBean.getProjectClassId()
                    , mPkActId, mEvent.getTime(), studyInfoBean.getSuperviseType());
        }
    }

    @Subscriber(tag = "StudyCode")
    private void updateWithTag(StudyCodeEvent mEvent) {
        // Opens the question screen at the time carried by the event.
        if (studyInfoBean != null && videoPlayer != null) {
            InvokeStudyCodeActivity.startActivity(CourseDetailActivity.this, studyInfoBean.getProjectClassId()
                    , mPkActId, mEvent.getTime(), studyInfoBean.getSuperviseType());
        }
    }

    @Subscriber(tag = "StudyVideo")
    private void updateWithTag(StudyVideoEvent mEvent) {
        // Opens the recording screen with the configured recording time.
        if (studyInfoBean != null && mConfigBean != null) {
            InvokeStudyVideoActivity.startActivity(CourseDetailActivity.this, studyInfoBean.getProjectClassId()
                    , mRemoteCourseId, mPkTaskId, mPkActId, mConfigBean.getRecordVideoTime(), studyInfoBean.getSuperviseType());
        }
    }


    private void showActTip() {

        // Passes the non-video act, with the user's and course's ids, to the study service to
        // open. A missing progress value is sent as "N". Afterwards the pending event is cleared
        // and the player is disabled and released.
        if (studyService != null && mOtherActEvent != null && studyInfoBean != null) {
            StudyGoBody studyGoBody = new StudyGoBody();
            studyGoBody.setActName(mOtherActEvent.getActName());
            studyGoBody.setActId(mOtherActEvent.getActId());
            studyGoBody.setTaskId(mOtherActEvent.getTaskId());
            studyGoBody.setActType(mOtherActEvent.getActTypeId());
            studyGoBody.setActName(mOtherActEvent.getActName());
            studyGoBody.setProgress(TextUtils.isEmpty(mOtherActEvent.getProOver()) ? "N" : mOtherActEvent.getProOver());
            studyGoBody.setOpenType(1);
            studyGoBody.setVideoType(mOtherActEvent.getVideoType());
            studyGoBody.setOpenSpeed(AppConstants.OpenSpeed);
            studyGoBody.setOtherCourseId(studyInfoBean.getCourseId());
            studyGoBody.setPK_ACT_ID(mPkActId);
            studyGoBody.setPK_TASK_ID(mPkTaskId);
            studyGoBody.setProjectClassId(studyInfoBean.getProjectClassId());
            studyGoBody.setIS_CLEAN(mOtherActEvent.getIS_CLEAN());
            studyGoBody.setAuthCode(User.getInstance().getAuthCode());
            studyGoBody.setUcid(User.getInstance().getUcid());
            studyGoBody.setName(User.getInstance().getRealName());
            studyService.gotoAct(CourseDetailActivity.this, studyGoBody);
        }
        mOtherActEvent = null;
        videoPlayer.setCanPlay(false);
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
            videoPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public boolean useEventBus() {
        // EventBus registration is what makes the @Subscriber handlers above receive events.
        return true;
    }

    @Override
    public boolean useFragment() {
        // Turns on fragment support, which the tab fragments built in initTabLayout run under.
        return true;
    }

}
