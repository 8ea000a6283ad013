package com.didi.sdk.business.api;

import android.os.Parcelable;

/**
 * The app's key-value storage contract. Storages are made by quavara.QuavaRaFactory: MmkvStorage
 * or SharedPreferencesStorage, by the configured storage type.
 */
public final class StorageApi {

    private StorageApi() {
    }

    public interface Storage {

        void clear();

        boolean getBoolean(String key, boolean defValue);

        float getFloat(String key, float defValue);

        int getInt(String key, int defValue);

        long getLong(String key, long defValue);

        String getString(String key, String defValue);

        void putBoolean(String key, boolean value);

        void putFloat(String key, float value);

        void putInt(String key, int value);

        void putLong(String key, long value);

        void putString(String key, String value);

        void remove(String key);

        boolean contains(String key);

        Object getObject(String key, Object defValue);

        void putObject(String key, Object value);

        /**
         * The class of the given parcelable is the type the stored value is read as.
         */
        Parcelable getParcelable(String key, Parcelable parcelable);

        void putParcelable(String key, Parcelable parcelable);

        Storage setLong(String key, long value);

        Storage setString(String key, String value);

        Storage setInt(String key, int value);

        Storage setFloat(String key, float value);

        Storage setBoolean(String key, boolean value);

        Storage setObject(String key, Object value);

        Storage setParcelable(String key, Parcelable parcelable);

        /**
         * Makes the writes so far durable, then tells the callback whether that worked.
         */
        void commit(Callback callback);

        interface Callback {
            void onComplete(boolean success);
        }
    }
}
