/*
 * Launches CustomWebActivity and reaches the JavaScript interface it registers as "Phone" through
 * the WebView shadow, calling its methods by reflection with their name and parameter types. The
 * first test follows goTransparentTitleBarWeb to the started TransparentWebActivity and launches
 * that very intent. It checks that the relative path is loaded under the first page's host, and
 * that a non-http pay link handed to the WebViewClient starts an ACTION_VIEW intent. The second
 * test stores a login and a token, then calls the token and user-data bridges while a foreign page
 * is current and again on a page of the same host. Only the second round may reload a URL carrying
 * the token.
 */
package com.ixlavia.app.ui.shell

import android.content.Intent
import android.os.Looper
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.TransparentWebActivity
import com.ixlavia.app.ui.login.ScreenTest
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.setLoginState
import com.ixlavia.base.setToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The transparent web screen, opened by a web page through the bridge's goTransparentTitleBarWeb:
 * it loads the page, and hands a WeChat pay link to the app that shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class TransparentWebActivityTest : ScreenTest() {

    @Test
    fun pageOpenedByTheBridgeHandsThePayLinkOn() {
        val web = launch(CustomWebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/mall"))
        // CustomWebView wraps a platform WebView, exposed as view. The shadow returns the object
        // that was registered under "Phone".
        val bridge = shadowOf(web.findViewById<CustomWebView>(R.id.webView).view as android.webkit.WebView).getJavascriptInterface("Phone")
        // Int::class.java is the primitive int, so this finds a method declared with an int
        // parameter. The path is passed without a host.
        bridge.javaClass.getMethod("goTransparentTitleBarWeb", String::class.java, Int::class.java).invoke(bridge, "pages/pay/order", 1)
        // Idling lets any work the bridge posts to the main thread run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val toTransparent = nextStarted(web)!!
        assertEquals(TransparentWebActivity::class.java.name, toTransparent.component!!.className)

        // Launching with the intent that the bridge started carries its extras unchanged into the
        // new screen.
        val activity = launch(TransparentWebActivity::class.java, toTransparent)
        val view = activity.findViewById<CustomWebView>(R.id.webView)
        assertEquals("https://m.example/pages/pay/order", shadowOf(view.view as android.webkit.WebView).lastLoadedUrl)
        // The return value is not checked. What counts is that the pay link is passed on as a
        // started intent with the same string as its data.
        view.webViewClient.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=wx42")
        val pay = nextStarted(activity)!!
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertEquals("weixin://wap/pay?prepayid=wx42", pay.dataString)
    }

    @Test
    fun aPageOfAnotherSiteGetsNeitherTheTokenNorTheUsersData() {
        setLoginState(true)
        setToken("token-123")
        val activity = launch(TransparentWebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TransparentWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/pay/order").putExtra("Type", 1))
        val view = activity.findViewById<CustomWebView>(R.id.webView)
        val web = view.view as android.webkit.WebView
        val bridge = shadowOf(web).getJavascriptInterface("Phone")

        // a link to another site loads in this view
        assertFalse(view.webViewClient.shouldOverrideUrlLoading(view, "https://other.example/page"))
        // A false return only means the view keeps the navigation. The load is done by hand here
        // so the foreign page is current when the bridge methods run.
        view.loadUrl("https://other.example/page")
        // All three bridge calls run while the foreign page is current, and none of them may cause
        // a new load. That is why the last loaded URL is still the foreign page below.
        bridge.javaClass.getMethod("needToken").invoke(bridge)
        bridge.javaClass.getMethod("needUserData").invoke(bridge)
        bridge.javaClass.getMethod("getCollegeToken", String::class.java).invoke(bridge, "c-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://other.example/page", shadowOf(web).lastLoadedUrl)

        // back on a page of its own site
        view.loadUrl("https://m.example/pages/pay/result")
        bridge.javaClass.getMethod("needToken").invoke(bridge)
        shadowOf(Looper.getMainLooper()).idle()
        // This only checks that the token appears somewhere in the reloaded URL, not where it
        // appears.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("token-123"))
    }
}
