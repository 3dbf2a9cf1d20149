/*
 * Renders each bill as a card with its order number above a nested list of the bill's fee items,
 * which LearnBillSonAdapter fills. Each bind builds a new child adapter from item.getItems().
 * Touches on the nested list are forwarded as clicks on the card, so the card's own click handling
 * still fires.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnBillBean;
import com.ixlavia.learnservice.widget.LearnNoScrollView;

public class LearnBillAdapter extends BaseQuickAdapter<LearnBillBean, BaseViewHolder> {

    /**
     * Used to build the nested list's layout manager and child adapter on each bind.
     */
    private Context mContext;

    public LearnBillAdapter(Context context) {
        super(R.layout.learn_item_bill, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnBillBean item) {

        helper.setText(R.id.order_sn,String.format("缴费单号：%s",item.getOrderSn()));

        LearnNoScrollView orderList = helper.getView(R.id.order_list);
        DividerLine line = new DividerLine(1);
        line.setSize(1);
        line.setColor(0xffDDDDDD);
        // Rows are recycled, so the nested list may already carry its divider; adding one only
        // when none exists keeps dividers from stacking on every rebind.
        if (orderList.getItemDecorationCount() == 0) {
            orderList.addItemDecoration(line);
        }

        orderList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        LearnBillSonAdapter sonAdapter = new LearnBillSonAdapter(mContext,item.getItems());
        orderList.setAdapter(sonAdapter);
        // On finger lift the card's performClick runs; returning false lets the nested list still
        // process the event itself.
        orderList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            }
        });
    }
}
