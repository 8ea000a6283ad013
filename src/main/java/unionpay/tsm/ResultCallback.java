package unionpay.tsm;

/** Receives the TSM service's answer to one request (on the main thread). */
public interface ResultCallback {
    void onResult(int interfaceId, String result);

    void onError(int interfaceId, String errorCode, String errorDesc);
}
