/*
 * Stand-in for the Android Support Library's android.support.v4.view.NestedScrollingChild, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. It is androidx.core's NestedScrollingChild.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
