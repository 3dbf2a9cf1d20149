/*
 * Shows the community "focus" feed: a paged list of posts with an optional friends row mixed in,
 * below a course-group strip and a topic grid that are attached as list headers. initData builds
 * the adapters and headers and requests page 1. Refresh, retry and login or logout events restart
 * at page 1, and load-more asks for the next page. The presenter calls back into addData or
 * getError, which use mCurrentPage to decide between a full reload and an appended page. Like and
 * follow callbacks edit the loaded beans in place and then redraw the list.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsFocusComponent;
import com.ixlavia.community.di.module.SnsFocusModule;
import com.ixlavia.community.mvp.contract.SnsFocusContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewTopicBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserListBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.ixlavia.community.mvp.presenter.SnsFocusPresenter;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupActivity;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsPublishActivity;
import com.ixlavia.community.mvp.ui.activity.SnsUserDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboTopicActivity;
import com.ixlavia.community.mvp.ui.adapter.SnsFocusAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsFocusGroupAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsFocusTopicAdapter;
import com.ixlavia.community.mvp.ui.event.SnsLoginEvent;
import com.ixlavia.community.mvp.ui.event.SnsLogoutEvent;
import com.ixlavia.community.utils.SnsUtils;
import com.ixlavia.community.widget.FloatingView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SnsFocusFragment extends BaseFragment<SnsFocusPresenter> implements SnsFocusContract.View{

    @BindView(R2.id.focusRecycler)
    RecyclerView mRecyclerView;

    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R2.id.loadingLayout)
    LoadingLayout vLoading;

    @BindView(R2.id.publish)
    FloatingView mPublish;

    private View mHeader;
    private RecyclerView mHeaderRecyclerView;
    private View mGroupHeader;

    /**
     * Next page to request. It is reset to 1 for a full reload. addData increments it only after a
     * non-empty response, so an empty first page or a failed load asks for the same page again.
     */
    private int mCurrentPage = 1;
    private SnsFocusAdapter mFocusAdapter;
    private SnsFocusTopicAdapter mTopicAdapter;
    private SnsFocusGroupAdapter mGroupAdapter;
    private ImageLoader mImageLoader;

    /**
     * Root view kept across view re-creation, so adapters, headers and loaded items survive when
     * the fragment's view is built again.
     */
    private View mView;
    /**
     * Placeholder inside the group header that is shown instead of the group list when no course
     * groups come back.
     */
    private LinearLayout headGroupEmptyLayout;


    public static SnsFocusFragment newInstance() {
        return new SnsFocusFragment();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSnsFocusComponent.builder()
                .appComponent(appComponent)
                .snsFocusModule(new SnsFocusModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second call the cached root is detached from its old parent first, because a view
        // that still has a parent cannot be added to the new container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        mView = inflater.inflate(R.layout.sns_fragment_focus, container, false);
        return mView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPublish.setVisibility(View.VISIBLE);
        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing is opened only when the login check passes; otherwise the click
                // starts nothing here.
                if(SnsUtils.isLogin(getContext())){
                    SnsPublishActivity.startActivity(getContext());
                }
            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mFocusAdapter = new SnsFocusAdapter(mContext,mImageLoader);
        mFocusAdapter.setAttachFollow(true);
        mFocusAdapter.setLoadMoreView(new CustomLoadMoreView());
        mFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SnsNewWeiboBean bean = mFocusAdapter.getItem(position);
                if(view.getId()==R.id.imgHead){// 个人首页
                    if(SnsUtils.isLogin(getContext())){
                        SnsUserDetailActivity.startActivity(mContext,bean.getUid());
                    }
                }else if(view.getId()==R.id.txtLike || view.getId()==R.id.imgLike){ // 喜欢

                    if(SnsUtils.isLogin(getContext())){
                        // The current like state of the bean picks the request: a liked post sends
                        // cancelDigg and any other post sends addDigg.
                        if(SnsUtils.isDigg(bean.getIs_digg())){
                            mPresenter.cancelDigg(bean.getFeed_id());

                        }else{
                            mPresenter.addDigg(bean.getFeed_id());
                        }
                    }


                }else if(view.getId()==R.id.txtFollow){ //关注
                    if(SnsUtils.isLogin(getContext())){
                        mPresenter.addFollow(bean.getUid());
                    }

                }
            }
        });

        mFocusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //微博详情
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SnsNewWeiboBean bean = mFocusAdapter.getItem(position);
                // Only type 1 items open post details; type 2 is the friends row that addData
                // builds, and its clicks go through the child listener below.
                if(bean.getItemType()==1){
                    SnsWeiboDetailActivity.startActivity(mContext,bean.getFeed_id());
                }

            }
        });

        mFocusAdapter.setOnChildItemClickListener(new SnsFocusAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view,int position, int userPosition) {
                SnsNewWeiboBean bean = mFocusAdapter.getItem(position);
                List<SnsNewUserListBean> beans = bean.getUser_list();
                if(beans==null)return;
                if(view.getId()==R.id.imgAvatar){ //个人主页
                    if(SnsUtils.isLogin(getContext())){
                        SnsUserDetailActivity.startActivity(mContext,beans.get(userPosition).getUid());
                    }

                }else if(view.getId()==R.id.btnFocus){ //关注操作
                    // is_follow equal to 1 counts as followed and sends cancelFollow; any other
                    // value sends addFollow.
                    if(beans.get(userPosition).getIs_follow() == 1){
                        mPresenter.cancelFollow(beans.get(userPosition).getUid());
                    }else {
                        mPresenter.addFollow(beans.get(userPosition).getUid());
                    }

                }
            }
        });


        // Load-more reuses getData with the current mCurrentPage, which addData has already moved
        // past the last page it loaded.
        mFocusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        },mRecyclerView);

        mRecyclerView.setAdapter(mFocusAdapter);

        mSwipeRefresh.setColorSchemeResources(R.color.color_app);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts from page 1, so addData clears the old items and
                // reloads the headers.
                mCurrentPage =1;
                getData();
            }
        });

        vLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry button on the error view shows the loading view again before page 1 is
                // requested once more.
                vLoading.showLoading();
                mCurrentPage =1;
                getData();
            }
        });

        initHeaderGroupView();
        initHeaderView();
        // The group header is added first, so the course-group strip sits above the topic grid at
        // the top of the list.
        mFocusAdapter.addHeaderView(mGroupHeader);
        mFocusAdapter.addHeaderView(mHeader);



        getData();
    }

    @Override
    public void killMyself() {

    }

    private void getData() {
        // Returns without a request if the presenter is not injected or initData has not yet
        // created the adapter, for example when a login event arrives early.
        if (mPresenter == null) {
            return;
        }
        if (mFocusAdapter == null) {
            return;
        }
        // The page sent is read here at call time, so callers must set mCurrentPage before
        // calling.
        mPresenter.getFocusData(mCurrentPage);
    }

    @Override
    public void showLoading() {
    }

    private void initHeaderView() {
        if (mHeader == null) {
            mHeader = LayoutInflater.from(mContext).inflate(R.layout.sns_layout_focus_list_head, null);
            RecyclerView recyclerViewTopic = mHeader.findViewById(R.id.headRecyclerView);
            // Topics are laid out in a two-column grid inside the header.
            recyclerViewTopic.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (mTopicAdapter == null) {
                mTopicAdapter = new SnsFocusTopicAdapter(mContext, mImageLoader);
                mTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SnsNewTopicBean bean = mTopicAdapter.getItem(position);
                        // A topic opens by its name, not by an id.
                        SnsWeiboTopicActivity.startActivity(getContext(),bean.getTopic_name());
                    }
                });
            }
            recyclerViewTopic.setAdapter(mTopicAdapter);
        }
    }

    private void initHeaderGroupView() {
        if (mGroupHeader == null) {
            mGroupHeader = LayoutInflater.from(mContext).inflate(R.layout.sns_layout_focus_group_head, null);
            headGroupEmptyLayout = mGroupHeader.findViewById(R.id.headGroupEmptyLayout);

            mHeaderRecyclerView = mGroupHeader.findViewById(R.id.headGroupRecyclerView);
            // Course groups scroll horizontally inside the header.
            mHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (mGroupAdapter== null) {
                mGroupAdapter = new SnsFocusGroupAdapter(mContext, mImageLoader);
                mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SnsCourseGroupBean item = mGroupAdapter.getItem(position);
                        SnsCourseGroupDetailActivity.startActivity(mContext,item.getWeiba_id());
                    }
                });
            }
            mHeaderRecyclerView.setAdapter(mGroupAdapter);

            TextView lookAllCourseGroup = mGroupHeader.findViewById(R.id.lookAllCourseGroup);

            lookAllCourseGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArmsUtils.startActivity(SnsCourseGroupActivity.class);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh spinner is stopped here; the LoadingLayout states are switched
        // in addData and getError.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void getCourseGroupListDone(List<SnsCourseGroupBean> courseGroupList) {
        // Reached only after addData has requested the course groups for page 1.
        addHeaderGroupView(courseGroupList);
    }

    @Override
    public void addData(SnsFocusBean data) {
        // Empty means no posts and no topics. A response carrying only a user list still counts as
        // empty: on page 1 it shows the empty state, on a later page it ends load-more and the
        // loaded items stay; the page number is left unchanged.
        if(null == data || (null == data.getWeibo() && null == data.getTopic())){
            if(mCurrentPage ==1){
                if (vLoading != null)
                    vLoading.showEmpty();
            }else {
                mFocusAdapter.loadMoreEnd();
            }
            return;
        }

        // Page 1 replaces the old items and updates the topic header, and it also refreshes the
        // course groups for the current user.
        if(mCurrentPage ==1){ //首次加载
            mFocusAdapter.getData().clear();
            addHeaderView(data.getTopic());

            // The course-group reply arrives later through getCourseGroupListDone, independently
            // of the posts shown now.
            mPresenter.getCourseGroupList(SnsUser.getInstance().getPhone(),"1");//请求课访群接口
        }

        // Built as a fresh list, so inserting the friends row does not change the list held by the
        // response bean.
        List<SnsNewWeiboBean> snsWeiboBeans = new ArrayList<>();
        if(data.getWeibo()!=null){
            snsWeiboBeans.addAll(data.getWeibo());
        }
        // The friends row is inserted at index getRand() among this page's posts, clamped to the
        // list end. With 10 posts, rand 0 places it first and rand 10 or more places it last.
        if(data.getUser_list()!=null && !data.getUser_list().isEmpty()){ //给好友item赋值
            SnsNewWeiboBean weiboBean = new SnsNewWeiboBean();
            // Type 2 marks this synthetic bean as the friends row; it carries only the user list
            // and no post fields.
            weiboBean.setItemType(2);
            weiboBean.setUser_list(data.getUser_list());
            snsWeiboBeans.add(Math.min(data.getRand(), snsWeiboBeans.size()),weiboBean);
        }

        mFocusAdapter.notifyDataChangeAfter(snsWeiboBeans);
        // The page is advanced only here, after a non-empty response has been handed to the
        // adapter.
        mCurrentPage++;
        if (vLoading != null)
            vLoading.showContent();
    }

    @Override
    public void getError() {
        // On page 1 there is nothing to keep, so the full error view with its retry button is
        // shown; on later pages the items stay and only the load-more footer reports the failure.
        if(mCurrentPage ==1){
            if (vLoading != null)
                vLoading.showError();
        }else {
            mFocusAdapter.loadMoreFail();
        }
    }

    @Override
    public void addDiggSuccess(String feed_id) {
        // A null result means the post is no longer in the loaded list, for example after a
        // reload, and then nothing changes.
        SnsNewWeiboBean weiBoBean = mFocusAdapter.getWeiboById(feed_id);
        if(weiBoBean!=null){
            //切换状态并调整数量
            boolean isDigg = SnsUtils.isDigg(weiBoBean.getIs_digg());
            // The state flips from whatever the bean holds rather than being set to liked, so this
            // and cancelDiggSuccess act the same way.
            weiBoBean.setIs_digg(isDigg ? 0 : 1);
            // The count is adjusted only when SnsUser reports a login; otherwise only the flag
            // flips.
            if(SnsUser.getInstance().isLogin()){
                if(isDigg){
                    int digg_count = weiBoBean.getDigg_count()-1;
                    // Clamped at zero: liked with a count of 0 becomes unliked with a count that
                    // stays 0, not -1.
                    weiBoBean.setDigg_count(digg_count<0 ? 0 : digg_count);
                }else {
                    weiBoBean.setDigg_count(weiBoBean.getDigg_count()+1);
                }
            }
            mFocusAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addDiggfail(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void addFollowSuccess(String uid) {
        // Every loaded item is checked, because the same user can appear in the friends row and as
        // the author of several posts.
        List<SnsNewWeiboBean> beans = mFocusAdapter.getData();
        for(int i=0;i<beans.size();i++){
            SnsNewWeiboBean weiboBean = beans.get(i);
            if(beans.get(i).getItemType() == 2){
                for(int j=0;j<weiboBean.getUser_list().size();j++){
                    SnsNewUserListBean bean = weiboBean.getUser_list().get(j);
                    if(bean.getUid().equals(uid)){
                        bean.setIs_follow(1);
                        mFocusAdapter.notifyFriendsAdapter(); //刷新好友列表item
                        // This leaves only the inner user loop, after the first match in this
                        // friends row; the outer loop goes on to the remaining items.
                        break;
                    }
                }

            }else  if(beans.get(i).getItemType() == 1){
                if(weiboBean.getUid().equals(uid)){
                    // All posts by this author are marked followed, not only the one that was
                    // tapped.
                    weiboBean.setIs_follow(1);
                }
            }
        }

        // A single full redraw after the loop updates every changed post at once.
        mFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFollowfail(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void cancelDiggSuccess(String feed_id) {
        SnsNewWeiboBean weiBoBean = mFocusAdapter.getWeiboById(feed_id);
        if(weiBoBean!=null){
            //切换状态并调整数量
            boolean isDigg = SnsUtils.isDigg(weiBoBean.getIs_digg());
            // Same flip-and-count logic as addDiggSuccess: with a liked post at count 5, this
            // gives unliked at count 4.
            weiBoBean.setIs_digg(isDigg ? 0 : 1);
            if(SnsUser.getInstance().isLogin()){
                if(isDigg){
                    int digg_count = weiBoBean.getDigg_count()-1;
                    weiBoBean.setDigg_count(digg_count<0 ? 0 : digg_count);
                }else {
                    weiBoBean.setDigg_count(weiBoBean.getDigg_count()+1);
                }
            }

            mFocusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelDiggfail(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void cancelFollowSuccess(String uid) {
        List<SnsNewWeiboBean> beans = mFocusAdapter.getData();
        for(int i=0;i<beans.size();i++){
            SnsNewWeiboBean weiboBean = beans.get(i);
            if(beans.get(i).getItemType() == 2){
                for(int j=0;j<weiboBean.getUser_list().size();j++){
                    SnsNewUserListBean bean = weiboBean.getUser_list().get(j);
                    if(bean.getUid().equals(uid)){
                        // Mirrors addFollowSuccess but writes 0, which the child click listener
                        // then reads as not followed.
                        bean.setIs_follow(0);
                        mFocusAdapter.notifyFriendsAdapter(); //刷新好友列表item
                        break;
                    }
                }

            }else if(beans.get(i).getItemType() == 1){
                if(weiboBean.getUid().equals(uid)){
                    weiboBean.setIs_follow(0);
                }
            }
        }
        // Redraws once after every friends row and post has been updated.
        mFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFollowfail(String message) {
        disPlayGeneralMsg(message);
    }



    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    private void addHeaderView(List<SnsNewTopicBean> topicBeans) {
        // An empty or missing topic list leaves the topics from the previous load in place rather
        // than clearing them.
        if (topicBeans == null || topicBeans.isEmpty()) {
            return;
        }
        mTopicAdapter.setNewData(topicBeans);
    }

    private void addHeaderGroupView(List<SnsCourseGroupBean> groupBeans) {
        // With no course groups the placeholder replaces the horizontal list; both views are
        // null-checked because they exist only after initHeaderGroupView.
        if(groupBeans == null || groupBeans.isEmpty()){
            if(headGroupEmptyLayout!=null){ headGroupEmptyLayout.setVisibility(View.VISIBLE);}
            if(mHeaderRecyclerView!=null){mHeaderRecyclerView.setVisibility(View.GONE);}
            return;
        }

        // Both visibilities are reset here because an earlier empty reply may have hidden the
        // list.
        if(headGroupEmptyLayout!=null){ headGroupEmptyLayout.setVisibility(View.GONE);}
        if(mHeaderRecyclerView!=null){mHeaderRecyclerView.setVisibility(View.VISIBLE);}

        mGroupAdapter.setNewData(groupBeans);
    }

    @Subscriber(tag = "LOGIN")
    private void updateWithTag(SnsLoginEvent event){
        // After a login, follow and like states can differ, so the feed reloads from page 1.
        mCurrentPage = 1;
        getData();
    }

    @Subscriber(tag = "LOGOUT")
    private void updateWithTag(SnsLogoutEvent event){
        // Logout does the same full reload from page 1 as login, through a second handler on the
        // "LOGOUT" tag.
        mCurrentPage = 1;
        getData();
    }
}
