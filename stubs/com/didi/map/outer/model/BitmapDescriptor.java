// Stand-in for the navigation map SDK's bitmap descriptor: a bitmap the map draws.
package com.didi.map.outer.model;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap(Context context) {
        return bitmap;
    }
}
