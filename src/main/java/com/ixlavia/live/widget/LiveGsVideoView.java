/*
 * Wraps the SDK video view with the standard three view constructors and overrides its frame
 * callback only to pass each frame on to the base class unchanged.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gensee.meida.VideoData;
import com.gensee.view.GSVideoView;

public class LiveGsVideoView extends GSVideoView {
    public LiveGsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveGsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGsVideoView(Context context) {
        super(context);
    }

    @Override
    public void onReceiveFrame(VideoData videoData) {
        super.onReceiveFrame(videoData);
    }
}
