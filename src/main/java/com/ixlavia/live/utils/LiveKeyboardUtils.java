/*
 * Provides the default soft-keyboard height in pixels. The value is cached in a static field and
 * persisted with SPUtils, with a fallback of 300dp converted to pixels.
 */
package com.ixlavia.live.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;

public class LiveKeyboardUtils {
    private static final String EXTRA_DEF_KEYBOARDHEIGHT = "DEF_KEYBOARDHEIGHT";
    private static int sDefKeyboardHeight = -1;

    private static final int DEF_KEYBOARD_HEIGHT_WITH_DP = 300;//(当获取失败使使用的值)定义键盘的默认高度，单位dp
    /**
     * 获取定义键盘的高度
     */
    public static int getDefKeyboardHeight() {
        // -1 marks "not computed". On a density-3 screen the fallback becomes 900px.
        if (sDefKeyboardHeight < 0) {
            sDefKeyboardHeight = SizeUtils.dp2px(DEF_KEYBOARD_HEIGHT_WITH_DP);
        }
        // A positive saved height overrides the fallback. 0 means no height has been saved yet.
        int savedHeight = SPUtils.getInstance().getInt(EXTRA_DEF_KEYBOARDHEIGHT, 0);
        if (savedHeight > 0 && sDefKeyboardHeight != savedHeight) {
            sDefKeyboardHeight = savedHeight;
        }
        return sDefKeyboardHeight;
    }

    /**
     * 设置已定义键盘的高度
     */
    public static void setDefKeyboardHeight(int height) {
        // Writes to storage only when the value changes.
        if (sDefKeyboardHeight != height) {
            SPUtils.getInstance().put(EXTRA_DEF_KEYBOARDHEIGHT, height);
            sDefKeyboardHeight = height;
        }
    }
}
