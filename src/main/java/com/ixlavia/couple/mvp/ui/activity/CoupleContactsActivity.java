/*
 * Shows the contacts screen: the shared main layout with its title bar set to the contacts title,
 * and a container that holds a CoupleContactsFragment. The fragment is added only on a fresh
 * start.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.ixlavia.couple.R;
import com.ixlavia.couple.mvp.ui.fragment.CoupleContactsFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

// 通讯录
public class CoupleContactsActivity extends CoupleCIMMonitorActivity {

    CommonTitleBar mTitleBar;
    LinearLayout mContainer;

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_main;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTitleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        mContainer = (LinearLayout) findViewById(R.id.container);

        mTitleBar.getCenterTextView().setText("通讯录");
        // Blanks the right-hand title text so no right action label shows on this screen.
        mTitleBar.getRightTextView().setText("");
        // After recreation the fragment manager restores the fragment that is already there, so
        // adding it again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, CoupleContactsFragment.newInstance()).commit();
        }
    }
}
