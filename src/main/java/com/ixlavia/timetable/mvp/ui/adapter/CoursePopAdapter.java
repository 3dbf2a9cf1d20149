/*
 * Binds term rows for a selection list, drawing a checkbox text from each TermBean's check flag.
 * getCurrentItem scans the data for a checked term.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.TermBean;

public class CoursePopAdapter extends BaseQuickAdapter<TermBean, BaseViewHolder> {

    public CoursePopAdapter() {
        super(R.layout.time_item_course_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TermBean item) {
        helper.setText(R.id.txt_title, item.getTermName());

        // A checked term gets the "G" text in blue and the others get "7" in light grey. Binding
        // then clears the flag on the bean itself, so a bean reads as unchecked after its row is
        // drawn.
        if (item.isCheck()) {
            helper.setText(R.id.itv_checkbox, "G").setTextColor(R.id.itv_checkbox, Color.parseColor("#4798ef"));
            item.setCheck(false);
        } else {
            helper.setText(R.id.itv_checkbox, "7").setTextColor(R.id.itv_checkbox, Color.parseColor("#dddddd"));
        }
    }

    /**
     * Returns the first term in data order whose check flag is set, or null when none is set.
     */
    public TermBean getCurrentItem() {
        for (TermBean bean : getData()) {
            if (bean.isCheck()) {
                return bean;
            }
        }
        return null;
    }
}
