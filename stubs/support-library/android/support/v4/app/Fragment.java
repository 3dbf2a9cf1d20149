/*
 * Stand-in for the Android Support Library's android.support.v4.app.Fragment, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. Reached only through the stand-in FragmentManager.
 */
package android.support.v4.app;

public abstract class Fragment {
}
