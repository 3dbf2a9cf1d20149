/*
 * Binds a grid of followed users, each cell showing a display name and a circular avatar that
 * falls back to sns_default_user.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsFollowBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsUserGridAdapter extends BaseQuickAdapter<SnsFollowBean,BaseViewHolder> {
    private Context mContext;
    private ImageLoader mImageLoader;
    public SnsUserGridAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.sns_item_user_grid,null);
        this.mContext=context;
        this.mImageLoader=imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsFollowBean item) {
        // An empty name falls back to uname, which is shown as it comes, even if it is also empty.
        String name=!TextUtils.isEmpty(item.getName())?item.getName():item.getUname();

        helper.setText(R.id.nick,name);
        // Only non-empty urls go to the loader, which uses sns_default_user for error and
        // fallback; an empty url sets that resource directly, which also replaces any avatar left
        // in a recycled cell.
        if(!TextUtils.isEmpty(item.getAvatar())){

            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .errorPic(R.drawable.sns_default_user)
                    .fallback(R.drawable.sns_default_user)
                    .isCircle(true)
                    .url(item.getAvatar())
                    .imageView((ImageView) helper.getView(R.id.avatar))
                    .build());
        }else {
            helper.setImageResource(R.id.avatar, R.drawable.sns_default_user);
        }


    }
}
