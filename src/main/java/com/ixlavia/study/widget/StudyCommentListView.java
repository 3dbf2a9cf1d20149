/*
 * Turns a list of reply beans into stacked text lines, rebuilding all child views on each setDatas
 * call. Each line's tap handler captures its index and asks the listener, which is looked up at
 * tap time, so the listener may be set before or after the data.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.study.mvp.model.bean.StudyCommentSubBean;

import java.util.List;

/**
 * The replies under a discussion reply: one line each ("name: content"); a tap reports the line's
 * position to the listener.
 */
public class StudyCommentListView extends LinearLayout {
    private OnItemClickListener mOnItemClickListener;

    public StudyCommentListView(Context context) {
        this(context, null);
    }

    public StudyCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setDatas(List<StudyCommentSubBean> datas) {
        removeAllViews();
        // A null list leaves the view empty, since the old lines are already removed.
        if (datas == null) return;
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            String name = datas.get(i).getMap() == null ? null : datas.get(i).getMap().getUSER_NAME();
            String content = datas.get(i).getMap() == null ? null : datas.get(i).getMap().getFORUM_CONTENT();
            // Example: name "u1" and content "ok" give "u1：ok"; an empty or null name drops both
            // the name and the colon, and a null map yields an empty line.
            textView.setText((TextUtils.isEmpty(name) ? "" : name + "：") + (content == null ? "" : content));
            textView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
            });
            addView(textView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
