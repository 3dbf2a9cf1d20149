/*
 * Shows group members as sns_item_group_member rows: the avatar, the name and a role icon chosen
 * by the member's type. The adapter starts empty, and convert sets each of these views from the
 * bound SnsGroupFollowUserBean on every bind.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class SnsGroupMemberAdapter extends BaseQuickAdapter<SnsGroupFollowUserBean, BaseViewHolder> {

    private ImageLoader mImageLoader;
    private Context mContext;
    /**
     * The null list leaves the adapter empty until data arrives.
     */
    public SnsGroupMemberAdapter(Context context,ImageLoader imageLoader) {
        super(R.layout.sns_item_group_member, null);
        this.mImageLoader = imageLoader;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnsGroupFollowUserBean item) {
        // The avatar is always passed to the loader, even when empty; such a URL is left to the
        // loader, and only an error image is set.
        mImageLoader.loadImage(mContext,ImageConfigImpl.builder()
                .errorPic(R.drawable.sns_default_user)
                .url(item.getAvatar())
                .imageView((ImageView) helper.getView(R.id.avatar))
                .build());

        // An empty name clears the text so a recycled row does not show the previous member.
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.name,item.getName());
        }else{
            helper.setText(R.id.name,"");
        }
        //按成员类型显示角色图标
        switch (item.getType()){
            // Types 1 to 4 each pick their own icon; any other type sets none and leaves the icon
            // as it was.
            case 1:
                helper.setImageResource(R.id.userType,R.mipmap.sns_icon_stud);
                break;
            case 2:
                helper.setImageResource(R.id.userType,R.mipmap.sns_icon_leader);
                break;
            case 3:
                helper.setImageResource(R.id.userType,R.mipmap.sns_icon_req);
                break;
            case 4:
                helper.setImageResource(R.id.userType,R.mipmap.sns_icon_tutor);
                break;
        }
    }
}
