/*
 * Opens an e-board act through Robolectric against the mock server. Its catalog and its video both
 * open the board's reading act under that act's own title. Pressing back and confirming sends the
 * board time and then a progress check whose body carries the old state, points and percentage. A
 * passed board's result screen starts the board again as a redo. Boards are started either from
 * tapAct or from board(), which builds the extras directly. Static StudyConstants ids are set
 * before each test and cleared after, and every started activity is destroyed.
 */
package com.ixlavia.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlavia.commonres.event.GsyVideoActTopicEvent;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.mvp.ui.activity.StudyEboardActivity;
import com.ixlavia.study.mvp.ui.activity.StudyEboardResultActivity;
import com.ixlavia.study.mvp.ui.activity.StudyReadActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyEboardCatalogAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static com.ixlavia.study.StudyVideoTest.click;
import static com.ixlavia.study.StudyVideoTest.take;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An e-board opened as the course's act list opens it: its catalog opens the board's acts (tapped
 * or reached by the video) under their own names, and leaving saves the time and then the
 * progress; its result screen reopens it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyEboardTest extends StudyActTestSupport {
    /**
     * One controller per start() call, destroyed in tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // The screens read these static ids.
        StudyConstants.termCourseId = "tc1";
        StudyConstants.classId = "cls1";
        StudyConstants.userId = "u1";
        StudyConstants.courseId = "c1";
    }

    @After
    public void tearDown() {
        // Undo setup()'s create, start and resume in reverse lifecycle order.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        StudyConstants.termCourseId = null;
        StudyConstants.classId = null;
        StudyConstants.userId = null;
        StudyConstants.courseId = null;
    }

    /**
     * Builds and sets up the activity with the given intent, keeps the controller for tearDown,
     * and returns the activity.
     */
    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The extras StudyGotoActTool gives an e-board act. */
    private static Intent board(Class<?> type, String progress) {
        // Progress is "N" in every caller here. DoAgain starts false, so a true value on a started
        // intent must come from the redo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Bundle bundle = new Bundle();
        bundle.putString("ActId", "e1");
        bundle.putString("ActType", "BACT014");
        bundle.putString("TaskId", "t1");
        bundle.putInt("OpenType", 1);
        bundle.putString("Title", "电子教材");
        bundle.putString("Progress", progress);
        bundle.putBoolean("DoAgain", false);
        intent.putExtras(bundle);
        return intent;
    }

    @Test
    public void theCatalogOpensAnActAndLeavingSavesTimeThenProgress() throws Exception {
        // The board needs 10 points and is not yet complete. Its one act, r1, is a reading
        // (BACT008) that pops at 60 of the board's 120 seconds, is done (PRO_OVER Y), and is worth
        // 4 points.
        answer("/app/student/eeboard/getEeboardApp.do", "{\"ACT_NAME\":\"电子教材\",\"VIDEO_URL\":\"http://v.example/e.mp4\","
                + "\"ALL_TIME\":\"120\",\"PRO_OVER\":\"N\",\"POINT\":\"0\",\"NEED_POINT\":\"10\",\"ACT_LIST\":["
                + "{\"ACT_ID\":\"r1\",\"ACT_NAME\":\"读一读\",\"ACT_TYPE_ID\":\"BACT008\",\"ACT_TYPE_NAME\":\"阅读\","
                + "\"POP_TIME\":\"60\",\"PRO_OVER\":\"Y\",\"POINT\":\"4\"}]}");
        answer("/app/student/eeboard/editBoardTime.do", "{\"RESULT\":\"SUCCESS\"}");
        answer("/app/student/eeboard/checkEboardComplete.do", "{\"RESULT\":\"SUCCESS\"}");
        StudyEboardActivity eboard = start(StudyEboardActivity.class, tapAct("e1", "BACT014"));
        // The board is ready once its manager holds two fragments; the catalog is the first.
        waitFor(() -> eboard.getSupportFragmentManager().getFragments().size() == 2);
        Fragment catalog = eboard.getSupportFragmentManager().getFragments().get(0);
        RecyclerView acts = catalog.getView().findViewById(R.id.recyclerView);
        assertEquals(1, ((StudyEboardCatalogAdapter) acts.getAdapter()).getData().size());
        // The list must be measured and laid out before a view holder exists at position 0.
        acts.measure(0, 0);
        acts.layout(0, 0, 1000, 1000);
        acts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = shadowOf(eboard).getNextStartedActivity();
        assertEquals(StudyReadActivity.class.getName(), read.getComponent().getClassName());
        // An act opened from the catalog carries OpenType 2.
        assertEquals("r1", read.getStringExtra("ActId"));
        assertEquals(2, read.getIntExtra("OpenType", 0));

        // Back does not leave at once. It shows a dialog whose "确定" button starts the saving.
        eboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // click returns whether it found and clicked a "确定" view, so a dialog without that button
        // fails here.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The time save names the board itself, e1.
        RecordedRequest time = take(server, "/app/student/eeboard/editBoardTime.do");
        assertNotNull(time);
        assertTrue(time.getBody().readUtf8().contains("formMap.ACT_ID=e1"));
        RecordedRequest progress = take(server, "/app/student/eeboard/checkEboardComplete.do");
        assertNotNull(progress);
        String body = progress.getBody().readUtf8();
        // OLD_OVER is the board's PRO_OVER of N, NOW_POINT 4.0 matches the done act's POINT of 4
        // written as a decimal, and NEED_POINT is passed through as 10.
        assertTrue(body, body.contains("formMap.OLD_OVER=N") && body.contains("formMap.NOW_POINT=4.0")
                && body.contains("formMap.NEED_POINT=10"));
        // The activity finishes only after the saves, asynchronously, so wait for it.
        waitFor(eboard::isFinishing);
        assertTrue(eboard.isFinishing());
    }

    /** Opens an e-board whose one act, "读一读", is a reading: the board once its catalog is shown. */
    private StudyEboardActivity openBoardWithRead() throws InterruptedException {
        // Same board as above, but r1 is not done (PRO_OVER N).
        answer("/app/student/eeboard/getEeboardApp.do", "{\"ACT_NAME\":\"电子教材\",\"VIDEO_URL\":\"http://v.example/e.mp4\","
                + "\"ALL_TIME\":\"120\",\"PRO_OVER\":\"N\",\"POINT\":\"0\",\"NEED_POINT\":\"10\",\"ACT_LIST\":["
                + "{\"ACT_ID\":\"r1\",\"ACT_NAME\":\"读一读\",\"ACT_TYPE_ID\":\"BACT008\",\"ACT_TYPE_NAME\":\"阅读\","
                + "\"POP_TIME\":\"60\",\"PRO_OVER\":\"N\",\"POINT\":\"4\"}]}");
        // Started from board() rather than tapAct, with Progress "N".
        StudyEboardActivity eboard = start(StudyEboardActivity.class, board(StudyEboardActivity.class, "N"));
        waitFor(() -> eboard.getSupportFragmentManager().getFragments().size() == 2);
        return eboard;
    }

    @Test
    public void aTappedCatalogActOpensUnderItsOwnName() throws Exception {
        StudyEboardActivity eboard = openBoardWithRead();
        // The catalog is the first fragment; its list needs layout before tapping.
        RecyclerView acts = eboard.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        acts.measure(0, 0);
        acts.layout(0, 0, 1000, 1000);
        acts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = shadowOf(eboard).getNextStartedActivity();
        assertEquals(StudyReadActivity.class.getName(), read.getComponent().getClassName());
        // The Title extra is the act's name, 读一读, not the board's title, 电子教材.
        assertEquals("读一读", read.getStringExtra("Title"));
    }

    @Test
    public void anActTheVideoReachesOpensUnderItsOwnName() throws Exception {
        StudyEboardActivity eboard = openBoardWithRead();
        // the player posts the act whose time the video has reached
        EventBus.getDefault().post(new GsyVideoActTopicEvent(0), "VIDEO_ACT_TOPIC");
        // Delivery and the resulting start run on the main looper, so drain it before reading the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent read = shadowOf(eboard).getNextStartedActivity();
        assertEquals(StudyReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("读一读", read.getStringExtra("Title"));
    }

    @Test
    public void actsMeetingAroundTheMiddleAreMarkedAndTheirPartialProgressIsSent() throws Exception {
        // Three readings: r1 done (Y), r2 partly done ("50"), r3 not done (N), popping at 60, 60
        // and 64 of 120 seconds.
        answer("/app/student/eeboard/getEeboardApp.do", "{\"ACT_NAME\":\"电子教材\",\"VIDEO_URL\":\"http://v.example/e.mp4\","
                + "\"ALL_TIME\":\"120\",\"PRO_OVER\":\"N\",\"POINT\":\"0\",\"NEED_POINT\":\"10\",\"ACT_LIST\":["
                + "{\"ACT_ID\":\"r1\",\"ACT_TYPE_ID\":\"BACT008\",\"POP_TIME\":\"60\",\"PRO_OVER\":\"Y\"},"
                + "{\"ACT_ID\":\"r2\",\"ACT_TYPE_ID\":\"BACT008\",\"POP_TIME\":\"60\",\"PRO_OVER\":\"50\"},"
                + "{\"ACT_ID\":\"r3\",\"ACT_TYPE_ID\":\"BACT008\",\"POP_TIME\":\"64\",\"PRO_OVER\":\"N\"}]}");
        answer("/app/student/eeboard/editBoardTime.do", "{\"RESULT\":\"SUCCESS\"}");
        answer("/app/student/eeboard/checkEboardComplete.do", "{\"RESULT\":\"SUCCESS\"}");
        // Started from board() with Progress "N".
        StudyEboardActivity eboard = start(StudyEboardActivity.class, board(StudyEboardActivity.class, "N"));
        waitFor(() -> eboard.getSupportFragmentManager().getFragments().size() == 2);

        // Back and confirm, as in the first test, to trigger the progress request.
        eboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        RecordedRequest progress = take(server, "/app/student/eeboard/checkEboardComplete.do");
        assertNotNull(progress);
        // the video and the three acts have a quarter each: the first act done, the second half done
        String body = progress.getBody().readUtf8();
        // Worked: 25 for the video's quarter, plus 25 × 1 for r1, 25 × 0.5 for r2 and 25 × 0 for
        // r3, gives 0 + 25 + 12.5 + 0 = 37.5.
        assertTrue(body, body.contains("formMap.STU_ACT_PERCENT=37.5"));
    }

    @Test
    public void aPassedBoardsResultReopensItAsARedo() throws Exception {
        // isSuccess "Y" makes the result screen show "已完成".
        answer("/app/student/eeboard/getBoardResult.do", "{\"isSuccess\":\"Y\"}");
        StudyEboardResultActivity result = start(StudyEboardResultActivity.class, board(StudyEboardResultActivity.class, "N"));
        waitFor(() -> "已完成".equals(((TextView) result.findViewById(R.id.doneText)).getText().toString()));
        // The redo button starts the board again.
        result.findViewById(R.id.doaginBtn).performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(StudyEboardActivity.class.getName(), again.getComponent().getClassName());
        // The intent came from board() with DoAgain false, so true here is set by the redo.
        assertTrue(again.getBooleanExtra("DoAgain", false));
    }
}
