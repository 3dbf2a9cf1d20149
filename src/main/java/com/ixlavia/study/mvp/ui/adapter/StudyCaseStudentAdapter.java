/*
 * Binds case-student beans into the same row layout and view ids that StudyCaseEssenceAdapter
 * uses. It differs only in how the icon is handled: the icon is cleared first on every bind, and a
 * load is started only afterwards for a valid URL, so no else branches are needed for the image.
 * Texts are set or blanked as in the essence adapter.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyCaseStudentBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class StudyCaseStudentAdapter extends BaseQuickAdapter<StudyCaseStudentBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public StudyCaseStudentAdapter(Context mContext, ImageLoader mImageLoader) {
        // The layout is shared with StudyCaseEssenceAdapter, so changing its ids or structure
        // affects both adapters.
        super(R.layout.study_caseessence_item, null);
        this.mContext = mContext;
        this.mImageLoader = mImageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCaseStudentBean item) {

        // The image is loaded only for a non-empty path that RegexUtils accepts as a URL.
        // Otherwise the icon view is left empty.
        Glide.with(mContext).clear((ImageView) helper.getView(R.id.essecnceIcon));
        // The clear above is what resets recycled rows; when a load is started here, its result
        // replaces the cleared image.
        if (item.getIMG_PATH() != null && item.getIMG_PATH().length() != 0) {// 判断文本是否为空
            if (RegexUtils.isURL(item.getIMG_PATH())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl
                        .builder()
                        .url(item.getIMG_PATH())
                        .imageView((ImageView) helper.getView(R.id.essecnceIcon))
                        .build());
            }

        }

        // Texts are set only when non-empty. For null or "" the view is cleared.
        if (item.getREPLY_TITLE() != null && item.getREPLY_TITLE().length() != 0) {
            helper.setText(R.id.essecnceTitle, item.getREPLY_TITLE());
        } else {
            // Blanking is needed because the holder may be reused from a row that had a title.
            helper.setText(R.id.essecnceTitle, "");
        }

        if (item.getREALNAME() != null && item.getREALNAME().length() != 0) {
            helper.setText(R.id.essecnceName, item.getREALNAME());
        } else {
            helper.setText(R.id.essecnceName, "");
        }

        if (item.getCREATED_DT() != null && item.getCREATED_DT().length() != 0) {
            helper.setText(R.id.essecnceTime, item.getCREATED_DT());
        } else {
            helper.setText(R.id.essecnceTime, "");
        }
    }

}
