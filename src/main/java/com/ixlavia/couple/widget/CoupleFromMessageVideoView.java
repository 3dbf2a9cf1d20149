/*
 * Shows a received video message: the JSON content is parsed into a CoupleSNSVideo bean and passed
 * with the message to the inherited videoView, which handles its own clicks.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.ixlavia.couple.mvp.model.bean.CoupleSNSVideo;

public class CoupleFromMessageVideoView extends CoupleBaseFromMessageView {

    public CoupleFromMessageVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return videoView;
    }

    @Override
    public void displayMessage() {
        CoupleSNSVideo video = GsonUtils.fromJson(message.content, CoupleSNSVideo.class);
        videoView.initViews(video, message);
        videoView.setOnClickListener(videoView);
    }
}
