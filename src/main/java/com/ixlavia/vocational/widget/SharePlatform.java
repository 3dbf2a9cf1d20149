/*
 * Carries the content of one share request, built through Builder and read by ShareHelper. Every
 * field is set once from the builder and has only a getter, so an instance does not change after
 * build.
 */
package com.ixlavia.vocational.widget;

import android.graphics.Bitmap;

public class SharePlatform {

    private final String mTitle;
    private final String mLink;
    private final String mText;
    private final String mImageUrl;
    /**
     * Must be Wechat.NAME or WechatMoments.NAME, or ShareHelper ignores the request.
     */
    private final String mPlatform;
    private Bitmap mBitmap;

    private SharePlatform(Builder builder) {
        mTitle = builder.title;
        mLink = builder.link;
        mText = builder.text;
        mImageUrl = builder.imageUrl;
        mPlatform = builder.platform;
        mBitmap = builder.bitmap;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getLink() {
        return mLink;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Each setter stores its value and returns this for chaining. Unset fields stay null, and
     * build copies them without checking, so missing values only surface when ShareHelper uses
     * them.
     */
    public static class Builder {
        private String title;
        private String link;
        private String text;
        private String imageUrl;
        private String platform;
        private Bitmap bitmap;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder link(String link) {
            this.link = link;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * Despite its name, this sets the image URL used by the plain share mode and the image-URL
         * share mode.
         */
        public Builder image(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePlatform build() {
            return new SharePlatform(this);
        }
    }

}
