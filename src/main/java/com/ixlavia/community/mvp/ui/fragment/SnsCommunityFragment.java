/*
 * Hosts a two-page ViewPager under two tab labels and keeps the labels' colours in step with the
 * page shown. setupFragmentComponent builds the Dagger graph that injects the presenter. initView
 * inflates the root layout once and reuses it afterwards. initData reads the bound label and pager
 * fields to build the pages, so those views must be bound first. A label click moves the pager and
 * recolours the labels directly, while swipes reach the same selectTab through the page-change
 * listener.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsCommunityComponent;
import com.ixlavia.community.di.module.SnsCommunityModule;
import com.ixlavia.community.mvp.contract.SnsCommunityContract;
import com.ixlavia.community.mvp.presenter.SnsCommunityPresenter;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

@Route(path = "/sns/SnsCommunityFragment")
public class SnsCommunityFragment extends BaseFragment<SnsCommunityPresenter> implements SnsCommunityContract.View {
    @BindView(R2.id.followTxt)
    TextView followTxt;
    @BindView(R2.id.groupTxt)
    TextView groupTxt;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Array index equals page index: 0 is followTxt, 1 is groupTxt.
     */
    private TextView[] textviews;
    /**
     * Backing list handed to the pager adapter; its order fixes the page order.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();

    /**
     * Cached root view, so later initView calls return the same instance instead of inflating
     * again.
     */
    private View mView;

    /**
     * The module receives this fragment as the contract View, and inject then sets the presenter
     * on this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSnsCommunityComponent
                .builder()
                .appComponent(appComponent)
                .snsCommunityModule(new SnsCommunityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned for reattachment.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.sns_fragment_community, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textviews = new TextView[]{followTxt, groupTxt};
        SnsFocusFragment focusFragment= SnsFocusFragment.newInstance();
        SnsGroupFragment groupFragment= SnsGroupFragment.newInstance();
        // Clearing first keeps a repeated initData at two pages rather than growing to four.
        mFragments.clear();
        mFragments.add(focusFragment);
        mFragments.add(groupFragment);
        AdapterViewPager adapterViewPager=new AdapterViewPager(getChildFragmentManager(),mFragments);
        mViewPager.setAdapter(adapterViewPager);
        // Dropping earlier listeners stops repeated initData calls from stacking duplicate
        // callbacks.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * These contract callbacks are empty, so calls to them change nothing on screen.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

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

    }

    @OnClick({R2.id.followTxt, R2.id.groupTxt})
    public void onViewClicked(View view) {
        // followTxt maps to page 0 and groupTxt maps to page 1, matching the textviews order.
        if (view.getId() == R.id.followTxt) {
            mViewPager.setCurrentItem(0);
            // Recolouring here also covers a click on the page already shown, when the pager
            // reports no selection change.
            selectTab(0);
        } else if (view.getId() == R.id.groupTxt) {
            mViewPager.setCurrentItem(1);
            selectTab(1);
        }
    }

    /**
     * Colours the label at position with #027ffe and every other label with #222222. For example,
     * position 1 turns groupTxt blue and followTxt dark. Any position outside 0–1 leaves both
     * labels dark. textviews must already be set by initData.
     */
    private void selectTab(int position) {
        for (int i = 0; i < textviews.length; i++) {
            if (i == position) {
                textviews[i].setTextColor(Color.parseColor("#027ffe"));
            } else {
                textviews[i].setTextColor(Color.parseColor("#222222"));
            }
        }
    }

    /**
     * Forwards only page selection. The scroll callbacks are left empty.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            //页面切换监听
            selectTab(position);
        }

    }
}
