/*
 * Shows teacher cards with name, service time, introduction and avatar. The avatar is loaded
 * through the ImageLoader passed to the constructor, using the context given with it.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyTeacherBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class StudyTeacherAdapter extends BaseQuickAdapter<StudyTeacherBean, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;

    public StudyTeacherAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.study_teacher_item, null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyTeacherBean item) {
        if (!TextUtils.isEmpty(item.getREALNAME())) {
            helper.setText(R.id.name, item.getREALNAME());
        }
        if (!TextUtils.isEmpty(item.getSERVE_TITME())) {
            // The service time is shown followed by a fixed online-service phrase.
            helper.setText(R.id.serveTime, item.getSERVE_TITME() + "在线为你服务");
        }
        if (!TextUtils.isEmpty(item.getTEACHER_MSG())) {
            helper.setText(R.id.introduction, item.getTEACHER_MSG());
        }
        // Taps on the question area reach the adapter's item child click listener, which receives
        // the row's position.
        helper.addOnClickListener(R.id.ll_question);

        // No load is issued for an empty HEAD. When a URL is present, the same placeholder image
        // serves as both the error picture and the fallback picture.
        if (!TextUtils.isEmpty(item.getHEAD())) {
            mImageLoader.loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .errorPic(R.mipmap.bg_photo)
                            .fallback(R.mipmap.bg_photo)
                            .url(item.getHEAD())
                            .imageView((ImageView) helper.getView(R.id.teacherIcon))
                            .build());
        }

    }
}
