/*
 * Hosts a three-tab main screen whose tab host and radio-group menu are kept in step by changeTab.
 * Tabs are added in the order of fragments, so indexes 0, 1 and 2 map to EnuoFindFragment,
 * EnuoMessageFragment and EnuoMeFragment. tabIds holds the radio button for the same index. Tab
 * changes come from menu clicks and from tagged event-bus messages, and each message is mapped to
 * a tab index.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonres.event.NoOrderEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonsdk.util.WeakHandlerTool;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerEnuoMainComponent;
import com.ixlavia.vocational.mvp.contract.EnuoMainContract;
import com.ixlavia.vocational.mvp.presenter.EnuoMainPresenter;
import com.ixlavia.vocational.mvp.ui.event.EnuoSwitchEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.EnuoFindFragment;
import com.ixlavia.vocational.mvp.ui.fragment.EnuoMeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.EnuoMessageFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class EnuoMainActivity extends BaseActivity<EnuoMainPresenter> implements EnuoMainContract.View {

    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    /**
     * Parallel to fragments: position i checks tabIds[i] in the menu, so both arrays must keep the
     * same length and order.
     */
    private int[] tabIds = {R.id.tab_find, R.id.tab_learn, R.id.tab_me};
    private final Class[] fragments = {EnuoFindFragment.class, EnuoMessageFragment.class, EnuoMeFragment.class};


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEnuoMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_enuo_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabhost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int count = fragments.length;
        for (int i = 0; i < count; i++) {
            // Tags and indicators are just the index as text; the visible menu is the radio group.
            TabHost.TabSpec tab = tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(tab, fragments[i], null);
        }
        // Starts on the first tab and checks its radio button so that the menu matches.
        changeTab(0);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @Override
    public boolean useFragment() {
        return true;
    }



    @OnClick({R.id.tab_find, R.id.tab_learn, R.id.tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_find:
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
     * position must be 0 to 2; for any other value the tabIds lookup throws.
     */
    private void changeTab(int position) {
        tabhost.setCurrentTab(position);
        tabRgMenu.check(tabIds[position]);
    }

    @Subscriber(tag = "EnuoSwitch")
    private void updateWithTag(EnuoSwitchEvent event) {
        // The event index counts from 1 over the first two tabs: 1 goes to tab 0 and 2 goes to tab
        // 1. Other values are ignored.
        if (event != null) {
            if (event.getIndex() == 1) {
                changeTab(0);
            } else if (event.getIndex() == 2) {
                changeTab(1);
            }
        }
    }

    @Subscriber(tag = "NoOrder")
    private void updateWithTag(NoOrderEvent event) {
        // Switches to the first tab after a 500 ms delay on the shared weak handler instead of at
        // once.
        WeakHandlerTool.Instance().getWeakHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeTab(0);
            }
        }, 500);
    }

    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent event) {
        if (event != null) {
            // Position 0 selects tab 0 and position 1 selects tab 2; with a non-empty product id,
            // a ProductRefresh event is posted after the switch.
            if (event.getPosition()==0){
                changeTab(0);
            }else if (event.getPosition()==1){
                changeTab(2);
                if (!TextUtils.isEmpty(event.getProductId()))
                    EventBus.getDefault().post(new ProductRefreshEvent(),"ProductRefresh");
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

    @Override
    public boolean useEventBus() {
        return true;
    }
}
