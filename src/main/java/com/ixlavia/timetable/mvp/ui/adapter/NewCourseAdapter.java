/*
 * Binds a course-list row from a NewCourseBean: icon, title, style and credit line, a course-type
 * tag, a status badge, and study, exam and total scores. Which badge shows depends on learning
 * style. The two general styles, and the learning style with school model "5", map examStatus to a
 * text and background. The learning style under any other model hides the badge and shows a hint
 * with a clickable question icon. A final isCourseOpen check runs after everything else and can
 * override the badge and title color set earlier.
 */
package com.ixlavia.timetable.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.mvp.model.bean.NewCourseBean;

import java.util.Random;

public class NewCourseAdapter extends BaseQuickAdapter<NewCourseBean, BaseViewHolder> {


    /**
     * Course icons from which convert picks one at random.
     */
    private int[] iconRes = new int[]{
            R.mipmap.time_course1, R.mipmap.time_course2, R.mipmap.time_course3,
            R.mipmap.time_course4, R.mipmap.time_course5, R.mipmap.time_course6,
            R.mipmap.time_course7, R.mipmap.time_course8, R.mipmap.time_course9,
            R.mipmap.time_course10, R.mipmap.time_course11, R.mipmap.time_course12, R.mipmap.time_course13
    };

    public NewCourseAdapter() {
        super(R.layout.time_item_new_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCourseBean item) {

        // A new random index is drawn on each bind, so a row's icon may differ every time it is
        // rebound.
        helper.setImageResource(R.id.course_image, iconRes[new Random().nextInt(12)]);

        helper.setText(R.id.course_title, item.getCourseName());
        // Joins style and credit; for example, style "必修" with credit "4" gives "必修 • 4学分". Java
        // string concatenation prints a null value as "null".
        helper.setText(R.id.tv_state, item.getCourseStyle() + " • " + item.getCredit() + "学分");
        // Course type "0" wins over study status, so only rows of other types check for study
        // status "0". All remaining rows get an empty tag, which clears recycled text.
        if ("0".equals(item.getCourseType())) {
            helper.setText(R.id.course_type, "面授课");
        } else if ("0".equals(item.getStudyStatus())) {
            helper.setText(R.id.course_type, "预习");
        } else {
            helper.setText(R.id.course_type, "");
        }

        // Only the three listed styles touch the badge, hint and question icon in this switch.
        switch (item.getLearningStyle()) {
            case NewCourseBean.LearningStyle.STYLE_GUOKAI_ONLINE:
            case NewCourseBean.LearningStyle.STYLE_GUOKAI_GENERAL:
                // Resets the shared views for these styles: badge visible, hint and question icon
                // invisible (still taking space).
                helper.setVisible(R.id.course_status, true).setVisible(R.id.txt_hint, false).setVisible(R.id.img_question, false);
                String examStatus = item.getExamStatus();
                // examStatus "1", "0", "2" and "3" map to passed, failed, studying and
                // registering, each with its own background. "4" greys the title and removes the
                // badge. Anything else, null included, hides the badge.
                if ("1".equals(examStatus)) {
                    helper.setVisible(R.id.course_status, true);
                    helper.setText(R.id.course_status, "已通过");
                    helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_pass);
                } else if ("0".equals(examStatus)) {
                    helper.setVisible(R.id.course_status, true);
                    helper.setText(R.id.course_status, "未通过");
                    helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_unpass);
                } else if ("2".equals(examStatus)) {
                    helper.setVisible(R.id.course_status, true);
                    helper.setText(R.id.course_status, "学习中");
                    helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_learning);
                } else if ("3".equals(examStatus)) {
                    helper.setVisible(R.id.course_status, true);
                    helper.setText(R.id.course_status, "登记中");
                    helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_register);
                } else if ("4".equals(examStatus)) {
                    helper.setTextColor(R.id.course_title, Color.parseColor("#999999"));
                    helper.getView(R.id.course_status).setVisibility(View.GONE);
                } else {
                    helper.setVisible(R.id.course_status, false);
                }
                // Study status "2" hides the badge after the exam-status mapping, whatever that
                // mapping chose.
                if ("2".equals(item.getStudyStatus())) {
                    helper.setVisible(R.id.course_status, false);
                }
                break;

            case NewCourseBean.LearningStyle.STYLE_GUOKAI_LEARNING:
                // Within this style, school model "5" gets the same examStatus mapping as the
                // general styles. Any other or empty model shows the hint and question icon
                // instead of a badge.
                if (!TextUtils.isEmpty(item.getSchoolModel()) && item.getSchoolModel().equals("5")) {

                    helper.setVisible(R.id.course_status, true).setVisible(R.id.txt_hint, false).setVisible(R.id.img_question, false);
                    String examStatus1 = item.getExamStatus();
                    if ("1".equals(examStatus1)) { //1是 考试通过
                        helper.setVisible(R.id.course_status, true);
                        helper.setText(R.id.course_status, "已通过");
                        helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_pass);
                    } else if ("0".equals(examStatus1)) {
                        helper.setVisible(R.id.course_status, true);
                        helper.setText(R.id.course_status, "未通过");
                        helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_unpass);
                    } else if ("2".equals(examStatus1)) {
                        helper.setVisible(R.id.course_status, true);
                        helper.setText(R.id.course_status, "学习中");
                        helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_learning);
                    } else if ("3".equals(examStatus1)) {
                        helper.setVisible(R.id.course_status, true);
                        helper.setText(R.id.course_status, "登记中");
                        helper.getView(R.id.course_status).setBackgroundResource(R.drawable.time_bg_register);
                    } else if ("4".equals(examStatus1)) {
                        helper.setTextColor(R.id.course_title, Color.parseColor("#999999"));
                        helper.getView(R.id.course_status).setVisibility(View.GONE);
                    } else {
                        helper.setVisible(R.id.course_status, false);
                    }
                    if ("2".equals(item.getStudyStatus())) {
                        helper.setVisible(R.id.course_status, false);
                    }
                    break;
                } else {
                    helper.setVisible(R.id.course_status, false).setVisible(R.id.txt_hint, true).setVisible(R.id.img_question, true);

                    // The question icon reports taps as a child click only in this hint case.
                    helper.addOnClickListener(R.id.img_question);
                }
                break;
        }

        // Empty or null scores show "-".
        if (TextUtils.isEmpty(item.getStudyScore())) {
            helper.setText(R.id.study_score, "-");
        } else {
            helper.setText(R.id.study_score, item.getStudyScore());
        }

        if (TextUtils.isEmpty(item.getExamScore())) {
            helper.setText(R.id.exam_score, "-");
        } else {
            helper.setText(R.id.exam_score, item.getExamScore());
        }


        // The total also shows "-" when it holds the status words "学习中" or "登记中" instead of a
        // number.
        if (TextUtils.isEmpty(item.getTotalScore()) || item.getTotalScore().equals("学习中") || item.getTotalScore().equals("登记中")) {
            helper.setText(R.id.total_score, "-");
        } else {
            helper.setText(R.id.total_score, item.getTotalScore());
        }

        // This check runs last, so its result wins. An open course hides the badge and greys the
        // title. Otherwise the title is set to dark, replacing any grey chosen above.
        if (item.isCourseOpen()) {
            helper.getView(R.id.course_status).setVisibility(View.GONE);
            helper.setTextColor(R.id.course_title, Color.parseColor("#999999"));
        } else {
            helper.setTextColor(R.id.course_title, Color.parseColor("#333333"));
        }
    }
}
