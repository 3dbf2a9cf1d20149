/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.vod.VodSite): finds a recording and pages its
 * chat and Q&A history. There is no recording service here: a recording is named by its room
 * number, so getVodObject reports that number as the recording's id (or ERR_VOD_NOT_EXIST for a
 * request without one), and its histories hold no pages beyond an empty first one. Results come on
 * the main thread.
 */
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;

import java.util.ArrayList;
import java.util.List;

public class VodSite {
    public static final int ERR_VOD_NOT_EXIST = 15;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnVodListener mListener;

    public VodSite(Context context) {
    }

    public static void init(Context context, OnTaskRet ret) {
        if (ret != null) ret.onTaskRet(true, 0, null);
    }

    public void setVodListener(OnVodListener listener) {
        mListener = listener;
    }

    public void getVodObject(final InitParam param) {
        mHandler.post(() -> {
            if (mListener == null) return;
            if (param == null || TextUtils.isEmpty(param.getNumber())) {
                mListener.onVodErr(ERR_VOD_NOT_EXIST);
            } else {
                mListener.onVodDetail(new VodObject(param.getNumber()));
                mListener.onVodObject(param.getNumber());
            }
        });
    }

    public void getChatHistory(final String vodId, final int page) {
        if (vodId == null) return;
        mHandler.post(() -> {
            if (mListener != null) mListener.onChatHistory(vodId, new ArrayList<ChatMsg>(), page, false);
        });
    }

    public void getQaHistory(final String vodId, final int page) {
        if (vodId == null) return;
        mHandler.post(() -> {
            if (mListener != null) mListener.onQaHistory(vodId, new ArrayList<QAMsg>(), page, false);
        });
    }

    public interface OnVodListener {
        void onVodObject(String vodId);

        void onVodDetail(VodObject vod);

        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more);

        void onVodErr(int errCode);
    }
}
