/*
 * Binds each ShareItem to one item_share_platform row, setting its icon resource and display name;
 * the list starts empty and is filled later through the adapter.
 */
package com.ixlavia.vocational.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;

public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_share_platform, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareItem shareItem) {
        holder.setImageResource(R.id.platform_icon, shareItem.icon);
        holder.setText(R.id.platform_name, shareItem.name);
    }

}
