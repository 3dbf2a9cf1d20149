/*
 * Checks the live-lesson detail screen opened through ARouter. It loads the lesson by id, then
 * loads the course's teachers using the courseId from that answer, and shows a notice dialog. On
 * the enter button it posts a viewing record and then starts the room with the number and token
 * from the detail. The teacher request carries a value from the detail answer, so responses are
 * queued detail first. One test swaps RxJava's computation scheduler for a TestScheduler to step
 * through retry delays without real waiting.
 */
package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlavia.live.mvp.ui.activity.LiveDetailActivity;
import com.ixlavia.live.mvp.ui.activity.LiveTutoringActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A live lesson's detail as the timetable and the home banner open it: by route with "ARouter" and
 * the student's extras; the teachers, the notice, and entering the room with its viewing record.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest extends LiveTestSupport {

    /**
     * Lesson detail answer: courseId feeds the teacher request, and roomId and clientToken are
     * expected in the room Intent as room_number and room_token.
     */
    private static final String DETAIL = "{\"success\":true,\"data\":{\"id\":\"l-7\",\"lessonName\":\"线性代数串讲\","
            + "\"status\":1,\"startTime\":\"2024-05-01 19:00\",\"desc\":\"期末复习\",\"tips\":\"请提前十分钟进入\","
            + "\"courseId\":\"c-5\",\"onlineType\":\"A\",\"clientToken\":\"tok\",\"roomId\":\"88880000\"}}";
    /**
     * Teacher answer with a tutorship teacher and a head teacher, whose names are expected in the
     * tutor and assistant views.
     */
    private static final String TEACHERS = "{\"success\":true,\"data\":{"
            + "\"tutorshipTeacher\":{\"tutorshipTeacherName\":\"赵老师\",\"graduationSchool\":\"示例大学\"},"
            + "\"headTeacher\":{\"headTeacherName\":\"钱老师\"}}}";

    @After
    public void resetSchedulers() {
        // Without this, the TestScheduler installed by one test would stay in place for the next.
        RxJavaPlugins.reset();
    }

    private LiveDetailActivity open() {
        Bundle extras = new Bundle();
        extras.putString("USER_NAME", "张三");
        extras.putString("USER_ID", "1024");
        extras.putString("Phone", "13800000000");
        // The ARouter flag and live_id are the routed extras, and the id l-7 reappears in both the
        // detail and record requests.
        extras.putBoolean("ARouter", true);
        extras.putString("live_id", "l-7");
        Intent started = route("/Live/LiveDetailActivity", extras);
        assertEquals(LiveDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LiveDetailActivity.class, started).setup().get();
    }

    @Test
    public void routeShowsTheLessonAndItsTeachersAndEntersTheRoom() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL));
        server.enqueue(new MockResponse().setBody(TEACHERS));
        LiveDetailActivity activity = open();
        TextView tutor = activity.findViewById(R.id.tutorName);
        // Waiting for the tutor name also covers the detail, since the teacher request uses the
        // courseId c-5 from the detail answer.
        waitUntil(() -> "赵老师".equals(tutor.getText().toString()));
        assertEquals("线性代数串讲", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("钱老师", ((TextView) activity.findViewById(R.id.assistantName)).getText().toString());
        assertEquals("期末复习", ((TextView) activity.findViewById(R.id.purpose)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the lesson's notice
        Button enter = activity.findViewById(R.id.btnLive);
        assertEquals("进入直播", enter.getText().toString());
        assertEquals("/api/course/queryLiveVideoInfo?studentId=1024&id=l-7", request().getPath());
        assertEquals("/api/courseInformation/courseTeacherInfo?studentId=1024&courseId=c-5", request().getPath());

        // The record call only needs a bare success before the room starts.
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        enter.performClick();
        RecordedRequest record = request();
        assertEquals("/api/course/saveLiveVedioRecord", record.getPath());
        // The record is a form body of student id, lesson id and fixed client and type values.
        assertEquals("studentId=1024&id=l-7&client=1&type=0", record.getBody().readUtf8());
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTutoringActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("88880000", room.getStringExtra("room_number"));
        assertEquals("tok", room.getStringExtra("room_token"));
        assertEquals("张三", room.getStringExtra("user_name"));
    }

    @Test
    public void aLessonWithoutTeachersShowsItsDetailWithoutTheirBoxes() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL));
        // A success with no data stands for a lesson without teachers: the tutor box is hidden
        // while the lesson title still shows.
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        LiveDetailActivity activity = open();
        View tutor = activity.findViewById(R.id.tutorLayout);
        waitUntil(() -> tutor.getVisibility() == View.GONE);
        assertNotNull(shownText(activity.findViewById(R.id.loadingLayout), "线性代数串讲"));
    }

    @Test
    public void anUnreachableServerShowsTheErrorAfterTheRetriesAndRetryLoads() throws Exception {
        // Time-based operators on the computation scheduler, such as the retry delay here, now run
        // only when the test advances this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Four 503 answers cover the first try and the retries made before the error shows, as the
        // request count below checks.
        for (int i = 0; i < 4; i++) server.enqueue(new MockResponse().setResponseCode(503));
        LiveDetailActivity activity = open();
        View loading = activity.findViewById(R.id.loadingLayout);
        waitUntil(() -> {
            // Each poll moves the clock two seconds so the next delayed retry can fire.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            return shownText(loading, "重试") != null;
        });
        assertEquals(4, server.getRequestCount());

        // Retry runs both requests again, so both answers are queued before the click.
        server.enqueue(new MockResponse().setBody(DETAIL));
        server.enqueue(new MockResponse().setBody(TEACHERS));
        shownText(loading, "重试").performClick();
        waitUntil(() -> shownText(loading, "赵老师") != null);
        assertNotNull(shownText(loading, "线性代数串讲"));
    }
}
