/*
 * Lists classes in a pop-up chooser. Each row shows the class name and a check glyph whose text
 * and color follow the item's check flag, and getCurrentItem lets the caller read back the checked
 * class.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMMyClassDataBean;

import java.util.List;

public class IMClassPopAdapter extends BaseQuickAdapter<IMMyClassDataBean, BaseViewHolder> {

    public IMClassPopAdapter(List<IMMyClassDataBean> classPopUpWindowBeans){
        super(R.layout.im_item_choose_class,classPopUpWindowBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMyClassDataBean item) {
        // The name is set on every bind. Only the glyph changes with the check state.
        helper.setText(R.id.txt_title,item.getClassName());

        // A checked row is drawn highlighted; the flag stays until another class is picked.
        if(item.isCheck()) {
            helper.setText(R.id.itv_checkbox, "G")
                    .setTextColor(R.id.itv_checkbox, Color.parseColor("#4798ef"));
        }else {
            helper.setText(R.id.itv_checkbox, "7")
                    .setTextColor(R.id.itv_checkbox, Color.parseColor("#dddddd"));
        }
    }


    //获得已经选择了班级的数据
    public IMMyClassDataBean getCurrentItem(){
        // Scans in list order and returns the first item whose check flag is set, ignoring any
        // later checked items. It returns null for an empty list or when nothing is checked, so
        // callers must handle null.
        for(IMMyClassDataBean IMMyClassDataBean : getData()){
            if(IMMyClassDataBean.isCheck()){
                return IMMyClassDataBean;
            }
        }
        return null;
    }
}
