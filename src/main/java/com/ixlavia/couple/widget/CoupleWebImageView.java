package com.ixlavia.couple.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageApplyListener;
import com.ixlavia.couple.utils.CoupleCloudImageLoaderFactory;

/**
 * An image view that loads a web image through the module's image loader and keeps its URL.
 * A round value is the corner radius in dp (999 gives a circle).
 */
public class CoupleWebImageView extends AppCompatImageView {

    private String url;

    private boolean popupShowAble;

    public CoupleWebImageView(Context context) {
        super(context);
    }

    public CoupleWebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUrl() {
        return url;
    }

    public void load(String url) {
        this.url = url;
        CoupleCloudImageLoaderFactory.get().loadAndApply(this, url, 0);
    }

    public void load(String url, int placeholder) {
        this.url = url;
        CoupleCloudImageLoaderFactory.get().loadAndApply(this, url, placeholder);
    }

    public void load(String url, int placeholder, int round) {
        this.url = url;
        CoupleCloudImageLoaderFactory.get().loadAndApply(this, url, placeholder, round);
    }

    public void load(String url, CoupleCloudImageApplyListener listener) {
        this.url = url;
        CoupleCloudImageLoaderFactory.get().loadAndApply(this, url, listener);
    }

    public void load(Uri uri, int placeholder) {
        load(uri.toString(), placeholder);
    }

    public void load(Uri uri, int placeholder, int round) {
        load(uri.toString(), placeholder, round);
    }

    /**
     * Marks the image as one that may be shown enlarged.
     */
    public void setPopupShowAble() {
        popupShowAble = true;
    }

    public boolean isPopupShowAble() {
        return popupShowAble;
    }
}
