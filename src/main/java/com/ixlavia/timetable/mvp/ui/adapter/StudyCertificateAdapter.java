/*
 * Binds registered study-plan rows. Each row fills four texts from string resources formatted with
 * a TeachPlanBean's title, address, date range and teacher, and makes the certificate button
 * clickable.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.TeachPlanBean;

/**
 * 获取已登记成功列表
 */

public class StudyCertificateAdapter extends BaseQuickAdapter<TeachPlanBean, BaseViewHolder> {

    private Context mContext;

    public StudyCertificateAdapter(Context context) {
        super(R.layout.time_item_study_certificate, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachPlanBean item) {
        // Each resource is a format string, and getString substitutes the bean values in order;
        // the range string, for example, receives the start date and then the end date.
        helper.setText(R.id.course_theme, mContext.getString(R.string.time_study_certificate_title,item.getCourseTitle()));
        helper.setText(R.id.course_address, mContext.getString(R.string.time_study_certificate_address,item.getAddress()));
        helper.setText(R.id.course_range_time, mContext.getString(R.string.time_study_certificate_range
                ,item.getStartDate(),item.getEndDate()));
        helper.setText(R.id.course_teacher, mContext.getString(R.string.time_study_certificate_teacher,item.getTeacher()));

        // Taps on show_certificate go to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.show_certificate);
    }
}
