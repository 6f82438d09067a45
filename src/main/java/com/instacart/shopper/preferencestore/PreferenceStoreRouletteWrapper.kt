/*
 * Implements PreferenceStore by forwarding every call to one backing store that is chosen once, on
 * first use. The lazy store property asks the roulette, held as a dagger.Lazy so it is not
 * obtained until then, whether DataStore is enabled. It then builds either a
 * ShopperDataStoreWrapper scoped by namespace or a ShopperSharedPrefsWrapper. That choice stays
 * fixed for the life of the instance, even if the toggle later changes. The nullable Boolean and
 * String delegates in this package read and write through this wrapper.
 */
package com.instacart.shopper.preferencestore

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.datastore.ShopperDataStoreWrapper
import com.instacart.shopper.sharedprefs.ShopperSharedPrefsWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PreferenceStoreRouletteWrapper(
    context: ContextThemeWrapper,
    val namespace: String,
    roulette: dagger.Lazy<PreferenceStoreRoulette>
) : PreferenceStore {

    // Backed by DataStore when the roulette toggle is on, otherwise by SharedPreferences.
    val store: PreferenceStore by lazy {
        // The toggle is read on the first access of any forwarding method, not at construction;
        // namespace is only passed to the DataStore wrapper, while the SharedPreferences wrapper
        // is built from the context alone.
        if (roulette.get().isDataStoreEnabled()) {
            ShopperDataStoreWrapper(context, namespace)
        } else {
            ShopperSharedPrefsWrapper(context)
        }
    }

    /**
     * Each override passes its arguments through unchanged, so defaults, null handling and when a
     * returned Completable does its work are all decided by the chosen backing store.
     */
    override fun contains(key: String): Boolean = store.contains(key)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = store.getBoolean(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = store.getLong(key, defaultValue)

    override fun getString(key: String): String? = store.getString(key)

    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        store.getStringSet(key, defaultValue)

    override fun observeBoolean(key: String, defaultValue: Boolean): Observable<Boolean> =
        store.observeBoolean(key, defaultValue)

    override fun observeContains(key: String): Observable<Boolean> = store.observeContains(key)

    override fun observeString(key: String): Observable<ISOptional<String>> =
        store.observeString(key)

    override fun observeStringSet(key: String, defaultValue: Set<String>?): Observable<ISOptional<Set<String>>> =
        store.observeStringSet(key, defaultValue)

    override fun removeBoolean(key: String): Completable = store.removeBoolean(key)

    /**
     * removeLong takes no key, matching the interface; what it removes is decided by the backing
     * store.
     */
    override fun removeLong(): Completable = store.removeLong()

    override fun removeString(key: String): Completable = store.removeString(key)

    override fun removeStringSet(key: String): Completable = store.removeStringSet(key)

    override fun setBoolean(key: String, value: Boolean): Completable = store.setBoolean(key, value)

    /**
     * Unlike the other setters, setLong takes the value before the key, keeping the interface's
     * order.
     */
    override fun setLong(value: Long, key: String): Completable = store.setLong(value, key)

    override fun setString(key: String, value: String?): Completable = store.setString(key, value)

    override fun setStringSet(key: String, value: Set<String>?): Completable = store.setStringSet(key, value)
}
