package com.ixlavia.couple.mvp.ui.listener;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Applies a loaded image to its view.
 */
public interface CoupleCloudImageApplyListener {

    void onImageApplySucceed(Object url, ImageView target, BitmapDrawable bitmap);

    void onImageApplyFailure(Object url, ImageView target);
}
