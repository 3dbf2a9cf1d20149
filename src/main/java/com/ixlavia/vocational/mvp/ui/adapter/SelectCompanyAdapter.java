/*
 * Lists cooperating companies by showing the company name in each row of the select-company
 * layout.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyBean;

public class SelectCompanyAdapter extends BaseQuickAdapter<CoopCompanyBean, BaseViewHolder> {

    public SelectCompanyAdapter() {
        super(R.layout.item_select_company, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoopCompanyBean item) {
        // An empty company name leaves the text view untouched, so a recycled row can show a
        // previous company.
        if (!TextUtils.isEmpty(item.getCompany_name())) {
            helper.setText(R.id.tvCompanyName, item.getCompany_name());
        }
    }
}
