/*
 * Hosts a four-tab screen in which a fragment tab host shows one of four fragments in the
 * realtabcontent container while a radio group mirrors the selection as a bottom menu. Tabs switch
 * only through changeTab, which radio clicks and event bus messages tagged MicroTab, ToLearn and
 * ToMe reach. initData must run before any of these, because it looks up the tab host and radio
 * group that changeTab uses.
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
import com.ixlavia.vocational.mvp.ui.fragment.ManagerCognizanceFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ManagerHome2Fragment;
import com.ixlavia.vocational.mvp.ui.fragment.ManagerLearn2Fragment;
import com.ixlavia.vocational.mvp.ui.fragment.ManagerMe2Fragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Manager2Activity extends BaseActivity {

    /**
     * Radio ids in tab order; the id at index i must match the fragment at index i below, since
     * changeTab selects both by the same position.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_learn, R.id.tab_cognizance, R.id.tab_me};
    private final Class[] fragments = {ManagerHome2Fragment.class, ManagerLearn2Fragment.class, ManagerCognizanceFragment.class, ManagerMe2Fragment.class};
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_manager2;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        //setup的第三个参数是Fragment的容器ID
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Each tab gets its position as tag and indicator, for example "0" for
        // ManagerHome2Fragment, so tab positions 0 to 3 follow the array order.
        for (int i = 0; i < fragments.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(tabSpec, fragments[i], null); //使用FragmentTabHost添加Fragment，可以自动处理与Fragment的联动
        }

        // Starts on the first fragment with its radio button checked.
        changeTab(0);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_cognizance, R.id.tab_me})
    public void onViewClicked(View view) {
        // Ids map to positions 0 to 3; an id not listed leaves the tab unchanged.
        switch (view.getId()) {
            case R.id.tab_home:
                changeTab(0);
                break;
            case R.id.tab_learn:
                changeTab(1);
                break;
            case R.id.tab_cognizance:
                changeTab(2);
                break;
            case R.id.tab_me:
                changeTab(3);
                break;
        }
    }

    /**
     * Valid positions are 0 to 3; any other value makes the tabIds lookup throw after the tab host
     * call.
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
        // A null event is ignored. Positions 0 to 2 switch tabs, and any other position does
        // nothing. For example, position 1 with a non-empty product id switches to the learn tab
        // and then posts on the ProductRefresh tag.
        if (event != null) {
            if (event.getPosition() == 0) {
                changeTab(0);
            } else if (event.getPosition() == 1) {
                changeTab(1);
                if (!TextUtils.isEmpty(event.getProductId())) {
                    EventBus.getDefault().post(new ProductRefreshEvent(), "ProductRefresh");
                }
            } else if (event.getPosition() == 2) {
                changeTab(2);
            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent event) {
        changeTab(1);
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        // The me tab is at position 3 in this four-tab layout.
        changeTab(3);
    }
}
