/*
 * Runs the term courses screen against a path-mapped MockWebServer and checks both the rendered
 * totals and the paths and bodies of the requests the screen sends. TimeTableCourseManager is a
 * singleton that caches courses under a sign built from the student, KKXQ and term id. The first
 * test reads that cache directly to see a load store the term and a successful repair remove it.
 * The second test follows a face-to-face course through its plan screen into the image pager.
 */
package com.ixlavia.timetable;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.mvp.ui.activity.ImagePagerActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyCertificateActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The term courses (opened from the study index): the current term's courses with their totals,
 * kept per term; a failed course offers the repair, whose success drops the term's cache; a
 * face-to-face course opens its plan, whose certificates open in the image pager.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCourseTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
        TimeTableConstants.StudentId = "s1";
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the singleton stops one test's cached term and courses from carrying over into
        // the next test.
        TimeTableCourseManager.getInstance().clear();
        TimeTableConstants.StudentId = null;
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * TERMINDEX 2 selects the term whose KKXQ is 2, so t2 is the current term in both tests.
     */
    private static final String TERMS = "{\"code\":200,\"data\":{\"TERMINDEX\":\"2\",\"TERMS\":[{\"KKXQ\":\"1\",\"TERM_ID\":\"t1\",\"TERM_NAME\":\"2019秋\"},"
            + "{\"KKXQ\":\"2\",\"TERM_ID\":\"t2\",\"TERM_NAME\":\"2020春\"}]}}";

    @Test
    public void currentTermsCoursesAndTheRepairOfAFailedOne() throws Exception {
        // TOTALCOURSE 2 fills courseTotal and PASSCREDIT 4 fills scorePoint. The single plan has
        // EXAM_STATE 0 and IS_PREPARE 1, and the repair answer sets both results to 1.
        server.setDispatcher(answers(
                "/api/course/learningByTerm", TERMS,
                "/api/course/courseLearning", "{\"code\":200,\"data\":{\"TOTALCOURSE\":2,\"PASSCOURSECOUNT\":1,\"TOTALCREDIT\":8,\"PASSCREDIT\":4,\"PLANLIST\":[{\"COURSE_NAME\":\"基础会计\",\"CHOOSE_ID\":\"c1\",\"EXAM_STATE\":\"0\",\"IS_PREPARE\":\"1\",\"WSJXZK\":\"1\",\"SCHOOL_MODEL\":\"1\"}]}}",
                "/api/course/learningRepair", "{\"code\":200,\"data\":{\"RECRESULT\":\"1\",\"REPAIRRESULT\":\"1\"}}"));

        StudyCourseActivity activity = Robolectric.buildActivity(StudyCourseActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.courseTotal);
        waitFor(() -> "2".contentEquals(total.getText()));
        assertEquals("4", ((TextView) activity.findViewById(R.id.scorePoint)).getText().toString());
        // The cache key for s1 in KKXQ 2 and term t2; hasCourse shows that the loaded list was
        // stored under it.
        String sign = TimeTableCourseManager.getInstance().getSign("s1", "2", "t2");
        assertTrue(TimeTableCourseManager.getInstance().hasCourse(sign));
        assertTrue(TimeTableCourseManager.getInstance().hasTerm());
        // The term list is requested first, then the course list, sent as a form body that carries
        // the selected term.
        assertEquals("/api/course/learningByTerm", server.takeRequest().getPath());
        RecordedRequest course = server.takeRequest();
        assertEquals("studentId=s1&KKXQ=2&TERM_ID=t2&FROM_DYNA=androidPhone", course.getBody().readUtf8());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The repair dialog is already showing right after the tap.
        Dialog rebuild = ShadowDialog.getLatestDialog();
        assertTrue(rebuild.isShowing());
        rebuild.findViewById(R.id.confirm).performClick();

        // The cache entry disappearing is how the test knows the repair answer has been handled.
        waitFor(() -> !TimeTableCourseManager.getInstance().hasCourse(sign));
        RecordedRequest repair = server.takeRequest();
        // The repair is a GET with the plan's CHOOSE_ID c1 in the query.
        assertEquals("/api/course/learningRepair?studentId=s1&CHOOSE_ID=c1&FROM_DYNA=androidPhone", repair.getPath());
        assertFalse(rebuild.isShowing());
    }

    @Test
    public void aFaceToFaceCoursesPlanShowsItsCertificatesInThePager() throws Exception {
        // WSJXZK 0 makes a tap open the course's plan screen. The certificate image URLs point at
        // this same server.
        server.setDispatcher(answers(
                "/api/course/learningByTerm", TERMS,
                "/api/course/courseLearning", "{\"code\":200,\"data\":{\"TOTALCOURSE\":1,\"PLANLIST\":[{\"COURSE_NAME\":\"面授课\",\"WSJXZK\":\"0\",\"TEACH_PLAN_ID\":\"tp1\",\"SCHOOL_MODEL\":\"1\"}]}}",
                "/api/course/getGrantCoursePlan", "{\"code\":200,\"data\":{\"grantList\":[{\"GRANT_ID\":\"g1\",\"COURSE_THEME\":\"第一次面授\",\"CERTIFICATE_STATUS\":\"2\"}]}}",
                "/api/course/getGrantCourseCert", "{\"code\":200,\"data\":{\"imageList\":[{\"IMAGE\":\"" + server.url("/c1.png")
                        + "\"},{\"IMAGE\":\"" + server.url("/c2.png") + "\"}]}}"));
        Application app = RuntimeEnvironment.getApplication();
        StudyCourseActivity activity = Robolectric.buildActivity(StudyCourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        StudyCertificateActivity plan = Robolectric.buildActivity(StudyCertificateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView grants = plan.findViewById(R.id.recyclerView);
        waitFor(() -> grants.getChildCount() == 1);
        // The theme is shown with a prefix added before COURSE_THEME.
        assertEquals("主题：第一次面授", ((TextView) grants.getChildAt(0).findViewById(R.id.course_theme)).getText().toString());

        grants.getChildAt(0).findViewById(R.id.show_certificate).performClick();
        Intent[] pager = new Intent[1];
        // The pager starts only after the certificate answer arrives, so the test polls for its
        // intent.
        waitFor(() -> (pager[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ImagePagerActivity.class.getName(), pager[0].getComponent().getClassName());
        ImagePagerActivity images = Robolectric.buildActivity(ImagePagerActivity.class, pager[0]).setup().get();
        // The two images in the answer give two pages.
        assertEquals(2, ((ViewPager) images.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecordedRequest request;
        // Earlier loads and any image fetches from this server are skipped until the certificate
        // request turns up.
        do {
            request = server.takeRequest();
        } while (!request.getPath().equals("/api/course/getGrantCourseCert"));
        // The certificate request is a form body naming grant g1 from the plan list.
        assertEquals("studentId=s1&GRANT_ID=g1&FROM_DYNA=androidPhone", request.getBody().readUtf8());
    }
}
