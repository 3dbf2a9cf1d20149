/*
 * Shows course groups as sns_item_focus_group rows, starting empty and filled by the base
 * adapter's data methods. convert writes every view on each bind, using a default image or empty
 * text when a field is missing, so recycled rows keep nothing from earlier items.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsFocusGroupAdapter extends BaseQuickAdapter<SnsCourseGroupBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    /**
     * A null list starts the adapter with no items.
     */
    public SnsFocusGroupAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.sns_item_focus_group, null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsCourseGroupBean item) {
        // A non-empty logo loads center-cropped, with the default image on error or null; an empty
        // logo sets the default image directly.
        if (!TextUtils.isEmpty(item.getLogo())) {
            //显示图标
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .errorPic(R.mipmap.default_image)
                    .fallback(R.mipmap.default_image)
                    .url(item.getLogo())
                    .imageView((ImageView) helper.getView(R.id.focusGroupImg))
                    .isCenterCrop(true)
                    .build());
        }else{
            helper.setImageResource(R.id.focusGroupImg,R.mipmap.default_image);
        }
        //显示课程名
        if(!TextUtils.isEmpty(item.getCourse())){
            // Prefixes the course with '#', so "Math" shows "#Math".
            helper.setText(R.id.courseName,"#"+item.getCourse());
        }else{
            helper.setText(R.id.courseName,"");
        }
        //显示数量，超过99显示99+
        if(item.getNumber()<=99) {
            // Caps the count text: 42 shows "42", 100 shows "99+"; zero and negative numbers print
            // as they are.
            helper.setText(R.id.groupNum,""+item.getNumber());
        }else{
            helper.setText(R.id.groupNum, "99+");
        }
        //显示教师名
        if(!TextUtils.isEmpty(item.getTeacher())){
            helper.setText(R.id.teacherName,item.getTeacher());
        }else{
            helper.setText(R.id.teacherName,"");
        }
    }
}
