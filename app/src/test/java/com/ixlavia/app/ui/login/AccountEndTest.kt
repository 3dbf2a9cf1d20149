/*
 * Drives two screens that a signed-in user of appType 1 reaches from settings: the password
 * change, which checks an SMS code first, and the account cancellation. The @Before sets login
 * state, token and mobile, so both tests start signed in. The password test follows each started
 * intent from SettingActivity to ChangePassWordCodeActivity to ResetPassWordActivity. It checks
 * each request for the stored mobile and the typed code. The cancellation test confirms the dialog
 * and checks that login state and token were cleared.
 */
package com.ixlavia.app.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CancelAccountActivity
import com.ixlavia.app.ui.ChangePassWordCodeActivity
import com.ixlavia.app.ui.ResetPassWordActivity
import com.ixlavia.app.ui.SettingActivity
import com.ixlavia.base.getToken
import com.ixlavia.base.loginState
import com.ixlavia.base.setMobile
import com.ixlavia.base.setToken
import com.xw.repo.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * From the settings of a signed-in user: changing the password with a code sent to the user's phone,
 * and cancelling the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class AccountEndTest : ScreenTest() {

    @Before
    fun signIn() {
        // Runs before each test. The mobile set here is the number the sendSmsCode request must
        // carry, and the token "t-5" is the one the cancellation test expects to be emptied.
        setAppType(1)
        loginState = true
        setToken("t-5")
        setMobile("13800000000")
    }

    @Test
    fun passwordChangeVerifiesACodeSentToTheUsersPhone() {
        val setting = launch(SettingActivity::class.java)
        setting.findViewById<SuperTextView>(R.id.changePw).performClick()
        // Under Robolectric the click only records the intent. It is taken from SettingActivity
        // and launched explicitly, so the change screen gets whatever extras settings put on it.
        val toChange = nextStarted(setting)!!
        assertEquals(ChangePassWordCodeActivity::class.java.name, toChange.component!!.className)

        val change = launch(ChangePassWordCodeActivity::class.java, toChange)
        change.findViewById<TextView>(R.id.tvGetCode).performClick()
        // The path is polled before its query is read, because the code request is not yet
        // recorded when the click returns.
        waitFor { paths.contains("/api/oauth/anyTenant/sendSmsCode") }
        assertTrue(request("/api/oauth/anyTenant/sendSmsCode").path!!.contains("mobile=13800000000"))
        change.findViewById<XEditText>(R.id.etCode).setText("246810")
        change.findViewById<SuperButton>(R.id.sbDone).performClick()
        // Finishing is the signal that the code check has answered and the reset screen was
        // started, so the captcha request and the next intent are read only after this wait.
        waitFor { change.isFinishing }

        assertTrue(request("/api/oauth/anyTenant/notClearKeyCheckCaptcha").path!!.contains("246810"))
        val toReset = nextStarted(change)!!
        assertEquals(ResetPassWordActivity::class.java.name, toReset.component!!.className)
        // Phone and code both reach the reset screen as the "Phone" and "Code" extras. The
        // forgot-password test shows that screen sending both with the new password.
        assertEquals("13800000000", toReset.getStringExtra("Phone"))
        assertEquals("246810", toReset.getStringExtra("Code"))
    }

    @Test
    fun confirmedCancellationSignsTheUserOut() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CancelAccountActivity::class.java)
            .putExtra("URL", server.url("/cancel").toString())
        val activity = launch(CancelAccountActivity::class.java, intent)

        // The button alone does not sign out. The latest AlertDialog is fetched through
        // ShadowAlertDialog, and its positive button is what triggers the sign-out checked below.
        activity.findViewById<SuperButton>(R.id.sbCancel).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // After confirmation, loginState is false and the token set in signIn has become an empty
        // string.
        assertFalse(loginState)
        assertEquals("", getToken())
    }
}
