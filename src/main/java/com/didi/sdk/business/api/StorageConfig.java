package com.didi.sdk.business.api;

import android.app.Application;

/**
 * How quavara.QuavaRaFactory makes storages: storage type 2 is MMKV, any other SharedPreferences;
 * preferencesFlag is handed to the SharedPreferences storages it makes.
 */
public final class StorageConfig {
    private final Application application;
    private final int storageType;
    private final boolean preferencesFlag;

    public StorageConfig(Application application, boolean debug, int storageType,
                         boolean preferencesFlag) {
        this.application = application;
        this.storageType = storageType;
        this.preferencesFlag = preferencesFlag;
    }

    public Application getApplication() {
        return application;
    }

    public int getStorageType() {
        return storageType;
    }

    public boolean getPreferencesFlag() {
        return preferencesFlag;
    }
}
