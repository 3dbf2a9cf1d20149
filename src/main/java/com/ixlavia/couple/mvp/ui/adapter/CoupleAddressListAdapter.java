/*
 * Binds each contact of a contact list's second level to a row: it loads a circular avatar through
 * the injected ImageLoader and shows the name.
 */
package com.ixlavia.couple.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.model.bean.CoupleIMContactsBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * 通讯录列表二级目录的adapter
 */
public class CoupleAddressListAdapter extends BaseQuickAdapter<CoupleIMContactsBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public CoupleAddressListAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.couple_item_address_list_contact_sub);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupleIMContactsBean item) {
        ImageView imgAvatar = helper.getView(R.id.imgAvatar);
        // The cluster image serves both as the error picture and as the fallback, so a failed or
        // absent avatar URL still leaves a placeholder.
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.avatar)
                .errorPic(R.mipmap.couple_cluster)
                .fallback(R.mipmap.couple_cluster)
                .isCircle(true)
                .imageView(imgAvatar)
                .build());
        // A null or empty name becomes "", which also clears text that a recycled row may still
        // hold.
        helper.setText(R.id.txtName, TextUtils.isEmpty(item.name) ? "" : item.name);
    }
}
