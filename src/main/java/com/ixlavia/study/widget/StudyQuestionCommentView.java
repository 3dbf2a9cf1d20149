/*
 * Rebuilds one text line per comment bean on each setReplyCommentList call; the lines have no
 * click handling.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlavia.study.mvp.model.bean.StudyQuestionReplyBean;

import java.util.List;

/**
 * The comments under a reply to a question: one line each ("name: content").
 */
public class StudyQuestionCommentView extends LinearLayout {

    public StudyQuestionCommentView(Context context) {
        this(context, null);
    }

    public StudyQuestionCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setReplyCommentList(List<StudyQuestionReplyBean> list) {
        removeAllViews();
        // A null list clears the view and stops here.
        if (list == null) return;
        for (StudyQuestionReplyBean bean : list) {
            TextView textView = new TextView(getContext());
            // A name "u1" with reply "ok" shows "u1：ok"; an empty or null name drops the name and
            // the colon, and a null reply shows as nothing.
            textView.setText((TextUtils.isEmpty(bean.getName()) ? "" : bean.getName() + "：")
                    + (bean.getReplycontent() == null ? "" : bean.getReplycontent()));
            addView(textView);
        }
    }
}
