package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonsdk.BaseScreenTest;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.mvp.ui.activity.LiveStudyMainActivity;
import com.ixlavia.live.mvp.ui.adapter.LiveStateListAdapter;
import com.ixlavia.live.mvp.ui.fragment.LiveStateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
@Config(application = BaseScreenTest.ArmsApp.class)
public class LiveStudyMainTest extends LiveTestSupport {

    private static String session(String id, String name) {
        return "{\"ONLINETUTOR_ID\":\"" + id + "\",\"ONLINETUTOR_NAME\":\"" + name + "\",\"REALNAME\":\"王老师\","
                + "\"ONLINETUTOR_START_M\":\"3\",\"ONLINETUTOR_START_D\":\"12\",\"PARTICIPATE_NUM\":\"5\","
                + "\"ONLINETUTOR_START\":\"2024-03-12 19:00\",\"ONLINETUTOR_FINISH\":\"2024-03-12 20:00\"}";
    }

    @Test
    public void routeShowsTheSessionsOfEachStateInItsTab() throws Exception {
        final Map<String, String> bodies = new HashMap<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                for (String state : new String[]{"tutoring", "notutor", "tutorend"}) {
                    if (body.contains("formMap.CHILD_QUERYTYPE=" + state + "&")) {
                        synchronized (bodies) {
                            bodies.put(state, body);
                        }
                        return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":1,\"list\":["
                                + session(state + "-1", "辅导课 " + state) + "]}");
                    }
                }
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

        LiveStudyMainActivity activity = Robolectric.buildActivity(LiveStudyMainActivity.class, started).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        waitUntil(() -> {
            synchronized (bodies) {
                return bodies.size() == 3;
            }
        });
        assertEquals("stu-3", LiveConstants.USER_ID);
        assertEquals(3, tabs.size());
        String[] states = {"tutoring", "notutor", "tutorend"};
        for (int i = 0; i < 3; i++) {
            LiveStateListFragment tab = (LiveStateListFragment) tabs.get(i);
            RecyclerView list = tab.getView().findViewById(R.id.recylerView);
            waitUntil(() -> ((LiveStateListAdapter) list.getAdapter()).getData().size() == 1);
            assertEquals("辅导课 " + states[i], ((LiveStateListAdapter) list.getAdapter()).getItem(0).getOnlineTutorName());
        }
        String body = bodies.get("tutoring");
        assertTrue(body, body.contains("formMap.TERMCOURSE_ID=tc-1&formMap.CLASS_ID=cl-2&formMap.USER_ID=stu-3"));
        assertTrue(body, body.contains("formMap.QUERYTYPE=onlinelive") && body.contains("formMap.CURRENTPAGE=1"));

        RecyclerView first = tabs.get(0).getView().findViewById(R.id.recylerView);
        layout(first);
        assertNotNull(shownText(first, "[在线辅导]辅导课 tutoring"));
        assertNotNull(shownText(first, "辅导人数：5人"));
    }
}
