/*
 * Exercises CourseActivity end to end against a MockWebServer whose dispatcher records every
 * request and answers it by path prefix through answer. start launches the activity through
 * Robolectric with the classroom JSON in the Json extra, and keeps the controller so tearDown can
 * take the activity down. The tests poll with waitFor, which advances the main looper and sleeps
 * so that replies arriving on OkHttp threads get delivered. They then assert on the recorded
 * requests, filtered by prefix with requested. The ixlavia.server property points the app's client
 * at the local server for each test.
 */
package com.ixlavia.app.ui.course

import android.content.Intent
import android.app.AlertDialog
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CourseActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.base.getCourseName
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video classroom, opened by a web page's classroomStudy bridge (CustomWebActivity) and entered
 * with the Intent CourseActivity.startActivity builds: a course-table classroom ("1") loads its
 * detail at once, names the lesson on the player, sends a like and saves the progress on leaving;
 * a catalogue classroom waits for the chapter tree and opens the marked lesson.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CourseActivityTest {

    private val server = MockWebServer()
    /**
     * Copy-on-write, because the dispatcher adds from the server's threads while the test thread
     * filters the list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Stays null in the bridge test, which builds a different activity, so tearDown uses ?. calls.
     */
    private var controller: ActivityController<CourseActivity>? = null

    /**
     * The quotes are escaped because this text is embedded as a JSON string value inside
     * classroomContent below. The app therefore receives the page data as a string that it must
     * parse a second time.
     */
    private val content = """{\"pageData\":[{\"type\":\"courseVidoe\",\"url\":\"http://127.0.0.1:1/v.mp4\",\"name\":\"第一课 安全用电\"}]}"""

    /**
     * Prefixes are checked top to bottom, and only the start of the path is compared, so appended
     * ids and query strings still match. Anything unmatched gets code 0 with null data.
     */
    private fun answer(path: String): String = when {
        // The detail reply names id p1, which differs from the requested r1. The like test looks
        // for p1 in the like's body, so that id must come from this reply.
        path.startsWith("/api/library/anyone/classroom/detail/") ->
            """{"code":0,"data":{"id":"p1","classroomType":"1","state":1,"classroomContent":"$content"}}"""
        path.startsWith("/api/teaching/anyone/studentCourse/getCoursePlanDetail") ->
            """{"code":0,"data":{"courseName":"电工基础","hour":"30"}}"""
        path.startsWith("/api/teaching/anyone/studentCourse/getStudentLike") ->
            """{"code":0,"data":{"isLikes":"0"}}"""
        path.startsWith("/api/teaching/anyone/studentCourse/getCourseChapterTree") ->
            """{"code":0,"data":[{"name":"第一章","children":[{"name":"第一节","children":[
               {"classroomId":"r7","name":"第一课 安全用电","classroomType":"1","learnProcess":"20"}]}]}]}"""
        path.startsWith("/api/teaching/anyone/classSetting/getClassSetting/") ->
            """{"code":0,"data":{"settingResultVO":null}}"""
        path.startsWith("/?format") || path.startsWith("/?") -> """{"ip":"10.0.0.2"}"""
        else -> """{"code":0,"data":null}"""
    }

    @Before
    fun setUp() {
        // A dispatcher rather than enqueue, because the activity makes several calls in an order
        // the tests do not fix; each request is answered by its path instead.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return MockResponse().setBody(answer(request.path!!))
            }
        }
        server.start()
        // Set before any activity is built, so the first requests already go to this server.
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy run in lifecycle order, so the activity is torn down before the
        // server it talks to is shut down.
        controller?.pause()?.stop()?.destroy()
        System.clearProperty("ixlavia.server")
        server.shutdown()
        stopKoin()
    }

    private fun start(json: String): CourseActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseActivity::class.java)
            .putExtra("Json", json)
        // setup runs create, start, postCreate, resume and visible, so requests made while the
        // activity starts are already under way when this returns.
        controller = Robolectric.buildActivity(CourseActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /**
     * Polls for up to ten seconds. Each round runs the main-looper tasks due within the next 50 ms
     * of shadow time, then sleeps 20 ms of real time so OkHttp's threads can deliver. The assert
     * fails with the name of what was awaited once the deadline passes.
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
     * A prefix match ignores query strings and any id appended to the path.
     */
    private fun requested(prefix: String) = requests.filter { it.path!!.startsWith(prefix) }

    @Test
    fun webPageOpensTheClassroomThroughItsBridge() {
        val json = """{"classroomID":"r1","classroomType":"1","classId":"c1","courseId":"k1","studentId":"s1","schoolId":"sc1"}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/study")
        val web = Robolectric.buildActivity(CustomWebActivity::class.java, intent).setup().get()
        // Calls the bridge method directly, with the same JSON a page script would pass.
        web.WebApp().classroomStudy(json)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // finds it.
        waitFor("the classroom") {
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == CourseActivity::class.java.name
        }
        // By the time the classroom has been started, exactly one class-setting request has been
        // made, with the launch JSON's classId c1 at the end of its path.
        assertEquals(1, requested("/api/teaching/anyone/classSetting/getClassSetting/c1").size)
        // The bridge hands its argument on unchanged as the Json extra.
        assertEquals(json, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("Json"))
    }

    @Test
    fun courseTableClassroomShowsTheLessonAndSendsALike() {
        val activity = start(
            """{"classroomID":"r1","classroomType":"1","classId":"c1","courseId":"k1","studentId":"s1","schoolId":"sc1"}"""
        )
        val title = activity.findViewById<TextView>(R.id.tvCourseName)
        // The player title is the name inside classroomContent, so seeing it shows that the nested
        // string was parsed.
        waitFor("the lesson name") { title.text.toString() == "第一课 安全用电" }
        // getCourseName returns what the activity stored from the getCoursePlanDetail reply.
        waitFor("the course name") { getCourseName() == "电工基础" }
        // The course-table classroom fetches its detail exactly once, under the launch id r1.
        assertEquals(1, requested("/api/library/anyone/classroom/detail/r1").size)

        activity.findViewById<android.view.View>(R.id.ivPlayHeart).performClick()
        waitFor("the like") { requested("/api/teaching/anyone/studentCourse/studentLike").isNotEmpty() }
        val body = requested("/api/teaching/anyone/studentCourse/studentLike")[0].body.readUtf8()
        // p1 comes from the detail reply and s1 from the launch JSON. The body doubles as the
        // assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("\"p1\"") && body.contains("\"s1\""))
        // the heart is asked again after the like
        waitFor("the like state") { requested("/api/teaching/anyone/studentCourse/getStudentLike").size >= 2 }
    }

    @Test
    fun leavingSavesTheProgressThenCloses() {
        val activity = start(
            """{"classroomID":"r1","classroomType":"1","classId":"c1","courseId":"k1","studentId":"s1"}"""
        )
        waitFor("the lesson name") { activity.findViewById<TextView>(R.id.tvCourseName).text.isNotEmpty() }
        // The back key does not close the classroom at once; it opens a confirm dialog first.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("离开", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertTrue(!activity.isFinishing)
        // Leaving goes through the positive button of that dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor("the progress") { requested("/api/teaching/anyone/studentCourse/updateClassroomStudentInfo").isNotEmpty() }
        val body = requested("/api/teaching/anyone/studentCourse/updateClassroomStudentInfo")[0].body.readUtf8()
        // The progress names the launch id r1, not the detail's p1, and carries the ip answered
        // for the root query.
        assertTrue(body, body.contains("\"r1\"") && body.contains("10.0.0.2"))
        // a course-table classroom also reports the study process
        waitFor("the study process") { requested("/api/teaching/anyone/classActivityStudentContent/reportStudyProcess").isNotEmpty() }
        // The activity finishes only after the leave has been confirmed.
        waitFor("the classroom closed") { activity.isFinishing }
    }

    @Test
    fun catalogueClassroomOpensTheLessonMarkedInTheTree() {
        // The tree reply lists r7 with learnProcess 20, so the lesson opened from the tree is the
        // one this JSON names.
        start("""{"classroomID":"r7","classroomType":"2","classId":"c1","courseId":"k1","studentId":"s1"}""")
        waitFor("the chapter tree") { requested("/api/teaching/anyone/studentCourse/getCourseChapterTree").isNotEmpty() }
        // first_act from the catalogue: a video lesson loads its classroom detail
        waitFor("the classroom detail") { requested("/api/library/anyone/classroom/detail/r7").isNotEmpty() }
    }
}
