package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imageutil.BitmapOrientation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    // 压缩目标：短边 720，长边 1080
    public static final int TARGET_SHORT_SIDE = 720;
    public static final int TARGET_LONG_SIDE = 1080;

    /**
     * Returns null and deletes outputFile when decoding or writing fails. The file is created or
     * truncated when the stream opens. Undecodable data makes decodeByteArray
     * return null, and the exception that follows is caught below.
     */
    public static File compressImageToFile(Context context, byte[] data, int orientation, File outputFile) {
        FileOutputStream fos = null;
        ByteArrayOutputStream bos = null;
        Bitmap ret = null;
        try {
            fos = new FileOutputStream(outputFile);
            ret = BitmapFactory.decodeByteArray(data, 0, data.length);

            // 像素数校验：若超过 720*1080=777600 像素，则进行缩放
            int w = ret.getWidth();
            int h = ret.getHeight();
            int area = w * h;
            final int MAX_AREA = TARGET_SHORT_SIDE * TARGET_LONG_SIDE; // 777600
            // Only pixel count is checked: 2000x300 = 600000 stays unscaled. Larger images are
            // scaled proportionally to fit 1080x720: 4000x3000 becomes 960x720.
            if (area > MAX_AREA) {
                // 按比例计算目标宽高，短边不超过 720、长边不超过 1080
                int targetW, targetH;
                float scale;
                // Square images take the landscape branch.
                if (w >= h) { // 横向
                    scale = Math.min((float) TARGET_LONG_SIDE / w, (float) TARGET_SHORT_SIDE / h);
                } else { // 纵向
                    scale = Math.min((float) TARGET_SHORT_SIDE / w, (float) TARGET_LONG_SIDE / h);
                }
                targetW = Math.max(1, Math.round(w * scale));
                targetH = Math.max(1, Math.round(h * scale));
                Bitmap scaled = Bitmap.createScaledBitmap(ret, targetW, targetH, false);
                // createScaledBitmap may return the same instance. Recycling it then would destroy
                // the bitmap still in use.
                if (scaled != null && scaled != ret) {
                    // 回收原始大图，使用缩放后的位图
                    ret.recycle();
                    ret = scaled;
                }
            }

            // 进行图片的旋转
            ret = BitmapOrientation.rotate(ret, orientation);
            bos = new ByteArrayOutputStream();
            // JPEG quality 75. The whole encoded image is buffered in memory before being written.
            ret.compress(Bitmap.CompressFormat.JPEG, 75, bos);
            fos.write(bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            outputFile.delete();
            return null;
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The isRecycled check keeps an already-recycled bitmap from being recycled twice.
                if (ret != null && !ret.isRecycled())
                    ret.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outputFile;
    }
}
