/*
 * Shows a single-select list of exam names: the selected entry gets blue text on a grey background
 * and the rest get dark grey text on white. itemClick moves the selection and redraws the list.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnExamBean;

public class LearnExamAdapter extends BaseQuickAdapter<LearnExamBean, BaseViewHolder> {

    public LearnExamAdapter() {
        super(R.layout.learn_item_exam_home_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnExamBean item) {
        TextView title = helper.getView(R.id.tv_title);

        title.setText(item.getName());
        if (item.isClick())//选中的
        {
            title.setTextColor(Color.parseColor("#3392ff"));
            title.setBackgroundColor(Color.parseColor("#F0F2F5"));
        } else {
            title.setTextColor(Color.parseColor("#555555"));
            title.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }



    /**
     * Marks only the entry at pos as clicked and clears every other entry; a pos outside the list
     * leaves nothing selected. notifyDataSetChanged then rebinds all rows so their colours follow.
     */
    public void itemClick(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == pos) {
                getData().get(i).setClick(true);
            } else {
                getData().get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }
}
