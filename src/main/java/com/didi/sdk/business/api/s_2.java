package com.didi.sdk.business.api;

/**
 * The app's log facade (ApiLogManager) under the names these callers use: l() gives the logger,
 * sixtyninefoyfmj writes an info line through ApiLogManager.
 */
public final class s_2 {
    private static final s_2 INSTANCE = new s_2();

    private s_2() {
    }

    public static s_2 l() {
        return INSTANCE;
    }

    public void sixtyninefoyfmj(String msg) {
        ApiLogManager.l().info(msg);
    }
}
