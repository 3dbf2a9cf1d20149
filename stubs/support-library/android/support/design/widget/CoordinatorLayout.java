/*
 * Stand-in for the Support Library's CoordinatorLayout (android.support.design.widget), which
 * SmartRefreshLayout's DesignUtil names for an instanceof test; the program has no such layout.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
