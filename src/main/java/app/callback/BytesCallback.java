/*
 * Receives the bytes of a finished operation, or the error that stopped it.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface BytesCallback {
    void onSuccess(@NonNull Result result);

    void onFailure(Throwable throwable);

    class Result {
        public byte[] bytes;
    }
}
