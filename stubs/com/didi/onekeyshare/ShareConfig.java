package com.didi.onekeyshare;

/**
 * Stand-in for the share SDK's settings: the panel the app provides.
 */
public final class ShareConfig {

    private static final ShareConfig INSTANCE = new ShareConfig();

    private volatile ShareViewProvider provider;

    private ShareConfig() {
    }

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public void setShareViewProvider(ShareViewProvider provider) {
        this.provider = provider;
    }

    public ShareViewProvider getShareViewProvider() {
        return provider;
    }
}
