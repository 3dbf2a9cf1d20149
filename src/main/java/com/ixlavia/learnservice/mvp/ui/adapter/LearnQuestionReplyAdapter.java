/*
 * Renders a question's reply thread. The row at adapter position 1 shows the reply block with the
 * teacher name, time, content and an image grid. Every other row shows the follow-up layout,
 * labelled by its type, with content, time and images. Both layouts route image taps through
 * pictureClick, which opens the image viewer with the tapped URL.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionFeedContentBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnImageActivity;
import com.ixlavia.learnservice.widget.LearnMultiImageView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnQuestionReplyAdapter extends BaseQuickAdapter<LearnQuestionFeedContentBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;

    public LearnQuestionReplyAdapter(Context context) {
        super(R.layout.learn_item_question_reply, null);
        this.context = context;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnQuestionFeedContentBean item) {
        // A null item binds nothing, so its views keep their previous state.
        if (item != null) {
            // BaseQuickAdapter counts header views in the adapter position, so position 1 is the
            // second row of the whole list, not necessarily the second data item.
            if (helper.getAdapterPosition() == 1) {
                helper.setVisible(R.id.replyLayout, true)
                        .setVisible(R.id.rootLayout, false)
                        .setText(R.id.userReplyMsg, item.getTeacherName())
                        .setText(R.id.userReplyTime, item.getCreateDt())
                        .setText(R.id.replyContent, ""+item.getContent());
                // Two copies of the URLs are made: one goes to the grid and one is passed on to
                // pictureClick.
                List<String> list = new ArrayList<>();
                if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
                    List<String> imageList = new ArrayList<>();
                    for (int k = 0; k < item.getImgUrls().size(); k++) {
                        imageList.add(item.getImgUrls().get(k));
                        list.add(item.getImgUrls().get(k));
                    }
                    // In this branch the grid is shown or hidden only through the surrounding
                    // layout; with no images the grid and its listener are simply not updated.
                    LearnMultiImageView multiImageView=(LearnMultiImageView)helper.getView(R.id.replyGridView);
                    multiImageView.setImageLoader(mImageLoader);
                    multiImageView.setList(imageList);
                    pictureClick(multiImageView,item,list);
                }
            } else {
                // The follow-up layout is shown and the reply block hidden. Both visibilities are
                // set on every bind because rows are recycled between the two kinds.
                helper.setVisible(R.id.replyLayout, false).setVisible(R.id.rootLayout, true);
                // Types other than "ask" or "reply" leave the prefix label and background from
                // whatever was bound before.
                if ("ask".equals(item.getType())) {
                    helper.setText(R.id.typeTv, "追问：").setBackgroundRes(R.id.rootLayout, R.drawable.learn_shape_corner5dp);
                } else if ("reply".equals(item.getType())) {
                    helper.setText(R.id.typeTv, "回复：").setBackgroundRes(R.id.rootLayout, R.drawable.learn_shape_corner5dp);
                }
                helper.setText(R.id.contentTv, ""+item.getContent());
                helper.setText(R.id.time, item.getCreateDt());

                List<String> picList = new ArrayList<>();
                // setGone with true shows the grid and with false removes it, so a null or empty
                // image list collapses the grid.
                helper.setGone(R.id.multiView, item.getImgUrls() != null && item.getImgUrls().size() > 0);
                if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
                    List<String> imgList = new ArrayList<>();
                    for (int k = 0; k < item.getImgUrls().size(); k++) {
                        imgList.add(item.getImgUrls().get(k));
                        picList.add(item.getImgUrls().get(k));
                    }
                    LearnMultiImageView multiView=(LearnMultiImageView)helper.getView(R.id.multiView);
                    multiView.setImageLoader(mImageLoader);
                    // Only follow-up grids get the 720 width cap; the reply-block grid keeps its
                    // default.
                    multiView.setMaxWidth(720);
                    multiView.setList(imgList);
                    pictureClick(multiView,item,picList);
                }
            }

        }
    }

    /**
     * Opens the tapped image of the item in the image viewer.
     */
    private void pictureClick(LearnMultiImageView view, LearnQuestionFeedContentBean subscribeItem, List<String> picList) {
        // The tapped URL is read from the item's own image list at the clicked position, which has
        // the same order as the list given to the grid. Empty URLs are ignored.
        view.setOnItemClickListener(new LearnMultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               String url=subscribeItem.getImgUrls().get(position);
               if(!TextUtils.isEmpty(url)){
                   Intent intent=new Intent(context, LearnImageActivity.class);
                   Bundle bundle=new Bundle();
                   bundle.putString("url", url);
                   intent.putExtras(bundle);
                   context.startActivity(intent);
               }
            }
        });

    }
}
