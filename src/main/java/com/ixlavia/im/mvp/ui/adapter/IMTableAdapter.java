/*
 * Binds table items as a title, two item lines and a time relative to now. Any empty text field
 * becomes an empty string, so a reused row never keeps older text.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMTableBean;

public class IMTableAdapter extends BaseQuickAdapter<IMTableBean, BaseViewHolder> {


    public IMTableAdapter() {
        super(R.layout.im_item_table, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMTableBean item) {

        helper.setText(R.id.txtTitle,TextUtils.isEmpty(item.getTITLE()) ? "" : item.getTITLE())
            .setText(R.id.txtItem1,TextUtils.isEmpty(item.getITEM1()) ? "" : item.getITEM1())
            .setText(R.id.txtItem2,TextUtils.isEmpty(item.getITEM2()) ? "" : item.getITEM2())
            .setText(R.id.txtTime,TimeUtils.getFriendlyTimeSpanByNow(item.getCREATE_DT()));

    }


}
