/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: a plain stand-in
 * that lets the code run; it draws no map tiles and resolves no addresses.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    BitmapDescriptor(Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }
}
