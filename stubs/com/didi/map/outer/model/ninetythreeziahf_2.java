// Stand-in for the map SDK's obfuscated bitmap-descriptor factory (com.didi.map.outer.model, short name).
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public final class ninetythreeziahf_2 {
    private ninetythreeziahf_2() {
    }

    /** fromBitmap. */
    public static BitmapDescriptor alnoro(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
