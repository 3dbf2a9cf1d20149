/*
 * Covers two screens that follow a login: setting the first password, and binding a phone number
 * to a WeChat sign-in. For the bind, one test uses appType 1 and one uses appType 3. Both tests
 * prime the login and user-info answers and type a phone and code, then wait for the screen to
 * finish. The appType 1 test checks the full request order and that the WeChat code reaches the
 * binding request. The appType 3 test checks that the flow goes on to CloudInviteCodeActivity.
 */
package com.ixlavia.app.ui.login

import android.widget.TextView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.BindPhoneActivity
import com.ixlavia.app.ui.CloudInviteCodeActivity
import com.ixlavia.app.ui.SetPassWordActivity
import com.ixlavia.base.loginState
import com.ixlavia.base.needSetPassWord
import com.ixlavia.base.setNeedSetPassWord
import com.ixlavia.base.weChatCode
import com.xw.repo.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After a login: setting the first password, and binding a phone to a WeChat sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class AccountScreensTest : ScreenTest() {

    @Test
    fun firstPasswordIsSentAndRemembered() {
        // 0 marks that a password is still needed. The test expects needSetPassWord to be 1 once
        // setPassword has been sent.
        setNeedSetPassWord(0)
        val activity = launch(SetPassWordActivity::class.java)
        // Both fields hold the same value, so the screen goes ahead with the request.
        // differentPasswordsAreNotSent covers a mismatch on the reset screen.
        activity.findViewById<XEditText>(R.id.etPassWord).setText("secret1")
        activity.findViewById<XEditText>(R.id.etPassWord2).setText("secret1")

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        waitFor { activity.isFinishing }

        assertCalledInOrder("/api/system/anyone/setPassword")
        // The password is checked in the JSON body, as the exact "password":"secret1" pair.
        assertTrue(request("/api/system/anyone/setPassword").body.readUtf8().contains("\"password\":\"secret1\""))
        assertEquals(1, needSetPassWord)
    }

    @Test
    fun phoneIsBoundToTheWeChatSignIn() {
        // The same bind flow runs with appType 1 here and appType 3 in the next test, where it
        // must continue to the school screen.
        setAppType(1)
        // weChatCode holds the code from the WeChat answer. The oauthWxBinding request body is
        // checked for this exact string.
        weChatCode = "wx-code-3"
        // The login answer gives token t-4. The user-info answer gives a user in state 1 who is
        // not an employee.
        answers["/api/oauth/anyTenant/login"] = """{"code":0,"msg":"","data":{"userId":"u1","token":"t-4"}}"""
        answers["/api/oauth/appUser/getUserInfo"] = """{"code":0,"msg":"","data":{"id":"u1","isEmployee":0,"state":1}}"""
        val activity = launch(BindPhoneActivity::class.java)
        activity.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        activity.findViewById<TextView>(R.id.tvGetCode).performClick()
        waitFor { paths.contains("/api/oauth/anyTenant/sendSmsCode") }
        // The bind screen asks for the MOBILE_LOGIN_REGISTER template, where the forgot-password
        // screen asks for FORGET_PASSWORD.
        assertTrue(request("/api/oauth/anyTenant/sendSmsCode").path!!.contains("templateCode=MOBILE_LOGIN_REGISTER"))
        activity.findViewById<XEditText>(R.id.etCode).setText("123456")

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        waitFor { activity.isFinishing }

        // The binding request is expected after the login and before the user info is fetched.
        assertCalledInOrder("/api/oauth/anyTenant/sendSmsCode", "/api/oauth/anyTenant/login",
            "/api/oauth/app/oauthWxBinding", "/api/oauth/appUser/getUserInfo")
        assertTrue(request("/api/oauth/app/oauthWxBinding").body.readUtf8().contains("wx-code-3"))
        assertTrue(loginState)
    }

    @Test
    fun schoolBuildsWeChatSignInGoesOnToJoinASchoolOnceThePhoneIsBound() {
        setAppType(3)
        weChatCode = "wx-code-4"
        answers["/api/oauth/anyTenant/login"] = """{"code":0,"msg":"","data":{"userId":"u1","token":"t-5"}}"""
        answers["/api/oauth/appUser/getUserInfo"] = """{"code":0,"msg":"","data":{"id":"u1","isEmployee":0,"state":1}}"""
        val activity = launch(BindPhoneActivity::class.java)
        activity.findViewById<XEditText>(R.id.etPhone).setText("13800000000")
        // No code is requested in this test. Typing one into etCode is enough for sbDone to carry
        // on.
        activity.findViewById<XEditText>(R.id.etCode).setText("123456")

        activity.findViewById<SuperButton>(R.id.sbDone).performClick()
        waitFor { activity.isFinishing }

        assertTrue(loginState)
        // With appType 3, the finished screen starts CloudInviteCodeActivity, the join-school
        // screen covered by JoinSchoolActivityTest.
        assertEquals(CloudInviteCodeActivity::class.java.name, nextStarted(activity)?.component?.className)
    }
}
