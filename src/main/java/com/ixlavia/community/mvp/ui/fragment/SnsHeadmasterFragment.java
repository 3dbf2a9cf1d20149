/*
 * Hosts a two-tab screen where a ViewPager holds a focus page and a group page, and the followTxt
 * and groupTxt labels act as its tabs. Tapping a label moves the pager and recolours the labels.
 * Swiping reaches the same recolouring through MyOnPageChangeListener and selectTab. The textviews
 * array fixes the tab order: index 0 is followTxt and index 1 is groupTxt, matching the order of
 * mFragments.
 */
package com.ixlavia.community.mvp.ui.fragment;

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

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

public class SnsHeadmasterFragment extends BaseFragment {

    @BindView(R2.id.groupTxt)
    TextView groupTxt;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.followTxt)
    TextView followTxt;

    /**
     * Inflated root kept across view recreation, so initView can hand back the same tree instead
     * of inflating again.
     */
    private View mView;
    private TextView textviews[];
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse the cached view is first detached from any old parent, because adding a view
        // that still has a parent throws IllegalStateException.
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
        // Order must match mFragments below: position 0 is the focus page and followTxt, position
        // 1 the group page and groupTxt, because selectTab compares array index with pager
        // position.
        textviews = new TextView[]{followTxt, groupTxt};
        SnsHeadmasterFocusFragment snsHeadmasterFocusFragment = SnsHeadmasterFocusFragment.newInstance();
        SnsGroupFragment snsGroupFragment = SnsGroupFragment.newInstance();
        // Cleared first so a repeated initData call does not leave duplicate pages in the list
        // handed to the adapter.
        mFragments.clear();
        mFragments.add(snsHeadmasterFocusFragment);
        mFragments.add(snsGroupFragment);
        // The child fragment manager keeps the two pages scoped to this fragment rather than to
        // the host activity.
        AdapterViewPager adapter = new AdapterViewPager(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        //给ViewPager添加页面切换监听器
        mViewPager.clearOnPageChangeListeners();
        // Earlier listeners were removed just above, so a repeated initData still leaves exactly
        // one listener.
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @OnClick({R2.id.followTxt, R2.id.groupTxt})
    public void onViewClicked(View view) {
        // selectTab is also called directly because setCurrentItem on the page already shown does
        // not fire onPageSelected, so the colours would not otherwise be refreshed.
        if (view.getId() == R.id.followTxt) {
            mViewPager.setCurrentItem(0);
            selectTab(0);
        }else if (view.getId() == R.id.groupTxt){
            mViewPager.setCurrentItem(1);
            selectTab(1);
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the label colours in step when the user swipes instead of tapping a label.
            selectTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }

    /**
     * 标签按钮的颜色随选中变化
     */
    private void selectTab(int i) {
        // Walks every label, giving the highlight colour #027ffe to the one whose index equals i
        // and #222222 to the rest; for example, i = 1 highlights groupTxt and greys followTxt, and
        // an i outside 0..1 greys both.
        for (int j = 0; j < textviews.length; j++) {
            if (j == i) {
                textviews[j].setTextColor(Color.parseColor("#027ffe"));
            } else {
                textviews[j].setTextColor(Color.parseColor("#222222"));
            }
        }
    }
}
