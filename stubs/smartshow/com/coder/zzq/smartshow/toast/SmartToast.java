/*
 * Stand-in for SmartShow's SmartToast (com.coder.zzq.smartshow), which no registry serves: each
 * call shows a platform Toast; the styled kinds put their kind before the text.
 */
package com.coder.zzq.smartshow.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

public final class SmartToast {
    private SmartToast() {
    }

    public static void showAtTop(CharSequence msg) {
        Toast toast = Toast.makeText(SmartShow.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public static void info(CharSequence msg) {
        show("提示", msg);
    }

    public static void success(CharSequence msg) {
        show("成功", msg);
    }

    public static void error(CharSequence msg) {
        show("错误", msg);
    }

    public static void warning(CharSequence msg) {
        show("警告", msg);
    }

    public static void fail(CharSequence msg) {
        show("失败", msg);
    }

    public static void complete(CharSequence msg) {
        show("完成", msg);
    }

    private static void show(String kind, CharSequence msg) {
        Toast.makeText(SmartShow.getApplication(), kind + ": " + msg, Toast.LENGTH_SHORT).show();
    }
}
