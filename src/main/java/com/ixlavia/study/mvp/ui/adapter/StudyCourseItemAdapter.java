/*
 * Renders a course's task list as a multi-type list in which group header rows and task rows use
 * the two layouts registered in the constructor, chosen by the view type each bean reports. Header
 * rows show only pinnedHeaderName. Task rows build one label in a StringBuffer from the required
 * or elective status plus a start–end date range, show the user's score, and show the completion
 * state either as an icon or as a StudyProgressView. Clicks on rl_course_item are registered as
 * child clicks, so they reach the adapter's item-child click listener rather than the whole-row
 * click.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonsdk.util.NumRegexUtils;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyCourseTaskItemBean;
import com.ixlavia.study.widget.StudyProgressView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StudyCourseItemAdapter extends BaseMultiItemQuickAdapter<StudyCourseTaskItemBean, BaseViewHolder> {

    /**
     * The list is handed to the base adapter as is; each bean's type must be one of the two
     * registered below.
     */
    public StudyCourseItemAdapter( List<StudyCourseTaskItemBean> data) {
        super( data);
        // 1: 分组头部, 2: 任务条目
        addItemType(StudyCourseTaskItemBean.TYPE_HEADER, R.layout.study_course_item_head);
        addItemType(StudyCourseTaskItemBean.TYPE_DATA, R.layout.study_course_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseTaskItemBean item) {

        switch (helper.getItemViewType()) {
            case StudyCourseTaskItemBean.TYPE_HEADER:
                helper.setText(R.id.courseName, item.pinnedHeaderName);
                break;

            case StudyCourseTaskItemBean.TYPE_DATA:
                // The label grows in order: status prefix, then start date plus "-", then finish
                // date, giving for example "必修 yyyy-MM-dd-yyyy-MM-dd".
                StringBuffer stringBuffer = new StringBuffer();

                if (item.getTASK_NAME() != null && item.getTASK_NAME().length() != 0) {
                    helper.setText(R.id.title, item.getTASK_NAME().trim());
                }

                // Any DO_FINISH value other than "Y" takes the else branch, which hides the score
                // block and uses the fixed notice text as the prefix.
                if (item.getDO_FINISH().equals("Y")) {
                    if (!TextUtils.isEmpty(item.getTASK_MUST_ACT_COUNT())) {
                        // A positive count marks the task as required and shows its total points;
                        // zero or negative marks it elective and hides the score block. An empty
                        // count adds no prefix and leaves the score block's visibility unchanged.
                        if (Integer.parseInt(item.getTASK_MUST_ACT_COUNT()) > 0) {
                            double Data = 0;
                            if (!TextUtils.isEmpty(item.getTASK_ALL_POINT()))
                                Data = Double.parseDouble(item.getTASK_ALL_POINT());
                            stringBuffer.append("必修 ");
                            ((TextView) helper.getView(R.id.title)).setTextColor(Color.parseColor("#333333"));
                            // Double.toString renders the points in decimal form: "10" shows as
                            // "10.0", and an empty TASK_ALL_POINT shows as "0.0".
                            helper.setText(R.id.totalScore, Double.toString(Data));
                            helper.getView(R.id.viewstub_score).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.viewstub_score).setVisibility(View.GONE);
                            stringBuffer.append("选修 ");
                            ((TextView) helper.getView(R.id.title)).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else {
                    helper.getView(R.id.viewstub_score).setVisibility(View.GONE);
                    stringBuffer.append("本章暂未开放 ");
                    ((TextView) helper.getView(R.id.title)).setTextColor(Color.parseColor("#333333"));
                }

                if (item.getSTARTED_DT() != null && item.getSTARTED_DT().length() != 0) {
                    // An all-digit value is read as epoch milliseconds and formatted by initDate;
                    // any other string is appended unchanged. The trailing "-" is added even when
                    // there is no finish date.
                    if (NumRegexUtils.isNumeric(item.getSTARTED_DT())) {
                        stringBuffer.append(initDate(Long.parseLong(item.getSTARTED_DT())) + "-");
                    } else {
                        stringBuffer.append(item.getSTARTED_DT() + "-");
                    }
                }

                if (item.getFINISHED_DT() != null && item.getFINISHED_DT().length() != 0) {
                    if (NumRegexUtils.isNumeric(item.getFINISHED_DT())) {
                        stringBuffer.append(initDate(Long.parseLong(item.getFINISHED_DT())));
                    } else {
                        stringBuffer.append(item.getFINISHED_DT());
                    }
                }

                helper.setText(R.id.time, stringBuffer);

                // Only null falls back to "0"; an empty string is shown as is.
                if (item.getUSERPOINT() != null) {
                    helper.setText(R.id.score, item.getUSERPOINT());
                } else {
                    helper.setText(R.id.score, "0");
                }

                if (item.getPRO_OVER() != null) {
                    // PRO_OVER "Y" shows the done icon, "" shows the bar at zero, and "N" shows
                    // the error icon. Any other value is parsed as a float and passed negated, so
                    // "35" gives setPercent(-35.0). A null PRO_OVER leaves both views as they
                    // were.
                    if (item.getPRO_OVER().equals("Y")) {

                        helper.getView(R.id.stateIcon).setVisibility(View.VISIBLE);
                        ((ImageView) helper.getView(R.id.stateIcon)).setImageResource(R.mipmap.study_btn_wancheng);
                        helper.getView(R.id.stateBar).setVisibility(View.GONE);

                    } else {

                        if (item.getPRO_OVER().equals("")) {

                            helper.getView(R.id.stateBar).setVisibility(View.VISIBLE);
                            (((StudyProgressView) helper.getView(R.id.stateBar))).setPercent(0);
                            (((StudyProgressView) helper.getView(R.id.stateBar))).invalidate();
                            helper.getView(R.id.stateIcon).setVisibility(View.GONE);
                        } else if (item.getPRO_OVER().equals("N")) {

                            ImageView imageView = (ImageView) helper.getView(R.id.stateIcon);
                            helper.getView(R.id.stateIcon).setVisibility(View.VISIBLE);
                            imageView.setImageResource(R.mipmap.study_btn_cuowu);
                            helper.getView(R.id.stateBar).setVisibility(View.GONE);

                        } else {
                            float DV = Float.parseFloat(item.getPRO_OVER());
                            helper.getView(R.id.stateBar).setVisibility(View.VISIBLE);
                            (((StudyProgressView) helper.getView(R.id.stateBar))).setPercent(-DV);
                            (((StudyProgressView) helper.getView(R.id.stateBar))).invalidate();
                            helper.getView(R.id.stateIcon).setVisibility(View.GONE);
                        }
                    }
                }

                // This registers rl_course_item for child clicks; the hosting screen handles them
                // through the adapter's child click listener.
                helper.addOnClickListener(R.id.rl_course_item);

                break;
        }
    }

    /**
     * Reads timestemp as milliseconds since the epoch and formats it as yyyy-MM-dd in the device's
     * default time zone; with this all-numeric pattern, Locale.CHINA changes no characters.
     */
    private String initDate(long timestemp) {
        Date date = new Date(timestemp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }
}
