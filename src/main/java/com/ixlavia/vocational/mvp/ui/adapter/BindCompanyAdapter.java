/*
 * Lists cooperating companies for a single-choice pick. selectCompany marks one row as clicked and
 * refreshes the list, convert paints the clicked row grey and the rest white, and getSelectCompany
 * reads the choice back.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CoopCompanyBean;

public class BindCompanyAdapter extends BaseQuickAdapter<CoopCompanyBean, BaseViewHolder> {

    public BindCompanyAdapter() {
        super(R.layout.item_bind_company, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoopCompanyBean item) {
        if (!TextUtils.isEmpty(item.getCompany_name())) {
            helper.setText(R.id.tvCompanyName, item.getCompany_name());
        }

        if (item.isClicked()) {
            helper.setBackgroundColor(R.id.rlCompany, Color.parseColor("#F4F4F4"));
        } else {
            helper.setBackgroundColor(R.id.rlCompany, Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Clears every other row, so at most one stays clicked; a position outside the list clears
     * them all.
     */
    public void selectCompany(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setClicked(true);
            } else {
                getData().get(i).setClicked(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the first clicked company, or null before any selection.
     */
    public CoopCompanyBean getSelectCompany() {
        for (CoopCompanyBean bean : getData()) {
            if (bean.isClicked()) {
                return bean;
            }
        }

        return null;
    }
}
