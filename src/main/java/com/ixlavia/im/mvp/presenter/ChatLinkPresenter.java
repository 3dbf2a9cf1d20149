/*
 * Gives link messages a plain ChatRow. When the list's listener does not consume a bubble tap, it
 * opens IMCommonWebActivity on the "url" attribute.
 */
package com.ixlavia.im.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.mvp.ui.activity.IMCommonWebActivity;
import com.ixlavia.im.widget.chatrow.ChatRow;

/**
 * Link messages (type 4): a tap opens the attribute "url" in the web page.
 */
public class ChatLinkPresenter extends ChatRowPresenter {

    @Override
    protected ChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        return new ChatRow(cxt, message, position, adapter, receiverName);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        // With no "url" attribute, the default "" fails the check below and the tap is ignored.
        String url = message.getStringAttribute("url", "");
        if (!TextUtils.isEmpty(url)) {
            IMCommonWebActivity.startActivity(getContext(), url);
        }
    }
}
