/*
 * Binds each SnsCGMemberGBean into the same sns_item_group row used for course groups: a logo
 * image, the name as the title and the intro as the hint. The logo loads through the injected
 * ImageLoader, with default_image shown on error or for a null URL. An empty logo sets
 * default_image directly without a load.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsCGMemberGBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsCourseGroupGAdapter extends BaseQuickAdapter<SnsCGMemberGBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public SnsCourseGroupGAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.sns_item_group, null);
        mContext = context;
        mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsCGMemberGBean item) {
        // An empty or null logo skips the loader and shows default_image at once.
        if (!TextUtils.isEmpty(item.getLogo())) {
            mImageLoader.loadImage(mContext,
                    ImageConfigImpl.builder()
                            .errorPic(R.mipmap.default_image)
                            .fallback(R.mipmap.default_image)
                            .url(item.getLogo())
                            .imageView((ImageView) helper.getView(R.id.imgIcon))
                            .build());
        } else {
            helper.setImageResource(R.id.imgIcon,R.mipmap.default_image);
        }
        // A null name shows as empty text rather than as "null".
        helper.setText(R.id.txtGroupName, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.txtHint, item.getIntro()==null?"" : item.getIntro());//内容为空时显示空而非null
    }
}
