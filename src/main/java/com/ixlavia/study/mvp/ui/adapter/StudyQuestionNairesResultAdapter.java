/*
 * Renders one questionnaire result row per option, showing a lettered label with the option's
 * result text and a numeric progress bar filled from the option's percentage string.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ixlavia.study.R;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyQuestionNairesOptBean;

public class StudyQuestionNairesResultAdapter extends BaseQuickAdapter<StudyQuestionNairesOptBean, BaseViewHolder> {

    public StudyQuestionNairesResultAdapter() {
        super(R.layout.study_adapter_questionnaires_result, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyQuestionNairesOptBean item) {
        // The letter is taken from OPTS at the row's layout position, so the first row gets the
        // first entry.
        helper.setText(R.id.questionOpt, StudyConstants.OPTS[helper.getLayoutPosition()] + item.getMap().getRESULT_CONTENT());

        if (!TextUtils.isEmpty(item.getMap().getPERCENTAGE())) {
            int bar = 0;
            try {
                // The percentage must be a plain integer string. "45" gives 45, while "45.5" or
                // any other unparsable text throws, is logged, and leaves the bar at 0.
                bar = Integer.parseInt(item.getMap().getPERCENTAGE());
            } catch (Exception e) {
                e.printStackTrace();
            }
            NumberProgressBar numberProgressBar = helper.getView(R.id.numberbar);
            numberProgressBar.setProgress(bar);
        }
    }
}
