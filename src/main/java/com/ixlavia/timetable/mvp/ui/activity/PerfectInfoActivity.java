/*
 * Hosts the student-record screen. It sets the title, lets title-bar action 2 close the screen,
 * and places PerfectInfoFragment in the frame container. useFragment returns true, which tells the
 * base activity that this screen holds fragments.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.mvp.ui.fragment.PerfectInfoFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PerfectInfoActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_perfect_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("学籍信息");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameLayout, PerfectInfoFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
