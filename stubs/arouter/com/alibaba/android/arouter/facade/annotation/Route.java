/*
 * Stand-in for ARouter (com.alibaba.android.arouter.facade.annotation.Route): the path of a route
 * target (activity, fragment or IProvider service). Kept at run time: ARouter.init reads it.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    String group() default "";

    String name() default "";
}
