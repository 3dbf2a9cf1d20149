/*
 * Binds exam appointment records into the shared course-card layout, hiding the count badge and
 * right-hand panel that this list does not use. Each card shows the course name, an exam-method
 * label derived from the numeric type code, the exam time range, and a fixed no-location address
 * text.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamAppointmentBean;

public class LearnExamAppointmentAdapter extends BaseQuickAdapter<LearnExamAppointmentBean, BaseViewHolder> {

    public LearnExamAppointmentAdapter() {
        super(R.layout.learn_item_exam_home_course_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamAppointmentBean item) {
        helper.setVisible(R.id.tv_courseCount, false);
        helper.setVisible(R.id.rightLayout, false);
        helper.setText(R.id.tv_courseTitle, item.getCourseName());

        String type = item.getType();
        String learningStyle = item.getLearningStyle();
        String typeName = item.getTypeName();
        // Type must not be null, since a Java switch on a null String throws NullPointerException.
        // Codes not listed keep the bean's own typeName. For codes 7, 8, 11 and 19, a
        // learningStyle of "0" gives the single method name and any other value adds the 形考任务&
        // prefix; for example, type "8" with learningStyle "1" shows 形考任务&笔试.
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


        // Joins start and end as "start~end". With only an end the text begins with "~", and with
        // neither the time view is not set.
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
        helper.setText(R.id.tv_courseAddress, "考试地点：无");
    }

}
