/*
 * Binds teacher entries into im_item_hm_teacher rows with a role tag icon, an avatar and the name.
 * The RecyclerView calls convert once per bound row. The ImageLoader passed in by the caller
 * fetches remote avatars, and a local placeholder covers empty URLs, failed loads and fallbacks.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.ImHmTeacherBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class ImHmTeacherAdapter extends BaseQuickAdapter<ImHmTeacherBean,BaseViewHolder> {

    private ImageLoader mImageLoader;
    private Context mContext;

    public ImHmTeacherAdapter(Context context,ImageLoader imageLoader) {
        super(R.layout.im_item_hm_teacher, null);
        mContext = context;
        mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder holder,ImHmTeacherBean item) {
        // Role "2" maps to the counselor tag and "1" to the teacher tag; an empty or other role
        // leaves the icon as it is.
        if(!TextUtils.isEmpty(item.getRole())){
            if(item.getRole().equals("2")){
                holder.setImageResource(R.id.userType,R.mipmap.im_tag_counselor);
            }else if(item.getRole().equals("1")){
                holder.setImageResource(R.id.userType,R.mipmap.im_tag_teacher);
            }
        }

        // An empty URL skips the loader and sets the placeholder directly.
        if(!TextUtils.isEmpty(item.getUserPic())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getUserPic())
                    .imageView((ImageView) holder.getView(R.id.avatar))
                    .build());
        } else {
            holder.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }

        holder.setText(R.id.name,item.getName());
    }
}
