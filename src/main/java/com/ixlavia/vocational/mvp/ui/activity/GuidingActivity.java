/*
 * Intro screen. On start it saves the Guide preference as true, inflates four page layouts into a
 * ViewPager, and adds one dot per page to a row below it. A page-change listener marks the current
 * dot and shows the join button only on the last page. The join click opens MainActivity when
 * AppConstants.APPCODE is 1 or 2 and Main2Activity otherwise, then finishes this screen. mViewList
 * and mImageViewArray are shared by the listener, the dot setup and the adapter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
public class GuidingActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.view_group)
    LinearLayout mViewGroup;
    @BindView(R.id.btn_join)
    Button btnJoin;

    private ImageView[] mImageViewArray;
    private ArrayList<View> mViewList;


    

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_guiding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The preference is written as soon as the screen opens, before the user reaches the last
        // page or taps join.
        SPUtils.getInstance().put("Guide", true);
        //初始化ViewList
        initViews();
        // Order matters: initViewPagerTag sizes the dots from mViewList, which initViews creates,
        // and the page listener reads mImageViewArray, which exists only after this call.
        initViewPagerTag();
    }

    @OnClick(R.id.btn_join)
    public void onViewClicked() {
        //根据APPCODE判断跳转的主页
        if (AppConstants.APPCODE == 1 || AppConstants.APPCODE == 2) {
            ArmsUtils.startActivity(MainActivity.class);
        } else {
            ArmsUtils.startActivity(Main2Activity.class);
        }
        // Finishing removes the intro from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    /**
     * 初始化ViewList
     */
    private void initViews() {
        btnJoin.setBackgroundResource(R.drawable.bg_orange);
        mViewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        //初始化引导图片列表
        View v1 = inflater.inflate(R.layout.layout_guiding_1, null);
        View v2 = inflater.inflate(R.layout.layout_guiding_2, null);
        View v3 = inflater.inflate(R.layout.layout_guiding_3, null);
        View v4 = inflater.inflate(R.layout.layout_guiding_4, null);

        // Page order follows the add order; the last view added is the one that reveals the join
        // button.
        mViewList.add(v1);
        mViewList.add(v2);
        mViewList.add(v3);
        mViewList.add(v4);

        //初始化Adapter
        GuidingActivity.GuidingAdapter mAdapter = new GuidingActivity.GuidingAdapter(mViewList);
        mViewpager.setAdapter(mAdapter);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //正在滚动
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            //滚动完成
            @Override
            public void onPageSelected(int position) {
                //设置底部小点选中状态
                for (int i = 0; i < mImageViewArray.length; i++) {
                    // For position 2 of 4, dot 2 gets the selected drawable and dots 0, 1 and 3
                    // get the unselected one.
                    mImageViewArray[position].setBackgroundResource(R.drawable.shape_guiding_elect);

                    if (position != i) {
                        mImageViewArray[i].setBackgroundResource(R.drawable.shape_guiding_invert_selection);
                    }
                }
                // Before the first page change, the join button's visibility comes from the
                // layout; after that it is visible only at index size - 1, here 3.
                if (position == mViewList.size() - 1) {
                    btnJoin.setVisibility(View.VISIBLE);

                } else {
                    btnJoin.setVisibility(View.GONE);
                }
            }

            //滚动状态改变
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 利用代码生成小圆点，放入底部ViewGroup中
     */
    private void initViewPagerTag() {
        //将点点加入到ViewGroup中
        mImageViewArray = new ImageView[mViewList.size()];
        for (int i = 0; i < mViewList.size(); i++) {
            ImageView imageView = new ImageView(GuidingActivity.this);

            // Sizes and margin are raw pixels, not dp: each dot is 20 by 20 px with 30 px on its
            // left, so the row also starts with a gap.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(30, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            mImageViewArray[i] = imageView;
            //默认选中第一张图片
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.shape_guiding_elect);
            } else {
                mImageViewArray[i].setBackgroundResource(R.drawable.shape_guiding_invert_selection);
            }
            //将小圆点imageView加入到ViewGroup中
            mViewGroup.addView(mImageViewArray[i]);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 自定义的ViewPagerAdapter
     */
    public class GuidingAdapter extends PagerAdapter {

        /**
         * Holds the same list as the activity's mViewList. Each page view is created once and
         * reused, so instantiateItem only adds it to the container and destroyItem only removes
         * it.
         */
        private List<View> mViewList;

        public GuidingAdapter(List<View> viewList) {
            this.mViewList = viewList;
        }

        //得到ViewPager的条目数量
        @Override
        public int getCount() {
            return mViewList.size();
        }

        //判断当前View是否有指定的条目关联
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        //初始化条目
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        //移除页卡
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }
    }
}
