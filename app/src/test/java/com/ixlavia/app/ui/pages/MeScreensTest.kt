package com.ixlavia.app.ui.pages

import android.widget.EditText
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.FeedbackActivity
import com.ixlavia.base.setLoginState
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The signed-in user's own pages that the web pages open: the feedback form and the user's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class MeScreensTest : PagesTest() {

    @Before
    fun signIn() = setLoginState(true)

    @Test
    fun feedbackIsSentWithItsUploadedPicture() {
        answers["/api/base/file/anyTenant/upload"] = """{"code":0,"msg":"","data":{"id":"f1","url":"https://img.example/f1.png"}}"""
        val intent = fromBridge("goAppFeedback")
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        val activity = launch(FeedbackActivity::class.java, intent)

        val picture = File.createTempFile("feedback", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        LiveEventBus.get("update_avatar2", String::class.java).post(picture.path)
        waitFor { paths.contains("/api/base/file/anyTenant/upload") }
        settle()
        assertTrue(request("/api/base/file/anyTenant/upload").path!!.endsWith("bizType=DEF__FEEDBACKLOG__FILE"))

        activity.findViewById<EditText>(R.id.etContent).setText("页面打不开")
        activity.findViewById<SuperButton>(R.id.sbSubmit).performClick()
        waitFor { activity.isFinishing }
        val body = request("/api/system/app/defFeedbackLog/save").body.readUtf8()
        assertTrue(body, body.contains("页面打不开") && body.contains("https://img.example/f1.png"))
    }
}
