package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;


import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAskQuestionActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnQuestionActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Asking the head teacher a new question from the Q&A list: the question is posted, the screen
 * closes, and the list reloads on the "LearnNewQuestion" event.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAskQuestionTest extends LearnTestSupport {

    @Test
    public void publishingAQuestionPostsItAndReloadsTheList() throws Exception {
        answer("/api/headTeacherService/feedback/list", "{\"success\":true,\"data\":{\"noSolve\":\"0\",\"yesSolve\":\"0\",\"pageInfo\":{\"totalPages\":\"1\",\"content\":[]}}}");
        answer("/api/headTeacherService/feedback/add", "{\"success\":true,\"data\":{}}");
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), LearnQuestionActivity.class).putExtra("USER_ID", "stu-9");
        ActivityController<LearnQuestionActivity> list = Robolectric.buildActivity(LearnQuestionActivity.class, listIntent).setup();
        waitFor(() -> server.getRequestCount() >= 1);
        takeAnswered();

        ActivityController<LearnAskQuestionActivity> ask = Robolectric.buildActivity(LearnAskQuestionActivity.class).setup();
        ((EditText) ask.get().findViewById(R.id.et_title)).setText("考试时间");
        ((EditText) ask.get().findViewById(R.id.edit_content)).setText("何时考试？");
        ((CommonTitleBar) ask.get().findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(() -> ask.get().isFinishing());
        RecordedRequest add = takeAnswered();
        assertEquals("/api/headTeacherService/feedback/add", add.getPath());
        String body = add.getBody().readUtf8();
        assertTrue(body, body.startsWith("studentId=stu-9&title=%E8%80%83%E8%AF%95%E6%97%B6%E9%97%B4"));
        assertTrue(ask.get().isFinishing());

        waitFor(() -> server.getRequestCount() >= 3);
        assertTrue(takeAnswered().getPath().startsWith("/api/headTeacherService/feedback/list?studentId=stu-9"));
        assertEquals("stu-9", LearnServiceConstants.LEARN_STUDENT_ID);
        ask.destroy();
        list.destroy();
    }
}
