/*
 * Two static helpers. One renders the live_default_bitmap layout off-screen into a bitmap of a
 * given page size; the other compares a nickname with LiveConstants.USER_NAME.
 */
package com.ixlavia.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlavia.live.R;
import com.ixlavia.live.app.LiveConstants;

public class LiveUtils {

    /**
     * 获取视图的bitmap
     */
    public static Bitmap getDocDefaultBitmap(Context context, int docPageW, int docPageH) {
        Bitmap bmpScale = null;
        // Returns null if either size is 0. Otherwise the view is measured to exactly docPageW by
        // docPageH and laid out, so it can draw without being attached to a window.
        if (docPageH != 0 && docPageW != 0) {
            LayoutInflater flater = LayoutInflater.from(context);
            View docDefalut = flater.inflate(R.layout.live_default_bitmap, null);
            docDefalut.measure(View.MeasureSpec.makeMeasureSpec(docPageW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(docPageH, View.MeasureSpec.EXACTLY));
            docDefalut.layout(0, 0, docDefalut.getMeasuredWidth(), docDefalut.getMeasuredHeight());
            docDefalut.buildDrawingCache();
            Bitmap srcBmp = docDefalut.getDrawingCache();
            // If no drawing cache could be built, the cache is released and null is returned.
            if (srcBmp == null) {
                docDefalut.destroyDrawingCache();
                return bmpScale;
            }
            int mScreenDensity = context.getResources().getDisplayMetrics().densityDpi;
            int w = srcBmp.getWidth();
            int h = srcBmp.getHeight();
            int oldScaledW = srcBmp.getScaledWidth(mScreenDensity);
            int oldScaledH = srcBmp.getScaledHeight(mScreenDensity);
            Matrix m = new Matrix();
            // This simplifies to oldScaledW / docPageW. For example, docPageW 800 with
            // getScaledWidth returning 1600 gives 2, and equal values give 1, leaving the image
            // unscaled.
            float scaleX = 1 / ((float) docPageW / oldScaledW);
            float scaleY = 1 / ((float) docPageH / oldScaledH);
            m.postScale(scaleX, scaleY);
            // The output keeps the source's pixel size, so content scaled beyond w by h is cut
            // off.
            bmpScale = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmpScale);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            canvas.concat(m);
            canvas.drawBitmap(srcBmp, 0, 0, paint);
            srcBmp.recycle();
            docDefalut.destroyDrawingCache();
        }
        return bmpScale;
    }

    public static boolean isSelf(String nickName) {
        boolean isSelf = false;
        // A null or empty stored name matches nothing, so any nickName gives false. Otherwise the
        // match is an exact, case-sensitive equals, and a null nickName gives false.
        if (TextUtils.isEmpty(LiveConstants.USER_NAME)) {
            return isSelf;
        }
        if (LiveConstants.USER_NAME.equals(nickName)) {
            return true;
        }
        return isSelf;
    }
}
