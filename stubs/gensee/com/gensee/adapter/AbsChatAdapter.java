/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.adapter.AbsChatAdapter): the chat list's
 * adapter; its listener tells which user id is this user's.
 */
package com.gensee.adapter;

import android.content.Context;

import com.gensee.chat.msg.AbsChatMessage;

public abstract class AbsChatAdapter extends AbstractAdapter<AbsChatMessage> {

    protected OnChatAdapterListener onChatAdapterListener;

    public AbsChatAdapter(Context context) {
        super(context);
    }

    public void setOnChatAdapterListener(OnChatAdapterListener listener) {
        onChatAdapterListener = listener;
    }

    public interface OnChatAdapterListener {
        long getSelfId();
    }
}
