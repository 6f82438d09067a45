/*
 * Passes only view states that are not loading, so finishing waits for loaded data.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Predicate

internal object SourcedImagesNotLoadingFilter : Predicate<QuantifyViewState> {
    override fun test(vs: QuantifyViewState): Boolean {
        return !vs.isLoading
    }
}
