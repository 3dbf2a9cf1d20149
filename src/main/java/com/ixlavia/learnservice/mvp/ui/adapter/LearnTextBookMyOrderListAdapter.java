/*
 * Shows textbook orders. Each row gets its order code, a status label and buttons chosen by
 * status, a totals line, and a nested list of its books built with
 * LearnTextBookMyOrderChildAdapter. Button taps are reported as child clicks through the base
 * adapter.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonres.NoScrollListView;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookOrderBean;

public class LearnTextBookMyOrderListAdapter extends BaseQuickAdapter<LearnTextbookOrderBean, BaseViewHolder> {
    private Context mContext;

    public LearnTextBookMyOrderListAdapter(Context context) {
        super(R.layout.learn_item_textbook_order_list, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTextbookOrderBean item) {
        helper.setText(R.id.txt_order_number,item.getOrderCode());
        // Status 1 hides the button bar, 2 shows both buttons and 3 shows only the logistics
        // button; any other status leaves the label and buttons as they were.
        if (item.getStatus() == 1){
            helper.setText(R.id.txt_state,"待发货");
            helper.setVisible(R.id.layout_btn,false);
        }else if (item.getStatus() == 2){
            helper.setText(R.id.txt_state,"待收货");
            helper.setVisible(R.id.layout_btn,true);
            helper.setVisible(R.id.btn_check_logistics,true);
            helper.setVisible(R.id.btn_confirm_receipt,true);
        }else if (item.getStatus() == 3){
            helper.setText(R.id.txt_state,"交易成功");
            helper.setVisible(R.id.layout_btn,true);
            helper.setVisible(R.id.btn_check_logistics,true);
            helper.setVisible(R.id.btn_confirm_receipt,false);
        }

        // E.g. totalNumber 2, totalPrice 50 and freight 5 give "共2件商品 合计：¥50(含运费¥5)".
        helper.setText(R.id.txt_total,"共"+item.getTotalNumber()+"件商品"+" 合计：¥"+item.getTotalPrice()+"(含运费¥"+item.getFreight()+")");
        // Registers both buttons so their taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.btn_check_logistics);
        helper.addOnClickListener(R.id.btn_confirm_receipt);
        NoScrollListView mList = helper.getView(R.id.mList);
        // A fresh child adapter is built on every bind over this order's textbooks list.
        LearnTextBookMyOrderChildAdapter adapter = new LearnTextBookMyOrderChildAdapter(mContext,item.getTextbooks());
        mList.setAdapter(adapter);
        //不可点击
        mList.setEnabled(false);
        // With the nested list disabled and not clickable, its rows take no taps.
        mList.setPressed(false);
        mList.setClickable(false);
    }

}
