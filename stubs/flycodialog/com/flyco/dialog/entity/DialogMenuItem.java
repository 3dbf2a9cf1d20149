/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: one menu entry of a list
 * dialog, its text and an icon resource id.
 */
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        mOperName = operName;
        mResId = resId;
    }
}
