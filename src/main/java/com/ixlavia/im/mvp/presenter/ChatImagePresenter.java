package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.widget.chatrow.ChatRow;

/**
 * Picture messages of the IM SDK, shown by their digest.
 */
public class ChatImagePresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRow(cxt, message, position, adapter, receiverName);
    }
}
