/*
 * Passes a state only when the batch's orderDeliveries for the current picking ids are neither
 * null nor empty; a missing batch gives null and fails.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.picking.utils.orderDeliveries

import io.reactivex.rxjava3.functions.Predicate

internal object ReplacementTimerPredicate : Predicate<ShoppingListState> {
    override fun test(state: ShoppingListState): Boolean {
        return CollectionExt.isNotEmptyNorNull(state.batch?.orderDeliveries(state.currentPickingDeliveryIds))
    }
}
