package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixlavia.app.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 播放前界面: 有可播放的课堂时 (setShowPlay(true)) 显示开始播放按钮, 开始准备后隐藏.
 */
class CoursePrepareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    private val ivStartPlay: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_course_prepare_view, this, true)
        ivStartPlay = findViewById(R.id.ivStartPlay)
        ivStartPlay.visibility = View.GONE
        ivStartPlay.setOnClickListener { mControlWrapper?.start() }
    }

    fun setShowPlay(show: Boolean) {
        ivStartPlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_IDLE) {
            visibility = View.VISIBLE
            bringToFront()
        } else {
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
