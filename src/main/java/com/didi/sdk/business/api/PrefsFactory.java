package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import quavara.QuavaRaFactory;

/**
 * Named key-value stores of the app, made once per name by the storage factory.
 */
public final class PrefsFactory {

    private static final PrefsFactory INSTANCE = new PrefsFactory();

    private final QuavaRaFactory factory = new QuavaRaFactory();
    private final Map<String, StorageApi.Storage> stores = new ConcurrentHashMap<>();

    private PrefsFactory() {
    }

    public static PrefsFactory getInstance() {
        return INSTANCE;
    }

    public StorageApi.Storage getPrefs(String name) {
        return stores.computeIfAbsent(name, factory::createStorage);
    }
}
