/*
 * Renders logistics entries as a vertical timeline, each with its description and time. The first
 * row gets a green dot and green text with no line above it, while later rows are grey. The last
 * row hides its line below, so the timeline ends there.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderLogisticsDeatilBean;

public class LearnOrderLogisticsAdapter extends BaseQuickAdapter<LearnOrderLogisticsDeatilBean, BaseViewHolder> {

    public LearnOrderLogisticsAdapter() {
        super(R.layout.learn_item_order_logistics, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnOrderLogisticsDeatilBean item) {

        // Only the row at layout position 0 is highlighted; which entry that is depends on the
        // order of the data list.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.img_state, R.drawable.learn_bg_green_circle);
            helper.setTextColor(R.id.txt_state, Color.parseColor("#1bab57"));
            helper.setTextColor(R.id.txt_time, Color.parseColor("#1bab57"));
        } else {
            helper.setBackgroundRes(R.id.img_state, R.drawable.learn_bg_write_oval);
            helper.setTextColor(R.id.txt_state, Color.parseColor("#555555"));
            helper.setTextColor(R.id.txt_time, Color.parseColor("#555555"));
        }

        // Line visibility follows position: the first row hides the top line, the last row hides
        // the bottom line, and middle rows show both.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.top_line).setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.down_line,true);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setVisible(R.id.top_line,true);
            helper.setVisible(R.id.down_line,false);
        } else {
            helper.setVisible(R.id.top_line,true);
            helper.setVisible(R.id.down_line,true);
        }
        helper.setText(R.id.txt_state, item.getContext());
        helper.setText(R.id.txt_time, item.getTime());
    }
}
