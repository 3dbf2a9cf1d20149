/*
 * Drives chat rows for activity messages. It creates ChatRowActivity views for the list. On a
 * bubble tap it packs the message id, the current user and an activity type code into a Bundle,
 * then routes to one of two detail screens depending on whether the current user is a teacher.
 * Incoming messages are acknowledged through handleReceiveMessage.
 */
package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.im.app.IMConstants;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.utils.DingMessageHelper;
import com.ixlavia.im.widget.chatrow.ChatRow;
import com.ixlavia.im.widget.chatrow.ChatRowActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

public class ChatActivityPresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRowActivity(cxt, message, position, adapter, receiverName);
    }


    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);

        Bundle bundle = new Bundle();
        bundle.putString("msgId",message.getStringAttribute("msgId", ""));
        bundle.putString("IMId", IMHelper.getInstance().getCurrentUsernName());
        // The type attribute reads as -1 when missing. Group maps to 8, live to 9 and daily to 7,
        // and any other value leaves no type key in the bundle. A live message, for example,
        // produces a bundle with type 9.
        if (message.getIntAttribute("type", -1) == IMConstants.MESSAGE_ACTIVITY_GROUP) {
            bundle.putInt("type", 8);
        } else if (message.getIntAttribute("type", -1) == IMConstants.MESSAGE_ACTIVITY_LIVE) {
            bundle.putInt("type", 9);
        } else if (message.getIntAttribute("type", -1) == IMConstants.MESSAGE_ACTIVITY_DAILY) {
            bundle.putInt("type", 7);
        }
        // Teachers and everyone else get different route paths for the same bundle.
        if (IMHelper.getInstance().isTeacher()){
            ARouter.getInstance().build("/headmaster/ActiveDetailActivity").with(bundle).navigation(getContext());
        }else{
            ARouter.getInstance().build("/active/ActiveDetailActivity").with(bundle).navigation(getContext());
        }
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        // An already acknowledged message, or any chat that is not one-to-one, goes to
        // DingMessageHelper instead of a read receipt. Only an unacknowledged one-to-one message
        // sends a read receipt to its sender, and a failure there is only printed.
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
