/*
 * Lists CommentDialog menu entries by their value text, one row per entry, with a divider under
 * every row except the last.
 */
package com.ixlavia.community.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.widget.CommentDialog;

/**
 * 显示评论对话框adapter
 */
public class SnsCommentMenuAdapter extends BaseQuickAdapter<CommentDialog.Menu, BaseViewHolder> {
    public SnsCommentMenuAdapter() {
        super(R.layout.sns_item_dialog_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDialog.Menu item) {
        helper.setText(R.id.tv_menu, item.getValue());
        // For example, with three menus the rows at positions 0 and 1 show the divider and the row
        // at position 2 hides it.
        helper.setVisible(R.id.v_divider, helper.getAdapterPosition() != getData().size() - 1);
    }
}
