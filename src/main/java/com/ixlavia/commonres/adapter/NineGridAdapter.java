/*
 * Binds each image URL string to one grid cell and sizes that cell as a square based on how many
 * items the adapter holds in total. Two or four items give cells half the screen width, and any
 * other count gives one third. A non-empty URL is loaded through the injected image loader, with a
 * default picture on error or fallback. An empty URL shows the default picture directly.
 */
package com.ixlavia.commonres.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonres.R;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class NineGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private DisplayMetrics display;

    public NineGridAdapter(List<String> datas, Context context, ImageLoader mImageLoader) {
        super(R.layout.item_nine_grid, datas);
        this.mImageLoader = mImageLoader;
        // Screen metrics are read once here, so cell sizes follow the screen width at construction
        // time.
        display = context.getResources().getDisplayMetrics();

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgPhoto = helper.getView(R.id.imgPhoto);
        ViewGroup.LayoutParams layoutParams = imgPhoto.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(imgPhoto.getLayoutParams());
        //根据图片数决定图片显示的大小
        if (getData().size() == 2 || getData().size() == 4) {
            // Two or four items make two columns. On a 1080 px wide screen, cells are 540 px
            // squares here and 360 px otherwise.
            layoutParams.height = display.widthPixels / 2;
            layoutParams.width = display.widthPixels / 2;
        } else {
            layoutParams.height = display.widthPixels / 3;
            layoutParams.width = display.widthPixels / 3;
        }
        // The existing params object is changed in place, and setting it again makes the view
        // request a new layout.
        imgPhoto.setLayoutParams(layoutParams);
        imgPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty URL skips the loader. Load errors and fallbacks both end on
        // default_image.
        if (!TextUtils.isEmpty(item)) {
            mImageLoader.loadImage(mContext,
                    ImageConfigImpl.builder()
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .url(item)
                            .imageView(imgPhoto)
                            .build());
        } else {
            imgPhoto.setImageResource(R.mipmap.default_image);
        }
    }
}
