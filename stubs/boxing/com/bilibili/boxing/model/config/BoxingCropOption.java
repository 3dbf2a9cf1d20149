/*
 * Stand-in for Boxing (com.bilibili.boxing), which no registry serves: where a cropped picture is
 * written and its largest size. The stand-in's system picker does not crop; the option is kept on
 * the config.
 */
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {
    private final Uri mDestination;
    private int mMaxWidth;
    private int mMaxHeight;

    public BoxingCropOption(Uri destination) {
        mDestination = destination;
    }

    public BoxingCropOption withMaxResultSize(int width, int height) {
        mMaxWidth = width;
        mMaxHeight = height;
        return this;
    }

    public Uri getDestination() {
        return mDestination;
    }
}
