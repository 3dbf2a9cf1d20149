/*
 * Glide target that forwards the loaded bitmap, with the value it was built with, to the host's
 * shareImage.
 */
package com.ixlavia.app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareImageTarget(private val host: CustomWebActivity, private val value: Int):
    CustomTarget<Bitmap>() {
    /**
     * No bitmap is kept here, so clearing needs no work.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        host.shareImage(resource,value)
    }

}
