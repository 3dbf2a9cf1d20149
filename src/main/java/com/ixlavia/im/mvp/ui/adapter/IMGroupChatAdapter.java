/*
 * Lists Hyphenate groups by name, reusing the contacts row layout and always setting the default
 * group icon as the header's background.
 */
package com.ixlavia.im.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.hyphenate.chat.EMGroup;

public class IMGroupChatAdapter extends BaseQuickAdapter<EMGroup, BaseViewHolder>{

    public IMGroupChatAdapter() {
        super(R.layout.im_item_contacts, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMGroup item) {
        helper.setBackgroundRes(R.id.imgHeader, R.mipmap.im_default_group);
        helper.setText(R.id.txtName, item.getGroupName());
    }
}
