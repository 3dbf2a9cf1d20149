/*
 * Shows one study item: a video player (only when the item has a video URL) with progress markers
 * for the activities inside it, above two tabs with an activity catalog and an introduction.
 * initData reads the intent extras and asks the presenter for the item. getEboardInfoDone then
 * either builds the screen on the first load or, once a VideoActFinish event has set isRefresh,
 * only redraws the markers and forwards the activity list. Unless progress is "Y", finishing or
 * leaving the video starts an upload chain. updateBoardTime sends the watched time, its success
 * callback runs updateBoardProgress to send a weighted percentage, and that success callback posts
 * refresh events and closes the screen. The player callbacks, dialogs and uploads share the fields
 * flag, hasVideo, progress and boardBean.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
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
import com.ixlavia.study.di.component.DaggerStudyEboardComponent;
import com.ixlavia.study.mvp.contract.StudyEboardContract;
import com.ixlavia.study.mvp.model.bean.StudyEboardActBean;
import com.ixlavia.study.mvp.model.bean.StudyEboardBean;
import com.ixlavia.study.mvp.presenter.StudyEboardPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyEboardAdapter;
import com.ixlavia.study.mvp.ui.event.StudyEboarStateEvent;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoChangeSkipStateEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyEboardCatalogFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyIntroductionFragment;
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

/**
 * Implements the contract View, so the presenter answers through getEboardInfoDone,
 * updateEboardTimeDone and updateEboardDone, which act as the load callback and the two upload
 * callbacks.
 */
public class StudyEboardActivity extends BaseActivity<StudyEboardPresenter> implements StudyEboardContract.View {

    @BindView(R2.id.video_player)
    GsyVideoPlayerStandard studyVideoPlayer;
    /**
     * All five are read from the intent extras in initData. A progress of "Y" lets the user seek,
     * and it makes both video completion and leaving skip the upload chain.
     */
    private String actId, taskId, actType, title, progress;
    /**
     * Holds the latest item passed to getEboardInfoDone. initPoints reads its ALL_TIME, and
     * updateBoardProgress returns early while it is null.
     */
    private StudyEboardBean boardBean;
    /**
     * A missing OpenType extra reads as 0, and then updateEboardDone posts no event at all.
     */
    private int openType;//1:详情学习刷新 2:视频学习刷新
    /**
     * isRefresh turns later loads into marker refreshes, and doAgain skips the resume seek to
     * BOARD_TIME. hasVideo becomes true only once a video source is set up, and it gates the
     * player calls in onDestroy, onPause, onResume and the uploads.
     */
    private boolean isRefresh, doAgain = false, hasVideo;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    /**
     * Filled by initMView with the catalog at index 0 and the introduction at index 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int position = 0;//小视频完成位置
    /**
     * Only onAutoComplete sets this to true. After that, updateBoardTime uploads videoTotalTime,
     * updateBoardProgress counts ALL_TIME as watched, and a successful upload opens the result
     * screen.
     */
    private boolean flag = false;//判断是否播放完毕
    private OrientationUtils orientationUtils;
    /**
     * Reset to true on every onResume and cleared by the VIDEO_ACT_TOPIC event. Play errors
     * therefore stay silent from that event until the screen resumes again.
     */
    private boolean isShowErrorDialog = true;//是否弹出对话框提示视频播放错误信息
    /**
     * The player duration, captured in onPrepared. It stays 0 if the video never prepares, and
     * updateBoardTime(true) uploads it.
     */
    private int videoTotalTime = 0;
    private String offineVideoSaveDir;//视频离线文件保存目录


    /**
     * Stops the player's timer, then releases the player and the orientation listener before the
     * base teardown. Nothing happens here when no video was ever set up.
     */
    @Override
    protected void onDestroy() {
        if (hasVideo){
            if (studyVideoPlayer != null) {
                studyVideoPlayer.releaseTimer();
                studyVideoPlayer.release();
            }
            if (orientationUtils != null)
                orientationUtils.releaseListener();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // hasVideo is false until getEboardInfoDone has set up a source, so a pause before then
        // does nothing.
        if (hasVideo){
            if (studyVideoPlayer != null) {
                studyVideoPlayer.onVideoPause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the play-error dialog each time the screen comes back, then resumes playback
        // if a video exists.
        isShowErrorDialog = true;
        if (hasVideo){
            if (studyVideoPlayer != null) {
                studyVideoPlayer.onVideoResume();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Returns to portrait first. If the player was in its window fullscreen, leaving that
        // fullscreen consumes the back press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and sends it to updateDialog, so a hardware back press asks before
        // leaving instead of reaching the base key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view and injects mPresenter, which getMData and
        // the upload methods null-check before use.
        DaggerStudyEboardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.study_activity_eboard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read only when a bundle is present. Without one the ids stay null and are
        // still passed to the presenter by getMData.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            actType = getIntent().getExtras().getString("ActType");
            openType = getIntent().getExtras().getInt("OpenType");
            title = getIntent().getExtras().getString("Title");
            doAgain = getIntent().getExtras().getBoolean("DoAgain");
            progress = getIntent().getExtras().getString("Progress");
        }
        offineVideoSaveDir= Constants.OFF_LINE_VIDEO_SAVE_DIR;
        // Starts the load, whose result comes back through getEboardInfoDone.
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
        this.finish();
    }

    @Override
    public void getEboardInfoDone(StudyEboardBean data) {
        // Stored first, because makePoints (through initPoints) and updateBoardProgress read
        // boardBean.
        boardBean = data;
        // Refresh path: it returns at once when there are no activities. Otherwise it redraws the
        // markers (only if at least one activity has a usable time) and forwards the list under
        // the StudyEboarState tag. It then returns before the delayed daily task is scheduled.
        if (isRefresh) {
            if (data.getACT_LIST() == null || data.getACT_LIST().size() == 0)
                return;
            if (hasVideo){
                List<GsyVideoPointBean> gsyPointBeans = makePoints(data.getACT_LIST());
                if (gsyPointBeans != null&&gsyPointBeans.size()>0)
                    studyVideoPlayer.refreshBar(gsyPointBeans);
            }
           EventBus.getDefault().post(new StudyEboarStateEvent(data.getACT_LIST()), "StudyEboarState");
           return;
        } else {
            // First load: builds the tabs and the player callbacks, then sets up playback only
            // when VIDEO_URL is non-empty.
            initMView(data);
            if (!TextUtils.isEmpty(data.getVIDEO_URL())) {
                // Extras for the player setup: slot 0 holds the item name and slot 1 the marker
                // list. Slot 1 stays null when there are no activities.
                Object[] objects = new Object[2];
                objects[0] = data.getACT_NAME();
                if (data.getACT_LIST() != null && data.getACT_LIST().size() != 0) {
                    objects[1] = makePoints(data.getACT_LIST());
                }
                // Resumes from the saved BOARD_TIME unless doAgain is set. The value is parsed as
                // a double and truncated, so "125.7" becomes 125. An unparsable value is logged,
                // and playback then starts from the beginning.
                if (!doAgain) {
                    if (!TextUtils.isEmpty(data.getBOARD_TIME())) {
                        try {
                            int seekTime = (int) Double.parseDouble(data.getBOARD_TIME());
                            studyVideoPlayer.setSeekOnStart(seekTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Seeking is allowed only for progress "Y". A null progress also gives false,
                // because the literal is the receiver of equals.
                if ("Y".equals(progress)){
                    studyVideoPlayer.setSeekAble(true);
                }else {
                    studyVideoPlayer.setSeekAble(false);
                }

                studyVideoPlayer.setVideoSpeed(false);

                // The offline copy sits at dir/courseId/taskId/actId/actId, a file named after the
                // activity id inside a folder with the same id.
                String offlineFilePath = offineVideoSaveDir + "/"+ StudyConstants.courseId + "/" + taskId + "/" + actId + "/" + actId;

                boolean isOffLineExists = new File(offlineFilePath).exists();
                if (isOffLineExists) {
                    String path = "file://" + offlineFilePath;
                    studyVideoPlayer.setUp(path, false, objects);
                    disPlayGeneralMsg("正在使用离线视频");

                } else {
                    String videoUrl = data.getVIDEO_URL();
                    // Only spaces are percent-encoded; every other character of the URL is passed
                    // through unchanged.
                    if(videoUrl.contains(" ")){
                        videoUrl = videoUrl.replaceAll(" ","%20");
                    }
                    studyVideoPlayer.setUp(videoUrl, false, objects);
                }
                // The source is set before playback starts. hasVideo becomes true right after, so
                // the lifecycle hooks act on the player only from this point.
                studyVideoPlayer.startPlayLogic();
                studyVideoPlayer.setShowPauseCover(false);
                hasVideo = true;
            }
        }

        // Ten seconds after a first load, with or without video, the task's onSuccess runs
        // DailyLearnUtils.goDaily. The background step does nothing and returns null.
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
    public void updateEboardTimeDone(boolean isSuccess) {
        // Second step of the upload chain: a successful time upload goes on to
        // updateBoardProgress, and a failure shows a retry dialog.
        if (isSuccess)
            updateBoardProgress();
        else {
            final NormalDialog dialog = new NormalDialog(StudyEboardActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("上传学习进度失败,请点击'确定'重新上传学习进度").show();
            // The first listener only dismisses the dialog. The second retries the time upload
            // with the same completion state, so a finished video again reports videoTotalTime.
            dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            if (flag)
                                updateBoardTime(true);
                            else
                                updateBoardTime(false);
                        }
                    });

        }
    }

    @Override
    public void updateEboardDone(boolean isSuccess) {
        // Final step of the chain. The result screen opens only after a completed video. The
        // events posted depend on openType: 1 posts Refresh and StudyDone, 2 posts VideoActFinish,
        // and any other value posts nothing. The screen then closes.
        if (isSuccess) {
            if (flag) {
                Intent intent = new Intent(StudyEboardActivity.this, StudyEboardResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", actId);
                // The result screen is always given BACT014 here, whatever actType this screen was
                // opened with.
                bundle.putString("ActType", "BACT014");
                bundle.putString("TaskId", taskId);
                bundle.putInt("OpenType", openType);
                bundle.putString("Title", title);
                bundle.putString("Progress", progress);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            if (openType == 1) {
                EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
                EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
            } else if (openType == 2) {
                EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
            }
            finish();
        } else {
            // On failure only the progress is sent again, because the time upload before it
            // already succeeded.
            final NormalDialog dialog = new NormalDialog(StudyEboardActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("上传学习进度失败,请点击'确定'重新上传学习进度").show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            updateBoardProgress();
                        }
                    });

        }
    }

    private void initMView(StudyEboardBean data) {
        // Selects the Exo2 backend and a timeout of 2 * 60 * 1000 ms on the shared player manager
        // before any player is configured.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        GSYVideoManager.instance().setTimeOut(2 * 60 * 1000, false);
        if (!TextUtils.isEmpty(data.getVIDEO_URL())) {
            // Moves the player below the status bar by editing its current layout params object in
            // place.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) studyVideoPlayer.getLayoutParams();
            initStatusBarFill(layoutParams);
            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, studyVideoPlayer);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);
            orientationUtils.setRotateWithSystem(false);
            studyVideoPlayer.setIsTouchWiget(true);
            //关闭自动旋转
            studyVideoPlayer.setRotateViewAuto(false);
            studyVideoPlayer.setLockLand(false);
            studyVideoPlayer.setShowFullAnimation(false);
            studyVideoPlayer.setNeedLockFull(false);

            // Fullscreen is entered by hand: orientation is resolved by the click first, then the
            // player opens its window fullscreen with true passed for both the action bar and
            // status bar flags.
            studyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();

                    studyVideoPlayer.startWindowFullscreen(StudyEboardActivity.this, true, true);
                }
            });
            studyVideoPlayer.setVideoAllCallBack(new GsyVideoListener() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    // If seeking is not allowed, completion sets flag and uploads the full
                    // duration. With progress "Y" it opens the result screen and finishes without
                    // any upload.
                    if (!progress.equals("Y")) {
                        if (hasVideo){
                            flag = true;
                            updateBoardTime(true);
                        }
                    } else {
                        if (!TextUtils.isEmpty(boardBean.getACT_NAME())) {
                            boardBean.getACT_NAME();
                        }
                        Intent intent = new Intent(StudyEboardActivity.this, StudyEboardResultActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ActId", actId);
                        bundle.putString("ActType", "BACT014");
                        bundle.putString("TaskId", taskId);
                        bundle.putInt("OpenType", openType);
                        bundle.putString("Title", title);
                        bundle.putString("Progress", progress);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // The duration is read here because updateBoardTime(true) uploads it after
                    // completion.
                    videoTotalTime = studyVideoPlayer.getDuration();
                }

                @Override
                public void onClickStartError(String url, Object... objects) {
                    super.onClickStartError(url, objects);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    // Returns the screen to portrait when the user leaves fullscreen from inside
                    // the player.
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                }

                @Override
                public void onPlayError(String url, Object... objects) {
                    super.onPlayError(url, objects);
                    // Shown only while isShowErrorDialog is set. Its single button uploads the
                    // current position, or the player's error time, through
                    // updateBoardTime(false).
                    if (isShowErrorDialog) {
                        final NormalDialog dialog = new NormalDialog(StudyEboardActivity.this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.content("视频播放出错了,请点击'确定'上传学习进度");
                        dialog.btnNum(1);
                        dialog.btnText("确定");
                        dialog.show();
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            updateBoardTime(false);
                        }
                    });
                    }
                }
            });
        } else {
            // Without a video the player is hidden, and the tab indicator gets the status-bar
            // offset instead.
            studyVideoPlayer.setVisibility(View.GONE);
            initStatusBarFill();
        }
        // The catalog tab receives the activity list and the task id. The introduction tab
        // receives the item ids and type.
        Bundle catalogBundle = new Bundle();
        catalogBundle.putParcelableArrayList("ActList", data.getACT_LIST());
        catalogBundle.putString("TaskId", taskId);
        StudyEboardCatalogFragment catalogFragment = new StudyEboardCatalogFragment();
        catalogFragment.setArguments(catalogBundle);

        Bundle introductionBundle = new Bundle();
        introductionBundle.putString("ActId", actId);
        introductionBundle.putString("TaskId", taskId);
        introductionBundle.putString("ActType", actType);
        StudyIntroductionFragment introductionFragment = new StudyIntroductionFragment();
        introductionFragment.setArguments(introductionBundle);

        // This order fixes the tab indexes used below: catalog is 0 and introduction is 1.
        fragments.add(catalogFragment);
        fragments.add(introductionFragment);
        StudyEboardAdapter adapter = new StudyEboardAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        indicator.setViewPager(mViewPager);
        setTabPagerIndicator();
        // With no activities the catalog tab has nothing to list, so the pager opens on the
        // introduction tab.
        if (data.getACT_LIST() == null || data.getACT_LIST().size() == 0) {
            mViewPager.setCurrentItem(1);
        }
    }


    private void initStatusBarFill(LinearLayout.LayoutParams layoutParams) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The top margin becomes the status-bar height plus 5 dp, written into the given params
        // object.
        layoutParams.topMargin = statusBarHeight + ArmsUtils.dip2px(this,5);
    }

    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Applies the same margin to the tab indicator and writes the params back with
        // setLayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.topMargin = statusBarHeight + ArmsUtils.dip2px(this, 5);
        indicator.setLayoutParams(layoutParams);
    }

    private void getMData() {
        // Does nothing when no presenter was injected; otherwise the presenter's reply reaches
        // getEboardInfoDone.
        if (mPresenter != null)
            mPresenter.getEboardInfo(actId, taskId, actType);
    }

    /**
     * One marker per activity, colored by PRO_OVER: "Y" is green and right, "N" is orange-red, ""
     * is white. Any other value keeps the default color. The position is the item's own POP_TIME
     * fraction, moved like a taken value in initPoints; an item without a usable time gets no marker.
     */
    private List<GsyVideoPointBean> makePoints(List<StudyEboardActBean> data) {
        List<GsyVideoPointBean> list = new ArrayList<>();
        // This pass over all items only decides whether any activity has a usable time. Its values
        // are not used for placement.
        List<Float> floats = initPoints(data);
        if (floats != null && floats.size() > 0) {
            List<Float> placed = new ArrayList<>();
            for (StudyEboardActBean item : data) {
                // Each item is converted on its own to get its own fraction, e.g. POP_TIME 30 with
                // ALL_TIME 120 gives 0.25. Items whose list comes back empty get no marker.
                List<Float> own = initPoints(Collections.singletonList(item));
                if (own.size() == 0)
                    continue;
                GsyVideoPointBean gsyPointBean = new GsyVideoPointBean();
                if (item.getPRO_OVER().equals("Y")) {
                    gsyPointBean.setColor(Color.parseColor("#4caf50"));
                    gsyPointBean.setRight(true);
                } else if (item.getPRO_OVER().equals("N")) {
                    gsyPointBean.setColor(Color.parseColor("#f4511e"));
                    gsyPointBean.setRight(false);
                } else if (item.getPRO_OVER().equals("")) {
                    gsyPointBean.setColor(Color.WHITE);
                    gsyPointBean.setRight(false);
                }
                float ownPercentage = own.get(0);
                // Collisions are checked against markers already placed in this call, so two items
                // at 0.25 get 0.25 and 0.28. Both branches append exactly one value, so the last
                // element is always this item's position.
                if (placed.contains(ownPercentage))
                    initPoints(ownPercentage, placed);
                else
                    placed.add(ownPercentage);
                gsyPointBean.setPercentage(placed.get(placed.size() - 1));
                list.add(gsyPointBean);
            }
        }
        return list;
    }

    /**
     * Turns each POP_TIME into a fraction of boardBean's ALL_TIME, rounded to two decimals. Items
     * with an empty or unparsable time, or an empty ALL_TIME, are skipped (parse errors are
     * logged). boardBean must be set before this is called.
     */
    private List<Float> initPoints(List<StudyEboardActBean> data) {
        List<Float> points = new ArrayList<>();
        for (StudyEboardActBean pro : data) {
            try {
                if (!TextUtils.isEmpty(pro.getPOP_TIME()) && !TextUtils.isEmpty(boardBean.getALL_TIME())) {
                    // Example: 45 / 60 = 0.75, which is multiplied by 100, rounded to 75 and
                    // divided back to 0.75.
                    float percentage = Math.round(Float.parseFloat(pro.getPOP_TIME()) / Float.parseFloat(boardBean.getALL_TIME()) * 100.0f) / 100.0f;
                    // A marker at the very end is pulled back to 0.99, as when POP_TIME equals
                    // ALL_TIME.
                    if (percentage == 1.0f) {
                        percentage = percentage - 0.01f;
                    }
                    // A duplicate inside this list is moved by the overloaded initPoints, which
                    // appends to the same list and returns it.
                    if (points.size() > 0 && points.contains(percentage)) {
                        points = initPoints(percentage, points);
                    } else
                        points.add(percentage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The returned list is sorted in ascending order.
        if (points.size() > 0) {
            Collections.sort(points, new Comparator<Float>() {
                @Override
                public int compare(Float o1, Float o2) {
                    if (o1 > o2)
                        return 1;
                    if (o1 == o2)
                        return 0;
                    return -1;
                }
            });
        }

        return points;
    }

    /**
     * Moves a taken value by 0.03 toward the middle: values up to 0.5 move up, values above 0.5
     * move down, then it re-rounds to two decimals. It keeps moving the same way until the value is free, e.g. a
     * taken 0.25 becomes 0.28 and a taken 0.8 becomes 0.77. It adds to the same list it returns.
     */
    private List<Float> initPoints(float percentage, List<Float> points) {
        Float per = 0f;
        float cha = 0.03f;
        if (percentage >= 0.0f && percentage <= 0.5f) {
            per = percentage + cha;
        } else if (percentage > 0.5f || percentage == 1.0f) {
            cha = -cha;
            per = percentage + cha;
        }
        per = Math.round(per * 100.0f) / 100.0f;
        // Each step is rounded again so the float matches list entries that were rounded the same
        // way.
        while (points.contains(per)) {
            per = Math.round((per + cha) * 100.0f) / 100.0f;
        }
        points.add(per);
        return points;
    }

    private void updateBoardTime(boolean isFinished) {
        // With isFinished it sends the duration from onPrepared. Otherwise it sends the live
        // position, falling back to the player's error time when the position reads 0. Without a
        // video it sends videoTotalTime, which stays 0 because onPrepared is registered only when
        // there is a video. The time always goes out as a whole-number string.
        int time = 0;
        if (isFinished) {
            time = videoTotalTime;
        } else {
            if (hasVideo){
                time = studyVideoPlayer.getCurrentPositionWhenPlaying();
                if (time == 0) {
                    time = studyVideoPlayer.getErrorTime();
                }
            }else {
                time = videoTotalTime;
            }
        }
        if (mPresenter != null)
            mPresenter.updateBoardTime(actId, taskId, Integer.toString(time));
    }

    private void setTabPagerIndicator() {
        // Styles the tabs through the shared helper; it needs the indicator already attached to
        // the pager.
        StudyTabPagerIndicatorTool studyTabPagerIndicatorTool = new StudyTabPagerIndicatorTool();
        studyTabPagerIndicatorTool.setTabPagerIndicator(this, indicator);
    }

    private void updateDialog() {
        // Unless progress is "Y", this pauses the video and asks for confirmation. Confirming
        // starts the upload chain, which closes the screen only after both uploads succeed.
        // Cancelling leaves the video paused. With "Y" the screen closes at once with no upload.
        if (!progress.equals("Y")) {
            if (hasVideo){
                if (studyVideoPlayer != null) {
                    studyVideoPlayer.onVideoPause();
                }
            }
            final NormalDialog dialog = new NormalDialog(StudyEboardActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            String title = "是否离开学习?";
            dialog.content(title).show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            updateEboard();
                        }
                    });
        } else {
            finish();
        }
    }

    private void updateEboard() {
        // Leaving mid-video reports the current position, not the full duration.
        updateBoardTime(false);
    }

    private void updateBoardProgress() {
        // Splits 100 percentage points between the video and each activity and sends the earned
        // total. It also sends the summed POINT values and boardBean's own PRO_OVER, POINT and
        // NEED_POINT.
        if (boardBean == null) {
            return;
        }
        ArrayList<StudyEboardActBean> list = boardBean.getACT_LIST();
        if (list == null)
            list = new ArrayList<>();
        // size counts the activities plus one share for the video, so 3 activities give 4. With no
        // activities it is 1.
        int size = 1;
        if (list.size() != 0) {
            size = list.size() + 1;
        }
        float point = 0.0f;
        // Unparsable POINT values are logged and left out of the sum.
        for (StudyEboardActBean item : list) {
            if (!TextUtils.isEmpty(item.getPOINT())) {
                try {
                    point += Float.parseFloat(item.getPOINT());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
//        如果存在视频
        if (hasVideo){
            // the video and every activity share 100 equally (integer share); the last activity takes the remainder
            double act = 100 / size;
            double video = 0;
            if (size > 2) {
                video = 100 - (size - 1) * act;
            }
            int currentTime = 0;
            // After completion the whole ALL_TIME counts as watched. It is parsed as an integer,
            // so a decimal value fails, is logged and counts as 0.
            if (flag) {
                try {
                    currentTime = TextUtils.isEmpty(boardBean.getALL_TIME()) ? 0 : Integer.parseInt(boardBean.getALL_TIME());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                currentTime = studyVideoPlayer.getCurrentPositionWhenPlaying();
            }
            double videoTime = 0;
            if (currentTime != 0) {
                int videoTimeAll = 0;
                try {
                    videoTimeAll = TextUtils.isEmpty(boardBean.getALL_TIME()) ? 0 : Integer.parseInt(boardBean.getALL_TIME());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (videoTimeAll != 0) {
                    // The video earns its share in proportion to currentTime over ALL_TIME, e.g. a
                    // share of 33 with 60 of 120 gives 16.5.
                    videoTime = (double) currentTime / videoTimeAll * act;
                }
            }

            double allActPercent = 0;
            if (list.size() != 0) {
                // With two or more activities the last one takes the remainder share. For each
                // activity, a PRO_OVER of "Y" earns the full share, "N" or empty earns 0, and a
                // number is read as a percent of the share. Example with two activities: act is 33
                // and the last share is 34, so "Y" and "50" give 33 + 17 = 50.
                if (size > 2) {
                    for (int x = 0; x < list.size(); x++) {
                        double actpercent = 0;
                        StudyEboardActBean item = list.get(x);
                        if (x == list.size() - 1) {
                            try {
                                if (item.getPRO_OVER().equals("Y")) {
                                    actpercent = video;
                                } else if (item.getPRO_OVER().equals("N") || item.getPRO_OVER().equals("")) {
                                    actpercent = 0;
                                } else {
                                    actpercent = Integer.parseInt(item.getPRO_OVER()) / 100.0 * video;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (item.getPRO_OVER().equals("Y")) {
                                    actpercent = act;
                                } else if (item.getPRO_OVER().equals("N") || item.getPRO_OVER().equals("")) {
                                    actpercent = 0;
                                } else {
                                    actpercent = Integer.parseInt(item.getPRO_OVER()) / 100.0 * act;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        allActPercent += actpercent;
                    }
                } else {
                    // With a single activity size is 2, so the video share and the activity share
                    // are each 50.
                    for (StudyEboardActBean item : list) {
                        try {
                            if (item.getPRO_OVER().equals("Y")) {
                                allActPercent += act;
                            } else if (item.getPRO_OVER().equals("N") || item.getPRO_OVER().equals("")) {
                                allActPercent += 0;
                            } else {
                                allActPercent += Integer.parseInt(item.getPRO_OVER()) / 100.0 * act;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Example: 16.5 for the video plus 50 from the activities is sent as "66.5".
            double allPercent = videoTime + allActPercent;

            if (mPresenter != null)
                mPresenter.updateBoardProgress(actId, taskId, Double.toString(allPercent), boardBean.getPRO_OVER(), Float.toString(point), boardBean.getPOINT(), boardBean.getNEED_POINT());
        } else {
            // the activities share 100 equally (integer share); the last activity takes the remainder
            double evenAct = size > 1 ? 100 / (size - 1) : 0;
            // Example with three activities: evenAct is 100 / 3 = 33 and lastAct is 100 - 2 * 33 =
            // 34. PRO_OVER values "Y", "N", "Y" therefore earn 33 + 0 + 34 = 67.
            double lastAct = 0;
            if (size > 2) {
                lastAct = 100 - (size - 2) * evenAct;
            }
            double allActPercent = 0;
            if (list.size() != 0) {
                if (size > 2) {
                    for (int x = 0; x < list.size(); x++) {
                        double actpercent = 0;
                        StudyEboardActBean item = list.get(x);
                        if (x == list.size() - 1) {
                            try {
                                if (item.getPRO_OVER().equals("Y")) {
                                    actpercent = lastAct;
                                } else if (item.getPRO_OVER().equals("N") || item.getPRO_OVER().equals("")) {
                                    actpercent = 0;
                                } else {
                                    actpercent = Integer.parseInt(item.getPRO_OVER()) / 100.0 * lastAct;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (item.getPRO_OVER().equals("Y")) {
                                    actpercent = evenAct;
                                } else if (item.getPRO_OVER().equals("N") || item.getPRO_OVER().equals("")) {
                                    actpercent = 0;
                                } else {
                                    actpercent = Integer.parseInt(item.getPRO_OVER()) / 100.0 * evenAct;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        allActPercent += actpercent;
                    }
                } else {
                    // A single activity can earn all 100. With no activities evenAct is 0, nothing
                    // is added, and "0.0" is sent.
                    for (StudyEboardActBean item : list) {
                        try {
                            if (item.getPRO_OVER().equals("Y")) {
                                allActPercent += evenAct;
                            } else if (item.getPRO_OVER().equals("N") || item.getPRO_OVER().equals("")) {
                                allActPercent += 0;
                            } else {
                                allActPercent += Integer.parseInt(item.getPRO_OVER()) / 100.0 * evenAct;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (mPresenter != null)
                mPresenter.updateBoardProgress(actId, taskId, Double.toString(allActPercent), boardBean.getPRO_OVER(), Float.toString(point), boardBean.getPOINT(), boardBean.getNEED_POINT());
        }
    }

    @Subscriber(tag = "VIDEO_ACT_TOPIC")
    private void updateWithTag(GsyVideoActTopicEvent event) {
        // Records the marker position reported by the player and silences the play-error dialog
        // until the next onResume.
        if (event != null) {
            position = event.getPosition();
            isShowErrorDialog = false;
        }
    }

    @Subscriber(tag = "StudyVideoChangeSkipState")
    private void updateWithTag(StudyVideoChangeSkipStateEvent event) {
        // Only records the position; the error-dialog setting is left unchanged.
        if (event != null) {
            position = event.getPosition();
        }
    }

    // 刷新
    @Subscriber(tag = "VideoActFinish")
    private void updateWithTag(StudyVideoActFinishEvent event) {
        // Switches to refresh mode and reloads, so getEboardInfoDone only updates the markers. One
        // second later the player is given the stored position, whether or not the reload has
        // returned.
        if (event != null) {
            isRefresh = true;
            getMData();
            if (hasVideo){
                WeakHandlerTool.Instance().getWeakHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        studyVideoPlayer.changePointBean(position);
                    }
                }, 1000);
            }
        }
    }
}
