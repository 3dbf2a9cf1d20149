/*
 * Both tests load two provinces from the server into the first list, tap the second one and check
 * what the site globals hold afterwards. The tap helper lays a RecyclerView out by hand so that
 * its view holders exist in the test. One test finishes by tapping a city; the other backs out
 * before choosing one.
 */
package com.ixlavia.app.ui.login

import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.SelectSiteActivity
import com.ixlavia.base.cityId
import com.ixlavia.base.cityName
import com.ixlavia.base.siteName
import com.ixlavia.base.siteTenantId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Picking a site: the provinces from the server, then the cities of the one tapped; the city tapped
 * is kept with its site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class SelectSiteActivityTest : ScreenTest() {

    /**
     * Without a measure and layout the list has no bound rows, and
     * findViewHolderForAdapterPosition would return null. The 1080 by 1920 bounds give the rows a
     * fixed area to lay out in.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun tappedSiteAndCityAreKept() {
        answers["/api/personal/anyTenant/perArea/list/all/operateProvince"] =
            """{"code":0,"msg":"","data":[{"areaId":"a1","areaName":"广东省","tenantId":"t1"},{"areaId":"a2","areaName":"湖南省","tenantId":"t2"}]}"""
        answers["/api/system/anyTenant/getByParentId"] =
            """{"code":0,"msg":"","data":[{"id":"c1","name":"长沙市"},{"id":"c2","name":"株洲市"}]}"""
        val activity = launch(SelectSiteActivity::class.java)
        val sites = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // An adapter count of 2 is the sign that the province answer has arrived.
        waitFor { sites.adapter!!.itemCount == 2 }

        sites.tap(1)
        val cities = activity.findViewById<RecyclerView>(R.id.recyclerView2)
        waitFor { cities.adapter!!.itemCount == 2 }
        // Position 1 is 湖南省 with areaId a2, so the city request must carry parentId=a2.
        assertTrue(request("/api/system/anyTenant/getByParentId").path!!.endsWith("?parentId=a2"))
        cities.tap(0)

        // The site values come from the tapped province and the city values from the tapped city,
        // so both taps are needed before all four hold.
        assertEquals("湖南省", siteName)
        assertEquals("t2", siteTenantId)
        assertEquals("长沙市", cityName)
        assertEquals("c1", cityId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingWithoutACityKeepsTheSiteBefore() {
        // These starting values must survive, because tapping a province alone does not replace
        // them.
        siteName = "广东省"
        siteTenantId = "t1"
        answers["/api/personal/anyTenant/perArea/list/all/operateProvince"] =
            """{"code":0,"msg":"","data":[{"areaId":"a1","areaName":"广东省","tenantId":"t1"},{"areaId":"a2","areaName":"湖南省","tenantId":"t2"}]}"""
        val activity = launch(SelectSiteActivity::class.java)
        val sites = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { sites.adapter!!.itemCount == 2 }

        sites.tap(1)
        waitFor { paths.contains("/api/system/anyTenant/getByParentId") }
        // The screen is left once the city request has gone out, with no city tapped.
        activity.onBackPressed()

        assertEquals("广东省", siteName)
        assertEquals("t1", siteTenantId)
    }
}
