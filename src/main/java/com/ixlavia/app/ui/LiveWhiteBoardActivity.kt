package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.WebLiveBean
import com.ixlavia.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 白板直播：appKey 为白板的应用 key，url 为白板页面
 */
class LiveWhiteBoardActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, appKey: String, url: String, bean: WebLiveBean) {
            val intent = Intent(context, LiveWhiteBoardActivity::class.java)
            intent.putExtra("appKey", appKey)
            intent.putExtra("url", url)
            intent.putExtra("bean", bean)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_live_white_board

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
    }

    override fun initData() {
    }
}
