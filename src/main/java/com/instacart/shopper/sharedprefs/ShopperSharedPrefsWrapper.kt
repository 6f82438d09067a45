/*
 * Backs PreferenceStore with a private SharedPreferences file named from the package name plus
 * "_preferences". Every setter and remover goes through edit, which applies the change and returns
 * an already completed Completable. Every observer goes through observeKey, which turns the change
 * listener into an Observable and re-reads the value with the matching getter. A null value in
 * setString or setStringSet removes the key rather than storing it.
 */
package com.instacart.shopper.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.preferencestore.PreferenceStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The preference store on the app's default SharedPreferences, the backend used while the DataStore
 * toggle is off. Writes are applied asynchronously; the observe methods emit the current value on
 * subscription and again whenever the key changes.
 */
class ShopperSharedPrefsWrapper(context: Context) : PreferenceStore {

    /**
     * For a package "a.b" this opens "a.b_preferences", the file name Android's default
     * preferences use.
     */
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    override fun contains(key: String): Boolean = sharedPrefs.contains(key)

    override fun getString(key: String): String? = sharedPrefs.getString(key, null)

    override fun setString(key: String, data: String?): Completable = edit {
        // Removing on null means a later getString returns null and contains returns false.
        if (data == null) remove(key) else putString(key, data)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean = sharedPrefs.getBoolean(key, default)

    override fun getLong(key: String, default: Long): Long = sharedPrefs.getLong(key, default)

    override fun setBoolean(key: String, data: Boolean): Completable = edit { putBoolean(key, data) }

    /**
     * Unlike the other setters, the value comes before the key, so callers must pass them in that
     * order.
     */
    override fun setLong(data: Long, key: String): Completable = edit { putLong(key, data) }

    override fun getStringSet(key: String, default: Set<String>?): Set<String>? =
        sharedPrefs.getStringSet(key, default)

    override fun setStringSet(key: String, data: Set<String>?): Completable = edit {
        if (data == null) remove(key) else putStringSet(key, data)
    }

    /**
     * ISOptional carries a null set, since RxJava 3 cannot emit null.
     */
    override fun observeStringSet(key: String, defaultValue: Set<String>?): Observable<ISOptional<Set<String>>> =
        observeKey(key) { ISOptional(getStringSet(key, defaultValue)) }

    override fun removeString(key: String): Completable = edit { remove(key) }

    /**
     * Clears the consented categories version, the one long this store removes.
     */
    override fun removeLong(): Completable = edit { remove("consented_categories_version") }

    override fun removeBoolean(key: String): Completable = edit { remove(key) }

    override fun removeStringSet(key: String): Completable = edit { remove(key) }

    override fun observeString(key: String): Observable<ISOptional<String>> =
        observeKey(key) { ISOptional(getString(key)) }

    override fun observeBoolean(key: String, defaultValue: Boolean): Observable<Boolean> =
        observeKey(key) { getBoolean(key, defaultValue) }

    override fun observeContains(key: String): Observable<Boolean> = observeKey(key) { contains(key) }

    // The edit is applied at once, as DataStore's updateDataAsync starts at once: the property
    // delegates drop the returned Completable.
    private fun edit(block: SharedPreferences.Editor.() -> Unit): Completable {
        // apply() updates memory at once and writes to disk later, so completion says nothing
        // about persistence.
        sharedPrefs.edit().apply(block).apply()
        return Completable.complete()
    }

    private fun <T : Any> observeKey(key: String, read: () -> T): Observable<T> =
        Observable.create { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == key || changedKey == null) {
                    // A null changed key is treated as a change to every key, so this key is read
                    // again.
                    emitter.onNext(read())
                }
            }
            // The listener is registered before the first read, so a change between the two steps
            // is not lost, though it may cause a repeated value.
            sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
            // Disposing the subscription unregisters the listener.
            emitter.setCancellable { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
            emitter.onNext(read())
        }
}
