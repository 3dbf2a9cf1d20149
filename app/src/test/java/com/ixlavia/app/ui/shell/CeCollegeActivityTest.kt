/*
 * Checks that a page's pushToCE bridge call opens the school shell with the links it was given,
 * and that each of the shell's four tabs puts up its own fragment. setUp starts a MockWebServer
 * that gives every request the same empty success, and points the app at it through the
 * ixlavia.server system property. tearDown first destroys every screen the test launched, then
 * clears the property, shuts the server down, clears AndroidUtilCode's status listeners and stops
 * Koin. launch keeps each controller, so tearDown can reach every screen.
 */
package com.ixlavia.app.ui.shell

import android.os.Looper
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CeCollegeActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.fragment.CeHomeFragment
import com.ixlavia.app.ui.fragment.CeLearnFragment
import com.ixlavia.app.ui.fragment.ChatTodoFragment
import com.ixlavia.app.view.LottieBottomNavbar
import com.ixlavia.base.setLogoDisplay
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The school shell, opened by a web page's bridge call pushToCE (appType 1) with its links as JSON: its
 * home, learn, message and me tabs; the last link picks the tab, whose page it loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CeCollegeActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // One reply for every path: code 0 with null data, so each request succeeds without
            // content.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                MockResponse().setBody("""{"code":0,"msg":"ok","data":null}""")
        }
        server.start()
        // Set before any screen starts, so the requests made during startup go to the mock server.
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    /** The screens this test started; they are destroyed after it, so that none observes on. */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * setup drives the screen through create, start, resume and visible, and the controller is
     * kept for tearDown.
     */
    private fun launch(cls: Class<CeCollegeActivity>, intent: android.content.Intent? = null): ActivityController<CeCollegeActivity> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }

    @After
    fun tearDown() {
        // Only screens that are not yet destroyed are paused, stopped and destroyed.
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        System.clearProperty("ixlavia.server")
        server.shutdown()
        forgetAppStatusListeners()
        // stopKoin clears Koin's global context, so the next test's application can start a fresh
        // one.
        stopKoin()
    }

    @Test
    fun showsTheSchoolTabs() {
        setLogoDisplay(true)
        // A single link with tabIndex "2"; the checks below expect it to select navbar index 1,
        // the learn fragment, which loads the link's url.
        val json = """[{"title":"学程","tabType":"2","url":"https://learn.example/pages/course","tabIndex":"2"}]"""
        // the page's bridge call pushToCE opens the shell with its links
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        // The page's controller is kept as well, so tearDown destroys it.
        val page = Robolectric.buildActivity(CustomWebActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/home")).setup().also { controllers.add(it) }.get()
        val bridge = shadowOf(page.findViewById<com.ixlavia.app.view.CustomWebView>(R.id.webView).view as android.webkit.WebView).getJavascriptInterface("Phone")
        Thread.sleep(1001) // the bridge takes one call a second
        // The bridge comes from the shadow as a plain object, so its method is found and called by
        // reflection.
        bridge.javaClass.getMethod("pushToCE", String::class.java).invoke(bridge, json)
        shadowOf(Looper.getMainLooper()).idle()
        // The start may be recorded on the page or on the application, so both shadows are
        // checked.
        val intent = shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The JSON must reach the shell unchanged, under the extra Json.
        assertEquals(json, intent.getStringExtra("Json"))
        val activity = launch(CeCollegeActivity::class.java, intent).get()
        // Idling runs what the shell posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val navbar = activity.findViewById<LottieBottomNavbar>(R.id.bottom_nav_view)
        assertEquals(4, navbar.containerList.size)
        assertEquals(1, navbar.getSelected())
        // Fragments are tagged by their tab index, fragment0 to fragment3.
        val learn = activity.supportFragmentManager.findFragmentByTag("fragment1") as CeLearnFragment
        val web = learn.requireView().findViewById<com.ixlavia.app.view.CustomWebView>(R.id.webView)
        assertEquals("https://learn.example/pages/course", shadowOf(web.view as android.webkit.WebView).lastLoadedUrl)

        // Each tab click is followed by an idle, so its fragment is in place before the check.
        navbar.containerList[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("fragment0") is CeHomeFragment)

        navbar.containerList[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("fragment2") is ChatTodoFragment)

        navbar.containerList[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("fragment3") is com.ixlavia.app.ui.fragment.CeMeFragment)
    }

    /**
     * The screen registers app foreground/background listeners with AndroidUtilCode, which keeps them
     * in a static list for good; drop them so that they do not call out during later tests.
     */
    private fun forgetAppStatusListeners() {
        // Reflection reaches the singleton INSTANCE and its mStatusListeners list.
        val impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        // Clearing the list drops every listener in it, not only this screen's.
        val instance = impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        (impl.getDeclaredField("mStatusListeners").apply { isAccessible = true }.get(instance) as MutableList<*>).clear()
    }
}
