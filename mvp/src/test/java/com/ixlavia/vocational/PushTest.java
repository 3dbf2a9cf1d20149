/*
 * Feeds MyReceiver two JPush intents that carry only a title and checks that no activity start
 * follows either one. After each test, tearDown closes the screens opened through Screens, signs
 * out and clears the stored push bean. nextStarted idles the main looper before popping a start,
 * so starts posted by the receiver are recorded first.
 */
package com.ixlavia.vocational;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlavia.vocational.app.User;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.ixlavia.vocational.mvp.ui.receiver.MyReceiver;
import com.jess.arms.integration.AppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes that carry no extra fields (no "cn.jpush.android.EXTRA" JSON): the receiver takes them
 * without crashing and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        User.getInstance().logout();
        User.getInstance().setPushBean(null);
    }

    /**
     * Runs the pending main-looper work, then pops the oldest recorded activity start, or returns
     * null when none is left.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationWithoutExtrasOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Screens.open(MainActivity.class);
        // Registers the main screen with AppManager, so the tap is handled while an activity is on
        // record.
        AppManager.getAppManager().addActivity(main);
        // Drains every start the main screen made on its own. The check after the tap then sees
        // only what the receiver starts.
        while (nextStarted() != null) {
            // the main screen's own starts (permission requests)
        }

        Intent tapped = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        tapped.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "通知");
        // The intent has only an action and a title; the "cn.jpush.android.EXTRA" JSON is absent,
        // which is the case under test.
        new MyReceiver().onReceive(app, tapped);
        assertNull(nextStarted());
    }

    @Test
    public void customMessageWithoutExtrasIsTaken() {
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.TITLE", "通知");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), message);
        // Here the receiver is called directly, with no screen open.
        assertNull(nextStarted());
    }
}
