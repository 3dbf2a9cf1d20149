/*
 * Binds the post rows of a group feed. Each row shows the author's avatar and name, a friendly
 * post time, the title, an optional description with links, read and reply counts, and up to nine
 * thumbnails in an embedded grid. Taps on the avatar go to the adapter's child-click listener. A
 * tap on a grid picture opens SnsImageViewPagerActivity at that picture with the post's full
 * picture list.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.model.bean.SnsPostsBean;
import com.ixlavia.community.mvp.model.bean.SnsPostsImgBean;
import com.ixlavia.community.mvp.ui.activity.SnsImageViewPagerActivity;
import com.ixlavia.community.utils.SnsContentUtils;
import com.ixlavia.community.utils.SnsTimeUtils;
import com.ixlavia.community.widget.GridViewNoScroll;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class SnsWeibaPostAdapter extends BaseQuickAdapter<SnsPostsBean,BaseViewHolder> {
    private Context mContext;
    private ImageLoader mImageLoader;

    public SnsWeibaPostAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.sns_item_weiba_detail,null);
        this.mContext=context;
        this.mImageLoader=imageLoader;
    }
    @Override
    protected void convert(BaseViewHolder helper, SnsPostsBean item) {
        helper.setText(R.id.tv_post_user_name,item.getName());

        // A null avatar becomes an empty url so the circular image ends on sns_default_user.
        final String avatar = item.getAvatar() != null? item.getAvatar() : "";

        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(avatar)
                .imageView((ImageView) helper.getView(R.id.img_post_user_header))
                .errorPic(R.drawable.sns_default_user)
                .isCircle(true)
                .fallback(R.drawable.sns_default_user)
                .build());
        helper.addOnClickListener(R.id.img_post_user_header);
        // post_time is turned into a string by concatenation with an empty string before
        // friendlyTime formats it.
        helper.setText(R.id.tv_date, SnsTimeUtils.friendlyTime("" + item.getPost_time()));
        helper.setText(R.id.tv_post_title,item.getTitle());

        // An empty description hides the view entirely; otherwise the content is rendered with
        // links and made visible again in case a recycled row had hidden it.
        if(TextUtils.isEmpty(item.getContent())){
            helper.setGone(R.id.tv_post_des,false);
        }else{
            SnsContentUtils.showContentLinkViewAndLinkMovement(mContext, item.getContent(), (TextView) helper.getView(R.id.tv_post_des));
            helper.setVisible(R.id.tv_post_des, true);
        }

        helper.setText(R.id.tv_post_read, String.valueOf(item.getRead_count()));
        helper.setText(R.id.tv_post_comment, String.valueOf(item.getReply_count()));

        // Each bind with pictures builds a new SnsPhotoGridAdapter over the post's attach_info,
        // which shows at most the first nine.
        if (item.getAttach_info() != null && !item.getAttach_info().isEmpty()) {
            helper.setVisible(R.id.grid, true);
            helper.setAdapter(R.id.grid,new SnsPhotoGridAdapter(mContext, item.getAttach_info(),mImageLoader));
        }else {
            helper.setGone(R.id.grid,false);
        }

        // open the tapped picture in the full-screen viewer
        ((GridViewNoScroll)helper.getView(R.id.grid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (item.getAttach_info()!=null){
                List<SnsImageBean> list=new ArrayList<>();

                // Each picture becomes an SnsImageBean whose url and middle url are the thumbnail,
                // whose original url is the full image, and whose id is its index in attach_info,
                // so list order matches grid order.
                for(SnsPostsImgBean imgBean:item.getAttach_info()){
                    SnsImageBean imageBean=new SnsImageBean();
                    imageBean.setUrl(imgBean.getThumb_img());
                    imageBean.setId(item.getAttach_info().indexOf(imgBean));
                    imageBean.setMiddleUrl(imgBean.getThumb_img());
                    imageBean.setOriUrl(imgBean.getOriginal_img());
                    list.add(imageBean);
                }
                Intent intent =new Intent(mContext, SnsImageViewPagerActivity.class);
                // The grid position is the start index: tapping the third picture sends index 2,
                // and the viewer receives every picture, including any beyond the nine shown.
                intent.putExtra("index", position);
                intent.putParcelableArrayListExtra("photolist", (ArrayList<? extends Parcelable>) list);
                mContext.startActivity(intent);
              }
            }
        });






    }


}
