/*
 * Tests the school picker CloudInviteCodeActivity for a signed-in user u1 of the school build
 * (appType 3). The @Before also answers checkApplyRecords with 0 for every test. One test starts
 * with no schools of the user's own and searches by code. It taps the result and expects the
 * student to be updated, the school stored and CeCollegeActivity opened. The other returns one
 * school of the user's own and checks that it is listed and that the logout row shows. The tap
 * helper lays a list out before clicking an item.
 */
package com.ixlavia.app.ui.login

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CeCollegeActivity
import com.ixlavia.app.ui.CloudInviteCodeActivity
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getSchoolName
import com.ixlavia.base.loginState
import com.ixlavia.base.setUserId
import com.xw.repo.XEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Joining a school, as a signed-in user of the school build (appType 3) meets it after the splash:
 * the user's schools, a search by name or invite code, and the school tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class JoinSchoolActivityTest : ScreenTest() {

    /**
     * One school entry, used as the search result in one test and as the user's own school in the
     * other. Its tenantId and universityName are read back through getSchoolId and getSchoolName
     * after joining.
     */
    private val school = """{"tenantId":"s9","universityName":"示范学院","projectName":"继续教育","tenantChildType":"1","useCode":1,"isDefault":0}"""

    @Before
    fun signIn() {
        setAppType(3)
        loginState = true
        setUserId("u1")
        answers["/api/userCenter/anyTenant/studentAuthenticationApply/checkApplyRecords"] = """{"code":0,"msg":"","data":0}"""
    }

    /**
     * Lays the list out on a 1080x1920 frame so that view holders exist, then clicks the item at
     * position. A position with no bound holder makes !! throw.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun foundSchoolIsJoinedAndOpened() {
        // An empty list of the user's own schools.
        answers["/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants"] = """{"code":0,"msg":"","data":[]}"""
        answers["/api/userCenter/anyTenant/qrCodeUser/queryDefTenantByQrCodeOrName"] = """{"code":0,"msg":"","data":[$school]}"""
        val activity = launch(CloudInviteCodeActivity::class.java)
        waitFor { paths.contains("/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants") }
        settle()
        // With no schools of the user's own, the llLogout row stays GONE. mySchoolsAreListed
        // expects it VISIBLE once a school is returned.
        assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.llLogout).visibility)

        activity.findViewById<XEditText>(R.id.etSearch).setText("A1B2C3")
        activity.findViewById<TextView>(R.id.tvSure).performClick()
        val found = activity.findViewById<RecyclerView>(R.id.recyclerView1)
        waitFor { found.adapter!!.itemCount == 1 }
        // The typed term is sent in the search request's path.
        assertTrue(request("/api/userCenter/anyTenant/qrCodeUser/queryDefTenantByQrCodeOrName").path!!.contains("A1B2C3"))
        found.tap(0)
        waitFor { activity.isFinishing }

        val update = request("/api/userCenter/app/baseStudent/updateStudent")
        val body = update.body.readUtf8()
        // The updateStudent body carries the chosen tenant s9 and the user id u1 set in signIn.
        assertTrue(body, body.contains("s9") && body.contains("u1"))
        assertEquals("s9", getSchoolId())
        assertEquals("示范学院", getSchoolName())
        // Joining ends by starting CeCollegeActivity from the picker, which finishes.
        assertEquals(CeCollegeActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun mySchoolsAreListed() {
        answers["/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants"] = """{"code":0,"msg":"","data":[$school]}"""
        val activity = launch(CloudInviteCodeActivity::class.java)
        val mine = activity.findViewById<RecyclerView>(R.id.recyclerView2)
        // The user's own schools fill recyclerView2. Search results use recyclerView1.
        waitFor { mine.adapter!!.itemCount == 1 }

        assertEquals(View.VISIBLE, activity.findViewById<LinearLayout>(R.id.llLogout).visibility)
    }
}
