package unionpay.tsm;

import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request that needs at least a given TSM version: -8 when the installed one is older, -1 when
 * no service is connected, else the service's own code for it.
 */
public class VersionedRequest {
    final TsmServiceManager manager;
    final String minVersion;
    final af0.CallbackWrapper execution;
    final bf0.RequestParams params;

    public VersionedRequest(TsmServiceManager manager, String minVersion, af0.CallbackWrapper execution,
                            bf0.RequestParams params) {
        this.manager = manager;
        this.minVersion = minVersion;
        this.execution = execution;
        this.params = params;
    }

    public int execute() throws RemoteException {
        if (!TsmServiceManager.checkVersionAtLeast(manager, minVersion)) {
            return -8;
        }
        TsmService service = manager.service;
        if (service == null) {
            return -1;
        }
        JSONObject request = new JSONObject();
        try {
            request.put("interfaceId", params.interfaceId);
        } catch (JSONException e) {
            return -3;
        }
        return service.sendRequest(request.toString(), "{}",
                new ResponseCallback(manager, params.resultCallback, params.interfaceId, (byte) 0), execution);
    }
}
