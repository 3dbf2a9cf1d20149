/*
 * Shows a questionnaire's multiple-choice options. Each row renders RESULT_CONTENT as HTML, takes
 * its letter from StudyConstants.OPTS by position and toggles independently. notifyCheckState
 * flips one row's checked flag and redraws only that row.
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

public class StudyQuestionNairesCheckboxAdapter extends BaseQuickAdapter<StudyQuestionNairesOptBean, BaseViewHolder> {
    public StudyQuestionNairesCheckboxAdapter() {
        super(R.layout.study_questionnaires_checkbox_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyQuestionNairesOptBean item) {
        if (!TextUtils.isEmpty(item.getMap().getRESULT_CONTENT())) {
            RichText.fromHtml(item.getMap().getRESULT_CONTENT()).clickable(false).into((TextView) helper.getView(R.id.questionContent));
        }
        // The letter comes from OPTS by layout position. More rows than OPTS entries throws
        // ArrayIndexOutOfBoundsException.
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()]);
        if (item.getMap().isChecked()) {
            helper.setTextColor(R.id.questionOpt, Color.WHITE);
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_press);
        } else {
            helper.setTextColor(R.id.questionOpt, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.questionOpt, R.drawable.study_checkboxtheme_normal);
        }
    }

    /*更新选项状态*/
    public void notifyCheckState(int position) {
        // Only the row at position changes; other selections stay as they are.
        List<StudyQuestionNairesOptBean> dataS = this.getData();
        for (int i = 0; i < dataS.size(); i++) {
            if (i == position) {
                if (dataS.get(i).getMap().isChecked()) {
                    dataS.get(i).getMap().setChecked(false);
                } else {
                    dataS.get(i).getMap().setChecked(true);
                }
            }
        }
        // Only one row changed, so a single-item redraw is enough.
        notifyItemChanged(position);
    }

}
