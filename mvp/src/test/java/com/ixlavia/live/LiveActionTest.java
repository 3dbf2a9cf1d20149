/*
 * Drives the live-lesson list screens end to end under Robolectric. Each test queues JSON pages on
 * the shared MockWebServer in the order the screen will ask for them, opens the list through its
 * ARouter route, and waits for the io-thread answers with waitUntil. It then checks both the rows
 * shown and the request paths the server recorded. Queued responses are served first in first out
 * and request() reads recorded requests in the same order, so a test that does not check a request
 * must drain it with a bare request() call.
 */
package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.live.mvp.ui.activity.LiveActionActivity;
import com.ixlavia.live.mvp.ui.activity.LiveAllActionActivity;
import com.ixlavia.live.mvp.ui.activity.LiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/**
 * This term's live lessons, opened by route from the study home, and all lessons; then the paging
 * and the failures of a page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActionTest extends LiveTestSupport {

    /**
     * Builds one success page with one lesson per name, each with id "l-" plus the name and fixed
     * status 1 and type 0. totalPages tells the screen whether another page exists: page(2, "a")
     * leaves one more page to ask for, while page(1, ...) ends the list.
     */
    private static MockResponse page(int totalPages, String... names) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Commas go only between entries, so one name gives a one-element content array and no
            // names give an empty one.
            if (i > 0) content.append(',');
            content.append("{\"id\":\"l-").append(names[i]).append("\",\"lessonName\":\"").append(names[i])
                    .append("\",\"label\":\"高等数学\",\"joinNum\":12,\"status\":1,\"type\":0}");
        }
        return new MockResponse().setBody("{\"success\":true,\"data\":{\"pageInfo\":{\"totalPages\":" + totalPages
                + ",\"content\":[" + content + "]}}}");
    }

    /**
     * Opens the this-term list by route with the student extras. The class, term-course and course
     * ids are empty, yet every path checked below still carries studentId=stu-3.
     */
    private LiveActionActivity open() {
        Bundle extras = new Bundle();
        extras.putString("USER_NAME", "张三");
        extras.putString("CLASS_ID", "");
        extras.putString("TERMCOURSE_ID", "");
        extras.putString("COURSE_ID", "");
        extras.putString("USER_ID", "stu-3");
        extras.putString("Phone", "13800000000");
        Intent started = route("/Live/LiveActionActivity", extras);
        // Checks that the route resolved to the expected activity before building it, so a wrong
        // route fails here rather than later as a missing view.
        assertEquals(LiveActionActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, and the first page request goes out then, so its
        // response must already be queued.
        return Robolectric.buildActivity(LiveActionActivity.class, started).setup().get();
    }

    @Test
    public void routeListsThisTermsLessonsThenAllLessonsAndOpensOne() throws Exception {
        server.enqueue(page(1, "第一讲", "第二讲"));
        LiveActionActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows arrive asynchronously from the io thread, so the test polls the adapter instead of
        // asserting right after setup.
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        // RecyclerView creates no row views until it is measured and laid out, so shownText would
        // find nothing without this step.
        layout(list);
        assertNotNull(shownText(list, "第一讲"));
        // Status 1 in the page JSON is expected to show this state text on the row.
        assertNotNull(shownText(list, "直播中"));
        assertEquals("/api/course/queryLiveVideoList?studentId=stu-3&termType=1&pageNumber=1&pageSize=10",
                request().getPath());

        // Queued before the click because the all-lessons screen asks for its first page as soon
        // as it is set up.
        server.enqueue(page(1, "全部第一讲"));
        activity.findViewById(R.id.lookAllLive).performClick();
        // Robolectric records started activities instead of launching them, so the test takes the
        // Intent and builds the next activity itself.
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveAllActionActivity.class.getName(), all.getComponent().getClassName());
        LiveAllActionActivity allActivity = Robolectric.buildActivity(LiveAllActionActivity.class, all).setup().get();
        RecyclerView allList = allActivity.findViewById(R.id.recyclerView);
        waitUntil(() -> allList.getAdapter().getItemCount() >= 1);
        // The all-lessons request differs from the this-term one only by termType=2.
        assertEquals("/api/course/queryLiveVideoList?studentId=stu-3&termType=2&pageNumber=1&pageSize=10",
                request().getPath());
        layout(allList);
        allList.getChildAt(0).performClick();
        Intent detail = shadowOf(allActivity).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the id from the JSON, "l-" plus the lesson name, through the
        // EXTRA_LIVE_ID extra.
        assertEquals("l-全部第一讲", detail.getStringExtra(LiveDetailActivity.EXTRA_LIVE_ID));
    }

    @Test
    public void theEndOfTheListAsksForTheNextPageUntilTheLast() throws Exception {
        // Two pages of a two-page list: laying out binds the footer row, which asks for page 2,
        // and totalPages 2 must then stop any further request.
        server.enqueue(page(2, "第一讲", "第二讲"));
        server.enqueue(page(2, "第三讲"));
        LiveActionActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        layout(list); // binds the load-more row
        // With three lessons loaded, an item count of four includes the load-more row, and the
        // exact request count of 2 shows no third page was asked for.
        waitUntil(() -> server.getRequestCount() == 2 && list.getAdapter().getItemCount() == 4);
        // Discards the first-page request so that the next one read is the page-2 request.
        request();
        assertEquals("/api/course/queryLiveVideoList?studentId=stu-3&termType=1&pageNumber=2&pageSize=10",
                request().getPath());
        layout(list);
        assertNotNull(shownText(list, "第三讲"));
        assertNotNull(shownText(list, "没有更多数据了"));
        // Running everything still posted on the main looper and then finding the count still at
        // two shows that reaching the last page stops paging.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aRefusedFirstPageShowsTheErrorAndRetryAsksAgain() throws Exception {
        // A refused answer is HTTP 200 with success false; its message is expected in a toast
        // while the loading layout switches to its retry state.
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"message\":\"学号不存在\"}"));
        server.enqueue(page(1, "第一讲"));
        LiveActionActivity activity = open();
        View loading = activity.findViewById(R.id.loadingLayout);
        waitUntil(() -> shownText(loading, "重试") != null);
        assertEquals("学号不存在", ShadowToast.getTextOfLatestToast());

        // Retry must send a fresh first-page request, which takes the second queued response.
        shownText(loading, "重试").performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() >= 1);
        // Once the answer succeeds, the refresh container is visible and the retry text is gone
        // from the loading layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipeRefresh).getVisibility());
        assertNull(shownText(loading, "重试"));
        // Drains the refused request so the path read next is the retried one.
        request();
        assertEquals("/api/course/queryLiveVideoList?studentId=stu-3&termType=1&pageNumber=1&pageSize=10",
                request().getPath());
    }

    @Test
    public void aRefusedLaterPageKeepsTheRowsAndTheFooterAsksForItAgain() throws Exception {
        // First page, then a refused page 2, then page 2 again: the footer shows its failure text
        // instead of the end text, and the first row stays.
        server.enqueue(page(2, "第一讲"));
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"message\":\"繁忙\"}"));
        server.enqueue(page(2, "第二讲"));
        LiveActionActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() >= 1);
        layout(list);
        // Layout is repeated inside the loop because the footer row rebinds only after the failed
        // answer arrives.
        waitUntil(() -> { layout(list); return shownText(list, "加载失败，请点我重试") != null; });
        assertNotNull(shownText(list, "第一讲"));

        ((View) shownText(list, "加载失败，请点我重试").getParent()).performClick(); // the footer row takes the tap
        waitUntil(() -> { layout(list); return shownText(list, "第二讲") != null; });
        assertNotNull(shownText(list, "第一讲"));
        // Drains the first-page and refused requests so the path read next is the retried page 2.
        request();
        request();
        assertEquals("/api/course/queryLiveVideoList?studentId=stu-3&termType=1&pageNumber=2&pageSize=10",
                request().getPath());
    }
}
