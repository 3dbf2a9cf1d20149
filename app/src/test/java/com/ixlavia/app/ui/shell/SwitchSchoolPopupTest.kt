/*
 * Runs CeCollegeActivity through ScreenTest's helpers: answers stubs server responses keyed by
 * request path, paths and request read back what was sent, and launch, waitFor and nextStarted
 * drive the screen. Each test stores its session values through the base module's setters before
 * calling openShell. The first test opens the school popup from the home tab and taps its second
 * row. It checks that the stored school id and name switch and a fresh shell is started. The
 * second test fills the apply form as a visitor. It checks that the typed name and phone and the
 * stored school and user ids are posted, and that the apply state is then requested again.
 */
package com.ixlavia.app.ui.shell

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CeCollegeActivity
import com.ixlavia.app.ui.login.ScreenTest
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getSchoolName
import com.ixlavia.base.loginState
import com.ixlavia.base.setSchoolId
import com.ixlavia.base.setSchoolName
import com.ixlavia.base.setTemporary
import com.ixlavia.base.setUserId
import com.ixlavia.base.setVisitFlag
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The school shell of appType 3 (opened with the Intent CeCollegeActivity.startActivity builds): the
 * home tab's switch button lists my schools in a popup, and the tapped one is entered; a visitor
 * applies to become a school user in the apply popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class SwitchSchoolPopupTest : ScreenTest() {

    /**
     * The app type and login state must be set before launch starts the activity. The extras carry
     * an explicit null "Json" string, so the key is present but holds no value.
     */
    private fun openShell(): CeCollegeActivity {
        setAppType(3)
        loginState = true
        return launch(CeCollegeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CeCollegeActivity::class.java)
            .putExtras(Bundle().apply { putString("Json", null) }))
    }

    @Test
    fun tappedSchoolIsEntered() {
        setSchoolId("s1")
        // Two tenants are answered. The first matches the stored school s1, and the second is the
        // one tapped below.
        answers["/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants"] = """{"code":0,"msg":"","data":[
            {"tenantId":"s1","universityName":"第一职校","tenantChildType":"1"},
            {"tenantId":"s2","universityName":"第二职校","tenantChildType":"2"}]}"""
        val activity = openShell()
        // The home tab is found by the tag "fragment0". requireView throws if that fragment has no
        // view yet.
        val home = activity.supportFragmentManager.findFragmentByTag("fragment0")!!.requireView()
        home.findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(R.id.ivChanging).performClick()
        // This is a lambda rather than a value because the popup and its list may not exist until
        // the tenant answer arrives.
        val schools = { activity.findViewById<LinearLayout>(R.id.llSchool) }
        // The popup rows are filled after the tenant request answers, so the test polls until both
        // rows are present.
        waitFor { (schools()?.childCount ?: 0) == 2 }

        // Child index 1 is the second tenant, s2. After the click, both the stored id and the
        // stored name must be switched.
        schools().getChildAt(1).performClick()
        assertEquals("s2", getSchoolId())
        assertEquals("第二职校", getSchoolName())
        assertEquals(CeCollegeActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun visitorsApplicationIsSentAndItsStateReread() {
        setUserId("u1")
        setSchoolId("s1")
        setSchoolName("第一职校")
        setTemporary(true)
        // These stored values put the session in the visitor state that this test needs for the
        // tvInitiate button.
        setVisitFlag("-1")
        answers["/api/userCenter/anyTenant/studentAuthenticationApply/getStudentApplyAuth"] = """{"code":0,"msg":"","data":{"state":"-2"}}"""
        val activity = openShell()
        activity.supportFragmentManager.findFragmentByTag("fragment0")!!.requireView().findViewById<TextView>(R.id.tvInitiate).performClick()
        activity.findViewById<EditText>(R.id.etName).setText("王五")
        activity.findViewById<EditText>(R.id.etPhone).setText("13900000000")
        activity.findViewById<TextView>(R.id.tvSubmit).performClick()
        // Two getStudentApplyAuth requests are expected, one when the screen opens and one after
        // the submit. Waiting on this count also waits until the add request has been sent.
        waitFor { paths.count { it.endsWith("/getStudentApplyAuth") } == 2 }

        val body = request("/api/userCenter/anyTenant/studentAuthenticationApply/add").body.readUtf8()
        // The check is textual, so it passes whatever the field names are, as long as the typed
        // name and phone and the stored ids s1 and u1 all appear. The body doubles as the failure
        // message.
        assertTrue(body, body.contains("王五") && body.contains("13900000000") && body.contains("s1") && body.contains("u1"))
        assertEquals(2, paths.count { it.endsWith("/getStudentApplyAuth") })
    }
}
