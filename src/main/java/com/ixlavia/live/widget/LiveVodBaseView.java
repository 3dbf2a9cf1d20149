/*
 * Base class for paged list panels. It inflates a layout that holds a RecyclerView and asks the
 * subclass for the adapter and the end-of-list footer. It connects the adapter's load-more request
 * to a listener and passes the page to fetch. Callers hand each fetched page to onLoadSuccess,
 * which replaces or appends rows and advances the page counter. When no more pages remain, it
 * disables load-more and adds the footer once. reset clears the rows and footer and sets the
 * counter back to page 1. Every constructor calls init, so subclass overrides of init and of the
 * factory methods run before the subclass's own fields are initialized.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.live.R;

import java.util.List;

public abstract class LiveVodBaseView extends RelativeLayout {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * This is the page the next load-more request asks for. It is 0 until onLoadSuccess or reset
     * sets it. For example, after onLoadSuccess(1, ...) it holds 2, so the next request calls
     * loadNext(2).
     */
    protected int mCurrentPage;
    protected IVODLoadMoreListener mLoadMoreListener;
    protected Context mContext;

    protected View mFooterView;

    public LiveVodBaseView(Context context) {
        super(context);
        init(context);
    }

    public LiveVodBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setLoadMoreListener(IVODLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    protected void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.live_widget_vod_base, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        // This runs inside the superclass constructor, so getAdapter must not rely on subclass
        // fields. A null result throws immediately.
        mAdapter = getAdapter();
        if (mAdapter == null) {
            throw new NullPointerException("adapter 不能为空");
        }
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.loadNext(mCurrentPage);
                }
            }
        }, mRecyclerView);
        // Inflating against the RecyclerView's parent with attach set to false gives the footer
        // layout params without adding it. onLoadSuccess adds it later.
        mFooterView = getFooterView((ViewGroup) mRecyclerView.getParent(), false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }


    public LiveVodBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * @param page    当前页
     * @param data    数据
     * @param hasMore 是否还有更多
     */
    public void onLoadSuccess(int page, List data, boolean hasMore) {
        mCurrentPage = page + 1;
        // Null or empty data leaves the adapter contents unchanged.
        if (data != null && data.size() > 0) {
            mAdapter.setEnableLoadMore(true);
            // Page 1 replaces all rows; any other page number appends to them.
            if (page == 1) { //第一页
                mAdapter.setNewData(data);
            } else { //追加
                mAdapter.addData(data);
            }
        }
        // This is called even when the data is null or empty, so the adapter's loading indicator
        // is still cleared.
        mAdapter.loadMoreComplete();

        if (!hasMore) {
            mAdapter.setEnableLoadMore(false);
            //没有更多了
            //到达底部 的view
            if (mAdapter.getData().size() > 0 && null != mFooterView) {
                // This check stops a second footer from being added when several results in a row
                // report no more pages.
                if (mAdapter.getFooterLayoutCount() == 0) {
                    mAdapter.addFooterView(mFooterView);
                }
            }
        }
    }

    protected abstract View getEmptyView(ViewGroup parent, boolean attachToRoot);

    protected abstract View getFooterView(ViewGroup parent, boolean attachToRoot);

    protected abstract BaseQuickAdapter getAdapter();

    public void reset() {
        mAdapter.removeAllFooterView();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // The next load-more request after a reset asks for page 1.
        mCurrentPage = 1;
    }


    public static interface IVODLoadMoreListener {

        /**
         * page is the number of the page to fetch next, as set by the last onLoadSuccess or reset.
         */
        void loadNext(int page);
    }

}
