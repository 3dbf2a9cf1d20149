/*
 * Shows one friend's moments timeline with paging. initData reads the CoupleFriend extra and shows
 * the cached first page from CoupleMomentRepository at once. It then fills the header and requests
 * page 0 from the server. Page 0 replaces the cache when it differs, later pages are appended, and
 * an empty or failed later page rolls currentPage back so the next scroll asks for it again. A
 * shared-element callback maps the transition name returned by a re-entering screen to the list
 * view tagged with it.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.SharedElementCallback;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleMomentRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.ui.adapter.CoupleFriendMomentListViewAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnLoadRecyclerViewListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleMomentListResult;
import com.ixlavia.couple.utils.CoupleFileURLBuilder;
import com.ixlavia.couple.widget.CoupleLoadMoreRecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;
import java.util.Map;

/**
 * 好友的朋友圈
 */
public class CoupleFriendMomentActivity extends CoupleBaseActivity implements CoupleOnLoadRecyclerViewListener, CoupleOnItemClickedListener, CoupleHttpRequestListener<CoupleMomentListResult> {
    private CoupleLoadMoreRecyclerView momentListView;
    /**
     * Zero-based index of the last requested page. It is raised by onGetNextPage and lowered when
     * a later page comes back empty or fails.
     */
    private int currentPage = 0;
    private CoupleFriend friend;
    private CoupleFriendMomentListViewAdapter momentAdapter;
    private String transitionName;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The friend extra must be present; its account, name and motto are used right below and
        // in later requests.
        friend = (CoupleFriend) getIntent().getSerializableExtra(CoupleFriend.class.getName());
        momentListView = findViewById(R.id.momentListView);
        momentListView.setOnLoadEventListener(this);
        momentAdapter = new CoupleFriendMomentListViewAdapter(this);
        momentListView.setAdapter(momentAdapter);
        momentListView.setFooterView(momentAdapter.getFooterView());
        // Cached moments are shown before the network answer arrives.
        momentAdapter.addAll(CoupleMomentRepository.queryFirstPage(friend.account, currentPage));
        momentAdapter.getHeaderView().displayIcon(CoupleFileURLBuilder.getUserIconUrl(friend.account));
        momentAdapter.getHeaderView().setOnIconClickedListener(this);
        momentListView.showProgressBar();
        momentAdapter.getHeaderView().displayMotto(friend.motto);
        momentAdapter.getHeaderView().displayName(friend.name);
        CoupleHttpServiceManager.queryOtherMomentList(friend.account,currentPage,this);
        setExitSharedElementCallback(sharedElementCallback);
    }

    @Override
    public void onListViewStartScroll() {

    }

    @Override
    public void onGetNextPage() {
        currentPage += 1;
        CoupleHttpServiceManager.queryOtherMomentList(friend.account,currentPage,this);
    }

    private void switchEmptyView(){
        if(momentAdapter.isEmpty()){
            findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
            momentListView.hideHintView();
        }
        else{
            findViewById(R.id.emptyView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onHttpRequestSucceed(CoupleMomentListResult response, CoupleOriginalCall originalCall) {
        // The first page is replaced and saved only when it differs from what is shown, which
        // avoids needless list and store writes.
        if(response.isNotEmpty() && currentPage == 0){
            if(!momentAdapter.listEquals(response.dataList)){
                momentAdapter.replaceFirstPage(response.dataList);
                CoupleMomentRepository.saveAll(response.dataList);
            }
        }

        if(response.isNotEmpty() && currentPage > 0){
            momentAdapter.addAll(response.dataList);
        }

        // An empty later page undoes the increment, so the next scroll requests the same page
        // again; page 0 is never lowered.
        if(!response.isNotEmpty() && currentPage > 0){
            currentPage -= 1;
        }


        // Passes the response's page to the list view; the failure path passes null.
        momentListView.showMoreComplete(response.page);
        switchEmptyView();
    }

    @Override
    public void onHttpRequestFailure(Exception exception, CoupleOriginalCall originalCall) {
        // Undoes the increment from onGetNextPage so the page is retried.
        if(currentPage > 0){
            currentPage -= 1;
        }
        momentListView.showMoreComplete(null);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_friend_moment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.couple_label_moment_friend;
    }

    @Override
    public void onItemClicked(Object object, View view) {
        // A click on the header icon opens the friend's user info with the same extras as the chat
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("Accounts", friend.account);
        bundle.putSerializable("MessageSource", friend);
        Intent intent = new Intent(this, CoupleUserInfoActivity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }

    private final SharedElementCallback sharedElementCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // The name is used once and then cleared, so later transitions fall back to the
            // default mapping.
            if (transitionName != null) {
                View durationView = momentListView.findViewWithTag(transitionName);
                sharedElements.put(transitionName, durationView);
                transitionName = null;
            }
        }
    };


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // The "url" extra becomes the tag of the view used as the shared element on return.
        transitionName = data.getStringExtra("url");
    }
}
