package imageutil;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Turns a picture upright by the camera's orientation. */
public class BitmapOrientation {

    /**
     * The bitmap turned clockwise by orientation degrees (a multiple of 90); the same bitmap when
     * no turn is needed.
     */
    public static Bitmap rotate(Bitmap bitmap, int orientation) {
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
