/*
 * Shows a multiple-choice option list in which each row toggles on its own and is labelled with a
 * letter from StudyConstants.OPTS by position. Styling has two phases that switch through setFlag.
 * While answering, a checked row gets the pressed look. After setFlag(true), a checked row gets
 * the right or warn look from its isRight value, which this adapter never sets itself.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyTopicOptionMapBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class StudyPracticeCheckboxAdapter extends BaseQuickAdapter<StudyTopicOptionMapBean, BaseViewHolder> {
    /**
     * false gives plain selection styling. true gives answer-reveal styling.
     */
    private boolean flag = false;

    public StudyPracticeCheckboxAdapter() {
        super(R.layout.study_checkbox_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTopicOptionMapBean item) {
        if (!TextUtils.isEmpty(item.getMap().getOPTION_CONTENT())) {
            RichText.fromHtml(item.getMap().getOPTION_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
        }
        // The label is taken from OPTS by layout position. A list longer than OPTS throws
        // ArrayIndexOutOfBoundsException when that row binds.
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);
        if (item.getMap().isChecked()) {
            // Only checked rows get right/warn colouring. An unchecked option stays in the normal
            // style even when it is the correct answer.
            if (flag){
                if (item.getMap().isRight()){
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_right);
                }else{
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_warn);
                }
            }else{
                helper.setTextColor(R.id.questionOpt, Color.WHITE);
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_press);
            }
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_normal);
        }
    }

    /*更新选项状态*/
    public void notifyCheckState(int position) {
        // Toggles only the tapped row, so several options can be checked together. Unlike the
        // radio adapter, no other row is cleared, so redrawing one item is enough.
        List<StudyTopicOptionMapBean> dataS = this.getData();
        for (int i = 0; i < dataS.size(); i++) {
            if (i == position) {
                if (dataS.get(i).getMap().isChecked()) {
                    dataS.get(i).getMap().setChecked(false);
                } else {
                    dataS.get(i).getMap().setChecked(true);
                }
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Changing the flag does not redraw anything. The caller must notify the adapter so that
     * visible rows pick up the new styling.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
