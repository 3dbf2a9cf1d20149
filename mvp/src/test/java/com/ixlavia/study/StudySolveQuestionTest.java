/*
 * Tests the teachers' Q&A screens against a MockWebServer whose dispatcher answers by exact path.
 * The server URL reaches the app through the ixlavia.server property, and the study constants are
 * set for each test. The first test adds the tools fragment to a bare host, taps its Q&A tool,
 * checks the teacher and question lists, then opens a question and sends a reply through an
 * EventBus event. The dispatcher adds a comment to the replies only after a reply was recorded, so
 * the reloaded list shows the send worked. The second test opens a question by ARouter route and
 * checks that it takes the title, question id and student id from the route's extras.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionDetailActivity;
import com.ixlavia.study.mvp.ui.activity.StudySolveQuestionActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionAdapter;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionDetailAdapter;
import com.ixlavia.study.mvp.ui.adapter.StudyTeacherAdapter;
import com.ixlavia.study.mvp.ui.event.StudyQuestionCommentEvent;
import com.ixlavia.study.mvp.ui.fragment.StudySolveQuestionItemFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyTeacherFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyToolFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.study.StudyToolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Teachers' Q&A from the tools tab of the study screen: the teachers and the student's questions
 * from the server; a question opens with its replies, and a reply typed in the dialog is sent and
 * the replies reload.
 */
@RunWith(RobolectricTestRunner.class)
public class StudySolveQuestionTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Every screen started through start, destroyed in tearDown in start order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points the app's requests at this test's mock server.
        System.setProperty("ixlavia.server", server.url("/").toString());
        // Initialises ARouter with this application so routes can be resolved in these tests.
        ARouter.init(RuntimeEnvironment.getApplication());
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // Reset to null so a value set here, such as the route's student id, cannot reach the next
        // test.
        StudyConstants.termCourseId = null;
        StudyConstants.classId = null;
        StudyConstants.userId = null;
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void questionsOfTheStudentThenAReply() throws Exception {
        // Bodies of reply requests, kept in a thread-safe list because the dispatcher runs on the
        // server's threads while the test reads it.
        List<String> replies = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/app/student/clsMateList.do")) {
                    return new MockResponse().setBody("{\"data\":[{\"REALNAME\":\"王老师\",\"MANAGER_ID\":\"t1\"}]}");
                } else if (path.equals("/app/student/questions/getQuestionsListApp.do")) {
                    return new MockResponse().setBody("[{\"pages\":\"1\",\"RESULT_LIST\":[{\"map\":{\"SUBJECT_ID\":\"q1\",\"SUBJECT_TITLE\":\"第一题怎么做\",\"SUBJECT_CONTENT\":\"不会\",\"REALNAME\":\"张三\",\"CREATED_DT\":\"2020-05-01 10:00:00\"}}]}]");
                } else if (path.equals("/app/student/questions/getReplayApp.do")) {
                    // Until a reply has been posted, reply r1 has no comments; afterwards it has
                    // r2, which is how the wait below sees the reload.
                    String reply = replies.isEmpty() ? "[]" : "[{\"id\":\"r2\",\"subject_id\":\"q1\",\"name\":\"张三\",\"replycontent\":\"明白了\"}]";
                    return new MockResponse().setBody("{\"RLIST\":[{\"id\":\"r1\",\"subject_id\":\"q1\",\"name\":\"王老师\",\"replycontent\":\"看第三页\",\"comments\":" + reply + "}]}");
                } else if (path.equals("/app/student/questions/replyQuestion.do")) {
                    replies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("[{\"REPLYID\":\"r2\"}]");
                }
                // Any other path fails with 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        // the tools tab of the study screen (not routed: all six tools)
        FragmentActivity host = start(FragmentActivity.class, null);
        Fragment tool = new StudyToolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tool).commitNow();
        GridView grid = tool.getView().findViewById(R.id.toolGridView);
        assertEquals(6, grid.getAdapter().getCount());
        // Position 3 of the six tools is the Q&A tool; the intent it starts is read from the
        // application's shadow.
        grid.performItemClick(null, 3, 3);
        Intent solve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StudySolveQuestionActivity questions = start(StudySolveQuestionActivity.class, solve);

        StudyTeacherFragment teachers = (StudyTeacherFragment) fragment(questions, StudyTeacherFragment.class);
        RecyclerView teacherList = teachers.getView().findViewById(R.id.recyclerView);
        // The wait is needed because the list fills from a server answer after the screen is set
        // up.
        waitFor(() -> ((StudyTeacherAdapter) teacherList.getAdapter()).getData().size() == 1);
        assertEquals("王老师", ((StudyTeacherAdapter) teacherList.getAdapter()).getData().get(0).getREALNAME());

        StudySolveQuestionItemFragment all = (StudySolveQuestionItemFragment) fragment(questions, StudySolveQuestionItemFragment.class);
        RecyclerView questionList = all.getView().findViewById(R.id.recyclerView);
        StudyQuestionAdapter questionAdapter = (StudyQuestionAdapter) questionList.getAdapter();
        waitFor(() -> questionAdapter.getData().size() == 1);
        assertEquals("第一题怎么做", questionAdapter.getData().get(0).getSUBJECT_TITLE());

        // the question opens with its replies
        questionList.measure(0, 0);
        // Without a measure and layout the list has no children, so
        // findViewHolderForAdapterPosition would return null.
        questionList.layout(0, 0, 1000, 2000);
        questionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(questions).getNextStartedActivity();
        StudyQuestionDetailActivity detail = start(StudyQuestionDetailActivity.class, open);
        assertEquals("第一题怎么做", ((TextView) detail.findViewById(R.id.txt_subject_title)).getText().toString());
        RecyclerView replyList = detail.findViewById(R.id.recyclerView);
        StudyQuestionDetailAdapter replyAdapter = (StudyQuestionDetailAdapter) replyList.getAdapter();
        waitFor(() -> replyAdapter.getData().size() == 1);
        assertEquals("看第三页", replyAdapter.getData().get(0).getReplycontent());

        // a tap on the reply opens the dialog; the typed reply is sent, then the replies reload
        replyList.measure(0, 0);
        replyList.layout(0, 0, 1000, 2000);
        replyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Stands in for the text sent from the dialog the tap opened: the reply goes in as the
        // event posted under this tag.
        EventBus.getDefault().post(new StudyQuestionCommentEvent("明白了"), "StudyQuestionComment");
        // Holds only after the reply was sent and the replies loaded again, since the dispatcher
        // adds comment r2 only once a reply body is recorded.
        waitFor(() -> replyAdapter.getData().get(0).getComments().size() == 1);
        assertEquals(1, replies.size());
        // The sent body names r1, the reply that was tapped.
        assertTrue(replies.get(0), replies.get(0).contains("r1"));
    }

    @Test
    public void questionRouteShowsTheQuestionOfTheExtrasWithItsReplies() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the replies are answered here; anything else gets 404.
                if (!request.getPath().equals("/app/student/questions/getReplayApp.do")) {
                    return new MockResponse().setResponseCode(404);
                }
                asked.add(request.getBody().readUtf8());
                return new MockResponse().setBody("{\"RLIST\":[{\"id\":\"r1\",\"name\":\"王老师\",\"replycontent\":\"看第三页\"}]}");
            }
        });
        // as vocational's course detail opens a question
        android.os.Bundle bundle = new android.os.Bundle();
        // These extras are what the route reads: the title shown, the question id sent and the
        // student id.
        bundle.putBoolean("isRouter", true);
        bundle.putString("SUBJECT_TITLE", "第二题");
        bundle.putString("SUBJECT_ID", "q2");
        bundle.putString("STUDENT_ID", "s9");
        FragmentActivity host = start(FragmentActivity.class, null);
        // Navigating with the host as context records the started intent on the host's shadow.
        ARouter.getInstance().build("/study/StudyQuestion").with(bundle).navigation(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        StudyQuestionDetailActivity detail = start(StudyQuestionDetailActivity.class, open);
        assertEquals("第二题", ((TextView) detail.findViewById(R.id.txt_subject_title)).getText().toString());
        // Opening by route replaces the user id set in setUp with STUDENT_ID.
        assertEquals("s9", StudyConstants.userId);
        RecyclerView replyList = detail.findViewById(R.id.recyclerView);
        waitFor(() -> ((StudyQuestionDetailAdapter) replyList.getAdapter()).getData().size() == 1);
        // The replies request asks for q2, the SUBJECT_ID of the extras.
        assertTrue(asked.get(0), asked.get(0).contains("q2"));
    }

    /**
     * Returns the first fragment of this type whose view exists, skipping ones without a view, and
     * fails the test when none is found.
     */
    private static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
