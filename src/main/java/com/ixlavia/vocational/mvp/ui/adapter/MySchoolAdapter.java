/*
 * Lists a student's majors, showing the major name and status text from each bean. Every row shows
 * the same school name, read from the User singleton when the row is bound. This means the school
 * held by User must be set before the list is shown.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.AppStudyMajorBean;

public class MySchoolAdapter extends BaseQuickAdapter<AppStudyMajorBean, BaseViewHolder> {

    public MySchoolAdapter() {
        super(R.layout.item_my_school, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppStudyMajorBean item) {
        // Empty fields are skipped, so a recycled row keeps whatever text the view had before.
        if(!TextUtils.isEmpty(item.getZYMC())){
            helper.setText(R.id.tvMajor,item.getZYMC());
        }
        if(!TextUtils.isEmpty(item.getXJZT_NAME())){
            helper.setText(R.id.tvStatus,item.getXJZT_NAME());
        }
        // The school comes from global user state, not from the item, so getsBean() must return a
        // bean at bind time.
        helper.setText(R.id.tvSchool, User.getInstance().getsBean().getSchool_name());
    }
}
