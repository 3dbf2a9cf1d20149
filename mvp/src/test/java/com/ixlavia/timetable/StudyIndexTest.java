package com.ixlavia.timetable;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.timetable.app.TimeTableConstants;
import com.ixlavia.timetable.app.TimeTableCourseManager;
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

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.timetable.TimeTableTestSupport.answers;
import static com.ixlavia.timetable.TimeTableTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timetable as other modules open it: the route "/time/StudyIndexActivity" with the student's
 * extras; the student's state picks the study index, which shows the specialty statistics and the
 * day's lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyIndexTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    static final String NORMAL_STATE = "{\"code\":200,\"data\":{\"type\":\"0\",\"content\":{\"perfectStatus\":\"1\",\"auditState\":\"1\",\"isConfirm\":\"1\"}}}";

    @Test
    public void routeOpensTheStudyIndexWithTheDaysLessons() throws Exception {
        server.setDispatcher(answers(
                "/api/getStatusByPC", NORMAL_STATE,
                "/api/course/getStudyMajor", "{\"code\":200,\"data\":{\"majorList\":[]}}",
                "/api/courseNew/onlineLessonList", "{\"code\":200,\"data\":{\"lessonList\":[]}}",
                "/api/courseNew/specialtyStudyStatis", "{\"code\":200,\"data\":{\"gradeName\":\"2020秋\",\"specialtyName\":\"会计\",\"pyccName\":\"专科\",\"behaviorCount\":\"5\",\"homeworkTotal\":\"10\",\"homeworkAchieve\":\"3\"}}",
                "/api/kb/todayKbMsgList", "{\"code\":200,\"data\":{\"dataList\":[{\"termStatus\":\"0\",\"courseList\":[{\"studyType\":\"1\",\"title\":\"基础会计\",\"scheduleMonthDay\":\"5月15日\",\"week\":\"周三\"}]}]}}"));
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("StudentId", "s1");
        bundle.putString("IdCard", "110");
        bundle.putString("Name", "张三");

        ARouter.getInstance().build("/time/StudyIndexActivity").with(bundle).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyIndexActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<StudyIndexActivity> controller = Robolectric.buildActivity(StudyIndexActivity.class, started).setup();
        StudyIndexActivity activity = controller.get();
        assertEquals("s1", TimeTableConstants.StudentId);

        StudyShowControlFragment control = (StudyShowControlFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !control.getChildFragmentManager().getFragments().isEmpty());
        Fragment page = control.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof StudyIndexFragment);
        assertTrue(TimeTableCourseManager.getInstance().hasCourseState());

        TextView specialty = page.getView().findViewById(R.id.txtSpecialtyName);
        waitFor(() -> "2020秋会计(专科)".contentEquals(specialty.getText()));
        RecyclerView lessons = page.getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((StudyIndexKbAdapter) lessons.getAdapter()).getData().size() == 1);
        assertEquals("基础会计", ((StudyIndexKbAdapter) lessons.getAdapter()).getData().get(0).getTitle());
        assertEquals("3/10", ((TextView) page.getView().findViewById(R.id.txtHomeworkNumber)).getText().toString());

        RecordedRequest first = server.takeRequest();
        assertEquals("/api/getStatusByPC?studentId=s1", first.getPath());

        controller.destroy();
        assertEquals(null, TimeTableConstants.StudentId);
    }
}
