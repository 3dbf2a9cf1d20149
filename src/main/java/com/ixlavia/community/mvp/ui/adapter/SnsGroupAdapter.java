/*
 * Shows groups as sns_item_group rows with a logo, a name and an intro. convert writes each view
 * on every bind, using the default image or empty text for missing fields, so recycled rows clear
 * earlier content.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsGroupBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsGroupAdapter extends BaseQuickAdapter<SnsGroupBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    /**
     * Starts empty; items come through the base adapter's data methods.
     */
    public SnsGroupAdapter(Context context,ImageLoader imageLoader){
        super(R.layout.sns_item_group,null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsGroupBean item) {
        // Unlike the course and topic rows, the logo here is loaded without center-cropping.
        if (!TextUtils.isEmpty(item.getLogo())) {
            //显示图标
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .errorPic(R.mipmap.default_image)
                    .fallback(R.mipmap.default_image)
                    .url(item.getLogo())
                    .imageView((ImageView) helper.getView(R.id.imgIcon))
                    .build());
        }else{
            //显示默认图标
            helper.setImageResource(R.id.imgIcon,R.mipmap.default_image);
        }

        // Name and intro are written when they are non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.txtGroupName, item.getName());
        } else {
            helper.setText(R.id.txtGroupName, "");
        }

        if (!TextUtils.isEmpty(item.getIntro())) {
            helper.setText(R.id.txtHint, item.getIntro());
        } else {
            helper.setText(R.id.txtHint, "");
        }
    }
}
