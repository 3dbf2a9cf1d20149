/*
 * Exercises the forgot-password path from ForgetPassWordActivity to ResetPassWordActivity. The
 * happy path checks the number, sends and verifies a code, and relaunches the recorded intent as
 * the reset screen. It then checks that forgetPasswordReset carries the phone, the code and the
 * new password. The other tests cover the cases where nothing may be sent: a second click while
 * the countdown runs, a number that checkMobile reports with data 0, and two passwords that
 * differ. For those, settle is called before the absence of a path is asserted.
 */
package com.ixlavia.app.ui.login

import android.widget.TextView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.ForgetPassWordActivity
import com.ixlavia.app.ui.ResetPassWordActivity
import com.xw.repo.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Forgot password: the number is checked, the code sent and verified, then the new password is
 * set with that code on the reset screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class ForgetPassWordActivityTest : ScreenTest() {

    @Test
    fun checkedNumberAndCodeLeadToTheResetWhichSendsTheNewPassword() {
        // data 1 from checkMobile is the registered case. unregisteredNumberGetsNoCode answers 0
        // and expects no code to be sent.
        answers["/api/oauth/anyTenant/checkMobile"] = """{"code":0,"msg":"","data":1}"""
        val forget = launch(ForgetPassWordActivity::class.java)
        forget.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        forget.findViewById<TextView>(R.id.tvGetCode).performClick()
        waitFor { paths.contains("/api/oauth/anyTenant/sendSmsCode") }
        // The number check must come before the code is sent. A code request without a prior
        // checkMobile would fail this order.
        assertCalledInOrder("/api/oauth/anyTenant/checkMobile", "/api/oauth/anyTenant/sendSmsCode")
        assertTrue(request("/api/oauth/anyTenant/sendSmsCode").path!!.contains("templateCode=FORGET_PASSWORD"))

        forget.findViewById<XEditText>(R.id.etCode).setText("654321")
        forget.findViewById<SuperButton>(R.id.sbDone).performClick()
        // The wait here is for a started activity, not for the screen to finish. Peeking leaves
        // the intent queued, so nextStartedActivity below still returns it.
        waitFor { shadowOf(forget).peekNextStartedActivity() != null }
        assertTrue(paths.contains("/api/oauth/anyTenant/notClearKeyCheckCaptcha"))
        val intent = shadowOf(forget).nextStartedActivity
        assertEquals(ResetPassWordActivity::class.java.name, intent.component!!.className)

        // Launching with the forget screen's intent carries the phone and code over. The reset
        // body is checked for both.
        val reset = launch(ResetPassWordActivity::class.java, intent)
        reset.findViewById<XEditText>(R.id.etPassWord).setText("secret1")
        reset.findViewById<XEditText>(R.id.etPassWord2).setText("secret1")
        reset.findViewById<SuperButton>(R.id.sbDone).performClick()
        waitFor { reset.isFinishing }

        // The full order spans both screens: check, send, verify, then reset.
        assertCalledInOrder("/api/oauth/anyTenant/checkMobile", "/api/oauth/anyTenant/sendSmsCode",
            "/api/oauth/anyTenant/notClearKeyCheckCaptcha", "/api/oauth/anyTenant/forgetPasswordReset")
        val body = request("/api/oauth/anyTenant/forgetPasswordReset").body.readUtf8()
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("13800000000") && body.contains("654321") && body.contains("secret1"))
    }

    @Test
    fun noSecondCodeWhileTheMinuteRuns() {
        answers["/api/oauth/anyTenant/checkMobile"] = """{"code":0,"msg":"","data":1}"""
        val forget = launch(ForgetPassWordActivity::class.java)
        forget.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        val getCode = forget.findViewById<TextView>(R.id.tvGetCode)
        getCode.performClick()
        // Waiting for the label to end with that suffix ensures the countdown has started before
        // the second click.
        waitFor { paths.contains("/api/oauth/anyTenant/sendSmsCode") && getCode.text.endsWith("s后重新获取") }

        getCode.performClick()
        settle()

        // The second click is made while the countdown label shows. The expected calls are still
        // only the first check and send.
        assertCalledInOrder("/api/oauth/anyTenant/checkMobile", "/api/oauth/anyTenant/sendSmsCode")
    }

    @Test
    fun unregisteredNumberGetsNoCode() {
        answers["/api/oauth/anyTenant/checkMobile"] = """{"code":0,"msg":"","data":0}"""
        val forget = launch(ForgetPassWordActivity::class.java)
        forget.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        forget.findViewById<TextView>(R.id.tvGetCode).performClick()
        // Only the arrival of the check is awaited. settle follows, so that any sendSmsCode the
        // answer might trigger would be recorded before its absence is asserted.
        waitFor { paths.contains("/api/oauth/anyTenant/checkMobile") }
        settle()

        assertFalse(paths.contains("/api/oauth/anyTenant/sendSmsCode"))
    }

    @Test
    fun differentPasswordsAreNotSent() {
        // Launched with no intent from the forget screen. The mismatch must stop the screen before
        // any request, and the screen must stay open.
        val reset = launch(ResetPassWordActivity::class.java)
        reset.findViewById<XEditText>(R.id.etPassWord).setText("secret1")
        reset.findViewById<XEditText>(R.id.etPassWord2).setText("secret2")
        reset.findViewById<SuperButton>(R.id.sbDone).performClick()
        settle()

        assertFalse(paths.contains("/api/oauth/anyTenant/forgetPasswordReset"))
        assertFalse(reset.isFinishing)
    }
}
