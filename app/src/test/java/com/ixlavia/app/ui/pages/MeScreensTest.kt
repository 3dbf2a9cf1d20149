/*
 * Marks the user as signed in, then opens each screen with the intent that fromBridge returns for
 * its bridge name. The feedback test hands the screen a picture path over LiveEventBus, waits for
 * the upload, then submits text. The saved feedback must carry both the text and the uploaded URL.
 * The user-data test waits for dictionary names to fill the labels, then changes the sex and
 * checks the exact edit request body.
 */
package com.ixlavia.app.ui.pages

import android.widget.EditText
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.allen.library.SuperTextView
import com.ixlavia.app.ui.FeedbackActivity
import com.ixlavia.app.ui.UserDataActivity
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

        // A three-byte temp file is enough for the upload to be sent; its content is never
        // checked.
        val picture = File.createTempFile("feedback", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Posting the path on update_avatar2 starts the upload without going through any picker.
        LiveEventBus.get("update_avatar2", String::class.java).post(picture.path)
        waitFor { paths.contains("/api/base/file/anyTenant/upload") }
        settle()
        // Only the end of the path is checked, and it must be the feedback bizType.
        assertTrue(request("/api/base/file/anyTenant/upload").path!!.endsWith("bizType=DEF__FEEDBACKLOG__FILE"))

        activity.findViewById<EditText>(R.id.etContent).setText("页面打不开")
        activity.findViewById<SuperButton>(R.id.sbSubmit).performClick()
        waitFor { activity.isFinishing }
        val body = request("/api/system/app/defFeedbackLog/save").body.readUtf8()
        // body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("页面打不开") && body.contains("https://img.example/f1.png"))
    }

    @Test
    fun userDataShowsTheUserAndSavesTheChosenSex() {
        // BK and HAN are keys whose shown names come from the dictionary answer, and sex "1" shows
        // as 男.
        answers["/api/oauth/appUser/getUserInfo"] =
            """{"code":0,"msg":"","data":{"id":"u1","nickName":"张三","sex":"1","education":"BK","nation":"HAN","isEmployee":0,"state":1,"isCertificated":0}}"""
        answers["/api/oauth/anyUser/dict/findDictMapItemListByKey"] =
            """{"code":0,"msg":"","data":{"EDUCATION":[{"key":"BK","name":"本科"}],"NATION":[{"key":"HAN","name":"汉族"}]}}"""
        val intent = fromBridge("goUserInfo")
        assertEquals(UserDataActivity::class.java.name, intent.component!!.className)
        val activity = launch(UserDataActivity::class.java, intent)
        val education = activity.findViewById<SuperTextView>(R.id.stvUserEducation)
        // The education name comes only from the dictionary answer, so this wait covers both that
        // request and the user info.
        waitFor { education.rightString == "本科" }
        assertEquals("张三", activity.findViewById<SuperTextView>(R.id.stvUserName).rightString)
        assertEquals("男", activity.findViewById<SuperTextView>(R.id.stvUserSex).rightString)
        assertEquals("汉族", activity.findViewById<SuperTextView>(R.id.stvUserNation).rightString)

        // Tapping the row opens the sex chooser. Settling lets it show before tvWoman is tapped.
        activity.findViewById<SuperTextView>(R.id.stvUserSex).performClick()
        settle()
        activity.findViewById<android.view.View>(R.id.tvWoman).performClick()
        waitFor { paths.contains("/api/system/app/defUser/editUserInfo") }
        val body = request("/api/system/app/defUser/editUserInfo").body.readUtf8()
        // Only id and the new sex "2" go out; the other user-info fields are not sent.
        assertEquals("""{"id":"u1","sex":"2"}""", body)
    }
}
