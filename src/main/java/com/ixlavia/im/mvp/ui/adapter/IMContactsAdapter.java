/*
 * Binds contacts to rows showing a circular avatar and a name. Avatars load through the
 * ImageLoader and Context passed to the constructor.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMContactsBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class IMContactsAdapter extends BaseQuickAdapter<IMContactsBean, BaseViewHolder> {

    /**
     * Context handed to the image loader on each avatar load.
     */
    private Context mContext;
    private ImageLoader mImageLoader;

    public IMContactsAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.im_item_contacts, null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMContactsBean item) {
        // Rows are recycled, so both branches must set an image. Without the else branch, a
        // contact with no picture would keep the avatar of whichever contact last used the row.
        // The error and fallback images cover a failed load.
        if(!TextUtils.isEmpty(item.getUserPic())){
            //  设置头像
            ImageConfigImpl config = ImageConfigImpl
                    .builder()
                    .url(item.getUserPic())
                    .imageView(helper.getView(R.id.imgHeader))
                    .isCircle(true)
                    .errorPic(R.mipmap.im_default_head)
                    .fallback(R.mipmap.im_default_head)
                    .build();
            mImageLoader.loadImage(mContext,config);
        }else {
            // With no picture, the default head is set as the image.
            helper.setImageResource(R.id.imgHeader, R.mipmap.im_default_head);
        }

        // The name is set unconditionally.
        helper.setText(R.id.txtName, item.getName());
    }
}
