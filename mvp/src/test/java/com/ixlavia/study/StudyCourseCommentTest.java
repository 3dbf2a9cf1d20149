/*
 * Opens task t1's chapters through openSection, then uses the more-menu popup twice: once for the
 * course introduction and once for the comments screen. It checks the comments list load, the
 * empty-comment refusal, and the send. request drains answered requests until one matches both a
 * path and a body field. That tolerates other requests, such as a load-more, arriving between the
 * expected ones.
 */
package com.ixlavia.study;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonres.CustomWebView;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyCourseCommentActivity;
import com.ixlavia.study.mvp.ui.activity.StudyCourseInfoActivity;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseCommentAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task's menu on its chapters: the course introduction, and the task's comments (the list,
 * then a comment sent, after which the list reloads).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCourseCommentTest extends StudyActTestSupport {
    /**
     * Kept so tearDown can destroy the comments screen. The chapters screen is closed by the
     * support class's own teardown.
     */
    private ActivityController<StudyCourseCommentActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // The user id is set in the test itself, and is cleared here so it does not carry into
        // other tests.
        StudyConstants.userId = null;
    }

    @Test
    public void theIntroductionThenTheCommentsOfTheTaskAndAComment() throws Exception {
        // Sent as the comment's user id, which the last requests check.
        StudyConstants.userId = "u1";
        answer("/app/student/taskdany/getTaskCommentStuApp.do", "{\"pages\":\"1\",\"RESULT_LIST\":[{\"map\":"
                + "{\"REALNAME\":\"张三\",\"COMMENTCONTENT\":\"讲得清楚\",\"CREATED_DT\":\"2020-05-01\"}}]}");
        answer("/app/student/taskdany/addTaskCommentReplyStuApp.do", "{\"INTERFLOW_ID\":\"i1\"}");
        // Act a1 of type BACT003 gives the chapters a single act. STUDY_TARGET "掌握记账" in the task
        // answer is what the introduction shows.
        StudySectionActivity chapters = openSection("a1", "BACT003");
        // The more button opens a popup. Its entries are reached through the application's latest
        // popup window.
        chapters.findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llayout_intro).performClick();
        StudyCourseInfoActivity info = Robolectric.buildActivity(StudyCourseInfoActivity.class,
                shadowOf(chapters).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((CustomWebView) info.findViewById(R.id.x5WebView)).getView();
        // The introduction page is loaded as data holding the task's STUDY_TARGET.
        assertEquals("掌握记账", shadowOf(page).getLastLoadDataWithBaseURL().data);

        // Runs the main-thread work left by the first menu tap before the menu is opened a second
        // time.
        shadowOf(Looper.getMainLooper()).idle();
        chapters.findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llayout_comment).performClick();
        controller = Robolectric.buildActivity(StudyCourseCommentActivity.class, shadowOf(chapters).getNextStartedActivity()).setup();
        StudyCourseCommentActivity comments = controller.get();
        StudyCourseCommentAdapter adapter = (StudyCourseCommentAdapter)
                ((RecyclerView) comments.findViewById(R.id.recyclerView)).getAdapter();
        // The comment answer holds one entry in RESULT_LIST, so the adapter ends with one row.
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("讲得清楚", adapter.getData().get(0).getCOMMENTCONTENT());
        // The first answered request after openSection is the list load for task t1.
        assertTrue(takeAnswered().getBody().readUtf8().contains("formMap.TASK_ID=t1"));

        comments.findViewById(R.id.txt_reply).performClick();
        // Sending with an empty editor is refused with a toast, before any request.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        EditText reply = comments.findViewById(R.id.edt_reply);
        reply.setText("很有帮助");
        comments.findViewById(R.id.txt_reply).performClick();
        // A successful send clears the editor. That is the signal the reply was answered.
        waitFor(() -> reply.getText().length() == 0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Skips earlier requests until the reply that carries the user id is found.
        request("addTaskCommentReplyStuApp.do", "formMap.USER_ID=u1");
        // the list is asked for again from page 1 (a load-more request of page 2 may come first)
        request("getTaskCommentStuApp.do", "formMap.CURRENTPAGE=1");
    }

    /**
     * Reads each request's body at most once, and discards those that do not match. A null request
     * means none matched, and the assertion names the path and field.
     */
    private void request(String end, String field) throws InterruptedException {
        RecordedRequest request;
        do {
            request = takeAnswered();
        } while (request != null && !(request.getPath().endsWith(end) && request.getBody().readUtf8().contains(field)));
        assertNotNull(end + " with " + field, request);
    }
}
