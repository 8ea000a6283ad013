// Stand-in for the map engine (no renderer): it keeps the bitmaps handed to it under their keys.
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class MapEngine {
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    synchronized String add(Bitmap bitmap) {
        String key = "bitmap_" + bitmaps.size();
        bitmaps.put(key, bitmap);
        return key;
    }
}
