/*
 * Stand-in for the Android Support Library's android.support.v4.content.ContextCompat, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. Only the member it calls, handed on to androidx.core's ContextCompat.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
