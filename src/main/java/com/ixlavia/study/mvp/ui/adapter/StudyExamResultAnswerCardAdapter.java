/*
 * Feeds an exam result answer card with one button per result, labelled with its 1-based position
 * and coloured by whether the item scored. getView reuses recycled views through a ViewHolder kept
 * in the view's tag, and getItem supplies the StudyExamResultBean that the colour rules read.
 * isAuto, fixed at construction, lets unscored file and question items take a separate style with
 * a visible correctIcon.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyExamResultBean;
import com.ixlavia.study.widget.StudyIconTextView;

import java.util.List;

public class StudyExamResultAnswerCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<StudyExamResultBean> resultBeanList;
    /**
     * When true, unscored items of type file or question get the study_result_anscard_correct
     * style instead of the warning style.
     */
    private boolean isAuto;

    public StudyExamResultAnswerCardAdapter(Context context, List<StudyExamResultBean> resultBeanList, boolean isAuto) {
        this.inflater = LayoutInflater.from(context);
        this.resultBeanList = resultBeanList;
        this.isAuto = isAuto;
    }

    @Override
    public int getCount() {
        return resultBeanList.size();
    }

    @Override
    public StudyExamResultBean getItem(int position) {
        return resultBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the two child views only for a fresh row; a recycled row brings its
        // ViewHolder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.study_item_exam_answer_card, parent, false);
            holder = new ViewHolder();
            holder.btnAnswerCard = (Button) convertView.findViewById(R.id.btn_answer_card);
            holder.correctIcon = (StudyIconTextView) convertView.findViewById(R.id.correctIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.btnAnswerCard.setText((position + 1) + "");
        StudyExamResultBean item = getItem(position);
        // A CATCH_POINT above zero selects the "right" style ("0" is a wrong or unanswered item).
        // correctIcon is hidden explicitly because a recycled view may still show it.
        if (!TextUtils.isEmpty(item.getCATCH_POINT()) && Double.parseDouble(item.getCATCH_POINT()) > 0) {
            holder.btnAnswerCard.setBackgroundResource(R.drawable.study_result_anscrad_right);
            holder.btnAnswerCard.setTextColor(0xFFFFFFFF);
            holder.correctIcon.setVisibility(View.GONE);
        } else {
            // Reached when CATCH_POINT is empty or not above zero; for example a 0-point item of
            // type question shows the correct style and the A icon when isAuto is true, but the
            // warning style when isAuto is false.
            if (isAuto && (item.getQASTORE_TYPE().equals("file") || item.getQASTORE_TYPE().equals("question"))) {
                holder.btnAnswerCard.setBackgroundResource(R.drawable.study_result_anscard_correct);
                holder.btnAnswerCard.setTextColor(0xFFFFFFFF);
                holder.correctIcon.setText("A");
                holder.correctIcon.setVisibility(View.VISIBLE);
            } else {
                holder.btnAnswerCard.setBackgroundResource(R.drawable.study_result_anscard_warn);
                holder.btnAnswerCard.setTextColor(0xFFFFFFFF);
                holder.correctIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        Button btnAnswerCard;
        StudyIconTextView correctIcon;
    }
}
