/*
 * Glide target that shares a web page through the host once the bitmap loads, using the host's
 * shareUrl, shareTitle and shareContent.
 */
package com.ixlavia.app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareWebPageTarget(private val host: CustomWebActivity,private val value:Int):CustomTarget<Bitmap>(){
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // All three host fields must be set before the load finishes, or !! throws
        // NullPointerException here.
        host.shareWebPage(resource,host.shareUrl!!,host.shareTitle!!,host.shareContent!!,value)
    }

}
