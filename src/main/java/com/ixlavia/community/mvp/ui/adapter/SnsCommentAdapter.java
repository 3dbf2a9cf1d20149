/*
 * Binds each SnsCommentBean into the sns_item_comment row: the user name, a circular avatar, the
 * content text and a relative time. Avatar clicks are registered with the base adapter, so its
 * item child click listener receives them. As with the name, an empty avatar falls back to a
 * default picture, sns_default_user.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsCommentBean;
import com.ixlavia.community.utils.SnsContentUtils;
import com.ixlavia.community.utils.SnsTimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsCommentAdapter extends BaseQuickAdapter<SnsCommentBean, BaseViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;

    public SnsCommentAdapter(Context context, ImageLoader imageLoader) {
        super(R.layout.sns_item_comment, null);
        mImageLoader = imageLoader;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SnsCommentBean item) {
        // With an empty name the text view is cleared.
        if (!TextUtils.isEmpty(item.getUname())) {
            holder.setText(R.id.comment_user_name, item.getUname());
        } else {
            holder.setText(R.id.comment_user_name, "");
        }
        // Registering on every bind means recycled rows also report avatar clicks.
        holder.addOnClickListener(R.id.comment_user_avatar);

        if (!TextUtils.isEmpty(item.getAvatar())) {
            // sns_default_user also serves as the error and fallback picture, so a failed load
            // looks the same as a missing avatar.
            mImageLoader.loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .errorPic(R.drawable.sns_default_user)
                            .fallback(R.drawable.sns_default_user)
                            .url(item.getAvatar())
                            .imageView((ImageView) holder.getView(R.id.comment_user_avatar))
                            .isCircle(true)
                            .build());
        } else {
            holder.setImageResource(R.id.comment_user_avatar, R.drawable.sns_default_user);
        }
        // SnsContentUtils renders the content into the comment TextView, and 14 is passed as its
        // last argument.
        SnsContentUtils.showContentLinkViewAndLinkMovementchat(mContext, item.getContent(),
                (TextView) holder.getView(R.id.comment_content), 14);
        // If friendlyTime throws any exception, the stack trace is printed and the raw ctime value
        // is shown instead. One bad time therefore never stops the rest of the row from binding.
        try {
            holder.setText(R.id.comment_ctime, SnsTimeUtils.friendlyTime(item.getCtime()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.comment_ctime, item.getCtime());
        }
    }
}
