/*
 * Stand-in for the Android Support Library's android.support.v4.app.FragmentManager, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. Reached only through the stand-in FragmentActivity.
 */
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();
}
