/*
 * Three-tab host screen whose tabs show home, learn and me fragments, kept in step with a
 * RadioGroup menu. initData adds one tab per fragment class and selects the first. Button clicks
 * and three event-bus tags all switch tabs through changeTab, which updates both the tab host and
 * the checked radio button.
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
import com.ixlavia.vocational.mvp.ui.fragment.StaffSpecialHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.StaffSpecialLearnFragment;
import com.ixlavia.vocational.mvp.ui.fragment.StaffSpecialMeFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description：职教专员
 */
public class StaffSpecialActivity extends BaseActivity {

    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    /**
     * Radio ids are in the same order as fragments, so index pos maps a tab to its menu button.
     * Both arrays must keep the same length.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_learn, R.id.tab_me};
    private final Class[] fragments = {
            StaffSpecialHomeFragment.class,
            StaffSpecialLearnFragment.class,
            StaffSpecialMeFragment.class
    };

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_staff_special;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabhost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        // setup must run before addTab. R.id.realtabcontent is the container the tab fragments are
        // placed into.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int size = fragments.length;
        for (int i = 0; i < size; i++) {
            // Each tab's tag and indicator label is just its index as text, for example "0" for
            // the home fragment.
            TabHost.TabSpec td = tabhost.newTabSpec(i + "").setIndicator(i + "");
            tabhost.addTab(td, fragments[i], null);
        }
        changeTab(0);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_me})
    public void onViewClicked(View view) {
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
            default:
                break;
        }

    }

    /**
     * pos must be 0, 1 or 2. A larger value throws ArrayIndexOutOfBoundsException when tabIds is
     * read.
     */
    private void changeTab(int pos) {
        tabhost.setCurrentTab(pos);
        tabRgMenu.check(tabIds[pos]);
    }

    /**
     * Position 0 opens home. Position 1 opens learn and, when a product id is present, also posts
     * a ProductRefresh event. A null event or any other position is ignored.
     */
    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent event) {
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
