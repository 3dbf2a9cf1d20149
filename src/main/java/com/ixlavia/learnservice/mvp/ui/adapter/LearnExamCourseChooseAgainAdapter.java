/*
 * Binds rebuild exam beans to list rows that show the course name, an exam-format label and the
 * exam period, with a per-row button the host receives as a child click. The label uses the same
 * code table as the course-choose adapter, but it is shown without a prefix and the times are
 * joined by a bare "~".
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamRebuildBean;

public class LearnExamCourseChooseAgainAdapter extends BaseQuickAdapter<LearnExamRebuildBean, BaseViewHolder> {
    public LearnExamCourseChooseAgainAdapter() {
        super(R.layout.learn_item_exam_course_again, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamRebuildBean item) {

        String courseName = item.getCourseName();
        String examSt = item.getExamSt();
        String examEnd = item.getExamEnd();
        String learningStyle = item.getLearningStyle();
        String type = item.getType();
        String typeName = item.getTypeName();
        // type must be non-null for this switch. Codes 7, 8, 11 and 19 give the plain exam form
        // when learningStyle is "0" and the combined formative-task form otherwise; for example,
        // type "11" with style "0" shows 机考. Unlisted codes keep the bean's typeName.
        switch (type) {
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
            case "22":
                typeName = "形考任务";
                break;
            case "20":
                typeName = "大作业";
                break;
            case "13":
                typeName = "形考";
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
            case "15":
                typeName = "报告";
                break;
            case "14":
                typeName = "论文";
                break;
            case "21":
                typeName = "论文报告";
                break;
            default:
                break;
        }


        helper.setText(R.id.tv_examCourseChooseAgainTitle, courseName);
        helper.setText(R.id.tv_examCourseChooseAgainDesc, typeName);
        helper.setText(R.id.tv_examCourseChooseAgainTime, examSt + "~" + examEnd);
        // Registering the button lets the adapter's item-child click listener receive its taps
        // together with the row position.
        helper.addOnClickListener(R.id.bt_examCourseChooseAgain);

    }
}
