/*
 * Shows the activity home screen: a banner of recent activities with a page indicator, a
 * task-count title, and a list of the user's own activities, with an empty view when there is
 * nothing to show. getData asks the presenter to load data for ActiveConstants.IM_ID. Results come
 * back through loadActiveDone, failures through showError, and hideLoading stops the
 * pull-to-refresh spinner. A reload is started in four ways: once in initData, by swipe refresh,
 * by the error layout's retry button, and by a login event. The root view is cached in mView and
 * handed back when the fragment's view is created again.
 */
package com.ixlavia.active.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.active.R;
import com.ixlavia.active.app.ActiveConstants;
import com.ixlavia.active.di.component.DaggerActiveMainComponent;
import com.ixlavia.active.mvp.contract.ActiveMainContract;
import com.ixlavia.active.mvp.model.bean.ActiveMainContentBean;
import com.ixlavia.active.mvp.model.bean.ActiveMainMineBean;
import com.ixlavia.active.mvp.model.bean.ActiveMainRecentBean;
import com.ixlavia.active.mvp.presenter.ActiveMainPresenter;
import com.ixlavia.active.mvp.ui.activity.ActiveCalendarActivity;
import com.ixlavia.active.mvp.ui.activity.ActiveDetailsActivity;
import com.ixlavia.active.mvp.ui.adapter.ActiveBannerAdapter;
import com.ixlavia.active.mvp.ui.adapter.ActiveMainAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.event.LoginEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.rd.PageIndicatorView;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.Subscriber;

public class ActiveMainFragment extends BaseFragment<ActiveMainPresenter> implements
        ActiveMainContract.View{

    //缓存的根视图，重复创建时复用
    private View mView;

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.pageIndicator)
    PageIndicatorView pageIndicator;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    @BindView(R.id.mTask)
    TextView mTask;
    @BindView(R.id.mDay)
    TextView mDay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.lookActiveBtn)
    TextView lookActiveBtn;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    /**
     * Adapter for the user's own activities; loadActiveDone replaces its data on every load.
     */
    private ActiveMainAdapter mAdapter;
    /**
     * Taken from the app component in initData and passed to each banner holder so the pages can
     * load their images.
     */
    private ImageLoader mImageLoader;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into mPresenter; getData does nothing until this has run.
        DaggerActiveMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers the fragment with the event bus, so updateWithTag receives
        // login events.
        return true;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container it was added to before. A View can
        // have only one parent, so it is detached here before being returned for re-attachment.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }else {
            // attachToRoot is false because the fragment host adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.act_fragment_active_main, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads without showing the loading layout; the spinner is cleared in
                // hideLoading.
                getData();
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches the loading layout back to its loading state before reloading,
                // replacing the error view.
                loading.showLoading();
                getData();
            }
        });
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAdapter = new ActiveMainAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id activeDo opens details; clicks on other child views
                // are ignored. The item's ID and TYPE are passed along with IM_ID.
                if(view.getId() == R.id.activeDo){
                    ActiveDetailsActivity.startActivity(mContext,mAdapter.getItem(position).getID(), ActiveConstants.IM_ID,mAdapter.getItem(position).getTYPE());
                }

            }
        });

        getData();
    }

    @Override
    public void hideLoading() {
        // Views can already be unbound when a late callback arrives, so the null check guards
        // against that. Only an active refresh is stopped.
        if(swipeRefresh!=null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Left empty; the loading state is set directly on the loading layout in the retry and login
     * paths.
     */
    @Override
    public void showLoading() {

    }

    @OnClick({R.id.mDay, R.id.lookActiveBtn})
    public void onViewClicked(View view) {
        // The click binding covers only these two views; both open the calendar screen.
        if(view.getId()== R.id.lookActiveBtn||view.getId()== R.id.mDay){
            ArmsUtils.startActivity(ActiveCalendarActivity.class);
        }
    }

    @Override
    public void loadActiveDone(final ActiveMainContentBean contentBean) {
        if (contentBean!=null){
            // A null or empty count leaves the title as it was. For "0" the plain title is shown;
            // for "5" it becomes 我的任务(5). The comparison is on the string, so "00" would show
            // 我的任务(00).
            if(!TextUtils.isEmpty(contentBean.getMyActSize())){
                if("0".equals(contentBean.getMyActSize())){
                    if(mTask!=null)
                        mTask.setText("我的任务");
                } else{
                    if(mTask!=null)
                        mTask.setText("我的任务("+contentBean.getMyActSize()+")");
                }
            }

            // The banner area appears only when there are recent activities. The indicator gets
            // one dot per item, so 3 items give 3 dots.
            if(contentBean.getRecentAct()!=null && contentBean.getRecentAct().size()!=0){
                if(pageIndicator!=null)
                    pageIndicator.setCount(contentBean.getRecentAct().size());
                if(convenientBanner!=null){
                    // Pages are rebuilt from this load's list on every call. Each holder gets the
                    // context and the shared image loader.
                    convenientBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public ActiveBannerAdapter createHolder(View view) {
                            return new ActiveBannerAdapter(view,mContext,mImageLoader);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.act_item_active_banner;
                        }
                    }, contentBean.getRecentAct())
                            .setOnItemClickListener(new OnItemClickListener(){
                                @Override
                                public void onItemClick(int position) {
                                    // Uses the contentBean captured by this load, so a click
                                    // position indexes into the same list the pages were built
                                    // from.
                                    ActiveDetailsActivity.startActivity(mContext, contentBean.getRecentAct().get(position).getID(), ActiveConstants.IM_ID,contentBean.getRecentAct().get(position).getTYPE());
                                }
                            })
                            .setOnPageChangeListener(new OnPageChangeListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Keeps the highlighted indicator dot in step with the visible
                                    // banner page.
                                    if(pageIndicator!=null)
                                        pageIndicator.setSelection(position);
                                }
                            });
                    // Auto-scrolls every 3000 ms only when there is more than one page; a single
                    // page stays still.
                    if(contentBean.getRecentAct().size()>1)
                        convenientBanner.startTurning(3000);
                }
                bannerLayout.setVisibility(View.VISIBLE);
            }else{
                bannerLayout.setVisibility(View.GONE);
            }

            // The list is replaced when new items exist. A null or empty result clears the
            // items shown before.
            if(contentBean.getMyAct()!=null && contentBean.getMyAct().size()!=0){
                mAdapter.setNewData(contentBean.getMyAct());
            }else{
                mAdapter.setNewData(null);
            }

            // Content is shown if either list has items. In the empty branch the loading layout
            // also leaves its loading state so the empty view is visible.
            if((contentBean.getMyAct()!=null&&contentBean.getMyAct().size()!=0)|| (contentBean.getRecentAct()!=null&&contentBean.getRecentAct().size()!=0)){
                swipeRefresh.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loading.showContent();
            }else{
                swipeRefresh.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                loading.showContent();
            }
        }else{
            // A null result is handled like a result with both lists empty: the empty view is
            // shown.
            swipeRefresh.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            loading.showContent();
        }

    }

    @Override
    public void showError() {
        // On error the swipe area stays visible and the empty view is hidden. The loading layout
        // then shows the error text and retry button set up in initData.
        if(swipeRefresh!=null){
            swipeRefresh.setVisibility(View.VISIBLE);
        }

        if(emptyLayout!=null){
            emptyLayout.setVisibility(View.GONE);
        }

        loading.showError();
    }

    private void getData(){
        // If injection has not happened yet, the load is skipped without notice. The request
        // always uses the shared IM_ID.
        if(mPresenter!=null){
            mPresenter.loadActive(ActiveConstants.IM_ID);
        }
    }
    /**
     * The event bus delivers login events with tag "app/login" here. Nothing is reloaded while
     * IM_ID is empty; otherwise the loading state is shown and data is fetched again.
     */
    @Subscriber(tag = "app/login")
    private void updateWithTag(LoginEvent loginEvent) {
        if (TextUtils.isEmpty(ActiveConstants.IM_ID))return;
        if(loading!=null)
            loading.showLoading();
        getData();
    }
}
