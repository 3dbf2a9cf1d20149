/*
 * Binds exam course records into course cards whose right-hand status area depends on the
 * examStatus the adapter was built with and on each record's examType. The card shows the course
 * name, an optional appointment-count badge, an exam-method label from the type code, the time
 * range and the exam location. It then shows one of several states: days until start, days until
 * deadline with an optional go-to-exam button, ended, scores being registered, or the score.
 * Clicks on the card content, and on the go-to-exam button where it is shown, go to the adapter's
 * child-click listener.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamCourseBean;

public class LearnExamCourseAdapter extends BaseQuickAdapter<LearnExamCourseBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and shared by all rows. With "1" or "2" the per-record
     * examType picks the state, while "3" and "4" apply the same state to every row.
     */
    private String examStatus;

    public LearnExamCourseAdapter(String examStatus) {
        super(R.layout.learn_item_exam_home_course_list, null);
        this.examStatus = examStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamCourseBean item) {
        helper.setText(R.id.tv_courseTitle, item.getCourseName());

        // In BaseViewHolder, setGone(id, true) shows the view. The badge appears only for a
        // numeric count of 2 or more; a count of "1" hides it, and a non-empty non-numeric count
        // leaves the badge as it was.
        if (!TextUtils.isEmpty(item.getAppointmentCount())) {
            if (NumRegexUtils.isNumeric(item.getAppointmentCount())) {
                if (Integer.parseInt(item.getAppointmentCount()) >= 2) {
                    helper.setGone(R.id.tv_courseCount, true);
                } else {
                    helper.setGone(R.id.tv_courseCount, false);
                }
            }
        } else {
            helper.setGone(R.id.tv_courseCount, false);
        }

        String learningStyle = item.getLearningStyle();
        String type = item.getType();
        String examDay = item.getExamDay();
        String examType = item.getExamType();
        String examEndDay = item.getExamEndDay();
        String score = item.getScore();
        String typeName = item.getTypeName();
        // Same code-to-label mapping as in the appointment list; unlisted codes keep the bean's
        // typeName, and a null type throws in the switch.
        switch (type) {
            case "13":
                typeName = "形考";
                break;
            case "7":
                typeName = "0".equals(learningStyle) ? "网考" : "形考任务&网考";
                break;
            case "8":
                typeName = "0".equals(learningStyle) ? "笔试" : "形考任务&笔试";
                break;
            case "11":
                typeName = "0".equals(learningStyle) ? "机考" : "形考任务&机考";
                break;
            case "19":
                typeName = "0".equals(learningStyle) ? "易考通" : "形考任务&易考通";
                break;
            case "20":
                typeName = "大作业";
                break;
            case "14":
                typeName = "论文";
                break;
            case "21":
                typeName = "论文报告";
                break;
            case "15":
                typeName = "报告";
                break;
            case "22":
                typeName = "形考任务";
                break;
            case "18":
                typeName = "省统考";
                break;
            case "17":
                typeName = "全国统考";
                break;
            case "16":
                typeName = "其它";
                break;
        }
        helper.setText(R.id.tv_courseWay, "考试方式：" + typeName);

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getExamSt())) {
            builder.append(item.getExamSt());
        }
        if (!TextUtils.isEmpty(item.getExamEnd())) {
            builder.append("~" + item.getExamEnd());
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            helper.setText(R.id.tv_courseTime, builder.toString());
        }
        if (!TextUtils.isEmpty(item.getPointName())) {
            helper.setText(R.id.tv_courseAddress, "考试地点：" + item.getPointName());
        } else {
            helper.setText(R.id.tv_courseAddress, "考试地点：无");
        }

        // Here examType "1" counts down to the start, "2" counts down to the deadline and "3"
        // marks the exam as over; other values leave the status area unchanged.
        if ("1".equals(examStatus) || "2".equals(examStatus)) {
            if ("1".equals(examType)) {
                helper.setGone(R.id.ll_days, true);
                helper.setGone(R.id.tv_jzText, true);
                // An empty or non-numeric examDay shows "--". A positive count such as "5" shows 5
                // days to go, while zero or a negative count means the exam has started and blanks
                // both the number and its unit.
                if (TextUtils.isEmpty(examDay)) {
                    helper.setText(R.id.tv_days, "--");
                } else if (NumRegexUtils.isNumeric(examDay)) {
                    if (Integer.parseInt(examDay) > 0) {
                        helper.setText(R.id.tv_jzText, "距离开考");
                        helper.setText(R.id.tv_days, examDay);
                    } else {
                        helper.setText(R.id.tv_jzText, "已开考");
                        helper.setText(R.id.tv_days, "");
                        helper.setText(R.id.tv_dayUnit, "");
                    }
                } else {
                    helper.setText(R.id.tv_days, "--");
                }
                helper.setGone(R.id.stvGoExam, false);
            } else if ("2".equals(examType)) {
                helper.setGone(R.id.ll_days, true);
                helper.setGone(R.id.tv_jzText, true);
                helper.setText(R.id.tv_jzText, "距离考试截止");
                helper.setText(R.id.tv_days, examEndDay);
                // The go-to-exam button is shown and clickable only for type 7 in the deadline
                // state. For other types the button is hidden.
                if ("7".equals(type)) {
                    helper.setGone(R.id.stvGoExam, true);
                    helper.addOnClickListener(R.id.stvGoExam);
                } else {
                    helper.setGone(R.id.stvGoExam, false);
                }
            } else if ("3".equals(examType)) {
                helper.setGone(R.id.ll_days, false);
                helper.setGone(R.id.tv_jzText, true);
                helper.setText(R.id.tv_jzText, "已结束");
                helper.setText(R.id.tv_days, "");
                helper.setGone(R.id.stvGoExam, false);
            }
        } else if ("3".equals(examStatus)) {
            helper.setGone(R.id.ll_days, false);
            helper.setGone(R.id.tv_jzText, true);
            helper.setText(R.id.tv_jzText, "成绩登记中");
            helper.setText(R.id.tv_days, "");
            helper.setGone(R.id.stvGoExam, false);
        } else if ("4".equals(examStatus)) {
            // The score reuses the day-count view. The 分 unit is added only when the score is
            // numeric, so "85" shows 85分 and a non-numeric grade shows without a unit.
            helper.setGone(R.id.ll_days, true);
            helper.setGone(R.id.tv_jzText, false);
            if (TextUtils.isEmpty(score)) {
                helper.setText(R.id.tv_days, score);
                helper.setText(R.id.tv_dayUnit, "");
            } else {
                if (NumRegexUtils.isNumeric(score)) {
                    helper.setText(R.id.tv_days, score);
                    helper.setText(R.id.tv_dayUnit, "分");
                } else {
                    helper.setText(R.id.tv_days, score);
                    helper.setText(R.id.tv_dayUnit, "");
                }
            }
            helper.setGone(R.id.stvGoExam, false);
        }
        // Registered on every bind, so taps on the card body always reach the child-click listener
        // whatever the status.
        helper.addOnClickListener(R.id.rlContent);
    }
}
