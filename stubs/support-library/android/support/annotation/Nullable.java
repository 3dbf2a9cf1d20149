/*
 * Stand-in for the Android Support Library's android.support.annotation.Nullable, which the served
 * SwipeLayout AAR names on parameters.
 */
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
