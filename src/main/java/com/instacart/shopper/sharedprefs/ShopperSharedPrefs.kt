/*
 * Key-value store contract: reads return values at once, some falling back to a caller-given
 * default, and each write returns a Completable.
 */
package com.instacart.shopper.sharedprefs

import io.reactivex.rxjava3.core.Completable

@Deprecated("")
interface ShopperSharedPrefs {
    fun contains(key: String): Boolean

    fun getString(key: String): String?

    fun setString(key: String, data: String?): Completable

    fun getBoolean(key: String, default: Boolean): Boolean

    fun getLong(key: String, default: Long): Long

    fun setBoolean(key: String, data: Boolean): Completable

    /**
     * Takes the value before the key, the reverse of the other setters.
     */
    fun setLong(data: Long, key: String): Completable

    fun getStringSet(key: String, default: Set<String>?): Set<String>?

    fun setStringSet(key: String, data: Set<String>?): Completable
}
