package jc;

import com.didi.onekeyshare.callback.ShareResultCallback;

/**
 * The app's share callbacks.
 */
public final class ShareCallbacks {

    private ShareCallbacks() {
    }

    /** How a share ended, told by the share SDK. */
    public interface ShareCallback extends ShareResultCallback {
    }
}
