/*
 * Cancellation contract: whether cancelling is possible, the cancel action, and a nullable
 * listener told of cancel, completion or an error message.
 */
package app.serving;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 取消接口。
 */
public interface CancelHandler {

    interface CancelListener {
        void onCancel();

        void onComplete();

        void onError(@NonNull String msg);
    }

    boolean canCancel();

    void cancel();

    void setCancelListener(@Nullable CancelListener listener);
}
