/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.media.VODPlayer): plays a recording. No media
 * arrives here: play() opens the recording and reports it ready (a duration of 0) on the main
 * thread; pause, resume and stop report their new state.
 */
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public class VODPlayer {
    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_EXIST = 15;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnVodPlayListener mListener;
    private GSDocViewGx mDocView;
    private GSVideoView mVideoView;
    private String mVodId;

    public void play(final String vodId, OnVodPlayListener listener, String url, boolean isHigh) {
        mVodId = vodId;
        mListener = listener;
        mHandler.post(() -> {
            if (mListener != null) mListener.onInit(TextUtils.isEmpty(vodId) ? RESULT_NOT_EXIST : RESULT_OK, 0);
        });
    }

    public void pause() {
        if (mVodId != null && mListener != null) mListener.onPlayPause();
    }

    public void resume() {
        if (mVodId != null && mListener != null) mListener.onPlayResume();
    }

    public void stop() {
        if (mVodId != null && mListener != null) mListener.onPlayStop();
        mVodId = null;
    }

    public boolean release() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mDocView = null;
        mVideoView = null;
        mVodId = null;
        return true;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        mDocView = docView;
    }

    public void setGSVideoView(GSVideoView videoView) {
        mVideoView = videoView;
    }

    public interface OnVodPlayListener {
        void onInit(int result, int duration);

        void onPlayPause();

        void onPlayResume();

        void onPlayStop();
    }
}
