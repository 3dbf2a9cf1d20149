/*
 * Drives the video act screen under Robolectric against canned server answers: each test opens
 * StudyVideoActivity (or the in-video question screen through its route), idles the main looper
 * until the loaded data shows, acts on views, and then reads the request the screen sent to check
 * its form fields. The tests share the static StudyConstants, which setUp fills and tearDown
 * clears. Every activity started through start is recorded so tearDown can take it down. The take,
 * has and click helpers are package-level statics that wait for a request by path or search a view
 * tree by exact text.
 */
package com.ixlavia.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyVideoActivity;
import com.ixlavia.study.mvp.ui.activity.StudyVideoResultActivity;
import com.ixlavia.study.mvp.ui.activity.StudyVideoTopicsActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyVideoTopicAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video act opened as the course's act list opens it: the questions and the introduction load
 * beside the player, and the watched time is uploaded when the video ends or the student leaves.
 * The in-video questions are answered through the route vocational uses.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyVideoTest extends StudyActTestSupport {
    /**
     * Video info for one lecture whose URL holds a space; setUp's media entry matches only the %20
     * form of it. VIDEO_TIME 30 and NEED_POINT 5 reappear in the upload form, and the two
     * videoQaHtml markers sit at 90 and 30 seconds.
     */
    private static final String VIDEO = "{\"VIDEO_USER_ID\":\"vu1\",\"videoList\":[{\"map\":{\"VIDEO_NAME\":\"第一讲\","
            + "\"VIDEO_URL\":\"http://v.example/a b.mp4\",\"ALL_TIME\":\"120\",\"VIDEO_TIME\":\"30\",\"NEED_POINT\":\"5\"}}],"
            + "\"videoQaHtml\":[{\"qa_time\":\"90\",\"is_right\":\"Y\"},{\"qa_time\":\"30\",\"is_right\":\"\"}]}";
    /**
     * The question bank lists q2 (radio, QA_TIME 90000 ms) before q1 (whether, 30000 ms), so the
     * first test can tell that the shown list follows time rather than JSON order. Only q1 has an
     * OPTION entry: two options, with Y marked as the answer.
     */
    private static final String TOPICS = "{\"radioList\":[{\"map\":{\"QASTORE_ID\":\"q2\",\"QASTORE_TYPE\":\"radio\","
            + "\"QASTORE_CONTENT\":\"后一题\",\"QA_TIME\":\"90000\",\"IS_RIGHT\":\"Y\"}}],"
            + "\"whetherList\":[{\"map\":{\"QASTORE_ID\":\"q1\",\"QASTORE_TYPE\":\"whether\",\"QASTORE_CONTENT\":\"前一题\","
            + "\"QA_TIME\":\"30000\",\"IS_RIGHT\":\"\"}}],"
            + "\"OPTION\":{\"q1\":[{\"map\":{\"OPTION_VALUE\":\"Y\",\"OPTION_CONTENT\":\"对\",\"IS_ANSWER\":\"Y\"}},"
            + "{\"map\":{\"OPTION_VALUE\":\"N\",\"OPTION_CONTENT\":\"错\",\"IS_ANSWER\":\"N\"}}]}}";
    /**
     * Holds every controller that start builds, so tearDown can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // The screen reads the course context from these statics; tc1 reappears as the upload's
        // TERMCOURSE_ID.
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
        // Gives the shadow player a 120000 ms duration with no preparation delay for this data
        // source. The key must be the %20 form the screen hands the player, or the waits on
        // getDuration never succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://v.example/a%20b.mp4"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    @After
    public void tearDown() {
        // Takes the activities down before the statics are cleared, so any work they do while
        // closing still sees the course context.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        StudyConstants.termCourseId = null;
        StudyConstants.classId = null;
        StudyConstants.userId = null;
        StudyConstants.courseId = null;
    }

    /**
     * setup() takes the activity through create, start and resume before the activity is returned.
     */
    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The extras StudyGotoActTool gives a video act that is not finished yet. */
    private static Intent videoAct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ActId", "a1");
        bundle.putString("ActType", "BACT004");
        bundle.putString("TaskId", "t1");
        bundle.putInt("OpenType", 1);
        bundle.putString("Title", "视频");
        bundle.putBoolean("DoAgain", false);
        // Progress starts as N; the first test expects the result screen to be started with Y once
        // the whole video has played.
        bundle.putString("Progress", "N");
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Stubs the four paths a full run touches: video info, questions, the introduction (with an
     * empty STUDY_REQUIRE) and a successful upload. The failing-upload test stubs only the first
     * two, so its upload never gets a success answer.
     */
    private void answerVideo() {
        answer("/app/video/student/getVideoInfoApp.do", VIDEO);
        answer("/app/video/student/getVideoQaApp.do", TOPICS);
        answer("/app/student/getActMainIntroductionApp.do", "[{\"INTRODUCTION\":\"本讲介绍\",\"STUDY_REQUIRE\":\"\"}]");
        answer("/app/video/student/updateStudVideoTime.do", "{\"RESULT\":\"SUCCESS\"}");
    }

    /**
     * Fragment 0 is the questions tab. Its view is dereferenced directly, so this may be called
     * only once the fragment's view exists.
     */
    private static StudyVideoTopicAdapter topics(StudyVideoActivity video) {
        Fragment tab = video.getSupportFragmentManager().getFragments().get(0);
        return (StudyVideoTopicAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void theWholeVideoIsUploadedAsWatchedAndTheResultOpens() throws Exception {
        answerVideo();
        // This test opens the screen through tapAct with the act id and type, rather than with
        // videoAct's extras.
        StudyVideoActivity video = start(StudyVideoActivity.class, tapAct("a1", "BACT004"));
        // Both q1 and q2 must be bound before their order is checked.
        waitFor(() -> topics(video).getData().size() == 2);
        // the questions come in the order of their times, as the markers on the bar
        assertEquals("q1", topics(video).getData().get(0).getTopicBean().getQASTORE_ID());
        // q1's two options come from the OPTION map keyed by its QASTORE_ID.
        assertEquals(2, topics(video).getData().get(0).getOptions().size());
        // Fragment 1 is the introduction tab; because STUDY_REQUIRE is empty, its requirement
        // layout is GONE.
        Fragment intro = video.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> "本讲介绍".equals(((TextView) intro.getView().findViewById(R.id.content)).getText().toString()));
        assertEquals(View.GONE, intro.getView().findViewById(R.id.requirementLayout).getVisibility());

        GsyVideoPlayerStandard player = video.findViewById(R.id.studyVideoPlayer);
        // The duration comes only from the MediaInfo registered in setUp, so reaching 120000 shows
        // that the player has prepared the encoded URL.
        waitFor(() -> player.getDuration() == 120000);
        // tapping a question jumps to its marker (90 s of 120 s)
        RecyclerView list = video.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Robolectric runs no layout pass here by itself. Measuring and laying out the list is
        // what creates its view holders; without this, findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Position 1 is q2, whose QA_TIME of 90000 is three quarters of the 120000 ms video.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the seek that the click posts, so the position is read after it.
        shadowOf(Looper.getMainLooper()).idle();
        int at = player.getCurrentPositionWhenPlaying();
        // The one-second window allows for playback having moved on a little after the seek.
        assertTrue("at " + at, at >= 90000 && at < 91000);
        // Simulates the end of playback, which sends the upload carrying the full duration.
        player.onAutoCompletion();
        RecordedRequest upload = take(server, "/app/video/student/updateStudVideoTime.do");
        assertNotNull(upload);
        String body = upload.getBody().readUtf8();
        // After completion, VIDEO_TIME is sent as the full 120000 in milliseconds, while
        // STUD_VIDEO_TIME carries the info's VIDEO_TIME of 30 unchanged.
        assertTrue(body, body.contains("formMap.ACT_ID=a1") && body.contains("formMap.VIDEO_TIME=120000")
                && body.contains("formMap.STUD_VIDEO_TIME=30") && body.contains("formMap.VIDEO_USER_ID=vu1")
                && body.contains("formMap.TERMCOURSE_ID=tc1"));
        waitFor(video::isFinishing);
        // Finishing after a complete play also starts the result screen, which gets Progress Y.
        Intent result = shadowOf(video).getNextStartedActivity();
        assertEquals(StudyVideoResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Y", result.getStringExtra("Progress"));
    }

    @Test
    public void leavingUploadsThePlayedPositionWithoutTheResult() throws Exception {
        answerVideo();
        StudyVideoActivity video = start(StudyVideoActivity.class, videoAct());
        waitFor(() -> topics(video).getData().size() == 2);
        // Back shows a confirmation dialog instead of finishing at once.
        video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Choosing the leave button uploads the position reached so far.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "离开"));
        RecordedRequest upload = take(server, "/app/video/student/updateStudVideoTime.do");
        assertNotNull(upload);
        String body = upload.getBody().readUtf8();
        // NEED_POINT 5 is passed from the video info into the form.
        assertTrue(body, body.contains("formMap.ACT_ID=a1") && body.contains("formMap.NEED_POINT=5"));
        waitFor(video::isFinishing);
        assertTrue(video.isFinishing());
        // Leaving early finishes the screen without starting the result screen.
        assertEquals(null, shadowOf(video).getNextStartedActivity());
    }

    @Test
    public void aFailedUploadIsOfferedAgainAndTheScreenStaysUntilItIsSaved() throws Exception {
        // the server refuses the upload (and its retries) until the student confirms again
        answer("/app/video/student/getVideoInfoApp.do", VIDEO);
        answer("/app/video/student/getVideoQaApp.do", TOPICS);
        StudyVideoActivity video = start(StudyVideoActivity.class, videoAct());
        waitFor(() -> topics(video).getData().size() == 2);
        video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "离开");
        Dialog failed = null;
        // Polls for up to 300 rounds of 50 ms, about 15 seconds. Each round idles the main looper
        // so the failed call and any retries can complete and the failure dialog can appear.
        for (int i = 0; i < 300 && failed == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && has(dialog.getWindow().getDecorView(), "上传学习进度失败,请点击'确定'重新上传学习进度")) failed = dialog;
            }
        }
        assertNotNull(failed);
        // While the upload has not been saved, the screen stays open.
        assertFalse(video.isFinishing());
        // Stubbing success only now means the attempt started by confirming the dialog is the one
        // that succeeds.
        answer("/app/video/student/updateStudVideoTime.do", "{\"RESULT\":\"SUCCESS\"}");
        assertTrue(click(failed.getWindow().getDecorView(), "确定"));
        waitFor(video::isFinishing);
        assertTrue(video.isFinishing());
    }

    @Test
    public void questionsCloseTogetherOrWithoutATimeStillGetThePlayerReady() throws Exception {
        // Puts four markers before the existing two: two at the same 60 s, one at 64 s and one
        // with an empty time. The test checks that markers that are close together, duplicated or
        // missing a time still let the player prepare.
        answer("/app/video/student/getVideoInfoApp.do", VIDEO.replace("\"videoQaHtml\":[", "\"videoQaHtml\":["
                + "{\"qa_time\":\"60\",\"is_right\":\"\"},{\"qa_time\":\"60\",\"is_right\":\"\"},{\"qa_time\":\"64\",\"is_right\":\"\"},"
                + "{\"qa_time\":\"\",\"is_right\":\"\"},"));
        answer("/app/video/student/getVideoQaApp.do", TOPICS);
        StudyVideoActivity video = start(StudyVideoActivity.class, videoAct());
        GsyVideoPlayerStandard player = video.findViewById(R.id.studyVideoPlayer);
        waitFor(() -> player.getDuration() == 120000);
        assertEquals(120000, player.getDuration());
    }

    @Test
    public void anInVideoQuestionOpenedByTheRouteIsCheckedAndSent() throws Exception {
        // Only the answer submission is stubbed; this test never opens the video screen.
        answer("/app/video/student/updVideoQaRecordApp.do", "{\"RESULT\":\"SUCCESS\"}");
        Bundle bundle = new Bundle();
        bundle.putString("ActId", "a1");
        bundle.putString("TaskId", "t1");
        bundle.putBoolean("isRouter", true);
        // The question arrives as QaJson with its own OPTION_LIST: o1 (value Y) is the answer and
        // o2 (value N) is not.
        bundle.putString("QaJson", "{\"QASTORE_ID\":\"q1\",\"QASTORE_TYPE\":\"whether\",\"QASTORE_CONTENT\":\"前一题\","
                + "\"OPTION_LIST\":[{\"OPTION_ID\":\"o1\",\"OPTION_VALUE\":\"Y\",\"OPTION_CONTENT\":\"对\",\"IS_ANSWER\":\"Y\"},"
                + "{\"OPTION_ID\":\"o2\",\"OPTION_VALUE\":\"N\",\"OPTION_CONTENT\":\"错\",\"IS_ANSWER\":\"N\"}]}");
        // Navigating from the application context records the started intent on the shadow
        // application, where the next line reads it.
        ARouter.getInstance().build("/study/StudyVideoQa").with(bundle).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudyVideoTopicsActivity.class.getName(), intent.getComponent().getClassName());
        // Starting the routed intent through start puts the activity under tearDown's clean-up.
        StudyVideoTopicsActivity qa = start(StudyVideoTopicsActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = qa.findViewById(R.id.recyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        // Position 1 is o2, the wrong option N, so the check sends IS_RIGHT=N.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        qa.findViewById(R.id.checkBtn).performClick();
        RecordedRequest submit = take(server, "/app/video/student/updVideoQaRecordApp.do");
        assertNotNull(submit);
        String body = submit.getBody().readUtf8();
        assertTrue(body, body.contains("formMap.QA_ID=q1") && body.contains("formMap.IS_RIGHT=N"));
        // The correct-answer view only exists once the check result has been handled, so the test
        // polls for it.
        waitFor(() -> qa.findViewById(R.id.correctAns) != null);
        String shown = ((TextView) qa.findViewById(R.id.correctAns)).getText().toString();
        assertTrue(shown, shown.startsWith("你答错了"));
    }

    /** The next request to this path, running the main looper (which subscribes the calls) meanwhile. */
    static RecordedRequest take(MockWebServer server, String path) throws InterruptedException {
        // 100 tries of up to 50 ms each allow roughly five seconds.
        return take(server, path, 100);
    }

    /**
     * Each try first idles the main looper and then waits up to 50 ms for a request. Requests for
     * other paths are taken off the server's queue and dropped, so a later take cannot find them.
     * Returns null once the tries run out.
     */
    static RecordedRequest take(MockWebServer server, String path, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().equals(path)) return request;
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; dialog buttons
     * match because they are TextViews.
     */
    static boolean has(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (has(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the view below root whose text is the given one. */
    static boolean click(View root, String text) {
        // Clicks the first match in depth-first order and stops there; false means no view matched
        // and nothing was clicked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
