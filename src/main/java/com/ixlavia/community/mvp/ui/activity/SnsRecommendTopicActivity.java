/*
 * Lets the user pick a topic and returns its text to the calling activity as a result. initData
 * wires a title bar, a search box and a paged list. getData asks the injected presenter for all
 * topics, or for topics matching the typed key, and the presenter answers through addAllTopicList,
 * addTopicListByKey or addDataError. mPage decides whether an answer replaces the list or is
 * appended, and each search resets it to 1. Tapping an item, or pressing the keyboard's search
 * action, puts the text under the "recent_topic" extra with RESULT_OK and finishes.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.di.component.DaggerSnsRecommendTopicComponent;
import com.ixlavia.community.di.module.SnsRecommendTopicModule;
import com.ixlavia.community.mvp.contract.SnsRecommendTopicContract;
import com.ixlavia.community.mvp.model.bean.SnsModelTopicBean;
import com.ixlavia.community.mvp.presenter.SnsRecommendTopicPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsTopicListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class SnsRecommendTopicActivity extends BaseActivity<SnsRecommendTopicPresenter> implements SnsRecommendTopicContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.input_search_query)
    EditText mInputSearchQuery;
    @BindView(R.id.searchBarContainer)
    RelativeLayout mSearchBarContainer;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the shown topics. Its getMaxId() is the paging cursor sent with each request, so what
     * a request asks for depends on what has already been loaded.
     */
    private SnsTopicListAdapter mTopicListAdapter;

    /**
     * While this is 1, the next non-null answer replaces the list. Each such answer then
     * increments it, so later answers are appended. Only searchByKey sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Last text read from the search box. While it is empty, getData fetches the full list instead
     * of searching.
     */
    private String searchStr = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's DI graph with this activity as the module's view and injects
        // mPresenter. The null checks in getData and searchByKey skip requests when no presenter
        // was injected.
        DaggerSnsRecommendTopicComponent
                .builder()
                .appComponent(appComponent)
                .snsRecommendTopicModule(new SnsRecommendTopicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.sns_activity_recommend_topic_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action code 2 is handled, and it closes the screen without
                // setting a result.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });

        mInputSearchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including one that empties the box, so each change starts
                // a new search from the first page.
                searchStr = mInputSearchQuery.getText().toString();
                searchByKey(searchStr);
            }

        });

        mInputSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The search key returns the typed text itself, even if it matches no listed
                    // topic or is empty. Returning false keeps the editor's default handling.
                    case EditorInfo.IME_ACTION_SEARCH:
                        setResult(mInputSearchQuery.getText().toString());
                        break;
                }
                return false;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        mTopicListAdapter = new SnsTopicListAdapter();
        mTopicListAdapter.setLoadMoreView(new CustomLoadMoreView());
        //item点击事件
        mTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setResult(SnsModelTopicBean) returns without finishing when the item is null.
                setResult(mTopicListAdapter.getItem(position));
            }
        });

        // Fires when the list scrolls to its end and requests the topics after the last one shown.
        mTopicListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mTopicListAdapter);

        // The first load runs with an empty searchStr and mPage at 1, so it asks for all topics
        // and replaces the empty list.
        getData();
    }

    /**
     * Sends the adapter's max id together with a page size of 10, or with the typed keyword while
     * one is searched. Nothing is requested while no presenter has been injected.
     */
    private void getData() {
        if (mPresenter != null) {
            if (TextUtils.isEmpty(searchStr)) {
                mPresenter.getAllTopicList(mTopicListAdapter.getMaxId(), 10);
            } else {
                mPresenter.getTopicListByKey(searchStr, mTopicListAdapter.getMaxId());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void addAllTopicList(List<SnsModelTopicBean> allTopicList) {
        // A null list is ignored, which leaves mPage and the load-more footer unchanged.
        if (allTopicList != null) {

            // The first page replaces the list, so results from an earlier query are dropped.
            // Later pages are appended.
            if (mPage == 1) {
                mTopicListAdapter.setNewData(allTopicList);
            } else {
                mTopicListAdapter.addData(allTopicList);
            }
            // A page shorter than the requested 10 means the end was reached. For example, 7 items
            // calls loadMoreEnd, while exactly 10 calls loadMoreComplete, so scrolling to the end
            // requests again.
            if (allTopicList.size() < 10) {
                mTopicListAdapter.loadMoreEnd();
            } else {
                mTopicListAdapter.loadMoreComplete();
            }
            // For example, 1 becomes 2 after the first page, so the next answer is appended.
            mPage++;
        }
    }

    @Override
    public void addTopicListByKey(List<SnsModelTopicBean> allTopicList) {
        if (allTopicList != null) {

            if (mPage == 1) {
                mTopicListAdapter.setNewData(allTopicList);
            } else {
                mTopicListAdapter.addData(allTopicList);
            }
            // Uses the same threshold of 10 as the full list, even though getTopicListByKey is
            // sent no page size.
            if (allTopicList.size() < 10) {
                mTopicListAdapter.loadMoreEnd();
            } else {
                mTopicListAdapter.loadMoreComplete();
            }
            mPage++;
        }
    }

    @Override
    public void addDataError() {
        // Puts the footer into its failed state. mPage and the list are kept, so the next
        // load-more request sends the same max id again.
        mTopicListAdapter.loadMoreFail();
    }

    /**
     * Returns the chosen topic's name. A null model is ignored and the screen stays open.
     */
    private void setResult(SnsModelTopicBean model) {
        if (model == null)
            return;

        Intent intent = new Intent();
        intent.putExtra("recent_topic", model.getTopicName());

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Uses the same extra key as the item path, so the caller reads one key either way. The raw
     * text is passed even when empty.
     */
    private void setResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("recent_topic", result);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Resets to the first page so the answer replaces the list. It sends 0 instead of the
     * adapter's max id, so the request does not depend on topics already loaded.
     */
    private void searchByKey(String key) {
        mPage = 1;

        if (mPresenter != null) {
            mPresenter.getTopicListByKey(key, 0);
        }
    }
}
