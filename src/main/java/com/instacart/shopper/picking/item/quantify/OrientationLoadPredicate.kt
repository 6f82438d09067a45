/*
 * Passes only view states that already hold a picked item.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Predicate

internal object OrientationLoadPredicate : Predicate<QuantifyViewState> {
    override fun test(state: QuantifyViewState) = state.pickedItem != null
}
