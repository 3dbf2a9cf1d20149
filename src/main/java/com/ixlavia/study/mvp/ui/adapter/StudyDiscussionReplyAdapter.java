/*
 * Binds discussion replies. Each row shows a title, HTML content rendered with RichText, the
 * author, the time and an avatar, and, when the reply has nested replies, a StudyCommentListView
 * inside a bubble layout. A click on position 2 of that nested list opens
 * StudyDiscussionReplyDetailActivity with the reply and the adapter's stored mainWordCount,
 * canComment and forumId. Only the five-argument constructor sets those three fields; with the
 * two-argument constructor they reach the detail screen as null, null and false.
 */
package com.ixlavia.study.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.study.R;
import com.ixlavia.study.mvp.model.bean.StudyCommentBean;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionReplyDetailActivity;
import com.ixlavia.study.widget.StudyCommentListView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.zzhoujay.richtext.RichText;

public class StudyDiscussionReplyAdapter extends BaseQuickAdapter<StudyCommentBean, BaseViewHolder> {

    private Context context;
    private ImageLoader mImageLoader;
    /**
     * This and the next two fields are not used for binding; they are only forwarded in the detail
     * Intent's extras.
     */
    private String mainWordCount;
    private boolean canComment;
    private String forumId;

    public StudyDiscussionReplyAdapter(Context context, ImageLoader mImageLoader) {
        super(R.layout.study_discussionreply_item, null);
        this.context = context;
        this.mImageLoader = mImageLoader;
    }

    public StudyDiscussionReplyAdapter(Context context, ImageLoader mImageLoader, String mainWordCount, boolean canComment, String forumId) {
        super(R.layout.study_discussionreply_item, null);
        this.context = context;
        this.mainWordCount = mainWordCount;
        this.canComment = canComment;
        this.mImageLoader = mImageLoader;
        this.forumId = forumId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyCommentBean commentBean) {

        // Unlike the other adapters, these fields are set without empty checks, so whatever the
        // bean holds is shown.
        helper.setText(R.id.replyTitle, commentBean.getREPLY_TITLE());
        // FORUM_CONTENT is parsed as HTML into replyContent, with click handling turned off for
        // the rendered text.
        RichText.fromHtml(commentBean.getFORUM_CONTENT())
                .clickable(false)
                .clickable(false)
                .clickable(false)
                .into((TextView) helper.getView(R.id.replyContent));
        helper.setText(R.id.replyName, commentBean.getUSER_NAME());
        helper.setText(R.id.replyTime, commentBean.getCREATED_DT());

        // An empty path skips loading and shows bg_photo. bg_photo is also shown if
        // loading fails or the URL resolves to null.
        if (!TextUtils.isEmpty(commentBean.getIMG_PATH())) {
            mImageLoader.loadImage(context,
                    ImageConfigImpl
                            .builder()
                            .errorPic(R.mipmap.bg_photo)
                            .fallback(R.mipmap.bg_photo)
                            .url(commentBean.getIMG_PATH())
                            .imageView((ImageView) helper.getView(R.id.replyIcon))
                            .build());
        } else {
            helper.setImageResource(R.id.replyIcon, R.mipmap.bg_photo);
        }

        voteLogic(commentBean, helper);
    }

    /**
     * 判断是否显示评论列表
     */
    private void voteLogic(final StudyCommentBean commentBean, BaseViewHolder helper) {
        // The flag mirrors whether the nested list was shown, so commentList and bubbleLayout are
        // always toggled together.
        boolean isVote = false;      // 是否有评论
        // 判断是否添加评论
        if (commentBean.getREPLY_LIST() != null && commentBean.getREPLY_LIST().size() > 0) {
            helper.setVisible(R.id.commentList, true);
            ((StudyCommentListView) helper.getView(R.id.commentList)).setDatas(commentBean.getREPLY_LIST());
            ((StudyCommentListView) helper.getView(R.id.commentList)).setOnItemClickListener(new StudyCommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only a click at nested position 2 navigates; clicks at other positions do
                    // nothing.
                    if (position == 2) {
                        goStudyDiscussionReplyDetail(commentBean);
                    }
                }
            });
            isVote = true;
        } else {
            helper.setVisible(R.id.commentList, false);
        }

        // 有评论时显示气泡布局
        if (isVote) {
            helper.setVisible(R.id.bubbleLayout, true);
        } else {
            helper.setVisible(R.id.bubbleLayout, false);
        }
    }

    /**
     * 评论列表点击CallBack
     */
    private void goStudyDiscussionReplyDetail(StudyCommentBean commentBean) {
        // The reply travels as a Parcelable under "DetailData"; "isMyReply" always carries its own
        // key name as its value.
        Intent intent = new Intent(context, StudyDiscussionReplyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DetailData", commentBean);
        bundle.putString("MainWordCount", mainWordCount);
        bundle.putString("isMyReply", "isMyReply");
        bundle.putBoolean("canComment", canComment);
        bundle.putString("ForumId", forumId);

        intent.putExtras(bundle);
        //如果报错 Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you want?
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }
}
