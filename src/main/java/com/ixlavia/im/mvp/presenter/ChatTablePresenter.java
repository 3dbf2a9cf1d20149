/*
 * Shows the message with a plain ChatRow and, on a bubble tap the list does not consume, opens a
 * form page on the host in IMCommonWebActivity.
 */
package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.widget.chatrow.ChatRow;

/**
 * Form messages (type 3): a tap opens the form (attribute "id") to fill in, as the group's form list does.
 */
public class ChatTablePresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRow(cxt, message, position, adapter, receiverName);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // The query carries the message's "id" attribute (empty when absent), the current user
        // name from IMHelper, and IMHelper's status. Unlike the link rows, the page opens even
        // when the id is empty.
        IMCommonWebActivity.startActivity(getContext(), "http://study.example/message/form/write?messageId="
                + message.getStringAttribute("id", "") + "&userId=" + IMHelper.getInstance().getCurrentUsernName()
                + "&status=" + IMHelper.getInstance().getStatus());
    }
}
