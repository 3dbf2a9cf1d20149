/*
 * Handles notice messages. It creates ChatRowNotice rows. A bubble tap opens a web page for the
 * notice, whose address carries the message's id attribute, the current username and the user's
 * status as query parameters. Incoming messages are acknowledged the same way as activity
 * messages, through handleReceiveMessage.
 */
package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.utils.DingMessageHelper;
import com.ixlavia.im.widget.chatrow.ChatRow;
import com.ixlavia.im.widget.chatrow.ChatRowNotice;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

public class ChatNoticePresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRowNotice(cxt, message, position, adapter, receiverName);
    }


    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        String id = message.getStringAttribute("id", "");
        String currUser = IMHelper.getInstance().getCurrentUsernName();
        String status = IMHelper.getInstance().getStatus();
        // The id is an empty string when the attribute is missing, and the three values are joined
        // into the query string as they are.
        String url = "http://study.example/message/notice/detail?messageId=" + id + "&userId=" + currUser +
                "&status=" + status;
        IMCommonWebActivity.startActivity(getContext(),url);
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        // Already acknowledged messages and anything other than a one-to-one chat go to
        // DingMessageHelper. Only an unacknowledged one-to-one message sends a read receipt, and a
        // failed receipt is only printed.
        if (message.isAcked() || message.getChatType() != EMMessage.ChatType.Chat) {//已读或者群聊
            DingMessageHelper.get().sendAckMessage(message);
            return;
        }
        try {
            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
        } catch (HyphenateException hyphenateException) {
            hyphenateException.printStackTrace();
        }
    }

}
