/*
 * Shows a course's comments and their replies in one list: type 0 rows are comments and type 1
 * rows are replies, each bound from its own bean in convert. Avatars load through the injected
 * ImageLoader, and a default image is used when the URL is empty. Comment rows also show like and
 * reply counts and a like icon, and they hand taps on tvGive and rlMessage to the host. showGive
 * flips the like state and count of one comment in memory and then redraws the whole list so the
 * text and icon follow.
 */
package com.ixlavia.vocational.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailCommentBean;
import com.ixlavia.vocational.mvp.model.bean.CourseDetailReplyBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class CourseDetailMessageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Used both for image loading and for getting the like drawables from resources.
     */
    private Context context;
    private ImageLoader mImageLoader;

    public CourseDetailMessageAdapter(Context context, ImageLoader mImageLoader) {
        super(null);
        this.context = context;
        this.mImageLoader = mImageLoader;
        addItemType(TYPE_LEVEL_0, R.layout.item_course_question);
        addItemType(TYPE_LEVEL_1, R.layout.item_course_question_reply);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                CourseDetailCommentBean commentBean=(CourseDetailCommentBean)item;
                // An empty avatar URL sets the default image explicitly, so a recycled row does
                // not keep another user's picture.
                if(!TextUtils.isEmpty(commentBean.getAvatar())){
                    mImageLoader.loadImage(context, ImageConfigImpl
                            .builder()
                            .url(commentBean.getAvatar())
                            .imageView((ImageView) helper.getView(R.id.civUser))
                            .build());
                }else {
                    helper.setImageResource(R.id.civUser,R.mipmap.icon_default_avatar);
                }
                if(!TextUtils.isEmpty(commentBean.getComment_name())){
                    helper.setText(R.id.tvUserName,commentBean.getComment_name());
                }else {
                    // An empty name is cleared to "" so that a recycled row does not keep a
                    // previous user's name.
                    helper.setText(R.id.tvUserName,"");
                }
                if(!TextUtils.isEmpty(commentBean.getCreate_time())){
                    helper.setText(R.id.tvTime,commentBean.getCreate_time());
                }
                if(!TextUtils.isEmpty(commentBean.getContent())){
                    helper.setText(R.id.tvContent,commentBean.getContent());
                }

                if(!TextUtils.isEmpty(commentBean.getStar_num())){
                    helper.setText(R.id.tvGive,commentBean.getStar_num());
                }

                if(!TextUtils.isEmpty(commentBean.getReply_num())){
                    helper.setText(R.id.tvMessage,commentBean.getReply_num());
                }

                // A non-empty Is_star chooses the icon: "1" gives icon_app_isgive and any other
                // value gives icon_app_give. When Is_star is empty the drawable is left unchanged.
                if(!TextUtils.isEmpty(commentBean.getIs_star())){
                    TextView tvGive=helper.getView(R.id.tvGive);
                    if("1".equals(commentBean.getIs_star())){
                        tvGive.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable( R.mipmap.icon_app_isgive), null,null, null);
                    }else {
                        tvGive.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable( R.mipmap.icon_app_give), null,null, null);
                    }
                }

                // Both the like counter and the message area are reported to the host through
                // child click callbacks.
                helper.addOnClickListener(R.id.tvGive);
                helper.addOnClickListener(R.id.rlMessage);

                break;
            case TYPE_LEVEL_1:
                CourseDetailReplyBean replyBean=(CourseDetailReplyBean)item;

                // Reply rows follow the same avatar and name fallbacks as comment rows, using the
                // reply view ids.
                if(!TextUtils.isEmpty(replyBean.getAvatar())){
                    mImageLoader.loadImage(context, ImageConfigImpl
                            .builder()
                            .url(replyBean.getAvatar())
                            .imageView((ImageView) helper.getView(R.id.civReplyUser))
                            .build());
                }else {
                    helper.setImageResource(R.id.civReplyUser,R.mipmap.icon_default_avatar);
                }
                if(!TextUtils.isEmpty(replyBean.getComment_name())){
                    helper.setText(R.id.tvReplyUserName,replyBean.getComment_name());
                }else {
                    helper.setText(R.id.tvReplyUserName,"");
                }
                if(!TextUtils.isEmpty(replyBean.getCreate_time())){
                    helper.setText(R.id.tvReplyTime,replyBean.getCreate_time());
                }
                if(!TextUtils.isEmpty(replyBean.getContent())){
                    helper.setText(R.id.tvReplyContent,replyBean.getContent());
                }

                break;
        }
    }

    /**
     * Only the item at index pos is changed, and it must be a CourseDetailCommentBean whose
     * Star_num parses as an int. For example, Is_star "0" with Star_num "4" becomes "1" and "5",
     * and the reverse case gives "0" and "3". If pos is out of range, nothing changes, but the
     * list is still redrawn.
     */
    public void showGive(int pos){
        for (int i=0;i<getData().size();i++){
            if(i==pos){
                CourseDetailCommentBean commentBean=(CourseDetailCommentBean)getData().get(i);
                if("1".equals(commentBean.getIs_star())){
                    commentBean.setIs_star("0");
                    commentBean.setStar_num((Integer.parseInt(commentBean.getStar_num())-1)+"");
                }else {
                    commentBean.setIs_star("1");
                    commentBean.setStar_num((Integer.parseInt(commentBean.getStar_num())+1)+"");
                }
            }
        }
        // Rebinding every row makes convert pick up the new count and the new like icon.
        notifyDataSetChanged();
    }

}
