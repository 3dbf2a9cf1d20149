/*
 * Renders the answer options of an exam question as rows and keeps each row's selection state
 * inside the option bean's map, so the adapter data doubles as the selection model. The
 * constructor flag picks one of two modes. With it true, rows show OPTION_CONTENT and only the
 * isChecked toggle from notifyCheckState styles the number badge. With it false, rows show
 * OPTION_VALUE and the isCheckedT/checkedNum pair written by select and cancelSelect decides the
 * style and fills the order badge. isCheck reads back the toggle state.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class StudyExamAttachAdapter extends BaseQuickAdapter<StudyTopicOptionMapBean, BaseViewHolder> {

    /**
     * Set once at construction and never changed, so every bind of this adapter uses the same
     * mode.
     */
    private boolean flag;

    public StudyExamAttachAdapter(boolean flag) {
        super(R.layout.study_attach_item, null);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTopicOptionMapBean item) {
        if (flag) {
            if (!TextUtils.isEmpty(item.getMap().getOPTION_CONTENT())) {
                RichText.fromHtml(item.getMap().getOPTION_CONTENT())
                        .clickable(false)
                        .into(helper.<TextView>getView(R.id.questionContent));
            }
        } else {
            if (!TextUtils.isEmpty(item.getMap().getOPTION_VALUE())) {
                RichText.fromHtml(item.getMap().getOPTION_VALUE())
                        .clickable(false)
                        .into(helper.<TextView>getView(R.id.questionContent));
            }
        }
        // The badge is the 1-based layout position, so the third row shows 3.
        helper.setText(R.id.questionOpt, (helper.getLayoutPosition() + 1) + "");
        if (item.getMap().isChecked()) {
            helper.setTextColor(R.id.questionOpt, 0xFFFFFFFF);
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
        }
        // In the second mode this block restyles questionOpt after the isChecked block above, so
        // there isCheckedT alone decides the final colour and background.
        if (!flag) {
            if (item.getMap().isCheckedT()) {
                helper.setTextColor(R.id.questionOpt, 0xFFFFFFFF);
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
                helper.setVisible(R.id.questionSelect, true);
                helper.setText(R.id.questionSelect, item.getMap().getCheckedNum() + "");
            } else {
                helper.setVisible(R.id.questionSelect, false);
                helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
            }
        }
    }

    /**
     * Flips isChecked only on the row at position, leaving other rows as they are, then rebinds
     * that row.
     */
    public void notifyCheckState(int position) {
        List<StudyTopicOptionMapBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                if (list.get(i).getMap().isChecked()) {
                    list.get(i).getMap().setChecked(false);
                } else {
                    list.get(i).getMap().setChecked(true);
                }
            }
        }
        notifyItemChanged(position);
    }

    /**
     * A row that is already selected keeps its earlier checkedNum, and selecting it again only
     * rebinds it; for example select(2, 1) marks row 2 and its order badge shows 1.
     */
    public void select(int position, int checkedNum) {
        List<StudyTopicOptionMapBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                if (!list.get(i).getMap().isCheckedT()) {
                    list.get(i).getMap().setCheckedT(true);
                    list.get(i).getMap().setCheckedNum(checkedNum);
                }
            }
        }
        notifyItemChanged(position);
    }

    public void cancelSelect(int checkedNum) {
        List<StudyTopicOptionMapBean> list = getData();
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            // Matches on checkedNum rather than position, clears the mark and resets the number to
            // -1; position keeps the last cleared row, and nothing is refreshed when no selected
            // row carries that number.
            if (list.get(i).getMap().getCheckedNum() == checkedNum) {
                if (list.get(i).getMap().isCheckedT()) {
                    list.get(i).getMap().setCheckedT(false);
                    list.get(i).getMap().setCheckedNum(-1);
                    position = i;
                }
            }
        }
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    public boolean isCheck(int position) {
        List<StudyTopicOptionMapBean> list = getData();
        // Uses List.get, so a position outside the data throws IndexOutOfBoundsException.
        StudyTopicOptionMapBean item = list.get(position);
        return item.getMap().isChecked();
    }
}
