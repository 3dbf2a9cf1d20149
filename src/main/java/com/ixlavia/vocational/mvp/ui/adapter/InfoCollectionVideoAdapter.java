/*
 * Binds collected video items into the same row layout as the image collection. It loads the cover
 * with Glide using a fixed Referer header, formats the creation time and shows the play badge.
 * Both the thumbnail and the close control are registered for child clicks. Those clicks reach the
 * host through the adapter's OnItemChildClickListener.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.InformationVideoBean;
import com.jess.arms.http.imageloader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InfoCollectionVideoAdapter extends BaseQuickAdapter<InformationVideoBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    public InfoCollectionVideoAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.item_info_collection, null);
        this.context = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationVideoBean item) {

        // With an empty URL nothing is loaded, so a recycled row may still show an earlier cover.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // The request is sent through GlideUrl so the fixed Referer header is attached to it.
            GlideUrl glideUrl = new GlideUrl(item.getUrl(),
                    new LazyHeaders.Builder()
                            .addHeader("Referer", "http://media.example")
                            .build());
            Glide.with(context).load(glideUrl).into((ImageView) helper.getView(R.id.ivCollection));
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // The creation time is in epoch seconds and is scaled by 1000 to milliseconds before
            // formatting; for example, 5 becomes 5000. Text that is not numeric throws
            // NumberFormatException from parseLong.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
            helper.setText(R.id.tvTime, TimeUtils.millis2String(Long.parseLong(item.getCreateTime()) * 1000, simpleDateFormat));
        }
        // This is the only difference from the image adapter: the play badge is visible, which
        // marks the row as a video.
        helper.setGone(R.id.ivPlay, true);
        helper.addOnClickListener(R.id.ivCollection).addOnClickListener(R.id.ivClose);

    }

}
