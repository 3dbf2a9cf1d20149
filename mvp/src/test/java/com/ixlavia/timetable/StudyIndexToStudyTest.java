/*
 * Opens the study index by its route with a single lesson of the day, taps that lesson and follows
 * the started screen into the study module. tapTodaysLesson merges the status and lesson answers
 * with each test's own answers, waits until the row is laid out, taps it and returns the recorded
 * intent. For an act, the sign-in and sign-out bodies are read with request, which skips unrelated
 * requests until its path appears. tearDown destroys index without a null check, so each test must
 * open the index through tapTodaysLesson first.
 */
package com.ixlavia.timetable;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionActivity;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.timetable.mvp.ui.activity.CourseHomePageActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyIndexActivity;
import com.ixlavia.vocational.app.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timetable opens the study module through its StudyService: a lesson of the study index that
 * is a study-platform act signs in to the study session and opens the act's screen (the act done
 * signs out); a course lesson opens the course home, whose catalogue chapter opens its sections.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyIndexToStudyTest {
    /**
     * One server per test instance, started in setUp before its URL is published through the
     * system property.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Set by tapTodaysLesson and destroyed in tearDown.
     */
    private ActivityController<StudyIndexActivity> index;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Any activity a test builds itself, such as the course home, is destroyed by that test,
        // not here.
        index.destroy();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    @Test
    public void tappedActLessonSignsInToStudyAndOpensTheActThroughTheStudyService() throws Exception {
        // studyType "2" marks the lesson as a study-platform act; with this act type the
        // discussion screen is the one that opens.
        Intent act = tapTodaysLesson("{\"studyType\":\"2\",\"title\":\"基础会计\",\"actId\":\"A1\",\"taskId\":\"T1\","
                + "\"actTypeId\":\"BACT003\",\"actName\":\"讨论一\",\"courseName\":\"基础会计\",\"courseId\":\"K1\"}",
                "/usercontrol/", "ok");
        assertEquals(StudyDiscussionActivity.class.getName(), act.getComponent().getClassName());
        assertEquals("A1", act.getStringExtra("ActId"));
        assertEquals("T1", act.getStringExtra("TaskId"));
        // the study session: TYPE_ID is the host's APP_ID and APPLY_ID its APP_CODE, as the route to the course sets them
        String login = request("/usercontrol/userSessionByM.do").getBody().readUtf8();
        // The body is form-encoded. Matching the four fields with the trailing "&" fixes their
        // order and that APPLY_ID's value ends there.
        assertTrue(login, login.contains("formMap.USER_ID=s1&formMap.COURSE_ID=K1&formMap.TYPE_ID=" + AppConstants.APP_ID
                + "&formMap.APPLY_ID=" + AppConstants.APP_CODE + "&"));
        // The study module keeps the host's string APP_CODE as a parsed int.
        assertEquals(Integer.parseInt(AppConstants.APP_CODE), StudyConstants.APPCODE);

        // the act done ends the session
        EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-out body is compared whole: exactly these two fields in this order.
        assertEquals("formMap.APPLY_ID=" + AppConstants.APP_CODE + "&formMap.USER_ID=s1",
                request("/usercontrol/downOlineUser.do").getBody().readUtf8());
    }

    /** The next request to this path, waiting at most five seconds. */
    private RecordedRequest request(String path) throws InterruptedException {
        // Requests for other paths, such as the status or lesson calls, are discarded until the
        // wanted one comes.
        RecordedRequest request;
        do {
            // Returns null once five seconds pass with no request, which ends the loop.
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().equals(path));
        // A timeout fails with the path as the message instead of a null pointer later.
        assertNotNull(path, request);
        return request;
    }

    /** Opens the study index with this one lesson of the day, taps it and gives the screen it started. */
    private Intent tapTodaysLesson(String lesson, String... moreAnswers) {
        // NORMAL_STATE lets the index page through, and the lesson becomes the only course of the
        // only day entry.
        String[] paths = {"/api/getStatusByPC", StudyIndexTest.NORMAL_STATE,
                "/api/kb/todayKbMsgList", "{\"code\":200,\"data\":{\"dataList\":[{\"termStatus\":\"0\",\"courseList\":[" + lesson + "]}]}}"};
        String[] all = java.util.Arrays.copyOf(paths, paths.length + moreAnswers.length);
        // The extra answers go after the built-in pairs, and answers takes the first matching
        // prefix, so they cannot override the status or lesson list.
        System.arraycopy(moreAnswers, 0, all, paths.length, moreAnswers.length);
        server.setDispatcher(answers(all));
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("StudentId", "s1");
        bundle.putString("Name", "张三");
        // The host's APP_ID and APP_CODE arrive as extras and reappear as TYPE_ID and APPLY_ID in
        // the session sign-in.
        bundle.putString("APP_ID", AppConstants.APP_ID); // as the learning page opens the timetable
        bundle.putString("APP_CODE", AppConstants.APP_CODE);
        ARouter.getInstance().build("/time/StudyIndexActivity").with(bundle).navigation(app);
        index = Robolectric.buildActivity(StudyIndexActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Fragment control = index.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !control.getChildFragmentManager().getFragments().isEmpty());
        Fragment page = control.getChildFragmentManager().getFragments().get(0);
        RecyclerView lessons = page.getView().findViewById(R.id.recyclerView);
        // Waits for a laid-out row as well as adapter data, because getChildAt(0) needs an actual
        // view.
        waitFor(() -> lessons.getAdapter().getItemCount() > 0 && lessons.getChildCount() > 0);

        // The tap goes to the row's layoutAll view, not the row itself.
        lessons.getChildAt(0).findViewById(R.id.layoutAll).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void catalogueChapterOpensItsSectionsThroughTheStudyService() {
        // studyType "1" is a course lesson, which opens the course home carrying its courseId and
        // classId.
        Intent home = tapTodaysLesson("{\"studyType\":\"1\",\"title\":\"基础会计\",\"courseId\":\"K1\",\"classId\":\"C1\"}",
                "/api/courseNew/courseStudyStatis", "{\"code\":200,\"data\":{\"courseName\":\"基础会计\",\"studyBehavior\":\"2\"}}",
                "/api/courseInformation/courseCatalogInfo", "{\"code\":200,\"data\":{\"courseStage\":{\"classId\":\"C1\",\"courseId\":\"K1\",\"termcourseId\":\"TC1\",\"kcmc\":\"基础会计\"},"
                        + "\"resultList\":[{\"chapterId\":\"CH1\",\"chapterName\":\"第一章\"}]}}");
        assertEquals(CourseHomePageActivity.class.getName(), home.getComponent().getClassName());
        // Built from the intent the tap recorded, so the course home gets the lesson's extras.
        ActivityController<CourseHomePageActivity> controller = Robolectric.buildActivity(CourseHomePageActivity.class, home).setup();
        // The null check lets polling begin before the catalogue list can be found.
        waitFor(() -> catalogue(controller.get()) != null && catalogue(controller.get()).getChildCount() > 0);
        RecyclerView chapters = catalogue(controller.get());

        // The first row's fristLayout is the chapter header that opens the sections.
        chapters.getChildAt(0).findViewById(R.id.fristLayout).performClick();
        Intent section = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(StudySectionActivity.class.getName(), section.getComponent().getClassName());
        // The chapter id is passed as TaskId, and courseStage's termcourseId is stored in
        // StudyConstants.
        assertEquals("CH1", section.getStringExtra("TaskId"));
        assertEquals("TC1", StudyConstants.termCourseId);
        // Destroyed here because tearDown only destroys the index.
        controller.destroy();
    }

    /**
     * Looked up fresh on each call so every poll sees the current view.
     */
    private static RecyclerView catalogue(CourseHomePageActivity activity) {
        return activity.findViewById(R.id.recyclerViewCourseCatalogue);
    }
}
