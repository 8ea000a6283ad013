package com.didi.sdk.business.api;

import quavara.QuavaRaFactory;

/**
 * The app's global key-value store: one named store (provider) per name, made by QuavaRaFactory
 * with the storage type configured at start.
 */
public class QuavaRa {

    private static final QuavaRa INSTANCE = new QuavaRa();

    public static QuavaRa getInstance() {
        return INSTANCE;
    }

    public StorageApi.Storage getProvider(String name) {
        return new QuavaRaFactory().createStorage(name);
    }
}
