/*
 * Lists video quiz results with one row per question, showing its title and a success or error
 * icon.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyVideoResultItemBean;

public class StudyVideoResultAdapter extends BaseQuickAdapter<StudyVideoResultItemBean, BaseViewHolder> {

    public StudyVideoResultAdapter() {
        super(R.layout.study_adapter_videoresult_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyVideoResultItemBean item) {
        // Only "Y" and "N" set an icon background. Empty or other values leave the icon as it was,
        // and an empty title leaves the old title text.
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
