package unionpay.tsm;

import android.os.Message;

/**
 * Takes the TSM service's answer (on the service's thread) and hands it to the manager's main
 * thread handler, which passes it to the request's ResultCallback.
 */
public class ResponseCallback {
    static final int MSG_RESULT = 1;
    static final int MSG_ERROR = 2;

    final TsmServiceManager manager;
    final ResultCallback resultCallback;
    final int interfaceId;
    final byte flags;

    public ResponseCallback(TsmServiceManager manager, ResultCallback resultCallback, int interfaceId, byte flags) {
        this.manager = manager;
        this.resultCallback = resultCallback;
        this.interfaceId = interfaceId;
        this.flags = flags;
    }

    public void onResult(String result) {
        Message.obtain(TsmServiceManager.getHandler(manager), MSG_RESULT, new Object[]{this, result}).sendToTarget();
    }

    public void onError(String errorCode, String errorDesc) {
        Message.obtain(TsmServiceManager.getHandler(manager), MSG_ERROR, new Object[]{this, errorCode, errorDesc})
                .sendToTarget();
    }
}
