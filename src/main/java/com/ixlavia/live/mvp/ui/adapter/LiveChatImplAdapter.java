/*
 * Renders live chat messages in a list. The library base adapter inflates each row from the chat
 * item layout and asks this class for a holder. The holder builds an HTML-styled string from an
 * author prefix and the message's rich content. System messages get a red prefix and all others a
 * gray one, and the prefix wording depends on whether the message is private, public from the
 * local user, or public from someone else.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlavia.live.R;
import com.ixlavia.live.utils.LiveUtils;
import com.ixlavia.live.widget.LiveTextViewEx;
import com.gensee.adapter.AbsChatAdapter;
import com.gensee.adapter.AbstractAdapter;
import com.gensee.chat.msg.AbsChatMessage;
import com.gensee.chat.msg.PrivateMessage;
import com.gensee.chat.msg.PublicMessage;
import com.gensee.chat.msg.SysMessage;

public class LiveChatImplAdapter extends AbsChatAdapter {

    public LiveChatImplAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractAdapter.AbstractViewHolder createViewHolder(View view) {
        return new ChatViewHolder(view);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.live_listitem_chat, null);
    }


    /**
     * Returns -1 when no chat listener is attached.
     */
    protected long getMySelfId() {
        return onChatAdapterListener != null ? onChatAdapterListener.getSelfId() : -1;
    }

    /**
     * Wraps the author text in an HTML font tag, so the result is markup that setRichText renders
     * together with the message content.
     */
    private static String getAuthorRich(boolean system, String author) {
        if (system) {
            return "<font color=\"#b6322c\">" + author + "</font>";
        } else {
            return "<font color=\"#707171\">" + author + "</font>";
        }
    }

    private class ChatViewHolder extends AbstractAdapter.AbstractViewHolder {

        private LiveTextViewEx mRichText;

        public ChatViewHolder(View view) {
            mRichText = (LiveTextViewEx) view.findViewById(R.id.live_chat_content);
        }

        @Override
        public void init(int position) {
            // A null item skips all binding and leaves the row showing its previous text.
            AbsChatMessage msg = (AbsChatMessage) LiveChatImplAdapter.this.getItem(position);
            if (msg != null) {
                String authorName = "";
                boolean systMsg = false;
                // The types are checked in this order; a message matching none of them keeps an
                // empty author prefix and the gray color.
                if (msg instanceof SysMessage) {
                    systMsg = true;
                    authorName = "系统消息：";
                } else if (msg instanceof PrivateMessage) {
                    authorName = msg.getSendUserName() + " 对我说：";
                } else if (msg instanceof PublicMessage) {
                    // Whether the sender is the local user is decided from the sender name alone.
                    if (LiveUtils.isSelf(msg.getSendUserName())) {//是自己
                        authorName = "我 说：";
                    } else {
                        authorName = msg.getSendUserName() + " 说：";
                    }
                }

                String author = getAuthorRich(systMsg, authorName);
                String content = msg.getRich();
                mRichText.setRichText(author + content);
            }
        }
    }
}
