package ze0;

/** Hears how far the TSM service has got with a versioned request. */
public interface RemoteCallback {
    void onProgress(int interfaceId, int progress);
}
