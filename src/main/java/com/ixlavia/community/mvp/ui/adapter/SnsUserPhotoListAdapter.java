/*
 * Binds a user's photos into cells of the same layout the post picture grid uses. Each image url
 * loads with a cross-fade, and sns_default_bg is shown for missing or failed images.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsUserPhotoBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsUserPhotoListAdapter extends BaseQuickAdapter<SnsUserPhotoBean,BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public SnsUserPhotoListAdapter(Context context,ImageLoader imageLoader) {
        super(R.layout.sns_item_gridview_home_pic,null);
        this.mContext=context;
        this.mImageLoader=imageLoader;
    }
    @Override
    protected void convert(BaseViewHolder helper, SnsUserPhotoBean item) {
        // An empty url sets sns_default_bg directly instead of calling the loader, so a recycled
        // cell does not show the previous photo.
        if(!TextUtils.isEmpty(item.getImage_url())){
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .errorPic(R.drawable.sns_default_bg)
                    .fallback(R.drawable.sns_default_bg)
                    .isCrossFade(true)
                    .url(item.getImage_url())
                    .imageView((ImageView) helper.getView(R.id.imgPhoto))
                    .build());
        }else {
            helper.setImageResource(R.id.imgPhoto, R.drawable.sns_default_bg);
        }
    }
}
