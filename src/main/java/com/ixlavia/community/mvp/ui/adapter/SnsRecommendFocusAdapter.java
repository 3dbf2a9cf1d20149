/*
 * Binds recommended-user cards showing an avatar, name, major and a follow button whose
 * background, text and color follow the is_follow flag. The initial rows come from the
 * constructor's list. Both the button and the avatar report taps through the adapter's child-click
 * listener.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsNewUserListBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SnsRecommendFocusAdapter extends BaseQuickAdapter<SnsNewUserListBean,BaseViewHolder> {

    private Context mContext;
    private ImageLoader mImageLoader;

    public SnsRecommendFocusAdapter(Context context,List<SnsNewUserListBean> data,ImageLoader imageLoader) {
        super(R.layout.sns_item_recommend_focus,data);
        mContext=context;
        mImageLoader=imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsNewUserListBean item) {

        // An empty avatar url skips the loader and sets bg_photo directly; a url that fails in the
        // loader ends on the same picture, so recycled cards never keep an old face.
        if(!TextUtils.isEmpty(item.getAvatar())){
            final CircleImageView imageView = helper.getView(R.id.imgAvatar);
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .errorPic(R.mipmap.bg_photo)
                    .fallback(R.mipmap.bg_photo)
                    .url(item.getAvatar())
                    .imageView(imageView)
                    .build());
        } else{
            helper.setImageResource(R.id.imgAvatar, R.mipmap.bg_photo);
        }
        helper.setText(R.id.txtName,item.getName());
        helper.setText(R.id.txtMajor,item.getMajor());
        helper.addOnClickListener(R.id.btnFocus);
        helper.addOnClickListener(R.id.imgAvatar);

        // Only a flag of 1 gives the followed style with white text; any other value, such as 0,
        // shows the unfollowed style. Both branches set all three properties so a recycled card
        // does not keep the previous style.
        if (item.getIs_follow() == 1) {
            helper.setBackgroundRes(R.id.btnFocus, R.drawable.sns_recommend_btn_follow);
            helper.setText(R.id.btnFocus, "已关注");
            helper.setTextColor(R.id.btnFocus, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.btnFocus, R.drawable.sns_recommend_btn_un_follow);
            helper.setText(R.id.btnFocus, "关注");
            helper.setTextColor(R.id.btnFocus, Color.parseColor("#4c8ee0"));
        }
    }


}
