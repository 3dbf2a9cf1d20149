/*
 * Plays a course's video activities and reports study progress back through the presenter. Launch
 * data arrives as a parcelable StudyInfoBean. The presenter's choose-info reply fills in its ids,
 * logs into the StudyService and builds the catalog tab. Activity choices arrive as EventBus
 * events: a video act is loaded through getVideoInfo and played, while other act types are passed
 * to StudyService.gotoAct. If a video is already playing, its position is uploaded first and the
 * stored event is handled in updateVideoDone. Question points are drawn as coloured seek-bar
 * markers, placed by their share of the video length and moved apart when they collide.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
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
import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonres.bean.GsyVideoPointBean;
import com.ixlavia.commonres.event.GsyVideoActFinishEvent;
import com.ixlavia.commonres.event.GsyVideoActTopicEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.commonservice.study.service.StudyGoBody;
import com.ixlavia.commonservice.study.service.StudyService;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerCourseDetail2Component;
import com.ixlavia.vocational.mvp.contract.CourseDetail2Contract;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoMapInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoParentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.AppStudyVideoTopicInfoBean;
import com.ixlavia.vocational.mvp.model.bean.ChooseInfoBean;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.presenter.CourseDetail2Presenter;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailActEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailCatalogRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.CourseDetailOtherActEvent;
import com.ixlavia.vocational.mvp.ui.fragment.CourseDetailCatalogFragment;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * @des 课程详情2
 **/
public class CourseDetail2Activity extends BaseActivity<CourseDetail2Presenter> implements CourseDetail2Contract.View {

    @BindView(R.id.videoPlayer)
    GsyVideoPlayerStandard videoPlayer;
    @BindView(R.id.tabs)
    TabPageIndicator tabs;
    @BindView(R.id.mViewPager)
    ViewPager viewPager;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.llCourseHint)
    LinearLayout llCourseHint;
    @BindView(R.id.tvCourseHint)
    TextView tvCourseHint;
    private StudyService studyService;
    /**
     * Duration reported by the player in onPrepared. It is sent as the total length and, for a
     * finished video, as the reached position.
     */
    private int videoTotalTime = 0;
    private OrientationUtils orientationUtils;
    /**
     * True only after the video plays to its end on an unfinished act. It makes a successful
     * upload show the completion message and refresh the catalog, and it makes the retry dialog
     * re-upload the full length.
     */
    private boolean playFlag = false;
    private StudyInfoBean studyInfoBean;
    /**
     * Ids of the act now loaded, copied from the last CourseDetailActEvent. mActDone equal to "Y"
     * means the act is already complete, which allows free seeking and skips progress uploads.
     */
    private String mActId, mTaskId, mActDone, mActType;
    /**
     * Set when the user asks to leave, so a successful progress upload finishes the activity.
     * Incoming act events clear it.
     */
    private boolean isBack;
    /**
     * Becomes true once a video act is chosen, and marks that progress must be uploaded before
     * switching or leaving. It is cleared when playback completes or a non-video act is opened.
     */
    private boolean isClickPlay;
    private AppStudyVideoInfoBean mVideoInfoBean;
    /**
     * Per-user video record id from the last video-info reply, echoed back in every progress
     * upload.
     */
    private String VIDEO_USER_ID;
    /**
     * Act requests that arrive while a video is playing. They wait here until updateVideoDone
     * confirms that the progress upload succeeded.
     */
    private CourseDetailActEvent mActEvent;
    private CourseDetailOtherActEvent mOtherActEvent;
    /**
     * Topic index from the last VIDEO_ACT_TOPIC event. It is passed to changePointBean after a
     * topic finishes; -1 until such an event arrives.
     */
    private int position = -1;
    /**
     * When true, the next video-info reply only redraws the seek-bar markers and does not restart
     * the player.
     */
    private boolean isRefresh;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles given to the pager adapter; initTabLayout adds one fragment.
     */
    private String[] tabStr = {"章节", "答疑"};

    public static void startActivity(Context context, StudyInfoBean studyInfoBean) {
        Bundle bundle = new Bundle();
        // initData reads the bean back under this same "StudyInfo" key.
        bundle.putParcelable("StudyInfo", studyInfoBean);
        Intent intent = new Intent(context, CourseDetail2Activity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_detail2;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCourseDetail2Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras studyInfoBean stays null, and every later step that needs course ids does
        // nothing.
        if (getIntent().getExtras() != null) {
            studyInfoBean = getIntent().getExtras().getParcelable("StudyInfo");
        }

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    // Marks the exit so that, if a progress upload is needed first,
                    // updateVideoDone finishes the activity once the upload succeeds.
                    isBack = true;
                    updateDialog();
                }
            }
        });

        if (studyInfoBean != null) {
            if (studyInfoBean.isObserve()) {
                llCourseHint.setVisibility(View.VISIBLE);
                tvCourseHint.setText(User.getInstance().getRealName() + " , 您目前正在以体验学员身份在观摩培训班");
            } else {
                llCourseHint.setVisibility(View.GONE);
            }
            // The rest of the setup runs in getChooseInfoDone, so with no choose id the player and
            // tabs are never set up.
            if (!TextUtils.isEmpty(studyInfoBean.getChooseId()) && mPresenter != null) {
                mPresenter.getChooseInfo(studyInfoBean.getChooseId());
            }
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
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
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

    @Override
    protected void onDestroy() {
        // Ends the study session that studyLogin opened in getChooseInfoDone, then releases player
        // resources before the superclass is destroyed.
        if (studyService != null) {
            studyService.studyLogout(this);
        }
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so that unsaved progress can trigger the leave dialog. Other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            updateDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // While the player is in window fullscreen, back only exits fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void getChooseInfoDone(ChooseInfoBean bean) {
        if (studyInfoBean != null) {
            // Copies the server's ids into the launch bean. All later getVideoInfo and progress
            // calls read them from there.
            studyInfoBean.setClassId(bean.getCLASS_ID());
            studyInfoBean.setTermCourseId(bean.getTERMCOURSE_ID());
            studyInfoBean.setChooseId(bean.getCHOOSE_ID());
            studyInfoBean.setStudentId(bean.getUSER_ID());
            if (studyService == null) {
                // The service is looked up through ARouter once and reused; onDestroy and
                // showActTip depend on it being set.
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
                    studyInfoBean.getCourseId()
            );
            studyService.studyLogin(this);
            if (videoPlayer != null) {
                // Playback stays disabled until initPlayer runs for a chosen video act.
                videoPlayer.setCanPlay(false);
            }
            initTabLayout();
        }
    }

    @Override
    public void updateVideoDone(boolean success) {
        if (success) {
            // playFlag is true only when this upload came from natural completion, so ordinary
            // position saves show no message.
            if (playFlag) {
                disPlayGeneralMsg("完成学习");
                EventBus.getDefault().post(new CourseDetailCatalogRefreshEvent(), "CourseDetailCatalogRefresh");
            }
            playFlag = false;
            // A leave request wins: finish() is called, though the stored-event checks below still
            // run in this call.
            if (isBack) {
                finish();
            }
            // A video act chosen during playback is loaded only now, after its predecessor's
            // progress was saved. The event is then cleared so it is not replayed.
            if (mActEvent != null) {   //说明有其他章节或答疑的情况
                mActId = mActEvent.getActId();
                mTaskId = mActEvent.getTaskId();
                mActDone = mActEvent.getActDone();
                mActType = mActEvent.getActType();
                if (mPresenter != null && studyInfoBean != null) {
                    mPresenter.getVideoInfo(
                            studyInfoBean.getTermCourseId(),
                            studyInfoBean.getClassId(),
                            studyInfoBean.getStudentId(),
                            studyInfoBean.getCourseId(),
                            mActId,
                            mTaskId,
                            mActType
                    );
                }
                mActEvent = null;
            } else if (mOtherActEvent != null) {
                showActTip();
            }
        } else {
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("上传学习进度失败,请点击'确定'重新上传学习进度")
                    .btnNum(2)
                    .btnText("取消", "确定")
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
                            // Retries with the same mode as the failed call: the full length after
                            // completion, otherwise the current position.
                            if (playFlag) {
                                updateVideoTime(true);
                            } else {
                                updateVideoTime(false);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void getVideoInfoDone(AppStudyVideoParentInfoBean bean) {
        if (bean != null) {
            VIDEO_USER_ID = bean.getVIDEO_USER_ID();
            // Only the first entry of the video list is used. With an empty list mVideoInfoBean
            // keeps its previous value.
            if (bean.getVideoList() != null && bean.getVideoList().size() != 0) {
                AppStudyVideoMapInfoBean beans = bean.getVideoList().get(0);
                if (beans != null) {
                    mVideoInfoBean = beans.getMap();
                }
            }
            // A refresh follows a finished in-video topic. The markers are rebuilt with updated
            // right or wrong states and the player keeps running.
            if (isRefresh) {
                if (bean.getVideoQaHtml() != null && bean.getVideoQaHtml().size() != 0) {
                    List<GsyVideoPointBean> pointBeans = makePoints(bean.getVideoQaHtml());
                    if (pointBeans != null && pointBeans.size() > 0) {
                        videoPlayer.refreshBar(pointBeans);
                    }
                }
                isRefresh = false;
            } else {
                initPlayer();
                initPlay(bean.getVideoQaHtml());
            }
        }
    }

    private List<GsyVideoPointBean> makePoints(List<AppStudyVideoTopicInfoBean> topicInfoBeans) {
        List<GsyVideoPointBean> pointBeans = new ArrayList<>();
        // The merged result only checks that at least one topic has a usable time. Each marker's
        // position is then computed on its own.
        List<Float> points = initPoints(topicInfoBeans);
        if (points != null && points.size() > 0) {
            List<Float> used = new ArrayList<>();
            for (AppStudyVideoTopicInfoBean beans : topicInfoBeans) {
                // A topic with a missing or unparseable time gives an empty list and gets no
                // marker.
                List<Float> own = initPoints(Collections.singletonList(beans));
                if (own.isEmpty()) {
                    continue;
                }
                GsyVideoPointBean bean = new GsyVideoPointBean();
                // "Y" gives a green correct marker, "N" a red wrong one, and an empty value a
                // white unanswered one. Any other value keeps the bean's default colour.
                if (beans.getIs_right().equals("Y")) {
                    bean.setColor(Color.parseColor("#4caf50"));
                    bean.setRight(true);
                } else if (beans.getIs_right().equals("N")) {
                    bean.setColor(Color.parseColor("#f4511e"));
                    bean.setRight(false);
                } else if (beans.getIs_right().equals("")) {
                    bean.setColor(Color.WHITE);
                    bean.setRight(false);
                }
                // The position is worked out per topic in list order, so each marker keeps its own
                // topic's slot.
                if (used.contains(own.get(0))) {
                    // On a collision the shifted value is appended to used. Otherwise the topic's
                    // own value is, so in both cases the last element of used is this topic's
                    // position.
                    initPoints(own.get(0), used);
                } else {
                    used.add(own.get(0));
                }
                bean.setPercentage(used.get(used.size() - 1));
                pointBeans.add(bean);
            }
        }
        return pointBeans;
    }

    private List<Float> initPoints(List<AppStudyVideoTopicInfoBean> topicInfoBeans) {
        List<Float> pointLists = new ArrayList<>();
        for (AppStudyVideoTopicInfoBean bean : topicInfoBeans) {
            try {
                // Any exception, for example a non-numeric time or no loaded video info, is caught
                // and that topic is skipped.
                if (!TextUtils.isEmpty(bean.getQa_time()) && !TextUtils.isEmpty(mVideoInfoBean.getALL_TIME())) {
                    Float qaTime = Float.parseFloat(bean.getQa_time());
                    Float allTime = Float.parseFloat(mVideoInfoBean.getALL_TIME());
                    // The ratio is rounded to whole percent. For example, a qa time of 30 out of
                    // 120 gives 25, so the percent is 0.25.
                    String value = Math.round(qaTime / allTime * 100) + "";
                    float percent = (Float.parseFloat(value) / 100);
                    // A point at the very end, such as 120 out of 120, is pulled back to 0.99 so
                    // the marker stays on the bar.
                    if (percent == 1) {
                        percent -= 0.01F;
                    }
                    // Duplicate percentages within one call are moved apart by the collision
                    // helper.
                    if (pointLists.size() > 0 && pointLists.contains(percent)) {
                        pointLists = initPoints(percent, pointLists);
                    } else {
                        pointLists.add(percent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pointLists.size() > 0) {
            // Sorted ascending, so the first element is the smallest position.
            Collections.sort(pointLists, new Comparator<Float>() {
                @Override
                public int compare(Float o1, Float o2) {
                    if (o1 > o2) {
                        return 1;
                    }
                    if (o1 == o2) {
                        return 0;
                    }
                    return -1;
                }
            });
        }
        return pointLists;
    }

    /**
     * Moves a colliding position 0.03 toward the middle of the bar, e.g. 0.25 becomes 0.28 and
     * 0.80 becomes 0.77. It keeps moving in that direction until the slot is free. The new value is added to the same
     * list that is passed in.
     */
    private List<Float> initPoints(float percent, List<Float> lists) {
        Float percentNew;
        // Values in 0 to 0.5 move right and values above 0.5 move left. Negative values start from
        // 0.00.
        if (percent >= 0 && percent <= 0.5) {
            percentNew = percent + 0.03F;
        } else if (percent > 0.5 || percent == 1) {
            percentNew = percent - 0.03F;
        } else {
            percentNew = 0.00f;
        }
        // Rounding to two decimals keeps the values comparable with the whole-percent values
        // already in the list.
        percentNew = Float.valueOf(Math.round(percentNew * 100) / 100.00f);
        // For a negative input the start of 0.00 lies above it, so the search moves right.
        float step = percentNew > percent ? 0.03F : -0.03F;
        while (lists.contains(percentNew)) {
            percentNew = Float.valueOf(Math.round((percentNew + step) * 100) / 100.00f);
        }
        lists.add(percentNew);
        return lists;
    }


    private void initPlayer() {
        // Sets the ExoPlayer-backed manager on PlayerFactory before this activity's player is set
        // up.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer.setCanPlay(true);
        // Timeout of 2 × 60 × 1000 = 120000.
        GSYVideoManager.instance().setTimeOut(2 * 60 * 1000, false);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Automatic rotation is off. Fullscreen is entered only through the button listener below.
        orientationUtils.setEnable(false);
        orientationUtils.setRotateWithSystem(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(CourseDetail2Activity.this, true, true);
            }
        });
        videoPlayer.setVideoAllCallBack(new GsyVideoListener() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                isClickPlay = false;
                // Leaves fullscreen first when the video ends in landscape.
                if (orientationUtils.getIsLand() == 1) {
                    GSYVideoManager.backFromWindowFull(CourseDetail2Activity.this);
                }
                // Only unfinished acts report completion. The upload sends videoTotalTime as the
                // position, and updateVideoDone then shows the completion message.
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
                // Stored for later progress uploads, which send it as the total length and as the
                // position for a finished video.
                videoTotalTime = videoPlayer.getDuration();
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
                final NormalDialog dialog = new NormalDialog(CourseDetail2Activity.this);
                dialog.setCanceledOnTouchOutside(false);
                // The single button uploads the current position, or the player's error time when
                // that position is 0.
                dialog.content("视频播放出错了,请点击'确定'上传学习进度")
                        .btnNum(1)
                        .btnText("确定")
                        .show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                updateVideo();
                            }
                        }
                );
            }
        });
    }

    private void initPlay(List<AppStudyVideoTopicInfoBean> topicInfoBeans) {
        if (mVideoInfoBean != null) {
            // Slot 0 holds the video name and slot 1 the marker list. Slot 1 stays null when there
            // are no topics.
            Object[] objs = new Object[2];
            objs[0] = mVideoInfoBean.getVIDEO_NAME();
            if (topicInfoBeans != null && topicInfoBeans.size() != 0) {
                List<GsyVideoPointBean> pointBeans = makePoints(topicInfoBeans);
                objs[1] = pointBeans;
            }
            videoPlayer.setVideoSpeed(false);
            // Completed acts may be scrubbed freely. Unfinished ones are locked and resume from
            // the saved VIDEO_TIME, with any fraction dropped, for example "93.7" starts at 93.
            if ("Y".equals(mActDone)) {
                videoPlayer.setSeekAble(true);
            } else {
                videoPlayer.setSeekAble(false);
                if (!TextUtils.isEmpty(mVideoInfoBean.getVIDEO_TIME())) {
                    try {
                        double videoTime = Double.parseDouble(mVideoInfoBean.getVIDEO_TIME());
                        videoPlayer.setSeekOnStart((int) videoTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            String url = mVideoInfoBean.getVIDEO_URL();
            // Spaces are percent-encoded, so "a b.mp4" becomes "a%20b.mp4".
            if (url.contains(" ")) {
                url = url.replaceAll(" ", "%20");
            }
            videoPlayer.setUp(url, false, objs);
            videoPlayer.startPlayLogic();
            videoPlayer.setShowPauseCover(false);
        }
    }

    /**
     * @param isFinish 是否完成学习阶段
     */
    private void updateVideoTime(boolean isFinish) {
        int currentPosition;
        // A finished act reports the full duration. Otherwise the live position is sent, or the
        // player's error time if that position is 0.
        if (isFinish) {
            currentPosition = videoTotalTime;
        } else {
            currentPosition = videoPlayer.getCurrentPositionWhenPlaying();
            if (currentPosition == 0) {
                currentPosition = videoPlayer.getErrorTime();
            }
        }
        if (mVideoInfoBean != null) {
            // NEED_POINT defaults to empty and FINISH_TIME to "0" when the video info leaves them
            // blank.
            String NEED_POINT = "";
            String FINISH_TIME = "0";

            if (!TextUtils.isEmpty(mVideoInfoBean.getNEED_POINT())) {
                NEED_POINT = mVideoInfoBean.getNEED_POINT();
            }

            if (!TextUtils.isEmpty(mVideoInfoBean.getFINISH_TIME())) {
                FINISH_TIME = mVideoInfoBean.getFINISH_TIME();
            }
            if (mPresenter != null && studyInfoBean != null) {
                // The reply arrives in updateVideoDone, which handles stored act events, leave
                // requests and retries.
                mPresenter.updateStudyVideoTime(
                        studyInfoBean.getTermCourseId(),
                        studyInfoBean.getClassId(),
                        studyInfoBean.getStudentId(),
                        studyInfoBean.getCourseId(),
                        mActId,
                        mTaskId,
                        NEED_POINT,
                        Integer.toString(currentPosition),
                        mVideoInfoBean.getVIDEO_TIME(),
                        FINISH_TIME,
                        VIDEO_USER_ID,
                        Integer.toString(videoTotalTime));
            }
        }
    }

    private void updateVideo() {
        updateVideoTime(false);
    }

    private void initTabLayout() {
        if (studyInfoBean != null) {
            // The numbers 2 and 2 are passed to the fragment as given.
            CourseDetailCatalogFragment courseDetailCatalogFragment = CourseDetailCatalogFragment.newInstance(studyInfoBean.getClassId(), studyInfoBean.getChooseId(), studyInfoBean.getActId(), studyInfoBean.getCourseId(), studyInfoBean.getProjectClassId(), 2, 2, studyInfoBean.getCourseName(), false, studyInfoBean.isObserve());
            mFragments.add(courseDetailCatalogFragment);
            AdapterViewPager mAdapter = new AdapterViewPager(getSupportFragmentManager(), mFragments, tabStr);
            viewPager.setAdapter(mAdapter);
            tabs.setViewPager(viewPager);
            // Keeps up to two pages on each side alive while swiping.
            viewPager.setOffscreenPageLimit(2);
            initTabPageIndicator();
        }
    }

    private void initTabPageIndicator() {
        tabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME);
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setIndicatorColor(Color.parseColor("#3392ff"));
        tabs.setUnderlineColor(Color.WHITE);
        tabs.setTextColorSelected(Color.parseColor("#3392ff"));
        tabs.setTextColor(Color.parseColor("#676767"));
        // The size is given in pixels, converted from 14sp.
        tabs.setTextSize(SizeUtils.sp2px(14));
    }

    private void updateDialog() {
        // Asks for confirmation only while an unfinished video act is active. Otherwise the
        // activity closes at once.
        if (!"Y".equals(mActDone) && isClickPlay) {
            if (videoPlayer != null) {
                videoPlayer.onVideoPause();
            }
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("是否离开学习?")
                    .btnNum(2)
                    .btnText("继续学习", "离开")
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
                            // Leaving uploads the position first, and updateVideoDone then
                            // finishes because isBack is true.
                            updateVideo();
                        }
                    }
            );
        } else {
            finish();
        }
    }

    private void showActTip() {
        if (studyService != null && mOtherActEvent != null && studyInfoBean != null) {
            StudyGoBody body = new StudyGoBody();
            body.setActName(mOtherActEvent.getActName());
            body.setActId(mOtherActEvent.getActId());
            body.setTaskId(mOtherActEvent.getTaskId());
            body.setActType(mOtherActEvent.getActTypeId());
            body.setActName(mOtherActEvent.getActName());
            // A blank completion flag is sent as "N".
            body.setProgress(TextUtils.isEmpty(mOtherActEvent.getProOver()) ? "N" : mOtherActEvent.getProOver());  //完成情况 Y=完成 N=未完成
            body.setOpenType(1);
            body.setVideoType(mOtherActEvent.getVideoType());
            body.setOpenSpeed(AppConstants.OpenSpeed);
            body.setOtherCourseId(studyInfoBean.getCourseId());
            studyService.gotoAct(this, body);
        }

        // The event is consumed, and the current video is stopped and released while the other act
        // is shown.
        mOtherActEvent = null;
        videoPlayer.setCanPlay(false);
        if (videoPlayer != null) {
            videoPlayer.releaseTimer();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Subscriber(tag = "CourseDetailAct")
    private void updateWithTag(CourseDetailActEvent event) {
        if (event != null) {
            // When nothing is playing, or the ids needed for an upload are missing, the new act is
            // loaded right away. Otherwise it is stored and the current position is uploaded
            // first.
            if (!isClickPlay || mPresenter == null || studyInfoBean == null) {
                mActId = event.getActId();
                mTaskId = event.getTaskId();
                mActDone = event.getActDone();
                mActType = event.getActType();
                if (mPresenter != null && studyInfoBean != null) {
                    mPresenter.getVideoInfo(
                            studyInfoBean.getTermCourseId(),
                            studyInfoBean.getClassId(),
                            studyInfoBean.getStudentId(),
                            studyInfoBean.getCourseId(),
                            mActId,
                            mTaskId,
                            mActType
                    );
                }
            } else {
                mActEvent = event;
                updateVideoTime(false);
            }
            isBack = false;
            // From now on a video act counts as chosen, which enables the leave dialog and the
            // upload before a switch.
            isClickPlay = true;
        }
    }

    @Subscriber(tag = "CourseDetailOtherAct")
    private void updateWithTag(CourseDetailOtherActEvent event) {
        if (event != null) {
            mOtherActEvent = event;
            // Same rule as for video acts. When a video is playing, the upload runs first and
            // updateVideoDone then calls showActTip.
            if (!isClickPlay || mPresenter == null || studyInfoBean == null) {
                showActTip();
            } else {
                updateVideoTime(false);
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
            // The refetched video info only redraws the markers, and after one second the player
            // is told which topic position ended.
            isRefresh = true;
            if (mPresenter != null && studyInfoBean != null) {
                mPresenter.getVideoInfo(
                        studyInfoBean.getTermCourseId(),
                        studyInfoBean.getClassId(),
                        studyInfoBean.getStudentId(),
                        studyInfoBean.getCourseId(),
                        mActId,
                        mTaskId,
                        mActType
                );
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
}
