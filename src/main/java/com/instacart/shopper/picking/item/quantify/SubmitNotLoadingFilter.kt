/*
 * Makes the same check as SourcedImagesNotLoadingFilter and accepts only view states that are not
 * loading.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.functions.Predicate

internal object SubmitNotLoadingFilter : Predicate<QuantifyViewState> {
    override fun test(vs: QuantifyViewState): Boolean {
        return !vs.isLoading
    }
}
