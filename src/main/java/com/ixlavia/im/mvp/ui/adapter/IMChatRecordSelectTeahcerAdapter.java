/*
 * Shows group members in a teacher-selection list. Each row gets a circular avatar, a tag icon
 * chosen by the member's group-owner value, and the name. Images load through the ImageLoader from
 * the constructor, using the inherited mContext.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.ImMemberBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class IMChatRecordSelectTeahcerAdapter extends BaseQuickAdapter<ImMemberBean, BaseViewHolder> {

    private ImageLoader mImageLoader;

    /**
     * This class declares no mContext, so the assignment sets the field inherited from
     * BaseQuickAdapter. That field must hold a Context before convert runs, because every avatar
     * load passes it.
     */
    public IMChatRecordSelectTeahcerAdapter(Context mContext, ImageLoader imageLoader) {
        super(R.layout.im_item_chat_record_select_teacher, null);
        this.mContext = mContext;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImMemberBean item) {
        // When there is no picture, the avatar view is reset to the fallback picture.
        if (!TextUtils.isEmpty(item.getUserPic())) {
            ImageConfigImpl config1 = ImageConfigImpl.builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getUserPic())
                    .isCircle(true)
                    .imageView(holder.getView(R.id.imgHeader))
                    .build();
            mImageLoader.loadImage(mContext, config1);
        } else {
            ImageConfigImpl config2 = ImageConfigImpl.builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(null)
                    .isCircle(true)
                    .imageView(holder.getView(R.id.imgHeader))
                    .build();
            // The load still runs with a null URL rather than being skipped, so a recycled row
            // loses the previous member's avatar.
            mImageLoader.loadImage(mContext, config2);
        }

        // A group-owner value of 0 gets the im_class_teacher tag. Any other value, such as 1 or
        // -1, gets im_conservator.
        if (item.getGroupOwner() == 0) {
            holder.setImageResource(R.id.imgTag, R.mipmap.im_class_teacher);
        } else {
            holder.setImageResource(R.id.imgTag, R.mipmap.im_conservator);
        }

        holder.setText(R.id.txtName, item.getName());
    }
}
