package com.instacart.shopper.preferencestore

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.sharedprefs.ShopperSharedPrefs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Preference access built on ShopperSharedPrefs, adding per-key removal and reactive observation.
 */
interface PreferenceStore : ShopperSharedPrefs {
    /**
     * Emissions are wrapped in ISOptional because RxJava observables cannot emit null, so an
     * absent set still produces an item.
     */
    fun observeStringSet(key: String, defaultValue: Set<String>?): Observable<ISOptional<Set<String>>>

    /**
     * Removes the key from the preferences.
     *
     * @param key the name of the preference
     */
    fun removeString(key: String): Completable

    fun removeLong(): Completable

    fun removeBoolean(key: String): Completable

    /**
     * Removes the key from the preferences.
     *
     * @param key the name of the preference
     */
    fun removeStringSet(key: String): Completable

    fun observeString(key: String): Observable<ISOptional<String>>
    fun observeBoolean(key: String, defaultValue: Boolean): Observable<Boolean>

    fun observeContains(key: String): Observable<Boolean>
}
