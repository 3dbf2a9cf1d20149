/*
 * Hosts the IM tab screen: a title bar whose right-text action logs out, three text tabs, and a
 * ViewPager holding the conversation, contacts and group chat fragments. Tab clicks and page
 * swipes both go through selectTab, which highlights the chosen label and puts a drawable under
 * it, so the pager and the labels stay in step. The fragment also listens on the event bus for the
 * "LOGOUT" tag. It then routes to login and finishes the other tracked activities.
 */
package com.ixlavia.im.mvp.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.commonservice.event.LogoutEvent;
import com.ixlavia.im.R;
import com.ixlavia.im.app.IMHelper;
import com.hyphenate.EMCallBack;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class IMTabFragment extends BaseFragment {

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

    // 各标签的TextView
    private TextView[] textviews;
    /**
     * Root view kept across view recreations, so the same inflated hierarchy is reused instead of
     * being inflated again.
     */
    private View mView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout. Later calls detach the cached view from its old
        // parent, because a view that already has a parent cannot be added to a new container.
        if (mView == null) {
            mView = inflater.inflate(R.layout.im_activity_tab,container,false);
        } else {
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null)
                vg.removeView(mView);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right-text action triggers logout; every other title bar action is
                // ignored.
                if (action==CommonTitleBar.ACTION_RIGHT_TEXT){
                    // On success the login route opens and the hosting activity finishes; errors
                    // and progress are not handled.
                    IMHelper.getInstance().logout(false, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            ARouter.getInstance().build("/headmaster/login").navigation();
                            getActivity().finish();
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            }
        });

        // The order must match the fragments list below, so that index i in selectTab refers to
        // the label of page i.
        textviews = new TextView[]{mTxtInteractiveMessage, mTxtContacts, mTxtGroupChatHint};

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ConversationFragment.newInstance());
        fragments.add(ContactsFragment.newInstance());
        fragments.add(GroupChatFragment.newInstance());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        AdapterViewPager adapter = new AdapterViewPager(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Set before the listener is added, so selectTab is not called for this initial page.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // With three pages, each page has at most two others, so a limit of 3 keeps all of them
        // alive once created.
        mViewPager.setOffscreenPageLimit(3);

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

    /**
     * Keeps the tab labels in sync when the user swipes between pages.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            // The pager already shows this position, so this call does not fire onPageSelected
            // again and nothing recurses.
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    @OnClick({R.id.txtInteractiveMessage, R.id.txtContacts, R.id.txtGroupChatHint})
    public void onViewClicked(View view) {

        // Each label id maps to its page index: message 0, contacts 1, group chat 2, matching the
        // fragments list. When the page actually changes, setCurrentItem fires onPageSelected,
        // which already calls selectTab. The explicit call repeats that and also covers a click on
        // the tab already showing.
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
     * Walks all labels. Index i gets the highlight text color and a bottom drawable, and every
     * other label gets the other color and no drawable. An index outside 0 to 2 leaves every label
     * unhighlighted.
     */
    private void selectTab(int i) {
        for (int j = 0; j < textviews.length; j++) {
            if (j == i) {
                textviews[j].setTextColor(Color.parseColor("#027ffe"));
                // A fresh drawable is fetched on each call. setCompoundDrawables uses the bounds
                // exactly as given, hence the explicit setBounds from the drawable's minimum size.
                Drawable top = getResources().getDrawable(R.drawable.im_layout_list_delta);
                // / 这一步必须要做,否则不会显示.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                textviews[j].setCompoundDrawables(null, null, null, top);
            } else {
                textviews[j].setTextColor(Color.parseColor("#999999"));
                textviews[j].setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // Registers this fragment with the event bus so the tagged subscriber below receives
        // events.
        return true;
    }

    @Subscriber(tag = "LOGOUT")
    private void updateWithTag(LogoutEvent logoutEvent) {
        // Navigates to login using this fragment's activity as context. It then finishes every
        // tracked activity except the one at index 0 of the manager's list.
        ARouter.getInstance().build("/headmaster/login").navigation(getActivity());
        if (AppManager.getAppManager().getActivityList()!=null){
            for (Activity activity:AppManager.getAppManager().getActivityList() ) {
                if (AppManager.getAppManager().getActivityList().indexOf(activity)!=0){
                    activity.finish();
                }
            }
        }
    }
}
