/*
 * Drives the enterprise build's company flows for user u1 with appType 2. An invite code typed in
 * ChooseJoinCompanyActivity opens the apply screen, which verifies the code and applies. It then
 * switches to the new tenant and opens the success screen, whose button leads to Main3Activity. A
 * second path searches by name and applies, ending on the tip screen. SwitchCompanyActivity swaps
 * tenants from the list of joined companies. The two switching tests share one switch answer, so
 * the token and tenant they read back are the same.
 */
package com.ixlavia.app.ui.login

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.ApplyJoinCompanyActivity
import com.ixlavia.app.ui.ChooseJoinCompanyActivity
import com.ixlavia.app.ui.JoinCompanySuccessActivity
import com.ixlavia.app.ui.JoinCompanyTipActivity
import com.ixlavia.app.ui.Main3Activity
import com.ixlavia.app.ui.SearchJoinCompanyActivity
import com.ixlavia.app.ui.SwitchCompanyActivity
import com.ixlavia.base.getTenantId
import com.ixlavia.base.getTenantName
import com.ixlavia.base.getToken
import com.ixlavia.base.loginState
import com.ixlavia.base.setTenantId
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
 * The enterprise build (appType 2): joining a company with its invite code or found by its name after
 * login, and
 * switching between the companies joined.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class JoinCompanyTest : ScreenTest() {

    /**
     * Switch answer shared by two tests. Tenant c1 comes with the new token t-c1, and both are
     * later read back through getToken and getTenantId.
     */
    private val switched = """{"code":0,"msg":"","data":{"applicationId":"app1","employeeId":"e1","tenantId":"c1","token":"t-c1","userId":"u1"}}"""

    @Before
    fun signIn() {
        // Only appType and user id are set. loginState is expected to be true only after the
        // success screen's button.
        setAppType(2)
        setUserId("u1")
    }

    @Test
    fun inviteCodeApplicationJoinsTheCompanyAndOpensItsHome() {
        // The company found by the invite code. Its tenantId c1 must appear in the application
        // body, and its name on the apply screen.
        answers["/api/company/app/employeeInvite/anyTenant/verifyInviteCode"] =
            """{"code":0,"msg":"","data":{"tenantId":"c1","tenantName":"示范企业","tenantLogo":null}}"""
        answers["/api/oauth/anyone/switchTenantAndSetDefault"] = switched
        answers["/api/oauth/appUser/getUserInfo"] = """{"code":0,"msg":"","data":{"id":"u1","isEmployee":1,"state":1}}"""
        val choose = launch(ChooseJoinCompanyActivity::class.java)
        choose.findViewById<XEditText>(R.id.etInviteCode).setText("INV42")
        choose.findViewById<SuperButton>(R.id.sbJoin).performClick()
        // Join hands the typed code to ApplyJoinCompanyActivity. The verify request is checked
        // only after the apply screen launches, with ?code=INV42 at the end of its path.
        val toApply = nextStarted(choose)!!
        assertEquals(ApplyJoinCompanyActivity::class.java.name, toApply.component!!.className)

        val apply = launch(ApplyJoinCompanyActivity::class.java, toApply)
        // The company name is filled in from the verify answer, so the test waits for the text to
        // be non-empty before reading it.
        waitFor { apply.findViewById<TextView>(R.id.tvCompanyName).text.isNotEmpty() }
        assertEquals("示范企业", apply.findViewById<TextView>(R.id.tvCompanyName).text.toString())
        assertTrue(request("/api/company/app/employeeInvite/anyTenant/verifyInviteCode").path!!.endsWith("?code=INV42"))
        apply.findViewById<XEditText>(R.id.etName).setText("张三")
        apply.findViewById<SuperButton>(R.id.sbApply).performClick()
        // The switch is the last request expected. settle follows, so the stored token and tenant
        // are read after the switch answer has been handled.
        waitFor { paths.contains("/api/oauth/anyone/switchTenantAndSetDefault") }
        settle()
        val body = request("/api/company/app/employeeInvite/getApplyAddCompany").body.readUtf8()
        // The application body must hold the invite code, the typed name and the tenant id c1 from
        // the verify answer.
        assertTrue(body, body.contains("INV42") && body.contains("张三") && body.contains("c1"))
        // The session now holds the switch answer's token and tenant, not the earlier ones.
        assertEquals("t-c1", getToken())
        assertEquals("c1", getTenantId())
        val toSuccess = nextStarted(apply)!!
        assertEquals(JoinCompanySuccessActivity::class.java.name, toSuccess.component!!.className)

        val success = launch(JoinCompanySuccessActivity::class.java, toSuccess)
        success.findViewById<SuperButton>(R.id.sbDone).performClick()
        waitFor { success.isFinishing }
        // The success screen's done button signs the user in and opens the enterprise home.
        assertTrue(loginState)
        assertEquals(Main3Activity::class.java.name, nextStarted(success)?.component?.className)
    }

    @Test
    fun switchingCompanyKeepsTheNewSessionAndReopensTheHome() {
        // c0 is the current company and comes first in the list answer, so tapping position 1
        // picks c1.
        setTenantId("c0")
        answers["/api/base/app/baseEmployee/getUserAuthCompanyList"] =
            """{"code":0,"msg":"","data":[{"tenantId":"c0","tenantName":"原企业"},{"tenantId":"c1","tenantName":"新企业"}]}"""
        answers["/api/oauth/anyone/switchTenantAndSetDefault"] = switched
        val activity = launch(SwitchCompanyActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 2 }
        // The list is measured and laid out by hand on a 1080x1920 frame so that view holders
        // exist. Without this, findViewHolderForAdapterPosition returns null and !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The token changing to t-c1 shows the switch answer has been stored.
        waitFor { getToken() == "t-c1" }
        settle()

        // The switch request names the tapped tenant in its query.
        assertTrue(request("/api/oauth/anyone/switchTenantAndSetDefault").path!!.endsWith("?tenantId=c1"))
        assertEquals("c1", getTenantId())
        // The tenant name comes from the tapped list entry, since the switch answer carries no
        // name.
        assertEquals("新企业", getTenantName())
        assertEquals(Main3Activity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun searchedCompanyIsAppliedToAndTheTipShown() {
        // Search result answer: one company, c2, which the application body must later contain.
        answers["/api/system/tenant/app/defTenant/selectGList"] =
            """{"code":0,"msg":"","data":[{"tenantId":"c2","tenantName":"检索企业","tenantLogo":null}]}"""
        val choose = launch(ChooseJoinCompanyActivity::class.java)
        choose.findViewById<android.view.View>(R.id.llSearchJoin).performClick()
        // The search screen is launched with the intent that tapping llSearchJoin recorded.
        val search = launch(SearchJoinCompanyActivity::class.java, nextStarted(choose))
        search.findViewById<XEditText>(R.id.etSearch).setText("检索")
        search.findViewById<TextView>(R.id.tvSure).performClick()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Tapping the found company starts the apply screen, launched here from that recorded
        // intent.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val apply = launch(ApplyJoinCompanyActivity::class.java, nextStarted(search))
        apply.findViewById<XEditText>(R.id.etName).setText("李四")
        apply.findViewById<SuperButton>(R.id.sbApply).performClick()
        waitFor { apply.isFinishing }

        val body = request("/api/company/app/employeeInvite/getApplyAddCompany").body.readUtf8()
        assertTrue(body, body.contains("c2") && body.contains("李四"))
        // The body carries c2 from the search result and the typed name. This path ends on the tip
        // screen, where the invite-code path ends on the success screen.
        assertEquals(JoinCompanyTipActivity::class.java.name, nextStarted(apply)?.component?.className)
    }
}
