/*
 * Gives these messages the base ChatRow and keeps the base tap behaviour, which does nothing
 * unless the list's listener acts.
 */
package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.widget.chatrow.ChatRow;

/**
 * Plain text messages.
 */
public class ChatTextPresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRow(cxt, message, position, adapter, receiverName);
    }
}
