/*
 * Stand-in for the Android Support Library's android.support.design.widget.CoordinatorLayout, which
 * SmartRefreshLayout (built against the support library and normally rewritten to androidx by the
 * Gradle jetifier) names. SmartRefreshLayout only tests its content against it (instanceof); the
 * program's layouts are androidx ones, which it does not match.
 */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
