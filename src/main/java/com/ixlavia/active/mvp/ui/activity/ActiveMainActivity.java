/*
 * Hosts the activity list screen. It copies student and session values from the launch intent into
 * the static fields of ActiveConstants, sets up the title bar, and adds ActiveMainFragment on
 * first creation. It clears those static fields again when destroyed.
 */
package com.ixlavia.active.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.active.R;
import com.ixlavia.active.app.ActiveConstants;
import com.ixlavia.active.mvp.ui.fragment.ActiveMainFragment;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Reached through this router path, so callers start it through the router with the extras that
 * initData reads.
 */
@Route(path = "/active/ActiveMainActivity")
public class ActiveMainActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.act_activity_active_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras, the static fields keep whatever they held before; a missing key stores
        // null, because Bundle.getString returns null for it.
        if (getIntent().getExtras() != null) {
            ActiveConstants.IM_ID = getIntent().getExtras().getString("ImId");
            ActiveConstants.Student_Id= getIntent().getExtras().getString("StudentId");
            ActiveConstants.Name= getIntent().getExtras().getString("Name");
            ActiveConstants.Phone= getIntent().getExtras().getString("Phone");
            ActiveConstants.ID_CARD= getIntent().getExtras().getString("IdCard");
            ActiveConstants.Student_No= getIntent().getExtras().getString("StudentNo");
            ActiveConstants.SCHOOL_CODE= getIntent().getExtras().getString("SCHOOL_CODE");
        }

        titleBar.getCenterTextView().setText("活动");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String s) {
                // Action code 2 from the title bar closes the screen; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.active_main, new ActiveMainFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because these are cleared here, any code that reads ActiveConstants after this activity
        // is gone sees null.
        ActiveConstants.IM_ID=null;
        ActiveConstants.Student_Id=null;
        ActiveConstants.Name=null;
        ActiveConstants.Phone=null;
        ActiveConstants.ID_CARD=null;
        ActiveConstants.Student_No=null;
        ActiveConstants.SCHOOL_CODE=null;

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
