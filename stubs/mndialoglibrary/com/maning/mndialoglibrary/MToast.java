/*
 * Stand-in for MNDialog's MToast (com.maning:mndialoglibrary, not served by the registry): shows
 * the text with the platform's Toast.
 */
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public class MToast {

    public static void makeTextShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
