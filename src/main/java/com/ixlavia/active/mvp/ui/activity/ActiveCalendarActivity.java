/*
 * Shows a title bar and one calendar fragment. initView returns the layout, and initData sets the
 * title, wires the left button to finish, and adds the fragment into the active_calendar
 * container.
 */
package com.ixlavia.active.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixlavia.active.R;
import com.ixlavia.active.mvp.ui.fragment.ActiveCalendarFragment;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Hosts ActiveCalendarFragment, opened from the activity home's date and "look" buttons.
 */
public class ActiveCalendarActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_activity_active_calendar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getCenterTextView().setText("活动日历");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String s) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment itself, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.active_calendar, new ActiveCalendarFragment()).commit();
        }
    }

    /**
     * Left empty, so this screen injects nothing of its own.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
