/*
 * Lists notices with title, name and publish time, plus an rl_new marker for unopened ones;
 * updateNoticeState marks a notice opened and rebinds the list so the marker disappears.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyNoticeBean;

public class StudyNoticeIndexAdapter extends BaseQuickAdapter<StudyNoticeBean, BaseViewHolder> {
    public StudyNoticeIndexAdapter() {
        super(R.layout.study_notice_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyNoticeBean item) {
        if (item.getBULLETIN_TITLE() != null && item.getBULLETIN_TITLE().length() != 0) {
            holder.setText(R.id.txt_title, item.getBULLETIN_TITLE());
        }

        if (item.getREALNAME() != null && item.getREALNAME().length() != 0) {
            holder.setText(R.id.txt_name, item.getREALNAME());
        }

        if (item.getPUBLISH_DT() != null && item.getPUBLISH_DT().length() != 0) {
            holder.setText(R.id.txt_time, item.getPUBLISH_DT());
        }
        // Only an empty IS_OPEN or exactly N shows the marker; any other value, such as Y, hides
        // it.
        if (!TextUtils.isEmpty(item.getIS_OPEN()) && !item.getIS_OPEN().equals("N")) {
            holder.setVisible(R.id.rl_new, false);
        } else {
            holder.setVisible(R.id.rl_new, true);
        }
    }

    public void updateNoticeState(int position) {
        StudyNoticeBean bean = getItem(position);
        bean.setIS_OPEN("Y");
        // The whole list is rebound rather than the single row.
        notifyDataSetChanged();
    }
}
