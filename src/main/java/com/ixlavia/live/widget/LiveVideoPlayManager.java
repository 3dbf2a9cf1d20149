/*
 * Keeps one shared LiveVodPlayer behind a lazily created singleton, together with a last playback
 * state that callers record as one of the int constants below. The player is built when the
 * manager is constructed. release clears both the player and the instance, so the next Instance()
 * call creates a fresh manager and player.
 */
package com.ixlavia.live.widget;

import com.gensee.media.VODPlayer;

/**
 * 播放状态管理类
 * 采用单例模式
 */

public class LiveVideoPlayManager {
    /**
     * 正常
     **/
    public static final int CURRENT_STATE_NORMAL = 0;
    /**
     * 准备中
     **/
    public static final int CURRENT_STATE_PREPAREING = 1;
    /**
     * 播放中
     **/
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    /**
     * 暂停
     **/
    public static final int CURRENT_STATE_PAUSE = 5;
    /**
     * 自动播放结束
     **/
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    /**
     * 错误状态
     **/
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * This field is public, so code can read or overwrite it without going through Instance().
     */
    public static LiveVideoPlayManager sInstance; //单例管理器

    public static synchronized LiveVideoPlayManager Instance() {
        if (sInstance == null) {
            sInstance = new LiveVideoPlayManager();
        }
        return sInstance;
    }

    private LiveVodPlayer mMediaPlayer;
    private int mLastState;

    private LiveVideoPlayManager() {
        initPlayer();
    }

    public LiveVodPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    private void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new LiveVodPlayer();
        }

    }

    public int getLastState() {
        return mLastState;
    }

    public void setLastState(int lastState) {
        mLastState = lastState;
    }


    public void play(String no, VODPlayer.OnVodPlayListener listener, String url) {
        // After release the player is null, so calling this on an old reference throws
        // NullPointerException. Get the manager again through Instance() first.
        mMediaPlayer.play(no, listener, url, false);
    }

    /**
     * 释放视频，动态控制生命
     */
    public void release() {
        mMediaPlayer = null;
        sInstance = null;
    }
}
