/*
 * Shows each marker bean as a row with its title and its creation time; the list starts empty and
 * is filled through the base adapter's data methods.
 */
package com.ixlavia.study.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyMarkerBean;

public class StudyMarkerAdapter extends BaseQuickAdapter<StudyMarkerBean, BaseViewHolder> {

    public StudyMarkerAdapter() {
        super(R.layout.study_marker_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyMarkerBean item) {
        helper.setText(R.id.name, item.getMARKS_TITLE());
        // The creation time is followed by 记录 ("recorded").
        helper.setText(R.id.time, item.getCREATED_DT() + "记录");
    }
}
