package unionpay.tsm;

/** Hears the progress of a request the TSM service is carrying out. */
public interface ExecutionCallback {
    void onProgress(int interfaceId, int progress);
}
