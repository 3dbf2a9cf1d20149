/*
 * Runs the lessons calendar against a MockWebServer that the app reaches through the
 * ixlavia.server property; the answers dispatcher maps request paths to JSON bodies. The single
 * test covers the specialty header, a term-ended row whose action opens the score page, and the
 * right arrow loading the next day's lessons.
 */
package com.ixlavia.timetable;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.mvp.ui.activity.CourseCalendarActivity;
import com.ixlavia.timetable.mvp.ui.adapter.StudyIndexKbAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.mockwebserver.MockWebServer;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lessons calendar (opened from the study index's "all courses"): the specialty, the chosen
 * day's lessons or the term's state, and the arrows that move the day.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCalendarTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The app's base URL is taken from this property, so tearDown clears it again.
        System.setProperty("ixlavia.server", server.url("/").toString());
        TimeTableTestSupport.enableClicks();
        // StudentId s1 appears both in the timetable query and in the score page URL.
        TimeTableConstants.StudentId = "s1";
    }

    @After
    public void tearDown() throws Exception {
        TimeTableConstants.StudentId = null;
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void anEndedTermLeadsToTheScoresAndTheNextDayShowsItsLessons() {
        // BASIC_ISO_DATE gives eight digits (year, month and day, with no separators), which must
        // match the kbDate the screen sends for the day after today.
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // The full query for tomorrow answers a running term (status 0) with one lesson. Today's
        // request falls to the bare todayKbMsgList path, which answers term status 2 with no
        // courses.
        server.setDispatcher(answers(
                "/api/courseNew/onlineLessonList", "{\"code\":200,\"data\":{\"lessonList\":[]}}",
                "/api/courseNew/specialtyStudyStatis", "{\"code\":200,\"data\":{\"specialtyName\":\"会计\",\"gradeName\":\"2020秋\",\"actualGradeId\":\"g1\"}}",
                "/api/kb/todayKbMsgList?studentId=s1&dayAfter=6&kbDate=" + tomorrow,
                "{\"code\":200,\"data\":{\"dataList\":[{\"termStatus\":\"0\",\"courseList\":[{\"studyType\":\"1\",\"title\":\"基础会计\"}]}]}}",
                "/api/kb/todayKbMsgList", "{\"code\":200,\"data\":{\"dataList\":[{\"termStatus\":\"2\",\"courseList\":[]}]}}"));
        Application app = RuntimeEnvironment.getApplication();
        CourseCalendarActivity calendar = Robolectric.buildActivity(CourseCalendarActivity.class,
                new Intent(app, CourseCalendarActivity.class)).setup().get();
        TextView title = calendar.findViewById(R.id.title);
        waitFor(() -> "会计".contentEquals(title.getText()));
        assertEquals("2020秋", ((TextView) calendar.findViewById(R.id.schoolTime)).getText().toString());

        RecyclerView list = calendar.findViewById(R.id.recyclerView);
        // Waits for the single state row that has its action button, because the term status text
        // is read from that row.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.txtStatusAction) != null);
        assertEquals("本学期已结课", ((TextView) list.getChildAt(0).findViewById(R.id.txtTermStatus)).getText().toString());
        list.getChildAt(0).findViewById(R.id.txtStatusAction).performClick();
        Intent scores = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity", scores.getComponent().getClassName());
        // gradeId g1 in the score URL comes from actualGradeId in the specialty answer.
        assertEquals("http://media.school.example/score-list?studentId=s1&gradeId=g1&active=b&edition=n", scores.getStringExtra("url"));

        // The right arrow moves the day forward by one, so the next timetable request carries
        // tomorrow's kbDate.
        calendar.findViewById(R.id.calendarRight).performClick();
        StudyIndexKbAdapter lessons = (StudyIndexKbAdapter) list.getAdapter();
        waitFor(() -> lessons.getData().size() == 1);
        assertEquals("基础会计", lessons.getData().get(0).getTitle());
    }
}
