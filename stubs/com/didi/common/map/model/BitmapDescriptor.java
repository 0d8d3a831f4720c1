// Stand-in for the map SDK's bitmap descriptor (com.didi.common.map.model.BitmapDescriptor): keeps its bitmap.
package com.didi.common.map.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
