/*
 * Renders the replies to a question, showing content, author name and date. Each reply's comments
 * are handed to a StudyQuestionCommentView inside the row. Each text field and the comment list
 * are bound only when they have content.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyQuestionReplyBean;
import com.ixlavia.study.widget.StudyQuestionCommentView;

public class StudyQuestionDetailAdapter extends BaseQuickAdapter<StudyQuestionReplyBean, BaseViewHolder> {
    public StudyQuestionDetailAdapter() {
        super(R.layout.study_item_questiondetail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyQuestionReplyBean item) {
        // Empty or null fields skip setText and leave the view unchanged.
        if (!TextUtils.isEmpty(item.getReplycontent())) {
            helper.setText(R.id.txt_content_answer, item.getReplycontent());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.txt_real_name_answer, item.getName());
        }
        if (!TextUtils.isEmpty(item.getDate())) {
            helper.setText(R.id.txt_time_answer, item.getDate());
        }
        // The comment view is updated only when the list is non-null and non-empty. Otherwise
        // setReplyCommentList is not called for this row.
        if (item.getComments() != null && item.getComments().size() != 0) {
            StudyQuestionCommentView commentView = helper.getView(R.id.commentView);
            commentView.setReplyCommentList(item.getComments());
        }

    }
}
