/*
 * Stand-in for the Android Support Library's android.support.design.widget.AppBarLayout, which
 * SmartRefreshLayout names next to CoordinatorLayout: the members it calls on an app bar found
 * inside one (never, here: no view of the program is a support-library CoordinatorLayout).
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();
}
