/*
 * Binds each SnsCGMemberUBean into the sns_item_group_member row. The avatar loads through the
 * injected ImageLoader, the name is cleared when empty, and an integer type selects a small icon
 * shown beside the member. The adapter starts with null data, and items are supplied later through
 * the base adapter.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsCGMemberUBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsCourseGroupMemberAdapter extends BaseQuickAdapter<SnsCGMemberUBean, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;

    public SnsCourseGroupMemberAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.sns_item_group_member, null);
        mImageLoader = imageLoader;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SnsCGMemberUBean item) {
        // Unlike the name, the avatar is loaded even when its URL is empty. Only an error picture
        // is set here, with no fallback picture and no circle crop.
        mImageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .errorPic(R.drawable.sns_default_user)
                        .url(item.getAvatar())
                        .imageView((ImageView) holder.getView(R.id.avatar))
                        .build());
        // With an empty name the text view is cleared.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.name, item.getName());
        } else {
            holder.setText(R.id.name, "");
        }
        // Types 1 to 4 each select their own icon for the userType view. Any other value sets no
        // image in this call.
        switch (item.getType()) {//判断用户类型
            case 1:
                holder.setImageResource(R.id.userType, R.mipmap.sns_icon_stud);
                break;
            case 2:
                holder.setImageResource(R.id.userType, R.mipmap.sns_icon_leader);
                break;
            case 3:
                holder.setImageResource(R.id.userType, R.mipmap.sns_icon_req);
                break;
            case 4:
                holder.setImageResource(R.id.userType, R.mipmap.sns_icon_tutor);
                break;
        }
    }
}
