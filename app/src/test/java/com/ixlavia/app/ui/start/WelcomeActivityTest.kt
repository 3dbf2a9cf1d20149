package com.ixlavia.app.ui.start

import android.content.Intent
import android.os.Looper
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The program's start: WelcomeActivity, launched as Android launches it, checks the APK's signing
 * certificate; this build is not signed with the expected key, so the blocking dialog shows and
 * nothing else starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class WelcomeActivityTest {

    /** The screens this test started; they are destroyed after it, so that none observes on. */
    private val controllers = mutableListOf<ActivityController<*>>()

    private fun launch(cls: Class<WelcomeActivity>, intent: android.content.Intent? = null): ActivityController<WelcomeActivity> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }

    @After
    fun tearDown() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        stopKoin()
    }

    @Test
    fun signatureCheckFailsAndShowsItsDialog() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = launch(WelcomeActivity::class.java, launch).get()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("签名校验失败", shadowOf(dialog).title.toString())
        assertEquals("存在签名异常，请到官网或应用市场下载正版APP", shadowOf(dialog).message.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        // The splash goes no further: no next screen is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.isFinishing)
    }
}
