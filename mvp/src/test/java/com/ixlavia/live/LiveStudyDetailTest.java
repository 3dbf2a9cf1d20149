/*
 * Follows a tutoring session from the sessions list to its detail, then to the room and the
 * participant list. One Dispatcher answers by request content instead of by order, because several
 * tabs ask at once. The participants path gets two people, the tutoring-state query gets one
 * session, and every other request gets an empty page. The test checks that the detail shows the
 * session's fields and that joining passes the session bean to the room. It also checks that the
 * participant request names the course, class and session ids.
 */
package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.ixlavia.live.mvp.ui.activity.LiveNumberActivity;
import com.ixlavia.live.mvp.ui.activity.LiveStudyDetailActivity;
import com.ixlavia.live.mvp.ui.activity.LiveStudyMainActivity;
import com.ixlavia.live.mvp.ui.activity.LiveTutoringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One tutoring session, opened by tapping its row in the sessions tab, and its participants.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStudyDetailTest extends LiveTestSupport {

    @Test
    public void tappedSessionShowsItsDetailAndParticipants() throws Exception {
        // Synchronized because the dispatcher runs on the server's thread while the test reads the
        // list on the main thread.
        final List<String> participantBodies = Collections.synchronizedList(new ArrayList<>());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by path first; reading a body consumes its buffer, so each branch reads
                // it at most once.
                if (request.getPath().endsWith("/participateMems.do")) {
                    participantBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"RESULT\":\"0\",\"list\":["
                            + "{\"REALNAME\":\"李四\",\"IMGPATH\":\"\"},{\"REALNAME\":\"王五\",\"IMGPATH\":\"\"}]}");
                }
                // Only the tutoring tab's query gets a session; the trailing & ends the match at
                // that exact state value.
                if (request.getBody().readUtf8().contains("CHILD_QUERYTYPE=tutoring&")) {
                    return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":1,\"list\":[{"
                            + "\"ONLINETUTOR_ID\":\"ot-9\",\"ONLINETUTOR_NAME\":\"高数答疑\",\"ONLINETUTOR_DESC\":\"第三章\","
                            + "\"REALNAME\":\"王老师\",\"PARTICIPATE_NUM\":\"2\",\"ONLINETUTOR_START\":\"19:00\","
                            + "\"ONLINETUTOR_FINISH\":\"20:00\",\"STUDENTTOKEN\":\"tk\","
                            + "\"STUDENTJOINURL\":\"http://webcast.example/training/site/s/12345678\"}]}");
                }
                // Other tabs get an empty page so they finish loading with no rows.
                return new MockResponse().setBody("{\"RESULT\":\"0\",\"PAGECOUNT\":1,\"list\":[]}");
            }
        });
        Bundle extras = new Bundle();
        extras.putString("TERMCOURSE_ID", "tc-1");
        extras.putString("CLASS_ID", "cl-2");
        extras.putString("USER_ID", "stu-3");
        LiveStudyMainActivity main = Robolectric.buildActivity(LiveStudyMainActivity.class,
                route("/Live/LiveStudyMainActivity", extras)).setup().get();
        // Fragment 0 is the tab whose query gets the tutoring session.
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recylerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        list.getChildAt(0).performClick();

        Intent detailIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveStudyDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        LiveStudyDetailActivity detail = Robolectric.buildActivity(LiveStudyDetailActivity.class, detailIntent).setup().get();
        assertEquals("高数答疑", ((TextView) detail.findViewById(R.id.txtCourse)).getText().toString());
        assertEquals("王老师", ((SuperTextView) detail.findViewById(R.id.txtTeacherName)).getRightString());
        // The tutoring-state session shows the in-progress string as its logo text.
        assertEquals(detail.getString(R.string.live_tutoring_start), ((TextView) detail.findViewById(R.id.txtLogo)).getText().toString());
        Button join = detail.findViewById(R.id.btnTutoring);
        assertEquals("观看直播", join.getText().toString());

        join.performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveTutoringActivity.class.getName(), room.getComponent().getClassName());
        // The room receives the whole session bean as the LiveInfo Parcelable, checked here by its
        // id.
        assertEquals("ot-9", ((LiveStateInfoBean) room.getExtras().getParcelable("LiveInfo")).getOnlineTurorId());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click at a time
        detail.findViewById(R.id.txtCounts).performClick();
        Intent numberIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveNumberActivity.class.getName(), numberIntent.getComponent().getClassName());
        LiveNumberActivity number = Robolectric.buildActivity(LiveNumberActivity.class, numberIntent).setup().get();
        // The header is read right after setup, before the grid's answer is awaited.
        assertEquals("共 2 人参与辅导", ((TextView) number.findViewById(R.id.txtName)).getText().toString());
        RecyclerView grid = number.findViewById(R.id.recylerView);
        waitUntil(() -> grid.getAdapter().getItemCount() >= 2);
        layout(grid);
        assertNotNull(shownText(grid, "李四"));
        assertNotNull(shownText(grid, "王五"));
        String body = participantBodies.get(0);
        // The participant request is a form of formMap fields: term course and class from the
        // route's extras, and the session id from the tapped row.
        assertTrue(body, body.contains("formMap.TERMCOURSE_ID=tc-1&formMap.CLASS_ID=cl-2&formMap.ONLINETUTOR_ID=ot-9"));
    }
}
