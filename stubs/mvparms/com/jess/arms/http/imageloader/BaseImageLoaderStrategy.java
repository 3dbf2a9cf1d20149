/*
 * Stand-in for MVPArms (com.jess.arms): the library that does the image loading.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);
}
