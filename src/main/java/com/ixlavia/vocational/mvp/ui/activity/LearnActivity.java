/*
 * Hosts a NewLearnFragment in the activity_learn layout below a title bar whose left button closes
 * the screen.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.ui.fragment.NewLearnFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LearnActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action==CommonTitleBar.ACTION_LEFT_BUTTON){//左边的view
                    finish();
                }
            }
        });
        // On recreation the fragment manager restores the fragment added earlier, so adding
        // another here would stack a duplicate in R.id.main.
        if (savedInstanceState != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.main,new NewLearnFragment()).commit();

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_learn;
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
