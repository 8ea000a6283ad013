// Stand-in for the map SDK's density helper: an image drawn for xhdpi (320 dpi) scaled to the
// screen's density.
package com.didi.map.alpha.adapt;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public final class MapUtil {
    private MapUtil() {
    }

    /** Null stays null. */
    public static Bitmap adaptFromXhResource(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        if (dpi == DisplayMetrics.DENSITY_XHIGH) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * dpi / DisplayMetrics.DENSITY_XHIGH);
        int height = Math.max(1, bitmap.getHeight() * dpi / DisplayMetrics.DENSITY_XHIGH);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
