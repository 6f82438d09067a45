/*
 * An Rx predicate that passes only view states that are not loading, for withViewState.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.functions.Predicate

object NotLoadingPredicate : Predicate<ItemScanViewState> {
    override fun test(viewState: ItemScanViewState): Boolean = !viewState.isLoading
}
