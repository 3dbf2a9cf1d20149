/*
 * Drives the timetable's entry activity under Robolectric the way another module routes to it,
 * against a MockWebServer whose base URL reaches the app through the "ixlavia.server" system
 * property. Each test installs path-prefix answers, navigates with the student extras and builds
 * the activity from the recorded intent. It then waits for the control fragment to add its single
 * child page and checks what that page shows and starts. setUp must run before open, and tearDown
 * destroys whatever activity is still held and clears the property.
 */
package com.ixlavia.timetable;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
import com.ixlavia.timetable.mvp.ui.activity.CourseCalendarActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyIndexActivity;
import com.ixlavia.timetable.mvp.ui.adapter.StudyIndexKbAdapter;
import com.ixlavia.timetable.mvp.ui.fragment.StudyIndexFragment;
import com.ixlavia.timetable.mvp.ui.fragment.StudyShowControlFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * The timetable as other modules open it: the route "/time/StudyIndexActivity" with the student's
 * extras; the student's state picks the study index (the specialty statistics, the recent live
 * lessons and the day's lessons; switching major) or the page that blocks it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyIndexTest {
    /**
     * A fresh server per test instance, started in setUp on its own port and shut down in
     * tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Stays null until open runs; the first test destroys the activity itself and nulls this so
     * tearDown does not destroy it twice.
     */
    private ActivityController<StudyIndexActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any activity is built, so the app's requests reach this server rather than a
        // real one.
        System.setProperty("ixlavia.server", server.url("/").toString());
        // Resets the click debouncer an earlier test may have left off; without it the first
        // performClick here could be swallowed.
        TimeTableTestSupport.enableClicks();
    }

    @After
    public void tearDown() throws Exception {
        // Guarded because a test may end without opening the activity, or after destroying and
        // nulling it.
        if (controller != null) controller.destroy();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * The status answer that lets the index page through: all three content flags are "1". The
     * blocking tests instead send an empty content, with or without a charge. Package-visible so
     * StudyIndexToStudyTest reuses it.
     */
    static final String NORMAL_STATE = "{\"code\":200,\"data\":{\"type\":\"0\",\"content\":{\"perfectStatus\":\"1\",\"auditState\":\"1\",\"isConfirm\":\"1\"}}}";

    /** Opens the timetable by its route, with these answers: the page the student's state shows. */
    private Fragment open(String... pathsAndBodies) {
        // Installed before navigating because the status request goes out while the activity is
        // being set up.
        server.setDispatcher(answers(pathsAndBodies));
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("StudentId", "s1");
        bundle.putString("IdCard", "110");
        bundle.putString("Name", "张三");
        bundle.putString("Phone", "13800000000");
        // Navigating by route rather than by an explicit Intent also checks that the path is
        // registered; Robolectric records the start instead of launching, so the intent is read
        // back next.
        ARouter.getInstance().build("/time/StudyIndexActivity").with(bundle).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyIndexActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, which is where the routed StudentId becomes the
        // static TimeTableConstants.StudentId.
        controller = Robolectric.buildActivity(StudyIndexActivity.class, started).setup();
        assertEquals("s1", TimeTableConstants.StudentId);
        // The activity holds one control fragment, and it adds the chosen page as a child only
        // after the status answer arrives, hence the wait.
        StudyShowControlFragment control = (StudyShowControlFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !control.getChildFragmentManager().getFragments().isEmpty());
        return control.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void routeOpensTheStudyIndexWithTheRecentLiveAndTheDaysLessons() throws Exception {
        // Answers are matched by prefix, so the status, major, live, statistics and lesson calls
        // each get their body whatever query string they carry.
        Fragment page = open(
                "/api/getStatusByPC", NORMAL_STATE,
                "/api/course/getStudyMajor", "{\"code\":200,\"data\":{\"majorList\":[]}}",
                "/api/courseNew/onlineLessonList", "{\"code\":200,\"data\":{\"lessonList\":[{\"lessonId\":\"L1\",\"onlinetutorName\":\"期中串讲\","
                        + "\"onlinetutorStart\":\"2020-05-15 09:30:00\",\"onlinetutorFinish\":\"2020-05-15 11:00:00\"}]}}",
                "/api/courseNew/specialtyStudyStatis", "{\"code\":200,\"data\":{\"gradeName\":\"2020秋\",\"specialtyName\":\"会计\",\"pyccName\":\"专科\",\"behaviorCount\":\"5\",\"homeworkTotal\":\"10\",\"homeworkAchieve\":\"3\"}}",
                "/api/kb/todayKbMsgList", "{\"code\":200,\"data\":{\"dataList\":[{\"termStatus\":\"0\",\"courseList\":[{\"studyType\":\"1\",\"title\":\"基础会计\",\"scheduleMonthDay\":\"5月15日\",\"week\":\"周三\"}]}]}}");
        assertTrue(page instanceof StudyIndexFragment);
        assertTrue(TimeTableCourseManager.getInstance().hasCourseState());

        TextView specialty = page.getView().findViewById(R.id.txtSpecialtyName);
        // The header joins the statistics answer's grade, specialty and level as grade + specialty
        // + "(" + level + ")".
        waitFor(() -> "2020秋会计(专科)".contentEquals(specialty.getText()));
        RecyclerView lessons = page.getView().findViewById(R.id.recyclerView);
        // One day entry holding one course gives exactly one row in the adapter.
        waitFor(() -> ((StudyIndexKbAdapter) lessons.getAdapter()).getData().size() == 1);
        assertEquals("基础会计", ((StudyIndexKbAdapter) lessons.getAdapter()).getData().get(0).getTitle());
        // homeworkAchieve over homeworkTotal: 3 and 10 give "3/10".
        assertEquals("3/10", ((TextView) page.getView().findViewById(R.id.txtHomeworkNumber)).getText().toString());
        // takeRequest yields requests in arrival order, so the first is the status query carrying
        // the routed student id.
        RecordedRequest first = server.takeRequest();
        assertEquals("/api/getStatusByPC?studentId=s1", first.getPath());

        // the recent live lesson, a page of the banner, opens its detail
        RecyclerView banner = (RecyclerView) ((ViewGroup) page.getView().findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner's inner RecyclerView gets one page for the single entry of lessonList.
        waitFor(() -> banner.getChildCount() == 1);
        // The time line is the start's date in year-month-day form followed by start and finish
        // times, here 09:30 and 11:00.
        assertEquals("2020年05月15日 09:30-11:00", ((SuperTextView) banner.getChildAt(0).findViewById(R.id.txtTime)).getCenterString());
        banner.getChildAt(0).performClick();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The live detail screen belongs to another module, so only its class name and the lesson
        // id passed as live_id are checked.
        assertEquals("com.ixlavia.live.mvp.ui.activity.LiveDetailActivity", live.getComponent().getClassName());
        assertEquals("L1", live.getStringExtra("live_id"));

        // the list's footer opens the calendar
        lessons.measure(0, 0);
        // Robolectric does not lay views out by itself; measuring and laying out at a fixed size
        // creates the rows, and the footer sits at child 1 after the one lesson.
        lessons.layout(0, 0, 480, 2000);
        ((ViewGroup) lessons.getChildAt(1)).getChildAt(0).performClick();
        // The calendar is started from the activity, so its intent is read from the activity's
        // shadow, not the application's.
        assertEquals(CourseCalendarActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Destroying the activity clears the static StudentId; nulling the field keeps tearDown
        // from destroying it again.
        controller.destroy();
        controller = null;
        assertEquals(null, TimeTableConstants.StudentId);
    }

    @Test
    public void switchingMajorReloadsTheIndexForTheChosenStudent() throws Exception {
        // The s2-qualified statistics key is listed before the bare one because answers returns
        // the first key that prefixes the path; in the other order the s2 request would get the s1
        // body.
        Fragment page = open(
                "/api/getStatusByPC", NORMAL_STATE,
                "/api/course/getStudyMajor", "{\"code\":200,\"data\":{\"majorList\":[{\"STUDENT_ID\":\"s1\",\"XH\":\"001\",\"ZYMC\":\"会计\",\"XJZT\":\"2\"},"
                        + "{\"STUDENT_ID\":\"s2\",\"XH\":\"002\",\"ZYMC\":\"法学\",\"XJZT\":\"2\"}]}}",
                "/api/courseNew/specialtyStudyStatis?studentId=s2", "{\"code\":200,\"data\":{\"gradeName\":\"2021春\",\"specialtyName\":\"法学\",\"pyccName\":\"本科\"}}",
                "/api/courseNew/specialtyStudyStatis", "{\"code\":200,\"data\":{\"gradeName\":\"2020秋\",\"specialtyName\":\"会计\",\"pyccName\":\"专科\"}}");
        // The switch control appears once the two-entry major list has arrived.
        waitFor(() -> page.getView().findViewById(R.id.studyChange).isShown());

        page.getView().findViewById(R.id.studyChange).performClick();
        // The major picker is a dialog, reached through ShadowDialog's latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView majors = dialog.findViewById(R.id.recyclerView);
        majors.measure(0, 0);
        // Laying out creates the rows; row 1 is the second major, student s2.
        majors.layout(0, 0, 480, 800);
        majors.getChildAt(1).findViewById(R.id.tv_major_check).performClick();
        dialog.findViewById(R.id.btnEnter).performClick();

        // Confirming copies the chosen entry's STUDENT_ID and XH into the static constants.
        assertEquals("s2", TimeTableConstants.StudentId);
        assertEquals("002", TimeTableConstants.StudentNo);
        TextView specialty = page.getView().findViewById(R.id.txtSpecialtyName);
        // The reload asks for statistics with studentId=s2 and so shows the second student's
        // grade, specialty and level.
        waitFor(() -> "2021春法学(本科)".contentEquals(specialty.getText()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStateWithoutItsRecordStatusShowsTheUnfinishedRecordPage() {
        // A content without perfectStatus, auditState or isConfirm gives the unfinished-record
        // page; no other path is answered, so any other request gets a 404.
        Fragment page = open("/api/getStatusByPC", "{\"code\":200,\"data\":{\"type\":\"0\",\"content\":{}}}");
        assertEquals("您的学籍资料还未完善", ((TextView) page.getView().findViewById(R.id.txtHintTitle)).getText().toString());
    }

    @Test
    public void anUnpaidFeeBlocksTheIndexAndOffersThePayment() {
        // With the same empty content, a charge of "2" shows the suspended page instead, so the
        // charge decides before the record flags do.
        Fragment page = open("/api/getStatusByPC", "{\"code\":200,\"data\":{\"type\":\"0\",\"charge\":\"2\",\"content\":{}}}");
        assertEquals("学习账号已被暂停使用", ((TextView) page.getView().findViewById(R.id.txtHintTitle)).getText().toString());
        TextView pay = page.getView().findViewById(R.id.txtOne);
        assertEquals("续缴学费", pay.getText().toString());

        pay.performClick();
        Intent payment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The payment screen belongs to another module and receives the routed Phone and IdCard
        // extras as PHONE and IDCARD.
        assertEquals("com.ixlavia.learnservice.mvp.ui.activity.LearnOrderPaymentActivity", payment.getComponent().getClassName());
        assertEquals("13800000000", payment.getStringExtra("PHONE"));
        assertEquals("110", payment.getStringExtra("IDCARD"));
    }
}
