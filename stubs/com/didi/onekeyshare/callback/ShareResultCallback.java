package com.didi.onekeyshare.callback;

import com.didi.onekeyshare.entity.SharePlatform;

/**
 * Stand-in for the share SDK's result callback: how a share to a platform ended.
 */
public interface ShareResultCallback {
    void onComplete(SharePlatform platform);

    void onError(SharePlatform platform);

    void onCancel(SharePlatform platform);
}
