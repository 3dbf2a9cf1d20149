/*
 * Main screen with four bottom tabs for a college app, started through startActivity with a
 * college flag, app id and app secret in the extras. initData reads those extras and publishes the
 * flag in AppConstants.CollegeFlag. It then builds the tab host from the parallel tabIds and
 * fragments arrays, opens the first tab and calls getData. When a user is logged in, getData asks
 * the injected presenter to sync the member using the cached ApiToken, the app id and the user's
 * ucid. The same sync runs on each Login event, while MicroTab, ToLearn and ToMe events switch
 * tabs through changeTab.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.OnClick;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.di.component.DaggerOperateCollegeComponent;
import com.ixlavia.vocational.mvp.contract.OperateCollegeContract;
import com.ixlavia.vocational.mvp.model.bean.SyncMemberBody;
import com.ixlavia.vocational.mvp.presenter.OperateCollegePresenter;
import com.ixlavia.vocational.mvp.ui.event.AppLoginEvent;
import com.ixlavia.vocational.mvp.ui.event.MicroTabEvent;
import com.ixlavia.vocational.mvp.ui.event.ProductRefreshEvent;
import com.ixlavia.vocational.mvp.ui.event.ToLearnEvent;
import com.ixlavia.vocational.mvp.ui.event.ToMeEvent;
import com.ixlavia.vocational.mvp.ui.fragment.OperateCollegeAuthFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OperateCollegeHomeFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OperateCollegeLearnFragment;
import com.ixlavia.vocational.mvp.ui.fragment.OperateCollegeMeFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 运营院校App主页面
 */
public class OperateCollegeActivity extends BaseActivity<OperateCollegePresenter> implements OperateCollegeContract.View {

    private RadioGroup tabRgMenu;
    private CommonFragmentTabHost tabhost;

    /**
     * Parallel to fragments: tab_classify sits at index 2 and shows OperateCollegeAuthFragment,
     * not at the index its layout id name might suggest.
     */
    private int[] tabIds = {R.id.tab_home, R.id.tab_learn, R.id.tab_classify, R.id.tab_me};   // 底部栏选项
    @SuppressWarnings("unchecked")
    private final Class[] fragments = {OperateCollegeHomeFragment.class, OperateCollegeLearnFragment.class, OperateCollegeAuthFragment.class, OperateCollegeMeFragment.class};   // 哪个Fragment

    /**
     * Filled from the intent extras in initData. Without extras they keep 0 and null, so the flag
     * published is 0 and the sync body carries a null app id.
     */
    private int mCollegeFlag;
    private String mAppId;
    private String mAppSecert;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void startActivity(Context context, int collegeFlag, String appId, String appSecert) {
        Intent intent = new Intent(context, OperateCollegeActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initData.
        bundle.putInt("CollegeFlag", collegeFlag);
        bundle.putString("AppId", appId);
        bundle.putString("AppSecert", appSecert);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_operate_college;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOperateCollegeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mCollegeFlag = getIntent().getExtras().getInt("CollegeFlag");
            mAppId = getIntent().getExtras().getString("AppId");
            mAppSecert = getIntent().getExtras().getString("AppSecert");
        }

        // Stored before the tabs are built, so fragments created for the tabs can read the flag
        // for this launch.
        AppConstants.CollegeFlag = mCollegeFlag;

        // Only a flag of 8 changes tab_classify's visibility here; for any other flag the button
        // keeps whatever visibility the layout gives it.
        if (mCollegeFlag == 8) {
            findViewById(R.id.tab_classify).setVisibility(View.VISIBLE);
        }

        tabhost = (CommonFragmentTabHost) findViewById(android.R.id.tabhost);
        tabRgMenu = (RadioGroup) findViewById(R.id.tab_rg_menu);
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        /*添加tab切换页*/
        final int length = fragments.length;
        for (int i = 0; i < length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(i + "").setIndicator(i + "");
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        // The first tab is selected before the member sync starts. The sync's result does not
        // affect which tab is shown.
        changeTab(0);

        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_classify, R.id.tab_me})
    public void onViewClicked(View view) {
        // Maps each button id to its index in tabIds; for example, tab_me gives 3.
        switch (view.getId()) {
            case R.id.tab_home:
                changeTab(0);
                break;
            case R.id.tab_learn:
                changeTab(1);
                break;
            case R.id.tab_classify:
                changeTab(2);
                break;
            case R.id.tab_me:
                changeTab(3);
                break;
        }
    }

    /**
     * 切换页面
     */
    private void changeTab(int index) {
        // index must be 0 to 3, because tabIds[index] throws for any other value.
        tabhost.setCurrentTab(index);
        tabRgMenu.check(tabIds[index]);
    }

    /**
     * Sends nothing while the user is logged out. The token is read from the disk cache under
     * "ApiToken" at call time, so it reflects the latest cached value.
     */
    private void getData() {
        if (User.getInstance().isLogin()) {
            String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
            SyncMemberBody body = new SyncMemberBody();
            body.setAccessToken(apiToken);
            body.setAppId(mAppId);
            body.setUcid(User.getInstance().getUcid());
            if (mPresenter != null) {
                mPresenter.syncMember(body);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Builds the same body as getData, so a user who logs in after this screen opened is still
     * synced.
     */
    @Subscriber(tag = "Login")
    private void updateWithTag(AppLoginEvent event) {
        if (User.getInstance().isLogin()) {
            String apiToken = CacheDiskUtils.getInstance().getString("ApiToken");
            SyncMemberBody body = new SyncMemberBody();
            body.setAccessToken(apiToken);
            body.setAppId(mAppId);
            body.setUcid(User.getInstance().getUcid());
            if (mPresenter != null) {
                mPresenter.syncMember(body);
            }
        }
    }

    @Subscriber(tag = "MicroTab")
    private void updateWithTag(MicroTabEvent event) {
        // A null event is ignored, and positions other than 0, 1 or 2 change nothing. At position
        // 1 the tab switches first, then ProductRefresh is posted only when a product id is
        // present; for example, position 1 with an empty product id only switches to the learn
        // tab.
        if (event != null) {
            if (event.getPosition() == 0) {
                changeTab(0);
            } else if (event.getPosition() == 1) {
                changeTab(1);
                if (!TextUtils.isEmpty(event.getProductId())) {
                    EventBus.getDefault().post(new ProductRefreshEvent(), "ProductRefresh");
                }
            } else if (event.getPosition() == 2) {
                changeTab(2);
            }
        }
    }

    @Subscriber(tag = "ToLearn")
    private void updateWithTag(ToLearnEvent event) {
        // A post with the ToLearn tag opens index 1, tab_learn with OperateCollegeLearnFragment.
        changeTab(1);
    }

    @Subscriber(tag = "ToMe")
    private void updateWithTag(ToMeEvent event) {
        // A post with the ToMe tag opens index 3, tab_me with OperateCollegeMeFragment.
        changeTab(3);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }
}
