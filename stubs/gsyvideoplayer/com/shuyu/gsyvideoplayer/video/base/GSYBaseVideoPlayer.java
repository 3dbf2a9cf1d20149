/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player library that no registry
 * serves: the player view. It inflates the layout of getLayoutId() and finds its views by id name
 * (start, progress, fullscreen, surface_container, thumb, current, total); it plays through the
 * platform's android.media.MediaPlayer on a TextureView in surface_container, keeps the state
 * (CURRENT_STATE_*), moves the progress bar, seeks by the bar or a horizontal drag, and calls the
 * VideoAllCallBack. startWindowFullscreen puts a copy of the player over the activity's content.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected View mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected boolean mChangePosition;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected Object[] mObjects;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mIfCurrentIsFullscreen;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private float mSpeed = 1f;
    private long mSeekOnStart = -1;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private boolean mIsTouchWiget = true;
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull;
    private boolean mShowPauseCover = true;
    private TextView mTitleTextView;
    private float mDownX;
    private int mSeekTimePosition;
    private int mTouchSlop;
    private long mLastRxBytes = -1;
    private long mLastRxTime;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
                int duration = getDuration();
                int position = getCurrentPositionWhenPlaying();
                if (duration > 0 && mProgressBar != null) {
                    mProgressBar.setProgress(position * 100 / duration);
                }
                setTime(mCurrentTimeTextView, position);
                setTime(mTotalTimeTextView, duration);
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mStartButton = find("start");
        mProgressBar = find("progress");
        mFullscreenButton = find("fullscreen");
        mThumbImageViewLayout = find("thumb");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        ViewGroup surfaceContainer = find("surface_container");
        if (surfaceContainer != null) {
            TextureView textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(this);
            surfaceContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            surfaceContainer.setOnTouchListener(this);
        }
        if (mStartButton != null) mStartButton.setOnClickListener(this);
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * cacheWithPlay and cachePath are ignored here, so nothing is cached while playing; in the
     * library a true cacheWithPlay streams through a local caching proxy.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        mMapHeadData = mapHeadData != null ? mapHeadData : new HashMap<>();
        mObjects = new Object[]{title};
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        }
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mUrl, mTitle);
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (!mUrl.startsWith("file") && !NetworkUtils.isWifiConnected(mContext)) {
                showWifiDialog();
            } else {
                startPlayLogic();
            }
        }
    }

    /**
     * Playing starts straight away here on a mobile network, while the library's standard player
     * first asks in a dialog whether to play without Wi-Fi.
     */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    /** Starts playing mUrl from the beginning (or from setSeekOnStart). */
    public void startPlayLogic() {
        releaseMediaPlayer();
        GSYVideoManager.instance().setCurrentPlayer(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            if (mSeekOnStart > 0) {
                mp.seekTo((int) mSeekOnStart);
                mSeekOnStart = -1;
            }
            mp.start();
            applySpeed();
            setStateAndUi(CURRENT_STATE_PLAYING);
            onPrepared();
        });
        mMediaPlayer.setOnCompletionListener(mp -> onAutoCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        try {
            mMediaPlayer.setDataSource(mContext, Uri.parse(mUrl), mMapHeadData);
            if (mSurface != null) mMediaPlayer.setSurface(mSurface);
            setStateAndUi(CURRENT_STATE_PREPAREING);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void onPrepared() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mProgressBar != null) mProgressBar.setProgress(100);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle);
    }

    public void onCompletion() {
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle);
    }

    public void onVideoPause() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mMediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            mHandler.post(mProgressTask);
        }
    }

    public void release() {
        releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releaseMediaPlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    protected void updateStartImage() {
    }

    public boolean isInPlayingState() {
        return mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PAUSE);
    }

    public int getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mMediaPlayer != null && mCurrentState != CURRENT_STATE_PREPAREING) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mMediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
            } catch (RuntimeException ignored) {
                // the engine refused the speed; playing goes on at the old one
            }
        }
    }

    /** The download speed of this app since the last call, e.g. "120 KB/s". */
    public String getNetSpeedText() {
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        long now = System.currentTimeMillis();
        long speed = 0;
        if (mLastRxBytes >= 0 && bytes >= mLastRxBytes && now > mLastRxTime) {
            speed = (bytes - mLastRxBytes) * 1000 / (now - mLastRxTime) / 1024;
        }
        mLastRxBytes = bytes;
        mLastRxTime = now;
        return speed + " KB/s";
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Options of the full-screen switch (rotate with the device, lock landscape, animate, lock
     * button); kept for the project's code, the stand-in's full screen does not rotate. */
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

    /** Whether a paused video keeps its last frame as cover; kept, the TextureView keeps it anyway. */
    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    /** The title line: the layout's "title" view, or one added over the top of the player. */
    public TextView getTitleTextView() {
        if (mTitleTextView == null) {
            mTitleTextView = find("title");
            if (mTitleTextView == null) {
                mTitleTextView = new TextView(getContext());
                addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        return mTitleTextView;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getStartButton() {
        return mStartButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public Context getActivityContext() {
        return mContext;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The fullscreen copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        if (mContext instanceof Activity) {
            ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
            for (int i = content.getChildCount() - 1; i >= 0; i--) {
                View child = content.getChildAt(i);
                if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).mIfCurrentIsFullscreen) {
                    return (GSYBaseVideoPlayer) child;
                }
            }
        }
        return this;
    }

    /**
     * Puts a new player of the same class over the activity's content; it takes over the playing
     * engine (the small player gives it up) and the url, title and callback.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here and no bars are hidden, while the library hides
        // the action bar and status bar that these flags name.
        if (!(context instanceof Activity)) {
            return null;
        }
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class).newInstance(context);
            full.mIfCurrentIsFullscreen = true;
            full.mUrl = mUrl;
            full.mTitle = mTitle;
            full.mMapHeadData = mMapHeadData;
            full.mVideoAllCallBack = mVideoAllCallBack;
            full.mSpeed = mSpeed;
            full.mMediaPlayer = mMediaPlayer;
            full.mCurrentState = mCurrentState;
            mMediaPlayer = null;
            mHandler.removeCallbacks(mProgressTask);
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            full.updateStartImage();
            if (full.mCurrentState == CURRENT_STATE_PLAYING) full.mHandler.post(full.mProgressTask);
            GSYVideoManager.instance().setCurrentPlayer(full);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle);
            return full;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Takes the fullscreen copy off the screen; it stops playing. */
    public void clearFullscreen() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        release();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle);
    }

    /**
     * Empty here, so a drag seek shows no time preview; the library's standard player shows a
     * dialog with the target time and the total time.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mIsTouchWiget || mIfCurrentIsFullscreen && v == this) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mChangePosition = false;
                break;
            // Only horizontal drags are handled here; the library also turns vertical drags into
            // volume and brightness changes.
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                int duration = getDuration();
                if (duration > 0 && (mChangePosition || Math.abs(deltaX) > mTouchSlop)) {
                    mChangePosition = true;
                    mSeekTimePosition = (int) Math.max(0, Math.min(duration,
                            getCurrentPositionWhenPlaying() + deltaX * duration / Math.max(1, getWidth())));
                    showProgressDialog(deltaX, time(mSeekTimePosition), mSeekTimePosition, time(duration), duration);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(mSeekTimePosition);
                }
                mChangePosition = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mProgressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            mMediaPlayer.seekTo(seekBar.getProgress() * getDuration() / 100);
            mHandler.post(mProgressTask);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) mMediaPlayer.setSurface(null);
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private static void setTime(TextView view, int millis) {
        if (view != null) view.setText(time(millis));
    }

    private static String time(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
