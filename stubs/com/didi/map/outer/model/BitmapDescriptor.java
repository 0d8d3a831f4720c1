// Stand-in for the map SDK's bitmap descriptor (com.didi.map.outer.model): keeps its bitmap.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
