/*
 * Binds the avatar URL of each SnsDiggBean into the avatar view of the sns_item_avatar layout as a
 * circular image loaded through the injected ImageLoader. The adapter starts with null data, and
 * items are supplied later through the base adapter.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsDiggBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsAvatarAdapter extends BaseQuickAdapter<SnsDiggBean, BaseViewHolder> {
    private Context context;
    private ImageLoader mImageLoader;

    public SnsAvatarAdapter(Context context, ImageLoader mImageLoader) {
        super(R.layout.sns_item_avatar, null);
        this.context = context;
        this.mImageLoader = mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsDiggBean item) {
        // With an empty avatar nothing is loaded, and the view shows the default picture.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // The same bg_photo picture covers both a failed load and a null URL, and isCircle
            // crops the loaded image round.
            mImageLoader.loadImage(context,
                    ImageConfigImpl.builder()
                            .errorPic(R.mipmap.bg_photo)
                            .fallback(R.mipmap.bg_photo)
                            .url(item.getAvatar())
                            .imageView((ImageView) helper.getView(R.id.avatar))
                            .isCircle(true)
                            .build());
        } else {
            helper.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }

    }
}
