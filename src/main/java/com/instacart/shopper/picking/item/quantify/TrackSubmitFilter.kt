/*
 * Lets a view state through only once it is no longer loading.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Predicate

internal object TrackSubmitFilter : Predicate<QuantifyViewState> {
    override fun test(state: QuantifyViewState): Boolean {
        return !state.isLoading
    }

}
