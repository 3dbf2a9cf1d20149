/*
 * Shows a received image message in the row's image view in place of its text, loading the
 * message's file path through the image loader given to the constructor.
 */
package com.ixlavia.customer.widget.chat;

import android.content.Context;
import android.view.View;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.ixlavia.customer.widget.holder.KfBaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.moor.imkf.model.entity.FromToMessage;

/**
 * A received picture; a click opens it in the image viewer.
 */
public class KfImageRxChatRow extends KfBaseChatRow {

    /**
     * Shared by every row of this kind, since one instance serves all of them.
     */
    private final ImageLoader mImageLoader;

    public KfImageRxChatRow(int type, ImageLoader imageLoader) {
        super(type, false);
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void buildChattingData(Context context, KfBaseHolder holder, FromToMessage message) {
        // The base has just shown the text and hidden the image, so this swaps them, and the text
        // stays hidden even on a reused view.
        holder.getContent().setVisibility(View.GONE);
        holder.getImage().setVisibility(View.VISIBLE);
        // The message's file path is passed to the loader as the image URL.
        mImageLoader.loadImage(context, ImageConfigImpl.builder().url(message.filePath).imageView(holder.getImage()).build());
    }
}
