/*
 * Stand-in for the NetEase IM UIKit (com.netease.yunxin.kit), which no registry serves: the base of a chat message's view holder; a subclass binds the message's attachment.
 */
package com.netease.yunxin.kit.chatkit.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class ChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    protected ChatBaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(IMMessage message);
}
