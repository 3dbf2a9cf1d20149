/*
 * Stand-in for SmartShow's EnsureDialog (com.coder.zzq.smartshow.dialog), which no registry
 * serves: a message with a confirm and a cancel button.
 */
package com.coder.zzq.smartshow.dialog;

public class EnsureDialog extends MessageDialog<EnsureDialog> {

    public EnsureDialog cancelBtn(CharSequence label, DialogBtnClickListener listener) {
        mCancelLabel = label;
        mCancelListener = listener;
        return this;
    }
}
