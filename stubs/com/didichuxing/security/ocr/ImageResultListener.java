package com.didichuxing.security.ocr;

import android.graphics.Bitmap;

/**
 * Stand-in for the OCR SDK's result listener (the SDK is not on Maven Central): gets the cropped
 * picture of the detected card, or an error code.
 */
public interface ImageResultListener {
    void onResult(Bitmap bitmap, int errorCode);
}
