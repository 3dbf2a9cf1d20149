/*
 * Runs the lesson player's overlay on top of the gesture controller base. It inflates its own
 * layout and shows a spinner only while the video is preparing or buffering. It also makes the
 * back key leave full screen first. The spinner field is filled in initView, so the state
 * callbacks depend on that having run.
 */
package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.ixlavia.app.R
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * 课堂播放器控制器: 手势控制, 加载中转圈; 全屏时返回键先退出全屏.
 */
class CourseVideoController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GestureVideoController(context, attrs, defStyleAttr) {

    private lateinit var mLoadingProgress: ProgressBar

    override fun getLayoutId(): Int = R.layout.layout_course_video_controller

    override fun initView() {
        super.initView()
        mLoadingProgress = findViewById(R.id.loading)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> mLoadingProgress.visibility = View.VISIBLE
            else -> mLoadingProgress.visibility = View.GONE
        }
    }

    override fun onBackPressed(): Boolean {
        if (mControlWrapper.isFullScreen) {
            // In full screen the key only exits full screen and returns that result; the base
            // handling is skipped.
            return stopFullScreen()
        }
        return super.onBackPressed()
    }
}
