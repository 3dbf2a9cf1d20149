/*
 * Backs an exam answer card as a plain BaseAdapter, with one numbered button per question, styled
 * as done or not done according to whether the question's bean has an answer. The caller's list is
 * held by reference and read on every call, so changes show after notifyDataSetChanged.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyVideoTopicCheckedBean;

import java.util.List;

public class StudyExamAnswerCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<StudyVideoTopicCheckedBean> checkedList;

    public StudyExamAnswerCardAdapter(Context context, List<StudyVideoTopicCheckedBean> checkedList) {
        inflater = LayoutInflater.from(context);
        this.checkedList = checkedList;
    }

    @Override
    public int getCount() {
        return checkedList.size();
    }

    @Override
    public StudyVideoTopicCheckedBean getItem(int position) {
        return checkedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items before a question are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are inflated only once; the Button is cached in the view's tag and reused for
        // later positions.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.study_item_exam_answer_card, parent, false);
            holder = new ViewHolder();
            holder.btnAnswerCard = (Button) convertView.findViewById(R.id.btn_answer_card);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbers are 1-based: position 0 shows "1".
        holder.btnAnswerCard.setText((position + 1) + "");
        // Both branches set both the background and the text colour, so a recycled button never
        // keeps the previous question's style; null and "" count as unanswered.
        if (!TextUtils.isEmpty(getItem(position).getAnswer())) {
            holder.btnAnswerCard.setBackgroundResource(R.drawable.study_answer_card_done);
            holder.btnAnswerCard.setTextColor(Color.WHITE);
        } else {
            holder.btnAnswerCard.setBackgroundResource(R.drawable.study_answer_card_notdone);
            holder.btnAnswerCard.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }

    /**
     * Caches the row's Button so getView avoids repeated findViewById calls.
     */
    static class ViewHolder {
        Button btnAnswerCard;
    }

}
