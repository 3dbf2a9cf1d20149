/*
 * Main screen with two fragment tabs and a title bar that holds back, location and search
 * controls. initData wires the title bar first. It then sets up the tab host over the fragment
 * container, adds one tab per entry in fragments and shows the first tab. Tab clicks go through
 * changeTab, which moves the tab host and the radio group together so both show the same index.
 * The location label starts from the stored user location and is replaced by "Region" events from
 * the event bus.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonres.CommonFragmentTabHost;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.event.RegionEvent;
import com.ixlavia.vocational.mvp.ui.fragment.DreamMainFindFragment;
import com.ixlavia.vocational.mvp.ui.fragment.DreamMainMeFragment;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.Subscriber;

public class DreamMainActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    private LinearLayout llLocation;
    private ImageView ivBack, ivSearch;
    private TextView tvLocation;

    private CommonFragmentTabHost tabhost;
    private RadioGroup tabRgMenu;
    /**
     * Radio button ids in the same order as fragments. changeTab uses one index into both arrays,
     * so the two arrays must keep the same length and order.
     */
    private int[] tabIds = {R.id.tab_find, R.id.tab_me};
    // 创建fragment的名称
    private final Class fragments[] = {DreamMainFindFragment.class, DreamMainMeFragment.class};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dream_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        tabhost = findViewById(android.R.id.tabhost);
        tabRgMenu = findViewById(R.id.tab_rg_menu);
        // setup must run before addTab. Tab content is placed into the view with id
        // realtabcontent.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0, length = fragments.length; i < length; i++) {
            // Each tab's tag and indicator are just its index as text, "0" and "1". Each fragment
            // is created from its class with no arguments.
            TabHost.TabSpec tabSpec = tabhost.newTabSpec("" + i).setIndicator("" + i);
            tabhost.addTab(tabSpec, fragments[i], null);
        }
        changeTab(0);
    }

    @OnClick({R.id.tab_find, R.id.tab_me})
    public void onViewClicked(View view) {
        // The two ids map to tab indexes 0 and 1. Any other id is ignored.
        switch (view.getId()) {
            case R.id.tab_find:
                changeTab(0);
                break;
            case R.id.tab_me:
                changeTab(1);
                break;
        }
    }

    /**
     * Precondition: index lies within tabIds, that is 0 or 1.
     */
    private void changeTab(int index) {
        tabhost.setCurrentTab(index);
        tabRgMenu.check(tabIds[index]);
    }


    private void initTitle() {
        // The back, location and search views live in the title bar's custom left and right views,
        // so they are looked up there and not in the activity layout.
        ivBack = titleBar.getLeftCustomView().findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llLocation = titleBar.getRightCustomView().findViewById(R.id.llLocation);
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user must confirm before the region picker opens. Otherwise the
                // picker opens at once.
                if (User.getInstance().isLogin()) {
                    areaDialog();
                } else {
                    ArmsUtils.startActivity(RegionActivity.class);
                }

            }
        });
        ivSearch = titleBar.getRightCustomView().findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomWebActivity.startActivity(DreamMainActivity.this, AppConstants.Search_URL);
            }
        });
        tvLocation = titleBar.getRightCustomView().findViewById(R.id.tvLocation);
        // With no stored location, the label keeps its layout text until a Region event arrives.
        if (User.getInstance().getLocationBean() != null) {
            tvLocation.setText(User.getInstance().getLocationBean().getCity());
        }
    }

    /**
     * Two-button dialog. The first button only closes it; the second closes it and opens
     * RegionActivity.
     */
    public void areaDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("系统提示")
                .content("您是否要变更服务区域？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(23)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        ArmsUtils.startActivity(RegionActivity.class);
                    }
                });
    }

    /**
     * Receives events posted with tag "Region", which works because useEventBus returns true. The
     * null check covers an event that arrives before initTitle has found the label.
     */
    @Subscriber(tag = "Region")
    private void updateWithTag(RegionEvent event) {
        if (tvLocation != null) {
            tvLocation.setText(event.getRegion_name());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean useSwipeBack() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
