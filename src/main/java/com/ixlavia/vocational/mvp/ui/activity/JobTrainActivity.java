/*
 * Hosts the four bottom-navigation sections of the job-training area in a fragment tab host,
 * paired with a radio group. initData adds one tab per fragment class, tagged by its index, then
 * opens the learn tab when the TabFlag extra is true and the home tab otherwise. Radio taps and
 * the ToLearn and ToMe event-bus messages all go through changeTab, which moves the tab host and
 * the checked radio button together.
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
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.JobTrainClassifyFragment;
import com.ixlavia.vocational.mvp.ui.fragment.JobTrainHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.JobTrainMeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.TrainFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

/**
 * @Description: 职业培训底部导航页
 */
public class JobTrainActivity extends BaseActivity {
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    /**
     * 底部导航-分类索引
     */
    private int[] tabIds = new int[]{R.id.tab_home, R.id.tab_classify, R.id.tab_learn, R.id.tab_me};
    /**
     * 底部导航-分类
     */
    private final Class[] fragments = {JobTrainHomeFragment.class, JobTrainClassifyFragment.class
            , TrainFragment.class, JobTrainMeFragment.class};
    /**
     * 是否直接跳转到“学习”页面
     */
    private boolean tabFlag;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_job_train;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        // Must run before any addTab. It places the fragments in the realtabcontent container.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0, len = fragments.length; i < len; i++) {
            // The tag and the indicator are both just the index as text, e.g. "0" for the home
            // fragment.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(i + "").setIndicator("" + i);
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        if (getIntent().getExtras() != null) {
            tabFlag = getIntent().getExtras().getBoolean("TabFlag");
        }
        if (tabFlag) {
            // Index 2 is TrainFragment in fragments and tab_learn in tabIds.
            changeTab(2);
        } else {
            changeTab(0);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @OnClick({R.id.tab_home, R.id.tab_classify, R.id.tab_learn, R.id.tab_me})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tab_home) {
            changeTab(0);
        } else if (i == R.id.tab_classify) {
            changeTab(1);
        } else if (i == R.id.tab_learn) {
            changeTab(2);
        } else if (i == R.id.tab_me) {
            changeTab(3);
        }
    }

    /**
     * The index must be 0 to 3 and refers to the same position in fragments and tabIds. Checking
     * the radio button here keeps it in step when the switch comes from code rather than a tap.
     */
    private void changeTab(int i) {
        tabhost.setCurrentTab(i);
        tabRgMenu.check(tabIds[i]);
    }

    /**
     * Event-bus handlers are picked by tag: "ToLearn" opens tab 2 and "ToMe" opens tab 3, from any
     * sender that posts that tag.
     */
    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent toLearnEvent) {
        changeTab(2);
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent toMeEvent) {
        changeTab(3);
    }
}
