package sharedispatch;

import android.app.Activity;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import sharelistener.ShareListener;

/**
 * The share panel's dispatcher: the same dispatch as sc.ShareDispatcher.
 */
public final class ShareDispatcher {

    private ShareDispatcher() {
    }

    public static void share(Activity activity, OneKeyShareInfo info, ShareListener.ShareResultListener listener) {
        sc.ShareDispatcher.share(activity, info, listener);
    }
}
