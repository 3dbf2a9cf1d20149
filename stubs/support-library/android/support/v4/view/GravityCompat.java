/*
 * Stand-in for the Android Support Library's android.support.v4.view.GravityCompat, which the
 * served SwipeLayout AAR names. Only the member it calls, handed on to androidx.core.
 */
package android.support.v4.view;

public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
