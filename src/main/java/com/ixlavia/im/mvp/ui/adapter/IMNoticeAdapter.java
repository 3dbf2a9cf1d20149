/*
 * Binds notice items as a title, a time shown relative to now, and an optional picture and content
 * that collapse when empty. Images load through the ImageLoader passed in by the caller.
 */
package com.ixlavia.im.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.im.R;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class IMNoticeAdapter extends BaseQuickAdapter<IMNoticeBean, BaseViewHolder> {

    private ImageLoader mImageLoader;

    public IMNoticeAdapter(ImageLoader imageLoader) {
        super(R.layout.im_item_notice, null);
        mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMNoticeBean item) {

        helper.setText(R.id.txtTitle,TextUtils.isEmpty(item.getTITLE()) ? "" : item.getTITLE())
                .setText(R.id.txtTime,TimeUtils.getFriendlyTimeSpanByNow(item.getCREATE_DT()));

        if (TextUtils.isEmpty(item.getPICTURE())){
            // setGone hides the view when its flag is false, so an empty picture collapses the
            // image slot.
            helper.setGone(R.id.imgDisplay,false);
        }else {
            // Visibility is set on both branches because a reused row may have been hidden by an
            // earlier item.
            helper.setGone(R.id.imgDisplay,true);
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getPICTURE())
                    .imageView((ImageView) helper.getView(R.id.imgDisplay))
                    .build());
        }

        if (TextUtils.isEmpty(item.getCONTENT())){
            helper.setGone(R.id.txtContent,false);
        }else{
            helper.setText(R.id.txtContent,item.getCONTENT());
            // The content view is shown again explicitly after its text is set, for the same reuse
            // reason.
            helper.setGone(R.id.txtContent,true);
        }

    }


}
