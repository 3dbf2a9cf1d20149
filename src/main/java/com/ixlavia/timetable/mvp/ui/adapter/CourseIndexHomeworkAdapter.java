/*
 * Binds homework rows and switches each between an open and a not-open state by openStatus. Open
 * homework without a score shows an "已开放" badge. Once a score exists, the badge is replaced by a
 * styled score line. Anything not open shows the "未开放" badge.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.binaryfork.spanny.Spanny;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.HomeworkBean;

/**
 * 课程模块首页 作业 适配器
 */
public class CourseIndexHomeworkAdapter extends BaseQuickAdapter<HomeworkBean, BaseViewHolder> {

    public CourseIndexHomeworkAdapter() {
        super(R.layout.time_item_course_homework, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkBean item) {
        helper.setText(R.id.txtName, TextUtils.isEmpty(item.getHomeworkName()) ? "" : item.getHomeworkName());
        // The type tag is removed from layout (GONE) when there is no type name, so such rows take
        // no space for it.
        if (TextUtils.isEmpty(item.getActTypeName())) {
            helper.setGone(R.id.txtType, false);
        } else {
            helper.setGone(R.id.txtType, true);
            helper.setText(R.id.txtType, item.getActTypeName());
        }
        // Only the exact string "1" counts as open; null or any other value falls to the not-open
        // branch.
        if ("1".equals(item.getOpenStatus())) {
            if (!TextUtils.isEmpty(item.getScoreProportion())) {
                helper.setText(R.id.txtTime, ("占平时成绩" + item.getScoreProportion()));
            }
            // An empty or null obtained score means not yet graded, so the result view is removed
            // and the open badge is shown.
            if (TextUtils.isEmpty(item.getObtainScore())) {
                helper.setGone(R.id.resultLayout, false);
                helper.setGone(R.id.openLayout, true);
                helper.setText(R.id.tvOpen, "已开放");
                helper.setTextColor(R.id.tvOpen, Color.parseColor("#ff027ffe"));
                helper.setImageResource(R.id.ivOpen, R.mipmap.time_icon_home_open);
            } else {
                helper.setGone(R.id.resultLayout, true);
                helper.setGone(R.id.openLayout, false);

                String score = item.getObtainScore();

                // For score "8" and needPoint "10" this builds "+8分/10分". The "+", the first "分",
                // "/10" and the last "分" are half size, and the last two are grey, so only the
                // obtained score is full size.
                Spanny spanny =  new Spanny("+", new RelativeSizeSpan(0.5f))
                        .append(score)
                        .append("分", new RelativeSizeSpan(0.5f))
                        .append("/" + item.getNeedPoint(), new RelativeSizeSpan(0.5f),new ForegroundColorSpan(Color.parseColor("#999999")))
                        .append("分", new RelativeSizeSpan(0.5f),new ForegroundColorSpan(Color.parseColor("#999999")));
                helper.setText(R.id.txtResult, spanny);

                // The text color applies to the unspanned parts; the grey ForegroundColorSpans
                // keep "/10分" grey either way. A score of exactly "0" turns the rest grey, and any
                // other score turns it blue.
                if ("0".equals(score)){
                    helper.setTextColor(R.id.txtResult, Color.parseColor("#ff999999"));
                }else {
                    helper.setTextColor(R.id.txtResult, Color.parseColor("#ff027ffe"));
                }
            }
        } else {
            // The not-open notice replaces the time text only when an open date is present.
            if (!TextUtils.isEmpty(item.getOpenDate())) {
                helper.setText(R.id.txtTime, "形考任务暂未开放");
            }
            helper.setGone(R.id.resultLayout, false);
            helper.setGone(R.id.openLayout, true);
            helper.setText(R.id.tvOpen, "未开放");
            helper.setTextColor(R.id.tvOpen, Color.parseColor("#ffcccccc"));
            helper.setImageResource(R.id.ivOpen, R.mipmap.time_icon_homework_unopen);
        }
    }
}
