package bf0;

import unionpay.tsm.ResultCallback;

/** Which TSM interface a request calls, and who gets the answer. */
public class RequestParams {
    public final int interfaceId;
    public final ResultCallback resultCallback;

    public RequestParams(int interfaceId, ResultCallback resultCallback) {
        this.interfaceId = interfaceId;
        this.resultCallback = resultCallback;
    }
}
