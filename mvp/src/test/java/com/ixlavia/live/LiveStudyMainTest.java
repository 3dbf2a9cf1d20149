/*
 * Checks the tutoring sessions screen reached by its route. It builds three tab fragments, one per
 * session state, and each posts a form naming its state in formMap.CHILD_QUERYTYPE together with
 * the ids taken from the extras. Each test installs a Dispatcher that answers by request body,
 * because the tabs' requests come in no fixed order. The tests cover a full load of all three
 * tabs, a refused tab retried beside an empty one, and paging within one tab up to PAGECOUNT.
 */
package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.ui.activity.LiveStudyMainActivity;
import com.ixlavia.live.mvp.ui.adapter.LiveStateListAdapter;
import com.ixlavia.live.mvp.ui.fragment.LiveStateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The tutoring sessions as the study tools open them: by route, with the course's extras; each
 * tab asks for the sessions of its state.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStudyMainTest extends LiveTestSupport {

    /**
     * One session in the server's upper-case field format. The name becomes the row title behind a
     * fixed prefix, and PARTICIPATE_NUM 5 becomes the count text.
     */
    private static String session(String id, String name) {
        return "{\"ONLINETUTOR_ID\":\"" + id + "\",\"ONLINETUTOR_NAME\":\"" + name + "\",\"REALNAME\":\"王老师\","
                + "\"ONLINETUTOR_START_M\":\"3\",\"ONLINETUTOR_START_D\":\"12\",\"PARTICIPATE_NUM\":\"5\","
                + "\"ONLINETUTOR_START\":\"2024-03-12 19:00\",\"ONLINETUTOR_FINISH\":\"2024-03-12 20:00\"}";
    }

    @Test
    public void routeShowsTheSessionsOfEachStateInItsTab() throws Exception {
        // Keeps each state's request body so the test can check the form fields and know when all
        // three tabs have asked; it is locked because the server thread writes it.
        final Map<String, String> bodies = new HashMap<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                for (String state : new String[]{"tutoring", "notutor", "tutorend"}) {
                    // The trailing & ends the state value, so the match cannot take a longer value
                    // that begins with the same letters.
                    if (body.contains("formMap.CHILD_QUERYTYPE=" + state + "&")) {
                        synchronized (bodies) {
                            bodies.put(state, body);
                        }
                        return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":1,\"list\":["
                                + session(state + "-1", "辅导课 " + state) + "]}");
                    }
                }
                // A body with no known state gets 404, which would leave that tab without rows.
                return new MockResponse().setResponseCode(404);
            }
        });
        Bundle extras = new Bundle();
        extras.putString("TERMCOURSE_ID", "tc-1");
        extras.putString("CLASS_ID", "cl-2");
        extras.putString("USER_ID", "stu-3");
        extras.putString("USER_NAME", "张三");
        extras.putString("Phone", "13800000000");
        Intent started = route("/Live/LiveStudyMainActivity", extras);
        assertEquals(LiveStudyMainActivity.class.getName(), started.getComponent().getClassName());

        // setup() attaches the three tab fragments, and each sends its own request.
        LiveStudyMainActivity activity = Robolectric.buildActivity(LiveStudyMainActivity.class, started).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        waitUntil(() -> {
            synchronized (bodies) {
                return bodies.size() == 3;
            }
        });
        // The route's extras are also copied into LiveConstants statics, which the shared @After
        // clears so the user does not carry over into the next test.
        assertEquals("stu-3", LiveConstants.USER_ID);
        assertEquals(3, tabs.size());
        String[] states = {"tutoring", "notutor", "tutorend"};
        for (int i = 0; i < 3; i++) {
            LiveStateListFragment tab = (LiveStateListFragment) tabs.get(i);
            RecyclerView list = tab.getView().findViewById(R.id.recylerView);
            // Waits per tab because answers land independently; tab order is tutoring, notutor,
            // tutorend, matching the states array.
            waitUntil(() -> ((LiveStateListAdapter) list.getAdapter()).getData().size() == 1);
            assertEquals("辅导课 " + states[i], ((LiveStateListAdapter) list.getAdapter()).getItem(0).getOnlineTutorName());
        }
        String body = bodies.get("tutoring");
        assertTrue(body, body.contains("formMap.TERMCOURSE_ID=tc-1&formMap.CLASS_ID=cl-2&formMap.USER_ID=stu-3"));
        // Each tab's first request is an onlinelive query for page 1.
        assertTrue(body, body.contains("formMap.QUERYTYPE=onlinelive") && body.contains("formMap.CURRENTPAGE=1"));

        RecyclerView first = tabs.get(0).getView().findViewById(R.id.recylerView);
        layout(first);
        // The title is the session name behind the fixed bracketed prefix, and the count text
        // comes from PARTICIPATE_NUM.
        assertNotNull(shownText(first, "[在线辅导]辅导课 tutoring"));
        assertNotNull(shownText(first, "辅导人数：5人"));
    }

    @Test
    public void aRefusedTabShowsTheErrorAndRetryAsksAgainWhileAnEmptyTabSaysSo() throws Exception {
        // A one-element array so the anonymous dispatcher can change the count; it is locked
        // because the server thread updates it.
        final int[] tutoringAsks = {0};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.contains("CHILD_QUERYTYPE=tutoring&")) {
                    synchronized (tutoringAsks) {
                        // Only the first tutoring ask is refused with RESULT 1 and its MSG; every
                        // later one gets a session.
                        if (tutoringAsks[0]++ == 0) {
                            return new MockResponse().setBody("{\"RESULT\":\"1\",\"MSG\":\"班级不存在\"}");
                        }
                    }
                    return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":1,\"list\":["
                            + session("t-1", "重试后的辅导") + "]}");
                }
                // The other tabs get PAGECOUNT 0 and no rows, which should make them show the
                // empty-state text.
                return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":0,\"list\":[]}");
            }
        });
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-3");
        LiveStudyMainActivity activity = Robolectric.buildActivity(LiveStudyMainActivity.class,
                route("/Live/LiveStudyMainActivity", extras)).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        View refused = tabs.get(0).getView();
        View empty = tabs.get(1).getView();
        // Both states must appear together, and the toast carries the refused MSG.
        waitUntil(() -> shownText(refused, "重试") != null && shownText(empty, "暂无数据") != null);
        assertEquals("班级不存在", ShadowToast.getTextOfLatestToast());

        shownText(refused, "重试").performClick();
        RecyclerView list = refused.findViewById(R.id.recylerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("重试后的辅导", ((LiveStateListAdapter) list.getAdapter()).getItem(0).getOnlineTutorName());
        // After a successful retry, the retry text is no longer shown in that tab.
        assertNull(shownText(refused, "重试"));
    }

    @Test
    public void aTabAsksForTheNextPageAtTheEndUntilThePageCount() throws Exception {
        final List<String> pages = Collections.synchronizedList(new ArrayList<>());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                // Only the tutorend tab is paged here; the other tabs get an empty answer.
                if (!body.contains("CHILD_QUERYTYPE=tutorend&")) {
                    return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":0,\"list\":[]}");
                }
                // Pulls the CURRENTPAGE number out of the body, so a body holding
                // formMap.CURRENTPAGE=2 gives "2", and the returned session is named after it.
                String page = body.replaceAll(".*formMap.CURRENTPAGE=(\\d+).*", "$1");
                pages.add(page);
                // PAGECOUNT 2 lets page 1 ask once more and makes page 2 the last.
                return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":2,\"list\":["
                        + session("e-" + page, "第" + page + "页的辅导") + "]}");
            }
        });
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-3");
        LiveStudyMainActivity activity = Robolectric.buildActivity(LiveStudyMainActivity.class,
                route("/Live/LiveStudyMainActivity", extras)).setup().get();
        // Fragment 2 is the tutorend tab.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recylerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        layout(list); // binds the load-more row
        // Laying out on each poll rebinds the footer, which shows the end text once page 2 has
        // arrived.
        waitUntil(() -> { layout(list); return shownText(list, "没有更多数据了") != null; });
        assertNotNull(shownText(list, "[在线辅导]第1页的辅导"));
        assertNotNull(shownText(list, "[在线辅导]第2页的辅导"));
        // Exactly pages 1 then 2 were asked for, so paging stopped at PAGECOUNT.
        assertEquals(Arrays.asList("1", "2"), pages);
    }
}
