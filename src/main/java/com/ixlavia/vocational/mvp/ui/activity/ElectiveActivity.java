/*
 * Screen that hosts one ElectiveFragment under a title bar whose left button closes the screen.
 * initData wires the title bar first, then adds the fragment only on a fresh start.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.fragment.ElectiveFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ElectiveActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 2 closes the screen
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        // On recreation the fragment manager restores the earlier ElectiveFragment itself, so
        // adding one here would put a second copy in R.id.main.
        if (savedInstanceState != null) {
            return;
        }
        ElectiveFragment electiveFragment = new ElectiveFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main, electiveFragment).commit();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_elective;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public boolean useFragment() {
        return true;
    }
}
