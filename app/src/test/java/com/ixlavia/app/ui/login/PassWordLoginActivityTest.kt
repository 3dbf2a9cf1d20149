/*
 * Covers two logins on PassWordLoginActivity with appType 1. Both rely on the same login and
 * user-info answers set in the @Before. The password test fills phone, password and captcha, ticks
 * the checkbox and expects a login followed by a user-info fetch. The WeChat test hands an auth
 * response straight to WXEntryActivity.onResp. It expects the open login screen to send that code
 * and finish signed in.
 */
package com.ixlavia.app.ui.login

import android.widget.CheckBox
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.PassWordLoginActivity
import com.ixlavia.app.wxapi.WXEntryActivity
import com.ixlavia.base.getToken
import com.ixlavia.base.loginState
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.xw.repo.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Password login with the image captcha, and WeChat login: WeChat's answer reaches the
 * WXEntryActivity, whose event the login screen turns into the server's WeChat login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class PassWordLoginActivityTest : ScreenTest() {

    @Before
    fun answers() {
        setAppType(1)
        // Shared by both tests. The login gives token t-2, and the user-info answer describes a
        // user in state 1.
        answers["/api/oauth/anyTenant/login"] = """{"code":0,"msg":"","data":{"userId":"u1","token":"t-2"}}"""
        answers["/api/oauth/appUser/getUserInfo"] =
            """{"code":0,"msg":"","data":{"id":"u1","mobile":"13800000000","isEmployee":0,"state":1}}"""
    }

    @Test
    fun passwordAndCaptchaLogIn() {
        val activity = launch(PassWordLoginActivity::class.java)
        activity.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        activity.findViewById<XEditText>(R.id.etPassWord).setText("secret1")
        activity.findViewById<XEditText>(R.id.etCaptcha).setText("ab12")
        // The checkbox is ticked as part of the valid submission this test makes.
        activity.findViewById<CheckBox>(R.id.checkBox).isChecked = true

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        waitFor { activity.isFinishing }

        assertCalledInOrder("/api/oauth/anyTenant/login", "/api/oauth/appUser/getUserInfo")
        val body = request("/api/oauth/anyTenant/login").body.readUtf8()
        // The login body must hold both the phone number and the captcha text.
        assertTrue(body, body.contains("13800000000") && body.contains("ab12"))
        assertEquals("t-2", getToken())
        assertTrue(loginState)
    }

    @Test
    fun weChatAnswerLogsInWithItsCode() {
        val activity = launch(PassWordLoginActivity::class.java)
        // An ERR_OK SendAuth.Resp carrying a code is handed directly to WXEntryActivity.onResp,
        // without the WeChat app being involved.
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-code-1"
        }
        launch(WXEntryActivity::class.java).onResp(resp)

        // The login screen launched first finishes once the login request carrying that code has
        // been made and answered.
        waitFor { activity.isFinishing }
        val body = request("/api/oauth/anyTenant/login").body.readUtf8()
        assertTrue(body, body.contains("wx-code-1"))
        assertTrue(loginState)
    }
}
