/*
 * Binds each company's name into the item and registers the join view as a child click target, so
 * BaseQuickAdapter routes taps on it to the host's item child click listener.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleCompanyBean;

/**
 * 搜索到的单位列表的adapter, 点击"加入"申请加入该单位
 */
public class CoupleOrgJoinAdapter extends BaseQuickAdapter<CoupleCompanyBean, BaseViewHolder> {

    public CoupleOrgJoinAdapter() {
        super(R.layout.couple_item_org_join);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupleCompanyBean item) {
        helper.setText(R.id.txtName, item.getCompany_name());
        helper.addOnClickListener(R.id.txtJoin);
    }
}
