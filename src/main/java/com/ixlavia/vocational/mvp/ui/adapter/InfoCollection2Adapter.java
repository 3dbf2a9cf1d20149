/*
 * Shows collected images, each with its creation time. The content is either an http URL, which
 * Glide loads with a Referer header, or Base64 image data that is decoded straight into a bitmap.
 * Taps on the image and on the close button go to the host through child click listeners, and the
 * play icon is always hidden.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.UserDataContentBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InfoCollection2Adapter extends BaseQuickAdapter<UserDataContentBean, BaseViewHolder> {
    private Context context;

    public InfoCollection2Adapter(Context context) {
        super(R.layout.item_info_collection, null);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDataContentBean item) {
        if(!TextUtils.isEmpty(item.getContent())){
            // Content is either an image URL or Base64-encoded image data
            if(item.getContent().startsWith("http")){
                GlideUrl url = new GlideUrl(item.getContent(),
                        new LazyHeaders.Builder().addHeader("Referer","http://im.example").build());
                ImageView imageView = (ImageView) helper.getView(R.id.ivCollection);
                Glide.with(context).load(url).into(imageView);
            }else {
                // Decoding throws IllegalArgumentException on text that is not valid Base64.
                // decodeByteArray returns null when the bytes are not an image, which leaves the
                // view empty.
                byte[] decodedString = Base64.decode(item.getContent(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ImageView imageView = (ImageView) helper.getView(R.id.ivCollection);
                // Any Glide load still pending on this recycled view is cancelled first, so that a
                // URL image requested for an earlier item cannot later replace the decoded bitmap.
                Glide.with(context).clear(imageView);

                imageView.setImageBitmap(decodedByte);
            }

        }

        // getCreateTime is treated as epoch milliseconds and formatted as "yyyy-MM-dd HH:mm", with
        // a new formatter made on each bind.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        helper.setText(R.id.tvTime, TimeUtils.millis2String(item.getCreateTime(), sf));

        helper.setGone(R.id.ivPlay,false);

        helper.addOnClickListener(R.id.ivCollection)
                .addOnClickListener(R.id.ivClose);

    }
}
