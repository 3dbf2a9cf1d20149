/*
 * Binds one fee item of a bill to a child row: its name, its amount after a currency sign, and its
 * payment time.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnBillSonBean;

import java.util.List;

public class LearnBillSonAdapter extends BaseQuickAdapter<LearnBillSonBean, BaseViewHolder> {

    public LearnBillSonAdapter(Context context, List<LearnBillSonBean> data) {
        super(R.layout.learn_item_bill_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnBillSonBean item) {
        helper.setText(R.id.order_name, item.getOrderName());
        helper.setText(R.id.order_fee, "￥" + item.getOrderAmount());
        // Only the text before the first space of createTime is shown, so a value "A B" displays
        // "A"; with an empty createTime the time view is left as it was.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            String[] date = item.getCreateTime().split(" ");
            helper.setText(R.id.order_time, String.format("缴费时间：%s", date[0]));
        }
    }
}
