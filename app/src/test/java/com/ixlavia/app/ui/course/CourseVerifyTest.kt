/*
 * Drives CourseActivity's supervision checks and AddCourseNoteActivity's bridge against a
 * MockWebServer that records every request and answers each one with code 0 and null data.
 * Supervision points are reached by calling the activity's private step method by reflection right
 * after setup. The tests then work the overlay's views and poll with waitFor for the save request
 * or for the activity to finish. Every controller built is added to controllers, so tearDown takes
 * all activities down before the server and Koin stop.
 */
package com.ixlavia.app.ui.course

import android.content.Intent
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.data.bean.LearningPeriodBean
import com.ixlavia.app.data.bean.StudyTypeBean
import com.ixlavia.app.data.bean.SuperviseBean
import com.ixlavia.app.ui.AddCourseNoteActivity
import com.ixlavia.app.ui.CourseActivity
import com.ixlavia.app.view.CustomWebView
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Learning supervision in the classroom (the code and the face check that a supervision point
 * opens over the player, the open hours) and the note editor's bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CourseVerifyTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write, because server threads add while the test thread filters.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Star-projected so that it can hold both CourseActivity and AddCourseNoteActivity
     * controllers.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The same success reply for every path, so no request in these flows gets an
                // error.
                return MockResponse().setBody("""{"code":0,"data":null}""")
            }
        }
        server.start()
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        System.clearProperty("ixlavia.server")
        server.shutdown()
        stopKoin()
    }

    /**
     * Polls for up to ten seconds, each round advancing shadow time 50 ms and then sleeping 20 ms
     * for OkHttp's threads.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * A prefix match ignores the query string.
     */
    private fun requested(prefix: String) = requests.filter { it.path!!.startsWith(prefix) }

    /** The classroom with a supervision point reached: the private step the tick task runs. */
    private fun classroomAtSupervisionPoint(step: String): CourseActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseActivity::class.java).putExtra(
            "Json",
            """{"classroomID":"r1","classroomType":"1","classId":"c1","courseId":"k1","studentId":"s1"}"""
        )
        val activity = Robolectric.buildActivity(CourseActivity::class.java, intent).setup().also { controllers.add(it) }.get()
        // getDeclaredMethod finds only parameterless methods declared on CourseActivity itself, so
        // the step must exist under exactly that name.
        CourseActivity::class.java.getDeclaredMethod(step).apply { isAccessible = true }.invoke(activity)
        // One looper idle lets the overlay the step opens be attached before the test looks for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity
    }

    @Test
    fun rightCodeClosesTheCheck() {
        val activity = classroomAtSupervisionPoint("showVerifyCode")
        // The check shows a four-character code, which the test reads off the screen and types
        // back.
        waitFor("the code") { activity.findViewById<TextView>(R.id.tvCode)?.text?.length == 4 }
        val code = activity.findViewById<TextView>(R.id.tvCode).text.toString()
        activity.findViewById<EditText>(R.id.etCode).setText(code)
        activity.findViewById<View>(R.id.sbConfirm).performClick()
        // Closed means the input field is gone; the classroom itself stays open.
        waitFor("the check closed") { activity.findViewById<View>(R.id.etCode) == null }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun fiveWrongCodesEndTheLessonAfterSavingProgress() {
        val activity = classroomAtSupervisionPoint("showVerifyCode")
        waitFor("the code") { activity.findViewById<TextView>(R.id.tvCode)?.text?.length == 4 }
        repeat(5) {
            // The code is read again each round in case it changes after a miss. The value plus 1,
            // modulo 10000, never equals the value (9999 gives 0), so every entry is wrong.
            val wrong = ((activity.findViewById<TextView>(R.id.tvCode).text.toString().toInt() + 1) % 10000).toString()
            activity.findViewById<EditText>(R.id.etCode).setText(wrong)
            activity.findViewById<View>(R.id.sbConfirm).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // After the fifth miss, the progress is saved and then the classroom closes.
        waitFor("the progress saved") { requested("/api/teaching/anyone/studentCourse/updateClassroomStudentInfo").isNotEmpty() }
        waitFor("the classroom closed") { activity.isFinishing }
    }

    @Test
    fun faceCheckAnsweredByTheServerClosesTheCheck() {
        val activity = classroomAtSupervisionPoint("showVerifyFace")
        waitFor("the face check") { activity.findViewById<View>(R.id.sbStartFace) != null }
        // Starting the face check sends its record to the server.
        activity.findViewById<View>(R.id.sbStartFace).performClick()
        waitFor("the face check sent") { requested("/api/teaching/anyone/learningSupervisionLog/createFaceId").isNotEmpty() }
        val body = requested("/api/teaching/anyone/learningSupervisionLog/createFaceId")[0].body.readUtf8()
        // The body carries the launch JSON's classroomID and studentId under the keys classroomId
        // and studentId.
        assertTrue(body, body.contains("\"classroomId\":\"r1\"") && body.contains("\"studentId\":\"s1\""))
        // Closed means the start button is gone from the activity's views.
        waitFor("the check closed") { activity.findViewById<View>(R.id.sbStartFace) == null }
    }

    @Test
    fun learningOutsideTheOpenHoursIsRefusedAndTheProgressSaved() {
        // periods are compared as "HH:mm" text; "99:00" to "99:59" never contains the time of day
        val supervise = SuperviseBean("2", null, null, listOf(LearningPeriodBean("99:59", "99:00")))
        // The supervise bean travels as its own extra next to the classroom JSON.
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseActivity::class.java)
            .putExtra("Json", """{"classroomID":"r1","classroomType":"1","classId":"c1","courseId":"k1","studentId":"s1"}""")
            .putExtra("SuperviseBean", supervise)
        val activity = Robolectric.buildActivity(CourseActivity::class.java, intent).setup().also { controllers.add(it) }.get()
        // checkLearnTime is called directly, without waiting for the activity to run it.
        CourseActivity::class.java.getDeclaredMethod("checkLearnTime").apply { isAccessible = true }.invoke(activity)

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The message prints the period as start ~ end, so the bean's second value, 99:00, comes
        // first.
        assertEquals("当前时间不开放学习，允许学习时间段为：99:00 ~ 99:59", shadowOf(dialog).message.toString())
        // Confirming the refusal saves the progress and closes the classroom.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the progress saved") { requested("/api/teaching/anyone/studentCourse/updateClassroomStudentInfo").isNotEmpty() }
        waitFor("the classroom closed") { activity.isFinishing }
    }

    @Test
    fun noteEditorOpensTheNoteAndClosesWhenThePageSaves() {
        // The bean's sixth value is the host that the editor's page address is built on.
        val bean = StudyTypeBean("r1", "2", "c1", "k1", "s1", "learn.example", null, null, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AddCourseNoteActivity::class.java)
            .putExtra("StudyTypeBean", bean).putExtra("NoteId", "n9")
        val activity = Robolectric.buildActivity(AddCourseNoteActivity::class.java, intent).setup().also { controllers.add(it) }.get()
        // url is what the CustomWebView was told to load during setup.
        val url = activity.findViewById<CustomWebView>(R.id.webView).url
        // The query carries the bean's classroom id r1 and the NoteId extra n9 as id.
        assertTrue(url, url.startsWith("https://learn.example/pages/study/note-edit/note-edit?") && url.contains("classroomId=r1") && url.contains("id=n9"))

        var saved = false
        // observeForever needs no lifecycle owner; the flag flips only when the event is posted.
        LiveEventBus.get("add_note_success", Boolean::class.java).observeForever { saved = true }
        // The call the page makes after a save posts add_note_success and finishes the editor.
        activity.WebApp().saveNoteSuc()
        waitFor("the editor closed") { activity.isFinishing }
        // Checked after the wait, because the event may only be delivered on the main looper that
        // waitFor advances.
        assertTrue(saved)
    }
}
