/*
 * Lists shared resources with their name and publish date, and each row offers open and download
 * buttons whose clicks go to the adapter's item child click listener.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyShareResoureBean;

public class StudyShareResourceAdapter extends BaseQuickAdapter<StudyShareResoureBean, BaseViewHolder> {

    public StudyShareResourceAdapter() {
        super(R.layout.study_shareresoure_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyShareResoureBean item) {
        // An empty name or date leaves the existing text untouched instead of clearing it.
        if (!TextUtils.isEmpty(item.getRES_NAME())) {
            helper.setText(R.id.name, item.getRES_NAME());
        }
        if (!TextUtils.isEmpty(item.getPUBLISH_DT())) {
            helper.setText(R.id.time, item.getPUBLISH_DT());
        }

        helper.addOnClickListener(R.id.open)
                .addOnClickListener(R.id.download);

    }
}
