/*
 * Draws a wrapped drawable twice: once faint as a background, then at full opacity clipped to a
 * wave-topped region whose height follows the Drawable level, from 0 (empty) to 10000 (full).
 * setIndeterminate drives both the level and the wave's sideways shift from one repeating
 * animator, and onLevelChange triggers a redraw on each level change. Bounds, alpha and colour
 * filter are passed on to the wrapped drawable.
 */
package com.ixlavia.commonres;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

/**
 * 加载中图片：底图淡色显示，上面用波浪形的水位从下往上显示原图；setIndeterminate(true) 时水位循环上涨
 */
public class WaveDrawable extends Drawable {
    //水位最大值（与 Drawable 的 level 一致）
    private static final int MAX_LEVEL = 10000;
    private final Drawable mDrawable;
    private final Path mWavePath = new Path();
    private ValueAnimator mAnimator;
    private float mWaveOffset = 0;

    public WaveDrawable(Context context, int drawableRes) {
        // mutate keeps the alpha changes made in draw from affecting other users of the same
        // drawable resource.
        mDrawable = ContextCompat.getDrawable(context, drawableRes).mutate();
    }

    /**
     * true 时开始循环动画，false 时停止
     */
    public void setIndeterminate(boolean indeterminate) {
        if (indeterminate) {
            if (mAnimator == null) {
                // The animator is created once and reused. Each 2-second cycle raises the level
                // from 0 to full, then starts again from empty.
                mAnimator = ValueAnimator.ofInt(0, MAX_LEVEL);
                mAnimator.setDuration(2000);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.addUpdateListener(animation -> {
                    // The animated fraction shifts the wave by up to one wavelength per cycle, so
                    // the wave's phase is back where it started when the level restarts.
                    mWaveOffset = animation.getAnimatedFraction();
                    setLevel((int) animation.getAnimatedValue());
                });
            }
            mAnimator.start();
        } else if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true tells the caller that the drawable's appearance changed.
        invalidateSelf();
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mDrawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Faint pass: the whole image is drawn at alpha 80 out of 255.
        mDrawable.setAlpha(80);
        mDrawable.draw(canvas);

        // The water line rises from the bottom as the level grows; for example, bounds 200 px high
        // at level 2500 put it 50 px above the bottom.
        float waterY = bounds.bottom - bounds.height() * getLevel() / (float) MAX_LEVEL;
        float waveHeight = bounds.height() / 20f;
        float waveLength = bounds.width() / 2f;
        mWavePath.reset();
        // The wave starts one wavelength left of the bounds plus the phase shift, so it always
        // covers the left edge as it slides right.
        mWavePath.moveTo(bounds.left - waveLength + mWaveOffset * waveLength, waterY);
        for (float x = bounds.left - waveLength + mWaveOffset * waveLength; x < bounds.right; x += waveLength) {
            // Each loop adds one wavelength: an arch above the water line over its first half and
            // one below the line over its second half.
            mWavePath.rQuadTo(waveLength / 4, -waveHeight, waveLength / 2, 0);
            mWavePath.rQuadTo(waveLength / 4, waveHeight, waveLength / 2, 0);
        }
        // Closing the path down to the bottom corners makes the clip region everything under the
        // wave.
        mWavePath.lineTo(bounds.right, bounds.bottom);
        mWavePath.lineTo(bounds.left, bounds.bottom);
        mWavePath.close();

        // The canvas is saved and restored around the clip so the clip does not affect later
        // drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mWavePath);
        mDrawable.setAlpha(255);
        mDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the faint pass leaves parts of the image partly
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
