/*
 * Lists exam points a user can pick from, each row showing a region title, point name and address,
 * with a choose button and a show-map link. The host stores the chosen point's name through
 * setCurrent_POINT_NAME. convert compares each row's point name with it and styles the matching
 * row's button as already chosen, so the list must be redrawn after the chosen name changes.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnPointContentBean;

public class LearnExamSchoolChooseAdapter extends BaseQuickAdapter<LearnPointContentBean, BaseViewHolder> {

    /**
     * Holds the name of the chosen point. While it is null, no row matches, because equals on a
     * non-empty name returns false.
     */
    private String current_POINT_NAME;

    public String getCurrent_POINT_NAME() {
        return current_POINT_NAME;
    }

    public void setCurrent_POINT_NAME(String current_POINT_NAME) {
        this.current_POINT_NAME = current_POINT_NAME;
    }

    public LearnExamSchoolChooseAdapter() {
        super(R.layout.learn_item_exam_school_choose, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnPointContentBean item) {

        String city = "";
        // The province name wins when present, and the city name is used only when the province is
        // empty. The title therefore holds one of the two, or is empty when both are.
        if (!TextUtils.isEmpty(item.getPROVINCE_NAME())) {
            city = item.getPROVINCE_NAME();
        } else if (!TextUtils.isEmpty(item.getCITY_NAME())) {
            city = city + item.getCITY_NAME();
        }


        helper.setText(R.id.tv_examSchoolChooseTitle, city);
        helper.setText(R.id.tv_examSchoolChooseDesc, item.getPOINT_NAME());
        helper.setText(R.id.tv_examSchoolChooseAddress, "地址：" + item.getADDRESS());


        if (!TextUtils.isEmpty(item.getPOINT_NAME())) {
            // A row whose name matches gets the grey 已选择 button and is set unchecked. Any other
            // non-empty name gets the blue choose button and is set checked.
            if (item.getPOINT_NAME().equals(current_POINT_NAME)) {

                helper.setBackgroundRes(R.id.bt_examSchoolChoose, R.drawable.learn_shape_exam_button_lightgray_bg_round_corner_15);
                helper.setTextColor(R.id.bt_examSchoolChoose, Color.parseColor("#F0F2F5"));

                helper.setText(R.id.bt_examSchoolChoose, "已选择");
                helper.setChecked(R.id.bt_examSchoolChoose, false);
            } else {
                helper.setBackgroundRes(R.id.bt_examSchoolChoose, R.drawable.learn_shape_exam_button_blue_bg_round_corner_15);
                helper.setTextColor(R.id.bt_examSchoolChoose, Color.parseColor("#FFFFFF"));
                helper.setText(R.id.bt_examSchoolChoose, "选择考点");
                helper.setChecked(R.id.bt_examSchoolChoose, true);
            }
        }


        helper.addOnClickListener(R.id.bt_examSchoolChoose).addOnClickListener(R.id.tv_examSchoolChooseShowMap);//方法用于实现控件的点击事件，
    }
}
