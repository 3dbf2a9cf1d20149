/*
 * Stand-in for the Baidu location SDK's location listener.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
