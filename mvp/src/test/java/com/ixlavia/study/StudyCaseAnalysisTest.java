/*
 * Opens the case screen of a BACT009 act through tapAct, and drives its essence, my-analysis and
 * classmates tabs. It also covers the detail, release and update screens those tabs start. setUp
 * stores the course ids in StudyConstants and answers the four loads the case screen and its tabs
 * make. Every activity built with start is destroyed in tearDown, and the statics are cleared
 * there. Requests are checked by draining answered requests in order, so each test reads the next
 * answered request or skips ahead to one by its path.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyCaseAnalysisActivity;
import com.ixlavia.study.mvp.ui.activity.StudyCaseEssenceDetailActivity;
import com.ixlavia.study.mvp.ui.activity.StudyCaseStudentDetailActivity;
import com.ixlavia.study.mvp.ui.activity.StudyReleaseCaseAnalysisActivity;
import com.ixlavia.study.mvp.ui.activity.StudyUpdateMyReplyActivity;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseEssenceFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseMyAnalyseFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseStudentFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A case-analysis act (BACT009) tapped in the task's chapters: the case with its three tabs
 * and their detail screens, posting an analysis and editing one's own.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCaseAnalysisTest extends StudyActTestSupport {
    /**
     * Controllers of every activity opened with start, so tearDown can pause, stop and destroy
     * each one.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Each list answer holds exactly one row, which rows relies on when it waits for a size of 1.
     */
    @Before
    public void setUp() {
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
        answer("/app/caseAnalysis/student/index.do", "{\"map\":{\"CASE_TITLE\":\"某公司的账目\",\"CASE_CONTENT\":\"<p>一家公司</p>\","
                + "\"CASE_QA\":\"问题在哪里\",\"ACT_REQUIRE_MESSAGE\":\"提交一次\"}}");
        answer("/app/caseAnalysis/student/ajaxMyCaseReply.do", "{\"map\":{\"myReplylist\":[{\"CASE_REPLY_ID\":\"cr1\","
                + "\"REPLY_TITLE\":\"我的分析\",\"REPLY_CONTENT\":\"账目不平\",\"CREATED_DT\":\"2020-05-02\"}]}}");
        answer("/app/caseAnalysis/student/goodReplyAndReference.do", "{\"map\":{\"eliteList\":[{\"REPLY_TITLE\":\"精华分析\","
                + "\"REPLY_CONTENT\":\"很好\",\"REALNAME\":\"赵六\",\"SCORE_POINT\":\"85\",\"TCHR_COMMENTS\":\"不错\"}]}}");
        answer("/app/caseAnalysis/student/studAnalysis.do", "{\"dataList\":[{\"REPLY_TITLE\":\"同学分析\",\"REALNAME\":\"钱七\"}]}");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // StudyConstants are statics that outlive a test, so they are reset to keep ids from
        // leaking into other tests.
        StudyConstants.termCourseId = StudyConstants.classId = StudyConstants.userId = StudyConstants.courseId = null;
    }

    /**
     * Builds and sets up the activity from the given Intent, and records its controller for
     * tearDown.
     */
    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * tapAct taps act a9 in task t1's chapters and returns the Intent it started. The case title
     * from the index answer shows that the case has loaded.
     */
    private StudyCaseAnalysisActivity openCase() throws InterruptedException {
        StudyCaseAnalysisActivity caseScreen = start(StudyCaseAnalysisActivity.class, tapAct("a9", "BACT009"));
        waitFor(() -> "某公司的账目".equals(((TextView) caseScreen.findViewById(R.id.caseTitle)).getText().toString()));
        return caseScreen;
    }

    /**
     * Waits for the tab's single row, then measures and lays out the list at 1000×2000. Without
     * the layout no ViewHolder exists for findViewHolderForAdapterPosition.
     */
    private static BaseQuickAdapter<?, ?> rows(Fragment fragment) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return adapter;
    }

    /**
     * Calls rows first, so position 0 is laid out before its holder is looked up.
     */
    private static RecyclerView.ViewHolder firstRow(Fragment fragment) throws InterruptedException {
        rows(fragment);
        return ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0);
    }

    @Test
    public void caseWithItsTabsAndTheirDetails() throws Exception {
        StudyCaseAnalysisActivity caseScreen = openCase();
        // The requirement from ACT_REQUIRE_MESSAGE is shown behind a prefix.
        assertEquals("要求：提交一次", ((TextView) caseScreen.findViewById(R.id.commentReq)).getText().toString());
        // tapAct has already drained the chapters' requests, so the next answered request is the
        // case's own load, sent with the act and task ids.
        String asked = takeAnswered().getBody().readUtf8();
        assertTrue(asked, asked.contains("formMap.ACT_ID=a9") && asked.contains("formMap.TASK_ID=t1"));

        // the essence tab: a graded analysis opens with its grade
        firstRow(fragment(caseScreen, StudyCaseEssenceFragment.class)).itemView.performClick();
        StudyCaseEssenceDetailActivity essence = start(StudyCaseEssenceDetailActivity.class, shadowOf(caseScreen).getNextStartedActivity());
        // The essence row's SCORE_POINT of 85 is shown with a grade word. REALNAME fills the
        // author field.
        assertEquals("老师己评：85，良好", ((TextView) essence.findViewById(R.id.teacherText)).getText().toString());
        assertEquals("赵六", ((TextView) essence.findViewById(R.id.wo)).getText().toString());

        // the classmates' tab, once paged to: an ungraded analysis waits for its grade
        ((ViewPager) caseScreen.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> caseScreen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StudyCaseStudentFragment && f.getView() != null));
        firstRow(fragment(caseScreen, StudyCaseStudentFragment.class)).itemView.performClick();
        StudyCaseStudentDetailActivity student = start(StudyCaseStudentDetailActivity.class, shadowOf(caseScreen).getNextStartedActivity());
        assertEquals("同学分析", ((TextView) student.findViewById(R.id.replyProblem)).getText().toString());
        // The classmates' answer has no SCORE_POINT, so the detail shows the waiting text instead
        // of a grade.
        assertEquals("请等待老师评分", ((TextView) student.findViewById(R.id.teacherText)).getText().toString());
    }

    @Test
    public void myAnalysisIsPostedAndEdited() throws Exception {
        // Both writes are answered before the case opens, so the post and the edit can succeed.
        answer("/app/caseAnalysis/student/addAnalysis.do", "{}");
        answer("/app/caseAnalysis/student/updateAnalysis.do", "{}");
        StudyCaseAnalysisActivity caseScreen = openCase();
        StudyCaseMyAnalyseFragment mine = fragment(caseScreen, StudyCaseMyAnalyseFragment.class);
        rows(mine);

        // posting: the release screen sends the case's ids, then returns 100
        mine.getView().findViewById(R.id.releaseBtn).performClick();
        // The release screen is started for a result, and its Intent is taken from the case
        // screen's shadow.
        ShadowActivity.IntentForResult release = shadowOf(caseScreen).getNextStartedActivityForResult();
        StudyReleaseCaseAnalysisActivity releaseScreen = start(StudyReleaseCaseAnalysisActivity.class, release.intent);
        ((EditText) releaseScreen.findViewById(R.id.replyTitle)).setText("新的分析");
        ((EditText) releaseScreen.findViewById(R.id.replyContent)).setText("应收账款有误");
        ((CommonTitleBar) releaseScreen.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // The title bar's right text posts. The screen finishes once the post succeeds.
        waitFor(releaseScreen::isFinishing);
        assertEquals(100, shadowOf(releaseScreen).getResultCode());
        // Skips requests that came before the post, up to the one whose path ends in
        // addAnalysis.do.
        RecordedRequest posted = request("addAnalysis.do");
        String body = posted.getBody().readUtf8();
        // The act id a9 is sent as the case id, together with the act type from the tapped act.
        assertTrue(body, body.contains("formMap.CASE_ID=a9") && body.contains("formMap.ACT_TYPE_ID=BACT009"));

        // editing: the row's reply opens filled in and is sent for this user, then returns 101
        RecyclerView.ViewHolder row = firstRow(mine);
        // The row's button opens the update screen for that reply.
        row.itemView.findViewById(R.id.teacherBtn).performClick();
        ShadowActivity.IntentForResult update = shadowOf(caseScreen).getNextStartedActivityForResult();
        StudyUpdateMyReplyActivity updateScreen = start(StudyUpdateMyReplyActivity.class, update.intent);
        // The update screen is filled from the row's REPLY_TITLE.
        assertEquals("我的分析", ((EditText) updateScreen.findViewById(R.id.replyTitle)).getText().toString());
        ((EditText) updateScreen.findViewById(R.id.replyContent)).setText("账目不平，差额在存货");
        ((CommonTitleBar) updateScreen.findViewById(R.id.titleBar)).getRightTextView().performClick();
        waitFor(updateScreen::isFinishing);
        assertEquals(101, shadowOf(updateScreen).getResultCode());
        body = request("updateAnalysis.do").getBody().readUtf8();
        // User and course come from StudyConstants. The reply id cr1 comes from the edited row.
        assertTrue(body, body.contains("formMap.USER_ID=u1") && body.contains("formMap.COURSE_ID=c1")
                && body.contains("formMap.CASE_REPLY_ID=cr1"));
    }

    /**
     * No answer is registered for addAnalysis.do here, so the post does not succeed.
     */
    @Test
    public void aFailedPostKeepsTheReleaseScreenOpen() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("ActId", "a9");
        bundle.putString("TaskId", "t1");
        // Started directly with the act and task extras, without going through the chapters.
        StudyReleaseCaseAnalysisActivity releaseScreen = start(StudyReleaseCaseAnalysisActivity.class, new Intent().putExtras(bundle));
        ((CommonTitleBar) releaseScreen.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // Empty title and content are refused with a toast, and the screen stays open.
        assertEquals("请填写题目和内容", ShadowToast.getTextOfLatestToast());
        ((EditText) releaseScreen.findViewById(R.id.replyTitle)).setText("新的分析");
        ((EditText) releaseScreen.findViewById(R.id.replyContent)).setText("应收账款有误");
        ((CommonTitleBar) releaseScreen.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // Repeats the wait up to four times, stopping as soon as the failure toast is the latest.
        // This gives a slow failing post several waits to surface.
        for (int i = 0; i < 4 && !"发布失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            waitFor(() -> "发布失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("发布失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // A failed post leaves the release screen open, so the user can retry.
        assertFalse(releaseScreen.isFinishing());
    }

    /**
     * Discards answered requests until one's path ends with the given text. A null from
     * takeAnswered means none was found, and the assertion fails with that name.
     */
    private RecordedRequest request(String end) throws InterruptedException {
        RecordedRequest request;
        do {
            request = takeAnswered();
        } while (request != null && !request.getPath().endsWith(end));
        assertNotNull(end, request);
        return request;
    }

    /**
     * Returns the first fragment of the type that already has a view. Fragments that are not yet
     * created are skipped. Throws if none match.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
