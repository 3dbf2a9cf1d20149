/*
 * Drives the head-teacher Q&A screens against stubbed feedback endpoints. The first test posts a
 * new question and checks that the list reloads for the same student, whose id the list screen
 * stores for the ask screen. The second test opens two threads from the list. It marks one solved
 * and follows up on the other, checking the form-encoded request bodies and how the thread screen
 * changes.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAskAgainActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAskQuestionActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnQuestionActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnQuestionDetailActivity;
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
 * closes, and the list reloads on the "LearnNewQuestion" event. A question's thread, opened from
 * the list: marked solved, or followed up.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAskQuestionTest extends LearnTestSupport {

    @Test
    public void publishingAQuestionPostsItAndReloadsTheList() throws Exception {
        answer("/api/headTeacherService/feedback/list", "{\"success\":true,\"data\":{\"noSolve\":\"0\",\"yesSolve\":\"0\",\"pageInfo\":{\"totalPages\":\"1\",\"content\":[]}}}");
        answer("/api/headTeacherService/feedback/add", "{\"success\":true,\"data\":{}}");
        // The list screen gets the student id only from this extra; the ask screen opened later
        // has no extras and relies on the stored id checked at the end.
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), LearnQuestionActivity.class).putExtra("USER_ID", "stu-9");
        ActivityController<LearnQuestionActivity> list = Robolectric.buildActivity(LearnQuestionActivity.class, listIntent).setup();
        // The list's first load is consumed, so the next answered request is the question being
        // posted.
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
        // The form-encoded body starts with the stored student id and then the percent-encoded
        // title.
        assertTrue(body, body.startsWith("studentId=stu-9&title=%E8%80%83%E8%AF%95%E6%97%B6%E9%97%B4"));
        assertTrue(ask.get().isFinishing());

        // Three requests in all: the first list load, the add, and the reload triggered by the
        // new-question event.
        waitFor(() -> server.getRequestCount() >= 3);
        assertTrue(takeAnswered().getPath().startsWith("/api/headTeacherService/feedback/list?studentId=stu-9"));
        // Shows where the ask screen's student id came from: the list screen stored its extra in
        // this constant.
        assertEquals("stu-9", LearnServiceConstants.LEARN_STUDENT_ID);
        ask.destroy();
        list.destroy();
    }

    /**
     * Lays out the list so that its rows exist as children and can be clicked; 2000 pixels of
     * height leaves room for several rows.
     */
    private static RecyclerView rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aThreadIsMarkedSolvedAndAnotherIsFollowedUp() throws Exception {
        // Shared by both questions: unsolved (isSolve 0) with one teacher reply. The list's
        // noSolve count is 2 to match.
        String reply = "\"isSolve\":\"0\",\"gjtFeedbackVoList\":[{\"type\":\"reply\",\"content\":\"五月考试\",\"teacherName\":\"李老师\"}]}";
        answer("/api/headTeacherService/feedback/list", "{\"success\":true,\"data\":{\"noSolve\":\"2\",\"yesSolve\":\"0\",\"pageInfo\":{\"totalPages\":\"1\",\"content\":["
                + "{\"id\":\"Q1\",\"title\":\"考试时间\",\"content\":\"何时考试？\"," + reply + ",{\"id\":\"Q2\",\"title\":\"考试地点\"," + reply + "]}}}");
        answer("/wx/feedback/affirmSolve", "{\"success\":true}");
        answer("/api/headTeacherService/feedback/askAgain", "{\"success\":true}");
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-9");
        // The list is opened through its ARouter route with the student id in a Bundle, as the
        // app's other screens would open it.
        ARouter.getInstance().build("/learn/LearnQuestion").with(extras).navigation(RuntimeEnvironment.getApplication());
        ActivityController<LearnQuestionActivity> list = openStarted(LearnQuestionActivity.class);
        // Both questions must be on screen before the first is tapped.
        waitFor(() -> rows(list.get().getWindow().getDecorView()).getChildCount() >= 2);

        rows(list.get().getWindow().getDecorView()).getChildAt(0).performClick();
        ActivityController<LearnQuestionDetailActivity> solved = openStarted(LearnQuestionDetailActivity.class);
        View thread = rows(solved.get().getWindow().getDecorView());
        // isSolve 0 is shown as 未解决.
        assertEquals("未解决", text(thread, R.id.solvenot));
        assertEquals("五月考试", text(thread, R.id.replyContent));
        solved.get().findViewById(R.id.solve).performClick();
        // Marking solved asks for confirmation first.
        tapDialogButton("确定");
        waitFor(() -> "已解决".equals(text(thread, R.id.solvenot)));
        // Once solved, the solve and unsolve buttons are hidden.
        assertEquals(View.GONE, solved.get().findViewById(R.id.ll_solve).getVisibility());
        // The affirmSolve body carries the student and the question id Q1.
        assertEquals("studentId=stu-9&id=Q1", requestTo("/wx/feedback/affirmSolve").getBody().readUtf8());
        // Marking solved also reloads the list, and that request is consumed here.
        requestTo("/api/headTeacherService/feedback/list");

        rows(list.get().getWindow().getDecorView()).getChildAt(1).performClick();
        ActivityController<LearnQuestionDetailActivity> followed = openStarted(LearnQuestionDetailActivity.class);
        // Runs the main looper so the second thread loads before its unsolve button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        followed.get().findViewById(R.id.unsolve).performClick();
        ActivityController<LearnAskAgainActivity> again = openStarted(LearnAskAgainActivity.class);
        ((EditText) again.get().findViewById(R.id.edit_content)).setText("可以改期吗？");
        ((CommonTitleBar) again.get().findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(() -> again.get().isFinishing());
        // The follow-up is tied to Q2 as pid, and the body also carries a fixed source value.
        assertEquals("studentId=stu-9&pid=Q2&content=%E5%8F%AF%E4%BB%A5%E6%94%B9%E6%9C%9F%E5%90%97%EF%BC%9F&source=androidPhone",
                requestTo("/api/headTeacherService/feedback/askAgain").getBody().readUtf8());
        RecyclerView followUps = rows(followed.get().getWindow().getDecorView());
        // The follow-up appears as the thread's third row after the ask-again screen closes.
        assertEquals("可以改期吗？", text(followUps.getChildAt(2), R.id.contentTv));
        // After a follow-up the solve buttons are hidden on this thread as well.
        assertEquals(View.GONE, followed.get().findViewById(R.id.ll_solve).getVisibility());
    }
}
