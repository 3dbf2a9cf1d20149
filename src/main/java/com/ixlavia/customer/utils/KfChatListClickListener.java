/*
 * Routes clicks on a chat row's content or image to the action for the row's message kind. The
 * message comes from the view's tag, which KfBaseChatRow sets when the row is filled, and the kind
 * comes from KfChatRowUtils: kind 2 is an image (msgType "1") and kind 3 is a voice message
 * (msgType "2"). Clicks on any other kind do nothing.
 */
package com.ixlavia.customer.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixlavia.customer.mvp.ui.activity.KfChatActivity;
import com.ixlavia.customer.mvp.ui.activity.KfImageViewLookActivity;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * Clicks on the chat rows' content, whose tag is the row's message: an image opens the image
 * viewer, a voice message plays.
 */
public class KfChatListClickListener implements View.OnClickListener {
    private final KfChatActivity mActivity;

    public KfChatListClickListener(KfChatActivity activity, String userName) {
        this.mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view without a message tag is ignored.
        if (!(v.getTag() instanceof FromToMessage)) return;
        FromToMessage message = (FromToMessage) v.getTag();
        int type = KfChatRowUtils.getChattingMessageType(message);
        if (type == 2) {
            Bundle bundle = new Bundle();
            // The viewer receives the message's file path under the key "imagePath".
            bundle.putString("imagePath", message.filePath);
            Intent intent = new Intent(mActivity, KfImageViewLookActivity.class);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        } else if (type == 3) {
            // Playback goes through the shared player, which stops any voice that is already
            // playing.
            KfMediaPlayTools.getInstance().playVoice(message.filePath);
        }
    }
}
