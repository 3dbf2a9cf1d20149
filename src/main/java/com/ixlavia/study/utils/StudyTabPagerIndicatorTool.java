/*
 * Applies one fixed style to a TabPageIndicator: a single colour for the indicator and selected
 * text, another for normal text, transparent dividers, and text size 14 converted to pixels.
 */
package com.ixlavia.study.utils;

import android.content.Context;
import android.graphics.Color;

import com.ixlavia.commonres.TabPageIndicator;

public class StudyTabPagerIndicatorTool {

    public void setTabPagerIndicator(Context mcontext, TabPageIndicator tabPageIndicator) {
        tabPageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        tabPageIndicator.setDividerColor(Color.TRANSPARENT);
        tabPageIndicator.setIndicatorColor(Color.parseColor("#3392ff"));
        tabPageIndicator.setTextColorSelected(Color.parseColor("#3392ff"));
        tabPageIndicator.setTextColor(Color.parseColor("#333333"));
        tabPageIndicator.setTextSize(sp2px(mcontext, 14));
    }

    /**
     * 按屏幕密度把数值换算成像素
     *
     * @param context 上下文对象
     * @param spValue 待换算的数值
     */
    private static int sp2px(Context context, float spValue) {
        // This uses display density rather than scaledDensity, so the user's font-size setting
        // does not change the result.
        final float fontScale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14 at density 2.75 gives
        // 38.5 + 0.5 = 39.0, so 39 rather than the truncated 38.
        return (int) (spValue * fontScale + 0.5f);
    }
}
