/*
 * Stand-in for the Android Support Library's android.support.v4.view.ViewPager, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. SmartRefreshLayout only tests views against it (instanceof); the program's pagers are androidx ones, which it does not match.
 */
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
