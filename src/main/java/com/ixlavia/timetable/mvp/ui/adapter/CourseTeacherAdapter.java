/*
 * Binds course rows for tutor management. Each row shows a randomly chosen course icon plus the
 * course name, term and number of learners from a CourseTeacherResponBean.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.CourseTeacherResponBean;

import java.util.Random;

/**
 * 新的辅导老师管理 上的适配器
 */
public class CourseTeacherAdapter extends BaseQuickAdapter<CourseTeacherResponBean, BaseViewHolder> {

    /**
     * Course icons from which convert picks one by random index.
     */
    private int[] iconRes = new int[]{
            R.mipmap.time_course1, R.mipmap.time_course2, R.mipmap.time_course3,
            R.mipmap.time_course4, R.mipmap.time_course5, R.mipmap.time_course6,
            R.mipmap.time_course7, R.mipmap.time_course8, R.mipmap.time_course9,
            R.mipmap.time_course10, R.mipmap.time_course11, R.mipmap.time_course12, R.mipmap.time_course13
    };

    public CourseTeacherAdapter() {
        super(R.layout.time_item_course_teacher, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTeacherResponBean item) {

        // A new Random picks the index on every bind, so a row's icon can change each time it is
        // rebound, for example after scrolling back.
        helper.setImageResource(R.id.courseIcon, iconRes[new Random().nextInt(12)]);
        // Each text is set only when its value is non-empty. Term and learner counts get fixed
        // labels; for example, studyNum "30" shows as "学习人数：30人".
        if (!TextUtils.isEmpty(item.getKcmc())){
            helper.setText(R.id.courseName,item.getKcmc());
        }
        if (!TextUtils.isEmpty(item.getGradeName())){
            helper.setText(R.id.courseFraction,"学期：" + item.getGradeName());
        }
        if (!TextUtils.isEmpty(item.getStudyNum())){
            helper.setText(R.id.courseLearnNum,"学习人数：" + item.getStudyNum() + "人");
        }
    }
}
