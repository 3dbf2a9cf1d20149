/*
 * Hosts three fragments (home, learn, me) in a fragment tab host and keeps it in step with a
 * radio-button menu. initData sets up the tab host on realtabcontent, adds one tab per entry in
 * fragments, and opens tab 0. Clicks on the three menu buttons and tagged event-bus messages
 * ("MicroTab", "ToLearn", "ToMe") all go through changeTab. changeTab moves the tab host and
 * checks the matching radio button, so both show the same tab.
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
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentLearnFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ExcellentMeFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ExcellentActivity extends BaseActivity {

    private RadioGroup tabRgMenu;
    private CommonFragmentTabHost tabhost;

    /**
     * Paired with fragments by index: tabIds[i] is the menu button for fragments[i], and changeTab
     * uses one index for both arrays.
     */
    private int[] tabIds = new int[]{R.id.tab_home, R.id.tab_learn, R.id.tab_me};
    private final Class[] fragments = {ExcellentHomeFragment.class, ExcellentLearnFragment.class, ExcellentMeFragment.class};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_excellent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);

        // The tab host must be set up with the fragment manager and content container before any
        // addTab call.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        int fragN = fragments.length;
        for (int i = 0; i < fragN; i++) {
            // Each tab is tagged and labelled with its index as a string ("0", "1", "2"), so tab
            // order follows the fragments array.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        // Starts on home and checks its radio button, so the menu state matches the first
        // fragment.
        changeTab(0);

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
     * Valid indices are 0 to 2; any other index fails at the tabIds lookup.
     */
    private void changeTab(int index) {
        tabhost.setCurrentTab(index);
        // Needed when the switch comes from an event rather than a tap, otherwise the radio menu
        // would keep showing the old tab.
        tabRgMenu.check(tabIds[index]);
    }

    /**
     * Position 0 opens home and position 1 opens learn; a null event or any other position changes
     * nothing.
     */
    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent microTabEvent) {
        if (microTabEvent != null) {
            if (microTabEvent.getPosition() == 0) {
                changeTab(0);
            } else if (microTabEvent.getPosition() == 1) {
                changeTab(1);
                if (!TextUtils.isEmpty(microTabEvent.getProductId())) {
                    // Posted only after switching to the learn tab and only when a product id is
                    // present; the event itself carries no id.
                    EventBus.getDefault().post(new ProductRefreshEvent(), "ProductRefresh");
                }
            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent toLearnEvent) {
        changeTab(1);
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent toMeEvent) {
        changeTab(2);
    }
}
