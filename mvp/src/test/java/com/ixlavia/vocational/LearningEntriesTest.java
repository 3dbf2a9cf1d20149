/*
 * Each test begins with a signed-in user whose student record holds the id stu-4, kept in the User
 * singleton. That user is removed after the test, together with any teachers loaded. Screen starts
 * are read from the Robolectric application shadow: a view is clicked, the main looper drained,
 * and the next started Intent taken, so each read consumes one start. Replies for the lessons,
 * study statistics and teachers come from LearnTestSupport's answer calls.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.active.mvp.ui.activity.ActiveMainActivity;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamIndexActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderPaymentActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextbookListActivity;
import com.ixlavia.timetable.mvp.ui.activity.CourseHomePageActivity;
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

/**
 * The learning page that the web shell opens (OucLearnActivity) for a signed-in student: its entries
 * open the other modules' screens by their routes (the exam service, the fees, the timetable and
 * the campus activities), the day's lessons are listed and open the course, and the teachers it
 * loads let the other modules' head-teacher buttons open the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningEntriesTest extends LearnTestSupport {

    @Before
    public void signInAStudent() {
        // Any saved UserBean, even an empty one, counts as signed in for these screens. The
        // student record supplies the id that the course page receives.
        User.getInstance().saveUserBean(new UserBean());
        StudentInfoBean student = new StudentInfoBean();
        student.setStudentId("stu-4");
        User.getInstance().saveStudentInfoBean(student);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        User.getInstance().logout();
        // Teachers loaded by a test stay on User unless they are cleared here.
        User.getInstance().setTeachers(null);
    }

    /**
     * Returns null when the click started nothing, and a caller that then calls getComponent fails
     * with a NullPointerException.
     */
    private static Intent opened(View entry) {
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the entry with the given view id on the learning page and returns only the class name
     * of the screen it started.
     */
    private static String opened(OucLearnActivity activity, int entry) {
        return opened(activity.findViewById(entry)).getComponent().getClassName();
    }

    @Test
    public void studentsEntriesOpenTheExamServiceFeesTimetableAndActivities() {
        OucLearnActivity activity = Screens.open(OucLearnActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // Each entry is clicked in turn, and each click must start exactly the screen named, since
        // every read takes the next start.
        assertEquals(LearnExamIndexActivity.class.getName(), opened(activity, R.id.tvTourist));
        assertEquals(LearnOrderPaymentActivity.class.getName(), opened(activity, R.id.tvPay));
        assertEquals(StudyIndexActivity.class.getName(), opened(activity, R.id.tvMoreLearn));
        assertEquals(ActiveMainActivity.class.getName(), opened(activity, R.id.tvActivity));
    }

    @Test
    public void daysLessonsAreListedAndOpenTheCourseHomePage() throws Exception {
        // Both of the page's loads are answered, but only the lesson list is checked.
        answer("/api/courseNew/specialtyStudyStatis", "{\"code\":200,\"data\":{\"behaviorCount\":\"5\"}}");
        // One term holding one course, c-7 in class cl-7.
        answer("/api/kb/todayKbMsgList", "{\"code\":200,\"data\":{\"dataList\":[{\"termStatus\":\"0\",\"courseList\":["
                + "{\"studyType\":\"1\",\"title\":\"基础会计\",\"courseId\":\"c-7\",\"classId\":\"cl-7\"}]}]}}");
        OucLearnActivity activity = Screens.open(OucLearnActivity.class);
        RecyclerView lessons = activity.findViewById(R.id.learnRecyclerView);
        // The list fills asynchronously, so it is polled until it holds the one lesson. Measure
        // and layout then create the row views, which getChildAt needs.
        waitFor(() -> lessons.getAdapter().getItemCount() == 1);
        lessons.measure(0, 0);
        lessons.layout(0, 0, 480, 800);

        // Clicking the row's layoutAll view starts the course page with the course id and the
        // signed-in student's id.
        Intent course = opened(lessons.getChildAt(0).findViewById(R.id.layoutAll));
        assertEquals(CourseHomePageActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c-7", course.getStringExtra("Extra_CourseId"));
        assertEquals("stu-4", course.getStringExtra("StudentId"));
    }

    @Test
    public void textbooksHeadTeacherButtonOpensTheChatWithTheTeachersTheLearningPageLoaded() throws Exception {
        // Two teachers, of whom only the second has isGroupOwner true. The chat below gets the
        // second one's id and nickname, so the head teacher is not simply the first in the list.
        answer("/teacher/findTeacher", "{\"success\":true,\"content\":[{\"NICKNAME\":\"王老师\",\"TEACHERHXID\":\"t1\"},"
                + "{\"isGroupOwner\":true,\"NICKNAME\":\"李老师\",\"TEACHERHXID\":\"t8\"}]}");
        OucLearnActivity activity = Screens.open(OucLearnActivity.class);
        // Waits until the learning page has stored a head teacher on User, which happens only
        // after the teacher reply has been handled.
        waitFor(() -> User.getInstance().getHeadmaster() != null);
        Intent textbooks = opened(activity.findViewById(R.id.tvMaterial));
        assertEquals(LearnTextbookListActivity.class.getName(), textbooks.getComponent().getClassName());

        // Opens the textbook screen with the very Intent the entry started, then clicks its
        // customer_service button.
        Intent chat = opened(Screens.open(LearnTextbookListActivity.class, textbooks).findViewById(R.id.customer_service));
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("t8", chat.getStringExtra("userId"));
        assertEquals("李老师", chat.getStringExtra("nickName"));
        // chatType is read with a default of 0, so the check fails if the extra is absent.
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }
}
