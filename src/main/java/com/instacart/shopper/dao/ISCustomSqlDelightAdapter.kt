package com.instacart.shopper.dao

import com.squareup.moshi.JsonAdapter

/**
 * Wraps a ready-made JsonAdapter, such as a date or enum adapter, instead of looking one up from
 * Moshi.
 */
class ISCustomSqlDelightAdapter<T>(val providedAdapter: JsonAdapter<T>) : BaseMoshiSqlDelightAdapter<T>() {

    init {
        // When lazy initialization is disabled, create the adapter right away
        if (!isMoshiLazyInitEnabled()) {
            lazyAdapter
        }
    }

    override fun createAdapter(): JsonAdapter<T> {
        // The adapter is made lenient, so stored values with relaxed JSON syntax are read instead
        // of rejected.
        return providedAdapter.lenient()
    }
}
