/*
 * Shows each order's number, product name, creation time, total and actual amount. It also shows a
 * colored payment label chosen from the numeric order status: 1 is red, 3 is green, and every
 * other code is orange with a label picked per code.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentBean;

public class LearnOrderPaymentAdapter extends BaseQuickAdapter<LearnOrderPaymentBean, BaseViewHolder> {

    private Context mContext;

    public LearnOrderPaymentAdapter(Context context) {
        super(R.layout.learn_item_order_payment,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnOrderPaymentBean item) {
        // The order number is inserted into a formatted string resource rather than shown bare.
        helper.setText(R.id.order_number, mContext.getString(R.string.learn_order_number_format, item.getOrder_sn()));
        helper.setText(R.id.major_name, item.getProduct_name());
        // A null or empty creation time is shown as empty text.
        helper.setText(R.id.school_name, TextUtils.isEmpty(item.getCreate_time()) ? "" : item.getCreate_time());
        if (1 == item.getOrder_status()) {
            helper.setTextColor(R.id.payment_status, Color.parseColor("#FFFA5757"));
            helper.setText(R.id.payment_status, mContext.getString(R.string.learn_waiting_pay));
        } else if (3 == item.getOrder_status()) {
            helper.setTextColor(R.id.payment_status, Color.parseColor("#25AB3C"));
            helper.setText(R.id.payment_status, mContext.getString(R.string.learn_success_pay));
        } else {
            helper.setTextColor(R.id.payment_status, Color.parseColor("#FFA526"));
            if (2 == item.getOrder_status()) {
                helper.setText(R.id.payment_status, mContext.getString(R.string.learn_part_pay));
            } else if (4 == item.getOrder_status()) {
                helper.setText(R.id.payment_status, mContext.getString(R.string.learn_return_pay));
            } else if (5 == item.getOrder_status()) {
                helper.setText(R.id.payment_status, mContext.getString(R.string.learn_return_success));
            } else if (6 == item.getOrder_status()) {
                helper.setText(R.id.payment_status, mContext.getString(R.string.learn_apply_other));
            } else if (98 == item.getOrder_status()) {
                helper.setText(R.id.payment_status, mContext.getString(R.string.learn_invalid_order));
            } else if (99 == item.getOrder_status()) {
                helper.setText(R.id.payment_status, mContext.getString(R.string.learn_cancel_order));
            }
        }

        // Amounts are concatenated after the currency sign with no number formatting, so they
        // appear in the getters' plain string form.
        helper.setText(R.id.total_money,"¥"+item.getOrder_amount());
        helper.setText(R.id.really_money,"¥"+item.getReal_price());

    }
}
