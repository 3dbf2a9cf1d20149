/*
 * Binds each address record to a row of the address list: receiver, phone, a joined address line,
 * and an icon that marks the default address. Taps on the edit, delete and set-default areas go to
 * the adapter's child-click listener rather than being handled here, so the screen that owns the
 * adapter decides what each one does.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressDataBean;

public class LearnAddressAdapter extends BaseQuickAdapter<LearnAddressDataBean, BaseViewHolder> {

    /**
     * Starts with no data; the list is supplied later through the base adapter.
     */
    public LearnAddressAdapter() {
        super(R.layout.learn_item_address, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnAddressDataBean item) {
        helper.setText(R.id.tv_name, item.getReceiver());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());

        // The address line starts at the first non-empty level, so an empty province with a city
        // present shows city + area + address.
        if (!TextUtils.isEmpty(item.getProvince())) {
            helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
        } else if (!TextUtils.isEmpty(item.getCity())) {
            helper.setText(R.id.tv_address, item.getCity() + item.getArea() + item.getAddress());
        } else if (!TextUtils.isEmpty(item.getArea())) {
            helper.setText(R.id.tv_address, item.getArea() + item.getAddress());
        } else {
            helper.setText(R.id.tv_address, item.getAddress());
        }
        //默认地址选中
        if (item.isDefaultAddress()) {
            helper.setImageResource(R.id.default_address_icon, R.mipmap.learn_btn_choice_s);
        } else {
            helper.setImageResource(R.id.default_address_icon, R.mipmap.learn_btn_choicee);
        }
        //编辑
        helper.addOnClickListener(R.id.layout_edit);
        //删除
        helper.addOnClickListener(R.id.layout_delete);
        //设置默认地址
        helper.addOnClickListener(R.id.default_address);
    }
}
