/*
 * Shows a single-choice option list with a letter label from StudyConstants.OPTS and supports a
 * check-then-retry flow. notifyCheckState keeps at most one row checked. checkCorrect works out
 * isRight from IS_ANSWER and switches to reveal styling. resetChecked clears selections and
 * results and returns to answering mode. All three redraw the whole list because several rows can
 * change at once.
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

public class StudyPracticeRadioAdapter extends BaseQuickAdapter<StudyTopicOptionMapBean, BaseViewHolder> {
    /**
     * false gives selection styling. true, set by checkCorrect or setFlage, colours checked rows
     * by isRight.
     */
    private boolean flag = false;

    public StudyPracticeRadioAdapter() {
        super(R.layout.study_videotopic_radio_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTopicOptionMapBean item) {
        if (!TextUtils.isEmpty(item.getMap().getOPTION_CONTENT())) {
            RichText.fromHtml(item.getMap().getOPTION_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
        }
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);
        if (item.getMap().isChecked()) {
            if (flag){
                if (item.getMap().isRight()){
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_right);
                }else{
                    helper.setTextColor(R.id.questionOpt, Color.WHITE);
                    helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_warn);
                }
            }else{
                helper.setTextColor(R.id.questionOpt, Color.WHITE);
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
            }
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
        }
    }

    /*更新选项状态*/
    public void notifyCheckState(int position) {
        // The tapped row toggles and every other row is cleared. Tapping the selected row again
        // therefore leaves nothing selected.
        List<StudyTopicOptionMapBean> dataS = this.getData();
        for ( int i=0;i<dataS.size();i++) {
            if (i == position) {
                if (dataS.get(i).getMap().isChecked()) {
                    dataS.get(i).getMap().setChecked(false);
                } else {
                    dataS.get(i).getMap().setChecked(true);
                }
            } else {
                dataS.get(i).getMap().setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /*更新答案状态*/
    public void checkCorrect(){
        // Enters reveal mode before updating the beans, so the redraw at the end uses right/warn
        // styling.
        flag = true;
        for (StudyTopicOptionMapBean item:this.getData()){
            if (item.getMap().isChecked()) {
                // IS_ANSWER must be non-null, or equals throws NullPointerException. "Y" marks a
                // correct option.
                if (item.getMap().getIS_ANSWER().equals("Y")) {
                    item.getMap().setRight(true);
                } else {
                    item.getMap().setRight(false);
                }
            }
            // Marks every correct option as right, checked or not. convert colours only checked
            // rows, though. Example: A is the answer and B was picked. B gets warn, while A keeps
            // the normal style.
            if (item.getMap().getIS_ANSWER().equals("Y")){
                item.getMap().setRight(true);
            }
        }
        notifyDataSetChanged();
    }

    /*重置选中*/
    public void resetChecked(){
        // Clears both checked and right on every row. Without clearing right, stale results would
        // show after a retry once reveal mode is turned on again.
        flag = false;
        for (StudyTopicOptionMapBean item:this.getData()){
            item.getMap().setChecked(false);
            item.getMap().setRight(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the reveal flag without redrawing; the caller must notify.
     */
    public void setFlage(boolean flage){
        this.flag = flage;
    }
}
