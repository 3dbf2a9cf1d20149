/*
 * Binds comment rows showing the commenter's name and circular avatar, the comment text with its
 * links, and a friendly creation time. Taps on the avatar reach the adapter's child-click
 * listener.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsPostCommentBean;
import com.ixlavia.community.utils.SnsContentUtils;
import com.ixlavia.community.utils.SnsTimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsPostCommentAdapter extends BaseQuickAdapter<SnsPostCommentBean,BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;
    
    public SnsPostCommentAdapter(Context context,ImageLoader imageLoader) {
        super(R.layout.sns_item_comment,null);
        mImageLoader=imageLoader;
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsPostCommentBean item) {
        // A missing name or avatar becomes an empty string; an empty avatar url ends on the
        // sns_default_user error picture.
        String name=!TextUtils.isEmpty(item.getName())?item.getName() : "";
        String avatar=item.getAvatar() !=null ? item.getAvatar() : "";
        helper.setText(R.id.comment_user_name, name);
        helper.addOnClickListener(R.id.comment_user_avatar);

        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(avatar)
                .imageView((ImageView) helper.getView(R.id.comment_user_avatar))
                .isCircle(true)
                .isCrossFade(true)
                .errorPic(R.drawable.sns_default_user)
                .build());

        // SnsContentUtils fills the TextView with the comment and its links; 14 is passed through
        // to it unchanged.
        SnsContentUtils.showContentLinkViewAndLinkMovementchat(mContext,item.getComment(),(TextView) helper.getView(R.id.comment_content),14);
        // If friendlyTime throws on the raw create_time, the stack trace is printed and the raw
        // string is shown instead, so a bad timestamp still yields a row.
        try{
            helper.setText(R.id.comment_ctime, SnsTimeUtils.friendlyTime(item.getCreate_time()));
        }catch (Exception e){
            e.printStackTrace();
            helper.setText(R.id.comment_ctime, item.getCreate_time());
        }

    }
}
