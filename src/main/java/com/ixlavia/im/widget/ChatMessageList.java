package com.ixlavia.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.mvp.ui.adapter.IMMessageAdapter;
import com.ixlavia.im.widget.chatrow.CustomChatRowProvider;

/**
 * The chat's message list: a ListView over one conversation through IMMessageAdapter.
 */
public class ChatMessageList extends FrameLayout {

    private final ListView listView;
    private IMMessageAdapter messageAdapter;
    private final MessageListItemStyle itemStyle = new MessageListItemStyle(true, true);

    public ChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param toChatUsername the peer's user name, or the group id
     * @param chatType       1 one-to-one, 2 group
     */
    public void init(String toChatUsername, int chatType, CustomChatRowProvider customChatRowProvider) {
        messageAdapter = new IMMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setItemStyle(itemStyle);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void refresh() {
        if (messageAdapter != null) messageAdapter.refresh();
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) messageAdapter.refreshSelectLast();
    }

    /** Tracks a message sent from here, so MessageCallback.messageSendSuccess reports it. */
    public void addSelfSend(long localTime) {
        messageAdapter.addSelfSend(localTime);
    }

    public ListView getListView() {
        return listView;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        messageAdapter.setItemClickListener(listener);
    }

    public void setMessageCallback(MessageCallback callback) {
        messageAdapter.setMessageCallback(callback);
    }

    public interface MessageListItemClickListener {
        /** @return true when the tap is handled here, so the row's own action is skipped */
        boolean onBubbleClick(EMMessage message);

        void onUserAvatarClick(String username, String nickName);
    }

    public interface MessageCallback {
        void messageSendSuccess(EMMessage message);

        /** Called each time a row shows a message. */
        void messageShow(EMMessage message);
    }
}
