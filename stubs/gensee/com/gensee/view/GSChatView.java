/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.view.GSChatView): a live room's chat list. The
 * subclass gives the adapter; sendPublicMsg adds this user's message to the list once the Player
 * has joined a room (it tells the view the user's name), as the room echoes it.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.gensee.adapter.AbsChatAdapter;
import com.gensee.chat.msg.AbsChatMessage;
import com.gensee.chat.msg.PublicMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class GSChatView extends FrameLayout {
    protected ListView mListView;
    protected AbsChatAdapter mAdapter;
    private final List<AbsChatMessage> mMessages = new ArrayList<>();
    private String mSelf;

    public GSChatView(Context context) {
        this(context, null);
    }

    public GSChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        mListView.setDivider(null);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAdapter = getChatAdapter(context);
        mAdapter.setOnChatAdapterListener(() -> mSelf != null ? 0 : -1);
        mListView.setAdapter(mAdapter);
    }

    protected abstract AbsChatAdapter getChatAdapter(Context context);

    /** The Player sets the joined user's name, or null when not in a room. */
    public void setSelf(String self) {
        mSelf = self;
    }

    /** Returns false when not in a room. */
    protected boolean sendPublicMsg(String rich) {
        if (mSelf == null) return false;
        mMessages.add(new PublicMessage(mSelf, rich));
        mAdapter.notifyData(mMessages);
        mListView.setSelection(mMessages.size() - 1);
        return true;
    }
}
