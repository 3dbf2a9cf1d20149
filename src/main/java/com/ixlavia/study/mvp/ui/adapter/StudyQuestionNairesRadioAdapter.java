/*
 * Shows a questionnaire's single-choice options with HTML content from RESULT_CONTENT and a letter
 * label from StudyConstants.OPTS. notifyCheckState toggles the tapped row and clears all others,
 * so at most one row stays checked. An optional listener is told the tapped row's new state.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesOptBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class StudyQuestionNairesRadioAdapter extends BaseQuickAdapter<StudyQuestionNairesOptBean, BaseViewHolder> {

    /**
     * Optional; null means taps update the beans and redraw without reporting anything.
     */
    private StudyQuestionNairesRadioAdapter.OnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(StudyQuestionNairesRadioAdapter.OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public StudyQuestionNairesRadioAdapter() {
        super(R.layout.study_questionnaires_radio_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyQuestionNairesOptBean item) {
        if (!TextUtils.isEmpty(item.getMap().getRESULT_CONTENT())) {
            RichText.fromHtml(item.getMap().getRESULT_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
        }
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);
        if (item.getMap().isChecked()) {
            helper.setTextColor(R.id.questionOpt, Color.WHITE);
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_press);
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_radiotheme_normal);
        }
    }

    /*更新选项状态*/
    public void notifyCheckState(int position) {
        List<StudyQuestionNairesOptBean> dataS = this.getData();
        for (int i = 0; i < dataS.size(); i++) {
            if (i == position) {
                // The new state is the opposite of the old one. Tapping the selected row again
                // unchecks it, and the listener gets false.
                boolean flag = dataS.get(i).getMap().isChecked();
                flag = !flag;
                dataS.get(i).getMap().setChecked(flag);
                if (mOnCheckedChangeListener != null) {
                    // Only the tapped row is reported. Rows cleared in the else branch do not
                    // trigger the listener.
                    mOnCheckedChangeListener.checked(i, flag);
                }
            } else {
                dataS.get(i).getMap().setChecked(false);
            }
        }
        // Other rows may have been unchecked, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped position and whether that row is now checked.
     */
    public interface OnCheckedChangeListener {
        void checked(int pos, boolean flag);
    }
}
