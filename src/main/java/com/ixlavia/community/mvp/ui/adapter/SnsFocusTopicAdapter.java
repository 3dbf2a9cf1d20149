/*
 * Shows topics as sns_item_focus_list_head rows, each with an icon, a name and a discussion count.
 * It starts empty, and convert sets the icon on every bind, using the default image when the
 * picture URL is empty.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsNewTopicBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsFocusTopicAdapter extends BaseQuickAdapter<SnsNewTopicBean, BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    /**
     * The null list leaves the adapter empty until data is set or added.
     */
    public SnsFocusTopicAdapter(Context context,ImageLoader imageLoader){
        super(R.layout.sns_item_focus_list_head,null);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }


    /**
     * The topic name is wrapped in '#' on both sides, so "exam" shows "#exam#". The count fills
     * the sns_discuss_number format string as its only argument.
     */
    @Override
    protected void convert(BaseViewHolder helper, SnsNewTopicBean item) {

        // The icon is center-cropped; the default image covers an empty URL, a load error and a
        // null result.
        if (!TextUtils.isEmpty(item.getPic())) {
            //显示图标
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .errorPic(R.mipmap.default_image)
                    .fallback(R.mipmap.default_image)
                    .url(item.getPic())
                    .imageView((ImageView) helper.getView(R.id.imgIcon))
                    .isCenterCrop(true)
                    .build());
        }else{
            //显示默认图标
            helper.setImageResource(R.id.imgIcon,R.mipmap.default_image);
        }
        //显示话题内容
        helper.setText(R.id.txtTopicName,"#"+item.getTopic_name()+"#");
        //显示话题数量
        helper.setText(R.id.txtTopicDiscuss, String.format(mContext.getResources().getString(R.string.sns_discuss_number),item.getCount()));
    }
}
