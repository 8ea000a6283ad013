package unionpay.tsm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the UnionPay TSM service: it holds no cards and opens none, so it accepts every
 * well-formed request (code 0) and answers it with the error "no card"; a request without an
 * interfaceId is refused (-3).
 */
public class TsmServiceStandIn extends TsmService.Stub {
    public static final String ERROR_NO_CARD = "10002";

    @Override
    public int sendRequest(String request, String params, ResponseCallback callback, ExecutionCallback execution) {
        int interfaceId;
        try {
            interfaceId = new JSONObject(request).getInt("interfaceId");
        } catch (JSONException e) {
            return -3;
        }
        if (execution != null) {
            execution.onProgress(interfaceId, 100);
        }
        callback.onError(ERROR_NO_CARD, "no card in the TSM service");
        return 0;
    }
}
