/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: a plain stand-in
 * that lets the code run; it draws no map tiles and resolves no addresses.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor fromBitmap(android.graphics.Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
