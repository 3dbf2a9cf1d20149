/*
 * Covers three tools screens against a MockWebServer owned by this test rather than by the support
 * classes. setUp starts the server, puts its base URL in the ixlavia.server property, initialises
 * ARouter and sets the course statics. tearDown undoes each of these. Each test installs its own
 * dispatcher: the shared answers helper for one path, or an inline one for failure and for
 * capturing a request body. The error-state test polls both the main looper and real time, so that
 * retries run on their delays.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyAddQuestionActivity;
import com.ixlavia.study.mvp.ui.activity.StudyCourseDataActivity;
import com.ixlavia.study.mvp.ui.activity.StudyShareResourceActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyShareResourceAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ezy.ui.layout.LoadingLayout;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.study.StudyToolTest.answers;
import static com.ixlavia.study.StudyToolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools' course material (one tab per title), shared resources (and the error state when the
 * server fails) and a question asked without photos.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCourseDataTest {
    /**
     * One server per test instance. It is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Controllers of activities opened with start, destroyed in tearDown before the server shuts
     * down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property holds the mock server's base URL and is cleared in tearDown.
        System.setProperty("ixlavia.server", server.url("/").toString());
        ARouter.init(RuntimeEnvironment.getApplication());
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        StudyConstants.termCourseId = null;
        StudyConstants.classId = null;
        StudyConstants.userId = null;
        StudyConstants.courseId = null;
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /**
     * Starts the activity with an explicit Intent and no extras. The screens read their ids from
     * StudyConstants.
     */
    private <T extends FragmentActivity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void courseMaterialHasOneTabPerTitle() throws Exception {
        // Two records are answered, so two tabs are expected.
        server.setDispatcher(answers("/app/student/loadTitle.do",
                "[{\"RECORD_ID\":\"r1\",\"RECORD_NAME\":\"教学大纲\",\"RECORD_HTML\":\"<p>大纲</p>\"},{\"RECORD_ID\":\"r2\",\"RECORD_NAME\":\"考核说明\",\"RECORD_HTML\":\"<p>考核</p>\"}]"));
        StudyCourseDataActivity data = start(StudyCourseDataActivity.class);
        ViewPager pager = data.findViewById(R.id.mViewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Tab titles come from each record's RECORD_NAME, in order. Index 1 is the second record.
        assertEquals("考核说明", pager.getAdapter().getPageTitle(1).toString());
        // The material request carries the course id from StudyConstants.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("c1"));
    }

    @Test
    public void sharedResourcesThenTheErrorStateWhenTheServerFails() throws Exception {
        server.setDispatcher(answers("/app/student/getResoureList.do",
                "{\"RESULT\":\"SUCCESS\",\"RESULT_LIST\":[{\"RES_ID\":\"f1\",\"RES_NAME\":\"第一章课件\",\"RES_PATH\":\"http://files.example/1.pdf\"}]}"));
        StudyShareResourceActivity resources = start(StudyShareResourceActivity.class);
        RecyclerView list = resources.findViewById(R.id.recyclerView);
        waitFor(() -> ((StudyShareResourceAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("第一章课件", ((StudyShareResourceAdapter) list.getAdapter()).getData().get(0).getRES_NAME());

        // From here on, every path is answered with status 500, so only the second screen sees the
        // failure.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        StudyShareResourceActivity failed = start(StudyShareResourceActivity.class);
        LoadingLayout loading = failed.findViewById(R.id.loading);
        // the presenters retry 3 times, 2 s apart, before the error state shows the api_error text
        String error = RuntimeEnvironment.getApplication().getString(R.string.api_error);
        // Gives up after 20 seconds of real time.
        long end = System.currentTimeMillis() + 20_000;
        while (!showsText(loading, error)) {
            assertTrue("no error state", System.currentTimeMillis() < end);
            // Advances the main looper by 20 ms of virtual time so delayed retries run. The 50 ms
            // sleep lets the network threads answer.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Unlike the tutoring test's search, this requires an exact text match and stops at any view
     * that is not shown.
     */
    private static boolean showsText(android.view.View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aQuestionWithoutPhotosIsSent() throws Exception {
        // Copy-on-write because the dispatcher adds bodies on the server's thread while the test
        // thread reads them.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than addQuestion.do gets a 404, so only the question request is
                // recorded.
                if (!request.getPath().equals("/app/student/questions/addQuestion.do")) {
                    return new MockResponse().setResponseCode(404);
                }
                asked.add(request.getBody().readUtf8());
                return new MockResponse().setBody("{\"map\":{\"SUBJECT_ID\":\"q9\",\"SUBJECT_TITLE\":\"提问\"}}");
            }
        });
        StudyAddQuestionActivity add = start(StudyAddQuestionActivity.class);
        ((EditText) add.findViewById(R.id.txt_addUQTitle)).setText("提问");
        ((EditText) add.findViewById(R.id.txt_addUQContent)).setText("第三章的例题");
        ((CommonTitleBar) add.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // The screen finishes once the question is answered with its new subject.
        waitFor(add::isFinishing);
        // The first recorded body carries the term course id tc1 from StudyConstants.
        assertTrue(asked.get(0), asked.get(0).contains("formMap.TERMCOURSE_ID=tc1"));
    }
}
