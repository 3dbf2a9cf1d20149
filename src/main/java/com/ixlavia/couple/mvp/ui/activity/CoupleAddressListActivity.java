/*
 * Shows a contacts screen: a title bar whose left button closes the page, fixed rows for search,
 * groups, a service list and an optional company row, and a vertical list of contacts. initData
 * must run after the views are bound, because it configures mTitleBar, mRecyclerView and the
 * company row before asking the presenter for the top contacts. The presenter answers through
 * addContactList, which replaces the adapter's data. Tapping a contact opens a chat for that
 * contact, and tapping a fixed row opens that row's screen.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.app.CoupleGlobal;
import com.ixlavia.couple.mvp.model.bean.CoupleIMContactsBean;
import com.ixlavia.couple.mvp.presenter.CoupleAddressListPresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAddressListAdapter;
import com.ixlavia.couple.mvp.view.CoupleAddressListView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * <p>描述：通讯录页面</p>
 */
@Route(path = "/couple/CoupleAddressListActivity")
public class CoupleAddressListActivity extends CoupleMvpActivity<CoupleAddressListPresenter> implements CoupleAddressListView {


    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.layoutSearch)
    LinearLayout mLayoutSearch;
    @BindView(R2.id.layoutGroup)
    LinearLayout mLayoutGroup;
    @BindView(R2.id.layoutService)
    LinearLayout mLayoutService;
    @BindView(R2.id.txtName)
    TextView mTxtName;
    @BindView(R2.id.layoutCompanyInfo)
    LinearLayout mLayoutCompanyInfo;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * Taken from the app component in initData and handed to the adapter for loading images.
     */
    private ImageLoader mImageLoader;

    /**
     * Created in initData; both addContactList and the item click handler use it, so neither may
     * run before initData.
     */
    private CoupleAddressListAdapter mAdapter;


    @Override
    protected CoupleAddressListPresenter createPresenter() {
        // Passes this activity as the view so the presenter can deliver results through
        // addContactList.
        return new CoupleAddressListPresenter(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id to inflate rather than an inflated view.
        return R.layout.couple_activity_address_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button finishes the activity; every other title bar action is
                // ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CoupleAddressListAdapter(this, mImageLoader);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list most recently
                // passed to addContactList.
                CoupleIMContactsBean contactsBean = mAdapter.getItem(position);
                Intent intent = new Intent(CoupleAddressListActivity.this, CoupleFriendChatActivity.class);
                // The chat screen receives the contact's account under SOURCE_ID and its display
                // name under SOURCE_NAME.
                intent.putExtra("SOURCE_ID", contactsBean.account);
                intent.putExtra("SOURCE_NAME", contactsBean.name);
                startActivity(intent);
            }
        });

        // An empty company id or the string "0" hides the company row; any other value shows it
        // with the company name in mTxtName.
        if (TextUtils.isEmpty(CoupleGlobal.getCompanyId()) || CoupleGlobal.getCompanyId().equals("0")) {
            mLayoutCompanyInfo.setVisibility(View.GONE);
        } else {
            mLayoutCompanyInfo.setVisibility(View.VISIBLE);
            mTxtName.setText(CoupleGlobal.getCompanyName());
        }
        // Called last, so the adapter already exists when the presenter delivers data to
        // addContactList.
        mvpPresenter.getTopContactList();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick({R2.id.layoutSearch, R2.id.layoutGroup, R2.id.layoutService, R2.id.layoutCompanyInfo})
    public void onClick(View view) {
        // One handler serves all four rows and dispatches on the clicked view's id.
        if (view.getId() == R.id.layoutSearch) {
            ArmsUtils.startActivity(CoupleSearchActivity.class);
        } else if (view.getId() == R.id.layoutGroup) {
            ArmsUtils.startActivity(CoupleGroupListActivity.class);
        } else if (view.getId() == R.id.layoutService) {
            ArmsUtils.startActivity(CoupleMicroServerListActivity.class);
        } else if (view.getId() == R.id.layoutCompanyInfo) {
            // The company row opens the member chooser with departmentId "0" and isCanSelect
            // false, passed as a Bundle of extras.
            Intent intent = new Intent(this, CoupleChoiceMemberActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("departmentId", "0");
            bundle.putBoolean("isCanSelect", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    public void addContactList(List<CoupleIMContactsBean> data) {
        // setNewData replaces the whole list instead of appending, so each call shows only the
        // latest result.
        mAdapter.setNewData(data);
    }
}
