/*
 * Stand-in for the Gensee live/VOD SDK (com.gensee.view.GSDocViewGx): the view a room's slides are
 * drawn in. No slides arrive here, so it shows its default picture (setDefImg) until closed.
 */
package com.gensee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GSDocViewGx extends FrameLayout {
    private final ImageView mDefView;
    private boolean mPaused;

    public GSDocViewGx(Context context) {
        this(context, null);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefView = new ImageView(context);
        mDefView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mDefView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefImg(Bitmap bitmap, boolean show) {
        mDefView.setImageBitmap(bitmap);
        mDefView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void closeDoc() {
        mDefView.setImageDrawable(null);
    }

    public void destroy() {
        closeDoc();
    }

    public void onPause() {
        mPaused = true;
    }

    public void onResume() {
        mPaused = false;
    }
}
