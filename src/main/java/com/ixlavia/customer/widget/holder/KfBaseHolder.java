/*
 * Looks up a chat row's time, text and image views once, when the holder is built, so binding code
 * reads them through the getters instead of searching the row view again.
 */
package com.ixlavia.customer.widget.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlavia.customer.R;

/**
 * The views of one chat row, kept as the row view's tag.
 */
public class KfBaseHolder {
    private final TextView chattingTime;
    private final TextView content;
    private final ImageView image;

    /**
     * Any id missing from the row's layout leaves its field null, and the matching getter then
     * returns null.
     */
    public KfBaseHolder(View view) {
        chattingTime = view.findViewById(R.id.chatting_time);
        content = view.findViewById(R.id.chat_content);
        image = view.findViewById(R.id.chat_image);
    }

    public TextView getChattingTime() {
        return chattingTime;
    }

    public TextView getContent() {
        return content;
    }

    public ImageView getImage() {
        return image;
    }
}
