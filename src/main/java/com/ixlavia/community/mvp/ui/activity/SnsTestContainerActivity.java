/*
 * Hosts a SnsFocusFragment in the R.id.realTabContent container and sets up no dependency
 * injection of its own.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.mvp.ui.fragment.SnsFocusFragment;
import com.jess.arms.di.component.AppComponent;

public class SnsTestContainerActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.sns_activity_test_container;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment added earlier, so adding one
        // here again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        SnsFocusFragment fragment = SnsFocusFragment.newInstance();
        transaction.add(R.id.realTabContent, fragment);
        transaction.commit();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

}
