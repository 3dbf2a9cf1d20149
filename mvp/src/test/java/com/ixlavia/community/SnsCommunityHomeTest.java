/*
 * Drives the community home fragment and the headmaster's feed in a bare host activity against
 * canned server answers, then reads the bound RecyclerView rows. Most tests sign in first,
 * register answers before the fragment is built because loading starts as soon as it is added, and
 * wait for the rows before asserting. The two end-of-feed tests share a helper that serves a full
 * first page and an empty second. They also share an assertion that scrolls to the end row. The
 * restore test instead runs the module's app lifecycle to show that the signed-in user comes back
 * from storage.
 */
package com.ixlavia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.community.app.SnsGlobalConfiguration;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.mvp.ui.fragment.SnsHeadmasterFragment;
import com.jess.arms.base.delegate.AppLifecycles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The community home that vocational's CommunityActivity takes by the route "/sns/SnsCommunityFragment":
 * the followed feed with its like, its recommended users and its end, and the groups tab; the
 * signed-in user kept across starts; the headmaster's followed feed (SnsHeadmasterFragment) and its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SnsCommunityHomeTest extends SnsTestSupport {

    /**
     * commitNow adds the fragment synchronously, so its view can be searched as soon as this
     * returns; the caller owns the returned controller and must destroy it.
     */
    private ActivityController<AppCompatActivity> host(Fragment fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void feedShowsTheFollowedPostsAndALikeCountsIt() throws Exception {
        signIn();
        // One followed post with 4 likes, not yet liked by this user, so a single like should show
        // 5.
        answer("/v1/dongtai/index", "{\"success\":true,\"data\":{\"weibo\":[{\"feed_id\":\"f7\",\"uid\":\"u2\",\"name\":\"张三\","
                + "\"feed_content\":\"第一条分享\",\"digg_count\":4,\"is_digg\":0,\"is_follow\":0,\"comment_count\":2}],\"rand\":0}}");
        answer("/api/v1.new_weiba/getCourseList", "{\"success\":true,\"data\":[]}");
        answer("/v1/weibo/digg", "{\"success\":true}");
        // The fragment comes from the route, just as callers obtain it, rather than from its
        // class.
        ActivityController<AppCompatActivity> host = host((Fragment) ARouter.getInstance().build("/sns/SnsCommunityFragment").navigation());
        View home = host.get().findViewById(android.R.id.content);
        // Row 0 comes before the posts in this list, so the first post is at position 1.
        waitFor(() -> home.findViewById(R.id.focusRecycler) != null && shows(row(home.findViewById(R.id.focusRecycler), 1), "第一条分享"));
        RecyclerView feed = home.findViewById(R.id.focusRecycler);
        assertTrue(shows(row(feed, 1), "张三"));

        // Liking raises the shown count from 4 to 5 once the server accepts.
        row(feed, 1).findViewById(R.id.txtLike).performClick();
        waitFor(() -> shows(row(feed, 1), "5"));
        RecordedRequest like = takeAnswered();
        while (like != null && !like.getPath().startsWith("/v1/weibo/digg")) like = takeAnswered();
        assertEquals("POST", like.getMethod());
        // The like is a form POST with only the feed id; the signed-in token travels in a header.
        assertEquals("feed_id=f7", like.getBody().readUtf8());
        assertEquals("T1", like.getHeader("accessUserToken"));
        assertTrue(shows(row(feed, 1), "5"));
        host.destroy();
    }

    @Test
    public void aFeedWithNoPostsShowsTheRecommendedUsers() throws Exception {
        signIn();
        // No weibo list and a non-zero rand, so row 1 should show the recommended user 李四 instead
        // of a post.
        answer("/v1/dongtai/index", "{\"success\":true,\"data\":{\"topic\":[{\"topic_name\":\"备考\",\"count\":3}],"
                + "\"user_list\":[{\"uid\":\"u3\",\"name\":\"李四\",\"is_follow\":0}],\"rand\":3}}");
        answer("/api/v1.new_weiba/getCourseList", "{\"success\":true,\"data\":[]}");
        ActivityController<AppCompatActivity> host = host((Fragment) ARouter.getInstance().build("/sns/SnsCommunityFragment").navigation());
        View home = host.get().findViewById(android.R.id.content);
        waitFor(() -> home.findViewById(R.id.focusRecycler) != null && shows(row(home.findViewById(R.id.focusRecycler), 1), "李四"));
        assertTrue(shows(row(home.findViewById(R.id.focusRecycler), 1), "李四"));
        host.destroy();
    }

    @Test
    public void anEmptyLaterPageEndsTheFeedAndKeepsItsPosts() throws Exception {
        signIn();
        answerAFullPageThenAnEmptyOne("/v1/dongtai/index");
        assertTheFeedEndsAfterItsPosts(host((Fragment) ARouter.getInstance().build("/sns/SnsCommunityFragment").navigation()));
    }

    @Test
    public void theHeadmastersFeedEndsAtAnEmptyLaterPageAndKeepsItsPosts() throws Exception {
        signIn();
        answerAFullPageThenAnEmptyOne("/api/v1.new_weiba/getPostListByPhone");
        assertTheFeedEndsAfterItsPosts(host(new SnsHeadmasterFragment()));
    }

    /** A first page of 20 posts, so the list's end asks for page 2, which has neither posts nor topics. */
    private void answerAFullPageThenAnEmptyOne(String path) {
        StringBuilder page = new StringBuilder();
        // Builds posts f1 to f20, which fills the first page and makes the list ask for more at
        // its end.
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"feed_id\":\"f").append(i).append("\",\"uid\":\"u2\",\"feed_content\":\"分享").append(i).append("\"}");
        answer(path, "{\"success\":true,\"data\":{\"weibo\":[" + page + "],\"rand\":0}}");
        answer("/api/v1.new_weiba/getCourseList", "{\"success\":true,\"data\":[]}");
        // The dispatcher is captured after the two answers above are set, so any request other
        // than page 2 still gets them; calling answer after this would bypass the wrapper.
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Page 2 gets data with neither posts nor topics, which must end the feed rather
                // than clear it.
                return "2".equals(request.getRequestUrl().queryParameter("page"))
                        ? new MockResponse().setBody("{\"success\":true,\"data\":{}}") : answers.dispatch(request);
            }
        });
    }

    private void assertTheFeedEndsAfterItsPosts(ActivityController<AppCompatActivity> host) throws Exception {
        View home = host.get().findViewById(android.R.id.content);
        waitFor(() -> home.findViewById(R.id.focusRecycler) != null && shows(row(home.findViewById(R.id.focusRecycler), 1), "分享1"));
        RecyclerView feed = home.findViewById(R.id.focusRecycler);

        // With 20 posts at positions 1 to 20, position 21 is the end row; scrolling there binds it
        // and asks for page 2.
        feed.scrollToPosition(21);
        waitFor(() -> shows(row(feed, 21), "没有更多数据了"));
        assertTrue(shows(row(feed, 21), "没有更多数据了"));
        // The list must still be visible after the empty page, so an empty later page does not
        // switch to an empty-state view.
        assertTrue(feed.isShown());
        host.destroy();
    }

    @Test
    public void theSignedInUserIsRestoredAtTheNextStart() throws Exception {
        signIn();
        // Clears the in-memory user, so only what was stored at sign-in can bring back T1 and S1.
        SnsUser.getInstance().setSnsNewUserBean(null);
        List<AppLifecycles> lifecycles = new ArrayList<>();
        // The module's configuration adds its app lifecycle to this list; running its onCreate is
        // what happens at the next start.
        new SnsGlobalConfiguration().injectAppLifecycle(RuntimeEnvironment.getApplication(), lifecycles);
        lifecycles.get(0).onCreate(RuntimeEnvironment.getApplication());
        assertEquals("T1", SnsUser.getInstance().getAccessUserToken());
        assertEquals("S1", SnsUser.getInstance().getStudentId());
    }

    @Test
    public void groupsTabListsTheGroups() throws Exception {
        // No sign-in here, and the groups list has no leading row, so the first group is at
        // position 0.
        answer("/api/v1.new_weiba/index", "{\"success\":true,\"data\":{\"total\":1,\"list\":[{\"weiba_id\":\"9\",\"name\":\"会计学习小组\",\"intro\":\"一起备考\"}]}}");
        answer("/v1/dongtai/index", "{\"success\":true,\"data\":{\"weibo\":[]}}");
        ActivityController<AppCompatActivity> host = host((Fragment) ARouter.getInstance().build("/sns/SnsCommunityFragment").navigation());
        View home = host.get().findViewById(android.R.id.content);
        // The groups tab is loaded only after this click, so its list is searched for inside the
        // wait.
        home.findViewById(R.id.groupTxt).performClick();
        waitFor(() -> home.findViewById(R.id.recyclerView) != null && shows(row(home.findViewById(R.id.recyclerView), 0), "会计学习小组"));
        assertTrue(shows(row(home.findViewById(R.id.recyclerView), 0), "一起备考"));
        host.destroy();
    }
}
