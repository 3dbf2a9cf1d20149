/*
 * Hosts the IM home screen: a title bar and three tab labels above a pager that holds the
 * conversation, contacts and group chat fragments. Labels, pager pages and fragments share the
 * index order 0 to 2. selectTab recolors the labels for an index whether the change came from a
 * label click or a swipe. A title bar action runs an SDK logout and then routes to the login
 * screen. A LOGOUT event bus message routes there as well and finishes every tracked activity
 * except the first one in the list.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.event.LogoutEvent;
import com.ixlavia.im.R;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.mvp.ui.fragment.ContactsFragment;
import com.ixlavia.im.mvp.ui.fragment.ConversationFragment;
import com.ixlavia.im.mvp.ui.fragment.GroupChatFragment;
import com.hyphenate.EMCallBack;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class IMTabActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.txtInteractiveMessage)
    TextView mTxtInteractiveMessage;
    @BindView(R.id.txtContacts)
    TextView mTxtContacts;
    @BindView(R.id.txtGroupChatHint)
    TextView mTxtGroupChatHint;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Label views in tab order; index i here must match page i of the pager.
     */
    private TextView[] textviews;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                   // Only action code 3 is handled; the screen navigates and closes only when the
                   // logout succeeds, and error or progress reports leave it as it is.
                   case 3:
                        IMHelper.getInstance().logout(false, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                ARouter.getInstance().build("/headmaster/login").navigation();
                                finish();
                            }

                            @Override
                            public void onError(int code, String error) {

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                        break;
                }
            }
        });

        // Labels and fragments must stay in the same order, because onViewClicked and
        // onPageSelected use one index for both.
        textviews = new TextView[]{mTxtInteractiveMessage, mTxtContacts, mTxtGroupChatHint};
        ArrayList<Fragment> fs = new ArrayList<>();
        fs.add(ConversationFragment.newInstance());
        fs.add(ContactsFragment.newInstance());
        fs.add(GroupChatFragment.newInstance());
        AdapterViewPager apdPager = new AdapterViewPager(getSupportFragmentManager(), fs);
        mViewPager.setAdapter(apdPager);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // With three pages, a limit of 3 keeps every fragment attached instead of recreating it
        // when it is swiped away.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Keeps the labels in step with swipes; only page selection matters, so the scroll callbacks
     * stay empty.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int arg0) {
            selectTab(arg0);
            mViewPager.setCurrentItem(arg0);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * Each label moves the pager and highlights itself; the page listener may then run selectTab
     * again for the same index, which leaves the result unchanged.
     */
    @OnClick({R.id.txtInteractiveMessage, R.id.txtContacts, R.id.txtGroupChatHint})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.txtInteractiveMessage) {
            mViewPager.setCurrentItem(0);
            selectTab(0);
        } else if (view.getId() == R.id.txtContacts) {
            mViewPager.setCurrentItem(1);
            selectTab(1);
        } else if (view.getId() == R.id.txtGroupChatHint) {
            mViewPager.setCurrentItem(2);
            selectTab(2);
        }
    }

    /**
     * Walks every label: the selected one gets blue text and a delta drawable below it, and the
     * rest get grey text and no drawable, so exactly one label is marked.
     */
    private void selectTab(int selectedPos) {
        for (int i = 0; i < textviews.length; i++) {
            if (i == selectedPos) {
                textviews[i].setTextColor(Color.parseColor("#027ffe"));

                Drawable drawable = getResources().getDrawable(R.drawable.im_layout_list_delta);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum size first; without this it would draw with empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textviews[i].setCompoundDrawables(null, null, null, drawable);
            } else {
                textviews[i].setTextColor(Color.parseColor("#999999"));
                textviews[i].setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Runs for events posted with the LOGOUT tag; after routing to login, it finishes each tracked
     * activity whose list index is not 0, so the first one stays alive.
     */
    @Subscriber(tag = "LOGOUT")
    private void updateWithTag(LogoutEvent logoutEvent) {
        ARouter.getInstance().build("/headmaster/login").navigation(this);
        if (AppManager.getAppManager().getActivityList() != null)
            for (Activity activity : AppManager.getAppManager().getActivityList()) {
                if (AppManager.getAppManager().getActivityList().indexOf(activity) != 0) {
                    activity.finish();
                }
            }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * updateWithTag relies on this returning true.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
