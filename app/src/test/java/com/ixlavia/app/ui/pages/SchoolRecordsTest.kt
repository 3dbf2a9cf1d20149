/*
 * Checks the school build's two record screens, each reached from the invite-code join screen: the
 * title bar's right view leads to the join applications, and the temporary access text leads to
 * the schools visited. Each test registers the JSON reply for the paths its screen calls, launches
 * the join screen, then launches the Intent it started. It waits until the list's adapter holds
 * the expected count and lays rows out through PagesTest.row to read their texts. signIn runs
 * before each test, so every screen starts with appType 3, a signed-in state and user u1.
 */
package com.ixlavia.app.ui.pages

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.AuditRecordsActivity
import com.ixlavia.app.ui.CloudInviteCodeActivity
import com.ixlavia.app.ui.TemporaryAccessActivity
import com.ixlavia.base.loginState
import com.ixlavia.base.setUserId
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The school join page's records (school build, appType 3): the applications to join a school and
 * the schools visited temporarily.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class SchoolRecordsTest : PagesTest() {

    /**
     * Sets the build type, sign-in state and user id before any screen is launched.
     */
    @Before
    fun signIn() {
        setAppType(3)
        loginState = true
        setUserId("u1")
    }

    @Test
    fun auditRecordsShowTheApplicationsBySchoolAndAll() {
        answers["/api/userCenter/anyTenant/studentAuthenticationApply/queryApplyRecordsMap"] =
            """{"code":0,"msg":"","data":{"示范学院":[{"id":"a1","state":"-1","approveComment":"资料不全","createdTime":"2024-05-01"}]}}"""
        answers["/api/userCenter/anyTenant/studentAuthenticationApply/queryApplyRecords"] =
            """{"code":0,"msg":"","data":[{"id":"a1","state":"-1","tenantName":"示范学院"},{"id":"a2","state":"1","tenantName":"第二学院"}]}"""
        val join = launch(CloudInviteCodeActivity::class.java)
        join.findViewById<CommonTitleBar>(R.id.titleBar).rightCustomView.performClick()
        val activity = launch(AuditRecordsActivity::class.java, nextStarted(join))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The map reply has one school key, so the first tab shows one row; waiting on the count
        // lets the reply arrive first.
        waitFor { list.adapter!!.itemCount == 1 }
        // The map query carries the user id set in signIn as its last parameter.
        assertTrue(request("/api/userCenter/anyTenant/studentAuthenticationApply/queryApplyRecordsMap").path!!.endsWith("userId=u1"))
        val row = list.row(0)
        assertEquals("示范学院", row.findViewById<TextView>(R.id.tvSchoolName).text)
        // State -1 with an approveComment gives the rejected state text, and the comment appears
        // in tvReason after its prefix.
        assertEquals("已驳回", row.findViewById<TextView>(R.id.tvState).text)
        assertEquals("驳回意见：资料不全", row.findViewById<TextView>(R.id.tvReason).text)

        // The second tab reads the flat record list, so two records give two rows, and the second
        // record's state 1 shows the approved text.
        activity.findViewById<TextView>(R.id.tvTab2).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("已通过", list.row(1).findViewById<TextView>(R.id.tvState).text)
    }

    @Test
    fun temporaryAccessListsTheSchoolsByDayNewestFirst() {
        answers["/api/userCenter/app/studentTemporaryLoginLog/queryTemporaryLoginTenantListMap"] =
            """{"code":0,"msg":"","data":{"2024-04-28":[{"tenantId":"s2","tenantName":"第二学院"}],""" +
                """"2024-05-02":[{"tenantId":"s1","tenantName":"示范学院","loginTime":"10:00"}],"2024-05-01":[{"tenantId":"s3"}]}}"""
        val join = launch(CloudInviteCodeActivity::class.java)
        join.findViewById<TextView>(R.id.tvTemporaryAccess).performClick()
        val activity = launch(TemporaryAccessActivity::class.java, nextStarted(join))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Three day keys, each holding one school, make six rows: a day header followed by its
        // school, so the headers sit at positions 0, 2 and 4.
        waitFor { list.adapter!!.itemCount == 6 }
        // The reply gives the days out of order, and the headers must come out newest first.
        assertEquals(listOf("2024-05-02", "2024-05-01", "2024-04-28"), listOf(0, 2, 4).map { list.row(it).findViewById<TextView>(R.id.tvTime).text.toString() })
        // Row 1 is the school under the newest day, the only entry with both a name and a login
        // time.
        assertEquals("示范学院", list.row(1).findViewById<TextView>(R.id.tvSchoolName).text)
    }
}
