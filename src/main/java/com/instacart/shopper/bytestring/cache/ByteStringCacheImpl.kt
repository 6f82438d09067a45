/*
 * Stores byte strings in a preferences data store as Base64 text under string keys. Writes and
 * clears go through updateDataAsync on a mutable copy of the current preferences. Reads map the
 * data store's stream of snapshots to optional values, so a reader gets a new emission after each
 * change.
 */
package com.instacart.shopper.bytestring.cache

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.rxjava3.RxDataStore
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

class ByteStringCacheImpl(
    private val dataStore: RxDataStore<Preferences>,
) : ByteStringCache {

    fun interface Factory {
        fun create(dataStore: RxDataStore<Preferences>): ByteStringCacheImpl
    }

    override fun putByteString(key: String, value: ByteString): Completable {
        val prefKey = stringPreferencesKey(key)
        // ignoreElement drops the saved preferences, so callers only learn whether the write
        // completed or failed.
        return dataStore.updateDataAsync { prefs: Preferences ->
            val mutablePreferences = prefs.toMutablePreferences()
            val base64 = value.base64()
            mutablePreferences[prefKey] = base64
            Single.just(mutablePreferences)
        }.ignoreElement()
    }

    override fun getByteString(key: String): Observable<ISOptional<ByteString>> {
        val prefKey = stringPreferencesKey(key)
        return dataStore.data()
            .map { preferences -> preferences[prefKey] ?: "" }
            .toObservable()
            .map {
                if (it.isEmpty()) {
                    ISOptional<ByteString>(null)
                } else {
                    // Text that is not valid Base64 decodes to null, so this throw ends the stream
                    // with an error.
                    val byteString = it.decodeBase64() ?: throw NullPointerException("value must be non-null")
                    ISOptional(byteString)
                }
            }
    }

    override fun clear(): Completable {
        // Removes every key in this data store, not only those written under one key.
        return dataStore.updateDataAsync { prefs: Preferences ->
            val mutablePreferences = prefs.toMutablePreferences()
            mutablePreferences.clear()
            Single.just(mutablePreferences)
        }.ignoreElement()
    }
}
