/*
 * Stand-in for the Android Support Library's android.support.v4.widget.NestedScrollView, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. SmartRefreshLayout only tests views against it (instanceof) before calling fling; the program's views are androidx ones, which it does not match.
 */
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
