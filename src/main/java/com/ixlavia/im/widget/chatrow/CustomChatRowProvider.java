package com.ixlavia.im.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.mvp.presenter.ChatRowPresenter;

/**
 * Rows of the chat's own message kinds, ahead of the built-in ones. A type of 0 means "not mine".
 */
public interface CustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    ChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
