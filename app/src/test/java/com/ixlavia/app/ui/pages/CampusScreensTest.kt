/*
 * Both tests set school id s1, get the intent that fromBridge returns for a bridge name, and
 * launch the screen with it. They wait for a list adapter to reach its count before reading rows.
 * Bodies and paths are compared exactly, so JSON field order and query order are part of the
 * check. The album test then goes through like, comment list and reply in sequence, each step
 * waiting on the server answer of the step before.
 */
package com.ixlavia.app.ui.pages

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import android.widget.EditText
import com.ixlavia.app.ui.SchoolAlbumActivity
import com.ixlavia.app.ui.SchoolMapActivity
import com.ixlavia.base.setUserId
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

    /**
     * s1 is the value that turns up as tenantId in both request bodies.
     */
    @Before
    fun inSchool() = setSchoolId("s1")

    @Test
    fun schoolMapListsTheSchoolsServicePoints() {
        // There is one service point, so the list ends with one row.
        answers["/api/universityAdvertise/anyUser/buSchoolServicePoint/queryList"] =
            """{"code":0,"msg":"","data":[{"id":"p1","name":"东校区服务点","address":"学府路1号","phone":"010-1234","latitude":39.9,"longitude":116.3}]}"""
        val intent = fromBridge("goSchoolMapView")
        // The test checks that the bridge name maps to the map screen, then launches it with that
        // same intent.
        assertEquals(SchoolMapActivity::class.java.name, intent.component!!.className)
        val activity = launch(SchoolMapActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount == 1 }
        // The body must consist of tenantId alone, taken from setSchoolId.
        assertEquals("""{"tenantId":"s1"}""", request("/api/universityAdvertise/anyUser/buSchoolServicePoint/queryList").body.readUtf8())
        assertEquals("东校区服务点", list.row(0).findViewById<TextView>(R.id.tvRegionName).text)
        assertEquals("学府路1号", list.row(0).findViewById<TextView>(R.id.tvRegionContent).text)
    }

    @Test
    fun albumPhotoIsLikedAndCommented() {
        setUserId("u1")
        // The tab's id t1 and its categoryTabKey ALBUM come back as query parameters on the
        // material request.
        answers["/api/universityAdvertise/anyUser/materialCategoryTab/tabList"] =
            """{"code":0,"msg":"","data":[{"id":"t1","name":"校园风光","categoryTabKey":"ALBUM"}]}"""
        // The answer has thumbsNum 2 with isThumbs false, so one like should show 3.
        answers["/api/universityAdvertise/anyBiz/material/queryListByMaterialCategoryId"] =
            """{"code":0,"msg":"","data":[{"id":"m1","title":"图书馆","thumbsNum":2,"isThumbs":false}]}"""
        answers["/api/universityAdvertise/app/comments/appPageByObjectId"] =
            """{"code":0,"msg":"","data":{"records":[{"id":"c1","userId":"u1","nickName":"张三","content":"真美"}],"total":1}}"""
        val activity = launch(SchoolAlbumActivity::class.java, fromBridge("goAppSchoolAlbum"))
        val photos = activity.findViewById<RecyclerView>(R.id.recyclerView2)
        waitFor { photos.adapter!!.itemCount == 1 }
        assertEquals("""{"tenantId":"s1"}""", request("/api/universityAdvertise/anyUser/materialCategoryTab/tabList").body.readUtf8())
        // The whole path is compared, so the two parameters must come in this order.
        assertEquals("/api/universityAdvertise/anyBiz/material/queryListByMaterialCategoryId?categoryTabKey=ALBUM&materialCategoryId=t1",
            request("/api/universityAdvertise/anyBiz/material/queryListByMaterialCategoryId").path)
        assertEquals("图书馆", photos.row(0).findViewById<TextView>(R.id.tvAlbumTitle).text)

        photos.row(0).findViewById<android.view.View>(R.id.llAlbumLike).performClick()
        // 2 from the answer plus one like gives the 3 waited for here. The thumbs request must
        // carry the photo id m1.
        waitFor { photos.row(0).findViewById<TextView>(R.id.tvLikeNum).text == "3" }
        assertEquals("""{"objectId":"m1"}""", request("/api/universityAdvertise/anyBiz/thumbsUserRecord/thumbs").body.readUtf8())

        // Tapping the photo's content fills the other list with its comments from
        // appPageByObjectId.
        photos.row(0).findViewById<android.view.View>(R.id.tvAlbumContent).performClick()
        val comments = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { comments.adapter!!.itemCount == 1 }
        assertEquals("真美", comments.row(0).findViewById<TextView>(R.id.tvCommentContent).text)
        activity.findViewById<EditText>(R.id.etContent).setText("同感")
        activity.findViewById<TextView>(R.id.tvReply).performClick()
        // The reply is followed by a second load of the comments, so the test counts that path
        // until it reaches 2.
        waitFor { paths.count { it == "/api/universityAdvertise/app/comments/appPageByObjectId" } == 2 }
        // The reply body holds the photo id and the typed text, in that order.
        assertEquals("""{"objectId":"m1","content":"同感"}""", request("/api/universityAdvertise/app/comments/reply").body.readUtf8())
    }
}
