/*
 * Stand-in for the Support Library's AppBarLayout (android.support.design.widget), which
 * SmartRefreshLayout's DesignUtil names: an app bar that tells its listeners how far it has
 * scrolled (0 here: nothing moves it).
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.add(listener);
        listener.onOffsetChanged(this, 0);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
