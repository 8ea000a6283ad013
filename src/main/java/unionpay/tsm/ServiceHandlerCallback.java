/*
 * Unpacks the Object[] that ResponseCallback posts and calls that request's ResultCallback on the
 * handler's thread. msg.what picks the call: MSG_RESULT expects [response, result] and MSG_ERROR
 * expects [response, code, desc].
 */
package unionpay.tsm;

import android.os.Handler;
import android.os.Message;

/** Runs on the main thread: hands a posted TSM answer to its request's ResultCallback. */
public class ServiceHandlerCallback implements Handler.Callback {
    final TsmServiceManager manager;

    public ServiceHandlerCallback(TsmServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves messages this callback does not own to the Handler's own
        // handleMessage.
        if (!(msg.obj instanceof Object[])) {
            return false;
        }
        Object[] args = (Object[]) msg.obj;
        ResponseCallback response = (ResponseCallback) args[0];
        // A request sent without a ResultCallback still counts as handled, so its answer is
        // dropped.
        if (response.resultCallback == null) {
            return true;
        }
        if (msg.what == ResponseCallback.MSG_RESULT) {
            response.resultCallback.onResult(response.interfaceId, (String) args[1]);
            return true;
        }
        if (msg.what == ResponseCallback.MSG_ERROR) {
            response.resultCallback.onError(response.interfaceId, (String) args[1], (String) args[2]);
            return true;
        }
        return false;
    }
}
