/*
 * Signs in as user u1. Each test builds its screen's intent fromBridge out of a bridge name and
 * its arguments, launches it, and waits for a label set from the server's answer. The exam test
 * then taps the confirm button and reads the URL extra of the web screen that starts. The content
 * test checks the URL loaded into the embedded WebView and the full query of the progress request.
 */
package com.ixlavia.app.ui.pages

import android.widget.TextView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CourseTwoActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.OtherCourseActivity
import com.ixlavia.base.setUserId
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The course pages that are not classroom study, opened by the web pages' classroomStudy (a course
 * that ignores the classroom) and notCourseStudy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CourseScreensTest : PagesTest() {

    /**
     * u1 reappears as userId in the query of the progress request.
     */
    @Before
    fun signIn() = setUserId("u1")

    @Test
    fun examActivityIsShownAndEntered() {
        answers["/api/evaluate/app/examApp/getActivityDetail"] =
            """{"code":0,"msg":"","data":{"activityName":"期末笔试","startTime":"06-01 09:00","endTime":"06-01 11:00","url":"https://exam.example/e1"}}"""
        // With ignoreClass "true", this JSON leads classroomStudy to OtherCourseActivity, which
        // the next line asserts.
        val json = """{"classroomType":"EXAM","classId":"k1","studentId":"st1","schoolId":"s1","courseName":"会计基础","ignoreClass":"true","activityContentId":"ac1","activityId":"a1"}"""
        val intent = fromBridge("classroomStudy", json)
        assertEquals(OtherCourseActivity::class.java.name, intent.component!!.className)
        val activity = launch(OtherCourseActivity::class.java, intent)
        waitFor { activity.findViewById<TextView>(R.id.tvActiveName).text == "期末笔试" }
        // Only four fields are sent, in this order. courseName and schoolId from the bridge JSON
        // are left out.
        assertEquals("""{"activityId":"a1","activityContentId":"ac1","classId":"k1","studentId":"st1"}""",
            request("/api/evaluate/app/examApp/getActivityDetail").body.readUtf8())

        activity.findViewById<SuperButton>(R.id.sbSure).performClick()
        // The url from the detail answer is passed on as the URL extra.
        val web = nextStarted(activity)!!
        assertEquals(CustomWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://exam.example/e1", web.getStringExtra("URL"))
    }

    @Test
    fun activityContentIsShownWithItsProgress() {
        answers["/api/teaching/anyone/classActivity/getUserActivityContentDetail"] =
            """{"code":0,"msg":"","data":{"contentName":"第一章 导学","url":"https://learn.example/c1"}}"""
        answers["/api/teaching/anyone/classActivityStudentContent/getReportRecord"] = """{"code":0,"msg":"","data":{"progress":40,"studyTime":300}}"""
        // Six positional arguments. ac1, a1, VIDEO and c1 reappear as activityContentId,
        // activityId, bizType and bizId in the progress request.
        val intent = fromBridge("notCourseStudy", "ac1", "a1", "k1", "VIDEO", "s1", "c1")
        val activity = launch(CourseTwoActivity::class.java, intent)
        // progress 40 from getReportRecord is shown as 学习进度：40%.
        waitFor { activity.findViewById<TextView>(R.id.tvProgress).text == "学习进度：40%" }
        assertEquals("第一章 导学", activity.findViewById<TextView>(R.id.tvCourseName).text)
        // The SDK WebView's inner view is cast to the platform WebView so that Robolectric's
        // shadow can report the last loaded URL.
        val web = activity.findViewById<WebView>(R.id.webView).view as android.webkit.WebView
        assertEquals("https://learn.example/c1", shadowOf(web).lastLoadedUrl)
        // The whole path is compared, so the parameters must come exactly in this order, with
        // userId from setUserId last.
        assertEquals("/api/teaching/anyone/classActivityStudentContent/getReportRecord?activityContentId=ac1&activityId=a1&bizId=c1&bizType=VIDEO&userId=u1",
            request("/api/teaching/anyone/classActivityStudentContent/getReportRecord").path)
    }
}
