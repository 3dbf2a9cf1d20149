/*
 * Shows each log bean's content string in the info text view of a single-row layout.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentLogBean;

public class CoupleAgentLogAdapter extends BaseQuickAdapter<CoupleAgentLogBean, BaseViewHolder> {

    public CoupleAgentLogAdapter(Context context) {
        super(R.layout.couple_layout_agent_information_tips);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupleAgentLogBean item) {
        helper.setText(R.id.txtInfo, item.content);
    }
}
