/*
 * Builds a completable that records the quantified-item analytics from the given view state each
 * time it is subscribed.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class TrackSubmitMapper(
    private val vm: ItemQuantifyVM
) : Function<QuantifyViewState, Completable> {
    override fun apply(state: QuantifyViewState): Completable {
        // A matching suggested replacement takes precedence over a compliance one; when neither
        // matches, the replacement quantity and weight are both sent as null.
        val pickingAmount =
            (state.matchingSuggestedReplacement
                ?: state.matchingComplianceReplacement)?.amountToPick
        return Completable.fromAction(
            ItemQuantifiedAction(
                impl = vm.quantifyAnalytics,
                map = state.analyticsProperties,
                item = state.orderItem,
                suggestedReplacementQuantity = pickingAmount?.quantity,
                suggestedReplacementWeight = pickingAmount?.weight
            )
        )
    }
}
