/*
 * Holds one process-wide listener list. addListener ignores null and any listener already present
 * by equals; the copy-on-write list lets readers iterate while others add.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners registered with the business API layer.
 */
public final class ApiManager {

    private static final ApiManager INSTANCE = new ApiManager();

    private final List<ApiCallbacks.Listener> listeners = new CopyOnWriteArrayList<>();

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ApiCallbacks.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
