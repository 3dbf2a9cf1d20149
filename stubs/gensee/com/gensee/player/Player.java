/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.player.Player): a live room on this device only.
 * There is no live-video service here: join() checks the room it is given and reports the result
 * on the main thread (JOIN_OK for a room with a domain and a number, JOIN_CONNECT_FAILED
 * otherwise); no video, audio or documents arrive. The chat and Q&A views handed to it show what
 * this user sends, as a room echoes one's own messages.
 */
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.InitParam;
import com.gensee.view.GSChatView;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSQaView;
import com.gensee.view.GSVideoView;

public class Player {
    public static final int JOIN_OK = 6;
    public static final int JOIN_CONNECTING = 7;
    public static final int JOIN_CONNECT_FAILED = 8;
    public static final int LEAVE_NORMAL = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPlayListener mListener;
    private InitParam mParam;
    private boolean mJoined;
    private boolean mVideoOff;
    private boolean mAudioOff;
    private GSVideoView mVideoView;
    private GSChatView mChatView;
    private GSQaView mQaView;
    private GSDocViewGx mDocView;

    public void join(Context context, InitParam param, OnPlayListener listener) {
        mParam = param;
        mListener = listener;
        final int result = param != null && !TextUtils.isEmpty(param.getDomain()) && !TextUtils.isEmpty(param.getNumber())
                ? JOIN_OK : JOIN_CONNECT_FAILED;
        mHandler.post(() -> {
            mJoined = result == JOIN_OK;
            if (mChatView != null) mChatView.setSelf(mJoined ? mParam.getNickName() : null);
            if (mQaView != null) mQaView.setSelf(mJoined ? mParam.getNickName() : null);
            if (mListener != null) mListener.onJoin(result);
        });
    }

    public void leave() {
        if (mJoined) {
            mJoined = false;
            if (mChatView != null) mChatView.setSelf(null);
            if (mQaView != null) mQaView.setSelf(null);
            if (mListener != null) mListener.onLeave(LEAVE_NORMAL);
        }
    }

    public void release(Context context) {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mVideoView = null;
        mChatView = null;
        mQaView = null;
        mDocView = null;
    }

    /** true turns the video off. */
    public void videoSet(boolean off) {
        mVideoOff = off;
    }

    /** true turns the audio off. */
    public void audioSet(boolean off) {
        mAudioOff = off;
    }

    public boolean isJoined() {
        return mJoined;
    }

    public void setGSVideoView(GSVideoView view) {
        mVideoView = view;
    }

    public void setGSChatView(GSChatView view) {
        mChatView = view;
        if (view != null) view.setSelf(mJoined ? mParam.getNickName() : null);
    }

    public void setGSQaView(GSQaView view) {
        mQaView = view;
        if (view != null) view.setSelf(mJoined ? mParam.getNickName() : null);
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        mDocView = view;
    }
}
