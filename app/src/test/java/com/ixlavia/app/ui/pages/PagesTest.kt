package com.ixlavia.app.ui.pages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.ui.CustomWebActivity
import com.ixlavia.app.ui.login.ScreenTest
import com.ixlavia.app.view.CustomWebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the page tests share beside ScreenTest: opening a screen as the web pages do, through the
 * general web screen's bridge "Phone", and laying out a list so that its rows can be tapped.
 */
abstract class PagesTest : ScreenTest() {

    /** Calls the bridge method of a web page (of the general web screen, or the given one) and gives back the screen it starts. */
    protected fun fromBridge(method: String, vararg args: String, host: Class<out Activity> = CustomWebActivity::class.java): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), host).putExtra("URL", "https://m.example/pages/index")
        val web = launch(host, intent)
        val bridge = shadowOf(web.findViewById<CustomWebView>(R.id.webView).view as WebView).getJavascriptInterface("Phone")
        Thread.sleep(1001) // the bridge takes one call a second
        bridge.javaClass.getMethod(method, *Array(args.size) { String::class.java }).invoke(bridge, *args)
        shadowOf(Looper.getMainLooper()).idle()
        return nextStarted(web)!!
    }

    protected fun RecyclerView.row(position: Int): android.view.View {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
