/*
 * Shows a pop-up at 80% of the screen width with one image loaded from a URL and a close icon. The
 * constructor only stores the loader and URL; onCreateView inflates the layout and finds both
 * views, and setUiBeforShow, which BaseDialog runs after it, starts the image load and wires the
 * two taps.
 */
package com.ixlavia.vocational.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixlavia.vocational.R;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * Advertisement pop-up: shows the ad's cover image. Tapping the image calls the listener, which
 * opens the ad; the close icon only dismisses.
 */
public class ActiveBoxDialog extends BaseDialog<ActiveBoxDialog> {

    private ImageView ivContent;
    private ImageView ivClose;

    private ImageLoader mImageLoader;
    private String imgUrl;
    /**
     * Optional. The click lambda reads it at tap time, so it can be set any time before a tap;
     * with none set, an image tap does nothing.
     */
    private OnActiveBoxEventListener mListener;

    public interface OnActiveBoxEventListener {
        void onEnterActiveBox();
    }

    public ActiveBoxDialog(Context context, ImageLoader mImageLoader, String url) {
        super(context);
        this.mImageLoader = mImageLoader;
        this.imgUrl = url;
    }

    public void setOnActiveBoxEventListener(OnActiveBoxEventListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View view = View.inflate(mContext, R.layout.dialog_active_box, null);
        ivContent = view.findViewById(R.id.ivContent);
        ivClose = view.findViewById(R.id.ivClose);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Without a loader the image stays empty, but both taps are still wired.
        if (mImageLoader != null) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(imgUrl)
                    .imageView(ivContent)
                    .build());
        }
        ivContent.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onEnterActiveBox();
            }
        });
        // Only this icon dismisses; an image tap leaves the dialog open unless the listener closes
        // it.
        ivClose.setOnClickListener(v -> dismiss());
    }
}
