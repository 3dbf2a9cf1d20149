/*
 * Binds catalog entries of activities. Each row shows the activity name, its type name, an
 * optional score block driven by NEED_TYPE_CODE, and a completion state from PRO_OVER shown either
 * as a StudyProgressView or as an icon. Number parsing for the progress is wrapped in a try block,
 * so a malformed value falls back to an empty bar.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyEboardActBean;
import com.ixlavia.study.widget.StudyProgressView;

public class StudyEboardCatalogAdapter extends BaseQuickAdapter<StudyEboardActBean, BaseViewHolder> {

    public StudyEboardCatalogAdapter() {
        super(R.layout.study_eboard_catalog_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyEboardActBean item) {

        if (!TextUtils.isEmpty(item.getACT_NAME())) {
            helper.setText(R.id.title, item.getACT_NAME());
        }

        if (!TextUtils.isEmpty(item.getACT_TYPE_NAME())) {
            helper.setText(R.id.time, item.getACT_TYPE_NAME());
        }

        // NEED_TYPE_CODE "N" hides the score block. "Y" shows it with the needed and earned
        // points, each shown as "0" when empty. Any other non-empty value leaves the block as it
        // was.
        if (!TextUtils.isEmpty(item.getNEED_TYPE_CODE())) {

            if (helper.getView(R.id.viewstub_score) == null) {
                ((ViewStub) helper.getView(R.id.viewstub_score)).inflate();
            }

            if (item.getNEED_TYPE_CODE().equals("N")) {
                helper.getView(R.id.viewstub_score).setVisibility(View.GONE);
            } else if (item.getNEED_TYPE_CODE().equals("Y")) {
                helper.getView(R.id.viewstub_score).setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(item.getNEED_POINT())) {
                    helper.setText(R.id.totalScore, "0");
                } else {
                    helper.setText(R.id.totalScore, item.getNEED_POINT());
                }

                if (TextUtils.isEmpty(item.getPOINT())) {
                    helper.setText(R.id.score, "0");
                } else {
                    helper.setText(R.id.score, item.getPOINT());
                }
            }
        }

        // getPRO_OVER() is dereferenced directly, so it must be non-null. "" shows the bar at
        // zero, "N" shows the error icon, "Y" shows the done icon, and anything else is read as a
        // number.
        if (item.getPRO_OVER().equals("")) {
            helper.setVisible(R.id.stateBar, true);
            helper.setVisible(R.id.stateIcon, false);
            ((StudyProgressView) helper.getView(R.id.stateBar)).setPercent(0);
            helper.getView(R.id.stateBar).invalidate();
        } else if (item.getPRO_OVER().equals("N")) {
            helper.setVisible(R.id.stateBar, false);
            helper.setVisible(R.id.stateIcon, true);
            // The icon is applied as a background, not as an image source.
            helper.setBackgroundRes(R.id.stateIcon, R.mipmap.study_btn_cuowu);

        } else if (item.getPRO_OVER().equals("Y")) {
            helper.setVisible(R.id.stateBar, false);
            helper.setVisible(R.id.stateIcon, true);
            helper.setBackgroundRes(R.id.stateIcon, R.mipmap.study_btn_wancheng);

            // For completed items the earned points are written again, guarded by a null check on
            // the score view.
            if (helper.getView(R.id.score) != null) {
                if (TextUtils.isEmpty(item.getPOINT())) {
                    helper.setText(R.id.score, "0");
                } else {
                    helper.setText(R.id.score, item.getPOINT());
                }
            }

        } else {
            helper.setVisible(R.id.stateBar, true);
            helper.setVisible(R.id.stateIcon, false);

            try {
                // "40" gives setPercent(-40.0); a non-numeric value such as "abc" throws, and the
                // catch block draws the bar at zero instead.
                float DV = Float.parseFloat(item.getPRO_OVER());
                (((StudyProgressView) helper.getView(R.id.stateBar))).setPercent(-DV);
                helper.getView(R.id.stateBar).invalidate();
            } catch (Exception e) {
                e.printStackTrace();
                ((StudyProgressView) helper.getView(R.id.stateBar)).setPercent(0);
                helper.getView(R.id.stateBar).invalidate();
            }


        }
    }
}
