/*
 * Stores a list column as a JSON array through Moshi, and builds the adapter right away only when
 * lazy Moshi init is off.
 */
package com.instacart.shopper.dao

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ISListSqlDelightAdapter<T : Any, S:List<T>>(val moshi: Moshi, val entityCls: Class<T>) : BaseMoshiSqlDelightAdapter<S>() {

    val listCls = MutableList::class.java

    init {
        if (!isMoshiLazyInitEnabled()) {
            lazyAdapter
        }
    }

    override fun createAdapter(): JsonAdapter<S> {
        // MutableList's Java class is java.util.List, so this yields List<T> for the element
        // class.
        val type = Types.newParameterizedType(listCls, entityCls) as Type
        return moshi.adapter(type, Util.NO_ANNOTATIONS, null)
    }
}
