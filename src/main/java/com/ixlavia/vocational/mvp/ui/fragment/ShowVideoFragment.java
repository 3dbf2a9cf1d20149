/*
 * Plays one video from a URL in a GSY video player, with fullscreen entered by a button and
 * orientation handled by hand. Instance stores the URL under "VideoUrl". initData picks the Exo2
 * backend, sets a global timeout, configures the player and its fullscreen listeners, then sets up
 * the URL. onResume and onPause forward to the player, and onDestroy releases the timer, all GSY
 * videos and the orientation listener. The fullscreen click handler, the quit-fullscreen callback
 * and onDestroy share orientationUtils.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixlavia.commonres.GsyVideoListener;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class ShowVideoFragment extends BaseFragment {

    @BindView(R.id.studyVideoPlayer)
    GsyVideoPlayerStandard studyVideoPlayer;


    /**
     * 视频播放Helper
     */
    private OrientationUtils orientationUtils;


    /**
     * The key must match the one read in initData; a null URL is stored as is and later passed to
     * setUp.
     */
    public static ShowVideoFragment Instance(String url) {
        Bundle args = new Bundle();
        args.putString("VideoUrl", url);
        ShowVideoFragment fragment = new ShowVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from its old parent first
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.fragment_show_video, container, false);
        return mView;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // PlayerFactory is static, so this selects the Exo2 backend for every GSY player created
        // afterwards, not only this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // Applied to the shared GSYVideoManager instance: 120 * 1000 = 120000 milliseconds, or two
        // minutes.
        GSYVideoManager.instance().setTimeOut(120 * 1000, false);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(getLifecycleActivity(), studyVideoPlayer);
        orientationUtils.setEnable(false);//是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏, true表示重力感应，设置false
        orientationUtils.setRotateWithSystem(false);//点击系统的旋转屏幕，重力感应旋转，可开启或关闭
        //初始化不打开外部的旋转
        studyVideoPlayer.setIsTouchWiget(true);
        // With auto rotation, landscape lock, the fullscreen animation and the fullscreen lock all
        // off, rotation is left to the fullscreen button handler below.
        studyVideoPlayer.setRotateViewAuto(false);
        studyVideoPlayer.setLockLand(false);
        studyVideoPlayer.setShowFullAnimation(false);
        studyVideoPlayer.setNeedLockFull(false);
        studyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paired with backToProtVideo in onQuitFullscreen, which undoes this rotation when
                // fullscreen is left.
                orientationUtils.resolveByClick();
                studyVideoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });


        //设置全屏播放监听，不然退出播放无法正确操作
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
                // backToProtVideo returns to portrait after the rotation requested by the
                // fullscreen button.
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
        // Without arguments the player is never given a source, so it stays empty.
        if (getArguments() != null) {
            String url = getArguments().getString("VideoUrl");
            studyVideoPlayer.setUp(url, false, "", null);
            studyVideoPlayer.setShowPauseCover(false);
        }


    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (studyVideoPlayer != null) {
            studyVideoPlayer.releaseTimer();
        }
        // releaseAllVideos acts on the shared GSYVideoManager, so it stops and frees any GSY
        // playback, not just this fragment's.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (studyVideoPlayer != null) {
            // Keeps playback in step with the fragment: onPause pauses the video and this resumes
            // it.
            studyVideoPlayer.onVideoResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (studyVideoPlayer != null) {
            studyVideoPlayer.onVideoPause();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 沉浸栏设置
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

}
