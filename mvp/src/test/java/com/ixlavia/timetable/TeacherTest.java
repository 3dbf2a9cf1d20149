/*
 * Builds the teacher finder for a course, waits for the tutor answer and then taps the tutor. The
 * profile is built from the intent that tap started, and the test checks both screens and the
 * query strings of both requests. No routed activity sets the student here, so setUp writes
 * TimeTableConstants.StudentId directly and tearDown clears it.
 */
package com.ixlavia.timetable;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.mvp.ui.activity.FindTeacherActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyTeacherActivity;
import com.ixlavia.timetable.mvp.ui.adapter.CourseTeacherAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding a course's teachers (from the course home) and opening the tutor's profile, whose
 * courses are split into the spring and autumn lists.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
    /**
     * One server per test instance, started in setUp.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        // Both requests carry this value as studentId=s1.
        TimeTableConstants.StudentId = "s1";
    }

    @After
    public void tearDown() throws Exception {
        TimeTableConstants.StudentId = null;
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void courseTeachersThenTheTutorsProfile() throws Exception {
        // One answer for the course's teacher info and one for the tutor's profile with its three
        // courses.
        server.setDispatcher(answers(
                "/api/courseInformation/courseTeacherInfo", "{\"code\":200,\"data\":{\"tutorshipTeacher\":{\"tutorshipTeacherId\":\"e7\",\"tutorshipTeacherName\":\"李老师\",\"graduationSchool\":\"师范大学\",\"eduation\":\"硕士\"}}}",
                "/api/headTeacherService/teacherMessege/getFudaoTeacherInfos", "{\"code\":200,\"data\":{\"xm\":\"李老师\",\"education\":\"硕士\",\"courseList\":[{\"gradeName\":\"2020春季\",\"kcmc\":\"基础会计\"},{\"gradeName\":\"2020秋季\",\"kcmc\":\"财务管理\"},{\"gradeName\":\"2021春季\",\"kcmc\":\"税法\"}]}}"));
        // as the course home opens it
        Intent find = new Intent(RuntimeEnvironment.getApplication(), FindTeacherActivity.class)
                .putExtra(FindTeacherActivity.EXTRA_COURSEID, "k1");
        // Built directly with the course id extra, as the course home would start it.
        FindTeacherActivity findTeacher = Robolectric.buildActivity(FindTeacherActivity.class, find).setup().get();
        TextView counselor = findTeacher.findViewById(R.id.txtCounselorName);
        waitFor(() -> "李老师".contentEquals(counselor.getText()));
        // The synopsis joins graduationSchool and eduation with a single space.
        assertEquals("师范大学 硕士", ((TextView) findTeacher.findViewById(R.id.txtCounselorSynopsis)).getText().toString());
        // The course id reaches the query from the EXTRA_COURSEID extra.
        assertEquals("/api/courseInformation/courseTeacherInfo?studentId=s1&courseId=k1", server.takeRequest().getPath());

        findTeacher.findViewById(R.id.layoutCounselor).performClick();
        // The tap starts the profile from the finder, so the intent is read from that activity's
        // shadow.
        Intent profile = shadowOf(findTeacher).getNextStartedActivity();
        StudyTeacherActivity teacher = Robolectric.buildActivity(StudyTeacherActivity.class, profile).setup().get();
        RecyclerView spring = teacher.findViewById(R.id.recyclerView);
        // Two of the three courses have spring grades and fill the first list; the autumn one
        // fills the second.
        waitFor(() -> ((CourseTeacherAdapter) spring.getAdapter()).getData().size() == 2);
        RecyclerView autumn = teacher.findViewById(R.id.recyclerView2);
        assertEquals(1, ((CourseTeacherAdapter) autumn.getAdapter()).getData().size());
        assertEquals("李老师", ((TextView) teacher.findViewById(R.id.teacherName)).getText().toString());
        // employeeId is the tutorshipTeacherId from the first answer, e7; sjh is sent empty.
        assertEquals("/api/headTeacherService/teacherMessege/getFudaoTeacherInfos?studentId=s1&employeeId=e7&sjh=", server.takeRequest().getPath());
    }
}
