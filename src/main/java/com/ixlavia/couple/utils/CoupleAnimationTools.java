/*
 * Static helpers that load an animation resource with the application context and start it on a
 * view, optionally with a listener.
 */
package com.ixlavia.couple.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;

public class CoupleAnimationTools {
    /**
     * Private, so the class is used only through its static methods.
     */
    private CoupleAnimationTools(){}

    public static void start(int animRes, View view, Animation.AnimationListener listener){
        Animation animation = AnimationUtils.loadAnimation(CoupleAppLifecycleImpl.getInstance(),animRes);
        start(animation,view,listener);
    }

    private static void start(Animation animation,View animView,Animation.AnimationListener listener){
        // The listener is attached before startAnimation, so it also receives the start callback.
        animation.setAnimationListener(listener);
        animView.startAnimation(animation);
    }

    public static void start(View animView,int animRes){
        animView.startAnimation(AnimationUtils.loadAnimation(CoupleAppLifecycleImpl.getInstance(),animRes));
    }
}
