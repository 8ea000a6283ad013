package imaging;

import android.graphics.Bitmap;

/** Bitmap edits for the bank card scan: the detected card cut out of the frame. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The part (x1, y1)-(x2, y2) of the bitmap, clamped to it; the bitmap itself when that is empty. */
    public static Bitmap crop(Bitmap bitmap, int x1, int y1, int x2, int y2) {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.min(x1, x2));
        int top = Math.max(0, Math.min(y1, y2));
        int right = Math.min(bitmap.getWidth(), Math.max(x1, x2));
        int bottom = Math.min(bitmap.getHeight(), Math.max(y1, y2));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
