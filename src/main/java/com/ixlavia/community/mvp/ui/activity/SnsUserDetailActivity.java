/*
 * Shows one user's profile page. initToolbar reads the user id from the launch intent and asks the
 * presenter for that user's info. The presenter answers through addUserInfo, which fills the
 * header with the avatar, nickname and counts, then builds a three-page tab pager. The fragment
 * for the first page is created in initData, and addUserInfo does nothing while it is still null.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.di.component.DaggerSnsUserDetailComponent;
import com.ixlavia.community.di.module.SnsUserDetailModule;
import com.ixlavia.community.mvp.contract.SnsUserDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsNewUserInfoBean;
import com.ixlavia.community.mvp.presenter.SnsUserDetailPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsTabAdapter;
import com.ixlavia.community.mvp.ui.fragment.SnsUserDetailFragment;
import com.ixlavia.community.mvp.ui.fragment.SnsUserPhotoAlbumFragment;
import com.ixlavia.community.mvp.ui.fragment.SnsUserWeiboFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人主页
 */
public class SnsUserDetailActivity extends BaseActivity<SnsUserDetailPresenter> implements SnsUserDetailContract.View {


    /**
     * Intent extra key under which startActivity stores the profile's user id; initToolbar reads
     * it back with the same key.
     */
    public static final String EXTRA_USER_ID = "user_id";


    /**
     * The uid may be null or empty. initToolbar then shows the extra toolbar action, and the empty
     * id is still passed to the presenter.
     */
    public static void startActivity(Context context, String uid) {
        Intent starter = new Intent(context, SnsUserDetailActivity.class);
        starter.putExtra(EXTRA_USER_ID, uid);
        context.startActivity(starter);
    }

    /**
     * View fields are assigned by id from the inflated layout (see
     * SnsUserDetailActivity_ViewBinding) and cleared again on unbind.
     */
    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.headerNick)
    TextView mHeaderNick;
    @BindView(R.id.headerFollowAount)
    TextView mHeaderFollowAount;
    @BindView(R.id.headerFansCount)
    TextView mHeaderFansCount;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.pagers)
    ViewPager mPagers;
    @BindView(R.id.btnFollow)
    TextView mBtnFollow;
    @BindView(R.id.btnPrivateChat)
    TextView mBtnPrivateChat;
    @BindView(R.id.userDetailBottomLayout)
    LinearLayout mUserDetailBottomLayout;
    
    /**
     * Tab titles, matched by index to the fragment list in initPager. The loop there runs over
     * this array's length, so the fragment list must have at least this many entries.
     */
    private String[] mTabContents = {"主页", "分享", "相册"};
    private String mUid;
    /**
     * First pager page. It gets its data only through attachUserDetail in addUserInfo.
     */
    private SnsUserDetailFragment mUserDetailFragment;
    private ImageLoader mImageLoader;

    /**
     * Builds the component with a module that wraps this activity as the view. inject then sets
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSnsUserDetailComponent
                .builder()
                .appComponent(appComponent)
                .snsUserDetailModule(new SnsUserDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_sns_user_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Gives a transparent status bar with light icons, and fits the toolbar as the title bar
        // so it is laid out below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .titleBar(mToolbar)
                .transparentStatusBar()
                .init();

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        // initToolbar also fires the user-info request, before mUserDetailFragment exists. A reply
        // that arrives before the next line runs is ignored by addUserInfo's null check.
        initToolbar();
        mUserDetailFragment = new SnsUserDetailFragment();

    }


    /**
     * Pages are, in order: the detail fragment, then the two fragments built from mUid. This order
     * must match mTabContents.
     */
    private void initPager() {

        SnsTabAdapter adapter = new SnsTabAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mUserDetailFragment);
        fragments.add(SnsUserWeiboFragment.newInstance(mUid));
        fragments.add(SnsUserPhotoAlbumFragment.newInstance(mUid));

        // For i = 0..2, tab i gets title i as its tag, and adapter page i gets fragment i with the
        // same title.
        for (int i = 0; i < mTabContents.length; i++) {
            mTabs.addTab(mTabs.newTab().setTag(mTabContents[i]));
            adapter.addTab(fragments.get(i), mTabContents[i]);
        }
        // With three pages the limit is 3, so every page stays alive while the others are shown.
        mPagers.setOffscreenPageLimit(fragments.size());
        mPagers.setAdapter(adapter);
        // TabLayout rebuilds its tabs from the pager's adapter here, so the adapter's titles
        // decide the shown tabs.
        mTabs.setupWithViewPager(mPagers);

    }


    private void initToolbar() {

        mUid = getIntent().getStringExtra(EXTRA_USER_ID);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // With no user id, shows the toolbar's right title. Clicking it navigates to the
        // "/app/InformationActivity" route.
        if (TextUtils.isEmpty(mUid)) {
            TextView toolbarRightTitle = (TextView) mToolbar.findViewById(R.id.toolbarRightTitle);
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/InformationActivity").navigation(SnsUserDetailActivity.this);
                }
            });
        }
        // Must run before getSupportActionBar, which returns the action bar set from this toolbar.
        setSupportActionBar(mToolbar);
        // 设置返回键
        mToolbar.setNavigationOnClickListener(new NavigationFinishListener(SnsUserDetailActivity.this));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The result comes back asynchronously through addUserInfo or getUserInfoError. The call
        // is skipped if injection left mPresenter null.
        if (mPresenter != null) {
            mPresenter.getUserInfo(mUid);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Forwards presenter messages to the base class's general message display.
     */
    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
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

    @Override
    public void getUserInfoError(String msg) {

    }

    /**
     * Runs only when both the detail fragment and the bean are non-null. Each such call builds the
     * pager and refreshes the header.
     */
    @Override
    public void addUserInfo(SnsNewUserInfoBean snsNewUserInfoBean) {

        if (mUserDetailFragment != null && snsNewUserInfoBean != null) {

            initPager();

            // 加载圆形头像
            mImageLoader.loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .errorPic(R.drawable.sns_default_user)
                            .fallback(R.drawable.sns_default_user)
                            .url(snsNewUserInfoBean.getAvatar())
                            .imageView(mAvatar)
                            .isCircle(true).build());

            // Falls back from name to uname. For example, name "" and uname "abc" shows "abc".
            if (!TextUtils.isEmpty(snsNewUserInfoBean.getName())) {
                mHeaderNick.setText(snsNewUserInfoBean.getName());
            } else {
                mHeaderNick.setText(snsNewUserInfoBean.getUname());
            }


            mUserDetailFragment.attachUserDetail(snsNewUserInfoBean);
            // %s prints whatever the getters return. A follower count of 12 gives "粉丝 12".
            mHeaderFansCount.setText(String.format("粉丝 %s", snsNewUserInfoBean.getFollower_count()));
            mHeaderFollowAount.setText(String.format("关注 %s", snsNewUserInfoBean.getFollow_count()));

        }

    }

    /**
     * Navigation (back) listener. finishAfterTransition lets any shared-element return transition
     * play before the activity finishes. With a null activity it does nothing.
     */
    class NavigationFinishListener implements View.OnClickListener {

        private Activity activity;

        public NavigationFinishListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity != null) {
                ActivityCompat.finishAfterTransition(activity);
            }
        }
    }


}
