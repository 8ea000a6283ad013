package af0;

import unionpay.tsm.ExecutionCallback;

/** Hands the TSM service's progress to a RemoteCallback (null drops it). */
public class CallbackWrapper implements ExecutionCallback {
    final ze0.RemoteCallback callback;

    public CallbackWrapper(ze0.RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int interfaceId, int progress) {
        if (callback != null) {
            callback.onProgress(interfaceId, progress);
        }
    }
}
