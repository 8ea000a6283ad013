/*
 * Streams detection output: a file path, camera details, detected bytes with their result bean,
 * and any failure.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.didi.safety.onesdk.callback.OneSdkCameraInfo;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public interface DetectCallback {
    void onFilePath(String path);

    void onCameraInfo(OneSdkCameraInfo info);

    @Nullable
    void onDetect(byte[] bytes, DetectResultBean result);

    void onFailure(Throwable throwable);
}
