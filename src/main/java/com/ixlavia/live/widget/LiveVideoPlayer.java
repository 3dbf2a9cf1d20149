/*
 * Plays one recorded session by vod id on the media player shared through LiveVideoPlayManager,
 * with a start/pause button and a full-screen mode. setUp points the shared player at this view's
 * GSVideoView and starts play. mVodPlayListener turns the player's callbacks into states through
 * setState, which keeps the local state, the manager's last state and the button icon in step.
 * clickStart picks pause, resume or a fresh setUp from that state. Full screen moves this view to
 * the activity's content root and later puts it back in its old slot.
 */
package com.ixlavia.live.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gensee.media.VODPlayer;
import com.gensee.view.GSVideoView;
import com.ixlavia.live.R;
import com.ixlavia.live.utils.LiveVideoCallback;

/**
 * 录播播放器：在 LiveVideoPlayManager 的播放器上播放一个点播，带开始/暂停和全屏按钮
 */
public class LiveVideoPlayer extends FrameLayout {

    private GSVideoView mVideoView;
    private ImageView mStartButton;
    private ImageView mFullscreenButton;
    private ImageView mBackButton;

    private LiveVideoCallback mVideoCallback;
    /**
     * Last id given to setUp; clickStart uses it to start play again after an error or completion.
     */
    private String mVodId;
    private int mCurrentState = LiveVideoPlayManager.CURRENT_STATE_NORMAL;

    private boolean mIfCurrentIsFullscreen;
    /**
     * Parent, child index and layout params from before full screen, kept so quitWindowFullscreen
     * can put the view back exactly where it was.
     */
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallParams;
    /**
     * Records what startWindowFullscreen hid, so quitting restores only those bars.
     */
    private boolean mHideActionBar;
    private boolean mHideStatusBar;

    private boolean mIsTouchWiget = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull;

    public LiveVideoPlayer(Context context) {
        this(context, null);
    }

    public LiveVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.live_video_player, this, true);
        mVideoView = findViewById(R.id.live_vod_video);
        mStartButton = findViewById(R.id.start);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mBackButton = findViewById(R.id.back);
        // The player starts small: the enlarge icon is shown and back is hidden until full screen.
        mFullscreenButton.setImageResource(getEnlargeImageRes());
        mBackButton.setVisibility(GONE);
        mStartButton.setOnClickListener(v -> clickStart());
        // quitWindowFullscreen is private and only this back button reaches it.
        mBackButton.setOnClickListener(v -> quitWindowFullscreen());
    }

    /**
     * 设置点播并开始播放
     */
    public void setUp(String vodId, boolean cacheWithPlay) {
        // The video view is attached before play so frames draw here. State goes to PREPAREING
        // now, and onInit later moves it to PLAYING or ERROR.
        mVodId = vodId;
        LiveVideoPlayManager.Instance().getMediaPlayer().setGSVideoView(mVideoView);
        setState(LiveVideoPlayManager.CURRENT_STATE_PREPAREING);
        LiveVideoPlayManager.Instance().play(vodId, mVodPlayListener, null);
    }

    private final VODPlayer.OnVodPlayListener mVodPlayListener = new VODPlayer.OnVodPlayListener() {
        @Override
        public void onInit(int result, int duration) {
            // On RESULT_OK the duration is stored on the shared player. Any other result becomes
            // ERROR, and its code is passed to onPlayError.
            if (result == VODPlayer.RESULT_OK) {
                LiveVideoPlayManager.Instance().getMediaPlayer().setDuration(duration);
                setState(LiveVideoPlayManager.CURRENT_STATE_PLAYING);
                if (mVideoCallback != null) mVideoCallback.onPrepared(mVodId);
            } else {
                setState(LiveVideoPlayManager.CURRENT_STATE_ERROR);
                if (mVideoCallback != null) mVideoCallback.onPlayError(mVodId, result);
            }
        }

        @Override
        public void onPlayPause() {
            setState(LiveVideoPlayManager.CURRENT_STATE_PAUSE);
        }

        @Override
        public void onPlayResume() {
            setState(LiveVideoPlayManager.CURRENT_STATE_PLAYING);
        }

        @Override
        public void onPlayStop() {
            // The player's stop is recorded as AUTO_COMPLETE and reported through onAutoComplete.
            setState(LiveVideoPlayManager.CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoCallback != null) mVideoCallback.onAutoComplete(mVodId);
        }
    };

    /**
     * Both this view and the manager get the state. The icon shows pause only while PLAYING and
     * play in every other state, including PREPAREING and ERROR.
     */
    private void setState(int state) {
        mCurrentState = state;
        LiveVideoPlayManager.Instance().setLastState(state);
        mStartButton.setImageResource(state == LiveVideoPlayManager.CURRENT_STATE_PLAYING ? R.mipmap.live_video_pause : R.mipmap.live_video_play);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * No state is set here; it changes only when the player calls back onPlayPause or
     * onPlayResume. PLAYING pauses and PAUSE resumes, each with the full-screen or normal
     * callback. Any other state with a known id calls setUp again. With no id, onClickStartError
     * gets null.
     */
    private void clickStart() {
        if (mCurrentState == LiveVideoPlayManager.CURRENT_STATE_PLAYING) {
            LiveVideoPlayManager.Instance().getMediaPlayer().pause();
            if (mVideoCallback != null) {
                if (mIfCurrentIsFullscreen) mVideoCallback.onClickStopFullscreen(mVodId);
                else mVideoCallback.onClickStop(mVodId);
            }
        } else if (mCurrentState == LiveVideoPlayManager.CURRENT_STATE_PAUSE) {
            LiveVideoPlayManager.Instance().getMediaPlayer().resume();
            if (mVideoCallback != null) {
                if (mIfCurrentIsFullscreen) mVideoCallback.onClickResumeFullscreen(mVodId);
                else mVideoCallback.onClickResume(mVodId);
            }
        } else if (mVodId != null) {
            if (mVideoCallback != null) mVideoCallback.onClickStartIcon(mVodId);
            setUp(mVodId, false);
        } else if (mVideoCallback != null) {
            mVideoCallback.onClickStartError(null);
        }
    }

    public void setVideoCallback(LiveVideoCallback videoCallback) {
        mVideoCallback = videoCallback;
    }

    public ImageView getFullScreenButton() {
        return mFullscreenButton;
    }

    /**
     * 全屏：把播放器移到窗口内容的最上层铺满
     *
     * @param actionBar 是否隐藏actionbar
     * @param statusBar 是否隐藏statusbar
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Nothing happens if the view is already full screen or the context is not an Activity.
        if (mIfCurrentIsFullscreen || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The slot is saved before removeView, because after removal the index and params can no
        // longer be read from the parent.
        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallParams = getLayoutParams();
        mSmallParent.removeView(this);
        // Added last to the content root, so it covers every other child there.
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mHideActionBar = actionBar;
        mHideStatusBar = statusBar;
        // The action bar is hidden only for an AppCompatActivity that has a support action bar.
        if (actionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = true;
        mFullscreenButton.setImageResource(getShrinkImageRes());
        mBackButton.setVisibility(VISIBLE);
        if (mVideoCallback != null) mVideoCallback.onEnterFullscreen(mVodId);
    }

    /**
     * 退出全屏，回到原来的位置
     */
    private void quitWindowFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = (Activity) getContext();
        ((ViewGroup) getParent()).removeView(this);
        mSmallParent.addView(this, mSmallIndex, mSmallParams);
        // The same checks as on entry decide what is shown again, so a bar this view did not hide
        // is left alone.
        if (mHideActionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        if (mHideStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mIfCurrentIsFullscreen = false;
        mFullscreenButton.setImageResource(getEnlargeImageRes());
        mBackButton.setVisibility(GONE);
        if (mVideoCallback != null) mVideoCallback.onQuitFullscreen(mVodId);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public int getShrinkImageRes() {
        return R.mipmap.live_video_shrink;
    }

    public int getEnlargeImageRes() {
        return R.mipmap.live_video_enlarge;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void onPause() {
        // Pauses only while PLAYING; in any other state onPause does nothing.
        if (mCurrentState == LiveVideoPlayManager.CURRENT_STATE_PLAYING) {
            LiveVideoPlayManager.Instance().getMediaPlayer().pause();
        }
    }

    public void onResume() {
        // A pause made by the user also leaves the state at PAUSE, so onResume restarts that video
        // as well.
        if (mCurrentState == LiveVideoPlayManager.CURRENT_STATE_PAUSE) {
            LiveVideoPlayManager.Instance().getMediaPlayer().resume();
        }
    }

    public void onRelease() {
        LiveVideoPlayManager.Instance().getMediaPlayer().release();
        LiveVideoPlayManager.Instance().release();
        // The state is set directly rather than through setState, so the button icon and the
        // manager's last state keep their old values.
        mCurrentState = LiveVideoPlayManager.CURRENT_STATE_NORMAL;
    }
}
