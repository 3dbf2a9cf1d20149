/*
 * Stand-in for MVPArms (com.jess.arms): the options the ConfigModules may set (applyOptions) before the AppComponent is built:
 * the app-wide ResponseErrorListener and the image loader's strategy.
 */
package com.jess.arms.di.module;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Keeps only the error listener and image loader strategy; the library's module also takes the
 * base URL, interceptors, caches and other HTTP settings.
 */
@Module
public class GlobalConfigModule {
    private final ResponseErrorListener mErrorListener;
    private final BaseImageLoaderStrategy mLoaderStrategy;

    private GlobalConfigModule(Builder builder) {
        this.mErrorListener = builder.responseErrorListener != null ? builder.responseErrorListener : ResponseErrorListener.EMPTY;
        this.mLoaderStrategy = builder.loaderStrategy != null ? builder.loaderStrategy : new GlideImageLoaderStrategy();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener;
    }

    @Singleton
    @Provides
    BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    public static final class Builder {
        private ResponseErrorListener responseErrorListener;
        private BaseImageLoaderStrategy loaderStrategy;

        private Builder() {
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
