package com.didi.sdk.business.api;

import android.app.Application;

/**
 * How quavara.QuavaRaFactory makes storages: storage type 2 is MMKV, any other SharedPreferences;
 * preferencesFlag makes SharedPreferences storages encode their keys and encrypt their strings.
 */
public final class StorageConfig {
    private final Application application;
    private final boolean debug;
    private final int storageType;
    private final boolean preferencesFlag;

    public StorageConfig(Application application, boolean debug, int storageType,
                         boolean preferencesFlag) {
        this.application = application;
        this.debug = debug;
        this.storageType = storageType;
        this.preferencesFlag = preferencesFlag;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getStorageType() {
        return storageType;
    }

    public boolean getPreferencesFlag() {
        return preferencesFlag;
    }
}
