package com.ixlavia.couple.mvp.ui.listener;

import android.graphics.Bitmap;

/**
 * Told when a remote image has been loaded or has failed.
 */
public interface CoupleCloudImageLoadListener {

    void onImageLoadSucceed(Object tag, Bitmap bitmap);

    void onImageLoadFailure(Object tag);
}
