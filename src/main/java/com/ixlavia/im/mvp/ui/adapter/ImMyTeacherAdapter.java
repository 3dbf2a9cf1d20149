/*
 * Binds teachers into im_item_myclass rows grouped under class names. convert shows the class name
 * as a section header only when a row starts a new class, which isClassNameConsistent decides by
 * comparing with the previous data item. Items from the same class therefore need to sit next to
 * each other. It then sets the role tag, avatar and name.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMMyClassBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class ImMyTeacherAdapter extends BaseQuickAdapter<IMMyClassBean,BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public ImMyTeacherAdapter(Context context) {
        super(R.layout.im_item_myclass, null);
        mContext = context;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder holder, IMMyClassBean item) {
        // For classes A, A, B, headers appear at positions 0 and 2 only.
        if(isClassNameConsistent(holder.getLayoutPosition())){
            holder.getView(R.id.catalogArea).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.catalogArea).setVisibility(View.VISIBLE);
            holder.setText(R.id.catalogArea,item.getClassname());
        }

        ((ImageView) holder.getView(R.id.userType)).setImageDrawable(null);
        // The clear just above matters because rows are recycled: without it, a row whose role is
        // not "2" or "4" could keep an icon from an earlier item.
        if(!TextUtils.isEmpty(item.getRole())){
            // Only roles "2" and "4" get an icon; other roles show no tag image.
            if(item.getRole().equals("2")){
                holder.setImageResource(R.id.userType,R.mipmap.im_tag_counselor);
            }else if(item.getRole().equals("4")){
                holder.setImageResource(R.id.userType,R.mipmap.im_tag_assistant);
            }
        }

        if(!TextUtils.isEmpty(item.getPhoto())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getPhoto())
                    .imageView((ImageView) holder.getView(R.id.avatar))
                    .build());
        } else {
            holder.setImageResource(R.id.avatar, R.mipmap.bg_photo);
        }

        holder.setText(R.id.name,item.getName());
    }


    /**
     * Position 0 always starts a section; otherwise it returns true when this item's class name
     * equals the previous item's.
     */
    private boolean isClassNameConsistent(int position){
        if (position == 0) return false;
        String currentClassName = getData().get(position).getClassname();
        String previousClassName = getData().get(position - 1).getClassname();
        return currentClassName.equals(previousClassName);
    }
}
