/*
 * Robolectric test that starts the community screen through ArmsUtils, captures that Intent and
 * opens it, then checks the pager's three fragment pages, the selected page and the highlighted
 * tab.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixlavia.community.mvp.ui.fragment.SnsCommunityFragment;
import com.ixlavia.im.mvp.ui.fragment.ConversationFragment;
import com.ixlavia.im.mvp.ui.fragment.ImMyClassFragment;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.vocational.mvp.ui.activity.CommunityActivity;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.utils.ArmsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The university page's exchange entry: the community pager takes the conversation, community and
 * class pages by their routes and opens on the community page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends LearnTestSupport {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void opensOnTheCommunityPageWithTheImPagesBesideIt() throws Exception {
        ArmsUtils.startActivity(CommunityActivity.class);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommunityActivity activity = Screens.open(CommunityActivity.class, started);
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        AdapterViewPager pages = (AdapterViewPager) pager.getAdapter();
        // Pages 0 and 2 sit beside the current page 1, and ViewPager's default offscreen limit of
        // one keeps both created, so their views appear once the pager is set up.
        waitFor(() -> pages.getItem(0).getView() != null && pages.getItem(2).getView() != null);

        // The community page is the visible one.
        assertEquals(true, pages.getItem(1).getView().isShown());
        assertEquals(ConversationFragment.class, pages.getItem(0).getClass());
        assertEquals(SnsCommunityFragment.class, pages.getItem(1).getClass());
        assertEquals(ImMyClassFragment.class, pages.getItem(2).getClass());
        assertEquals(1, pager.getCurrentItem());
        // The community tab's text takes the selected colour.
        assertEquals(Color.parseColor("#027ffe"), ((TextView) activity.findViewById(R.id.txtCommunity)).getCurrentTextColor());
    }
}
