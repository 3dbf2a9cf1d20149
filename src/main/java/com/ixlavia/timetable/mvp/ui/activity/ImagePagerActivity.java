/*
 * Shows a full-screen image gallery. It reads a list of image URLs and a start index from the
 * launching intent, wraps each URL in an ImageFragment, and pages through them with a dot
 * indicator. initView supplies the layout, and initData then fills the pager. No dependency
 * injection is set up.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.timetable.R;
import com.ixlavia.timetable.R2;
import com.ixlavia.timetable.mvp.ui.fragment.ImageFragment;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * Filled from the "extra_images" extra. initFragment iterates over it, so the launching intent
     * is expected to carry that extra.
     */
    private List<String> imageList;
    /**
     * Index of the first page shown. It stays 0 when the intent has no extras.
     */
    private int position = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.time_activity_image_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageList = bundle.getStringArrayList("extra_images");
            position = bundle.getInt("extra_position");
        }

        AdapterViewPager adapterViewPager = new AdapterViewPager(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(adapterViewPager);

        // For example, position 2 with a three-image list opens on the third image.
        viewPager.setCurrentItem(position);

        // The indicator is given the start page first and then linked to the pager, so it follows
        // later swipes.
        pageIndicatorView.setSelection(position);
        pageIndicatorView.setViewPager(viewPager);
        pageIndicatorView.setAnimationType(AnimationType.SLIDE);

    }

    /**
     * Builds one fragment per URL, in list order, and passes each its URL under the "imageUrl"
     * argument key. An empty list gives an empty pager.
     */
    private List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            ImageFragment fragment = new ImageFragment();

            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", imageList.get(i));

            fragment.setArguments(bundle);

            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
