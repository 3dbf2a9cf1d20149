/*
 * Opens LiveTutoringActivity the way another page does, by resolving its route path with the room,
 * token and user extras, then drives it under Robolectric. open builds the extras, checks that the
 * route lands on the activity and runs it through setup. shows walks the view tree looking for
 * text. Joining a room finishes later than setup, so each test polls with waitUntil before reading
 * the loading view, the chat tab or the keyboard.
 */
package com.ixlavia.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixlavia.live.mvp.ui.activity.LiveTutoringActivity;
import com.ixlavia.live.widget.LiveEmoticonsKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room as an activity's page opens it: by route with the room, its password and the
 * user; the Gensee stand-in joins the room, and the chat tab sends what the user types.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTutoringTest extends LiveTestSupport {

    /**
     * Only the room number varies between tests. An empty one is what makes the join fail in the
     * reconnect test.
     */
    private static LiveTutoringActivity open(String roomNumber) {
        Bundle extras = new Bundle();
        extras.putString("user_name", "张三");
        extras.putString("user_id", "1024");
        extras.putString("room_number", roomNumber);
        extras.putString("room_token", "tok");
        extras.putString("title", "线性代数串讲");
        extras.putString("mobile", "13800000000");
        Intent started = route("/Live/LiveTutoringActivity", extras);
        // A route path registered to the wrong class fails here, before any activity is built from
        // the Intent.
        assertEquals(LiveTutoringActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LiveTutoringActivity.class, started).setup().get();
    }

    /**
     * Depth-first search: a TextView matches when its text contains the fragment, and a ViewGroup
     * matches when any descendant does. Other views never match, and the first hit returns at
     * once.
     */
    private static boolean shows(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    @Test
    public void routeJoinsTheRoomAndTheChatTabSendsWhatIsTyped() throws Exception {
        LiveTutoringActivity activity = open("88880000");
        View loading = activity.findViewById(R.id.loading);
        // Waits for the room view to be shown. Only then is the loading view checked for the
        // absence of the connection-failure text.
        waitUntil(() -> activity.findViewById(R.id.tutoring).isShown());
        assertNull(shownText(loading, "直播连接失败"));

        ViewPager tabs = activity.findViewById(R.id.mViewPager);
        // Page 1 of the pager is the chat tab, whose keyboard must show its editor.
        tabs.setCurrentItem(1);
        LiveEmoticonsKeyboard keyboard = activity.findViewById(R.id.keyboard);
        assertEquals(View.VISIBLE, keyboard.getEditorLayout().getVisibility());
        // The text is padded with spaces, yet the search below looks only for the unpadded words.
        keyboard.getEditor().setText("  老师好  ");
        keyboard.getBtnSend().performClick();
        // A successful send empties the editor right away, before the message appears in the chat
        // view.
        assertEquals("", keyboard.getEditor().getText().toString());

        View chat = activity.findViewById(R.id.liveChatView);
        waitUntil(() -> {
            // The chat view is laid out on each poll so that rows added by the send are attached
            // before the tree is searched.
            layout(chat);
            return shows(chat, "老师好");
        });
        // The line carries the user_name extra from open, followed by the speaker label.
        assertTrue(shows(chat, "张三 说："));
    }

    @Test
    public void aRoomThatCannotBeJoinedOffersToReconnectAndBackLeaves() throws Exception {
        // Empty room number, so joining fails and the loading view offers to reconnect.
        LiveTutoringActivity activity = open("");
        View loading = activity.findViewById(R.id.loading);
        waitUntil(() -> shownText(loading, "直播连接失败") != null);
        assertNotNull(shownText(loading, "重新连接"));

        // Reconnecting with the same empty room fails again, so the failure text returns.
        shownText(loading, "重新连接").performClick();
        waitUntil(() -> shownText(loading, "直播连接失败") != null);

        // A back key press while the failure is showing finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
