/*
 * Hosts the five bottom tabs of the app's main screen, each backed by a fragment inside a
 * CommonFragmentTabHost. The tabIds and fragments arrays are parallel, and changeTab uses one
 * index for both the tab host and the RadioGroup, so the shown fragment and the checked button
 * stay matched. Taps on the buttons, routed through onViewClicked, lead to changeTab, and so do
 * event-bus posts tagged MicroTab or ToMe. setupActivityComponent is empty, so no presenter is
 * injected.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.CccupationMeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OccupationClassifyFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OccupationHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OccupationLearnFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OccupationMessageFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

/**
 * 高职App主页面
 */
public class OccupationActivity extends BaseActivity {

    private RadioGroup tabRgMenu;
    private CommonFragmentTabHost tabhost;

    /**
     * Must stay in the same order as fragments. For example, index 2 checks tab_learn and shows
     * OccupationLearnFragment.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_classify, R.id.tab_learn, R.id.tab_message, R.id.tab_me};   // 底部栏选项
    @SuppressWarnings("unchecked")
    private final Class[] fragments = {OccupationHomeFragment.class, OccupationClassifyFragment.class, OccupationLearnFragment.class, OccupationMessageFragment.class, CccupationMeFragment.class};   // 哪个Fragment

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_occupation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tabhost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        /*添加tab切换页*/
        final int length = fragments.length;
        // Tabs are added in array order with tags "0" to "4". setCurrentTab(i) therefore shows
        // fragments[i].
        for (int i = 0; i < length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(i + "").setIndicator(i + "");
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        // Opens on index 0, tab_home with OccupationHomeFragment.
        changeTab(0);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_classify, R.id.tab_me, R.id.tab_message})
    public void onViewClicked(View view) {
        // Maps each button id to its index in tabIds. The annotation lists the ids in another
        // order, so this switch, not the annotation, fixes the index; for example, tab_classify
        // gives 1.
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
            case R.id.tab_message:
                changeTab(3);
                break;
            case R.id.tab_me:
                changeTab(4);
                break;
        }
    }

    /**
     * 切换页面
     */
    private void changeTab(int index) {
        // index must be 0 to 4, because tabIds[index] throws for any other value.
        tabhost.setCurrentTab(index);
        tabRgMenu.check(tabIds[index]);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Receives posts with the MicroTab tag. A null event is ignored, and position 0 returns to the
     * home tab.
     */
    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent event) {
        if (event != null) {
            if(event.getPosition() == 0){
                changeTab(0);
            }else if(event.getPosition() == 1){
            }else{

            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent event) {
    }

    /**
     * A post with the ToMe tag opens index 4, tab_me with CccupationMeFragment.
     */
    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        changeTab(4);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }
}
