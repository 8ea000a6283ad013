// Stand-in for the navigation map SDK's bitmap loader hook: the engine asks it for the bitmaps of
// asset names and descriptors and keeps them under the key of the result.
package com.didi.map.outer.map;

import com.didi.map.outer.model.BitmapDescriptor;

public interface ILoadResource {

    LoadedBitmap loadBitmap(String assetName);

    LoadedBitmap loadBitmap(BitmapDescriptor bitmapDescriptor);

    /** A loaded bitmap: its engine key and size; all unset when nothing loaded. */
    class LoadedBitmap {
        public String key;
        public int width;
        public int height;
        public BitmapDescriptor bitmapDescriptor;
    }
}
