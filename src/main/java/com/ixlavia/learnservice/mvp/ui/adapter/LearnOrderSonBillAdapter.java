/*
 * Lists the payment bills of an order with the joined fee type and item name, the amount, a status
 * label and the bill number. Pay status 1 is shown as paid with both buttons hidden. Status 0 and
 * every other value show the pay button, and for bill types 2, 6 and 7 also the cancel button.
 * Each visible button is registered as a child click, so the owner's child-click listener receives
 * it.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentDetailBean;

public class LearnOrderSonBillAdapter extends BaseQuickAdapter<LearnOrderPaymentDetailBean, BaseViewHolder> {

    private Context mContext;

    public LearnOrderSonBillAdapter(Context context) {
        super(R.layout.learn_item_payment, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnOrderPaymentDetailBean item) {
        // The fee type name and fee item name are joined with no separator.
        helper.setText(R.id.payment_type, item.getFee_type_name() + item.getFee_item_name());
        helper.setText(R.id.payment_price, "￥" + item.getPay_amount());
        // Only status 1 counts as paid; it adds no click registrations.
        if (1 == item.getPay_status()) {
            helper.setText(R.id.payment_status, mContext.getString(R.string.learn_payment));
            helper.setTextColor(R.id.payment_status, Color.parseColor("#25AB3C"));
            helper.setVisible(R.id.payment_submit, false);
            helper.setVisible(R.id.payment_cancel, false);
        } else if (item.getPay_status() == 0) {
            helper.setTextColor(R.id.payment_status, Color.parseColor("#FA5757"));
            helper.setText(R.id.payment_status, mContext.getString(R.string.learn_unpayment));
            helper.setVisible(R.id.payment_submit, true);
            helper.addOnClickListener(R.id.payment_submit);
            // Only bill types 2, 6 and 7 get a cancel button. Any other type keeps it hidden, even
            // though the pay button shows.
            if (item.getBill_type() == 2 || item.getBill_type() == 6 || item.getBill_type() == 7) {
                helper.setVisible(R.id.payment_cancel, true);
                helper.addOnClickListener(R.id.payment_cancel);
            } else {
                helper.setVisible(R.id.payment_cancel, false);
            }
        } else {
            helper.setTextColor(R.id.payment_status, Color.parseColor("#FFA526"));
            helper.setText(R.id.payment_status, mContext.getString(R.string.learn_failure_pay));
            helper.setVisible(R.id.payment_submit, true);
            helper.addOnClickListener(R.id.payment_submit);
            if (item.getBill_type() == 2 || item.getBill_type() == 6 || item.getBill_type() == 7) {
                helper.setVisible(R.id.payment_cancel, true);
                helper.addOnClickListener(R.id.payment_cancel);
            } else {
                helper.setVisible(R.id.payment_cancel, false);
            }
        }
        // A null or empty bill number clears the field instead of formatting an empty value into
        // the resource string.
        if (TextUtils.isEmpty(item.getOrder_bills_sn())) {
            helper.setText(R.id.payment_order, "");
        } else {
            helper.setText(R.id.payment_order, mContext.getString(R.string.learn_son_bill_number_format, item.getOrder_bills_sn()));
        }
    }
}
