/*
 * Builds the answer-card grid for practice results using a classic BaseAdapter with a tag-stored
 * view holder. Each cell shows the question number as index + 1. Its background is the right
 * drawable when CATCH_POINT has text and the warn drawable otherwise. In both cases correctIcon is
 * hidden.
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
import com.ixlavia.study.mvp.model.bean.StudyPracticeSubmitBean;
import com.ixlavia.study.widget.StudyIconTextView;

import java.util.List;

public class StudyPracticeResultAnswerCardAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The list passed in is stored, not copied. Changes made to it by the caller appear after the
     * adapter is notified.
     */
    private List<StudyPracticeSubmitBean> resultBeanList;

    public StudyPracticeResultAnswerCardAdapter(Context mContext, List<StudyPracticeSubmitBean> resultBeanList) {
        this.inflater = LayoutInflater.from(mContext);
        this.resultBeanList = resultBeanList;
    }

    @Override
    public int getCount() {
        return this.resultBeanList.size();
    }

    @Override
    public StudyPracticeSubmitBean getItem(int i) {
        return resultBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the item id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a fresh cell: it is inflated and its child views are cached in
        // a holder on the tag. Otherwise the cached holder is reused, which avoids findViewById on
        // every bind.
        if (view == null) {
            view = inflater.inflate(R.layout.study_item_exam_answer_card, viewGroup, false);
            holder = new ViewHolder();
            holder.btnAnswerCard = (Button) view.findViewById(R.id.btn_answer_card);
            holder.correctIcon = (StudyIconTextView) view.findViewById(R.id.correctIcon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        StudyPracticeSubmitBean answerCardBean = getItem(i);
        // getIndex is shown plus one; an index of 0 shows as "1".
        holder.btnAnswerCard.setText(Integer.toString(answerCardBean.getIndex() + 1));


        // A non-empty CATCH_POINT selects the right background. An empty or null one selects the
        // warn background.
        if (!TextUtils.isEmpty(answerCardBean.getCATCH_POINT())) {
            holder.btnAnswerCard.setBackgroundResource(R.drawable.study_result_anscrad_right);
            holder.btnAnswerCard.setTextColor(Color.WHITE);
            holder.correctIcon.setVisibility(View.GONE);
        } else {
            holder.btnAnswerCard.setBackgroundResource(R.drawable.study_result_anscard_warn);
            holder.btnAnswerCard.setTextColor(Color.WHITE);

            holder.correctIcon.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Caches the cell's button and icon so that recycled views skip lookups.
     */
    static class ViewHolder {
        Button btnAnswerCard;
        StudyIconTextView correctIcon;
    }


}
