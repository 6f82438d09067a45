package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.picking.utils.DependencyCheck
import io.reactivex.rxjava3.functions.Function

class DefaultProxyStore(@JvmField val allResponses: Any?) : Function<Any, Any> {

    constructor() : this(emptyList<Any>())

    // Pairs the emitted flag with the held dependency check
    override fun apply(value: Any): Any {
        // value must be a non-null Boolean, or the cast throws.
        val flag = value as Boolean
        // allResponses must be a DependencyCheck here, or the cast throws ClassCastException.
        return Pair(flag, allResponses as DependencyCheck)
    }
}
