/*
 * Screen offering two choices, joining an existing organization or creating a new one, reached
 * through the router path declared on the class. Dagger wires the presenter in
 * setupActivityComponent, initView supplies the layout, and initData makes the title bar's left
 * button close the screen. Clicks on the two rows go through one shared handler that opens a
 * separate activity for each choice.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.di.component.DaggerCoupleOrgSelectionComponent;
import com.ixlavia.couple.mvp.contract.CoupleOrgSelectionContract;
import com.ixlavia.couple.mvp.presenter.CoupleOrgSelectionPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/couple/ORG_SELECTION")
public class CoupleOrgSelectionActivity extends BaseActivity<CoupleOrgSelectionPresenter> implements CoupleOrgSelectionContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.civLogo)
    CircleImageView civLogo;
    @BindView(R2.id.rlJoin)
    RelativeLayout rlJoin;
    @BindView(R2.id.civLogo2)
    CircleImageView civLogo2;
    @BindView(R2.id.rlCreate)
    RelativeLayout rlCreate;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide graph with this activity as the contract view,
        // then injects the presenter into this instance.
        DaggerCoupleOrgSelectionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_org_selection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left button closes the screen; every other title bar action is ignored.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R2.id.rlJoin, R2.id.rlCreate})
    public void onViewClicked(View view) {
        // Both rows share this handler, so the clicked view's id picks the target activity; an id
        // matching neither row does nothing.
        if (view.getId() == R.id.rlJoin) {
            ArmsUtils.startActivity(CoupleOrgJoinActivity.class);
        } else if (view.getId() == R.id.rlCreate) {
            ArmsUtils.startActivity(CoupleCreateOrgActivity.class);
        }
    }
}
