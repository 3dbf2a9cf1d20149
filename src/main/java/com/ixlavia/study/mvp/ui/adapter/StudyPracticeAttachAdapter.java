/*
 * Renders the option rows of a practice question in one of two modes, chosen once at construction.
 * With flag true each row shows OPTION_CONTENT and is highlighted by its checked state. With flag
 * false each row shows OPTION_VALUE and is highlighted by checkedT, with a badge showing
 * checkedNum. All state lives on the beans in the adapter's own data list: each public method
 * changes those beans and then asks for the affected rows to be redrawn. In the numbered mode,
 * select gives a row a number and cancelSelect finds the row holding a number and clears it.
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

public class StudyPracticeAttachAdapter extends BaseQuickAdapter<StudyTopicOptionMapBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime. It picks which option field is rendered and whether the
     * numbered-selection overlay in convert applies.
     */
    private boolean flag;

    public StudyPracticeAttachAdapter(boolean flag) {
        super(R.layout.study_attach_item, null);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTopicOptionMapBean item) {
        if (flag) {
            if (!TextUtils.isEmpty(item.getMap().getOPTION_CONTENT())) {
                RichText.fromHtml(item.getMap().getOPTION_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
            }
        } else {
            if (!TextUtils.isEmpty(item.getMap().getOPTION_VALUE())) {
                RichText.fromHtml(item.getMap().getOPTION_VALUE()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
            }
        }
        // The row label is the 1-based layout position, so the first row shows "1" and the third
        // shows "3".
        helper.setText(R.id.questionOpt, helper.getLayoutPosition() + 1 + "");
        if (item.getMap().isChecked()) {
            helper.setTextColor(R.id.questionOpt, Color.WHITE);
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
        }
        // In the numbered mode this block runs after the checked styling and overwrites it.
        // checkedT therefore decides the final colour and background, and isChecked has no visible
        // effect there.
        if (!flag) {
            if (item.getMap().isCheckedT()) {
                helper.setTextColor(R.id.questionOpt, Color.WHITE);
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
                helper.setVisible(R.id.questionSelect, true);
                // The badge shows the number that select stored for this row.
                helper.setText(R.id.questionSelect, item.getMap().getCheckedNum() + "");
            } else {
                helper.setVisible(R.id.questionSelect, false);
                helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
                helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
            }
        }
    }

    /*更新选项状态*/
    public void notifyCheckState(int position) {
        // Flips the checked state of the row at position and leaves every other row as it is, so
        // several rows can be checked at once. An out-of-range position changes no bean but is
        // still passed to notifyItemChanged.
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

    /*选择选项序号*/
    public void select(int position, int studyPracticeAttachAdapterNum) {
        List<StudyTopicOptionMapBean> dataS = this.getData();
        for (int i = 0; i < dataS.size(); i++) {
            if (i == position) {
                // A row that is already selected keeps its first number. Calling select again on
                // it with a different number does not renumber it, though the row is still
                // redrawn.
                if (!dataS.get(i).getMap().isCheckedT()) {
                    dataS.get(i).getMap().setCheckedT(true);
                    dataS.get(i).getMap().setCheckedNum(studyPracticeAttachAdapterNum);
                }
            }
        }
        notifyItemChanged(position);
    }

    /*取消选择选项序号*/
    public void cancelSelect(int studyPracticeAttachAdapterNum) {
        List<StudyTopicOptionMapBean> dataS = this.getData();
        // -1 means no row held the number. In that case nothing is redrawn.
        int mPostion = -1;
        for (int i = 0; i < dataS.size(); i++) {
            // Every row whose number matches and that is still selected gets cleared. If more than
            // one row matches, only the last matching index is passed to notifyItemChanged.
            if (dataS.get(i).getMap().getCheckedNum() == studyPracticeAttachAdapterNum && dataS.get(i).getMap().isCheckedT()) {
                dataS.get(i).getMap().setCheckedT(false);
                // -1 is the unnumbered value here; the pull adapter uses 0 for the same purpose.
                dataS.get(i).getMap().setCheckedNum(-1);
                mPostion = i;
            }
        }
        if (mPostion != -1) {
            notifyItemChanged(mPostion);
        }
    }

    /*获取选中状态*/
    public boolean isCheck(int position){
        // Reads the checked flag straight from the data list. A position outside the list throws
        // IndexOutOfBoundsException.
        return  this.getData().get(position).getMap().isChecked();
    }
}
