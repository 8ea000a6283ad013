/*
 * Implements the storage interface directly on one private SharedPreferences file, plus static
 * key-hashing and AES-GCM helpers. Typed gets and puts pass straight through. Puts use apply(), so
 * they return before the disk write, while clear() and commit() block on commit(). Objects go
 * through Java serialisation and parcelables through Parcel marshalling, each stored as a Base64
 * string under its key, so getString on that key returns the encoded text. The companion's cipher
 * key is loaded lazily from a separate file and cached for the process.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import logging.StorageLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * StorageApi.Storage on the SharedPreferences file [name]: keys and values as given. Objects are
 * Java-serialised, parcelables marshalled, both kept as Base64 strings. The companion holds the
 * key encoding and string encryption that MmkvStorage stores its entries with. [preferencesFlag]
 * is taken as QuavaRaFactory and MmkvStorage hand it over; what a storage does does not depend on it.
 */
class SharedPreferencesStorage(
    name: String,
    context: Context,
    @Suppress("UNUSED_PARAMETER") preferencesFlag: Boolean,
    private val systemLog: Boolean
) : StorageApi.Storage {

    /**
     * Android returns one shared instance per file name, so storages built with the same name read
     * and write the same data.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    init {
        // Only the first storage's application context is kept for key(); later constructions
        // leave it as it is.
        if (appContext == null) appContext = context.applicationContext
    }

    fun getSharedPreferences(): SharedPreferences = preferences

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        preferences.edit().clear().commit()
    }

    /**
     * As with SharedPreferences, reading a key that holds another type throws ClassCastException.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = preferences.getFloat(key, defValue)

    override fun getInt(key: String?, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = preferences.getLong(key, defValue)

    override fun getString(key: String?, defValue: String?): String? = preferences.getString(key, defValue)

    override fun putBoolean(key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun putFloat(key: String?, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    override fun putInt(key: String?, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String?, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * SharedPreferences treats a null value as a removal of the key.
     */
    override fun putString(key: String?, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun remove(key: String?) {
        preferences.edit().remove(key).apply()
    }

    override fun contains(key: String?): Boolean = preferences.contains(key)

    override fun getObject(key: String?, defValue: Any?): Any? {
        var input: ObjectInputStream? = null
        return try {
            val objectStr = getString(key, null)
            // A missing or empty entry returns defValue without decoding.
            if (TextUtils.isEmpty(objectStr)) return defValue
            // Decoding with DEFAULT accepts the line breaks that putObject's DEFAULT encoding
            // inserts.
            input = ObjectInputStream(ByteArrayInputStream(Base64.decode(objectStr, Base64.DEFAULT)))
            input.readObject()
        } catch (e: Exception) {
            StorageLogger.error(TAG, "Failed to getObject($key)", e, systemLog)
            defValue
        } finally {
            closeQuietly(input)
        }
    }

    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            // Storing null removes the key, so getObject then returns the caller's default.
            putString(key, null)
            return
        }
        val bytes = ByteArrayOutputStream()
        var output: ObjectOutputStream? = null
        try {
            output = ObjectOutputStream(bytes)
            output.writeObject(value)
            output.flush()
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            // A value that cannot be serialised is logged, and the previously stored entry stays
            // as it was.
            StorageLogger.error(TAG, "Failed to putObject($key)", e, systemLog)
        } finally {
            closeQuietly(output)
        }
    }

    override fun getParcelable(key: String?, parcelable: Parcelable?): Parcelable? {
        // The argument only names the class to rebuild; it is not filled in, and a null argument
        // returns null without reading.
        if (parcelable == null) return null
        val data = getString(key, null) ?: return null
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(data, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            // After unmarshall the read position sits at the end, so it must be rewound before
            // createFromParcel.
            parcel.setDataPosition(0)
            val type = TypeResolver.getRawType(TypeResolver.getType(parcelable))
            // getField sees only public fields; a class without a public static CREATOR throws,
            // which the catch below turns into null.
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<*>
            creator.createFromParcel(parcel) as Parcelable?
        } catch (e: Exception) {
            StorageLogger.error(TAG, "Failed to getParcelable($key)", e, systemLog)
            null
        } finally {
            // The parcel is returned to the pool on every path, including failures.
            parcel.recycle()
        }
    }

    override fun putParcelable(key: String?, parcelable: Parcelable?) {
        if (parcelable == null) {
            // A null parcelable deletes the entry instead of storing anything.
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            // Errors from writeToParcel are not caught here and reach the caller; the finally
            // still recycles the parcel.
            parcelable.writeToParcel(parcel, 0)
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Each set* applies its put at once and returns this, so a chain persists without commit().
     */
    override fun setLong(key: String?, value: Long): StorageApi.Storage = apply { putLong(key, value) }

    override fun setString(key: String?, value: String?): StorageApi.Storage = apply { putString(key, value) }

    override fun setInt(key: String?, value: Int): StorageApi.Storage = apply { putInt(key, value) }

    override fun setFloat(key: String?, value: Float): StorageApi.Storage = apply { putFloat(key, value) }

    override fun setBoolean(key: String?, value: Boolean): StorageApi.Storage = apply { putBoolean(key, value) }

    override fun setObject(key: String?, value: Any?): StorageApi.Storage = apply { putObject(key, value) }

    override fun setParcelable(key: String?, parcelable: Parcelable?): StorageApi.Storage =
        apply { putParcelable(key, parcelable) }

    @SuppressLint("ApplySharedPref")
    override fun commit(callback: StorageApi.Storage.Callback?) {
        // Commits an empty editor synchronously and hands its result to the callback on the
        // calling thread; the values were already applied by the individual puts.
        val ok = preferences.edit().commit()
        callback?.onComplete(ok)
    }

    companion object {
        private const val TAG = "SharedPreferencesStorage"
        /**
         * The cipher key is kept in its own preferences file, apart from any storage's data.
         */
        private const val KEY_FILE = "storage_cipher"
        private const val KEY_NAME = "key"
        /**
         * 12 bytes is the usual GCM nonce length, and encrypt and decrypt both split on it.
         */
        private const val IV_SIZE = 12

        /**
         * Set by the first constructor; key() falls back to AppProvider while it is null.
         */
        @Volatile
        private var appContext: Context? = null

        /**
         * Cached after the first key() call; reads and writes happen under key()'s lock.
         */
        @Volatile
        private var secretKey: SecretKey? = null

        /** The stored form of a key: the hex SHA-256 of its UTF-8 text (null counts as ""). */
        @JvmStatic
        fun encodeKey(key: String?): String {
            // null and "" hash alike, so they map to the same stored key.
            val digest = MessageDigest.getInstance("SHA-256").digest((key ?: "").toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits (-1 gives "ff", 10 gives "0a"), so the
            // result is always 64 characters.
            return digest.joinToString("") { "%02x".format(it) }
        }

        /** AES-GCM under this install's key, as Base64 of IV and cipher text; null stays null. */
        @JvmStatic
        fun encrypt(value: String?): String? {
            if (value == null) return null
            // A fresh random IV per call makes equal texts encrypt differently, so cipher texts
            // cannot be compared for equality.
            val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(128, iv))
            // The layout is the IV, then the cipher text with its 16-byte tag. A 5-byte text gives
            // 12+5+16=33 bytes, which is 44 Base64 characters.
            return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }

        /** The text [encrypt] was given, or null when [value] is no such cipher text. */
        @JvmStatic
        fun decrypt(value: String): String? = try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The first IV_SIZE bytes are read back as the IV.
            cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
            String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            // A bad tag (another key or altered bytes), bad Base64 or input shorter than the IV
            // all end here as null.
            null
        }

        /** This install's key: made once and kept in a private preferences file. */
        @Synchronized
        private fun key(): SecretKey {
            secretKey?.let { return it }
            // Needed when no storage has been built yet in this process.
            val context = appContext ?: AppProvider.getInstance().app
            val prefs = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE)
            val stored = prefs.getString(KEY_NAME, null)
            val key = if (stored != null) {
                SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
            } else {
                // A 256-bit key is made on first need and committed synchronously, so it is on
                // disk before any cipher text depends on it.
                KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
                    prefs.edit().putString(KEY_NAME, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).commit()
                }
            }
            // Cached so later calls skip the preferences read.
            secretKey = key
            return key
        }
    }
}
