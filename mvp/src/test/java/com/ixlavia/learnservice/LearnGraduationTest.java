/*
 * Checks the graduation overview reached through its route with a student id: the student's STATE
 * from the overview answer decides which panel and buttons the screen shows. In the first case
 * (STATE 1), tapping apply posts the application and then requests the overview again. In the
 * second case (STATE 3), the degree button opens a promise screen filled with the student's name
 * and number. A drawn signature is uploaded there, and the returned file path is sent with the
 * degree application.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnGraduationIndexActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnGraduationPromiseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The graduation overview opened by its route: the student's state picks the panel, and applying
 * sends the application and reloads the overview.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnGraduationTest extends LearnTestSupport {

    /**
     * Six progress fields spliced into both overview answers so that each answer carries the same
     * progress part.
     */
    private static final String PROGRESS = "\"progressStu1\":\"1\",\"progressStu2\":\"1\",\"progressStu3\":\"0\",\"progressStu4\":\"0\",\"progressStu5\":\"0\",\"progressStu6\":\"0\"";

    @Test
    public void applyingInTheGraduationPeriodSendsTheApplication() throws Exception {
        answer("/api/graduation/certif/main", "{\"success\":true,\"data\":{\"STATE\":1,\"CREDIT\":60,\"CREDIT_TOTAL\":80,"
                + "\"HAS_PHOTO\":1,\"HAS_REGISTER\":1,\"EXPRESS_NUMBER\":\"EX1\"," + PROGRESS + "}}");
        answer("/api/graduation/certif/apply1", "{\"success\":true,\"data\":{}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-9");
        // Robolectric records the started intent instead of launching it, so the next two lines
        // take that intent and build the screen from it; this lets the USER_ID extra reach the
        // screen the way the route delivers it.
        ARouter.getInstance().build("/learn/LearnGraduationIndexActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnGraduationIndexActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LearnGraduationIndexActivity> screen = Robolectric.buildActivity(LearnGraduationIndexActivity.class, started).setup();
        TextView credit = screen.get().findViewById(R.id.tv_grad_index_score1);
        // The overview arrives from a request handled off the main looper, so the credit text
        // stays empty until waitFor has idled the looper after the response.
        waitFor(() -> credit.getText().length() > 0);
        // CREDIT 60 and CREDIT_TOTAL 80 are shown as 60/80.0, with the total printed as a decimal.
        assertEquals("已获得60/80.0学分", credit.getText().toString());
        RecordedRequest overview = takeAnswered();
        // The overview is a form post whose body carries only the id given as USER_ID.
        assertEquals("studentId=stu-9", overview.getBody().readUtf8());

        screen.get().findViewById(R.id.bt_grad_apply_grad).performClick();
        // Three requests are expected by then: the first overview, the application, and the reload
        // that follows it.
        waitFor(() -> server.getRequestCount() >= 3);
        RecordedRequest apply = takeAnswered();
        assertEquals("/api/graduation/certif/apply1", apply.getPath());
        assertEquals("studentId=stu-9", apply.getBody().readUtf8());
        // The reload may carry a query, so only the start of its path is compared.
        assertTrue(takeAnswered().getPath().startsWith("/api/graduation/certif/main"));
        screen.destroy();
    }

    @Test
    public void aSignedDegreePromiseIsUploadedAndApplied() throws Exception {
        // STATE 3 with xm and xh; the test reads the state-3 credit view and the degree button,
        // not the state-1 ones.
        answer("/api/graduation/certif/main", "{\"success\":true,\"data\":{\"STATE\":3,\"CREDIT\":80,\"CREDIT_TOTAL\":80,"
                + "\"xm\":\"王芳\",\"xh\":\"2024001\"," + PROGRESS + "}}");
        answer("/ossupload/uploadInterface.do", "{\"resultList\":[{\"FILE_PATH\":\"https://files.example/sign/1.jpg\"}]}");
        answer("/api/graduation/certif/apply3", "{\"success\":true,\"data\":{}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-9");
        ARouter.getInstance().build("/learn/LearnGraduationIndexActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        ActivityController<LearnGraduationIndexActivity> index = openStarted(LearnGraduationIndexActivity.class);
        TextView credit = index.get().findViewById(R.id.tv_grad_index_score3);
        waitFor(() -> credit.getText().length() > 0);
        index.get().findViewById(R.id.bt_grad_apply_degree).performClick();
        ActivityController<LearnGraduationPromiseActivity> promise = openStarted(LearnGraduationPromiseActivity.class);
        TextView text = promise.get().findViewById(R.id.tv_promise);
        // The full promise text is the assertion message, so a failure shows what the screen
        // wrote.
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("本人王芳（学号：2024001）"));

        promise.get().findViewById(R.id.btn_sign).performClick();
        View pad = promise.get().findViewById(R.id.sv_sign);
        long now = SystemClock.uptimeMillis();
        // A down at (10,10) followed by a move to (80,60) draws one stroke on the pad, so there is
        // a signature for the confirm button to save.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        promise.get().findViewById(R.id.btn_confirm).performClick();
        // Confirming asks again in a dialog, and only its button starts the upload.
        tapDialogButton("确认");
        waitFor(() -> promise.get().isFinishing());
        // Requests are taken in the order sent: the index screen's overview, then the upload, then
        // the application.
        assertTrue(takeAnswered().getPath().startsWith("/api/graduation/certif/main"));
        RecordedRequest upload = takeAnswered();
        assertEquals("/ossupload/uploadInterface.do", upload.getPath());
        // The uploaded part's file name starts with the student id and an underscore.
        assertTrue(upload.getBody().readUtf8().contains("filename=\"stu-9_"));
        RecordedRequest apply = takeAnswered();
        assertEquals("/api/graduation/certif/apply3", apply.getPath());
        // The signature field is the FILE_PATH from the upload answer, form-encoded, so ':' and
        // '/' appear as %3A and %2F.
        assertEquals("studentId=stu-9&graduationState=0&signature=https%3A%2F%2Ffiles.example%2Fsign%2F1.jpg&applyDegree=1",
                apply.getBody().readUtf8());
        promise.destroy();
        index.destroy();
    }
}
