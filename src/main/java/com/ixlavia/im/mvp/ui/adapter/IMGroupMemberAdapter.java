/*
 * Shows group members as rows with a circular avatar and a name. The image loader comes from the
 * app component reachable through the Context passed in, and that Context is kept in the inherited
 * mContext field.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMGroupMemberInfoBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class IMGroupMemberAdapter extends BaseQuickAdapter<IMGroupMemberInfoBean, BaseViewHolder>{

    private ImageLoader mImageLoader;

    public IMGroupMemberAdapter(Context context) {
        super(R.layout.im_item_group_member, null);
        // mContext is the field inherited from BaseQuickAdapter. It must be assigned before the
        // next line, which reads it to find the app component that supplies the image loader.
        mContext = context;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder holder, IMGroupMemberInfoBean item) {
        //设置头像
        if(!TextUtils.isEmpty(item.getUserPic())){
            // The loader uses the default head on error or fallback. A member with no picture gets
            // the default head set directly, so a recycled row drops the previous avatar.
            ImageConfigImpl config = ImageConfigImpl.builder()
                    .errorPic(R.mipmap.im_default_head)
                    .fallback(R.mipmap.im_default_head)
                    .url(item.getUserPic())
                    .imageView(holder.getView(R.id.imgHead))
                    .isCircle(true)
                    .build();
            mImageLoader.loadImage(mContext,config);
        } else {
            holder.setImageResource(R.id.imgHead, R.mipmap.im_default_head);
        }
        //设置名称
        if(!TextUtils.isEmpty(item.getName())){
            // An empty or null name is written as "" rather than skipped, so the row does not keep
            // the previous member's name.
            holder.setText(R.id.txtName, item.getName());
        } else {
            holder.setText(R.id.txtName, "");
        }

    }
}
