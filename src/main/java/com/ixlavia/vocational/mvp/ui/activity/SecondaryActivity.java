/*
 * Hosts four fragment tabs whose visible tab is kept in step with a radio-group menu. initData
 * adds one tab per entry in fragments, in array order, and then shows tab 0. Every later switch
 * goes through changeTab, which moves the tab host and checks the matching radio button, so the
 * two always agree. Switches come from menu clicks and from three event-bus subscriptions tagged
 * "MicroTab", "ToLearn" and "ToMe". Index i in fragments, in tabIds and in every changeTab call
 * must all mean the same tab.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.SecondaryClassifyFragment;
import com.ixlavia.vocational.mvp.ui.fragment.SecondaryHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.SecondaryLearnFragment;
import com.ixlavia.vocational.mvp.ui.fragment.SecondaryMeFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SecondaryActivity extends BaseActivity {
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;

    /**
     * Radio button ids indexed by tab position. The order must match fragments, because changeTab
     * uses one index for both arrays.
     */
    private int[] tabIds = new int[]{
            R.id.tab_home,
            R.id.tab_classify,
            R.id.tab_learn,
            R.id.tab_me
    };

    /**
     * Fragment classes are added as tabs in this order, so position 0 is the home tab that is
     * shown first.
     */
    @SuppressWarnings("unchecked")
    private final Class fragments[] = {
            SecondaryHomeFragment.class,
            SecondaryClassifyFragment.class,
            SecondaryLearnFragment.class,
            SecondaryMeFragment.class,
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_secondary;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tabhost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);
        // setup must run before any addTab. Tab fragments are placed in the realtabcontent
        // container through the support fragment manager.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0, size = fragments.length; i < size; i++) {
            // Each tag and indicator is just the index as text, such as "2" for the learn tab. The
            // radio group provides the menu that users actually see.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(i + "").setIndicator(i + "");
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        // Starts on the home tab and checks its radio button so the menu matches.
        changeTab(0);
    }

    @OnClick({R.id.tab_home, R.id.tab_classify, R.id.tab_learn, R.id.tab_me})
    public void onViewClicked(View view) {
        // Maps each menu id to its tab position. Ids that are not listed do nothing.
        switch (view.getId()) {
            case R.id.tab_home:
                changeTab(0);
                break;
            case R.id.tab_classify:
                changeTab(1);
                break;
            case R.id.tab_learn:
                changeTab(2);
                break;
            case R.id.tab_me:
                changeTab(3);
                break;
        }
    }

    /**
     * position must be 0 to 3. Any other value makes tabIds[position] throw
     * ArrayIndexOutOfBoundsException after the tab host has already been asked to switch.
     */
    private void changeTab(int position) {
        tabhost.setCurrentTab(position);
        // Checking the button here keeps the menu right when the switch comes from an event rather
        // than a tap.
        tabRgMenu.check(tabIds[position]);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public boolean useFragment() {
        return true;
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
        if (event != null) {
            if (event.getPosition() == 0) {
                changeTab(0);
            } else if (event.getPosition() == 1) {
                changeTab(2);
                if (!TextUtils.isEmpty(event.getProductId())) {
                    // Posted after changeTab(2), so the learn tab is already selected when
                    // subscribers to "ProductRefresh" get the event. An empty or null product id
                    // only switches the tab.
                    EventBus.getDefault().post(new ProductRefreshEvent(), "ProductRefresh");
                }
            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent event) {
        changeTab(2);
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        changeTab(3);
    }
}
