package com.ixlavia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixlavia.app.R
import com.jeremyliao.liveeventbus.LiveEventBus
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 播放完成界面: 返回, 课堂名称, 重新播放, 下一节 (通知目录切换到下一节课堂).
 */
class CompleteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    val ivPlayArrow2: ImageView
    val tvCourseName2: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_course_complete_view, this, true)
        ivPlayArrow2 = findViewById(R.id.ivPlayArrow2)
        tvCourseName2 = findViewById(R.id.tvCourseName2)
        visibility = View.GONE
        // Taps on the cover are kept from reaching the controller below it.
        isClickable = true
        findViewById<View>(R.id.tvReplay).setOnClickListener { mControlWrapper?.replay(true) }
        findViewById<View>(R.id.tvNext).setOnClickListener {
            LiveEventBus.get("video_next", Boolean::class.java).post(true)
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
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
