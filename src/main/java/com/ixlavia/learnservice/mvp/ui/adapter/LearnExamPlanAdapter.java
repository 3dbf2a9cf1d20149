/*
 * Draws an exam schedule as a vertical timeline in which each row shows a stage title, its time
 * window, and dot and connector-line views chosen by the row's position. A second pass over the
 * dates can override the dot, highlighting the stage whose window contains the current time.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPlanBean;

import java.util.Date;

public class LearnExamPlanAdapter extends BaseQuickAdapter<LearnExamPlanBean, BaseViewHolder> {
    public LearnExamPlanAdapter() {
        super(R.layout.learn_item_exam_plan,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamPlanBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The first row hides the upper line and shows the highlighted dot. The last row hides the
        // lower line, and middle rows show both lines with the plain dot. A one-item list takes
        // the first-row branch.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_dot1, false);
            helper.setVisible(R.id.iv_dot2, true);
            helper.setVisible(R.id.v_dline1, false);
            helper.setVisible(R.id.v_dline2, true);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {//最后一个
            helper.setVisible(R.id.iv_dot1, true);
            helper.setVisible(R.id.iv_dot2, false);
            helper.setVisible(R.id.v_dline1, true);
            helper.setVisible(R.id.v_dline2, false);
        } else {
            helper.setVisible(R.id.iv_dot1, true);
            helper.setVisible(R.id.iv_dot2, false);
            helper.setVisible(R.id.v_dline1, true);
            helper.setVisible(R.id.v_dline2, true);
        }
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();


        // If either time is missing, the row shows the no-schedule text and keeps its
        // position-based dots.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            helper.setText(R.id.tv_time, "暂无时间安排");
        } else {
            // TimeUtils parses with the library's default pattern and returns null when a string
            // does not match. In that case neither the dots nor the time text are changed here.
            Date startTimeTemp = TimeUtils.string2Date(startTime);
            Date endTimeTemp = TimeUtils.string2Date(endTime);
            Date curTime = new Date();
            if (startTimeTemp != null && endTimeTemp != null) {
                // The bounds are inclusive: with a window from 09:00 to 11:00, a current time of
                // exactly 11:00 still highlights the row. This overrides the position-based dot,
                // including on the first row.
                if (curTime.getTime() >= startTimeTemp.getTime() && curTime.getTime() <= endTimeTemp.getTime()) {
                    helper.setVisible(R.id.iv_dot1, false);
                    helper.setVisible(R.id.iv_dot2, true);
                } else {
                    helper.setVisible(R.id.iv_dot1, true);
                    helper.setVisible(R.id.iv_dot2, false);
                }

                if (!TextUtils.isEmpty(endTime)) {
                    helper.setText(R.id.tv_time, startTime + " ~ " + endTime);
                } else {
                    helper.setText(R.id.tv_time, startTime);

                }
            }
        }


    }
}
