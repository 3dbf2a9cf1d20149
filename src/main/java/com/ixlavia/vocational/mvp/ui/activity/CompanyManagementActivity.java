/*
 * Hosts three fragment pages in a fragment tab host, switched by a radio group of three buttons.
 * initData attaches the host to the fragment manager and the content container, registers one tab
 * per fragment class and opens the first. changeTab keeps the host and the radio group on the same
 * index. onResume closes the screen once a login started from here has completed, using two shared
 * flags in AppConstants.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.fragment.CompanyBookFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CompanyHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.CompanyMeFragment;
import com.jess.arms.di.component.AppComponent;

public class CompanyManagementActivity extends BaseActivity  {
    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    /**
     * Radio button ids by tab index. These must stay in the same order as fragments so that
     * changeTab checks the button that matches the page.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_learn, R.id.tab_me};

    /**
     * Fragment classes registered as tabs. The host creates the fragments from these classes, with
     * no arguments because addTab is given null.
     */
    private final Class[] fragments = {CompanyHomeFragment.class, CompanyBookFragment.class,
            CompanyMeFragment.class};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_company_management;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        // setup must come before addTab. It names the fragment manager and the container
        // realtabcontent where the selected fragment is shown.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0, len = fragments.length; i < len; i++) {
            // The tag and indicator are just the index as text, for example "0", "1" and "2".
            // Switching is done by index through setCurrentTab, so these strings serve only as
            // distinct tags.
            TabHost.TabSpec spec = this.tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(spec, fragments[i], null);
        }
        changeTab(0);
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

    @Override
    protected void onResume() {
        super.onResume();
        // 从单位界面跳转登录且登录完成后，关闭本界面
        if (User.getInstance().isLogin() && AppConstants.CompanyGoLoginFlag) {
            // Both flags are reset before finish() so that the screen is not closed at once the
            // next time it resumes. If the login flag is not set, the screen stays open and
            // neither flag changes.
            if (AppConstants.CompanyLoginFlag) {
                AppConstants.CompanyGoLoginFlag = false;
                AppConstants.CompanyLoginFlag = false;
                finish();
            }

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Maps each radio button id to a tab index; any other id is ignored.
     */
    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                changeTab(0);
                break;
            case R.id.tab_learn:
                changeTab(1);
                break;
            case R.id.tab_me:
                changeTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * index must be 0 to 2 because it also indexes tabIds; a larger value throws
     * ArrayIndexOutOfBoundsException.
     */
    private void changeTab(int index) {
        tabhost.setCurrentTab(index);
        tabRgMenu.check(tabIds[index]);
    }
}
