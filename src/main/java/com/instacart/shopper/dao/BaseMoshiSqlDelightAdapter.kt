/*
 * Converts values to and from JSON strings for database columns, building the Moshi adapter once,
 * on first use.
 */
package com.instacart.shopper.dao

import com.squareup.moshi.JsonAdapter

abstract class BaseMoshiSqlDelightAdapter<T> {

    val lazyAdapter: JsonAdapter<T> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createAdapter()
    }

    abstract fun createAdapter(): JsonAdapter<T>

    fun decode(databaseValue: String): T {
        // Throws if the adapter returns null for the stored string.
        return lazyAdapter.fromJson(databaseValue)!!
    }

    fun encode(value: T): String {
        return lazyAdapter.toJson(value)
    }

}
