/*
 * Runs the note and notice screens in Robolectric against a MockWebServer. Each test installs its
 * own dispatcher, which answers canned JSON by path and records the bodies of the write calls.
 * Before any screen starts, the server's root URL goes into a system property, ARouter is
 * initialised and the shared static ids are set. tearDown destroys every started screen, then
 * clears the ids and the property and shuts the server down.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyNoteListActivity;
import com.ixlavia.study.mvp.ui.activity.StudyNoticeIndexActivity;
import com.ixlavia.study.mvp.ui.activity.StudyNoticeInfoActivity;
import com.ixlavia.study.mvp.ui.activity.StudyPublishNoteActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyNoteAdapter;
import com.ixlavia.study.mvp.ui.adapter.StudyNoticeIndexAdapter;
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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.study.StudyToolTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new note from the notes list is saved on the server and the student's list reloads with it;
 * the notices list marks a notice read when it is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyNoteNoticeTest {
    /**
     * A fresh server for each test instance, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Written by the dispatcher on the server's thread and read by the test thread, so a
     * thread-safe list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Holds the mock server's root URL for the length of one test and is cleared in tearDown.
        System.setProperty("ixlavia.server", server.url("/").toString());
        // ARouter has to be initialised before any screen that navigates through it is built.
        ARouter.init(RuntimeEnvironment.getApplication());
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
    }

    @After
    public void tearDown() throws Exception {
        // Ends every started screen's lifecycle before the server it talks to is shut down.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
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
    public void aNewNoteIsSavedAndTheOwnListReloads() throws Exception {
        // Only the add and list paths are answered; any other path gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/app/student/note/addNote.do")) {
                    // The add body is recorded both for the check below and so the list answer
                    // knows a note now exists.
                    requests.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"map\":{\"NOTE_ID\":\"n2\",\"NOTE_TITLE\":\"复习\"}}");
                } else if (path.equals("/app/student/note/getNotesListApp.do")) {
                    String body = request.getBody().readUtf8();
                    // The note is listed only after an add and only for a request for the
                    // student's own notes. The first load gets an empty result list; the reload
                    // after the add gets one note.
                    String list = !requests.isEmpty() && body.contains("IS_MY_FLG=my")
                            ? "{\"map\":{\"NOTE_ID\":\"n2\",\"NOTE_TITLE\":\"复习\",\"NOTE_CONTENT\":\"第二章\"}}" : "";
                    return new MockResponse().setBody("[{\"RESULT_LIST\":[" + list + "]}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        StudyNoteListActivity notes = start(StudyNoteListActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyNoteListActivity.class));
        ((CommonTitleBar) notes.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // The title bar's right text opens the publish screen. Its intent is taken from the notes
        // screen and started as a real screen.
        Intent add = shadowOf(notes).getNextStartedActivity();
        StudyPublishNoteActivity publish = start(StudyPublishNoteActivity.class, add);
        ((EditText) publish.findViewById(R.id.notetitle)).setText("复习");
        ((EditText) publish.findViewById(R.id.content)).setText("第二章");
        ((CommonTitleBar) publish.findViewById(R.id.titleBar)).getRightTextView().performClick();

        // The publish screen finishes only after the add answer arrives, so it is polled.
        waitFor(publish::isFinishing);
        // The add request carries the static term course id set in setUp.
        assertTrue(requests.get(0), requests.get(0).contains("formMap.TERMCOURSE_ID=tc1"));
        // The first fragment of the notes screen holds the own-notes list. Its reload asks with
        // IS_MY_FLG=my and so receives the new note.
        RecyclerView mine = notes.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((StudyNoteAdapter) mine.getAdapter()).getData().size() == 1);
        assertEquals("复习", ((StudyNoteAdapter) mine.getAdapter()).getData().get(0).getNOTE_TITLE());
    }

    @Test
    public void anOpenedNoticeIsMarkedRead() throws Exception {
        // The notice list holds one unread notice, b1; calls that mark it open are recorded.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/app/student/seachCourseInfo.do")) {
                    return new MockResponse().setBody("{\"courseInfoPages\":1,\"courseInfos\":[{\"BULLETIN_ID\":\"b1\",\"BULLETIN_TITLE\":\"考试安排\",\"IS_OPEN\":\"N\"}]}");
                } else if (path.equals("/app/student/updBulletinOpen.do")) {
                    requests.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        StudyNoticeIndexActivity index = start(StudyNoticeIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyNoticeIndexActivity.class));
        RecyclerView list = index.findViewById(R.id.recyclerView);
        StudyNoticeIndexAdapter adapter = (StudyNoticeIndexAdapter) list.getAdapter();
        // The notice list loads asynchronously, so it is polled until its one item is in.
        waitFor(() -> adapter.getData().size() == 1);
        // RecyclerView creates item views only when laid out, so the list is measured and laid out
        // before an item is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(StudyNoticeInfoActivity.class.getName(), open.getComponent().getClassName());
        StudyNoticeInfoActivity info = start(StudyNoticeInfoActivity.class, open);
        assertEquals("考试安排", ((TextView) info.findViewById(R.id.txt_title)).getText().toString());
        // The mark-open call is sent after the info screen starts and is answered on the server's
        // thread, so it is polled.
        waitFor(() -> requests.size() == 1);
        assertTrue(requests.get(0), requests.get(0).contains("formMap.BULLETIN_ID=b1"));
        // The dispatcher always answers IS_OPEN N, so Y in the list item means the list's own data
        // was updated when the notice was opened.
        assertEquals("Y", adapter.getData().get(0).getIS_OPEN());
    }
}
