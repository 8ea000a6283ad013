// Stand-in for the map engine's bitmap: a bitmap the engine holds, under its key.
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

public class MapBitmap {
    private final String key;
    private final Bitmap bitmap;

    private MapBitmap(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }

    public static MapBitmap create(MapEngine engine, Bitmap bitmap) {
        return new MapBitmap(engine.add(bitmap), bitmap);
    }

    public String getKey() {
        return key;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
