package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlavia.active.mvp.ui.activity.ActiveMainActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamIndexActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderPaymentActivity;
import com.ixlavia.timetable.mvp.ui.activity.StudyIndexActivity;
import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.model.bean.StudentInfoBean;
import com.ixlavia.vocational.mvp.model.bean.UserBean;
import com.ixlavia.vocational.mvp.ui.activity.OucLearnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The learning page that the web shell opens (OucLearnActivity): a signed-in student's entries open
 * the other modules' screens by their routes: the exam service, the fees, the timetable and the campus activities.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningEntriesTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("ixlavia.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Screens.closeAll();
        User.getInstance().logout();
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private static String opened(OucLearnActivity activity, int entry) {
        activity.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void studentsEntriesOpenTheExamServiceFeesTimetableAndActivities() {
        User.getInstance().saveUserBean(new UserBean());
        StudentInfoBean student = new StudentInfoBean();
        student.setStudentId("stu-4");
        User.getInstance().saveStudentInfoBean(student);
        OucLearnActivity activity = Screens.open(OucLearnActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LearnExamIndexActivity.class.getName(), opened(activity, R.id.tvTourist));
        assertEquals(LearnOrderPaymentActivity.class.getName(), opened(activity, R.id.tvPay));
        assertEquals(StudyIndexActivity.class.getName(), opened(activity, R.id.tvMoreLearn));
        assertEquals(ActiveMainActivity.class.getName(), opened(activity, R.id.tvActivity));
    }
}
