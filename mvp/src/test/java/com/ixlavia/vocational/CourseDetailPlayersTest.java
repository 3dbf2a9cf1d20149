/*
 * Runs the three course-player activities under Robolectric against a mock server, using the JSON
 * answers each test registers for the endpoints that player calls. Each test launches a player
 * through its static startActivity and reopens the recorded intent with opened. It then polls with
 * waitFor until the views show what the answers hold, and checks both the screen and the static
 * StudyConstants fields the players fill in. The first player's tests also switch ViewPager tabs,
 * inspect recorded requests with requestTo, and wrap the server's dispatcher to serve an empty
 * second rank page. Screens.closeAll runs after every test.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.learnservice.LearnTestSupport;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.vocational.mvp.model.bean.StudyInfoBean;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail2Activity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetail3Activity;
import com.ixlavia.vocational.mvp.ui.activity.CourseDetailActivity;
import com.xw.repo.XEditText;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The three course players, opened as the web shell and the training pages open them: after the
 * server's first answer each signs in to the study module (StudyService) and shows the course's
 * catalogue (with its tabs on the first player: Q&A, comments and ranking, and adding a comment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CourseDetailPlayersTest extends LearnTestSupport {
    /**
     * Deliberately left open after PK_TASK_ID with a trailing comma, so each test appends its own
     * ACT_LIST or CHAPTER_LIST and the closing brackets that make the JSON whole.
     */
    private static final String CATALOG = "{\"status\":200,\"data\":[{\"TASK_NAME\":\"第一章\",\"TASK_ID\":\"t1\",\"PK_TASK_ID\":\"pt1\",";
    /**
     * Choose record fetched first by the second and third players; its TERMCOURSE_ID tc-1 and
     * USER_ID st-1 are later read back from StudyConstants.
     */
    private static final String CHOOSE = "{\"status\":200,\"data\":{\"TERMCOURSE_ID\":\"tc-1\",\"USER_ID\":\"st-1\",\"CHOOSE_ID\":\"ch-1\",\"CLASS_ID\":\"cl-1\"}}";

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * The ids set here are the ones later checked in outgoing requests: c-9 as the rank list's
     * courseId and the comment's relateId, and p-3 as relativeProjectId. The first player is given
     * a null name because its title comes from the getLicenseCourse answer.
     */
    private static StudyInfoBean course(String name) {
        StudyInfoBean bean = new StudyInfoBean();
        bean.setCourseId("c-9");
        bean.setProjectClassId("p-3");
        bean.setChooseId("ch-1");
        bean.setCourseName(name);
        return bean;
    }

    /**
     * getNextStartedActivity consumes the intent recorded by the preceding startActivity call.
     * Opening from that same intent carries its extras into the activity. If nothing was started,
     * started is null and getComponent throws a NullPointerException.
     */
    private static <T extends Activity> T opened(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Screens.open(type, started);
    }

    /**
     * All three players use the same courseRecycler id for their catalogue.
     */
    private static RecyclerView catalogue(Activity activity) {
        return activity.findViewById(R.id.courseRecycler);
    }

    @Test
    public void licenceCoursePlayerShowsItsTabsAndCatalogue() throws Exception {
        answer("/pcourseApi/getLicenseCourse", "{\"code\":200,\"data\":{\"courseName\":\"安全生产\",\"description\":\"十二学时\","
                + "\"classId\":\"cl-1\",\"itemCourseId\":\"tc-1\",\"chooseId\":\"ch-1\",\"studentId\":\"st-1\",\"remoteCourseId\":\"rc-1\"}}");
        answer("/app/stuindex/getCourseCatalogInfoAndStatus.do", CATALOG
                + "\"ACT_LIST\":[{\"ACT_ID\":\"a1\",\"ACT_NAME\":\"导论\",\"ACT_TYPE_ID\":\"BACT001\",\"PRO_OVER\":\"N\"}]}]}");
        // star_num 7 is expected in tvGive and comment_count 3 in tvMessage.
        answer("/comment/getCommentInterface", "{\"code\":200,\"data\":{\"star_num\":\"7\",\"comment_count\":\"3\",\"is_star\":\"0\"}}");
        CourseDetailActivity.startActivity(RuntimeEnvironment.getApplication(), course(null));
        CourseDetailActivity activity = opened(CourseDetailActivity.class);
        // The header, the catalogue and the comment count come from separate requests, so all
        // three conditions are polled together. The null check guards against reading a header
        // that is not yet inflated.
        waitFor(() -> activity.findViewById(R.id.tvCourseName) != null && catalogue(activity).getAdapter().getItemCount() == 3
                && "3".contentEquals(((TextView) activity.findViewById(R.id.tvMessage)).getText()));

        ViewPager pager = activity.findViewById(R.id.mViewPager);
        // Page 0 is the catalogue; pages 1 to 3 are the question, comment and rank lists exercised
        // in the next test.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("留言", pager.getAdapter().getPageTitle(2));
        // StudyConstants is static state shared across screens; the name here can only come from
        // the getLicenseCourse answer, because course(null) supplied none.
        assertEquals("安全生产", StudyConstants.courseName);
        // The header, the chapter and its act.
        assertEquals(3, catalogue(activity).getAdapter().getItemCount());
        assertEquals("安全生产", ((TextView) activity.findViewById(R.id.tvCourseName)).getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tvGive)).getText().toString());
    }

    @Test
    public void licenceCoursePlayersQuestionCommentAndRankTabsListAndACommentIsAdded() throws Exception {
        answer("/pcourseApi/getLicenseCourse", "{\"code\":200,\"data\":{\"courseName\":\"安全生产\",\"classId\":\"cl-1\","
                + "\"itemCourseId\":\"tc-1\",\"chooseId\":\"ch-1\",\"studentId\":\"st-1\"}}");
        answer("/app/student/questions/getQuestionsListApp.do", "[{\"pages\":\"1\",\"RESULT_LIST\":[{\"map\":{\"SUBJECT_ID\":\"q1\","
                + "\"SUBJECT_TITLE\":\"怎么接地\",\"SUBJECT_CONTENT\":\"接地线\",\"REALNAME\":\"张三\",\"CREATED_DT\":\"2024-05-01 08:00\"}}]}]");
        answer("/comment/getCommentList", "{\"code\":200,\"data\":{\"pages\":1,\"records\":[{\"id\":\"m1\",\"comment_name\":\"李四\","
                + "\"content\":\"讲得好\",\"star_num\":\"1\",\"reply_num\":\"0\",\"is_star\":\"0\"}]}}");
        answer("/pcourseApi/getCourseRankList", "{\"code\":200,\"data\":{\"pages\":1,\"records\":[{\"name\":\"王五\",\"stuLong\":90},{\"name\":\"赵六\",\"stuLong\":30}]}}");
        answer("/comment/addComment", "{\"code\":200}");
        CourseDetailActivity.startActivity(RuntimeEnvironment.getApplication(), course(null));
        CourseDetailActivity activity = opened(CourseDetailActivity.class);
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null);

        // each tab loads its list when it is shown
        int[] lists = {R.id.questionRecycler, R.id.messageRecycler, R.id.durationRecycler};
        // Expected rows per tab, taken from the answers above: one question, one comment record
        // and two rank records.
        int[] counts = {1, 1, 2};
        // Tabs 1 to 3 index the arrays with tab - 1, and tab 0 is skipped. Passing false switches
        // pages without animation, so the tab's list loads without waiting for a scroll.
        for (int tab = 1; tab <= 3; tab++) {
            pager.setCurrentItem(tab, false);
            RecyclerView list = activity.findViewById(lists[tab - 1]);
            // Copied into a local because a lambda can only capture effectively final variables,
            // and the loop variable tab is not.
            int count = counts[tab - 1];
            waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
            assertEquals(count, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
        // The rank request takes its ids from the course bean passed at launch, not from the
        // getLicenseCourse answer.
        String rank = requestTo("/pcourseApi/getCourseRankList").getPath();
        assertTrue(rank, rank.contains("courseId=c-9") && rank.contains("relativeProjectId=p-3"));

        // The comment has no send button in this flow: it is typed into etCompany and submitted
        // through the IME send action.
        XEditText comment = activity.findViewById(R.id.etCompany);
        comment.setText("很实用");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Runs the main-thread work posted by the send before the request body is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The body is read as UTF-8 JSON. It must carry the typed text, the course id c-9 as
        // relateId, and the course_remark category code.
        String added = requestTo("/comment/addComment").getBody().readUtf8();
        assertTrue(added, added.contains("\"content\":\"很实用\"") && added.contains("\"relateId\":\"c-9\"")
                && added.contains("\"cateCode\":\"course_remark\""));
        // The field is cleared only once the add has been answered, so this is polled rather than
        // checked straight away.
        waitFor(() -> comment.length() == 0);
        assertEquals(0, comment.length());
        // the comment list is reloaded from its first page
        assertTrue(requestTo("/comment/getCommentList").getPath().contains("current=1"));
    }

    @Test
    public void anEmptyLaterRankPageEndsLoadMoreAndKeepsTheRows() throws Exception {
        answer("/pcourseApi/getLicenseCourse", "{\"code\":200,\"data\":{\"courseName\":\"安全生产\",\"classId\":\"cl-1\","
                + "\"itemCourseId\":\"tc-1\",\"chooseId\":\"ch-1\",\"studentId\":\"st-1\"}}");
        // pages 2 tells the list that a second page exists, which leaves load-more active after
        // the first page.
        answer("/pcourseApi/getCourseRankList", "{\"code\":200,\"data\":{\"pages\":2,\"records\":[{\"name\":\"王五\",\"stuLong\":90},{\"name\":\"赵六\",\"stuLong\":30}]}}");
        // the second page comes back empty, whenever the list asks for it (a layout pass that binds
        // the last row may ask before this test scrolls)
        Dispatcher answers = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Matched on both the path prefix and current=2. The first page, sent with
                // current=1, falls through to the stored answers.
                return request.getPath().startsWith("/pcourseApi/getCourseRankList") && request.getPath().contains("current=2")
                        ? new MockResponse().setBody("{\"code\":200,\"data\":{\"pages\":2,\"records\":[]}}")
                        : answers.dispatch(request);
            }
        });
        CourseDetailActivity.startActivity(RuntimeEnvironment.getApplication(), course(null));
        CourseDetailActivity activity = opened(CourseDetailActivity.class);
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null);
        // Index 3 is the rank tab.
        pager.setCurrentItem(3, false);
        RecyclerView list = activity.findViewById(R.id.durationRecycler);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertTrue(requestTo("/pcourseApi/getCourseRankList").getPath().contains("current=1"));

        // scrolling to the list's end asks for the second page
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requestTo("/pcourseApi/getCourseRankList").getPath().contains("current=2"));
        // The layout is repeated on every poll because the end-of-list text can only be shown
        // after the empty page has been answered and the list has rebound.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return shownText(list, "没有更多数据了") != null;
        });
        // The empty later page neither hides the list nor clears the two rows already loaded.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(shownText(list, "没有更多数据了") != null);
    }

    /**
     * One task holding one chapter with two acts, one finished (PRO_OVER Y) and one not. This
     * gives the five catalogue items waited for, the count of 1 in tvDone and the count of 2 in
     * tvTotal.
     */
    private static final String CATALOG2 = CATALOG + "\"CHAPTER_LIST\":[{\"CHAPTER_NAME\":\"一\",\"CHAPTER_ID\":\"k1\",\"ACT_LIST\":["
            + "{\"ACT_ID\":\"a1\",\"ACT_NAME\":\"导论\",\"ACT_TYPE_ID\":\"BACT001\",\"PRO_OVER\":\"Y\"},"
            + "{\"ACT_ID\":\"a2\",\"ACT_NAME\":\"练习\",\"ACT_TYPE_ID\":\"BACT001\",\"PRO_OVER\":\"N\"}]}]}]}";

    @Test
    public void trialPlayerShowsTheCatalogueWithItsCounts() throws Exception {
        answer("/h5/student/chooseinfo/get.do", CHOOSE);
        answer("/app/stuindex/getCourseCatalogStudyInfos.do", CATALOG2);
        // Unlike the first player, this one shows the name passed in the bean.
        CourseDetail2Activity.startActivity(RuntimeEnvironment.getApplication(), course("消防"));
        CourseDetail2Activity activity = opened(CourseDetail2Activity.class);
        waitFor(() -> activity.findViewById(R.id.tvCourseName) != null && catalogue(activity).getAdapter().getItemCount() == 5);

        // Filled from the CHOOSE answer's TERMCOURSE_ID once the choose record has loaded.
        assertEquals("tc-1", StudyConstants.termCourseId);
        assertEquals("消防", ((TextView) activity.findViewById(R.id.tvCourseName)).getText().toString());
        assertEquals("1节", ((TextView) activity.findViewById(R.id.tvDone)).getText().toString());
    }

    @Test
    public void supervisedPlayerShowsTheCatalogue() throws Exception {
        answer("/h5/student/chooseinfo/get.do", CHOOSE);
        answer("/app/stuindex/getCourseCatalogStudyInfos.do", CATALOG2);
        CourseDetail3Activity.startActivity(RuntimeEnvironment.getApplication(), course("电工"));
        CourseDetail3Activity activity = opened(CourseDetail3Activity.class);
        waitFor(() -> activity.findViewById(R.id.tvCourseName) != null && catalogue(activity).getAdapter().getItemCount() == 5);

        // Taken from the CHOOSE answer's USER_ID.
        assertEquals("st-1", StudyConstants.userId);
        assertEquals("2节", ((TextView) activity.findViewById(R.id.tvTotal)).getText().toString());
    }
}
