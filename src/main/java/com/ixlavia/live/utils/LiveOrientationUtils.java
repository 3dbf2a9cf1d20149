/*
 * Keeps an activity's requested screen orientation and a video player's fullscreen button icon in
 * step, driven both by the orientation sensor and by direct calls. Each sensor reading is mapped
 * to portrait, landscape or reverse landscape, and mIsLand records which one was last applied.
 * resolveByClick and backToProtVideo switch orientation directly and raise mClick. While mClick is
 * up, the sensor callback ignores readings until the device is physically turned to match, tracked
 * through mClickLand and mClickPort. The listener stays enabled until releaseListener or
 * setEnable(false) disables it.
 */
package com.ixlavia.live.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.ixlavia.live.widget.LiveVideoPlayer;

/**
 * 屏幕方向操作控制类
 */

public class LiveOrientationUtils {

    /**
     * 屏幕的方向
     */
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * 屏幕监听者
     */
    private OrientationEventListener orientationEventListener;
    /**
     * 是否正在点击物理旋转
     */
    private boolean mClick;
    /**
     * 是否横屏了
     */
    private boolean mClickLand;
    /**
     * 是否竖屏了
     */
    private boolean mClickPort;
    /**
     * 当前是否是横屏，0--竖屏，1--横屏，2--反向横屏
     */
    private int mIsLand;
    /**
     * 是否可以旋转,默认可以
     */
    private boolean mEnable = true;
    /**
     * 需要切换方向的界面和播放器
     */
    private Activity activity;
    private LiveVideoPlayer mEEVideoPlayer;

    /**
     * The sensor callback and resolveByClick use both arguments without a null check, so both must
     * be non-null; only backToProtVideo checks the player.
     */
    public LiveOrientationUtils(Activity activity, LiveVideoPlayer mEEVideoPlayer) {
        this.activity = activity;
        this.mEEVideoPlayer = mEEVideoPlayer;
        // Listening starts inside the constructor, so readings can arrive as soon as it returns.
        init();
    }

    /**
     * 初始化，屏幕监听
     */
    private void init() {
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The auto-rotate switch is read on every reading, defaulting to 0 (off). When it
                // is off, readings are ignored only while the screen is portrait, so a landscape
                // screen can still be turned back to portrait.
                boolean autoRotateOn = (Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1);

                //竖屏被开关锁定了 不处理屏幕方向变更
                if (!autoRotateOn) {
                    if (mIsLand == 0) {
                        return;
                    }
                }

                //0、360附近为竖屏，230~310和30~95两段为横屏
                if (((rotation >= 0) && (rotation <= 30)) || (rotation >= 330)) {
                    // After a click to landscape, resolveByClick leaves mIsLand 1 and mClickLand
                    // false, so upright readings return here without undoing it. Otherwise the
                    // lock ends and sensor control resumes.
                    if (mClick) {
                        if ((mIsLand > 0) && !mClickLand) {
                            return;
                        } else {
                            mClickPort = true;
                            mClick = false;
                            mIsLand = 0;
                        }
                        return;
                    }

                    // Only a change away from landscape acts. The icon is the shrink image if the
                    // player reports fullscreen, else the enlarge image.
                    if (mIsLand > 0) {
                        screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                        if (mEEVideoPlayer.isIfCurrentIsFullscreen()) {
                            mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getShrinkImageRes());
                        } else {
                            mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getEnlargeImageRes());
                        }

                        mIsLand = 0;
                        mClick = false;
                    }
                } else if (((rotation >= 230) && (rotation <= 310))) {
                    // After a click to portrait (mIsLand 0, mClickPort false), landscape readings
                    // are held back. Once mIsLand is 1 or mClickPort is true, the reading ends the
                    // lock without any orientation request.
                    if (mClick) {
                        if ((mIsLand != 1) && !mClickPort) {
                            return;
                        } else {
                            mClickLand = true;
                            mClick = false;
                            mIsLand = 1;
                        }
                        return;
                    }

                    //避免重复输入
                    if (mIsLand != 1) {
                        //横屏
                        screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


                        mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getShrinkImageRes());

                        mIsLand = 1;
                        mClick = false;
                    }

                } else if (((rotation > 30) && (rotation < 95))) {
                    if (mClick) {
                        if ((mIsLand != 2) && !mClickPort) {
                            return;
                        } else {
                            mClickLand = true;
                            mClick = false;
                            // When the lock ends here, mIsLand becomes 2 although no orientation
                            // request is made.
                            mIsLand = 2;
                        }
                        return;
                    }

                    //避免重复输入
                    if (mIsLand != 2) {
                        //反向横屏
                        screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        // screenType stays LANDSCAPE for reverse landscape too, so only mIsLand
                        // tells 1 from 2.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);


                        mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getShrinkImageRes());

                        mIsLand = 2;
                        mClick = false;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    /**
     * 处理点击切换
     * 根据当前屏幕显示状态修改，全屏或者半屏
     */
    public void resolveByClick() {
        // mClick is raised first so contrary sensor readings are ignored. Both landscape states
        // return to portrait, while portrait always goes to normal landscape, never reverse.
        mClick = true;
        //当前是竖屏则直接切到横屏，否则切回竖屏
        if (mIsLand == 0) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getShrinkImageRes());

            mIsLand = 1;
            mClickLand = false;
        } else {
            //切回竖屏
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (mEEVideoPlayer.isIfCurrentIsFullscreen()) {
                mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getShrinkImageRes());
            } else {
                mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getEnlargeImageRes());
            }

            mIsLand = 0;
            mClickPort = false;
        }
    }

    /**
     * 列表返回的样式判断。
     *
     * @return 如果是旋转了，返回需要的延时，否则为0
     */
    public int backToProtVideo() {
        // Arms the same lock as resolveByClick and returns 500 as the delay. When already portrait
        // it changes nothing and returns 0; screenType is never touched.
        if (mIsLand > 0) {
            mClick = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mEEVideoPlayer != null) {
                mEEVideoPlayer.getFullScreenButton().setImageResource(mEEVideoPlayer.getEnlargeImageRes());
            }

            mIsLand = 0;
            mClickPort = false;
            return 500;
        }
        return 0;
    }

    /**
     * @return 是否可以旋转
     */
    public boolean isEnable() {
        return mEnable;
    }

    /**
     * 设置是否可以旋转
     */
    public void setEnable(boolean mEnable) {
        // Starts or stops the listener directly, while releaseListener disables it without
        // changing mEnable.
        this.mEnable = mEnable;
        if (mEnable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    /**
     * 释放sensor监听
     */
    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    public boolean isClick() {
        return mClick;
    }

    public void setClick(boolean isClick) {
        this.mClick = isClick;
    }

    public boolean isClickLand() {
        return mClickLand;
    }

    public void setClickLand(boolean mClickLand) {
        this.mClickLand = mClickLand;
    }

    public int getIsLand() {
        return mIsLand;
    }

    /**
     * Any value above 0 counts as landscape in the branches above.
     */
    public void setIsLand(int mIsLand) {
        this.mIsLand = mIsLand;
    }

    public boolean isClickPort() {
        return mClickPort;
    }

    public void setClickPort(boolean mClickPort) {
        this.mClickPort = mClickPort;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }
}
