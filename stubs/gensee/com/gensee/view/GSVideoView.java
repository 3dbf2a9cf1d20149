/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.view.GSVideoView): the view a room's video is
 * drawn in. No video arrives here, so it stays black; a received frame only asks for a redraw.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gensee.meida.VideoData;

public class GSVideoView extends FrameLayout {
    public enum RenderMode {
        RM_FILL_XY, RM_ADPT_XY, RM_CENTER
    }

    private RenderMode mRenderMode = RenderMode.RM_ADPT_XY;

    public GSVideoView(Context context) {
        this(context, null);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setRenderMode(RenderMode renderMode) {
        mRenderMode = renderMode;
    }

    public RenderMode getRenderMode() {
        return mRenderMode;
    }

    public void onReceiveFrame(VideoData videoData) {
        postInvalidate();
    }
}
