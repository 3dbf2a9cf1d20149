/*
 * Chat list on the GSChatView base whose rows come from LiveChatImplAdapter; sendMessage drops
 * empty text and sends the rest as a public message after HTML-escaping it.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.gensee.adapter.AbsChatAdapter;
import com.gensee.view.GSChatView;
import com.ixlavia.live.mvp.ui.adapter.LiveChatImplAdapter;

/**
 * 直播聊天列表，行由 LiveChatImplAdapter 绘制
 */
public class LiveChatView extends GSChatView {

    public LiveChatView(Context context) {
        super(context);
    }

    public LiveChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsChatAdapter getChatAdapter(Context context) {
        return new LiveChatImplAdapter(context);
    }

    //发送消息
    public void sendMessage(String message) {
        // Null and "" both stop here, so sendPublicMsg never gets them; text of only spaces still
        // goes through. Escaping turns a<b into a&lt;b.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // 聊天内容是富文本，输入的文字先转义
        sendPublicMsg(TextUtils.htmlEncode(message));
    }
}
