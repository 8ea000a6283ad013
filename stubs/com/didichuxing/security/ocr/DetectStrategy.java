package com.didichuxing.security.ocr;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * Stand-in for the OCR SDK's detection strategy base (the SDK is not on Maven Central): the steps
 * its detection screen asks a strategy about for each frame. The screen attaches itself as host.
 */
public abstract class DetectStrategy {

    protected final ImageResultListener imageResultListener;
    protected DetectHost host;

    public DetectStrategy(ImageResultListener imageResultListener) {
        this.imageResultListener = imageResultListener;
    }

    public void attachHost(DetectHost host) {
        this.host = host;
    }

    public abstract Bitmap cropResult(Bitmap fullBitmap, Bitmap portraitBitmap, DetectResultBean detectResultBean);

    public abstract boolean isBetterResult(DetectResultBean detectResultBean, DetectResultBean maxDetectResultBean);

    public abstract void onRecognizeStep();

    public abstract String getTips(DetectResultBean detectResultBean, int cutWidth, int cutHeight);

    public abstract boolean isReady(DetectResultBean detectResultBean, int cutWidth, int cutHeight);

    public abstract void onUploadStep();

    public abstract void showAdjustTips();

    public abstract boolean shouldIgnore(DetectResultBean detectResultBean, int cutWidth, int cutHeight, boolean isForeground);

    public abstract boolean isAlgoModelOff();

    public abstract int getErrorCode(DetectResultBean detectResultBean, int cutWidth, int cutHeight);
}
