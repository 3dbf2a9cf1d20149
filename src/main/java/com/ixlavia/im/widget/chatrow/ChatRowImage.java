/*
 * A row for the IM SDK's picture messages, on the picture layouts, which need an image view with
 * id image besides the base ids. After the base setup it hides the text bubble and loads the
 * picture through the app's image loader.
 */
package com.ixlavia.im.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.ixlavia.im.R;
import com.ixlavia.im.widget.MessageListItemStyle;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * A picture message of the IM SDK: the picture (its thumbnail, else its file) is the bubble.
 */
public class ChatRowImage extends ChatRow {
    private final ImageView imageView;

    public ChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter, String receiverName) {
        super(context, message, position, adapter, receiverName, R.layout.im_row_received_picture, R.layout.im_row_sent_picture);
        imageView = findViewById(R.id.image);
    }

    @Override
    public void setUpView(EMMessage message, MessageListItemStyle itemStyle) {
        super.setUpView(message, itemStyle);
        // The base setup filled the text bubble with the digest, and the picture takes its place.
        contentView.setVisibility(View.GONE);
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        // The thumbnail URL is used when present, else the local file path; the default image
        // covers load errors and a null URL.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                .url(TextUtils.isEmpty(body.getThumbnailUrl()) ? body.getLocalUrl() : body.getThumbnailUrl())
                .imageView(imageView)
                .errorPic(R.mipmap.default_image)
                .fallback(R.mipmap.default_image)
                .build());
    }

    @Override
    public void setOnBubbleClickListener(OnClickListener listener) {
        // Bubble taps go to the picture, since the text bubble is hidden.
        imageView.setOnClickListener(listener);
    }
}
