/*
 * Opens and closes the soft keyboard through InputMethodManager and keeps one keyboard height,
 * cached in a static field and persisted with SPUtils so later sessions reuse it.
 */
package com.ixlavia.community.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 软键盘的开关，以及记下的键盘高度（获取失败时用 300dp）
 */
public class KeyboardUtils {
    private static final String EXTRA_DEF_KEYBOARDHEIGHT = "DEF_KEYBOARDHEIGHT";
    private static final int DEF_KEYBOARD_HEIGHT_WITH_DP = 300;
    /**
     * -1 means the height has not yet been read from preferences.
     */
    private static int sDefKeyboardHeight = -1;

    public static void openSoftKeyboard(View view) {
        // showSoftInput acts on the focused view, so the view is made focusable and takes focus
        // first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void closeSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭界面上当前获得焦点的输入框的软键盘
     */
    public static void closeSoftKeyboard(Context context) {
        // Does nothing unless the context is an Activity that holds a focused view.
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            closeSoftKeyboard(((Activity) context).getCurrentFocus());
        }
    }

    public static int getDefKeyboardHeight() {
        if (sDefKeyboardHeight < 0) {
            // Read once; with nothing stored, the 300 dp default is converted to pixels, e.g. 900
            // px at density 3.
            sDefKeyboardHeight = SPUtils.getInstance().getInt(EXTRA_DEF_KEYBOARDHEIGHT, SizeUtils.dp2px(DEF_KEYBOARD_HEIGHT_WITH_DP));
        }
        return sDefKeyboardHeight;
    }

    public static void setDefKeyboardHeight(int height) {
        // Writes the preference only when the height changes.
        if (sDefKeyboardHeight != height) {
            SPUtils.getInstance().put(EXTRA_DEF_KEYBOARDHEIGHT, height);
            sDefKeyboardHeight = height;
        }
    }
}
