/*
 * A plain ListView adapter over one order's textbooks. It shows each book's cover, name, course
 * and price, and recycles row views through a ViewHolder kept in each view's tag.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class LearnTextBookMyOrderChildAdapter extends BaseAdapter {
    private ImageLoader mImageLoader;
    private List<LearnTextbookBean> mList;
    private Context mContext;

    /**
     * The list is kept by reference, so getCount and getItem read its current size and contents.
     */
    public LearnTextBookMyOrderChildAdapter(Context context, List<LearnTextbookBean> list) {
        mContext = context;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LearnTextbookBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A layout is inflated only when no recycled view is offered; otherwise the holder stored
        // in the tag is reused, saving findViewById calls.
        if (view == null) {
            // Inflated with a null parent, so the row is not attached here.
            view = LayoutInflater.from(mContext).inflate(R.layout.learn_adapter_textbook_order, null);
            viewHolder = new ViewHolder();
            viewHolder.bookName = view.findViewById(R.id.bookName);
            viewHolder.bookIntro = view.findViewById(R.id.bookIntro);
            viewHolder.bookPrice = view.findViewById(R.id.bookPrice);
            viewHolder.bookImage = view.findViewById(R.id.bookImage);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        LearnTextbookBean item = getItem(i);

        // Each field is written only when the bean has a value, so an empty cover, name, course or
        // price leaves the view as it was.
        if (!TextUtils.isEmpty(item.getCover())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(item.getCover()).imageView( viewHolder.bookImage).build());
        }

        if (!TextUtils.isEmpty(item.getTextbookName())) {
            viewHolder.bookName.setText(item.getTextbookName());
        }


        if (!TextUtils.isEmpty(item.getCourseName())) {
            viewHolder.bookIntro.setText(item.getCourseName());
        }
        if (!TextUtils.isEmpty(item.getPrice())) {
            // The price gets a yuan sign in front, e.g. "25.00" shows "¥25.00".
            viewHolder.bookPrice.setText("¥" + item.getPrice());
        }

        return view;
    }

    static class ViewHolder {
        TextView bookName;
        TextView bookIntro;
        TextView bookPrice;
        ImageView bookImage;
    }
}
