/*
 * Hosts one Fragment per tab. setup must run before addTab, which records each tab's tag, Fragment
 * class and arguments at the same index of three parallel lists. On each tab change, onTabChanged
 * walks those lists in one transaction: it hides every other tab's Fragment and shows the selected
 * one, creating it through the FragmentManager's factory the first time the tab is chosen.
 * Fragments are found again by their tab tag, so each tag must be unique.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面底部标签用的 TabHost: 每个标签一个 Fragment, 切换时隐藏/显示而不销毁,
 * 标签页的视图与状态 (如复用的根视图、已展开的 ViewStub、子 Fragment) 得以保留.
 */
public class CommonFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<String> mTags = new ArrayList<>();
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<Bundle> mArgs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;

    public CommonFragmentTabHost(Context context) {
        super(context);
    }

    public CommonFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup() needs a child with the id android.R.id.tabs, so when the layout has none
        // a hidden TabWidget is added before setup() runs.
        if (findViewById(android.R.id.tabs) == null) {
            TabWidget tabs = new TabWidget(context);
            tabs.setId(android.R.id.tabs);
            tabs.setVisibility(View.GONE);
            addView(tabs);
        }
        setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The TabHost content is only an empty placeholder view; the page the user sees is the
        // Fragment placed in mContainerId.
        tabSpec.setContent(tag -> new View(mContext));
        mTags.add(tabSpec.getTag());
        mClasses.add(clss);
        mArgs.add(args);
        // The three lists are filled before this call because adding the first tab to a TabHost
        // selects it and notifies onTabChanged, which reads the lists at that index.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mTags.size(); i++) {
            Fragment fragment = mFragmentManager.findFragmentByTag(mTags.get(i));
            if (!mTags.get(i).equals(tabId)) {
                if (fragment != null) ft.hide(fragment);
            } else if (fragment != null) {
                ft.show(fragment);
            } else {
                // On the first visit to this tab, the Fragment is built from its class name and
                // added under the tab tag, so later switches find it instead of creating another.
                fragment = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), mClasses.get(i).getName());
                fragment.setArguments(mArgs.get(i));
                ft.add(mContainerId, fragment, tabId);
            }
        }
        // Allowing state loss lets a switch go through even after the host state has been saved,
        // but such a change may not survive a restore.
        ft.commitAllowingStateLoss();
    }
}
