/*
 * Checks the tabs of Main3Activity, the appType 2 home that the enterprise join and switch flows
 * end on. The fragment manager is queried by the tags fragment0 and fragment1. The square tab must
 * be present and visible at launch. After the me tab is tapped, the square fragment must still be
 * found but hidden.
 */
package com.ixlavia.app.ui.login

import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.Main3Activity
import com.ixlavia.app.ui.fragment.HomeMeFragment
import com.ixlavia.app.ui.fragment.HomeSquareFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The enterprise build's home (appType 2), where its logins lead: the square tab, then the me tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class Main3ActivityTest : ScreenTest() {

    @Test
    fun squareTabFirstThenMe() {
        setAppType(2)
        val activity = launch(Main3Activity::class.java)
        settle()
        val fragments = activity.supportFragmentManager
        // The square tab is tagged fragment0 and is added and visible as soon as the activity
        // starts.
        assertTrue(fragments.findFragmentByTag("fragment0") is HomeSquareFragment)
        assertTrue(fragments.findFragmentByTag("fragment0")!!.isVisible)

        activity.findViewById<TextView>(R.id.tvTabMe).performClick()
        settle()

        // The me tab adds fragment1 and hides fragment0 rather than removing it, so the old tag
        // still finds a hidden fragment.
        assertTrue(fragments.findFragmentByTag("fragment1") is HomeMeFragment)
        assertTrue(fragments.findFragmentByTag("fragment1")!!.isVisible)
        assertTrue(fragments.findFragmentByTag("fragment0")!!.isHidden)
    }
}
