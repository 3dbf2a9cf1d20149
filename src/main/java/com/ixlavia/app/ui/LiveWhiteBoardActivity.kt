/*
 * Plays a live class with a whiteboard beside it. initData fetches the room by liveId and logs a
 * LIVE view. A successful room result stores roomId and starts two more requests: the checksum,
 * which builds the whiteboard page url, and the channel stream, whose pull url feeds the
 * VideoView. The player follows the lifecycle: it pauses in onPause, resumes in onResume, and is
 * released along with the web view in onDestroy.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.WebLiveBean
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.vm.LiveWhiteBoardViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.tencent.smtt.sdk.WebView
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * 白板直播：appKey 为白板的应用 key，url 为白板页面。取直播间详情后，白板页面带校验和登录白板房间，
 * 直播画面用拉流签名取到的拉流地址播放；进入时打点
 */
class LiveWhiteBoardActivity : BaseVMActivity<LiveWhiteBoardViewModel>() {

    companion object {
        fun startActivity(context: Context, appKey: String, url: String, bean: WebLiveBean) {
            val intent = Intent(context, LiveWhiteBoardActivity::class.java)
            intent.putExtra("appKey", appKey)
            intent.putExtra("url", url)
            intent.putExtra("bean", bean)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The cast has no null check, so the intent must carry a WebLiveBean under "bean", as
     * startActivity puts it.
     */
    private val mBean by lazy { intent.getSerializableExtra("bean") as WebLiveBean }
    private val videoView by lazy { findViewById<VideoView>(R.id.videoView) }
    /**
     * Written by the room result before getCheckSum is requested, and read when the checksum
     * result builds the whiteboard url.
     */
    private var mRoomId: String? = null

    override fun initVM() = getViewModel<LiveWhiteBoardViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_live_white_board

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<WebView>(R.id.whiteBoardView).settings.javaScriptEnabled = true
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent(mBean.liveName, true)
        videoView.setVideoController(controller)
    }

    override fun initData() {
        // The room request sends a null liveId as an empty string, while the view log receives the
        // raw liveId.
        mViewModel.getLiveRoom(mBean.liveId.orEmpty())
        mViewModel.reportLiveViewLog(LiveViewLogBody(mBean.liveId, com.ixlavia.base.getUserId(), "LIVE"))
    }

    override fun startObserve() {
        mViewModel.mLiveRoomStatus.observe(this) {
            if (it.showLoading) showProgressDialog() else dismissProgressDialog()
            it.showSuccess?.let { room ->
                room.liveName?.let { name -> findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = name }
                mRoomId = room.roomId
                // Both follow-up requests wait for the room, because the checksum url needs roomId
                // and the stream request needs the room's cid.
                mViewModel.getCheckSum()
                mViewModel.getChannelStream(room.cid, com.ixlavia.base.getUserId())
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
        //白板页面：应用 key、房间、用户和校验和
        mViewModel.mCheckSumStatus.observe(this) {
            // Example: page P, appKey K, room R, user U and checksum fields N, T, C give
            // P?appKey=K&channelName=R&uid=U&nonce=N&curTime=T&checksum=C; null fields become
            // empty text.
            it.showSuccess?.let { sum ->
                val url = intent.getStringExtra("url") + "?appKey=" + intent.getStringExtra("appKey") +
                        "&channelName=" + mRoomId.orEmpty() + "&uid=" + com.ixlavia.base.getUserId() +
                        "&nonce=" + sum.nonce.orEmpty() + "&curTime=" + sum.curTime.orEmpty() + "&checksum=" + sum.checksum.orEmpty()
                findViewById<WebView>(R.id.whiteBoardView).loadUrl(url)
            }
            it.showError?.let { error -> showToast(error) }
        }
        mViewModel.mChannelStreamStatus.observe(this) {
            it.showSuccess?.let { stream ->
                val url = stream.httpPullUrl ?: stream.hlsPullUrl ?: stream.rtmpPullUrl
                if (url.isNullOrEmpty()) {
                    showToast("直播尚未开始")
                } else {
                    videoView.setUrl(url)
                    videoView.start()
                }
            }
            it.showError?.let { error -> showToast(error) }
        }
    }

    /**
     * Pausing here and resuming in onResume stop playback while the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        // The player is released and the web view destroyed before super.onDestroy() runs.
        videoView.release()
        findViewById<WebView>(R.id.whiteBoardView).destroy()
        super.onDestroy()
    }
}
