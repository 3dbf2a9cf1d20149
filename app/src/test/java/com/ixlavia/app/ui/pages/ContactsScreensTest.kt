/*
 * Both screens open with intents that fromBridge returns when TransparentWebActivity hosts the
 * bridge. Each test waits on a list adapter count before reading the first row. The contacts test
 * goes from the root org-tree request to a tap on a person. That tap looks up the person's IM
 * account by mobile and starts a chat carrying the account id. The company test loads the company
 * list, taps a company to fetch its department tree, then steps one level down and back.
 */
package com.ixlavia.app.ui.pages

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.ChatPersonalActivity
import com.ixlavia.app.ui.CompanyManagementActivity
import com.ixlavia.app.ui.OrgAddressActivity
import com.ixlavia.app.ui.TransparentWebActivity
import com.netease.yunxin.kit.corekit.route.XKitRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The organisation's contacts and the company management, opened by the web pages' goContactsView
 * and goCompanyManagement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class ContactsScreensTest : PagesTest() {

    @Test
    fun contactsListTheRootOrgAndOpenAChatWithAPerson() {
        // The p2p chat route is registered here so that XKitRouter resolves it to
        // ChatPersonalActivity during this test.
        XKitRouter.registerRouter("imkit://chat/p2pChat.fun.page", ChatPersonalActivity::class.java)
        // The answer has one org and one user, so each list gets a single row.
        answers["/api/contact/app/org/tree"] =
            """{"code":0,"msg":"","data":{"orgList":[{"id":"o1","name":"教务处","userNum":2}],"userList":[{"id":"p1","name":"李老师","mobile":"13800000000","positionName":"教师"}]}}"""
        // im-p1 is the accid that must arrive as the chat_account_id extra.
        answers["/api/system/app/defUser/searchUserAccid"] = """{"code":0,"msg":"","data":{"accid":"im-p1","nickName":"李老师"}}"""
        val intent = fromBridge("goContactsView", host = TransparentWebActivity::class.java)
        assertEquals(OrgAddressActivity::class.java.name, intent.component!!.className)
        val activity = launch(OrgAddressActivity::class.java, intent)
        val users = activity.findViewById<RecyclerView>(R.id.userRecycler)
        waitFor { users.adapter!!.itemCount == 1 }
        // This is the root request sent on launch, before any tap: parentId 0 and searchType 2.
        assertEquals("""{"parentId":"0","searchType":"2"}""", request("/api/contact/app/org/tree").body.readUtf8())
        assertEquals("教务处", activity.findViewById<RecyclerView>(R.id.orgRecycler).row(0).findViewById<TextView>(R.id.tvOrgName).text)

        // The tap on the person sends the accid lookup. Settling lets its answer start the chat
        // before nextStarted is read.
        users.row(0).performClick()
        waitFor { paths.contains("/api/system/app/defUser/searchUserAccid") }
        settle()
        // The lookup uses the mobile that came with the user in the tree answer.
        assertTrue(request("/api/system/app/defUser/searchUserAccid").path!!.endsWith("mobileOrUsername=13800000000"))
        val chat = nextStarted(activity)!!
        assertEquals(ChatPersonalActivity::class.java.name, chat.component!!.className)
        assertEquals("im-p1", chat.getStringExtra("chat_account_id"))
    }

    @Test
    fun companyManagementWalksACompanysDepartments() {
        answers["/api/contact/app/org/geAllCompany"] = """{"code":0,"msg":"","data":[{"tenantId":"c1","tenantName":"示范企业","employeeNum":3}]}"""
        // The tree has two levels: 研发部 holds one child, 前端组. The department list therefore shows
        // one row at each level.
        answers["/api/contact/app/org/recursive/tree"] =
            """{"code":0,"msg":"","data":{"id":"c1","name":"示范企业","children":[{"id":"d1","name":"研发部","userNum":2,"children":[{"id":"d2","name":"前端组","userNum":1}]}]}}"""
        val intent = fromBridge("goCompanyManagement", host = TransparentWebActivity::class.java)
        val activity = launch(CompanyManagementActivity::class.java, intent)
        val companies = activity.findViewById<RecyclerView>(R.id.recyclerView1)
        waitFor { companies.adapter!!.itemCount == 1 }
        assertEquals("示范企业", companies.row(0).findViewById<TextView>(R.id.tvEnterpriseName).text)

        companies.row(0).performClick()
        val departments = activity.findViewById<RecyclerView>(R.id.recyclerView2)
        waitFor { departments.adapter!!.itemCount == 1 }
        // The tapped company's tenantId c1 is the whole body of the tree request.
        assertEquals("""{"tenantId":"c1"}""", request("/api/contact/app/org/recursive/tree").body.readUtf8())
        // Tapping 研发部 replaces the rows with its children, so row 0 becomes 前端组. Going back puts
        // 研发部 in row 0 again.
        departments.row(0).performClick()
        assertEquals("前端组", departments.row(0).findViewById<TextView>(R.id.tvOrgName).text)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("研发部", departments.row(0).findViewById<TextView>(R.id.tvOrgName).text)
    }
}
