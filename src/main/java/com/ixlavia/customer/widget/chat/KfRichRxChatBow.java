/*
 * Shows a received rich message as its text through the base's default, and adds the picture when
 * the message carries a file path.
 */
package com.ixlavia.customer.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A received rich message: its text, with its picture when it has one.
 */
public class KfRichRxChatBow extends KfBaseChatRow {

    private final ImageLoader mImageLoader;

    public KfRichRxChatBow(int type, ImageLoader imageLoader) {
        super(type, false);
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        // The text is set first; the base has already hidden the image view, so it stays hidden
        // when there is no picture.
        super.buildChattingData(context, holder, message);
        // A null or empty path skips the picture.
        if (!TextUtils.isEmpty(message.filePath)) {
            holder.getImage().setVisibility(View.VISIBLE);
            // The picture loads into the image view next to the visible text.
            mImageLoader.loadImage(context, ImageConfigImpl.builder().url(message.filePath).imageView(holder.getImage()).build());
        }
    }
}
