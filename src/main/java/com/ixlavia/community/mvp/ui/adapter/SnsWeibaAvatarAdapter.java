/*
 * Binds a row of circular avatars for users following a group. Each bind either loads the avatar
 * url through the shared ImageLoader or sets the bg_photo resource directly.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsWeibaAvatarAdapter extends BaseQuickAdapter<SnsGroupFollowUserBean,BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    public SnsWeibaAvatarAdapter(Context context,ImageLoader imageLoader) {
        // The list starts with no rows; rows are supplied later through the base adapter's data
        // methods, while the stored context and loader are used on every bind.
        super(R.layout.sns_item_avatar,null);
        this.context=context;
        this.mImageLoader=imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsGroupFollowUserBean item) {
        // Rows without an avatar url skip the loader and show bg_photo, which is also the error and
        // fallback picture for a url that fails.
        if(!TextUtils.isEmpty(item.getAvatar())){

            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getAvatar())
                    .imageView((ImageView) helper.getView(R.id.avatar))
                    .isCircle(true)
                    .build());
        }else{
            helper.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }
    }
}
