/*
 * A received text row: it passes false as the base row's second argument, where the sent rows pass
 * true.
 */
package com.ixlavia.customer.widget.chat;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * A received text message.
 */
public class KfTextRxChatRow extends KfBaseChatRow {

    private final ImageLoader mImageLoader;

    public KfTextRxChatRow(int type, ImageLoader imageLoader) {
        // Only type reaches the base row; the image loader is kept in this row's field.
        super(type, false);
        this.mImageLoader = imageLoader;
    }
}
