/*
 * Browses an organization tree mixed with friends, listing child organizations followed by friends
 * for the current level, starting at the root. Tapping an organization descends into it and
 * records it in current, and tapping a friend opens their profile. The back button climbs one
 * level by looking up the parent of current. It resets to the root list when there is no parent
 * code and closes the screen when already at the root. dataList is the shared buffer that is
 * cleared, rebuilt on every move and then handed to the adapter.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.couple.R;
import com.ixlavia.couple.database.CoupleFriendRepository;
import com.ixlavia.couple.database.CoupleOrganizationRepository;
import com.ixlavia.couple.database.model.CoupleFriend;
import com.ixlavia.couple.database.model.CoupleOrganization;
import com.ixlavia.couple.mvp.model.bean.CoupleMessageSource;
import com.ixlavia.couple.mvp.ui.adapter.CoupleOrganizationListAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 组织机构</p>
 */

public class CoupleOrganizationActivity extends CoupleBaseActivity implements CoupleOnItemClickedListener, View.OnClickListener {

    private CoupleOrganizationListAdapter adapter;
    /**
     * The organization whose children are shown. It is null at the root level, and that null is
     * what makes the back button close the screen.
     */
    private CoupleOrganization current;
    /**
     * Organizations are added before friends on every rebuild, so that order is also the display
     * order.
     */
    private final List<CoupleMessageSource> dataList = new ArrayList<>();

    @Override
    public int getToolbarTitle() {
        return R.string.couple_label_org_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_organization;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.backbutton).setOnClickListener(this);
        recyclerView.setAdapter(adapter = new CoupleOrganizationListAdapter(this));
        // Initial root level; current stays null here.
        dataList.addAll(CoupleOrganizationRepository.queryRootList());
        dataList.addAll(CoupleFriendRepository.queryRootFriendList());
        adapter.addAll(dataList);

    }
    @Override
    public void onItemClicked(Object data, View itemView) {
        if (data instanceof CoupleOrganization) {
            // current is assigned before descending so that a later back press knows which parent
            // to look up.
            gotoEnter(current = (CoupleOrganization) data);
        }else{
            // Anything that is not an organization is cast to a friend, so the adapter may only
            // hold these two types; any other item would throw ClassCastException here.
            CoupleFriend messageSource = (CoupleFriend) data;
            Bundle bundle = new Bundle();
            bundle.putString("Accounts", messageSource.account);
            bundle.putSerializable("MessageSource", messageSource);
            Intent intent = new Intent(this, CoupleUserInfoActivity.class);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        goBackParent();
    }

    private void goBackParent() {
        if (current == null) {
            finish();
        } else if (current.parentCode == null) {
            setTitle(R.string.couple_label_org_list);
            dataList.clear();
            dataList.addAll(CoupleOrganizationRepository.queryRootList());
            dataList.addAll(CoupleFriendRepository.queryRootFriendList());
            adapter.addAll(dataList);
            current = null;
        } else {
            // If the parent lookup returns null, current becomes null and the list is left
            // unchanged, so the next back press closes the screen.
            current = CoupleOrganizationRepository.queryOne(current.parentCode);
            if (current != null) {
                setToolbarTitle(current.getName());
                dataList.clear();
                dataList.addAll(CoupleOrganizationRepository.queryList(current.code));
                dataList.addAll(CoupleFriendRepository.queryFriendList(current.code));
                adapter.addAll(dataList);
            }
        }
    }

    private void gotoEnter(final CoupleOrganization org) {
        // The title follows the entered organization, and its contents come from queries keyed by
        // its code.
        setToolbarTitle(org.getName());
        dataList.clear();
        dataList.addAll(CoupleOrganizationRepository.queryList(org.code));
        dataList.addAll(CoupleFriendRepository.queryFriendList(org.code));
        adapter.addAll(dataList);
    }
}
