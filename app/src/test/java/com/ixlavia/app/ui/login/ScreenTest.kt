package com.ixlavia.app.ui.login

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import com.blankj.utilcode.util.Utils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * What the login screens' tests share: a MockWebServer that answers by path (the test's answers,
 * else an empty success) and records the requests, the app type of the build ("APP" meta-data),
 * and waiting for the screens' coroutines and LiveData.
 */
abstract class ScreenTest {

    protected val server = MockWebServer()
    protected val requests = mutableListOf<RecordedRequest>()
    protected val answers = mutableMapOf<String, String>()

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts a screen as Android would (created, started, resumed); it is destroyed after the test. */
    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent)
        controllers.add(controller)
        return controller.setup().get()
    }

    protected val paths get() = synchronized(requests) { requests.map { it.path!!.substringBefore('?') } }

    /** The first request to a path (screens left open by other tests may call the server too). */
    protected fun request(path: String) = synchronized(requests) { requests.first { it.path!!.substringBefore('?') == path } }

    /** These paths were called once each, in this order. */
    protected fun assertCalledInOrder(vararg expected: String) =
        assertEquals(expected.toList(), paths.filter { it in expected })

    @Before
    fun startServer() {
        // AndroidUtilCode keeps the started activities in a static list: hand it this test's application
        Utils.init(RuntimeEnvironment.getApplication())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests.add(request) }
                // the default: an empty success, which the update check (a bare bean) reads as "no newer version"
                val body = answers[request.path!!.substringBefore('?')] ?: """{"code":0,"msg":"","data":null,"version":"0"}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    @After
    fun stopServer() {
        try {
            // the screens of this test end before the server does, so that none listens or calls on after it
            controllers.reversed().forEach { it.pause().stop().destroy() }
            settle()
        } finally {
            System.clearProperty("ixlavia.server")
            server.shutdown()
            stopKoin()
        }
    }

    protected fun setAppType(type: Int) {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        info.applicationInfo!!.metaData = Bundle().apply { putInt("APP", type) }
        shadowOf(app.packageManager).installPackage(info)
    }

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the answers of the requests made so far reach the screen. */
    protected fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** ActivityUtils starts from the top activity, or from the application once that one finishes. */
    protected fun nextStarted(activity: Activity) =
        shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
