/*
 * Seeds the session with a student, serves one canned list of two majors from a local
 * MockWebServer, opens the majors screen and checks both the request and the rendered rows. The
 * server's base address reaches the program through the "ixlavia.server" system property, which is
 * set in setUp and cleared in tearDown before shutdown. After opening the screen, the test polls
 * the main looper until the adapter holds both majors, then forces a layout so the rows exist as
 * child views.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.ui.activity.MySchoolActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * My majors: the signed-in student's majors with their enrolment state, under the student's school.
 */
@RunWith(RobolectricTestRunner.class)
public class MySchoolTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points the program at this test's server. The property is cleared again in tearDown, so
        // the next test class starts without it.
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void studentsMajorsAreListed() throws Exception {
        StudentInfoBean student = new StudentInfoBean();
        student.setStudentId("stu-21");
        student.setSchool_name("开放大学");
        // The request's studentId comes from this saved bean. The served majors carry no school
        // field, so every row's tvSchool is expected to show this bean's school name.
        User.getInstance().saveStudentInfoBean(student);
        // Only one reply is queued. Its second major, 法学, is the row checked below.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"majorList\":["
                + "{\"ZYMC\":\"会计学\",\"XJZT_NAME\":\"在籍\"},{\"ZYMC\":\"法学\",\"XJZT_NAME\":\"毕业\"}]}}"));
        MySchoolActivity activity = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits up to 100 rounds of 50 ms, about 5 seconds, and stops as soon as the adapter
        // exists and counts at least two items. Idling the main looper runs the posted work that
        // fills the list.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // measure(0, 0) passes unspecified specs. The layout in a 400 by 1200 box then creates the
        // row views that getChildAt(1) reads below.
        list.measure(0, 0);
        list.layout(0, 0, 400, 1200);

        // Blocks until a request is recorded. By now the screen has already sent it, since the
        // list was filled from its reply.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/course/getStudyMajor?studentId=stu-21", request.getPath());
        assertEquals(2, list.getAdapter().getItemCount());
        TextView major = list.getChildAt(1).findViewById(R.id.tvMajor);
        assertNotNull(major);
        assertEquals("法学", major.getText().toString());
        assertEquals("开放大学", ((TextView) list.getChildAt(1).findViewById(R.id.tvSchool)).getText().toString());
    }
}
