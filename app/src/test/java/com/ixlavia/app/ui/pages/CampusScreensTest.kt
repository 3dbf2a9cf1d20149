package com.ixlavia.app.ui.pages

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.SchoolMapActivity
import com.ixlavia.base.setSchoolId
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The school's campus pages that the web pages open: the map of its service points and the album.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class CampusScreensTest : PagesTest() {

    @Before
    fun inSchool() = setSchoolId("s1")

    @Test
    fun schoolMapListsTheSchoolsServicePoints() {
        answers["/api/universityAdvertise/anyUser/buSchoolServicePoint/queryList"] =
            """{"code":0,"msg":"","data":[{"id":"p1","name":"东校区服务点","address":"学府路1号","phone":"010-1234","latitude":39.9,"longitude":116.3}]}"""
        val intent = fromBridge("goSchoolMapView")
        assertEquals(SchoolMapActivity::class.java.name, intent.component!!.className)
        val activity = launch(SchoolMapActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("""{"tenantId":"s1"}""", request("/api/universityAdvertise/anyUser/buSchoolServicePoint/queryList").body.readUtf8())
        assertEquals("东校区服务点", list.row(0).findViewById<TextView>(R.id.tvRegionName).text)
        assertEquals("学府路1号", list.row(0).findViewById<TextView>(R.id.tvRegionContent).text)
    }
}
