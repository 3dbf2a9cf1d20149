/*
 * Image view sized to a banner ratio that fills itself with a user's banner downloaded by account.
 * loadBannerOnly shows the banner and leaves the view unchanged if the download fails.
 * loadBannerFirst instead falls back to loadIconAsBanner, which shows a blurred copy of the user's
 * icon.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixlavia.couple.mvp.ui.listener.CoupleCloudImageLoadListener;
import com.ixlavia.couple.utils.CoupleBitmapUtils;
import com.ixlavia.couple.utils.CoupleCloudImageLoaderFactory;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;

public class CoupleBannerView extends AppCompatImageView {
    public CoupleBannerView(Context context) {
        super(context);
    }

    public CoupleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super pass settles the width from the parent's spec. The height it chose is then
        // replaced with one derived from that width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, getBannerHeight(width));
    }

    public void loadBannerOnly(String account) {
        CoupleCloudImageLoaderFactory.get().downloadOnly(CoupleFileURLBuilder.getUserBannerUrl(account), new CoupleCloudImageLoadListener() {
            @Override
            public void onImageLoadFailure(Object tag) {
            }

            @Override
            public void onImageLoadSucceed(Object tag, Bitmap bitmap) {
                setImageBitmap(bitmap);
            }
        });
    }

    public void loadBannerFirst(String account) {
        CoupleCloudImageLoaderFactory.get().downloadOnly(CoupleFileURLBuilder.getUserBannerUrl(account), new CoupleCloudImageLoadListener() {
            @Override
            public void onImageLoadFailure(Object tag) {
                // The icon request runs only after the banner download fails. The view then gets
                // the icon, or no image at all if that download fails too.
                loadIconAsBanner(account);
            }

            @Override
            public void onImageLoadSucceed(Object tag, Bitmap bitmap) {
                setImageBitmap(bitmap);
            }
        });
    }

    private void loadIconAsBanner(String account) {
        CoupleCloudImageLoaderFactory.get().downloadOnly(CoupleFileURLBuilder.getUserIconUrl(account), new CoupleCloudImageLoadListener() {
            @Override
            public void onImageLoadFailure(Object tag) {

            }

            @Override
            public void onImageLoadSucceed(Object tag, Bitmap bitmap) {
                // Center crop makes the icon fill the banner bounds, cropping any overflow.
                setScaleType(ImageView.ScaleType.CENTER_CROP);
                Bitmap blur = CoupleBitmapUtils.doBlur(bitmap,10,false);
                setImageBitmap(blur);
            }
        });
    }

    private int getBannerHeight(int width) {
        // Height is 60% of width, truncated toward zero. For example, width 1080 gives 648 and
        // width 5 gives 3.
        return (int) (width * 0.6f);
    }
}
