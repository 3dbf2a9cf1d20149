/*
 * Searches the user's contacts by a keyword from the title bar's search box, lists the matches,
 * and opens a chat when a friend is tapped. Local results come from CoupleFriendRepository and
 * reach resultAdapter through the reused contactsList. Group and micro-server lookups go through
 * CoupleHttpServiceManager with this activity as the listener. Each request is bracketed by a
 * loading dialog that the failure callback and both typed success handlers close.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.CoupleSearchResultContactsAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnContactHandleListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleBaseResult;
import com.ixlavia.couple.network.result.CoupleGroupResult;
import com.ixlavia.couple.network.result.CoupleMicroServerResult;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter so other modules can open this screen by this path string rather than by
 * class.
 */
@Route(path = "/couple/SEARCH")
public class CoupleSearchActivity extends BaseActivity implements View.OnClickListener, CoupleOnContactHandleListener, CoupleHttpRequestListener {

    private CommonTitleBar titleBar;
    private ListView memberListView;

    private String keyword;
    /**
     * Reused for every search: it is cleared first and then filled, so matches from an earlier
     * keyword do not carry over.
     */
    private final List<CoupleMessageSource> contactsList = new ArrayList<>();
    private CoupleSearchResultContactsAdapter resultAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.titleBar);
        titleBar.getCenterSearchRightImageView().setVisibility(View.GONE);
        titleBar.getCenterSearchEditText().setHint(getString(R.string.couple_tip_search_hint));
        // The callback reads memberListView and resultAdapter, which are only assigned below. This
        // works because the callback can fire only after initData returns.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    CoupleSearchActivity.this.finish();
                } else if (action == 6) {
                    // Action 6 starts a search. The keyword is kept in a field because the HTTP
                    // request methods read it too.
                    keyword = titleBar.getSearchKey();
                    memberListView.setVisibility(View.VISIBLE);

                    contactsList.clear();
                    // The local query runs only when a company id is set and is not "0", and the
                    // netin status is none of "0", "2" or "3". Otherwise contactsList stays empty
                    // and the adapter receives an empty list.
                    if (!TextUtils.isEmpty(CoupleGlobal.getCompanyId()) && !"0".equals(CoupleGlobal.getCompanyId())
                            && !"0".equals(CoupleGlobal.getNetinStatus())
                            && !"2".equals(CoupleGlobal.getNetinStatus())
                            && !"3".equals(CoupleGlobal.getNetinStatus())) {
                        contactsList.addAll(CoupleFriendRepository.queryLike(keyword));
                    }

                    resultAdapter.addAll(contactsList);
                } else if (action == 8) {
                    // Action 8 hides the list but leaves its contents in place.
                    memberListView.setVisibility(View.GONE);
                }
            }
        });

        memberListView = findViewById(R.id.listView);
        resultAdapter = new CoupleSearchResultContactsAdapter(this);
        resultAdapter.setOnContactHandleListener(this);
        memberListView.setAdapter(resultAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onContactSelected(CoupleMessageSource contact) {
        return true;
    }

    @Override
    public void onContactCanceled(CoupleMessageSource contact) {

    }

    @Override
    public void onContactClicked(CoupleMessageSource contact) {
        startContactsActivity(contact);
    }

    @Override
    public void onHttpRequestSucceed(CoupleBaseResult result, CoupleOriginalCall call) {
        // Dispatches on the runtime result type to the matching private overload, which closes the
        // loading dialog.
        if (result instanceof CoupleGroupResult) {
            onHttpRequestSucceed((CoupleGroupResult) result);
        }
        if (result instanceof CoupleMicroServerResult) {
            onHttpRequestSucceed((CoupleMicroServerResult) result);
        }
    }

    @Override
    public void onHttpRequestFailure(Exception e, CoupleOriginalCall call) {
        closeLoading();
    }

    /**
     * Shows the loading dialog before sending, because the response arrives through this
     * activity's callbacks, which close it.
     */
    private void performSearchGroupRequest() {
        disPlayLoading(getString(R.string.couple_tip_loading));
        CoupleHttpServiceManager.searchGroup(keyword, this);
    }

    private void performSearchMicroServerRequest() {
        disPlayLoading(getString(R.string.couple_tip_loading));
        CoupleHttpServiceManager.searchMicroServer(keyword, this);
    }

    private void onHttpRequestSucceed(CoupleGroupResult result) {
        closeLoading();
        if (result.data != null) {
            startContactsActivity(result.data);
        }
    }

    private void onHttpRequestSucceed(CoupleMicroServerResult result) {
        closeLoading();
        if (result.data != null) {
            startContactsActivity(result.data);
        }
    }

    /**
     * Only CoupleFriend contacts open a chat, passing the friend's account and name under
     * SOURCE_ID and SOURCE_NAME; any other kind of source is ignored.
     */
    private void startContactsActivity(CoupleMessageSource contact) {
        Intent intent = new Intent();
        if (contact instanceof CoupleFriend) {
            intent.setClass(this, CoupleFriendChatActivity.class);
            CoupleFriend friend = (CoupleFriend) contact;
            intent.putExtra("SOURCE_ID", friend.account);
            intent.putExtra("SOURCE_NAME", friend.name);
            startActivity(intent);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
