/*
 * Shows a list of majors, each with a check box, a status badge and a divider. convert styles each
 * row from its SwitchCourseBean. setChecked moves the single checked flag across the backing data,
 * so the next bind shows only one ticked box.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.SwitchCourseBean;

import java.util.List;

public class SwitchCourseAdapter extends BaseQuickAdapter<SwitchCourseBean, BaseViewHolder> {



    public SwitchCourseAdapter(List<SwitchCourseBean> data) {
        super(R.layout.time_item_switch_course, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchCourseBean item) {
        helper.setText(R.id.tv_major_name,item.getMajor());
        CheckBox checkBox = helper.getView(R.id.tv_major_check);
        // Both states are set explicitly because a recycled row keeps the check state of whatever
        // it showed before.
        if (item.isChecked()) {
           checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
        // Registers the check box for child clicks, so taps reach the adapter's item-child click
        // listener along with the row position.
        helper.addOnClickListener(R.id.tv_major_check);
        // A status of "2" gets the blue badge with white text. Any other value gets the alternate
        // background with light grey text.
        if (item.getStatus().equals("2")){
            helper.setBackgroundRes(R.id.tv_major_state,R.drawable.time_bg_blue);
            helper.setTextColor(R.id.tv_major_state, Color.parseColor("#ffffff"));
        }else {
            helper.setBackgroundRes(R.id.tv_major_state,R.drawable.time_bg_switch_course);
            helper.setTextColor(R.id.tv_major_state, Color.parseColor("#dddddd"));
        }
        helper.setText(R.id.tv_major_state,item.getStatusMsg());


        // Only the last row hides its divider; with 3 items, only position 2 does.
        if (helper.getLayoutPosition() == getData().size()-1){
            helper.setVisible(R.id.view_line,false);
        } else {
            // 复用的条目需恢复分割线
            helper.setVisible(R.id.view_line,true);
        }


    }

    /**
     * Sets the flag on the given position and clears it on every other item, so at most one item
     * is checked. A position outside the list clears them all. Only the data changes, so the
     * adapter must be notified before the rows redraw.
     */
    public void setChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setChecked(true);
            } else {
                getData().get(i).setChecked(false);
            }
        }

    }
}
