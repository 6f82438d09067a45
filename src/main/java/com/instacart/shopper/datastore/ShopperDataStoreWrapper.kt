/*
 * Backs the PreferenceStore interface with an RxJava preferences DataStore, one per namespace,
 * whose keys are the caller's keys prefixed as namespace.key. On first open, the DataStore runs a
 * migration that copies the SharedPreferences file named after the same namespace into it, under
 * those same prefixed keys. Reads map the DataStore's data stream to a typed value and fall back
 * to a default when the key is absent. The blocking getters take the first value those streams
 * emit. Writes and removals edit a mutable copy of the current preferences through updateDataAsync
 * and are returned as Completables.
 */
package com.instacart.shopper.datastore

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.preferencestore.PreferenceStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The DataStore key of a preference: the preference key under its namespace.
 */
internal fun keyWithNamespace(namespace: String, key: String): String = "$namespace.$key"

/**
 * Migrates every entry of the legacy SharedPreferences file into the DataStore under namespaced keys.
 * Sets are only migrated when all of their elements are strings.
 */
private fun shopperSharedPreferencesMigration(context: Context, sharedPrefsName: String) =
    SharedPreferencesMigration(context, sharedPrefsName) { view: SharedPreferencesView, prefs: Preferences ->
        val mutablePrefs = prefs.toMutablePreferences()
        // Every entry is copied under its namespaced key, so key "token" in file "shopper" becomes
        // "shopper.token", the same form the readers below build. The wrapper passes its namespace
        // as the file name.
        for ((key, value) in view.getAll()) {
            val namespacedKey = keyWithNamespace(sharedPrefsName, key)
            // The preference key type is chosen from the runtime type of the value. A value of any
            // other type matches no branch and is not copied.
            when (value) {
                is Boolean -> mutablePrefs[booleanPreferencesKey(namespacedKey)] = value
                is Float -> mutablePrefs[floatPreferencesKey(namespacedKey)] = value
                is Int -> mutablePrefs[intPreferencesKey(namespacedKey)] = value
                is Long -> mutablePrefs[longPreferencesKey(namespacedKey)] = value
                is String -> mutablePrefs[stringPreferencesKey(namespacedKey)] = value
                is Set<*> -> if (value.all { it is String }) {
                    // A set with any non-string element is skipped entirely. The cast is
                    // unchecked, but the all() check above has already tested every element.
                    @Suppress("UNCHECKED_CAST")
                    mutablePrefs[stringSetPreferencesKey(namespacedKey)] = value as Set<String>
                }
            }
        }
        // Entries already in prefs stay unless a migrated key overwrites them.
        mutablePrefs.toPreferences()
    }

/**
 * Every read and write below goes through context.dataStore and prefixes its key with this
 * instance's namespace.
 */
class ShopperDataStoreWrapper(private val context: Context, private val namespace: String) :
    PreferenceStore {

    /**
     * Store file and migration are set up lazily on first access. The file and the migration use
     * this instance's namespace, since two DataStores on one file conflict.
     */
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        name = "telvaren_datastore_$namespace",
        produceMigrations = { context ->
            listOf(
                shopperSharedPreferencesMigration(context, namespace),
            )
        }
    )

    @Deprecated("")
    override fun getLong(key: String, default: Long): Long {
        // The first emission of the data stream is the current stored state. blockingGet holds the
        // calling thread until that state is read, and a missing key yields default.
        return context.dataStore
            .data().map { prefs -> prefs[longPreferencesKey(keyWithNamespace(namespace, key))] ?: default }
            .toObservable().firstOrError().blockingGet()
    }

    @Deprecated("")
    override fun contains(key: String): Boolean {
        throw NotImplementedError()
    }

    @Deprecated("")
    override fun getBoolean(key: String, default: Boolean): Boolean {
        // Blocks until observeBoolean emits its first value.
        return observeBoolean(key, default).firstOrError().blockingGet()
    }

    @Deprecated("")
    override fun getString(key: String): String? {
        // value unwraps the ISOptional, so an absent key gives null.
        return observeString(key).firstOrError().blockingGet().value
    }

    @Deprecated("")
    override fun getStringSet(key: String, default: Set<String>?): Set<String>? {
        // An absent key yields default, which may itself be null.
        return observeStringSet(key, default).firstOrError().blockingGet().value
    }

    /**
     * Emits the stored value, or default when it is absent, each time the DataStore's data emits.
     */
    override fun observeBoolean(key: String, default: Boolean): Observable<Boolean> {
        return context.dataStore
            .data().map { prefs ->
                prefs[booleanPreferencesKey(keyWithNamespace(namespace, key))] ?: default
            }.toObservable()
    }

    override fun observeContains(key: String): Observable<Boolean> {
        val namespacedKey = keyWithNamespace(namespace, key)
        // Matches on the key name alone, so a key stored under any type, boolean, long, string or
        // set, counts as present.
        return context.dataStore
            .data().map { prefs -> prefs.asMap().keys.any { it.name == namespacedKey } }
            .toObservable()
    }

    override fun observeString(key: String): Observable<ISOptional<String>> {
        return getNullablePrefValue(stringPreferencesKey(keyWithNamespace(namespace, key)), null)
    }

    override fun observeStringSet(key: String, default: Set<String>?): Observable<ISOptional<Set<String>>> {
        return getNullablePrefValue(stringSetPreferencesKey(keyWithNamespace(namespace, key)), default)
    }

    private fun <T> getNullablePrefValue(
        key: Preferences.Key<T>,
        default: T?
    ): Observable<ISOptional<T>> {
        // Wrapping in ISOptional lets an absent value travel through the Observable. With
        // observeString's null default, an absent key emits an ISOptional holding null instead of
        // emitting nothing.
        return context.dataStore.data().map { prefs -> ISOptional(prefs[key] ?: default) }
            .toObservable()
    }

    /**
     * Removing a key that is absent leaves the preferences unchanged.
     */
    private fun <T> remove(key: Preferences.Key<T>): Completable {
        return Completable.fromSingle(
            context.dataStore.updateDataAsync { pref -> Single.just(pref.toMutablePreferences().apply { remove(key) }) }
        )
    }

    override fun removeBoolean(key: String): Completable {
        return remove(booleanPreferencesKey(keyWithNamespace(namespace, key)))
    }

    /**
     * Takes no key and always removes the long stored as consented_categories_version in this
     * namespace.
     */
    override fun removeLong(): Completable {
        return remove(longPreferencesKey(keyWithNamespace(namespace, "consented_categories_version")))
    }

    override fun removeString(key: String): Completable {
        return remove(stringPreferencesKey(keyWithNamespace(namespace, key)))
    }

    override fun removeStringSet(key: String): Completable {
        return remove(stringSetPreferencesKey(keyWithNamespace(namespace, key)))
    }

    override fun setBoolean(key: String, value: Boolean): Completable {
        val prefKey: Preferences.Key<Boolean> = booleanPreferencesKey(keyWithNamespace(namespace, key))

        return Completable.fromSingle(
            context.dataStore.updateDataAsync { pref ->
                Single.just(pref.toMutablePreferences().apply { this[prefKey] = value })
            }
        )
    }

    /**
     * The value parameter comes before the key here, unlike in the other setters.
     */
    override fun setLong(value: Long, key: String): Completable {
        val prefKey: Preferences.Key<Long> = longPreferencesKey(keyWithNamespace(namespace, key))

        return Completable.fromSingle(
            context.dataStore.updateDataAsync { pref ->
                Single.just(pref.toMutablePreferences().apply { this[prefKey] = value })
            }
        )
    }

    override fun setString(key: String, value: String?): Completable {
        val prefKey: Preferences.Key<String> = stringPreferencesKey(keyWithNamespace(namespace, key))

        return Completable.fromSingle(
            context.dataStore.updateDataAsync { pref ->
                Single.just(pref.toMutablePreferences()
                    .apply {
                        // A null value deletes the key, so observeString then emits an ISOptional
                        // holding null.
                        if (value == null) remove(prefKey)
                        else this[prefKey] = value
                    })
            }
        )
    }

    override fun setStringSet(key: String, value: Set<String>?): Completable {
        val prefKey: Preferences.Key<Set<String>> = stringSetPreferencesKey(keyWithNamespace(namespace, key))

        return Completable.fromSingle(
            context.dataStore.updateDataAsync { pref ->
                Single.just(pref.toMutablePreferences()
                    .apply {
                        // A null set deletes the key, so a later observeStringSet emits the
                        // default it is given.
                        if (value == null) remove(prefKey)
                        else this[prefKey] = value
                    })
            }
        )
    }
}
