/*
 * Shows question entries with a title, text, date, a solved-state badge, a reply count and an
 * image grid. Each bind copies the item's image URLs into a fresh list that both the grid and its
 * click listener use. Tapping an image opens the image viewer activity with that URL.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionContentBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnImageActivity;
import com.ixlavia.learnservice.widget.LearnMultiImageView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnQuestionAdapter extends BaseQuickAdapter<LearnQuestionContentBean,BaseViewHolder> {


    private Context context;
    private ImageLoader mImageLoader;
    public LearnQuestionAdapter(Context context) {
        super(R.layout.learn_item_question,null);
        this.context=context;
        // The image loader comes from the app component reachable from the given context, and one
        // loader is shared by every grid this adapter binds.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnQuestionContentBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_answer_time,item.getContent())
                .setText(R.id.tv_content,item.getCreateDt());
        // "0" gives the grey unsolved badge and "1" gives the blue solved badge. Comparing with
        // "0".equals means a null value falls through both branches without throwing and leaves
        // the badge as it was.
        TextView textView=(TextView)helper.getView(R.id.solvenot);
        if("0".equals(item.getIsSolve())){
            textView.setText("未解决");
            textView.setTextColor(Color.parseColor("#c6c6c6"));
            textView.setBackgroundResource(R.drawable.learn_bg_unsolve);
        }else if("1".equals(item.getIsSolve())){
            helper.setText(R.id.solvenot,"已解决");
            textView.setTextColor(Color.parseColor("#3392ff"));
            textView.setBackgroundResource(R.drawable.learn_bg_solve);
        }

        // The count is the feedback list size, e.g. three entries give "3" followed by the reply
        // suffix. A null list skips the update.
        if(item.getGjtFeedbackVoList()!=null){
            helper.setText(R.id.replycount,item.getGjtFeedbackVoList().size()+"个回复");
        }

        LearnMultiImageView multiImageView=(LearnMultiImageView)helper.getView(R.id.multiview);
        multiImageView.setImageLoader(mImageLoader);
        // A new list per bind is captured by this bind's listener, so a tap resolves against the
        // URLs of the item last bound to the row.
        List<String> imgList=new ArrayList<String>();
        if(item.getImgUrls()!=null && item.getImgUrls().size()>0){
            multiImageView.setVisibility(View.VISIBLE);
            imgList.addAll(item.getImgUrls());
            multiImageView.setList(imgList);
            multiImageView.setOnItemClickListener(new LearnMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String url=imgList.get(position);
                    // Empty URLs are ignored; the viewer receives the URL under "url".
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(context, LearnImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            // With no images, the grid is set to GONE so it takes no space in the row.
            multiImageView.setVisibility(View.GONE);
        }
    }
}
