/*
 * Shows a received image message by parsing its JSON content into an image bean and handing it,
 * with the message, to the inherited imageView, which handles its own clicks.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSChatImage;

/**
 * 显示图片的消息
 */
public class CoupleFromMessageImageView extends CoupleBaseFromMessageView {

    public CoupleFromMessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return imageView;
    }

    @Override
    public void displayMessage() {
        // The bean is parsed again from message.content on each display call, so no parsed state
        // is kept between calls.
        CoupleSNSChatImage image = GsonUtils.fromJson(message.content, CoupleSNSChatImage.class);
        imageView.initViews(image, message);
        imageView.setOnClickListener(imageView);
    }
}
