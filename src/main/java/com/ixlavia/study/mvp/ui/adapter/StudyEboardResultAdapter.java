/*
 * Shows one row per question result: the question title plus a done or error icon for Y or N.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyEboardResultItemBean;

public class StudyEboardResultAdapter extends BaseQuickAdapter<StudyEboardResultItemBean, BaseViewHolder> {

    public StudyEboardResultAdapter() {
        super(R.layout.study_adapter_videoresult_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyEboardResultItemBean item) {

        // "Y" and "N" set the done or error icon as the background. Empty or other values leave
        // the background untouched, as an empty title leaves the text untouched.
        if (!TextUtils.isEmpty(item.getIsSuccess())) {
            if (item.getIsSuccess().equals("Y")) {
                helper.setBackgroundRes(R.id.stateYNIcon, R.mipmap.study_btn_wancheng);
            } else if (item.getIsSuccess().equals("N")) {
                helper.setBackgroundRes(R.id.stateYNIcon, R.mipmap.study_btn_cuowu);
            }
        }

        if (!TextUtils.isEmpty(item.getItemTitle())) {
            helper.setText(R.id.topicTitle, item.getItemTitle());
        }
    }
}
