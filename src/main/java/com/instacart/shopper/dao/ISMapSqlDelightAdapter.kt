/*
 * Gives the base SqlDelight column adapter a Moshi JSON adapter for Map<String, T>, and reads it
 * at construction unless lazy init is enabled.
 */
package com.instacart.shopper.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISMapSqlDelightAdapter<T, S : Map<String, T>>(
        val moshi: Moshi,
        val entityCls: Class<T>
) : BaseMoshiSqlDelightAdapter<S>() {

    val mapCls: Class<S> = Map::class.java as Class<S>

    init {
        if (!isMoshiLazyInitEnabled()) {
            lazyAdapter
        }
    }

    override fun createAdapter(): JsonAdapter<S> {
        // Builds Map<String, entityCls> at runtime, because the raw mapCls carries no key or value
        // type.
        val apiConverterClass = Types.newParameterizedType(mapCls, String::class.java, entityCls)
        return moshi.adapter(apiConverterClass, Util.NO_ANNOTATIONS, null)
    }
}
