/*
 * The @Before marks the user as signed in, with app type 1 and token t-3, before any screen
 * starts. Each test then launches SettingActivity and works one row. The WeChat tests read the
 * bound state from the getUser answer. The bind test passes a SendAuth response straight to
 * WXEntryActivity.onResp, which must lead to the binding request carrying its code. The cache and
 * sign-out tests check files and stored globals rather than the server.
 */
package com.ixlavia.app.ui.login

import android.app.AlertDialog
import android.widget.TextView
import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.SettingActivity
import com.ixlavia.app.wxapi.WXEntryActivity
import com.ixlavia.base.getToken
import com.ixlavia.base.loginState
import com.ixlavia.base.setToken
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * Settings of a signed-in user: binding and unbinding WeChat, clearing the cache and signing out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class SettingActivityTest : ScreenTest() {

    @Before
    fun signIn() {
        setAppType(1)
        // These are set before any launch so that every screen opens for a signed-in user.
        loginState = true
        setToken("t-3")
    }

    @Test
    fun unboundWeChatIsBoundWithWeChatsAnswer() {
        val activity = launch(SettingActivity::class.java)
        // The default getUser answer has null data and shows 未绑定. Settling lets that answer reach
        // the label before it is read.
        waitFor { paths.contains("/api/wxmp/app/wxUser/getUser") }
        settle()
        assertEquals("未绑定", activity.findViewById<TextView>(R.id.tvBindStatus).text.toString())

        // This is a successful auth response built in the test. Its code must reappear in the
        // binding request.
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-code-2"
        }
        // onResp is called directly on a launched WXEntryActivity, the way the WeChat SDK delivers
        // its result.
        launch(WXEntryActivity::class.java).onResp(resp)
        waitFor { paths.contains("/api/oauth/app/directOauthWxBinding") }

        val bind = request("/api/oauth/app/directOauthWxBinding")
        // The body is only searched for the code, so its other fields can change without breaking
        // this check.
        assertTrue(bind.body.readUtf8().contains("wx-code-2"))
    }

    @Test
    fun boundWeChatIsUnboundOnceConfirmed() {
        // Non-null data, here a nickname, makes the status read 已绑定.
        answers["/api/wxmp/app/wxUser/getUser"] = """{"code":0,"msg":"","data":{"nickname":"小明"}}"""
        val activity = launch(SettingActivity::class.java)
        waitFor { activity.findViewById<TextView>(R.id.tvBindStatus).text.toString() == "已绑定" }

        activity.findViewById<android.view.View>(R.id.stvWeChat).performClick()
        // The answer is switched to null before the confirm tap. Any reload after unbinding then
        // reads the unbound state.
        answers["/api/wxmp/app/wxUser/getUser"] = """{"code":0,"msg":"","data":null}"""
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tvBindStatus).text.toString() == "未绑定" }

        assertTrue(paths.contains("/api/wxmp/app/wxUser/unbindUser"))
        assertEquals("未绑定", activity.findViewById<TextView>(R.id.tvBindStatus).text.toString())
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        val activity = launch(SettingActivity::class.java)
        // Writing 4096 bytes gives the clear action something to remove.
        File(activity.cacheDir, "page.bin").writeBytes(ByteArray(4096))

        activity.findViewById<SuperTextView>(R.id.superCache).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertFalse(File(activity.cacheDir, "page.bin").exists())
        // 0K is the size label the row shows once the cache is empty.
        assertEquals("0K", activity.findViewById<SuperTextView>(R.id.superCache).rightString)
    }

    @Test
    fun signingOutForgetsTheUser() {
        val activity = launch(SettingActivity::class.java)

        // Signing out needs no server answer. loginState and the token are checked right after the
        // click.
        activity.findViewById<SuperButton>(R.id.sbLogOut).performClick()

        assertFalse(loginState)
        assertEquals("", getToken())
    }
}
