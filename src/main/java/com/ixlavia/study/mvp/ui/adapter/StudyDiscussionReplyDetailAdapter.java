/*
 * Lists the sub-replies of a discussion on its detail screen. Each bean wraps a map bean whose
 * title, HTML content, author and time fill one row, along with a running number taken from the
 * row's position. Text fields are written only when non-empty and are never cleared otherwise.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyCommentSubBean;
import com.ixlavia.study.mvp.model.bean.StudyCommentSubMapBean;
import com.zzhoujay.richtext.RichText;

public class StudyDiscussionReplyDetailAdapter extends BaseQuickAdapter<StudyCommentSubBean, BaseViewHolder> {

    public StudyDiscussionReplyDetailAdapter() {
        super(R.layout.study_replydetail_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCommentSubBean item) {

        // getMap() is used without a null check, so every bean must carry a map.
        StudyCommentSubMapBean map = item.getMap();

        if (map.getREPLY_TITLE() != null && map.getREPLY_TITLE().length() != 0) {
            helper.setText(R.id.commentTitle, map.getREPLY_TITLE());
        }

        if (map.getFORUM_CONTENT() != null && map.getFORUM_CONTENT().length() != 0) {
            RichText.fromHtml(map.getFORUM_CONTENT()).into((TextView) helper.getView(R.id.commentContent));
        }

        // The number is the layout position plus one, so the first row shows "#1"; the layout
        // position also counts any header views added to the adapter.
        helper.setText(R.id.commentNum, "#" + (helper.getLayoutPosition() + 1));

        if (map.getUSER_NAME() != null && map.getUSER_NAME().length() != 0) {
            helper.setText(R.id.commentName, map.getUSER_NAME());
        }

        if (map.getCREATED_DT() != null && map.getCREATED_DT().length() != 0) {
            helper.setText(R.id.commentTime, map.getCREATED_DT());
        }
    }
}
