package com.didi.onekeyshare.entity;

import androidx.annotation.StringRes;

import com.peltelin.driver.R;

/**
 * Stand-in for the share SDK's platforms. getNameRes gives the platform's display name as a string resource (shipped in the app's res).
 */
public enum SharePlatform {
    UNKNOWN(R.string.share_platform_unknown),
    WXCHAT_PLATFORM(R.string.share_platform_wechat),
    WXMOMENTS_PLATFORM(R.string.share_platform_moments),
    SYSTEM_PLATFORM(R.string.share_platform_system);

    private final int nameRes;

    SharePlatform(int nameRes) {
        this.nameRes = nameRes;
    }

    @StringRes
    public int getNameRes() {
        return nameRes;
    }
}
