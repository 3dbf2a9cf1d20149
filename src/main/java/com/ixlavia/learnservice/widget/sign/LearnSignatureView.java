/*
 * Drawing view that records finger movement into one path and draws it with a round-capped black
 * stroke. onTouchEvent extends the path and invalidates the view so onDraw repaints it.
 * getSignatureBitmap replays the same path and paint onto a white bitmap of the view's size.
 * Strokes add up in the single path for as long as the view lives.
 */
package com.ixlavia.learnservice.widget.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的笔迹画成黑线，getSignatureBitmap 把签名连白底取成图片
 */
public class LearnSignatureView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Set only on a move, so a tap without dragging leaves the view unsigned and
     * getSignatureBitmap returns null.
     */
    private boolean mSigned;

    public LearnSignatureView(Context context) {
        this(context, null);
    }

    public LearnSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(6f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch starts a new subpath, so separate strokes are not joined by a line.
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                mSigned = true;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the whole gesture so move events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 还没签名或视图没有大小时返回 null
     */
    public Bitmap getSignatureBitmap() {
        if (!mSigned || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // The white fill goes down first, so the image has no transparent background under the
        // strokes.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
