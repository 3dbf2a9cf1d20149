/*
 * Plays one study video with question markers on its progress bar, above a two-tab pager, and
 * reports how far the learner watched. initData reads the intent extras. initMView then sets up
 * the player, its callbacks and the pager, and getMData asks the presenter for the video info.
 * getVideoInfoDone answers that request: the first time it starts playback through
 * initVideoPoints, and after a refresh it only redraws the markers. Progress is uploaded when
 * playback completes, after a play error, or when the user confirms leaving. updateVideoDone then
 * opens the result screen or finishes, and flag, progress, videoInfoBean and videoTotalTime carry
 * state between these callbacks.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonres.bean.GsyVideoPointBean;
import com.ixlavia.commonres.event.GsyVideoActTopicEvent;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.core.Constants;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudyVideoComponent;
import com.ixlavia.study.mvp.contract.StudyVideoContract;
import com.ixlavia.study.mvp.model.bean.StudyVideoInfoBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoMapInfoBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoParentInfoBean;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicInfoBean;
import com.ixlavia.study.mvp.presenter.StudyVideoPresenter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoChangeSkipStateEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyIntroductionFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyVideoTopicFragment;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class StudyVideoActivity extends BaseActivity<StudyVideoPresenter> implements StudyVideoContract.View {

    @BindView(R2.id.studyVideoPlayer)
    GsyVideoPlayerStandard studyVideoPlayer;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;

    private OrientationUtils orientationUtils;
    /**
     * A progress of "Y" marks a video already finished: seeking is allowed, and completing or
     * leaving skips the upload.
     */
    private String actId, taskId, actType, title, progress;
    private int openType;
    /**
     * Set only by initVideoPoints, from the first entry of the video list; while it is still null,
     * updateStudyVideoTime finishes the activity without uploading.
     */
    private StudyVideoInfoBean videoInfoBean;
    /**
     * Replaced on every info response, refreshes included, and sent with each progress upload.
     */
    private String VIDEO_USER_ID;
    private String offineVideoSaveDir;
    //是否重做
    private boolean doAgain = false;

    private List<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"题目", "简介"};
    /**
     * Stays -1 until a topic or skip-state event supplies a value; it is passed to changePointBean
     * after a refresh.
     */
    private int position = -1;
    //播放完成后需要跳转结果页
    private boolean flag = false;
    /**
     * Filled from the player duration in onPrepared and stays 0 if the video never prepares; it is
     * uploaded as the position once playback has finished.
     */
    private int videoTotalTime = 0;
    /**
     * Set by the VideoActFinish subscriber; from then on getVideoInfoDone only redraws markers and
     * does not set the player up again.
     */
    private boolean isRefresh;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here sends back presses to the leave dialog instead of the
        // default finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://退出键
                updateDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (studyVideoPlayer != null) {
            // The timer is released first, then the player itself.
            studyVideoPlayer.releaseTimer();
            studyVideoPlayer.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (studyVideoPlayer != null) {
            studyVideoPlayer.onVideoResume();//恢复播放
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (studyVideoPlayer != null) {
            studyVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onBackPressed() {//返回按键事件
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // This returns true when a fullscreen window was closed, so that back press stays in the
        // activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras the ids stay null, openType stays 0 (so updateVideoDone posts no event)
        // and doAgain stays false.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            actType = getIntent().getExtras().getString("ActType");
            openType = getIntent().getExtras().getInt("OpenType");
            title = getIntent().getExtras().getString("Title");
            doAgain = getIntent().getExtras().getBoolean("DoAgain");
            progress = getIntent().getExtras().getString("Progress");
        }
        // The extras must be read first, because initMView copies actId, taskId and actType into
        // the fragment arguments; the request starts after the player exists, because its reply
        // configures the player.
        initMView();
        getMData();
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
    public void getVideoInfoDone(StudyVideoParentInfoBean videoInfoBean) {
        if (videoInfoBean != null) {
            VIDEO_USER_ID = videoInfoBean.getVIDEO_USER_ID();
            if (isRefresh) {
                // On a refresh only the markers change; an empty question list, or one that yields
                // no percentages, leaves the bar as it is.
                if (videoInfoBean.getVideoQaHtml() != null && videoInfoBean.getVideoQaHtml().size() != 0) {
                    List<GsyVideoPointBean> points = makePoints(videoInfoBean.getVideoQaHtml());
                    if (points.size() > 0) {
                        studyVideoPlayer.refreshBar(points);
                    }
                }
            } else {
                initVideoPoints(videoInfoBean);
            }
        }
    }

    @Override
    public void updateVideoDone(boolean isSuccess) {
        // flag is true only when the upload followed a completed playback, so only then does the
        // result screen open, marked finished with "Y". openType 1 posts refresh and done events,
        // 2 posts VideoActFinish, and other values post nothing; the activity finishes in every
        // success case.
        if (isSuccess) {
            if (flag) {
                Intent intent = new Intent(this, StudyVideoResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", actId);
                bundle.putString("ActType", "BACT004");
                bundle.putString("TaskId", taskId);
                bundle.putInt("OpenType", openType);
                bundle.putString("Title", title);
                bundle.putString("Progress", "Y");
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            if (openType == 1) {
                EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
            } else if (openType == 2) {
                EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
            }
            finish();
        } else {
            // On failure the user may retry; cancelling leaves the activity open with nothing
            // uploaded.
            NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("上传学习进度失败,请点击'确定'重新上传学习进度")
                    .btnNum(2)
                    .btnText("取消", "确定").show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {//取消
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // The retry resends the same kind of value as the failed attempt: the
                            // full length after completion, otherwise the current position.
                            if (flag) {
                                updateStudyVideoTime(true);
                            } else {
                                updateStudyVideoTime(false);
                            }
                        }
                    });
        }
    }

    /**
     * 初始化视图信息
     */
    private void initMView() {
        // The player manager must be chosen before setUp is called on the player.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // 2 * 60 * 1000 gives a timeout of 120000 ms.
        GSYVideoManager.instance().setTimeOut(2 * 60 * 1000, false);
        //离线视频文件夹
        offineVideoSaveDir = Constants.OFF_LINE_VIDEO_SAVE_DIR;
        //播放窗口顶部留出状态栏高度
        initStatusBarFill((LinearLayout.LayoutParams) studyVideoPlayer.getLayoutParams());

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, studyVideoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Rotation stays off until the fullscreen button asks for it, so the screen does not turn
        // with the device.
        orientationUtils.setRotateWithSystem(false);
        //设置播放控制的触摸事件可用
        studyVideoPlayer.setIsTouchWiget(true);
        studyVideoPlayer.setRotateViewAuto(false);
        studyVideoPlayer.setLockLand(false);
        studyVideoPlayer.setShowFullAnimation(false);
        studyVideoPlayer.setNeedLockFull(false);
        //手动点击进入全屏的情况，新页面触发横屏，而非强制转横屏
        studyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                studyVideoPlayer.startWindowFullscreen(StudyVideoActivity.this, true, true);

            }
        });
        //设置播放过程中的回调
        studyVideoPlayer.setVideoAllCallBack(new GsyVideoListener() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // For an unfinished video, completing playback sets flag and uploads the full
                // length, and the result screen opens later from updateVideoDone. For a finished
                // video it goes straight to the result screen with no upload.
                if (!"Y".equals(progress)) {
                    flag = true;
                    updateStudyVideoTime(true);
                } else {
                    String videoName = "";
                    if (!TextUtils.isEmpty(videoInfoBean.getVIDEO_NAME())) {
                        videoName = videoInfoBean.getVIDEO_NAME();
                    }
                    Intent intent = new Intent(StudyVideoActivity.this, StudyVideoResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ActId", actId);
                    bundle.putString("ActType", "BACT004");
                    bundle.putString("TaskId", taskId);
                    bundle.putInt("OpenType", openType);
                    bundle.putString("Title", title);
                    bundle.putString("Progress", "Y");
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Recorded here because updateStudyVideoTime(true) sends this value as both the
                // position and the total.
                videoTotalTime = studyVideoPlayer.getDuration();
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
                // A play error offers one button, which uploads the position reached through
                // updateVideo before any further action.
                NormalDialog dialog = new NormalDialog(StudyVideoActivity.this);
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
        // Both fragments receive the same three arguments, copied from the extras read in
        // initData.
        Bundle videoBundle = new Bundle();
        videoBundle.putString("ActId", actId);
        videoBundle.putString("TaskId", taskId);
        videoBundle.putString("ActType", actType);
        StudyVideoTopicFragment problemFragment = new StudyVideoTopicFragment();
        problemFragment.setArguments(videoBundle);

        Bundle introductionBundle = new Bundle();
        introductionBundle.putString("ActId", actId);
        introductionBundle.putString("TaskId", taskId);
        introductionBundle.putString("ActType", actType);
        StudyIntroductionFragment introductionFragment = new StudyIntroductionFragment();
        introductionFragment.setArguments(introductionBundle);

        fragments.add(problemFragment);
        fragments.add(introductionFragment);

        // The list order fixes the tabs: index 0 is the topic fragment and index 1 the
        // introduction, matching titles and the setCurrentItem(1) call in initVideoPoints.
        mViewPager.setAdapter(new StudyVideoAdapter(getSupportFragmentManager(), fragments));
        indicator.setViewPager(mViewPager);
        setTabPagerIndicator();
    }

    /**
     * Page titles come from titles by index, so the fragment list must not hold more entries than
     * titles (two).
     */
    class StudyVideoAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public StudyVideoAdapter(FragmentManager fm, List<Fragment> fragments){
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    //设置播放位置
    private void initStatusBarFill(LinearLayout.LayoutParams lp) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The top margin equals the status bar height plus 5 dp, so the player starts below the
        // status bar.
        lp.topMargin = statusBarHeight + ArmsUtils.dip2px(this, 5);
    }

    private void getMData() {
        // The reply comes back through getVideoInfoDone, both for the first load and for
        // refreshes.
        if (mPresenter != null) {
            mPresenter.getVideoInfo(actId, taskId, actType);
        }
    }

    /**
     * 设置TabPagerIndicator属性
     */
    private void setTabPagerIndicator() {
        StudyTabPagerIndicatorTool tool = new StudyTabPagerIndicatorTool();
        tool.setTabPagerIndicator(StudyVideoActivity.this, indicator);
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 更新视频播放时间
     */
    private void updateStudyVideoTime(boolean isFinished) {
        // When not finished, the current position is sent; if that reads 0, the time recorded by
        // the player at its error is used.
        int videoPosition;
        if (isFinished) {
            videoPosition = videoTotalTime;
        } else {
            videoPosition = studyVideoPlayer.getCurrentPositionWhenPlaying();
            if (videoPosition == 0) {
                videoPosition = studyVideoPlayer.getErrorTime();
            }
        }
        // An empty NEED_POINT is sent as "" and an empty FINISH_TIME as "0"; the result arrives in
        // updateVideoDone.
        if (videoInfoBean != null) {
            String point = "";
            if (!TextUtils.isEmpty(videoInfoBean.getNEED_POINT())) {
                point = videoInfoBean.getNEED_POINT();
            }
            String finishTime = "0";
            if (!TextUtils.isEmpty(videoInfoBean.getFINISH_TIME())) {
                finishTime = videoInfoBean.getFINISH_TIME();
            }
            if (mPresenter != null) {
                mPresenter.upadteStudyVideoTime(actId, taskId, point, Integer.toString(videoPosition), videoInfoBean.getVIDEO_TIME(), finishTime, VIDEO_USER_ID, Integer.toString(videoTotalTime));
            }
        } else {
            finish();
        }
    }

    private void updateVideo() {
        updateStudyVideoTime(false);
    }


    /**
     * 离开学习确认对话框
     */
    private void updateDialog() {
        // Only unfinished videos ask before leaving; the video is paused while the dialog shows,
        // and "离开" uploads the current position before the activity closes.
        if (!"Y".equals(progress)) {
            if (studyVideoPlayer != null) {
                studyVideoPlayer.onVideoPause();
            }
            NormalDialog dialog = new NormalDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("是否离开学习?")
                    .btnNum(2)
                    .btnText("继续学习", "离开").show();

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {//取消
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {//确定离开
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            updateVideo();
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Builds one marker per question that has a percentage. The color comes from Is_right: "Y"
     * gives green and right, "N" gives red, "" gives white. Percentages come back sorted, so the
     * question at index i gets the i-th smallest percentage; questions past the end of that list
     * get no marker, which happens when some lack a time or fail to parse.
     */
    private List<GsyVideoPointBean> makePoints(List<StudyVideoTopicInfoBean> videoQaBeanList) {
        List<GsyVideoPointBean> pointBeans = new ArrayList<>();
        List<Float> points = initPoints(videoQaBeanList);
        if (points.size() > 0) {
            for (StudyVideoTopicInfoBean bean : videoQaBeanList) {
                GsyVideoPointBean pointBean = new GsyVideoPointBean();
                if (bean.getIs_right().equals("Y")) {
                    pointBean.setColor(Color.parseColor("#4caf50"));
                    pointBean.setRight(true);
                } else if (bean.getIs_right().equals("N")) {
                    pointBean.setColor(Color.parseColor("#f4511e"));
                    pointBean.setRight(false);
                } else if (bean.getIs_right().equals("")) {
                    pointBean.setColor(Color.WHITE);
                    pointBean.setRight(false);
                }
                int index = videoQaBeanList.indexOf(bean);
                if (index >= points.size()) {
                    continue;
                }
                pointBean.setPercentage(points.get(index));
                pointBeans.add(pointBean);
            }
        }
        return pointBeans;
    }


    /**
     * Each question time becomes a fraction of ALL_TIME rounded to two decimals, for example 30 /
     * 120 gives 0.25. A value of 1.0 is lowered to 0.99, and a value already taken is moved by the
     * overload below. Entries with an empty or unparseable time are skipped, and the list is
     * sorted ascending at the end.
     */
    private List<Float> initPoints(List<StudyVideoTopicInfoBean> videoQaBeanList) {
        List<Float> percents = new ArrayList<>();
        for (StudyVideoTopicInfoBean bean : videoQaBeanList) {
            try {
                if (!TextUtils.isEmpty(bean.getQa_time()) && !TextUtils.isEmpty(videoInfoBean.getALL_TIME())) {
                    //保留两位小数 四舍五入
                    float percent = Float.parseFloat(Math.round(Float.parseFloat(bean.getQa_time()) / Float.parseFloat(videoInfoBean.getALL_TIME()) * 100) + "") / 100;
                    if (percent == 1.0f) {
                        percent = percent - 0.01f;
                    }
                    if (percents.size() > 0 && percents.contains(percent)) {
                        percents = initPoints(percent, percents);
                    } else {
                        percents.add(percent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (percents.size() > 0) {
            // Sorts the fractions ascending so the markers run from left to right.
            Collections.sort(percents, new Comparator<Float>() {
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
        return percents;
    }

    //重复的位置向中间错开，直到不再重复
    private List<Float> initPoints(float percent, List<Float> percents) {
        Float p = 0.0f;
        if (percent >= 0f && percent <= 0.5f) {
            p = percent + 0.03f;
        } else if (percent > 0.5f || percent == 1.0f) {
            p = percent - 0.03f;
        }
        //保留两位小数
        p = Float.valueOf(Math.round(p * 100) / 100f);
        float step = percent <= 0.5f ? 0.03f : -0.03f;
        while (percents.contains(p)) {
            p = Float.valueOf(Math.round((p + step) * 100) / 100f);
        }
        percents.add(p);
        return percents;
    }

    /**
     * Uses only the first entry of the video list. objects[0] holds the name and objects[1] the
     * markers; with no questions it stays null and the pager switches to the introduction tab.
     * Seeking is enabled only for finished videos, and playback resumes from VIDEO_TIME, truncated
     * to an int, unless the activity was opened to redo.
     */
    private void initVideoPoints(StudyVideoParentInfoBean videoInfoBean) {
        Object[] objects = new Object[2];
        if (videoInfoBean.getVideoList() != null && videoInfoBean.getVideoList().size() != 0) {
            StudyVideoMapInfoBean mapInfoBean = videoInfoBean.getVideoList().get(0);
            if (mapInfoBean != null) {
                StudyVideoInfoBean videoInfoBean1 = mapInfoBean.getMap();
                this.videoInfoBean = videoInfoBean1;
                if (videoInfoBean1 != null) {
                    objects[0] = videoInfoBean1.getVIDEO_NAME();
                    if (videoInfoBean.getVideoQaHtml() != null && videoInfoBean.getVideoQaHtml().size() != 0) {
                        objects[1] = makePoints(videoInfoBean.getVideoQaHtml());
                    } else {
                        mViewPager.setCurrentItem(1);
                    }
                    if ("Y".equals(progress)) {
                        studyVideoPlayer.setSeekAble(true);
                    } else {
                        studyVideoPlayer.setSeekAble(false);
                    }
                    studyVideoPlayer.setVideoSpeed(false);
                    //不重做
                    if (!doAgain) {
                        if (!TextUtils.isEmpty(videoInfoBean1.getVIDEO_TIME())) {
                            try {
                                studyVideoPlayer.setSeekOnStart((int) Double.parseDouble(videoInfoBean1.getVIDEO_TIME()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A local copy is looked up at dir/courseId/taskId/actId/actId and played from
                    // file when present; otherwise the remote URL is used, with spaces encoded as
                    // %20.
                    String offVideoPath = offineVideoSaveDir + "/" + StudyConstants.courseId + "/" + taskId + "/" + actId + "/" + actId;
                    File videoFile = new File(offVideoPath);
                    if (videoFile.exists()) {
                        studyVideoPlayer.setUp("file://" + offVideoPath, false, objects);
                        disPlayGeneralMsg("正在使用离线视频");
                    } else {
                        String url = videoInfoBean1.getVIDEO_URL();
                        if (url.contains(" ")) {
                            url = url.replaceAll(" ", "%20");
                        }
                        studyVideoPlayer.setUp(url, false, objects);
                    }
                    studyVideoPlayer.startPlayLogic();
                    studyVideoPlayer.setShowPauseCover(false);//暂停时不显示封面
                }
            }
        }

        // The background step returns nothing, so the task only delays DailyLearnUtils.goDaily by
        // 10 seconds; it is scheduled whether or not a video was set up.
        ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(String result) {
                DailyLearnUtils.goDaily();
            }
        }, 10, TimeUnit.SECONDS);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Only records the position; nothing is seeked.
     */
    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        if (event != null) {
            position = event.getPosition();
        }
    }

    /**
     * Records the position and seeks the player to it.
     */
    @Subscriber(tag = "StudyVideoChangeSkipState")
    private void updateWithTag(StudyVideoChangeSkipStateEvent event) {
        if (event != null) {
            position = event.getPosition();
            if (studyVideoPlayer != null) {
                studyVideoPlayer.seekToPosition(position);
            }
        }
    }

    /**
     * Fetches the info again in refresh mode so the markers are rebuilt, then calls
     * changePointBean with the last position one second later, whether or not the new info has
     * arrived.
     */
    @Subscriber(tag = "VideoActFinish")
    private void updateWithTag(StudyVideoActFinishEvent event) {
        if (event != null) {
            isRefresh = true;
            getMData();
            WeakHandlerTool.Instance().getWeakHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (studyVideoPlayer != null) {
                        studyVideoPlayer.changePointBean(position);
                    }
                }
            }, 1000);
        }
    }
}
