/*
 * Plays one video from the VideoUrl intent extra in a GSY player using the Exo2 player manager, in
 * portrait with a manual fullscreen button. initData sets the global player factory and timeout,
 * creates an OrientationUtils with automatic rotation off, and starts playback at once. onResume
 * and onPause pass through to the player. onDestroy releases the timer, all videos and the
 * orientation listener before the base class teardown. orientationUtils is shared by the
 * fullscreen button and the quit-fullscreen callback, which rotate to landscape and back.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.jess.arms.di.component.AppComponent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class LookVideoActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.studyVideoPlayer)
    GsyVideoPlayerStandard studyVideoPlayer;

    private OrientationUtils orientationUtils;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        // These calls change GSY settings for the whole process rather than only this player, and
        // they run before setUp so playback uses them; the timeout is 120000 ms, which is two
        // minutes.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        GSYVideoManager.instance().setTimeOut(120000, false);

        // Turning off the sensor and system rotation means the screen rotates only through
        // resolveByClick and backToProtVideo.
        orientationUtils = new OrientationUtils(this, studyVideoPlayer);
        orientationUtils.setEnable(false);
        orientationUtils.setRotateWithSystem(false);
        studyVideoPlayer.setIsTouchWiget(true);
        studyVideoPlayer.setRotateViewAuto(false);
        studyVideoPlayer.setLockLand(false);
        studyVideoPlayer.setShowFullAnimation(false);
        studyVideoPlayer.setNeedLockFull(false);

        // Rotates to landscape first, then opens the fullscreen window, hiding both the action bar
        // and the status bar.
        studyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                studyVideoPlayer.startWindowFullscreen(LookVideoActivity.this, true, true);
            }
        });

        // Only onQuitFullscreen adds behaviour here, restoring portrait; the other callbacks just
        // pass through to super.
        studyVideoPlayer.setVideoAllCallBack(new GsyVideoListener() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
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
            }
        });

        // If the extra is missing, videoUrl is null and is still passed to setUp; false turns off
        // playing while caching.
        if (getIntent().getExtras() != null) {
            String videoUrl = getIntent().getExtras().getString("VideoUrl");
            studyVideoPlayer.setUp(videoUrl, false, new Object[]{"", null});
            studyVideoPlayer.setShowPauseCover(false);

            studyVideoPlayer.startPlayLogic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard against lifecycle calls before the player view has been bound.
        if (studyVideoPlayer != null) {
            studyVideoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (studyVideoPlayer != null) {
            studyVideoPlayer.onVideoPause();
        }
    }


    /**
     * Releases player resources before super.onDestroy, while the player field is still set.
     */
    @Override
    protected void onDestroy() {
        if (studyVideoPlayer != null) {
            studyVideoPlayer.releaseTimer();
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_look_video;
    }

    /**
     * Left empty because this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
