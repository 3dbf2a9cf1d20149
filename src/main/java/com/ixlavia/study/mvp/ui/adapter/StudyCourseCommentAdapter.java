/*
 * Binds class feedback comments into study_coursecomment_item rows showing an avatar, name,
 * comment text, time and a role label. TextUtils.isEmpty treats null and "" the same, so every
 * text view is either filled or blanked and every avatar is either loaded or cleared, which keeps
 * recycled rows from showing stale data.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentSubBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * 班级反馈列表适配器
 */
public class StudyCourseCommentAdapter extends BaseQuickAdapter<StudyCourseCommentSubBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    public StudyCourseCommentAdapter(Context context, ImageLoader mImageLoader) {
        super(R.layout.study_coursecomment_item, null);
        this.context = context;
        this.mImageLoader = mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCourseCommentSubBean item) {

        // Unlike the case adapters there is no URL check here: any non-empty path goes to the
        // loader.
        if (!TextUtils.isEmpty(item.getIMG_PATH())) {
            mImageLoader.loadImage(context,
                    ImageConfigImpl
                            .builder()
                            .url(item.getIMG_PATH())
                            .imageView((ImageView) helper.getView(R.id.woIcon))
                            .build());
        } else {
            // Clearing removes an avatar left in a recycled view by an earlier row.
            Glide.with(context).clear((ImageView) helper.getView(R.id.woIcon));
        }

        if (!TextUtils.isEmpty(item.getREALNAME())) {
            helper.setText(R.id.name, item.getREALNAME());
        } else {
            helper.setText(R.id.name, "");
        }

        if (!TextUtils.isEmpty(item.getCOMMENTCONTENT())) {
            helper.setText(R.id.content, item.getCOMMENTCONTENT());
        } else {
            helper.setText(R.id.content, "");
        }

        if (!TextUtils.isEmpty(item.getCREATED_DT())) {
            helper.setText(R.id.time, item.getCREATED_DT());
        } else {
            helper.setText(R.id.time, "");
        }

        // The role label is the same constant for every row and does not depend on the item.
        helper.setText(R.id.type, "学生");
    }
}
