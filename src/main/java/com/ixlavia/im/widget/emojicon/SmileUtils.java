package com.ixlavia.im.widget.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Chat text as a Spannable. The module ships no emoji pictures, so the text keeps its emoji codes.
 */
public class SmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
