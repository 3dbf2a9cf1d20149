/*
 * Declares the image loading contract used by views. The loadAndApply overloads put an image from
 * a File or a URI string into an ImageView, and they differ only in the placeholder (resource id
 * or Bitmap), the corner radius and an optional apply listener. downloadOnly and downloadBlur
 * fetch images without a view and report through a load listener. Further members clear the memory
 * and disk caches and return a bitmap by URI.
 */
package com.ixlavia.couple.mvp.ui.listener;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads remote images into views and caches (CoupleGlideImageLoader does it with Glide).
 */
public interface CoupleCloudImageLoader {

    void loadAndApply(ImageView imageview, File file, int placeholder, float rounded, CoupleCloudImageApplyListener listener);

    void loadAndApply(ImageView imageview, File file, int placeholder, float rounded);

    void loadAndApply(ImageView imageview, String uri, int placeholder, float rounded);

    void loadAndApply(ImageView imageview, String uri, int placeholder, float rounded, CoupleCloudImageApplyListener listener);

    void loadAndApply(ImageView imageview, File file, int placeholder);

    void loadAndApply(ImageView imageview, String uri, int placeholder);

    void loadAndApply(ImageView imageview, File file, CoupleCloudImageApplyListener listener);

    void loadAndApply(ImageView imageview, String uri, CoupleCloudImageApplyListener listener);

    void loadAndApply(ImageView imageview, File file, int defResource, CoupleCloudImageApplyListener listener);

    void loadAndApply(ImageView imageview, String uri, int defResource, CoupleCloudImageApplyListener listener);

    void loadAndApply(ImageView imageview, String uri, Bitmap placeholder, CoupleCloudImageApplyListener listener);

    /**
     * GIF sources have their own entry point rather than an overload of loadAndApply.
     */
    void loadGifAndApply(ImageView imageview, String uri);

    void downloadOnly(String uri);

    void downloadOnly(String uri, CoupleCloudImageLoadListener listener);

    void downloadOnly(File file, CoupleCloudImageLoadListener listener);

    void downloadOnly(Uri uri, CoupleCloudImageLoadListener listener);

    void downloadOnly(Uri uri, int maxSize, CoupleCloudImageLoadListener listener);

    void downloadBlur(Uri uri, CoupleCloudImageLoadListener listener);

    void clearMemory();

    void clearDiskCache();

    Bitmap get(String uri);

}
