/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player library that no registry
 * serves: the one player that plays at a time (the last one started), its list tag and position,
 * and the fullscreen copy of a player added over an activity's content.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager sInstance = new GSYVideoManager();
    private GSYBaseVideoPlayer mCurrentPlayer;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private int mTimeOut;
    private boolean mTimeOutNeedMute;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    /** Called by a player when it starts playing; the one before it is released. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (mCurrentPlayer != null && mCurrentPlayer != player) {
            mCurrentPlayer.release();
        }
        mCurrentPlayer = player;
        mPlayTag = player.getPlayTag();
        mPlayPosition = player.getPlayPosition();
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /** Time-out of the connection, in ms (kept; MediaPlayer has its own). */
    public void setTimeOut(int timeOut, boolean needMute) {
        mTimeOut = timeOut;
        mTimeOutNeedMute = needMute;
    }

    public static void releaseAllVideos() {
        if (sInstance.mCurrentPlayer != null) {
            sInstance.mCurrentPlayer.release();
            sInstance.mCurrentPlayer = null;
        }
        sInstance.mPlayTag = "";
        sInstance.mPlayPosition = -22;
    }

    public static void onPause() {
        if (sInstance.mCurrentPlayer != null) {
            sInstance.mCurrentPlayer.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (sInstance.mCurrentPlayer != null) {
            sInstance.mCurrentPlayer.onVideoResume();
        }
    }

    /**
     * Closes the fullscreen player over the activity's content, if there is one: true when one
     * was closed (the back key is then used up).
     */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).clearFullscreen();
                return true;
            }
        }
        return false;
    }
}
