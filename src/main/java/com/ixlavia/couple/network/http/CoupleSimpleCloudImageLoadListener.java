/*
 * No-op image load listener whose two callbacks ignore their arguments, so a subclass can override
 * just the one it needs.
 */
package com.ixlavia.couple.network.http;

import android.graphics.Bitmap;

import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;

public class CoupleSimpleCloudImageLoadListener implements CoupleCloudImageLoadListener {

    @Override
    public void onImageLoadFailure(Object object) {

    }

    @Override
    public void onImageLoadSucceed(Object object, Bitmap bitmap) {

    }

}
