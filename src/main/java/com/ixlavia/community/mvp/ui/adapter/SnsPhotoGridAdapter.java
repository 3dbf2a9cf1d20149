/*
 * Fills a grid with the thumbnails of a post's pictures, capped at nine cells. Cell views are
 * reused through a holder kept in each view's tag. Each thumbnail loads with default_image as both
 * the error and the fallback picture.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsPostsImgBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class SnsPhotoGridAdapter extends SnsBaseListAdapter<SnsPostsImgBean> {
    private Context mContext;
    private ImageLoader mImageLoader;
    public SnsPhotoGridAdapter(Context context,
                               List<SnsPostsImgBean> list,ImageLoader imageLoader) {
        super(context, list);
        this.mContext=context;
        this.mImageLoader=imageLoader;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder hodler = null;
        // On first use a cell inflates its layout and caches its views in a holder stored as the
        // tag; later calls reuse the view and read the holder back, skipping findViewById.
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.sns_item_gridview_home_pic, null);
            hodler.ll_parent = (LinearLayout) convertView.findViewById(R.id.layoutParent);
            hodler.iv_pic = (ImageView) convertView.findViewById(R.id.imgPhoto);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        SnsPostsImgBean item = getItem(position);

        // A null thumb url shows the fallback picture and a failed load shows the error picture,
        // so a cell never stays empty.
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getThumb_img())
                .imageView(hodler.iv_pic)
                .errorPic(R.mipmap.default_image)
                .isCrossFade(true)
                .fallback(R.mipmap.default_image)
                .build());

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_parent;
        ImageView iv_pic;
    }

    // show at most nine pictures
    @Override
    public int getCount() {
        // The grid reports at most nine cells however many items it holds, so positions 0 to 8 map
        // to the first nine pictures: twelve pictures give nine cells, four give four.
        return super.getCount() > 9 ? 9 : super.getCount();
    }

}
