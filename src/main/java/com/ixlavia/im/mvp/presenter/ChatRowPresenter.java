/*
 * Creates a row for one message and wires it: setUpView draws the row, and a bubble tap goes first
 * to the list's listener. The tap falls back to onBubbleClick only when that listener is absent or
 * returns false, and an avatar tap reports the sender. createChatRow must run before setup,
 * because setup uses the row and getContext returns the context that createChatRow stored.
 */
package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.widget.ChatMessageList;
import com.ixlavia.im.widget.MessageListItemStyle;
import com.ixlavia.im.widget.chatrow.ChatRow;

/**
 * Builds one chat row and handles it: the bubble tap (unless the list's listener takes it) and the
 * read ack of a received message. Subclasses choose the row and what a tap opens.
 */
public abstract class ChatRowPresenter {
    private ChatRow chatRow;
    private Context context;

    public ChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        this.context = cxt;
        chatRow = onCreateChatRow(cxt, message, position, adapter, receiverName);
        return chatRow;
    }

    public void setup(final EMMessage message, int position, final ChatMessageList.MessageListItemClickListener itemClickListener,
                      MessageListItemStyle itemStyle) {
        chatRow.setUpView(message, itemStyle);
        chatRow.setOnBubbleClickListener(v -> {
            if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                onBubbleClick(message);
            }
        });
        chatRow.setOnAvatarClickListener(v -> {
            if (itemClickListener != null) {
                // A sent message is attributed to its from field. A received one is attributed to
                // its "userId" attribute, falling back to from when that is absent, and the
                // "nickName" attribute defaults to that id.
                String username = message.direct() == EMMessage.Direct.SEND
                        ? message.getFrom() : message.getStringAttribute("userId", message.getFrom());
                itemClickListener.onUserAvatarClick(username, message.getStringAttribute("nickName", username));
            }
        });
        // Only received messages reach handleReceiveMessage, which is empty here; subclasses may
        // override it.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
    }

    public void onBubbleClick(EMMessage message) {
    }

    protected void handleReceiveMessage(EMMessage message) {
    }

    protected abstract ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName);

    public Context getContext() {
        return context;
    }

    public ChatRow getChatRow() {
        return chatRow;
    }
}
