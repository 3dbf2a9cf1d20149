/*
 * Shows an image message's thumbnail through the web image loader and, when clicked, opens the
 * full picture. The thumbnail and the full picture are different keys in the same bucket.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSChatImage;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

/**
 * The picture of an image chat message; a click shows the full picture.
 */
public class CoupleChatImageView extends CoupleWebImageView implements View.OnClickListener {

    /**
     * Null until initViews runs; a click before then does nothing.
     */
    private CoupleSNSChatImage image;

    public CoupleChatImageView(Context context) {
        super(context);
    }

    public CoupleChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews(CoupleSNSChatImage image, CoupleMessage message) {
        this.image = image;
        // Tagging the view with the message lets a handler of this view find its message.
        setTag(message);
        // Loads the thumbnail key with color_ed as the placeholder while it downloads.
        load(CoupleFileURLBuilder.getFileUrl(image.getBucket(), image.thumb), R.color.color_ed);
    }

    @Override
    public void onClick(View v) {
        if (image != null) {
            // Opens the full-size image key, not the thumbnail, and passes this view along with
            // the URL.
            CoupleAppTools.startPhotoActivity(getContext(), CoupleFileURLBuilder.getFileUrl(image.getBucket(), image.image), this);
        }
    }
}
