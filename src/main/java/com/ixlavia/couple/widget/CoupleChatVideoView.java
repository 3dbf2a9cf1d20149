/*
 * Shows a video message's thumbnail and, when clicked, starts the video player with the whole
 * video bean. The thumbnail URL comes from the video's bucket and its image key.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMessage;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;
import com.ixlavia.couple.utils.CoupleAppTools;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

/**
 * The thumbnail of a video chat message; a click plays the video.
 */
public class CoupleChatVideoView extends CoupleWebImageView implements View.OnClickListener {

    /**
     * Null until initViews runs; a click before then does nothing.
     */
    private CoupleSNSVideo video;

    public CoupleChatVideoView(Context context) {
        super(context);
    }

    public CoupleChatVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews(CoupleSNSVideo video, CoupleMessage message) {
        this.video = video;
        setTag(message);
        // The image key is the video's thumbnail; color_35 is the placeholder while it loads.
        load(CoupleFileURLBuilder.getFileUrl(video.getBucket(), video.image), R.color.color_35);
    }

    @Override
    public void onClick(View v) {
        if (video != null) {
            // Passes the whole bean, not a URL, together with this view.
            CoupleAppTools.startVideoActivity(getContext(), video, this);
        }
    }
}
