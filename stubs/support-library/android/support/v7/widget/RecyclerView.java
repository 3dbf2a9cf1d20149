/*
 * Stand-in for the Android Support Library's android.support.v7.widget.RecyclerView, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. SmartRefreshLayout only tests views against it (instanceof) before calling fling; the program's lists are androidx RecyclerViews, which it does not match.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
