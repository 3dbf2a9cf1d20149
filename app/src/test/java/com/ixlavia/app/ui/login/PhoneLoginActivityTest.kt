/*
 * Drives the SMS login screens under Robolectric against the recording mock server that ScreenTest
 * provides. Each test sets the app type, launches a screen, fills the phone and code fields and
 * taps the done button. It then polls the main looper until the screen finishes or a request path
 * appears. Assertions read back the order of request paths, the stored token and loginState, and
 * the next activity started. The @Before answers hold successful login and user-info bodies, and a
 * test replaces an entry before launching to change what the server returns.
 */
package com.ixlavia.app.ui.login

import android.app.AlertDialog
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.ChooseJoinCompanyActivity
import com.ixlavia.app.ui.CloudInviteCodeActivity
import com.ixlavia.app.ui.CloudPhoneLoginActivity
import com.ixlavia.app.ui.PhoneLoginActivity
import com.ixlavia.app.ui.SetPassWordActivity
import com.ixlavia.base.getToken
import com.ixlavia.base.loginState
import com.ixlavia.base.setNeedSetPassWord
import com.xw.repo.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * SMS login from the login screen: the agreement dialog, the login and user-info requests, and where
 * the screen goes next for the program's app types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class PhoneLoginActivityTest : ScreenTest() {

    @Before
    fun answers() {
        // The keys have no query string because the dispatcher cuts paths at '?'. The token "t-1"
        // is what the first test later reads back through getToken().
        answers["/api/oauth/anyTenant/login"] = """{"code":0,"msg":"","data":{"userId":"u1","token":"t-1"}}"""
        // This is the user-info body that a successful login reads after the login answer. The
        // enterprise test adds only the company-list answer on top of it.
        answers["/api/oauth/appUser/getUserInfo"] =
            """{"code":0,"msg":"","data":{"id":"u1","mobile":"13800000000","nickName":"学员","isEmployee":0,"state":1}}"""
    }

    /**
     * Only the two text fields are filled. The agreement checkbox is left to each test, and
     * leaving it unchecked is how the first test reaches the dialog.
     */
    private fun fillIn(activity: PhoneLoginActivity) {
        activity.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        activity.findViewById<XEditText>(R.id.etCode).setText("123456")
    }

    @Test
    fun loginWaitsForTheAgreementThenLogsInAndAsksForAPassword() {
        setAppType(1)
        setNeedSetPassWord(0)
        val activity = launch(PhoneLoginActivity::class.java)
        fillIn(activity)

        // With the box unchecked, the tap only raises the agreement dialog. Idling the looper and
        // then finding no login path shows that nothing was sent before consent.
        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(paths.contains("/api/oauth/anyTenant/login"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Accepting the dialog ticks the checkbox and carries on with the login. A second tap on
        // the done button is not needed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // waitFor gives up after 5 seconds without failing. If the screen never finishes, the
        // assertions below are what report it.
        waitFor { activity.isFinishing }
        assertTrue(activity.findViewById<CheckBox>(R.id.checkBox).isChecked)
        assertCalledInOrder("/api/oauth/anyTenant/login", "/api/oauth/appUser/getUserInfo")
        assertEquals("t-1", getToken())
        assertTrue(loginState)
        // The start can come from the finishing activity or from the application, so nextStarted
        // checks both.
        assertEquals(SetPassWordActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun cloudLoginGoesOnToJoinASchool() {
        // Type 3 goes with CloudPhoneLoginActivity. The box is ticked before the tap, so the
        // single tap logs in directly.
        setAppType(3)
        val activity = launch(CloudPhoneLoginActivity::class.java)
        fillIn(activity)
        activity.findViewById<CheckBox>(R.id.checkBox).isChecked = true

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()

        waitFor { activity.isFinishing }
        assertTrue(loginState)
        assertEquals(CloudInviteCodeActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun enterpriseLoginWithNoCompanyGoesOnToJoinOne() {
        setAppType(2)
        // An empty company list is the answer that leads this login to ChooseJoinCompanyActivity.
        answers["/api/company/app/employeeInvite/getMyCompanyList"] = """{"code":0,"msg":"","data":[]}"""
        val activity = launch(PhoneLoginActivity::class.java)
        fillIn(activity)
        activity.findViewById<CheckBox>(R.id.checkBox).isChecked = true

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        // The screen is not awaited to finish here, so the test waits for the company-list
        // request. It then settles, idling 15 times at 20 ms, so the answer can reach the screen.
        waitFor { paths.contains("/api/company/app/employeeInvite/getMyCompanyList") }
        settle()

        // The recorded paths are filtered to these three, so the order check ignores other calls
        // such as the update check. Each of the three must still appear exactly once.
        assertCalledInOrder("/api/oauth/anyTenant/login", "/api/oauth/appUser/getUserInfo", "/api/company/app/employeeInvite/getMyCompanyList")
        assertEquals(ChooseJoinCompanyActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun codesCanBeAskedForAgainAfterTheTenMinuteWait() {
        setAppType(1)
        val activity = launch(PhoneLoginActivity::class.java)
        activity.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        val getCode = activity.findViewById<TextView>(R.id.tvGetCode)
        // The sends are counted rather than checked with contains, because every round hits the
        // same path.
        val sent = { paths.count { it == "/api/oauth/anyTenant/sendSmsCode" } }
        // Each of the three rounds sends one code and shows a countdown ending in 秒后重新获取. Idling
        // 61 seconds of looper time ends that countdown before the next tap.
        for (i in 1..3) {
            getCode.performClick()
            waitFor { sent() == i && getCode.text.endsWith("秒后重新获取") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        }
        // the fourth request in a row waits 10 minutes instead
        getCode.performClick()
        // The fourth tap sends nothing. After 601 seconds of looper time the label reads 重新获取
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601))
        assertEquals("重新获取", getCode.text.toString())

        // This tap is the fourth send, so the count must be exactly 4. Had the earlier tap also
        // sent, it would be 5.
        getCode.performClick()
        waitFor { sent() == 4 }
        assertEquals(4, sent())
    }

    @Test
    fun refusedLoginStaysOnTheScreen() {
        setAppType(1)
        // Code 40005 with null data is a refused login. After it the user-info request must never
        // be made.
        answers["/api/oauth/anyTenant/login"] = """{"code":40005,"msg":"验证码错误","data":null}"""
        val activity = launch(PhoneLoginActivity::class.java)
        fillIn(activity)
        activity.findViewById<CheckBox>(R.id.checkBox).isChecked = true

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        // The test waits for the login call and then settles, so that any follow-up request or
        // finish would have had time to show.
        waitFor { paths.contains("/api/oauth/anyTenant/login") }
        settle()

        assertFalse(paths.contains("/api/oauth/appUser/getUserInfo"))
        assertFalse(activity.isFinishing)
        assertFalse(loginState)
        assertEquals("", getToken())
    }
}
