/*
 * Shows chat messages of a recorded session as one text per row, made of the sender name and a
 * colon followed by the rich message text. The combined text, the author prefix and a gray color
 * span go together to LiveTextViewEx.setRichContent.
 */
package com.ixlavia.live.mvp.ui.adapter;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.live.R;
import com.ixlavia.live.widget.LiveTextViewEx;
import com.gensee.entity.ChatMsg;

public class LiveVodChatAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {

    public LiveVodChatAdapter() {
        super(R.layout.live_item_vod_chat, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsg item) {
        LiveTextViewEx classQa = helper.getView(R.id.vod_chat_content);
        String author = item.getSender() + "：";
        String content = item.getRichText();
        classQa.setRichContent(author + content, author, new ForegroundColorSpan(Color.parseColor("#707171")));
    }
}
