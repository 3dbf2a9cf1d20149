/*
 * Checks the screens that open with the student's id: the address list and its editor, scores by
 * term with a course detail, the question list with its paging, and the study notices with their
 * paging. Each case answers the paths the screen needs, then opens the screen by route or by a
 * plain intent. It waits for the server's rows to reach the list and checks the views, the
 * requests sent and the next screen. Two cases page through the server results: questions start at
 * page 0 and notices at page 1.
 */
package com.ixlavia.learnservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.learnservice.mvp.model.bean.LearnAddressDataBean;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAddressActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnEditAddressActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnQuestionActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnScoreActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnScoreDetailActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnStudyNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The student's screens that the other modules open by route with the student's id (addresses,
 * scores, questions), and the study notices, each filled from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnStudentScreensTest extends LearnTestSupport {

    /**
     * Every route here gets the same USER_ID extra, and the started intent must name the expected
     * screen before it is built.
     */
    private static <T extends Activity> ActivityController<T> openRoute(String path, Class<T> screen) {
        Bundle extras = new Bundle();
        extras.putString("USER_ID", "stu-9");
        ARouter.getInstance().build(path).with(extras).navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /**
     * forceLayout makes the list measure and lay out again after its data changes, so rows added
     * since the last call are bound as well.
     */
    private static RecyclerView listOf(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.forceLayout();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addressListEditOpensTheEditorWithThatAddress() throws Exception {
        answer("/api/textbook/queryDeliveryAddressPC", "{\"success\":true,\"data\":{\"allowUpdate\":true,\"addressList\":["
                + "{\"addressId\":\"A1\",\"receiver\":\"王芳\",\"mobile\":\"13900000000\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\",\"defaultAddress\":true}]}}");
        // The single answered address has allowUpdate true, so the edit control acts.
        ActivityController<LearnAddressActivity> screen = openRoute("/learn/LearnAddressActivity", LearnAddressActivity.class);
        waitFor(() -> listOf(screen.get()).getAdapter().getItemCount() == 1);
        View row = listOf(screen.get()).getChildAt(0);
        assertEquals("王芳", text(row, R.id.tv_name));

        row.findViewById(R.id.layout_edit).performClick();
        Intent edit = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(LearnEditAddressActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the row's address as a parcelable extra, so the id and street come
        // from the first entry of the answer.
        LearnAddressDataBean bean = edit.getParcelableExtra(LearnEditAddressActivity.EXTRA_LEARN_ADDRESS_DATA_BEAN);
        assertEquals("A1", bean.getAddressId());
        assertEquals("文三路1号", bean.getAddress());
        screen.destroy();
    }

    @Test
    public void addingAnAddressOnlyTellsItIsNotOpenWhenTheServerAllowsNoUpdate() throws Exception {
        // With allowUpdate false, adding an address must neither start a screen nor fail silently.
        answer("/api/textbook/queryDeliveryAddressPC", "{\"success\":true,\"data\":{\"allowUpdate\":false,\"addressList\":["
                + "{\"addressId\":\"A1\",\"receiver\":\"王芳\",\"defaultAddress\":true}]}}");
        ActivityController<LearnAddressActivity> screen = openRoute("/learn/LearnAddressActivity", LearnAddressActivity.class);
        waitFor(() -> listOf(screen.get()).getAdapter().getItemCount() == 1);
        screen.get().findViewById(R.id.btn_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was started; the screen shows a dialog instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.destroy();
    }

    @Test
    public void scoreShowsMajorCreditsAndGradesByTermAndACoursesDetail() throws Exception {
        answer("/api/index/getHeadTeacher", "{\"success\":true,\"data\":{\"BJMC\":\"会计1班\",\"ZYMC\":\"会计学\"}}");
        answer("/api/course/getResultsOverview", "{\"success\":true,\"data\":{\"SUM_XF\":\"80\",\"GETED_XF\":\"40\",\"ZDBYXF\":\"76\"}}");
        answer("/api/course/gradesAndRedits", "{\"success\":true,\"data\":[{\"TERM_NAME\":\"1\",\"TERM\":[{\"KCMC\":\"基础会计\",\"XF\":\"4\","
                + "\"SCORE_STATE\":\"1\",\"SUM_SCORE\":\"86\",\"XK_PERCENT\":\"50\"}]}]}");
        ActivityController<LearnScoreActivity> screen = openRoute("/learn/LearnScoreActivity", LearnScoreActivity.class);
        // Major, credit total and term list come from three separate requests that can finish in
        // any order, so all three must be filled before the checks.
        waitFor(() -> listOf(screen.get()).getAdapter().getItemCount() == 1
                && text(screen.get().getWindow().getDecorView(), R.id.txtMajor).length() > 0
                && text(screen.get().getWindow().getDecorView(), R.id.txtAll).length() > 0);
        View root = screen.get().getWindow().getDecorView();
        assertEquals("会计学", text(root, R.id.txtMajor));
        // SUM_XF 80 is shown with its label on a second line.
        assertEquals("80\n总学分", text(root, R.id.txtAll));
        // TERM_NAME "1" becomes the header of the first term.
        assertEquals("第1学期", text(listOf(screen.get()).getChildAt(0), R.id.tv_head));

        // Tapping the term header expands it, so its course appears as the list's second row.
        listOf(screen.get()).getChildAt(0).performClick();
        View course = listOf(screen.get()).getChildAt(1);
        // The course has SCORE_STATE "1" and is expected to show the passed label.
        assertEquals("已通过", text(course, R.id.txtPass));
        course.performClick();
        ActivityController<LearnScoreDetailActivity> detail = openStarted(LearnScoreDetailActivity.class);
        assertEquals("基础会计", text(detail.get().getWindow().getDecorView(), R.id.tvAllGrade));
        // SUM_SCORE 86 shows unchanged, and XK_PERCENT 50 shows with a percent sign.
        assertEquals("86", ((SuperTextView) detail.get().findViewById(R.id.txtTotalScore)).getRightString());
        assertEquals("50%", ((SuperTextView) detail.get().findViewById(R.id.txtXkpercent)).getRightString());
        screen.destroy();
    }

    @Test
    public void questionListShowsTheStudentsQuestions() throws Exception {
        answer("/api/headTeacherService/feedback/list", "{\"success\":true,\"data\":{\"noSolve\":\"1\",\"yesSolve\":\"0\",\"pageInfo\":{\"totalPages\":\"1\",\"content\":["
                + "{\"id\":\"Q1\",\"title\":\"考试时间\",\"content\":\"何时考试？\",\"isSolve\":\"0\"}]}}}");
        ActivityController<LearnQuestionActivity> screen = openRoute("/learn/LearnQuestion", LearnQuestionActivity.class);
        waitFor(() -> listOf(screen.get()).getAdapter().getItemCount() >= 1);
        RecordedRequest request = takeAnswered();
        // The question list is a GET whose query begins with the student id.
        assertTrue(request.getPath(), request.getPath().startsWith("/api/headTeacherService/feedback/list?studentId=stu-9"));
        assertEquals("考试时间", text(listOf(screen.get()).getChildAt(0), R.id.tv_title));
        screen.destroy();
    }

    @Test
    public void questionListAsksForTheNextPageWhileQuestionsRemain() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty rows make a full first page, while totalPages 2 says another page remains.
        for (int i = 0; i < 20; i++) rows.append(i == 0 ? "" : ",").append("{\"id\":\"Q").append(i).append("\",\"title\":\"考试时间\"}");
        answer("/api/headTeacherService/feedback/list", "{\"success\":true,\"data\":{\"noSolve\":\"0\",\"yesSolve\":\"30\",\"pageInfo\":{\"totalPages\":\"2\",\"content\":["
                + rows + "]}}}");
        ActivityController<LearnQuestionActivity> screen = openRoute("/learn/LearnQuestion", LearnQuestionActivity.class);
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 20);
        // Question pages are numbered from 0.
        assertTrue(takeAnswered().getPath().contains("pageNumber=0"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Laying the list out after the scroll binds its last row, which makes the adapter ask for
        // the next page.
        listOf(screen.get());
        // The second page must be requested as page 1; requestTo fails the test after about 5
        // seconds without it.
        assertTrue(requestTo("/api/headTeacherService/feedback/list").getPath().contains("pageNumber=1"));
        screen.destroy();
    }

    @Test
    public void studyNoticesShowTheFirstPage() throws Exception {
        answer("/api/home/message/list", "{\"success\":true,\"data\":{\"pageInfo\":{\"totalPages\":\"1\",\"content\":["
                + "{\"messageId\":\"M1\",\"infoTheme\":\"期末考试安排\",\"infoType\":\"1\",\"createdDt\":\"2024-06-01\",\"isEnabled\":\"0\"}]}}}");
        // The notices are opened by a plain intent carrying USER_ID, not by a route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnStudyNoticeActivity.class).putExtra("USER_ID", "stu-9");
        ActivityController<LearnStudyNoticeActivity> screen = Robolectric.buildActivity(LearnStudyNoticeActivity.class, intent).setup();
        waitFor(() -> listOf(screen.get()).getAdapter().getItemCount() == 1);
        assertEquals("期末考试安排", text(listOf(screen.get()).getChildAt(0), R.id.study_msg_name));
        screen.destroy();
    }

    @Test
    public void studyNoticesKeepTheirListAndEndLoadingWhenALaterPageIsEmpty() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) rows.append(i == 0 ? "" : ",").append("{\"messageId\":\"M").append(i).append("\",\"infoTheme\":\"期末考试安排\"}");
        // totalPages 3 with a full first page of 20, so the list keeps loading after the first
        // page.
        answer("/api/home/message/list", "{\"success\":true,\"data\":{\"pageInfo\":{\"totalPages\":\"3\",\"content\":[" + rows + "]}}}");
        // page 2 comes back empty whenever the list asks for it
        Dispatcher answers = server.getDispatcher();
        // Wraps the answers by path so that only page 2 differs; every other request still gets
        // its answer from the earlier dispatcher.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return "2".equals(request.getRequestUrl().queryParameter("pageNumber"))
                        ? new MockResponse().setBody("{\"success\":true,\"data\":{\"pageInfo\":{\"totalPages\":\"3\",\"content\":[]}}}")
                        : answers.dispatch(request);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnStudyNoticeActivity.class).putExtra("USER_ID", "stu-9");
        ActivityController<LearnStudyNoticeActivity> screen = Robolectric.buildActivity(LearnStudyNoticeActivity.class, intent).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        // The quick adapter is needed to read its data and its loading state.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 20);
        // Notice pages are numbered from 1, unlike the questions.
        assertTrue(takeAnswered().getPath().contains("pageNumber=1"));
        list.scrollToPosition(adapter.getItemCount() - 1);
        listOf(screen.get());
        // Scrolling to the end asks for page 2, which comes back empty.
        assertTrue(requestTo("/api/home/message/list").getPath().contains("pageNumber=2"));
        // After the empty page, loading must end without clearing the 20 rows or hiding the list.
        waitFor(() -> !adapter.isLoading());
        assertFalse(adapter.isLoading());
        assertTrue(list.isShown());
        assertEquals(20, adapter.getData().size());
        screen.destroy();
    }
}
