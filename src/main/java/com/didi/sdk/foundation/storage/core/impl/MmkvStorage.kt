/*
 * Stores key-value data in a multi-process MMKV instance named after the storage, importing and
 * then clearing the SharedPreferences file of the same name whenever an instance is built. Writes
 * go under the key from SharedPreferencesStorage.encodeKey, and strings are also passed through
 * its encrypt. Reads try the encoded key first and fall back to the plain key. Objects are
 * Java-serialized into Base64 and stored through the string path, while Parcelables use MMKV's own
 * encoding.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import logging.StorageLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MmkvStorage(
    name: String,
    context: Context,
    private val systemLog: Boolean
) : StorageApi.Storage {

    companion object {
        private const val TAG = "MmkvStorage"
    }

    /**
     * The apply block runs the migration before any read, so entries left in SharedPreferences are
     * visible to the first getter call.
     */
    private val mStorage = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE).apply {
        migrateSharedPreferences(this, name, context)
    }

    /**
     * Imports the SharedPreferences entries under their existing keys and then clears that file,
     * so a later construction does not import them again.
     */
    private fun migrateSharedPreferences(newStorage: MMKV, name: String, context: Context) {
        val storage = SharedPreferencesStorage(name, context, false, systemLog)
        newStorage.importFromSharedPreferences(storage.getSharedPreferences())
        storage.clear()
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        mStorage.clear()
    }

    /**
     * The value under the plain key serves as the default for the encoded-key lookup. The encoded
     * entry wins, a plain entry comes next, and defValue is used only when neither exists. For
     * example, with only a plain entry true, getBoolean(k, false) returns true. getFloat, getInt
     * and getLong follow the same pattern and leave the plain entry in place.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getBoolean(encodeKey, mStorage.getBoolean(key, defValue))
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getFloat(encodeKey, mStorage.getFloat(key, defValue))
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getInt(encodeKey, mStorage.getInt(key, defValue))
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getLong(encodeKey, mStorage.getLong(key, defValue))
    }

    /**
     * An encoded entry is decrypted, and a null decrypt result gives defValue. A plain-key entry,
     * such as one imported from SharedPreferences, is returned but first rewritten: remove drops
     * both keys and putString stores it encrypted under the encoded key, so the next read takes
     * the first branch.
     */
    override fun getString(key: String?, defValue: String?): String? {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        if (contains(encodeKey)) {
            val encodeValue = mStorage.getString(encodeKey, null)
            if (encodeValue != null) {
                return SharedPreferencesStorage.decrypt(encodeValue) ?: defValue
            }
        } else if (contains(key)) {
            val value = mStorage.getString(key, null)
            remove(key)
            putString(key, value)
            return value ?: defValue
        }

        return defValue
    }

    override fun putBoolean(key: String?, value: Boolean) {
        mStorage.putBoolean(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putFloat(key: String?, value: Float) {
        mStorage.putFloat(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putInt(key: String?, value: Int) {
        mStorage.putInt(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putLong(key: String?, value: Long) {
        mStorage.putLong(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putString(key: String?, value: String?) {
        mStorage.putString(SharedPreferencesStorage.encodeKey(key), SharedPreferencesStorage.encrypt(value))
    }

    /**
     * Deletes both the plain and the encoded entry, so a value stored under either form is gone;
     * the commit result is ignored.
     */
    override fun remove(key: String?) {
        mStorage.remove(key).remove(SharedPreferencesStorage.encodeKey(key)).commit()
    }

    /**
     * Each set method delegates to the matching put method and returns this, so calls can be
     * chained.
     */
    override fun setLong(key: String?, value: Long): StorageApi.Storage {
        putLong(key, value)
        return this
    }

    /**
     * Reverses putObject by reading the decrypted Base64 string, decoding it and deserializing it.
     * An empty or missing string gives defValue, and so does any exception, which is also logged.
     */
    override fun getObject(key: String?, defValue: Any?): Any? {
        var objectInputStream: ObjectInputStream? = null
        return try {
            val objectStr = getString(key, null)
            if (TextUtils.isEmpty(objectStr)) return defValue
            //将字符串转换成对象
            val bytes = Base64.decode(objectStr, Base64.DEFAULT) ?: return defValue
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            objectInputStream = ObjectInputStream(byteArrayInputStream)
            objectInputStream.readObject()
        } catch (e: Exception) {
            StorageLogger.error(TAG, "Failed to getObject(\$key)", e, systemLog)
            defValue
        } finally {
            closeQuietly(objectInputStream)
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun putParcelable(key: String?, parcelable: Parcelable?) {
        if (null != parcelable) {
            mStorage.encode(SharedPreferencesStorage.encodeKey(key), parcelable)
        } else {
            mStorage.remove(SharedPreferencesStorage.encodeKey(key))
        }

    }

    @SuppressLint("ApplySharedPref")
    override fun getParcelable(key: String?, parcelable: Parcelable?): Parcelable? {
        val targetType = TypeResolver.getType(parcelable)
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        if (mStorage.containsKey(encodeKey)) {
            return mStorage.decodeParcelable(encodeKey, TypeResolver.getRawType(targetType) as Class<out Parcelable>) as Parcelable?

        }
        return if (mStorage.containsKey(key)) {
            mStorage.decodeParcelable(key, TypeResolver.getRawType(targetType) as Class<out Parcelable>) as Parcelable?
        } else null
    }

    @SuppressLint("ApplySharedPref")
    override fun commit(callback: StorageApi.Storage.Callback?) {
        // MMKV writes immediately, so there is nothing to flush
        if (null != callback) callback.onComplete(true)
    }

    /**
     * A null value is stored through putString(key, null). Otherwise the object is serialized,
     * flushed so every byte reaches the buffer before toByteArray, Base64-encoded and saved
     * through putString. Any exception is logged and nothing is stored.
     */
    override fun putObject(key: String?, value: Any?) {
        if (null == value) {
            putString(key, null)
            return
        }
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        var objectOutputStream: ObjectOutputStream? = null
        try {
            //序列化对象
            byteArrayOutputStream = ByteArrayOutputStream()
            objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(value)
            objectOutputStream.flush()
            val temp = byteArrayOutputStream.toByteArray()
            val objectStr = Base64.encodeToString(temp, Base64.DEFAULT)
            //String化存储
            putString(key, objectStr)
        } catch (e: Exception) {
            StorageLogger.error(TAG, "MmkvStorage Failed to putObject(\$key)", e, systemLog)
        } finally {
            closeQuietly(byteArrayOutputStream)
            closeQuietly(objectOutputStream)
        }
    }

    /**
     * True when either key form exists, which matches the fallback order the getters use.
     */
    override fun contains(key: String?): Boolean = mStorage.contains(SharedPreferencesStorage.encodeKey(key)) || mStorage.contains(key)

    override fun setString(key: String?, value: String?): StorageApi.Storage {
        putString(key, value)
        return this
    }

    override fun setParcelable(key: String?, parcelable: Parcelable?): StorageApi.Storage {
        putParcelable(key, parcelable)
        return this
    }


    override fun setInt(key: String?, value: Int): StorageApi.Storage {
        putInt(key, value)
        return this
    }

    override fun setFloat(key: String?, value: Float): StorageApi.Storage {
        putFloat(key, value)
        return this
    }

    override fun setBoolean(key: String?, value: Boolean): StorageApi.Storage {
        putBoolean(key, value)
        return this
    }

    override fun setObject(key: String?, value: Any?): StorageApi.Storage {
        putObject(key, value)
        return this
    }
}
