package com.didi.onekeyshare;

import android.app.Activity;

import com.didi.onekeyshare.callback.ShareResultCallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;

import java.util.List;

/**
 * Stand-in for the share SDK's panel hook: the app shows its own panel of the offered shares and
 * hands the chosen one to ShareManager.shareToPlatform.
 */
public interface ShareViewProvider {
    void show(Activity activity, ShareInfo shareInfo, List<OneKeyShareInfo> infos, ShareResultCallback callback);
}
