/*
 * Binds recommended course items into rows that show a cover image, a title and a description
 * line. The cover is loaded through the injected ImageLoader with an ImageConfigImpl that points
 * at the row's image view. The constructor is given a Context and a loader, and both are used at
 * bind time. Nothing here registers click listeners.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.RecommendCourseContentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class UniversityCourseAdapter extends BaseQuickAdapter<RecommendCourseContentBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    public UniversityCourseAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.item_university_course, null);
        this.context = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCourseContentBean item) {

        // An empty image URL skips loading, so a recycled row may keep a previous cover.
        if (!TextUtils.isEmpty(item.getImage())) {
            mImageLoader.loadImage(context, ImageConfigImpl.builder()
                    .url(item.getImage())
                    .imageView((ImageView) helper.getView(R.id.rivCourseIcon))
                    .build());
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tvCourseName, item.getTitle());
        }
        // The description, not a teacher field, fills the tvCourseTeacher view.
        if (!TextUtils.isEmpty(item.getDesc())) {
            helper.setText(R.id.tvCourseTeacher, item.getDesc());
        }
    }

}
