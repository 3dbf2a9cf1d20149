/*
 * Opens a course group's page and the member screen it launches, and the image pager, each with
 * the Intent extras their callers pass. The group test answers both requests before building the
 * first screen. It clicks the member area, then builds the started activity from the captured
 * Intent so the second screen gets the same extras. The pager test needs no server and checks only
 * the page count and starting page.
 */
package com.ixlavia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupMemberActivity;
import com.ixlavia.community.mvp.ui.activity.SnsImageViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * A course group's page and its members, and the image pager that the posts' pictures open.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsCourseGroupTest extends SnsTestSupport {

    @Test
    public void courseGroupPageShowsItsPostsAndOpensTheMembers() throws Exception {
        signIn();
        // The group's header and its posts come from one response, and the members screen's groups
        // and users from another, answered in advance because each screen requests on setup.
        answer("/api/v1.new_weiba/getCourse", "{\"success\":true,\"data\":{\"total\":1,\"weiba\":{\"weiba_id\":\"12\",\"name\":\"基础会计\"},"
                + "\"user\":[{\"uid\":\"u5\",\"name\":\"王老师\"}],\"list\":[{\"post_id\":\"p2\",\"title\":\"期中复习\",\"name\":\"王老师\"}]}}");
        answer("/api/v1.new_weiba/getOneCourseWeiba", "{\"success\":true,\"data\":{\"groupList\":[{\"class_id\":\"c1\",\"name\":\"会计一班\"}],"
                + "\"list\":[{\"uid\":\"u5\",\"name\":\"王老师\",\"type\":4}]}}");
        ActivityController<SnsCourseGroupDetailActivity> page = Robolectric.buildActivity(SnsCourseGroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SnsCourseGroupDetailActivity.class).putExtra(SnsCourseGroupDetailActivity.EXTRA_WEIBA_ID, "12")).setup();
        RecyclerView posts = page.get().findViewById(R.id.recyclerView);
        // Row 0 is the group's header with its name, and the first post follows at row 1.
        waitFor(() -> shows(row(posts, 1), "期中复习"));
        assertTrue(shows(row(posts, 0), "基础会计"));

        row(posts, 0).findViewById(R.id.layout_member).performClick();
        // The member screen is started through the application, so the Intent is read from the
        // application's shadow rather than the activity's.
        Intent members = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SnsCourseGroupMemberActivity.class.getName(), members.getComponent().getClassName());
        // Building the member screen from the captured Intent carries over whatever extras the
        // page put in it.
        ActivityController<SnsCourseGroupMemberActivity> list = Robolectric.buildActivity(SnsCourseGroupMemberActivity.class, members).setup();
        waitFor(() -> shows(row(list.get().findViewById(R.id.groupRecyclerView), 0), "会计一班"));
        // The member screen splits its data into two lists: class groups above and users below.
        assertTrue(shows(row(list.get().findViewById(R.id.userRecyclerView), 0), "王老师"));
        list.destroy();
        page.destroy();
    }

    @Test
    public void imagePagerOpensAtTheTappedPicture() {
        ArrayList<SnsImageBean> photos = new ArrayList<>();
        // Two pictures with both URLs set to the same address; loopback addresses keep any image
        // load on the local machine.
        for (String url : new String[]{"http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"}) {
            SnsImageBean photo = new SnsImageBean();
            photo.setOriUrl(url);
            photo.setMiddleUrl(url);
            photos.add(photo);
        }
        // Index 1 asks the pager to open on the second picture rather than the first.
        ActivityController<SnsImageViewPagerActivity> pager = Robolectric.buildActivity(SnsImageViewPagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SnsImageViewPagerActivity.class).putParcelableArrayListExtra("photolist", photos).putExtra("index", 1)).setup();
        ViewPager viewPager = pager.get().findViewById(R.id.vp_photos);
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        pager.destroy();
    }
}
