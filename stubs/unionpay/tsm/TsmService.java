package unionpay.tsm;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the UnionPay TSM app's remote service interface (an AIDL interface of the app
 * com.unionpay.tsmservice, which these machines don't have): sendRequest and the binder it comes
 * as. See TsmServiceStandIn for the service itself.
 */
public interface TsmService {

    int sendRequest(String request, String params, ResponseCallback callback, ExecutionCallback execution)
            throws RemoteException;

    abstract class Stub extends Binder implements TsmService {
        /** The service behind a binder of this process; null for any other binder. */
        public static TsmService asInterface(IBinder binder) {
            return binder instanceof TsmService ? (TsmService) binder : null;
        }
    }
}
