package sharelistener;

import com.didi.onekeyshare.entity.SharePlatform;

import jc.ShareCallbacks;

/**
 * Listeners of the share panel; one object may be several of them.
 */
public interface ShareListener {

    interface PlatformSelectedListener extends ShareListener {
        void onPlatformSelected(SharePlatform platform);
    }

    interface ShareResultListener extends ShareListener, ShareCallbacks.ShareCallback {
    }

    interface CancelListener extends ShareListener {
        void onCancel();
    }
}
