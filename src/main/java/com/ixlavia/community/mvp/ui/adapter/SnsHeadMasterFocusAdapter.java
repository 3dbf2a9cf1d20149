/*
 * Shows the same two-type feed as the focus feed, but with the sns_item_weibo_list2 post layout
 * and fewer bound fields. Posts get the avatar, name, text, image grid, time and comment and like
 * counts, with no like icon state and no follow button. Type-2 rows get a fresh nested
 * SnsRecommendFocusAdapter, held only by its RecyclerView, whose child clicks go to
 * OnChildItemClickListener. notifyDataChangeAfter appends pages and sets the load-more state.
 */
package com.ixlavia.community.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlavia.commonres.NineGridView;
import com.ixlavia.community.R;
import com.ixlavia.community.app.SnsConstants;
import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.model.bean.SnsNewAttachInfoBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.ixlavia.community.mvp.ui.activity.SnsImageViewPagerActivity;
import com.ixlavia.community.utils.SnsContentUtils;
import com.ixlavia.community.utils.SnsTimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SnsHeadMasterFocusAdapter extends BaseMultiItemQuickAdapter<SnsNewWeiboBean, BaseViewHolder> {

    private Context mContext;

    private ImageLoader mImageLoader;
    /**
     * Gets taps from inside the recommendation strip; while it is null they are dropped.
     */
    private OnChildItemClickListener mOnChildItemClickListener;

    /**
     * Type 1 must be used for posts and type 2 for the strip, since convert binds only these two
     * values.
     */
    public SnsHeadMasterFocusAdapter(Context context,ImageLoader imageLoader) {
        super(null);
        addItemType(2, R.layout.sns_include_recommend_focus);
        addItemType(1, R.layout.sns_item_weibo_list2);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        mOnChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Each branch sets views in both directions on every bind so recycled holders lose the
     * previous row's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final SnsNewWeiboBean item) {
        //判断如果是头部
        switch (helper.getItemViewType()) {
            case 1://微知列表
                //显示头像
                CircleImageView imgHead = helper.getView(R.id.imgHead);
                // With no avatar the placeholder is set directly, so a recycled row drops the old
                // picture.
                if (item.getAvatar() != null && !TextUtils.isEmpty(item.getAvatar())) {
                    mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .errorPic(R.mipmap.bg_photo)
                            .fallback(R.mipmap.bg_photo)
                            .url(item.getAvatar())
                            .imageView(imgHead)
                            .build());
                } else {
                    imgHead.setImageResource(R.mipmap.bg_photo);
                }
                // Shows uname when name is empty; an empty major shows as empty text.
                helper.setText(R.id.txtName, TextUtils.isEmpty(item.getName())?item.getUname():item.getName());
                helper.setText(R.id.txtMajor, TextUtils.isEmpty(item.getMajor())?"":item.getMajor());
                // Clicks on registered ids reach the host's item-child-click listener with the row
                // position.
                helper.addOnClickListener(R.id.imgHead);

                //显示微知文字内容
                if (!TextUtils.isEmpty(item.getFeed_content())) {
                    SnsContentUtils.showContentLinkViewAndLinkMovement(mContext, item.getFeed_content(), (TextView) helper.getView(R.id.txtContent));
                    helper.setVisible(R.id.txtContent, true);
                } else {
                    helper.setVisible(R.id.txtContent, false);
                }
                helper.addOnClickListener(R.id.txtContent);

                //显示微知图片
                NineGridView nineGridView = helper.getView(R.id.nineGridView);
                // The listener is replaced on each bind and captures this row's item, so a
                // recycled grid opens the right images.
                nineGridView.setListener(new NineGridView.OnItemClickListener() {
                    @Override
                    public void OnItemClik(int position) {
                        // Builds the viewer list only when tapped. Middle URLs serve as url and
                        // middleUrl, originals as oriUrl, and the index in attach_info as id.
                        if (item.getAttach_info() != null) {
                            List<SnsImageBean> urls = new ArrayList<>();
                            for (SnsNewAttachInfoBean attachInfo : item.getAttach_info()) {
                                SnsImageBean imageBean = new SnsImageBean();
                                imageBean.setUrl(attachInfo.getAttach_middle());
                                imageBean.setId(item.getAttach_info().indexOf(attachInfo));
                                imageBean.setMiddleUrl(attachInfo.getAttach_middle());
                                imageBean.setOriUrl(attachInfo.getAttach_origin());
                                urls.add(imageBean);
                            }
                            Intent intent = new Intent(mContext, SnsImageViewPagerActivity.class);
                            // The viewer opens at the tapped grid position, which matches the list
                            // order because both come from attach_info in order.
                            intent.putExtra("index", position);
                            intent.putParcelableArrayListExtra("photolist", (ArrayList<? extends Parcelable>) urls);
                            mContext.startActivity(intent);
                        }
                    }
                });
                // A non-null empty list still shows the grid with no photos.
                if (item.getAttach_info() != null) {
                    List<String> photoUrls = new ArrayList<>();
                    for (SnsNewAttachInfoBean attachInfo : item.getAttach_info()) {
                        photoUrls.add(attachInfo.getAttach_middle());
                    }
                    nineGridView.addPhotoList(photoUrls);
                    nineGridView.setVisibility(View.VISIBLE);
                } else {
                    nineGridView.setVisibility(View.GONE);
                }

                //显示发表时间
                helper.setText(R.id.txtTime, SnsTimeUtils.friendlyTime(item.getPublish_time()));
                //显示赞数
                helper.setText(R.id.txtComments, String.valueOf(item.getComment_count()));
                // Only the counts are written, and no like or follow child views are registered in
                // this layout's branch.
                helper.setText(R.id.txtLike, String.valueOf(item.getDigg_count()));

                break;
            case 2://推荐关注列表
                RecyclerView recyclerView = helper.getView(R.id.recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Each bind makes a new nested adapter that nothing else references, so only a
                // rebind refreshes the strip.
                SnsRecommendFocusAdapter recommendFocusAdapter = new SnsRecommendFocusAdapter(mContext, item.getUser_list(),mImageLoader);
                recyclerView.setAdapter(recommendFocusAdapter);
                //增加关注监听
                recommendFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //转发事件
                        if (mOnChildItemClickListener != null) {
                            // fatherPosition subtracts the header count to index getData(): layout
                            // position 4 with one header gives 3. childPosition is the index in
                            // user_list.
                            mOnChildItemClickListener.onItemClick(view, helper.getLayoutPosition() - getHeaderLayoutCount(), position);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Appends a page and calls loadMoreComplete when it has at least DEFAULT_PAGE_SIZE items, or
     * loadMoreEnd when shorter; with a page size of 10, a page of 10 allows another load. A null
     * list changes nothing.
     */
    public void notifyDataChangeAfter(List<SnsNewWeiboBean> mWeibo) {
        //noinspection Constant
        if (mWeibo != null) {
            addData(mWeibo);
            if (mWeibo.size() >= SnsConstants.DEFAULT_PAGE_SIZE) {
                loadMoreComplete();
            } else {
                loadMoreEnd();
            }
        }
    }

    /**
     * Callback for taps on child views inside the recommendation strip.
     */
    public interface OnChildItemClickListener {
        /**
         * @param view           view
         * @param fatherPosition 父容器的下标
         * @param childPosition  子容器推荐关注的下标
         */
        void onItemClick(View view, int fatherPosition, int childPosition);
    }

}
