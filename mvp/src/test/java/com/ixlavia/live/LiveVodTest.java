/*
 * Opens LiveVodActivity in two ways: by its route path with room extras, or by tapping the watch
 * button of a detail screen for an ended session. Each path checks that the player reaches its
 * playing state. routeTo mirrors the tutoring test's helper without the mobile extra. The last
 * test chains three activities, taking each next Intent from the shadow of the activity before it.
 */
package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.ixlavia.live.mvp.ui.activity.LiveStudyDetailActivity;
import com.ixlavia.live.mvp.ui.activity.LiveVodActivity;
import com.ixlavia.live.widget.LiveVideoPlayManager;
import com.ixlavia.live.widget.LiveVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Replays: opened by route with a recording's room, or from an ended tutoring session; the
 * Gensee stand-in finds the recording by its room number.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVodTest extends LiveTestSupport {

    /**
     * Asserts the route resolves to LiveVodActivity and returns the activity after setup.
     */
    private static LiveVodActivity routeTo(String roomNumber) {
        Bundle extras = new Bundle();
        extras.putString("user_name", "张三");
        extras.putString("user_id", "1024");
        extras.putString("room_number", roomNumber);
        extras.putString("room_token", "tok");
        extras.putString("title", "线性代数串讲");
        Intent started = route("/Live/LiveVodActivity", extras);
        assertEquals(LiveVodActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LiveVodActivity.class, started).setup().get();
    }

    @Test
    public void routePlaysTheRecordingAndTheButtonPausesIt() throws Exception {
        LiveVodActivity activity = routeTo("77770000");
        LiveVideoPlayer player = activity.findViewById(R.id.video_view);
        // Playback starts later than setup, so the test polls the player state rather than
        // checking it once.
        waitUntil(() -> player.getCurrentState() == LiveVideoPlayManager.CURRENT_STATE_PLAYING);
        // The replay screen has three pages in its pager.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.mViewPager)).getAdapter().getCount());

        // Tapping the player's start button while it plays moves it to the paused state at once,
        // with no wait.
        player.findViewById(R.id.start).performClick();
        assertEquals(LiveVideoPlayManager.CURRENT_STATE_PAUSE, player.getCurrentState());
    }

    @Test
    public void aRecordingWithoutARoomIsReportedMissing() throws Exception {
        // With an empty room no recording is found. The activity reports this in a toast.
        LiveVodActivity activity = routeTo("");
        waitUntil(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The player never leaves its normal state when there is nothing to play.
        assertEquals(LiveVideoPlayManager.CURRENT_STATE_NORMAL,
                ((LiveVideoPlayer) activity.findViewById(R.id.video_view)).getCurrentState());
    }

    @Test
    public void anEndedSessionWithARecordingOpensItsReplay() throws Exception {
        // The bean is parsed from JSON with the server's upper-case field names, including a video
        // token and join URL.
        LiveStateInfoBean ended = new Gson().fromJson("{\"ONLINETUTOR_ID\":\"ot-4\",\"ONLINETUTOR_NAME\":\"概率复习\","
                + "\"VIDEOTOKEN\":\"vt\",\"VIDEOJOINURL\":\"http://vod.example/training/site/v/55550000\"}", LiveStateInfoBean.class);
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get(); // the ended tab's host
        // newInstance with the "tutorend" mode starts the detail screen from the host activity.
        // The started Intent is read back from the host's shadow.
        LiveStudyDetailActivity.newInstance(tab, ended, "tutorend");
        LiveStudyDetailActivity detail = Robolectric.buildActivity(LiveStudyDetailActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        Button watch = detail.findViewById(R.id.btnTutoring);
        // For this ended session the detail screen's button offers to watch the recording.
        assertEquals("观看录播", watch.getText().toString());

        watch.performClick();
        // The tap starts LiveVodActivity, and the replay then plays as it does when opened by
        // route.
        Intent replay = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveVodActivity.class.getName(), replay.getComponent().getClassName());
        LiveVodActivity activity = Robolectric.buildActivity(LiveVodActivity.class, replay).setup().get();
        LiveVideoPlayer player = activity.findViewById(R.id.video_view);
        waitUntil(() -> player.getCurrentState() == LiveVideoPlayManager.CURRENT_STATE_PLAYING);
    }
}
