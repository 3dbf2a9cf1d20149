/*
 * Shows the exam point chosen for an appointment, with a button whose caption switches between
 * picking a point and changing it.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamPointBean;

public class LearnExamModifyAdapter extends BaseQuickAdapter<LearnExamPointBean, BaseViewHolder> {
    public LearnExamModifyAdapter() {
        super(R.layout.learn_item_exam_modify, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamPointBean item) {

        String point_NAME = item.getPOINT_NAME();
        String address = item.getADDRESS();

        // A null or empty point name means no point is chosen yet, so the button reads 选择考点 and
        // the name and address show placeholders. Otherwise the button reads 修改考点 and the bean's
        // name and address are shown.
        if(TextUtils.isEmpty(point_NAME)){
            helper.setText(R.id.bt_examSchoolModify,"选择考点");
            helper.setText(R.id.tv_examSchoolModifyDesc,"--");
            helper.setText(R.id.tv_examSchoolModifyAddress,"地址：" + "--");
        }else{
            helper.setText(R.id.bt_examSchoolModify,"修改考点");
            helper.setText(R.id.tv_examSchoolModifyDesc,point_NAME);
            helper.setText(R.id.tv_examSchoolModifyAddress,"地址：" + address);

        }

        helper.addOnClickListener(R.id.bt_examSchoolModify);
    }
}
