/*
 * Stand-in for the Android Support Library's android.support.v4.app.FragmentActivity, which SmartRefreshLayout (io.github.scwang90,
 * built against the support library and normally rewritten to androidx by the Gradle jetifier)
 * names. ClassicsHeader only tests its context against it (instanceof); the program's activities are androidx ones, which it does not match.
 */
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {
    public abstract FragmentManager getSupportFragmentManager();
}
