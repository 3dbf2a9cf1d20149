package com.ixlavia.im.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.mvp.ui.activity.IMShowNormalFileActivity;
import com.ixlavia.im.utils.FileOpenUtils;
import com.ixlavia.im.widget.chatrow.ChatRow;
import com.ixlavia.im.widget.chatrow.ChatRowImage;

import java.io.File;

/**
 * Picture messages of the IM SDK: a tap shows the picture large, as a file row opens its file
 * (fetched first when it is not here yet).
 */
public class ChatImagePresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRowImage(cxt, message, position, adapter, receiverName);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        File file = new File(((EMImageMessageBody) message.getBody()).getLocalUrl());
        if (file.exists()) {
            FileOpenUtils.openFile(file, (Activity) getContext());
        } else {
            getContext().startActivity(new Intent(getContext(), IMShowNormalFileActivity.class).putExtra("msg", message).putExtra("isHXFileMessage", true));
        }
    }
}
