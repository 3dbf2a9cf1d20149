package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnGraduationIndexActivity;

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

    private static final String PROGRESS = "\"progressStu1\":\"1\",\"progressStu2\":\"1\",\"progressStu3\":\"0\",\"progressStu4\":\"0\",\"progressStu5\":\"0\",\"progressStu6\":\"0\"";

    @Test
    public void applyingInTheGraduationPeriodSendsTheApplication() throws Exception {
        answer("/api/graduation/certif/main", "{\"success\":true,\"data\":{\"STATE\":1,\"CREDIT\":60,\"CREDIT_TOTAL\":80,"
                + "\"HAS_PHOTO\":1,\"HAS_REGISTER\":1,\"EXPRESS_NUMBER\":\"EX1\"," + PROGRESS + "}}");
        answer("/api/graduation/certif/apply1", "{\"success\":true,\"data\":{}}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-9");
        ARouter.getInstance().build("/learn/LearnGraduationIndexActivity").with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnGraduationIndexActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LearnGraduationIndexActivity> screen = Robolectric.buildActivity(LearnGraduationIndexActivity.class, started).setup();
        TextView credit = screen.get().findViewById(R.id.tv_grad_index_score1);
        waitFor(() -> credit.getText().length() > 0);
        assertEquals("已获得60/80.0学分", credit.getText().toString());
        RecordedRequest overview = takeAnswered();
        assertEquals("studentId=stu-9", overview.getBody().readUtf8());

        screen.get().findViewById(R.id.bt_grad_apply_grad).performClick();
        waitFor(() -> server.getRequestCount() >= 3);
        RecordedRequest apply = takeAnswered();
        assertEquals("/api/graduation/certif/apply1", apply.getPath());
        assertEquals("studentId=stu-9", apply.getBody().readUtf8());
        assertTrue(takeAnswered().getPath().startsWith("/api/graduation/certif/main"));
        screen.destroy();
    }
}
