package com.instacart.shopper.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Column adapter for a single object of type cls, resolved from moshi.
 */
class ISEntitySqlDelightAdapter<T : Any>(val moshi: Moshi, val cls: Class<T>) : BaseMoshiSqlDelightAdapter<T>() {

    init {
        // When lazy initialization is disabled, create the adapter right away
        if (!isMoshiLazyInitEnabled()) {
            lazyAdapter
        }
    }

    override fun createAdapter(): JsonAdapter<T> {
        // Util.NO_ANNOTATIONS asks for the unqualified adapter of cls, so any qualifier-specific
        // adapters are not used.
        return moshi.adapter(cls, Util.NO_ANNOTATIONS)
    }
}
