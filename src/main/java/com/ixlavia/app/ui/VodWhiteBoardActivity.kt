/*
 * Plays back a recorded live session passed in as a serialized WebLiveRecordBean through the
 * companion startActivity. initView sets up the player with the bean's live name and starts the
 * video when a url exists. initData then fetches the live room, whose name replaces the title, and
 * reports a "PLAYBACK" view log. The player follows the lifecycle: paused in onPause, resumed in
 * onResume and released in onDestroy.
 */
package com.ixlavia.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.ixlavia.app.R
import com.ixlavia.app.data.bean.WebLiveRecordBean
import com.ixlavia.app.data.bean.body.LiveViewLogBody
import com.ixlavia.app.data.vm.VodWhiteBoardViewModel
import com.ixlavia.app.util.LogoutUtils
import com.ixlavia.base.BaseVMActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * 白板回放：播放网页传来的回放视频，标题为直播间名称；进入时打点
 */
class VodWhiteBoardActivity : BaseVMActivity<VodWhiteBoardViewModel>() {

    companion object {
        fun startActivity(context: Context, bean: WebLiveRecordBean) {
            val intent = Intent(context, VodWhiteBoardActivity::class.java)
            intent.putExtra("bean", bean)
            // The context only builds the intent; ActivityUtils launches it.
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The cast throws if the "bean" extra is missing. Being lazy, it is first read in initView.
     */
    private val mBean by lazy { intent.getSerializableExtra("bean") as WebLiveRecordBean }
    private val videoView by lazy { findViewById<VideoView>(R.id.videoView) }

    override fun initVM() = getViewModel<VodWhiteBoardViewModel>()

    override fun setLayoutId(): Int = R.layout.activity_vod_white_board

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        val controller = StandardVideoController(this)
        controller.addDefaultControlComponent(mBean.liveName, false)
        videoView.setVideoController(controller)
        // With no url the player stays idle and only a toast shows, but initData still requests
        // the room and reports the log.
        if (mBean.videoUrl.isNullOrEmpty()) {
            showToast("暂无回放")
        } else {
            videoView.setUrl(mBean.videoUrl)
            videoView.start()
        }
    }

    override fun initData() {
        // A null liveId is sent here as an empty string, but inside LiveViewLogBody it stays null.
        mViewModel.getLiveRoom(mBean.liveId.orEmpty())
        mViewModel.reportLiveViewLog(LiveViewLogBody(mBean.liveId, com.ixlavia.base.getUserId(), "PLAYBACK"))
    }

    override fun startObserve() {
        mViewModel.mLiveRoomStatus.observe(this) {
            it.showSuccess?.let { room ->
                room.liveName?.let { name -> findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = name }
            }
            it.showError?.let { error -> showToast(error) }
            if (it.errorCode == 40001) {
                LogoutUtils.logOut()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy runs.
        videoView.release()
        super.onDestroy()
    }
}
