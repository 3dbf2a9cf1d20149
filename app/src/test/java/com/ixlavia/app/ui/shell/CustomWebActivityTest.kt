/*
 * Five tests drive the general web screen through its Phone bridge: the token hand-off, the
 * refusal of bridge data to a page of another site, the screen each bridge call opens, and two
 * shares to WeChat built by shareToWeChat. Most tests reach bridge methods by reflection on the
 * object the shadow WebView holds; bridgeCallsOpenTheirScreens calls a WebApp instance directly.
 * The main looper is idled after each call, before results are read. Calls closer than a second
 * apart are refused, so tests either sleep past that window or reset DoubleClickUtil's
 * lastClickTime. tearDown destroys every launched screen, then stops Koin.
 */
package com.ixlavia.app.ui.shell

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CompanyManagementActivity
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.FeedbackActivity
import com.ixlavia.app.ui.LiveWhiteBoardActivity
import com.ixlavia.app.ui.OnlyVerifyFaceActivity
import com.ixlavia.app.ui.OrgAddressActivity
import com.ixlavia.app.ui.PhoneLoginActivity
import com.ixlavia.app.ui.SchoolAlbumActivity
import com.ixlavia.app.ui.SchoolMapActivity
import com.ixlavia.app.ui.ScrmActivity
import com.ixlavia.app.ui.SettingActivity
import com.ixlavia.app.ui.UserDataActivity
import com.ixlavia.app.ui.VodWhiteBoardActivity
import com.ixlavia.app.util.DoubleClickUtil
import com.ixlavia.app.view.CustomWebView
import com.ixlavia.base.setLoginState
import com.ixlavia.base.setToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/**
 * The general web screen: it loads the page its Intent names, and its JavaScript bridge "Phone"
 * answers the page's token request through ZgjyAppSdk.zgjyAppCallback and opens the screens the
 * page asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CustomWebActivityTest {

    /** The screens this test started; they are destroyed after it, so that none observes on. */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Every launch goes through here, so tearDown can find each controller.
     */
    private fun launch(cls: Class<CustomWebActivity>, intent: android.content.Intent? = null): ActivityController<CustomWebActivity> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers.add(it) }

    @After
    fun tearDown() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        stopKoin()
    }

    @Test
    fun loadsItsPageAndHandsTheTokenToIt() {
        setLoginState(true)
        setToken("token-123")
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/detail")
        // The token and sign-in state are set before launch, so the bridge has a token to hand
        // over.
        val activity = launch(CustomWebActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idle()

        val web = activity.findViewById<CustomWebView>(R.id.webView).view as android.webkit.WebView
        assertEquals("https://m.example/pages/detail", shadowOf(web).lastLoadedUrl)

        val bridge = shadowOf(web).getJavascriptInterface("Phone")
        bridge.javaClass.getMethod("needToken").invoke(bridge)
        shadowOf(Looper.getMainLooper()).idle()
        // needToken answers by loading a javascript: URL, so the last loaded URL is the callback
        // itself.
        val callback = shadowOf(web).lastLoadedUrl
        assertTrue(callback.startsWith("javascript:ZgjyAppSdk.zgjyAppCallback("))
        // The callback must carry the token that was set above.
        assertTrue(callback.contains("token-123"))
    }

    @Test
    fun aPageOfAnotherSiteGetsNeitherTheTokenNorTheUsersData() {
        setLoginState(true)
        setToken("token-123")
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/detail")
        val view = launch(CustomWebActivity::class.java, intent).get().findViewById<CustomWebView>(R.id.webView)
        val web = view.view as android.webkit.WebView
        val bridge = shadowOf(web).getJavascriptInterface("Phone")

        // a link to another site loads in this view
        assertFalse(view.webViewClient.shouldOverrideUrlLoading(view, "https://other.example/page"))
        // The other site's page loads in this same view, so the same bridge stays attached to it.
        view.loadUrl("https://other.example/page")
        bridge.javaClass.getMethod("needToken").invoke(bridge)
        bridge.javaClass.getMethod("needUserData").invoke(bridge)
        bridge.javaClass.getMethod("getCollegeToken", String::class.java).invoke(bridge, "c-1")
        shadowOf(Looper.getMainLooper()).idle()
        // None of the three calls loaded a callback, so the last URL is still the other site's
        // page.
        assertEquals("https://other.example/page", shadowOf(web).lastLoadedUrl)

        // back on a page of its own site
        view.loadUrl("https://m.example/pages/list")
        // The same bridge answers again once the current page is on its own site, so the decision
        // rests on the page loaded now, not on the one the screen opened with.
        bridge.javaClass.getMethod("needToken").invoke(bridge)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastLoadedUrl.contains("token-123"))
    }

    @Test
    fun bridgeCallsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        setLoginState(true)
        val intent = Intent(app, CustomWebActivity::class.java).putExtra("URL", "https://m.example/pages/home")
        val activity = launch(CustomWebActivity::class.java, intent).get()
        // A WebApp instance from the screen is called directly, without reflection.
        val bridge = activity.WebApp()
        // chatRoom, pushToCE, classroomStudy and goTransparentTitleBarWeb have tests of their own
        val calls = listOf<Pair<() -> Unit, Class<*>>>(
            { bridge.goSchoolMapView() } to SchoolMapActivity::class.java,
            { bridge.goUserInfo() } to UserDataActivity::class.java,
            { bridge.goAppFeedback() } to FeedbackActivity::class.java,
            { bridge.pushToSCRM("{}") } to ScrmActivity::class.java,
            { bridge.goEEBoardRecord("{}") } to VodWhiteBoardActivity::class.java,
            { bridge.goEEBoard("{}") } to LiveWhiteBoardActivity::class.java,
            { bridge.goSecondWeb("https://m.example/pages/second") } to CustomWebActivity::class.java,
            { bridge.goSetting() } to SettingActivity::class.java,
            { bridge.goCompanyManagement() } to CompanyManagementActivity::class.java,
            { bridge.goContactsView() } to OrgAddressActivity::class.java,
            { bridge.goAppSchoolAlbum() } to SchoolAlbumActivity::class.java,
            { bridge.goVerifyFace("f1", "a1", "n1", "u1", "s1") } to OnlyVerifyFaceActivity::class.java,
            { bridge.pushToLogin("") } to PhoneLoginActivity::class.java,
        )
        // lastClickTime is a static field, so setLong is given null as its object; putting it back
        // to 0 before each call lets the calls follow each other without sleeping.
        val lastCall = DoubleClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        for ((call, screen) in calls) {
            lastCall.setLong(null, 0L) // the bridge takes one call a second
            call()
            shadowOf(Looper.getMainLooper()).idle()
            // A start may be recorded on the screen or on the application.
            val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // Only the started component's class is compared; the extras a call passes are not
            // checked.
            assertEquals(screen.name, started?.component?.className)
        }
        // the login call signs the user out first
        assertTrue(!com.ixlavia.base.loginState)
    }

    /** The page sets its share (with this picture) and the user shares it to a WeChat chat: the Intent to WeChat. */
    private fun shareToWeChat(picture: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomWebActivity::class.java)
            .putExtra("URL", "https://m.example/pages/detail")
        val activity = launch(CustomWebActivity::class.java, intent).get()
        val bridge = shadowOf(activity.findViewById<CustomWebView>(R.id.webView).view as android.webkit.WebView).getJavascriptInterface("Phone")
        // The four strings are, in order, the two texts, the picture and the page link.
        bridge.javaClass.getMethod("setShareContent", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "课程", "好课推荐", picture, "https://m.example/pages/detail")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1001) // the bridge takes one call a second
        // After openShareButton, the title bar's right image button opens the share sheet, and its
        // WeChat row is tapped.
        bridge.javaClass.getMethod("openShareButton").invoke(bridge)
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<com.wuhenzhizao.titlebar.widget.CommonTitleBar>(R.id.titleBar).rightImageButton.performClick()
        activity.findViewById<android.view.View>(R.id.llWechatShare).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The Intent to WeChat may be recorded on the screen or on the application.
        return shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun sharedPageGoesToWeChatFromTheShareSheet() {
        // The same share flow, with the picture given inline as a data URL.
        val toWeChat = shareToWeChat("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==")
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        // The shared link is the page link with shareAppClient=yqc added as its query.
        assertEquals("https://m.example/pages/detail?shareAppClient=yqc", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"))
    }

    /**
     * NATIVE graphics mode gives real bitmap encoding and decoding, so the PNG made here is a real
     * picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pageSharedWithAPictureOfThumbnailSizeGoesToWeChat() {
        // a picture of 150 by 150 pixels is already the size of the thumbnail
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // NO_WRAP keeps the base64 on a single line inside the data URL.
        val toWeChat = shareToWeChat("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
    }
}
