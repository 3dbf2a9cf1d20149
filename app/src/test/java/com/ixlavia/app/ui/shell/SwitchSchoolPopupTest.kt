package com.ixlavia.app.ui.shell

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixlavia.app.R
import com.ixlavia.app.app.MyApplication
import com.ixlavia.app.ui.CeCollegeActivity
import com.ixlavia.app.ui.login.ScreenTest
import com.ixlavia.base.getSchoolId
import com.ixlavia.base.getSchoolName
import com.ixlavia.base.loginState
import com.ixlavia.base.setSchoolId
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The school shell of appType 3 (opened with the Intent CeCollegeActivity.startActivity builds): the
 * home tab's switch button lists my schools in a popup, and the tapped one is entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = MyApplication::class)
class SwitchSchoolPopupTest : ScreenTest() {

    @Test
    fun tappedSchoolIsEntered() {
        setAppType(3)
        loginState = true
        setSchoolId("s1")
        answers["/api/userCenter/anyTenant/qrCodeUser/queryLoginUserDefTenants"] = """{"code":0,"msg":"","data":[
            {"tenantId":"s1","universityName":"第一职校","tenantChildType":"1"},
            {"tenantId":"s2","universityName":"第二职校","tenantChildType":"2"}]}"""
        val activity = launch(CeCollegeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CeCollegeActivity::class.java)
            .putExtras(Bundle().apply { putString("Json", null) }))
        val home = activity.supportFragmentManager.findFragmentByTag("fragment0")!!.requireView()
        home.findViewById<CommonTitleBar>(R.id.titleBar).leftCustomView.findViewById<ImageView>(R.id.ivChanging).performClick()
        val schools = { activity.findViewById<LinearLayout>(R.id.llSchool) }
        waitFor { (schools()?.childCount ?: 0) == 2 }

        schools().getChildAt(1).performClick()
        assertEquals("s2", getSchoolId())
        assertEquals("第二职校", getSchoolName())
        assertEquals(CeCollegeActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }
}
