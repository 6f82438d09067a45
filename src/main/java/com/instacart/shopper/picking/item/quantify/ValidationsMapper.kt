/*
 * Casts the incoming value to a list of result lists and returns it as an Iterable of those lists;
 * a non-list input throws ClassCastException.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Function

internal object ValidationsMapper : Function<Any, Iterable<List<QuantifyResult>>> {
    override fun apply(t: Any): Iterable<List<QuantifyResult>> {
        return t as List<List<QuantifyResult>>
    }
}
