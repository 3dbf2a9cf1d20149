package com.ixlavia.live.utils;

/**
 * Callback fired when the keyboard is dismissed. The caller defines what the boolean result means.
 */
public interface LiveOnKeyboardDismissListener {
    boolean onDismiss();
}
