/*
 * Stand-in for MVPArms (com.jess.arms): the default image loader strategy, handing each ImageConfigImpl on to Glide.
 */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub only loads images, while the MVPArms strategy also has clear, which clears views and
 * caches, and applies Glide options.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {
    @Override
    @SuppressWarnings("unchecked")
    public void loadImage(Context ctx, ImageConfigImpl config) {
        if (ctx == null) throw new NullPointerException("Context is required");
        if (config == null) throw new NullPointerException("ImageConfigImpl is required");
        if (config.getImageView() == null) throw new NullPointerException("ImageView is required");

        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        switch (config.getCacheStrategy()) {
            case 1:
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                request = request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                request = request.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.isCenterCrop()) transformations.add(new CenterCrop());
        if (config.isCircle()) transformations.add(new CircleCrop());
        if (config.getImageRadius() > 0) transformations.add(new RoundedCorners(config.getImageRadius()));
        if (config.getBlurValue() > 0) transformations.add(new BlurTransformation(config.getBlurValue()));
        if (!transformations.isEmpty()) {
            request = request.transform(transformations.toArray(new Transformation[0]));
        }
        if (config.isCrossFade()) request = request.transition(DrawableTransitionOptions.withCrossFade());
        if (config.getPlaceholder() != 0) request = request.placeholder(config.getPlaceholder());
        if (config.getErrorPic() != 0) request = request.error(config.getErrorPic());
        if (config.getFallback() != 0) request = request.fallback(config.getFallback());
        request.into(config.getImageView());
    }
}
