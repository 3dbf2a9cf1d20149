/*
 * Adapts the app's image-loader interface to Glide, with every request built on the context from
 * CoupleAppLifecycleImpl.getInstance() and cached on disk with DiskCacheStrategy.ALL. For logo
 * URIs a version from CoupleGlideImageRepository is added as a cache signature, so a new version
 * misses bitmaps cached under an older one. The loadAndApply overloads turn File, resource-id and
 * Bitmap inputs into one private method. That method builds the options, wraps web addresses in a
 * GlideUrl carrying a fixed Referer header, and reports to an optional apply listener.
 * downloadOnly and downloadBlur hand bitmaps to a load listener through a CustomTarget, get blocks
 * for one, and GlideCircleTransform rounds corners.
 */
package com.ixlavia.couple.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.couple.database.CoupleGlideImageRepository;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageApplyListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoader;
import com.jess.arms.http.imageloader.glide.BlurTransformation;

import java.io.File;
import java.security.MessageDigest;

public class CoupleGlideImageLoader implements CoupleCloudImageLoader {

    @Override
    public void loadAndApply(ImageView imageview, File file, int placeholder, float rounded, CoupleCloudImageApplyListener listener) {
        // File overloads all convert the file to a URI string through
        // CoupleAppTools.getUriFromFile and then follow the String path, so local files and web
        // addresses share the same options and listener handling.
        loadAndApply(imageview, CoupleAppTools.getUriFromFile(file).toString(), placeholder, rounded, listener);
    }

    @Override
    public void loadAndApply(ImageView imageview, File file, int placeholder, float rounded) {
        loadAndApply(imageview, CoupleAppTools.getUriFromFile(file).toString(), placeholder, rounded, null);
    }

    @Override
    public void loadAndApply(ImageView imageview, String uri, int placeholder, float rounded) {
        loadAndApply(imageview, uri, placeholder, rounded, null);
    }

    @Override
    public void loadAndApply(ImageView imageview, String uri, int placeholder, float rounded, CoupleCloudImageApplyListener listener) {
        // A resource id of 0 means no placeholder: the drawable passed on is null, so neither a
        // placeholder nor an error image is set. Any other id is resolved against the view's own
        // context.
        loadAndApply(imageview, uri, placeholder == 0 ? null : ContextCompat.getDrawable(imageview.getContext(), placeholder), rounded, listener);
    }

    @Override
    public void loadAndApply(ImageView imageview, File file, int placeholder) {
        // Passing rounded as 0 skips the corner transform in the private overload, because that
        // overload only rounds when rounded is greater than 0.
        loadAndApply(imageview, CoupleAppTools.getUriFromFile(file).toString(), placeholder, 0, null);
    }

    @Override
    public void loadAndApply(ImageView imageview, String uri, int placeholder) {
        loadAndApply(imageview, uri, placeholder, 0, null);
    }

    @Override
    public void loadAndApply(ImageView imageview, File file, CoupleCloudImageApplyListener listener) {
        loadAndApply(imageview, CoupleAppTools.getUriFromFile(file).toString(), 0, 0, listener);
    }

    @Override
    public void loadAndApply(ImageView imageview, String uri, CoupleCloudImageApplyListener listener) {
        loadAndApply(imageview, uri, 0, 0, listener);
    }

    @Override
    public void loadAndApply(ImageView imageview, File file, int defResource, CoupleCloudImageApplyListener listener) {
        loadAndApply(imageview, CoupleAppTools.getUriFromFile(file).toString(), defResource, 0, listener);
    }

    @Override
    public void loadAndApply(ImageView imageview, String uri, int defResource, CoupleCloudImageApplyListener listener) {
        loadAndApply(imageview, uri, defResource, 0, listener);
    }

    @Override
    public void loadAndApply(ImageView imageview, String uri, @Nullable Bitmap placeholder, CoupleCloudImageApplyListener listener) {
        // The Bitmap is always wrapped in a new BitmapDrawable, so the private overload receives a
        // non-null drawable and sets it as both placeholder and error image.
        loadAndApply(imageview, uri, new BitmapDrawable(imageview.getResources(), placeholder), 0, listener);
    }

    /**
     * Central loader. It builds options, picks the model object to load, and attaches a listener
     * that only notifies and returns false, so Glide still sets the bitmap or error drawable on
     * the view itself.
     */
    private void loadAndApply(ImageView imageView, String uri, @Nullable Drawable placeholder, float rounded, CoupleCloudImageApplyListener listener) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel. dontAnimate shows
        // the result without a transition.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate();

        // The same drawable serves as both the loading image and the failure image.
        if (placeholder != null) {
            options = options
                    .error(placeholder)
                    .placeholder(placeholder);
        }

        if (rounded > 0) {
            // The radius is given in dp and turned into pixels inside GlideCircleTransform. Equal
            // radii compare equal, so they share cache entries.
            options = options.transform(new GlideCircleTransform(rounded));
        }

        Object obj = uri;
        // The logo version becomes part of the cache key. An empty or missing version leaves the
        // key unchanged.
        if (uri != null && CoupleFileURLBuilder.isLogo(uri)) {
            String version = CoupleGlideImageRepository.getVersion(uri);
            if (!TextUtils.isEmpty(version)) {
                options = options.signature(new ObjectKey(version));
            }
        }

        // The substring test also matches any string containing "http" anywhere. Matches are
        // loaded through a GlideUrl so the Referer header is sent, and everything else is loaded
        // as the plain string.
        if (uri != null && (uri.contains("http") || uri.contains("https"))) {
            obj = new GlideUrl(uri, new LazyHeaders.Builder().addHeader("Referer", "http://im.example").build());
        }

        Glide.with(CoupleAppLifecycleImpl.getInstance())
                .asBitmap()
                .load(obj)
                .apply(options)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener == null) {
                            return false;
                        }
                        // asBitmap().into(ImageView) gives Glide a BitmapImageViewTarget, which is
                        // why the cast yields the view the request was bound to.
                        ImageView view = ((BitmapImageViewTarget) target).getView();
                        listener.onImageApplyFailure(model, view);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener == null) {
                            return false;
                        }
                        ImageView view = ((BitmapImageViewTarget) target).getView();
                        // The listener gets its own BitmapDrawable around the decoded bitmap.
                        // Returning false afterwards still lets the target display the bitmap.
                        listener.onImageApplySucceed(model, view, new BitmapDrawable(CoupleAppLifecycleImpl.getInstance().getResources(), resource));
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads an animated GIF into the view with disk caching and the RGB_565 preference. It uses no
     * placeholder, no signature, no Referer header and no listener.
     */
    @Override
    public void loadGifAndApply(ImageView imageview, String uri) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(CoupleAppLifecycleImpl.getInstance())
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageview);
    }

    @Override
    public void downloadOnly(String uri) {
        downloadOnly(uri, null);
    }

    @Override
    public void downloadOnly(String uri, CoupleCloudImageLoadListener listener) {
        // A null string becomes a null Uri, which the final overload reports straight back as a
        // failure. Integer.MIN_VALUE matches Glide's Target.SIZE_ORIGINAL, so the image is not
        // downscaled.
        downloadOnly(uri == null ? null : Uri.parse(uri), Integer.MIN_VALUE, listener);
    }

    @Override
    public void downloadOnly(File file, CoupleCloudImageLoadListener listener) {
        downloadOnly(CoupleAppTools.getUriFromFile(file).toString(), listener);
    }

    @Override
    public void downloadOnly(Uri uri, CoupleCloudImageLoadListener listener) {
        downloadOnly(uri, Integer.MIN_VALUE, listener);
    }

    /**
     * Decodes the image into a target of maxSize by maxSize pixels, or at original size when given
     * Integer.MIN_VALUE, and passes the bitmap to the listener without displaying it.
     */
    @Override
    public void downloadOnly(Uri uri, int maxSize, CoupleCloudImageLoadListener listener) {
        // A null uri is reported as a failure with the null value and no request is started.
        if (uri == null) {
            if (listener != null) {
                listener.onImageLoadFailure(uri);
            }
            return;
        }

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (CoupleFileURLBuilder.isLogo(uri.toString())) {
            String version = CoupleGlideImageRepository.getVersion(uri.toString());
            if (!TextUtils.isEmpty(version)) {
                options = options.signature(new ObjectKey(version));
            }
        }

        RequestBuilder<Bitmap> bitmapRequestBuilder;

        // 网络链接附带 Referer 请求头
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            GlideUrl glideUrl = new GlideUrl(uri.toString(), new LazyHeaders.Builder().addHeader("Referer", "http://im.example").build());
            bitmapRequestBuilder = Glide.with(CoupleAppLifecycleImpl.getInstance())
                    .asBitmap()
                    .load(glideUrl)
                    .apply(options);
        } else {
            bitmapRequestBuilder = Glide.with(CoupleAppLifecycleImpl.getInstance())
                    .asBitmap()
                    .load(uri)
                    .apply(options);
        }

        // An anonymous CustomTarget keeps the request alive until it completes. Both callbacks
        // tolerate a null listener.
        bitmapRequestBuilder.into(new CustomTarget<Bitmap>(maxSize, maxSize) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onImageLoadSucceed(uri, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onImageLoadFailure(uri);
                }
            }

            // Nothing holds the bitmap beyond the callback, so there is nothing to release when
            // Glide clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                //不需要处理
            }
        });
    }

    /**
     * Like downloadOnly but at original size with a BlurTransformation of radius 25. The listener
     * and uri.getScheme() are dereferenced without null checks, so both must be non-null.
     */
    @Override
    public void downloadBlur(Uri uri, CoupleCloudImageLoadListener listener) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (CoupleFileURLBuilder.isLogo(uri.toString())) {
            String version = CoupleGlideImageRepository.getVersion(uri.toString());
            if (!TextUtils.isEmpty(version)) {
                options = options.signature(new ObjectKey(version));
            }
        }

        // The GlideUrl is built every time, but it is only loaded when the scheme is http or
        // https. Other URIs are loaded as the Uri itself.
        Object weburi = new GlideUrl(uri.toString(), new LazyHeaders.Builder().addHeader("Referer", "http://im.example").build());

        Glide.with(CoupleAppLifecycleImpl.getInstance())
                .asBitmap()
                .transform(new BlurTransformation(25))
                .load((uri.getScheme().equals("http") || uri.getScheme().equals("https")) ? weburi : uri)
                .apply(options)
                .into(new CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        listener.onImageLoadSucceed(uri, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        listener.onImageLoadFailure(uri);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        //不需要处理
                    }
                });
    }

    @Override
    public void clearMemory() {
        // Clears Glide's in-memory caches for the whole process, not just for requests made here.
        Glide.get(CoupleAppLifecycleImpl.getInstance()).clearMemory();
    }

    @Override
    public void clearDiskCache() {
        // Removes Glide's disk cache, including entries stored under logo version signatures.
        Glide.get(CoupleAppLifecycleImpl.getInstance()).clearDiskCache();
    }

    /**
     * Loads and decodes a bitmap synchronously, blocking the caller until Glide finishes. It
     * returns null for an empty uri and for any exception thrown while waiting.
     */
    @Override
    public Bitmap get(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (CoupleFileURLBuilder.isLogo(uri)) {
            String version = CoupleGlideImageRepository.getVersion(uri);
            if (!TextUtils.isEmpty(version)) {
                // The signature is applied to the same options object that the request builders
                // below use.
                options.signature(new ObjectKey(version));
            }
        }

        RequestBuilder<Bitmap> bitmapRequestBuilder;

        if (uri.contains("http") || uri.contains("https")) {
            GlideUrl glideUrl = new GlideUrl(uri.toString(), new LazyHeaders.Builder().addHeader("Referer", "http://im.example").build());
            bitmapRequestBuilder = Glide.with(CoupleAppLifecycleImpl.getInstance())
                    .asBitmap()
                    .load(glideUrl)
                    .apply(options);
        } else {
            bitmapRequestBuilder = Glide.with(CoupleAppLifecycleImpl.getInstance())
                    .asBitmap()
                    .load(uri)
                    .apply(options);
        }

        try {
            // submit() without a size requests the original dimensions, and get() waits for the
            // result.
            return bitmapRequestBuilder.submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rounds the corners of each decoded bitmap. Glide uses equals, hashCode and
     * updateDiskCacheKey to decide when two transforms can share memory and disk cache entries.
     */
    static class GlideCircleTransform extends BitmapTransformation {

        final float rounded;

        GlideCircleTransform(float rounded) {
            // Stores the radius in pixels: at density 2.0 a radius of 8 dp becomes 2.0 * 8 + 0.5 =
            // 16.5.
            this.rounded = Resources.getSystem().getDisplayMetrics().density * rounded + 0.5f;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }

            // The output keeps the source's size rather than outWidth and outHeight. It uses
            // ARGB_8888 so the cut-off corners can be transparent, even though the decode
            // preferred RGB_565.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            // The paint fills the rounded rectangle with the source bitmap through the shader.
            // Pixels outside the rounded rectangle stay transparent.
            canvas.drawRoundRect(rectF, rounded, rounded, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The class name followed by the radius, for example "...GlideCircleTransform16.5",
            // gives each radius its own disk cache key.
            messageDigest.update((GlideCircleTransform.class.getName() + rounded).getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Float.compare treats radii as equal only when they are bit-for-bit the same value,
            // which keeps equals consistent with hashCode below.
            return o instanceof GlideCircleTransform && Float.compare(((GlideCircleTransform) o).rounded, rounded) == 0;
        }

        @Override
        public int hashCode() {
            return GlideCircleTransform.class.getName().hashCode() * 31 + Float.floatToIntBits(rounded);
        }
    }
}
