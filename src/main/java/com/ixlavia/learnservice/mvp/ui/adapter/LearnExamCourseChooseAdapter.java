/*
 * Binds exam-appointment beans to selectable list rows and tracks which rows the user has ticked.
 * convert draws each row from its bean: a tick icon from the bean's check flag, an optional
 * clickable tip, an exam-format label built from the type code, the time range, the price and fee
 * markers. setCheck flips one bean's flag and then redraws every row, so the icons follow the
 * beans. getCheck counts the ticked beans; for example, it returns 2 after rows 0 and 3 are each
 * toggled once.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamAppointmentBean;

public class LearnExamCourseChooseAdapter extends BaseQuickAdapter<LearnExamAppointmentBean, BaseViewHolder> {

    public LearnExamCourseChooseAdapter() {
        super(R.layout.learn_item_exam_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamAppointmentBean item) {
        // The icon follows only the bean's flag, so a flag changed elsewhere appears only after
        // the list is redrawn.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_examCourseChooseIV, R.mipmap.learn_exam_tick);
        } else {
            helper.setImageResource(R.id.iv_examCourseChooseIV, R.mipmap.learn_exam_cycle);
        }
        // The tip is shown and registered as a child click target only when the flag is exactly
        // "Y". Null, empty or any other value hides it.
        if (!TextUtils.isEmpty(item.getIsTipsMsg())) {
            if ("Y".equals(item.getIsTipsMsg())) {
                helper.setVisible(R.id.resultTip, true);
                helper.addOnClickListener(R.id.resultTip);

            } else {
                helper.setVisible(R.id.resultTip, false);
            }
        } else {
            helper.setVisible(R.id.resultTip, false);
        }

        String courseName = item.getCourseName();
        String examSt = item.getExamSt();
        String examEnd = item.getExamEnd();
        String price = item.getPrice();
        String isRebuild = item.getIsRebuild();
        String payState = item.getPayState();
        String learningStyle = item.getLearningStyle();
        String type = item.getType();
        String typeName = item.getTypeName();
        // type must be non-null for this switch. For codes 7, 8, 11 and 19, a learningStyle of "0"
        // gives the bare exam form, and any other value adds the formative-task prefix, so type
        // "8" with style "1" shows 形考任务&笔试. Other listed codes get a fixed name, and unlisted
        // codes keep the bean's own typeName.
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

        helper.setText(R.id.tv_examCourseChooseTitle, courseName);
        helper.setText(R.id.tv_examCourseChooseDesc, "考试形式：" + typeName);
        helper.setText(R.id.tv_examCourseChooseTime, examSt + " ~ " + examEnd);
        helper.setText(R.id.tv_examCourseChooseMoney, price);

        // The make-up flag, fee tip and fee layout are shown or hidden together. They show when
        // isRebuild is "0" or payState is "0" or "1"; payState "2" with isRebuild "1" hides all
        // three.
        if ("0".equals(isRebuild) || "0".equals(payState) || "1".equals(payState)) {
            helper.setVisible(R.id.tv_bkFlag, true);
            helper.setVisible(R.id.tv_feeTip, true);
            helper.setVisible(R.id.tv_feeLayout, true);
        } else {
            helper.setVisible(R.id.tv_bkFlag, false);
            helper.setVisible(R.id.tv_feeTip, false);
            helper.setVisible(R.id.tv_feeLayout, false);
        }


    }

    /**
     * Flips only the bean at position and leaves the others as they are, so several rows can be
     * ticked at once. A position outside the list changes nothing but still redraws every row.
     */
    public void setCheck(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                if (getData().get(i).isCheck()) {
                    getData().get(i).setCheck(false);
                } else {
                    getData().get(i).setCheck(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the ticked beans across the whole list and returns 0 for an empty list.
     */
    public int getCheck() {
        int num = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck()) {
                num++;
            }
        }
        return num;
    }

}
