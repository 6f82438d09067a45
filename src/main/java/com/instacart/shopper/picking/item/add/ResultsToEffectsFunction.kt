/*
 * Maps each ItemAddResult to a stream of one-off ItemAddEffects for use in a flatMap. A failed
 * initial load becomes an Exit carrying its error. A completed trifle submit becomes a
 * SubmitCompletedTrifle effect whose batch and delivery ids come from the view model and whose
 * other fields come from the result. A clear-unit-input result becomes a ClearUnitInput effect.
 */
package com.instacart.shopper.picking.item.add

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ResultsToEffectsFunction(private val vm: ItemAddVM) :
    Function<ItemAddResult, ObservableSource<out ItemAddEffect>> {
    override fun apply(it: ItemAddResult): ObservableSource<out ItemAddEffect> {
        // Results not listed here complete empty, so they trigger no effect.
        return when (it) {
            is ItemAddResult.InitialLoadFailed -> {
                Observable.just(ItemAddEffect.Exit(it.throwable))
            }
            is ItemAddResult.SubmitCompletedResultTrifle -> {
                // vm.batchId is read when the result arrives, not when the submit started.
                Observable.just(
                    ItemAddEffect.SubmitCompletedTrifle(
                        batchId = vm.batchId.value,
                        deliveryId = vm.deliveryId,
                        orderItem = it.orderItem,
                        noCustomerInteractions = it.noCustomerInteractions,
                        isMultiBatch = it.isMultiBatch,
                        customerHasNotificationsEnabled = it.customerHasNotificationsEnabled,
                        userFirstName = it.userFirstName,
                        batchRank = it.batchRank,
                    )
                )
            }
            is ItemAddResult.ClearUnitInput -> Observable.just(ItemAddEffect.ClearUnitInput())
            else -> Observable.empty()
        }
    }
}
