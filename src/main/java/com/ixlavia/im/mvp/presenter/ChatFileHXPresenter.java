/*
 * Handles file messages whose file data sits in the SDK's file message body. A bubble tap opens
 * the file from the body's local path when that file exists; otherwise it starts
 * IMShowNormalFileActivity with the message and the isHXFileMessage flag set. It then sends a read
 * receipt for a received one-to-one message that has not been acknowledged yet.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.ixlavia.im.mvp.ui.activity.IMShowNormalFileActivity;
import com.ixlavia.im.utils.FileOpenUtils;
import com.ixlavia.im.widget.chatrow.ChatRow;
import com.ixlavia.im.widget.chatrow.ChatRowFileHX;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;

public class ChatFileHXPresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter,String receiverName) {
        return new ChatRowFileHX(cxt,message,position,adapter,receiverName);
    }


    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        String filePath = "";
        // The cast requires every message routed here to carry an EMNormalFileMessageBody.
        EMNormalFileMessageBody body = (EMNormalFileMessageBody)message.getBody();
        filePath = body.getLocalUrl();
        File file = new File(filePath);
        if(file.exists()){
            // getContext must return an Activity here, or the cast throws ClassCastException.
            FileOpenUtils.openFile(file,(Activity)this.getContext());
        }else{
            getContext().startActivity(new Intent(getContext(), IMShowNormalFileActivity.class).putExtra("msg",message).putExtra("isHXFileMessage",true));
        }

        // Runs after either branch above. Sent, group and already acknowledged messages get no
        // receipt, and a failed receipt is only printed.
        if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException hyphenateException) {
                hyphenateException.printStackTrace();
            }
        }
    }
}
