/*
 * Hosts three pages, for payment, bills and receipts, in a ViewPager with a three-segment switch
 * above it. initData copies the phone, id card, school code and user name from the extras into
 * static fields of LearnServiceConstants. It then moves the custom title bar below the status bar
 * and builds the pager. Tapping a segment moves the pager and restyles the segments, while a swipe
 * restyles them through onPageSelected, so the highlight follows the page either way.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnBillFragment;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnNewReceiptFragment;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnOrderPaymentFragment;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 缴费、账单与收据页面
 */
@Route(path = "/learn/LearnOrderPaymentActivity")
public class LearnOrderPaymentActivity extends BaseActivity {
    /**
     * The left, middle and right segment labels correspond to indexes 0, 1 and 2 in switchTab, in
     * that order.
     */
    @BindView(R2.id.iv_back)
    ImageView ibBack;
    @BindView(R2.id.swap_left)
    TextView imSwapLeft;
    @BindView(R2.id.swap_mid)
    TextView imSwapMid;
    @BindView(R2.id.swap_right)
    TextView imSwapRight;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.viewPager)
    ViewPager pager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_order_payment;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // Overwrites the shared static values for every later reader; without extras, the
            // previous values are kept.
            LearnServiceConstants.LEARN_USER_PHONE = getIntent().getExtras().getString("PHONE");
            LearnServiceConstants.IDCARD = getIntent().getExtras().getString("IDCARD");
            LearnServiceConstants.SCHOOL_CODE = getIntent().getExtras().getString("SCHOOL_CODE");
            LearnServiceConstants.LEARN_USER_NAME = getIntent().getExtras().getString("USER_NAME");
        }

        // Casts titleBar's layout params to LinearLayout ones, so the title bar's parent in the
        // layout must be a LinearLayout or the cast throws.
        initStatusBarFill();

        initViews();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Each segment tap goes through switchFragment; for example, swap_mid calls switchFragment(1),
     * which shows the bills page and highlights the middle segment.
     */
    @OnClick({R2.id.iv_back,R2.id.swap_left,R2.id.swap_mid,R2.id.swap_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back)
            finish();
        else if (view.getId() == R.id.swap_left)
            switchFragment(0);
        else if (view.getId() == R.id.swap_mid)
            switchFragment(1);
        else if (view.getId() == R.id.swap_right)
            switchFragment(2);

    }

    /**
     * The order in which pages are added here fixes what indexes 0, 1 and 2 mean for the segments.
     */
    private void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LearnOrderPaymentFragment());
        fragments.add(new LearnBillFragment());
        fragments.add(new LearnNewReceiptFragment());

        AdapterViewPager adapter = new AdapterViewPager(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps both other pages alive from any position, so
        // switching pages does not recreate them.
        pager.setOffscreenPageLimit(3);
    }

    /**
     * Styles the segments directly as well, because ViewPager does not fire onPageSelected when
     * the requested page is already shown.
     */
    private void switchFragment(int index) {
        pager.setCurrentItem(index);
        switchTab(index);
    }

    /**
     * The selected segment gets its pressed drawable and white text, and the other two lose their
     * background and get dark grey text; an index outside 0 to 2 changes nothing.
     */
    private void switchTab(int index) {
        if (index == 0) {
            imSwapLeft.setBackgroundResource(R.drawable.learn_left_press);
            imSwapLeft.setTextColor(Color.WHITE);

            imSwapMid.setBackground(null);
            imSwapMid.setTextColor(Color.parseColor("#333333"));

            imSwapRight.setBackground(null);
            imSwapRight.setTextColor(Color.parseColor("#333333"));

        } else if (index == 1) {
            imSwapLeft.setBackground(null);
            imSwapLeft.setTextColor(Color.parseColor("#333333"));

            imSwapMid.setBackgroundResource(R.drawable.learn_mid_press);
            imSwapMid.setTextColor(Color.WHITE);

            imSwapRight.setBackground(null);
            imSwapRight.setTextColor(Color.parseColor("#333333"));

        } else if (index == 2) {
            imSwapLeft.setBackground(null);
            imSwapLeft.setTextColor(Color.parseColor("#333333"));

            imSwapMid.setBackground(null);
            imSwapMid.setTextColor(Color.parseColor("#333333"));

            imSwapRight.setBackgroundResource(R.drawable.learn_right_press);
            imSwapRight.setTextColor(Color.WHITE);
        }
    }

    /**
     * Pushes the custom title bar down by the status bar height; for example, a status bar 24
     * pixels tall gives the title bar a 24-pixel top margin.
     */
    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(LearnOrderPaymentActivity.this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = statusBarHeight;
        titleBar.setLayoutParams(params);
    }

}
