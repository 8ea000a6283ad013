package com.didichuxing.apollo.sdk.observer;

/** Stand-in for the Apollo toggle SDK's listener, told when the toggle config has been loaded. */
public interface OnCacheLoadedListener {

    void onCacheLoaded();
}
