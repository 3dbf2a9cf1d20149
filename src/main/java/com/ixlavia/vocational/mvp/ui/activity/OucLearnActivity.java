/*
 * Hosts a LearningFragment in the oucMain container and resets AppConstants.Experience to false
 * when destroyed. No presenter is injected, because setupActivityComponent is empty.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.mvp.ui.fragment.LearningFragment;
import com.jess.arms.di.component.AppComponent;

public class OucLearnActivity extends BaseActivity {

    @BindView(R.id.oucMain)
    FrameLayout oucMain;

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ouc_learn;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the activity is recreated, the fragment manager restores the earlier
        // LearningFragment into oucMain. Returning here avoids adding a second one on top of it.
        if (savedInstanceState != null) {
            return;
        }
        LearningFragment mLearningFragment = new LearningFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.oucMain, mLearningFragment).commit();
    }


    @Override
    protected void onDestroy() {
        // Runs on every destroy, including recreation after a configuration change, so the flag is
        // false until other code sets it again.
        AppConstants.Experience = false;
        super.onDestroy();
    }

}
