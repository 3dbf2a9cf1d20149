/*
 * Creates one CoupleGlideImageLoader when the class loads and returns that same instance to every
 * caller.
 */
package com.ixlavia.couple.utils;

import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoader;

/**
 * Hands out the module's one image loader.
 */
public class CoupleCloudImageLoaderFactory {

    private static final CoupleCloudImageLoader loader = new CoupleGlideImageLoader();

    private CoupleCloudImageLoaderFactory() {
    }

    public static CoupleCloudImageLoader get() {
        return loader;
    }
}
