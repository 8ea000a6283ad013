package com.didi.onekeyshare;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.didi.onekeyshare.callback.ShareResultCallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share SDK. share offers a share on its platforms through the app's panel
 * (ShareConfig's provider); shareToPlatform receives a share to one platform. No platform app is
 * here: a share is logged under the tag "OneKeyShare" as what the platform would receive, and
 * answered complete when it names a platform and has something to share, else error.
 */
public final class ShareManager {

    public static final String TAG = "OneKeyShare";

    private ShareManager() {
    }

    public static void share(Activity activity, ShareInfo shareInfo, Object listener,
                             ShareResultCallback callback, Object extra) {
        List<OneKeyShareInfo> infos = new ArrayList<>();
        for (SharePlatform platform : shareInfo.platforms) {
            OneKeyShareInfo info = new OneKeyShareInfo();
            info.platform = platform;
            info.title = shareInfo.title;
            info.content = shareInfo.content;
            info.url = shareInfo.url;
            info.imageUrl = shareInfo.imageUrl;
            info.type = shareInfo.type;
            info.extra = shareInfo.extra;
            infos.add(info);
        }
        ShareViewProvider provider = ShareConfig.getInstance().getShareViewProvider();
        if (activity == null || provider == null || infos.isEmpty()) {
            if (callback != null) {
                callback.onError(SharePlatform.UNKNOWN);
            }
            return;
        }
        provider.show(activity, shareInfo, infos, callback);
    }

    public static void shareToPlatform(Activity activity, OneKeyShareInfo info, ShareResultCallback callback) {
        boolean shareable = info.platform != null && info.platform != SharePlatform.UNKNOWN
                && !(TextUtils.isEmpty(info.url) && TextUtils.isEmpty(info.imageUrl) && TextUtils.isEmpty(info.content));
        Log.i(TAG, info.platform + " " + (shareable ? "sent" : "refused") + ": title=" + info.title
                + " content=" + info.content + " url=" + info.url + " imageUrl=" + info.imageUrl
                + " type=" + info.type + " extra=" + info.extra);
        if (callback == null) {
            return;
        }
        if (shareable) {
            callback.onComplete(info.platform);
        } else {
            callback.onError(info.platform == null ? SharePlatform.UNKNOWN : info.platform);
        }
    }
}
