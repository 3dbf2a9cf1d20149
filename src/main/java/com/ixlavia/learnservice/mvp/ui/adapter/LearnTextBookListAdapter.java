/*
 * Lists terms and highlights one row. position holds the selected data index, and convert paints
 * that row in the highlight colours while all others get the defaults.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookTermBean;

/**
 * 学期
 */
public class LearnTextBookListAdapter extends BaseQuickAdapter<LearnTextbookTermBean, BaseViewHolder> {
    /**
     * Selected data index; the starting -2 matches no bound data row, since data rows sit at or
     * after the header count.
     */
    private int position = -2;

    public LearnTextBookListAdapter() {
        super(R.layout.learn_item_textbook_semester, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTextbookTermBean item) {
        helper.setText(R.id.txt_semester,item.getTermName());
        // Defaults are set first so a recycled row that was highlighted before is cleared.
        helper.setTextColor(R.id.txt_semester, Color.parseColor("#333333"));
        helper.setBackgroundColor(R.id.layout_term,Color.parseColor("#ffffff"));
        // Removing the header count turns the adapter position into a data index, e.g. one header
        // and adapter position 3 give index 2.
        if (position == helper.getAdapterPosition() - getHeaderLayoutCount()){
            helper.setTextColor(R.id.txt_semester, Color.parseColor("#198cff"));
            helper.setBackgroundColor(R.id.layout_term,Color.parseColor("#f5f5f5"));
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index; the highlight moves after the caller refreshes the list.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
