/*
 * Runs a three-tab screen: a fragment tab host shows ManagerHomeFragment, ManagerLearnFragment or
 * ManagerMeFragment, and a radio group tracks the chosen tab. Selection goes through changeTab,
 * which radio clicks and MicroTab, ToLearn and ToMe event bus messages reach. initData has to have
 * looked up both widgets first.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.ManagerHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ManagerLearnFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ManagerMeFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ManagerActivity extends BaseActivity {

    /**
     * Parallel to fragments: the radio id at each index belongs to the fragment at the same index.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_learn, R.id.tab_me};
    private final Class[] fragments = {ManagerHomeFragment.class, ManagerLearnFragment.class, ManagerMeFragment.class};
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_manager;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both widgets are found here, so they are null until initData has run.
        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        //setup的第三个参数是Fragment的容器ID
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Tabs are tagged "0", "1" and "2" in array order, so a position passed to the tab host is
        // also an array index.
        for (int i = 0; i < fragments.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(tabSpec, fragments[i], null); //使用FragmentTabHost添加Fragment，可以自动处理与Fragment的联动
        }

        changeTab(0);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_me})
    public void onViewClicked(View view) {
        // The me tab is position 2 here, so home maps to 0, learn to 1 and me to 2.
        switch (view.getId()) {
            case R.id.tab_home:
                changeTab(0);
                break;
            case R.id.tab_learn:
                changeTab(1);
                break;
            case R.id.tab_me:
                changeTab(2);
                break;
        }
    }

    /**
     * Only 0 to 2 are valid; a larger position fails on tabIds after the tab host has already been
     * asked to switch.
     */
    private void changeTab(int currentPosition) {
        tabhost.setCurrentTab(currentPosition);
        tabRgMenu.check(tabIds[currentPosition]);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent event) {
        // Handles only positions 0 and 1. For position 1 with a non-empty product id, it also
        // posts on the ProductRefresh tag after switching to learn. Other positions leave the tab
        // as it is.
        if (event != null) {
            if (event.getPosition() == 0) {
                changeTab(0);
            } else if (event.getPosition() == 1) {
                changeTab(1);
                if (!TextUtils.isEmpty(event.getProductId())) {
                    EventBus.getDefault().post(new ProductRefreshEvent(), "ProductRefresh");
                }
            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent event) {
        changeTab(1);
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        changeTab(2);
    }
}
