/*
 * Checks the main screen of appType 1 against a MockWebServer whose dispatcher serves two mutable
 * fields: update for the version check and unHandled for the unread count. Every other path gets
 * an empty success, and apns records each push switch path the screen calls. A test changes those
 * fields before launching, so the screen's first requests already get the new replies.
 * server.takeRequest or polling loops then wait for the replies from the server's threads.
 * tearDown destroys the screens before it shuts the server down and clears AndroidUtilCode's
 * status listeners and Koin.
 */
package com.ixlavia.app.ui.shell

import android.os.Looper
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.Main2Activity
import com.ixlavia.app.ui.fragment.HomeIndexFragment
import com.ixlavia.app.ui.fragment.HomeMeFragment
import com.ixlavia.app.ui.fragment.HomeStudyFragment
import com.ixlavia.app.view.LottieBottomNavbar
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

/**
 * Main2Activity (appType 1), started directly as the screen after the start's check: its tabs, the
 * web pages they load, the tab clicks, the update check answered by the server, the push switch and the unread badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class Main2ActivityTest {

    private val server = MockWebServer()
    /**
     * Filled on the server's dispatch thread and read on the test thread, so it is a thread-safe
     * list.
     */
    private val apns = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * Default reply for the version check; newerVersionOffersTheUpdate swaps in a higher version
     * before launch.
     */
    private var update = """{"version":"0","userVersion":"1.0.0","mustUpdate":"N","url":"","upDataLog":"","size":"1"}"""
    /**
     * Default unread count 3, which the badge test expects; the sign-out test swaps in code 40008.
     */
    private var unHandled = """{"code":0,"msg":"ok","data":"3"}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The query is cut off, so only a path ending in open or close is recorded.
                if (request.path!!.startsWith("/api/im/app/session/apns/")) apns.add(request.path!!.substringBefore('?'))
                return if (request.path!!.startsWith("/appstore/getnewapp.do")) MockResponse().setBody(update)
                else if (request.path!!.startsWith("/api/base/app/imMsgItem/getUnHandleCount")) MockResponse().setBody(unHandled)
                else MockResponse().setBody("""{"code":0,"msg":"ok","data":null}""")
            }
        }
        server.start()
        System.setProperty("ixlavia.server", server.url("/").toString())
    }

    /** The screens this test started; they are destroyed after it, so that none observes on. */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Every launch goes through here, so tearDown can find each controller.
     */
    private fun launch(cls: Class<Main2Activity>, intent: android.content.Intent? = null): ActivityController<Main2Activity> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }

    @After
    fun tearDown() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        System.clearProperty("ixlavia.server")
        server.shutdown()
        forgetAppStatusListeners()
        stopKoin()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the last URL loaded into the web view of the fragment with this tag; the fragment must
     * already exist, or the !! fails the test.
     */
    private fun webUrl(activity: Main2Activity, tag: String): String? {
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)!!
        val web = fragment.requireView().findViewById<com.ixlavia.app.view.CustomWebView>(R.id.webView)
        return shadowOf(web.view as android.webkit.WebView).lastLoadedUrl
    }

    @Test
    fun showsItsTabsAndTheirPages() {
        val activity = launch(Main2Activity::class.java).get()
        idle()

        val navbar = activity.findViewById<LottieBottomNavbar>(R.id.bottom_nav_view)
        assertEquals(3, navbar.containerList.size)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("fragment0") is HomeIndexFragment)
        assertEquals("https://h5.portal.example/pages/main/home/index", webUrl(activity, "fragment0"))

        navbar.containerList[1].performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("fragment1") is HomeStudyFragment)
        // Only part of the study tab's address is checked.
        assertTrue(webUrl(activity, "fragment1")!!.contains("study-portal.example"))

        navbar.containerList[2].performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("fragment2") is HomeMeFragment)
        // After the third container is clicked, the navbar reports index 2 as selected.
        assertEquals(2, navbar.getSelected())
    }

    @Test
    fun newerVersionOffersTheUpdate() {
        update = """{"version":"999999","userVersion":"9.9.9","mustUpdate":"Y","url":"http://apk.example/app.apk","upDataLog":"修复问题","size":"25"}"""
        launch(Main2Activity::class.java)
        var request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // Requests may arrive in any order, so the others are skipped until the version check;
        // each wait gives up after five seconds, and the !! then fails the test.
        while (!request.path!!.startsWith("/appstore/getnewapp.do")) request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The version check posts form fields, formMap.appcode among them.
        assertTrue(request.body.readUtf8().contains("formMap.appcode=ixlavia"))
        // Polls up to 50 times, 50 ms apart, so about 2.5 seconds, because the reply comes from
        // another thread before the dialog is built.
        for (i in 0 until 50) {
            idle()
            if (ShadowAlertDialog.getLatestAlertDialog() != null) break
            Thread.sleep(50)
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否升级到9.9.9版本？", shadowOf(dialog).title.toString())
        // The size field "25" appears in the message with an M unit.
        assertTrue(shadowOf(dialog).message.toString().contains("25M"))
        // mustUpdate "Y": the update cannot be skipped.
        assertTrue(!shadowOf(dialog).isCancelable)
    }

    @Test
    fun signedInUsersPushIsOpenOnlyInTheBackground() {
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        com.ixlavia.base.setLoginState(true)
        val controller = launch(Main2Activity::class.java)
        // Signed in and in the foreground, the screen turns push off first.
        for (i in 0 until 50) { idle(); if (apns.isNotEmpty()) break; Thread.sleep(50) }
        assertEquals("/api/im/app/session/apns/close", apns.last())

        // Pausing and stopping puts the app in the background, after which the last switch must be
        // open.
        controller.pause().stop()
        // The list is not empty here, since the check above read its last item.
        for (i in 0 until 50) { idle(); if (apns.last().endsWith("open")) break; Thread.sleep(50) }
        assertEquals("/api/im/app/session/apns/open", apns.last())
    }

    @Test
    fun signedInUsersUnhandledCountShowsOnTheMessageTab() {
        com.ixlavia.base.setLogoDisplay(true)
        com.ixlavia.base.setLoginState(true)
        // granted before, so the screen asks for no permission
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch(Main2Activity::class.java).get()
        // The message tab's container is a BadgeLinearLayout, and the unread count appears as its
        // badge text.
        val message = activity.findViewById<LottieBottomNavbar>(R.id.bottom_nav_view).containerList[2] as com.ixlavia.app.util.BadgeLinearLayout
        for (i in 0 until 50) { idle(); if (message.badgeText != null) break; Thread.sleep(50) }
        // The badge shows the reply's data field as text.
        assertEquals("3", message.badgeText)
    }

    @Test
    fun accountSignedInElsewhereIsSignedOutToTheLogin() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        com.ixlavia.base.setLogoDisplay(true)
        com.ixlavia.base.setLoginState(true)
        shadowOf(app).grantPermissions(
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // the server's answer when the account has signed in on another device
        unHandled = """{"code":40008,"msg":"账号已在其它终端登录","data":null}"""
        // The unread-count request now gets code 40008, and the screen answers it with the
        // signed-in-elsewhere dialog.
        val activity = launch(Main2Activity::class.java).get()
        for (i in 0 until 50) { idle(); if (ShadowAlertDialog.getLatestAlertDialog() != null) break; Thread.sleep(50) }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("你的账号已在其它终端登录，请重新登录", shadowOf(dialog).message.toString())

        // Confirming signs the user out and starts the phone login screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(!com.ixlavia.base.loginState)
        // The start may be recorded on the screen or on the application.
        val toLogin = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(com.ixlavia.app.ui.PhoneLoginActivity::class.java.name, toLogin.component!!.className)
    }

    /**
     * The screen registers app foreground/background listeners with AndroidUtilCode, which keeps them
     * in a static list for good; drop them so that they do not call out during later tests.
     */
    private fun forgetAppStatusListeners() {
        // Reflection reaches the singleton INSTANCE and its mStatusListeners list.
        val impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        val instance = impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        (impl.getDeclaredField("mStatusListeners").apply { isAccessible = true }.get(instance) as MutableList<*>).clear()
    }
}
