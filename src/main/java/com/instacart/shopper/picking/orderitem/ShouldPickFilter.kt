/*
 * Copies a result with its item list reduced to items whose shouldPick is true; a null list stays
 * null and the other fields are kept by copy.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

internal object ShouldPickFilter : Function<ISResultData<*>, ISResultData<*>> {
    override fun apply(result: ISResultData<*>): ISResultData<*> {
        return (result as ISResultData<Any?>).copy(
            data = (result.data as List<ISOrderItem>?)
                ?.filter { it.shouldPick }
        )
    }
}
