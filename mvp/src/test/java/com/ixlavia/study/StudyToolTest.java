/*
 * Opens the tools fragment through the /study/StudyTool route with course ids in the bundle. It
 * checks that the routed grid has three tools and that the route set the term course constant.
 * Tapping the notes tool starts the notes list, whose request is answered by a prefix-matching
 * dispatcher, and the list shows the one note returned. Its waitFor helper is also used by the Q&A
 * tests.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.model.bean.StudyNoteMapBean;
import com.ixlavia.study.mvp.ui.activity.StudyNoteListActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyNoteAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools grid as timetable's course home opens it (route "/study/StudyTool" with the course in
 * the arguments): three tools; the notes tool lists the student's notes from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyToolTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Each test gets a fresh server port, so the property is set again for each test.
        System.setProperty("ixlavia.server", server.url("/").toString());
        // the routes come from the manifest (vocational's start, which inits ARouter, is not part of these tests)
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ixlavia.server");
        server.shutdown();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // Deadline 10 000 ms from now; the assert fails the test if the condition is still false
        // past it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-looper work due within the next 20 ms.
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            try {
                // The short sleep gives the server and network threads time to answer between
                // looper runs.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the condition holds or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Answers each request whose path starts with one of the keys with the JSON after it. */
    static Dispatcher answers(String... pathsAndBodies) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Keys sit at even indexes with their bodies right after; the first key that is a
                // prefix of the path wins, so answers("/a.do", "[]") answers /a.do?x=1 with [].
                for (int i = 0; i < pathsAndBodies.length; i += 2) {
                    if (request.getPath().startsWith(pathsAndBodies[i])) {
                        return new MockResponse().setBody(pathsAndBodies[i + 1]);
                    }
                }
                // Unmatched paths get 404.
                return new MockResponse().setResponseCode(404);
            }
        };
    }

    @Test
    public void toolRouteOpensTheNotesOfTheCourse() throws Exception {
        server.setDispatcher(answers("/app/student/note/getNotesListApp.do",
                "[{\"RESULT\":\"SUCCESS\",\"RESULT_LIST\":[{\"map\":{\"NOTE_ID\":\"n1\",\"NOTE_TITLE\":\"第一章笔记\",\"NOTE_CONTENT\":\"要点\",\"CREATED_DT\":\"2020-05-01\"}}]}]"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRouter", true);
        bundle.putString("COURSE_ID", "c1");
        bundle.putString("USER_ID", "u1");
        bundle.putString("CLASS_ID", "cls1");
        bundle.putString("TERMCOURSE_ID", "tc1");
        // navigation() returns the fragment the route names, built with the bundle as its
        // arguments.
        Fragment tool = (Fragment) ARouter.getInstance().build("/study/StudyTool").with(bundle).navigation();

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tool).commitNow();
        GridView grid = tool.getView().findViewById(R.id.toolGridView);
        // Three tools when routed, against six when the fragment is created without arguments.
        assertEquals(3, grid.getAdapter().getCount());
        // The route copies TERMCOURSE_ID into StudyConstants.
        assertEquals("tc1", StudyConstants.termCourseId);

        // Position 1 is the notes tool; the intent it starts is recorded on the application's
        // shadow.
        grid.performItemClick(null, 1, 1);
        Intent notes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyNoteListActivity.class.getName(), notes.getComponent().getClassName());
        ActivityController<StudyNoteListActivity> noteList = Robolectric.buildActivity(StudyNoteListActivity.class, notes).setup();
        RecyclerView mine = noteList.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The adapter may not exist until the fragment is set up, so both are checked.
        waitFor(() -> mine.getAdapter() != null && ((StudyNoteAdapter) mine.getAdapter()).getData().size() == 1);
        List<StudyNoteMapBean> data = ((StudyNoteAdapter) mine.getAdapter()).getData();
        assertEquals("第一章笔记", data.get(0).getNOTE_TITLE());
        // both tabs ask (own and classmates' notes), in either order
        String bodies = server.takeRequest().getBody().readUtf8() + "|" + server.takeRequest().getBody().readUtf8();
        // takeRequest blocks until each request arrives; the & after my keeps a longer IS_MY_FLG
        // value from matching.
        assertTrue(bodies, bodies.contains("formMap.TERMCOURSE_ID=tc1") && bodies.contains("formMap.IS_MY_FLG=my&"));

        // Destroyed here because this test keeps no list of started screens.
        noteList.pause().stop().destroy();
        host.pause().stop().destroy();
    }
}
