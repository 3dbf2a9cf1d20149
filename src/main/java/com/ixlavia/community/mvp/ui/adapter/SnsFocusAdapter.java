/*
 * Shows a mixed feed in a RecyclerView: each SnsNewWeiboBean's item type picks a post layout (type
 * 1) or a horizontal strip of recommended users (type 2). For posts, convert fills the avatar,
 * name, text, image grid, time, counts, like icon and follow button. It also registers child click
 * ids, which the base adapter reports to the host's item-child-click listener. For the strip it
 * builds a nested SnsRecommendFocusAdapter, keeps it so notifyFriendsAdapter can refresh it, and
 * forwards the strip's clicks with both outer and inner positions. notifyDataChangeAfter appends
 * pages, and the two lookup methods search only type-1 rows of the current data.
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
import com.ixlavia.community.utils.SnsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SnsFocusAdapter extends BaseMultiItemQuickAdapter<SnsNewWeiboBean, BaseViewHolder> {

    //是否显示关注的加号
    private boolean mAttachFollow = true;
    /**
     * Used to load images, read strings and colors, and start the image viewer activity.
     */
    private Context mContext;

    //推荐的关注列表适配器
    private SnsRecommendFocusAdapter mRecommendFocusAdapter;
    private ImageLoader mImageLoader;
    /**
     * Gets clicks from inside the recommended-users strip; while it is null those clicks are
     * dropped.
     */
    private OnChildItemClickListener mOnChildItemClickListener;

    /**
     * Passing null starts the adapter empty, with rows arriving through addData. Every bean's
     * getItemType must return 1 or 2, because convert binds only those two types.
     */
    public SnsFocusAdapter(Context context,ImageLoader imageLoader) {
        super(null);
        addItemType(2, R.layout.sns_include_recommend_focus);
        addItemType(1, R.layout.sns_item_weibo_list);
        this.mContext = context;
        this.mImageLoader = imageLoader;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        mOnChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Runs on every bind, including recycled holders, so each branch sets views in both directions
     * (shown and hidden, image and placeholder) to clear what the previous row left.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final SnsNewWeiboBean item) {
        //判断如果是头部
        switch (helper.getItemViewType()) {
            case 1://微知列表
                //显示头像
                CircleImageView imgHead = helper.getView(R.id.imgHead);
                // With no avatar the placeholder is set directly, so a recycled row never keeps
                // the previous user's picture.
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
                // Falls back to uname when name is empty: a name of "" and a uname of "lee" shows
                // "lee".
                helper.setText(R.id.txtName, TextUtils.isEmpty(item.getName())?item.getUname():item.getName());
                helper.setText(R.id.txtMajor, TextUtils.isEmpty(item.getMajor())?"":item.getMajor());
                // Clicks on ids registered this way reach the host's item-child-click listener
                // along with the row position.
                helper.addOnClickListener(R.id.imgHead);

                //显示微知文字内容
                if (!TextUtils.isEmpty(item.getFeed_content())) {
                    // The helper writes the text into txtContent and turns on link movement so
                    // links in it can be tapped.
                    SnsContentUtils.showContentLinkViewAndLinkMovement(mContext, item.getFeed_content(), (TextView) helper.getView(R.id.txtContent));
                    helper.setVisible(R.id.txtContent, true);
                } else {
                    helper.setVisible(R.id.txtContent, false);
                }
                helper.addOnClickListener(R.id.txtContent);

                //显示微知图片
                NineGridView nineGridView = helper.getView(R.id.nineGridView);
                // The listener captures this bind's item and is replaced on each bind, so a
                // recycled grid opens the images of the row it now shows.
                nineGridView.setListener(new NineGridView.OnItemClickListener() {
                    @Override
                    public void OnItemClik(int position) {
                        // The viewer list is built only when an image is tapped. Each image gets
                        // the middle URL as both url and middleUrl, the original as oriUrl, and
                        // its index in attach_info as id.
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
                            // The grid photos and the viewer list come from attach_info in the
                            // same order, so the tapped grid position opens the same image in the
                            // viewer.
                            intent.putExtra("index", position);
                            // urls is created as an ArrayList, so the cast holds; the extra also
                            // needs SnsImageBean to be Parcelable.
                            intent.putParcelableArrayListExtra("photolist", (ArrayList<? extends Parcelable>) urls);
                            mContext.startActivity(intent);
                        }
                    }
                });
                // A non-null but empty attach list still makes the grid visible, with no photos
                // added.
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
                //显示评论数
                helper.setText(R.id.txtComments, String.valueOf(item.getComment_count()));
                //显示赞数
                helper.setText(R.id.txtLike, String.valueOf(item.getDigg_count()));
                //赞状态指定
                if (SnsUtils.isDigg(item.getIs_digg())) {
                    // Uses the filled icon when isDigg reports the post as liked and the outline
                    // icon otherwise.
                    helper.setImageResource(R.id.imgLike, R.mipmap.sns_qz_ydz);
                } else {
                    helper.setImageResource(R.id.imgLike, R.mipmap.sns_qz_like);
                }
                // Both the count and the icon are registered, so the host gets a child click from
                // either one.
                helper.addOnClickListener(R.id.txtLike);
                helper.addOnClickListener(R.id.imgLike);

                //关注状态指定
                if (mAttachFollow) {
                    // The button appears only when mAttachFollow is on and is_follow marks the
                    // author as neither the current user nor already followed. Only then is
                    // txtFollow registered for clicks.
                    if (!SnsUtils.isMySelf(item.getIs_follow()) && !SnsUtils.isFollow(item.getIs_follow())) {
                        helper.setVisible(R.id.txtFollow, true);
                        helper.setBackgroundRes(R.id.txtFollow, R.drawable.sns_roundbackground_green_digg);
                        helper.setText(R.id.txtFollow, mContext.getString(R.string.sns_add_follow));
                        helper.setTextColor(R.id.txtFollow, mContext.getResources().getColor(R.color.color_app));
                        helper.addOnClickListener(R.id.txtFollow);
                    } else {
                        helper.setVisible(R.id.txtFollow, false);
                    }
                } else {
                    helper.setVisible(R.id.txtFollow, false);
                }
                break;
            case 2://推荐关注列表
                // The strip scrolls horizontally inside the vertical feed.
                RecyclerView recyclerView = helper.getView(R.id.recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // A new nested adapter is made on every bind of this row and replaces the field,
                // so the field always holds the most recently bound strip.
                mRecommendFocusAdapter = new SnsRecommendFocusAdapter(mContext, item.getUser_list(),mImageLoader);
                recyclerView.setAdapter(mRecommendFocusAdapter);
                //增加关注监听
                mRecommendFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //转发事件
                        if (mOnChildItemClickListener != null) {
                            // fatherPosition subtracts the header count so it indexes getData():
                            // layout position 3 with one header gives 2. childPosition is the
                            // index in user_list.
                            mOnChildItemClickListener.onItemClick(view, helper.getLayoutPosition() - getHeaderLayoutCount(), position);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Appends a page and sets the load-more state. A page of at least DEFAULT_PAGE_SIZE items
     * calls loadMoreComplete so another page can be requested; a shorter page calls loadMoreEnd.
     * For example, with a page size of 10, 7 items end loading. A null list changes nothing.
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

    public boolean isAttachFollow() {
        return mAttachFollow;
    }

    /**
     * Only rows bound after this call see the new value unless the host also refreshes the list.
     */
    public void setAttachFollow(boolean attachFollow) {
        mAttachFollow = attachFollow;
    }

    /**
     * Callback for taps on child views inside the recommended-users strip.
     */
    public interface OnChildItemClickListener {
        /**
         * @param view           view
         * @param fatherPosition 父容器的下标
         * @param childPosition  子容器推荐关注的下标
         */
        void onItemClick(View view, int fatherPosition, int childPosition);
    }

    /**
     * Scans in list order and returns the first type-1 bean whose feed id matches, or null if none
     * does; TextUtils.equals counts two nulls as equal.
     */
    public SnsNewWeiboBean getWeiboById(String feedId) {
        List<SnsNewWeiboBean> list = getData();
        for(SnsNewWeiboBean bean:list){
            if(bean.getItemType()==1&& TextUtils.equals(bean.getFeed_id(),feedId)){
               return bean;
            }
        }
        return null;
    }

    /**
     * Returns every type-1 bean with this uid, in list order, and an empty list when none match;
     * beans with a null uid are skipped, so a null uid finds nothing.
     */
    public List<SnsNewWeiboBean> getWeiboByUId(String uid){
        List<SnsNewWeiboBean> beanList = new ArrayList<>();
        List<SnsNewWeiboBean> list = getData();
        for(SnsNewWeiboBean bean:list){
            if(bean.getItemType()==1&& bean.getUid()!=null && bean.getUid().equals(uid)){
                beanList.add(bean);
            }
        }
        return beanList;
    }

    /**
     * Works on the adapter stored by the latest type-2 bind, so a recommendation row must have
     * been bound before this is called.
     */
    public void notifyFriendsAdapter(){
        mRecommendFocusAdapter.notifyDataSetChanged();
    }
}
