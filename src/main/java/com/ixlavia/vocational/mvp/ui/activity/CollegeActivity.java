/*
 * Hosts a five-tab bottom navigation. A fragment tab host holds one fragment class per tab, and a
 * radio group shows which tab is selected. Radio button taps and tagged event-bus messages both go
 * through changeTab, which keeps the host and the group in step. The tabIds and fragments arrays
 * share indexes, so any tab change must edit both. Whether the cognizance tab appears depends on
 * the shared college list.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.model.bean.CollegeBean;
import com.ixlavia.vocational.mvp.ui.event.EnuoSwitchEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.CollegeClassFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CollegeCognizanceFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CollegeMeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CollegeMessageFragment;
import com.ixlavia.vocational.mvp.ui.fragment.GkLearnFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class CollegeActivity extends BaseActivity {
    /**
     * Index n here is the radio button for fragments[n].
     */
    private int[] tabIds = {
            R.id.tab_home,
            R.id.tab_learn,
            R.id.tab_cognizance,
            R.id.tab_message,
            R.id.tab_me
    };
    @BindView(R.id.tab_cognizance)
    RadioButton cognizance;
    /**
     * These two views are looked up by hand in initData, not bound.
     */
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;

    private final Class[] fragments = {
            CollegeClassFragment.class,
            GkLearnFragment.class,
            CollegeCognizanceFragment.class,
            CollegeMessageFragment.class,
            CollegeMeFragment.class
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        tabhost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = (RadioGroup) this.findViewById(R.id.tab_rg_menu);
        // setup must run before any addTab call, and it names the container that fragments go
        // into.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0; i < fragments.length; i++) {
            // Tab tags and indicators are just the index as text, "0" to "4".
            final TabHost.TabSpec tab = tabhost.newTabSpec(
                    "" + i).setIndicator("" + i);

            tabhost.addTab(tab, fragments[i], null);
        }

        // The screen always opens on the first tab.
        changeTab(0);

        // With a null or empty college list, the cognizance button keeps the visibility set in its
        // layout. Otherwise each bean overwrites that visibility, so the last bean decides: tab
        // type "5" shows the button and anything else hides it. For types ["5", "1"] it ends up
        // hidden.
        if (AppConstants.Colleges != null && AppConstants.Colleges.size() != 0) {
            for (CollegeBean bean : AppConstants.Colleges) {
                if ("5".equals(bean.getTabType())) {
                    cognizance.setVisibility(View.VISIBLE);
                } else {
                    cognizance.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps each radio button id to its index in the tabIds and fragments arrays.
     */
    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_cognizance, R.id.tab_message, R.id.tab_me})
    public void onViewClicked(View view) {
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
            case R.id.tab_message:
                changeTab(3);
                break;
            case R.id.tab_me:
                changeTab(4);
                break;
        }
    }

    /**
     * position must be 0 to 4, or the tabIds lookup throws ArrayIndexOutOfBoundsException.
     */
    private void changeTab(int position) {
        tabhost.setCurrentTab(position);
        tabRgMenu.check(tabIds[position]);
    }

    /**
     * Only index 0 reacts; any other index leaves the current tab as it is.
     */
    @Subscriber(tag = "EnuoSwitch")
    private void updateWithTag(EnuoSwitchEvent event) {
        if (event != null) {
            if (event.getIndex() == 0) {
                changeTab(0);
            }
        }
    }

    /**
     * Positions 0, 1 and 3 switch tabs; 2, 4 and any other value are ignored.
     */
    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent event) {
        if (event != null) {
            if (event.getPosition() == 0) {
                changeTab(0);

            } else if (event.getPosition() == 1) {
                changeTab(1);

            } else if (event.getPosition() == 3) {
                changeTab(3);

            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent event) {
        //跳转到首页面
        changeTab(0);
    }

    /**
     * Switches to the last tab.
     */
    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        changeTab(4);
    }

    /**
     * Injects nothing, so this activity has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_college;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Tells the base class that this activity hosts fragments.
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

}
