/*
 * Shows a grid of picture URLs plus, while fewer than nine are held, one trailing "add" cell.
 * getCount turns the base list size into a visible cell count. isAddItem uses that count to find
 * the trailing cell, and getView draws either the add icon there or the image loaded from the item
 * URL. Images load through the injected ImageLoader, with sns_default_bg shown on error or for a
 * null URL.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlavia.community.R;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsAttachGridAdapter extends SnsBaseListAdapter<String> {

    private Context mContext;
    private ImageLoader mImageLoader;
    private LayoutInflater mLayoutInflater;

    public SnsAttachGridAdapter(Context context, ImageLoader imageLoader) {
        super(context);

        mContext = context;
        mImageLoader = imageLoader;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Caps the cell count at nine. For example, 0 items give 0 cells, so an empty list has no
        // add cell; 3 items give 4 cells, one of them the add cell; 9 or more items give 9 cells,
        // and only the first nine items are drawn.
        int x = super.getCount();
        if (x == 0) {
            return x;
        } else if (x >= 9) {
            return 9;
        } else {
            return x + 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;
        if (convertView == null) {
            // The holder stores the ImageView in the view's tag, so findViewById runs only when a
            // view is newly inflated and not when it is recycled.
            convertView = mLayoutInflater.inflate(R.layout.sns_item_gridview_home_pic, null);

            holder = new ImageHolder();
            holder.image = convertView.findViewById(R.id.imgPhoto);

            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        if (isAddItem(position)) {
            holder.image.setImageResource(R.drawable.sns_icon_addpic_unfocused);
        } else {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(getItem(position))
                    .imageView(holder.image)
                    .errorPic(R.drawable.sns_default_bg)
                    .isCrossFade(true)
                    .fallback(R.drawable.sns_default_bg)
                    .build());
        }

        return convertView;
    }

    public boolean isAddItem(int position) {
        // This is true only for the last cell while fewer than nine items are held. With 3 items
        // the count is 4, so position 3 is the add cell; with 9 items the count is 9 and no cell
        // qualifies.
        return position == getCount() - 1 && getItems().size() < 9;
    }

    static class ImageHolder {
        ImageView image;
    }
}
