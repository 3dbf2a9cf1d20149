/*
 * Stand-in for the old ImmersionBar (com.gyf.barlibrary): a fragment that sets up its own status
 * bar in initImmersionBar when immersionBarEnabled.
 */
package com.gyf.barlibrary;

public interface SimpleImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();
}
