/*
 * Stand-in for the Android Support Library's android.support.v4.view.NestedScrollingParent, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. It is androidx.core's NestedScrollingParent, as the jetifier would make it.
 */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
