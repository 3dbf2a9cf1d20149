/*
 * Drives DialPermissionCallback directly, without any permission request, against a bare
 * AppCompatActivity. onGranted should leave an ACTION_DIAL intent for a tel: URI in the
 * application's started-activity queue. onDenied shows an alert dialog only when its second
 * argument is true. tearDown runs the activity down to destroyed and calls stopKoin, which clears
 * Koin's static global context so it does not outlive this test's application.
 */
package com.ixlavia.app.ui.shell

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.DialPermissionCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The bridge's permission callbacks (here the phone call's): granted dials, a plain denial does
 * nothing, a permanent denial offers the settings page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class PermissionCallbackTest {

    @After
    fun tearDown() {
        // Taking the activity through pause, stop and destroy means no resumed activity outlives
        // the test.
        controller.pause().stop().destroy()
        stopKoin()
    }

    /**
     * JUnit makes a new instance for each test method, so this initializer gives each test its own
     * activity, already created, started and resumed by setup().
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun grantedDialsTheNumber() {
        // PhoneUtils dials through the application AndroidUtilCode keeps; point it at this test's.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // The result is read from the application's queue, so the dial must be started through the
        // application context that Utils was pointed at.
        DialPermissionCallback("10086", activity).onGranted(mutableListOf("android.permission.CALL_PHONE"), true)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The number must reach the dialer as a tel: URI with nothing added or reformatted.
        assertEquals("tel:10086", intent.data.toString())
    }

    @Test
    fun onlyAPermanentDenialShowsTheDialog() {
        val callback = DialPermissionCallback("10086", activity)
        callback.onDenied(mutableListOf("android.permission.CALL_PHONE"), false)
        // Idling runs anything posted to the main thread, so null here means no dialog was queued
        // either.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        callback.onDenied(mutableListOf("android.permission.CALL_PHONE"), true)
        shadowOf(Looper.getMainLooper()).idle()
        // The same callback instance, now with the flag true, shows the dialog; only its title is
        // checked.
        assertEquals("授权提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
