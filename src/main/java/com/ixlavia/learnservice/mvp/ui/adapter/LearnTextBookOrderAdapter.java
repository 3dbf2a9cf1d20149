/*
 * Lists the textbooks of an order being placed, with cover, name, course and price. The cover
 * shows a default textbook image when the image can't be shown.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class LearnTextBookOrderAdapter extends BaseQuickAdapter<LearnTextbookBean, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;

    /**
     * The image loader is taken from the app component of the given context.
     */
    public LearnTextBookOrderAdapter(Context context) {
        super(R.layout.learn_adapter_textbook_order, null);
        mContext = context;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTextbookBean item) {
        if (!TextUtils.isEmpty(item.getCover())) {
            // fallback and errorPic both use the default textbook image, covering a failed load as
            // well as a missing source.
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(item.getCover()).imageView((ImageView) helper.getView(R.id.bookImage)).fallback(R.mipmap.learn_textbook).errorPic(R.mipmap.learn_textbook).build());
        }

        if (!TextUtils.isEmpty(item.getTextbookName())) {
            helper.setText(R.id.bookName, item.getTextbookName());
        }


        if (!TextUtils.isEmpty(item.getCourseName())) {
            helper.setText(R.id.bookIntro, item.getCourseName());
        }
        // The price gets a yuan sign in front; an empty price leaves the view unchanged.
        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.bookPrice, "¥" + item.getPrice());
        }


    }

}
