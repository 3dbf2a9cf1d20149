/*
 * Checks the three tabs of a course-table classroom against a MockWebServer that records requests
 * and answers the list and count endpoints by path prefix. Each test starts the activity through
 * start and switches tab with openTab where needed. It then finds what is on screen by walking the
 * decor view with shown, which looks only at visible views and exact text. Actions are real clicks
 * on the views. Their effects are read back from the recorded requests, polling with waitFor so
 * that OkHttp's replies reach the main looper.
 */
package com.ixlavia.app.ui.course

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.angcyo.tablayout.DslTabLayout
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CourseActivity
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The classroom's tabs, reached as a user does (a course-table classroom, so the tabs are 问答, 笔记,
 * 评价): asking a question in the QA popup, deleting one's note from its detail popup, and the
 * appraisals with the pinned one on top.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CourseTabsTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write, because the dispatcher adds from server threads while the test thread reads.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Nullable so that tearDown can use ?. calls.
     */
    private var controller: ActivityController<CourseActivity>? = null

    /**
     * Every list reply reports a single page, so the tests count a second request for the same
     * list as a reload.
     */
    private fun answer(path: String): String = when {
        path.startsWith("/api/teaching/anyone/studentCourse/getClassroomQuestionList") ->
            """{"code":0,"data":{"pages":1,"records":[{"studentName":"张三","content":"零线和地线有什么区别？","replyContent":"看颜色"}]}}"""
        path.startsWith("/api/teaching/anyone/studentCourse/getClassroomQuestionCount") ->
            """{"code":0,"data":{"questionTotal":"1","myQuestionTotal":"0"}}"""
        // The note content is HTML, but shown looks for the bare text, so the markup must be
        // rendered rather than shown as tags.
        path.startsWith("/api/teaching/anyone/studentNotes/queryNotesPage") ->
            """{"code":0,"data":{"pages":1,"records":[{"id":"n1","studentId":"s1","studentName":"李四","content":"<p>先断电再检修</p>"}]}}"""
        // ownTotal 1 is what the 只看我的(1) filter shows.
        path.startsWith("/api/teaching/anyone/studentNotes/studentNodesListCount") ->
            """{"code":0,"data":{"total":"1","ownTotal":"1","teacherTotal":"0"}}"""
        // The pinned appraisal (isTop 1) comes second in the reply, so finding it on top shows
        // that the screen reorders it.
        path.startsWith("/api/teaching/anyone/evaluation/page") ->
            """{"code":0,"data":{"pages":1,"records":[{"userId":"u2","userName":"王五","isTop":"0","content":"讲得清楚","score":"4"},
               {"userId":"u3","userName":"赵六","isTop":"1","content":"老师置顶的评价","score":"5"}]}}"""
        else -> """{"code":0,"data":null}"""
    }

    @Before
    fun setUp() {
        // Answers by path, because the activity makes several requests in no fixed order.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return MockResponse().setBody(answer(request.path!!))
            }
        }
        server.start()
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy in order, before the server it talks to is shut down.
        controller?.pause()?.stop()?.destroy()
        System.clearProperty("ixlavia.server")
        server.shutdown()
        stopKoin()
    }

    /**
     * A course-table classroom opens on its first tab, questions, so the question test needs no
     * openTab.
     */
    private fun start(): CourseActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseActivity::class.java).putExtra(
            "Json",
            """{"classroomID":"r1","classroomType":"1","classId":"c1","courseId":"k1","studentId":"s1"}"""
        )
        controller = Robolectric.buildActivity(CourseActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /**
     * Polls for up to ten seconds, advancing shadow time 50 ms and sleeping 20 ms each round so
     * that replies from other threads get posted.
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

    /** The shown text views under root whose text is exactly text. */
    private fun shown(root: View, text: String): List<TextView> {
        val found = mutableListOf<TextView>()
        fun walk(v: View) {
            // A hidden view hides its whole subtree, so nothing under a gone or invisible parent
            // is counted.
            if (v.visibility != View.VISIBLE) return
            // Exact match: a TextView whose text contains more than the given text is not found.
            if (v is TextView && v.text.toString() == text) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * The index counts the tab layout's children, so 1 is notes and 2 is appraisals. One looper
     * idle lets the tab switch settle before the caller starts waiting.
     */
    private fun openTab(activity: CourseActivity, index: Int) {
        activity.findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun questionIsAskedInThePopupAndTheListReloads() {
        val activity = start()
        val root = activity.window.decorView
        waitFor("the question") { shown(root, "零线和地线有什么区别？").isNotEmpty() }
        // 全部(1) reflects questionTotal 1 from the count reply.
        waitFor("the count") { shown(root, "全部(1)").isNotEmpty() }

        activity.findViewById<View>(R.id.sbAsk).performClick()
        // The popup is looked up through the activity, so it counts as open once etQuestion can be
        // found there and as closed once it is gone.
        waitFor("the popup") { activity.findViewById<EditText>(R.id.etQuestion) != null }
        activity.findViewById<EditText>(R.id.etQuestion).setText("接地电阻多少合格？")
        activity.findViewById<View>(R.id.tvSubmit).performClick()

        waitFor("the question sent") { requested("/api/teaching/anyone/studentCourse/classroomQuestion").isNotEmpty() }
        val body = requested("/api/teaching/anyone/studentCourse/classroomQuestion")[0].body.readUtf8()
        // The sent question carries the typed text and the launch classroom id r1.
        assertTrue(body, body.contains("接地电阻多少合格？") && body.contains("\"r1\""))
        // A second list request after the submit is the reload.
        waitFor("the list reloaded") { requested("/api/teaching/anyone/studentCourse/getClassroomQuestionList").size >= 2 }
        waitFor("the popup closed") { activity.findViewById<EditText>(R.id.etQuestion) == null }
    }

    @Test
    fun ownNoteIsDeletedFromItsDetail() {
        val activity = start()
        openTab(activity, 1)
        val root = activity.window.decorView
        // The bare paragraph text appears, so the HTML of the note was rendered.
        waitFor("the note") { shown(root, "先断电再检修").isNotEmpty() }
        // The own-notes count comes from ownTotal.
        waitFor("the counts") { shown(root, "只看我的(1)").isNotEmpty() }

        (shown(root, "先断电再检修")[0].parent.parent as View).performClick()
        // The earlier click went to the row two levels above the note's text. The note's studentId
        // s1 matches the launch JSON's studentId, and the delete action becomes visible in its
        // detail.
        waitFor("the detail") { activity.findViewById<View>(R.id.tvDelete)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.tvDelete).performClick()

        // Found by HTTP method, because the delete path is only the notes root.
        waitFor("the delete") { requests.any { it.method == "DELETE" } }
        val delete = requests.first { it.method == "DELETE" }
        assertEquals("/api/teaching/anyone/studentNotes", delete.path)
        // The body is a JSON array of note ids, here the one id n1.
        assertEquals("[\"n1\"]", delete.body.readUtf8())
        // The notes list is requested again after the delete.
        waitFor("the notes reloaded") { requested("/api/teaching/anyone/studentNotes/queryNotesPage").size >= 2 }
    }

    @Test
    fun appraisalsListThePinnedOneOnTop() {
        val activity = start()
        openTab(activity, 2)
        val root = activity.window.decorView
        waitFor("the appraisals") { shown(root, "讲得清楚").isNotEmpty() && shown(root, "老师置顶的评价").isNotEmpty() }
        // getLocationInWindow fills x and then y, so index 1 is the top edge and a smaller value
        // is higher up.
        val pinned = IntArray(2).also { shown(root, "老师置顶的评价")[0].getLocationInWindow(it) }[1]
        val other = IntArray(2).also { shown(root, "讲得清楚")[0].getLocationInWindow(it) }[1]
        assertTrue("pinned $pinned above $other", pinned < other)
        // Exactly one visible 置顶 label, for the single pinned appraisal.
        assertTrue(shown(root, "置顶").size == 1)
    }
}
