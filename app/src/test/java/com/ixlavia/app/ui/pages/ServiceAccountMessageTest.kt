/*
 * Checks the service account screen in the enterprise build. The static startActivity helper
 * builds the Intent, which is then launched, and the title comes from the name passed to it. The
 * first tab pages the employee's service notices, and the request body carries page 1, size 20 and
 * the employee id. The second tab pages announcements, and tapping an unread one posts its id to
 * markNotice and hides its red dot.
 */
package com.ixlavia.app.ui.pages

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.ServiceAccountMessageActivity
import com.ixlavia.base.employeeId
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A service account's messages, opened from the IM notice of a service message (enterprise build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class ServiceAccountMessageTest : PagesTest() {

    @Test
    fun serviceNoticesAndAnnouncementsAreListedAndAnAnnouncementMarkedRead() {
        setAppType(2)
        employeeId = "e1"
        answers["/api/base/app/userNotice/page/employeeNotice/b2ToG"] =
            """{"code":0,"msg":"","data":{"records":[{"id":"s1","title":"社保通知","content":"请按时缴纳","createdTime":"05-01"}],"total":1}}"""
        answers["/api/base/extendNotice/anyone/page"] =
            """{"code":0,"msg":"","data":{"records":[{"id":"n1","title":"放假公告","content":"五一放假","isRead":false}],"total":1}}"""
        val app = RuntimeEnvironment.getApplication()
        // The helper is given the application as its context, so the Intent is read from the
        // application's shadow rather than from an activity's.
        ServiceAccountMessageActivity.startActivity(app, "svc1", "企业服务号")
        val activity = launch(ServiceAccountMessageActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("企业服务号", activity.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("社保通知", list.row(0).findViewById<TextView>(R.id.tvServiceTitle).text)
        // The body must match exactly, field order included.
        assertEquals("""{"current":1,"size":20,"model":{"employeeId":"e1"}}""",
            request("/api/base/app/userNotice/page/employeeNotice/b2ToG").body.readUtf8())

        activity.findViewById<TextView>(R.id.tvTab2).performClick()
        // The tab switch shows only as a request path; settling after it lets the reply fill the
        // list before row 0 is read.
        waitFor { paths.contains("/api/base/extendNotice/anyone/page") }
        settle()
        assertEquals("放假公告", list.row(0).findViewById<TextView>(R.id.tvServiceTitle).text)
        list.row(0).performClick()
        // isRead false gives the row a red dot, and after the tap it must turn GONE.
        waitFor { list.row(0).findViewById<View>(R.id.redDot).visibility == View.GONE }
        // The mark request sends the tapped notice's id inside a list.
        assertEquals("""{"noticeIds":["n1"]}""", request("/api/base/extendNotice/anyone/markNotice").body.readUtf8())
    }
}
