/*
 * Binds member rows in a recycler list, each showing a circular avatar, a display name, an intro
 * line and a follow button. The button is hidden when SnsUtils.isMySelf accepts the row's follow
 * flag; otherwise it is styled by that flag. Taps on the button reach the adapter's child-click
 * listener, and findUserById lets callers find a loaded row by uid.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsMemberBean;
import com.ixlavia.community.utils.SnsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsMemberAdapter extends BaseQuickAdapter<SnsMemberBean,BaseViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;

    public SnsMemberAdapter(Context context,ImageLoader imageLoader) {
        // The list starts with no rows; rows are supplied later through the base adapter's data
        // methods, and the context and loader kept here serve every bind.
        super(R.layout.sns_item_memeber_list,null);
        this.mImageLoader=imageLoader;
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsMemberBean item) {

        // A null avatar becomes an empty url so the loader ends on the sns_default_user error
        // picture instead of receiving null.
        String avatar=item.getAvatar()==null?"":item.getAvatar();
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(avatar)
                .imageView((ImageView) helper.getView(R.id.image_photo))
                .isCircle(true)
                .isCrossFade(true)
                .errorPic(R.drawable.sns_default_user)
                .build());

        // The name is used only when non-empty, otherwise uname; an empty intro leaves the line
        // blank rather than showing stale text.
        String unames = !TextUtils.isEmpty(item.getName()) ? item.getName(): item.getUname();
        helper.setText(R.id.unnames, unames);
        String uncontent = !TextUtils.isEmpty(item.getIntro()) ? item.getIntro(): "";
        helper.setText(R.id.uncontent,uncontent);

        // Rows are recycled, so both branches set the button's visibility, and each follow branch
        // sets background, text and color so no style leaks in from a reused row.
        if (SnsUtils.isMySelf(item.getIs_follow())) {
            helper.setVisible(R.id.image_add, false);
        } else {
            helper.setVisible(R.id.image_add,true);
            // Only a flag of exactly 1 gives the followed style with the gray_digg background; any
            // other value, such as 0, gets the follow-this-user style.
            if (item.getIs_follow() == 1) {
                helper.setBackgroundRes(R.id.image_add, R.drawable.sns_roundbackground_weiba_gray_digg);
                helper.setText(R.id.image_add, mContext.getString(R.string.sns_fav_followed));
                helper.setTextColor(R.id.image_add, Color.parseColor("#dddddd"));
            } else {
                helper.setBackgroundRes(R.id.image_add, R.drawable.sns_roundbackground_weiba_blue_digg);
                helper.setText(R.id.image_add, mContext.getString(R.string.sns_fav_add_followed_ta));
                helper.setTextColor(R.id.image_add, Color.parseColor("#4c8ee0"));
            }
            helper.addOnClickListener(R.id.image_add);
        }



    }

    /**
     * Linear scan over the current rows that returns the first row whose uid equals the argument,
     * or null when none matches.
     */
    public SnsMemberBean findUserById(String uid) {
        for (SnsMemberBean item : getData()) {
            if (item.getUid().equals(uid)) {
                return item;
            }
        }
        return null;
    }

}
