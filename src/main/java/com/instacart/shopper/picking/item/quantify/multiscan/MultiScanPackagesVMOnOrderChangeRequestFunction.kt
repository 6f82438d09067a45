/*
 * Handles an order change request for a multi-scanned item. It reads the item's stored packages
 * once, clears them, totals their quantity and weight, and then asks the view model to request the
 * order change using cached order data and a flag for whether the customer has had no
 * interactions. Each result is wrapped as content, a failure becomes an error state, and a loading
 * state comes first.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.picking.utils.hasNoCustomerInteractions
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class MultiScanPackagesVMOnOrderChangeRequestFunction(
    val vm: MultiScanPackagesVM,
) : Function<MultiScanPackagesEvent, Observable<ISLce<MultiScanPackagesResult>>> {
    override fun apply(event: MultiScanPackagesEvent): Observable<ISLce<MultiScanPackagesResult>> {
        // Only valid for OrderChangeRequest; any other event throws here, before the stream
        // exists, so onErrorReturn cannot catch it.
        event as MultiScanPackagesEvent.OrderChangeRequest

        // The list is read before clearing and then passed on, so the request still works from
        // that snapshot after the store is emptied.
        return vm.multiScanRepo.getPackagesOnce(vm.orderItemId).flatMap { packages ->
            vm.multiScanRepo.clear(vm.orderItemId).andThen(Single.just(packages))
        }.flatMapObservable { pkgs ->
            // A package without a quantity counts as one; one without a weight adds nothing.
            val quantity = pkgs.sumOf { it.quantity ?: 1 }
            // For example, packages with quantities 2 and null and weights 0.5 and null give
            // quantity 3 and weight 0.5.
            val weight = pkgs.sumOf { it.weight ?: 0.0 }
            // combineLatest emits again whenever either source emits, and flatMap keeps the
            // earlier requests, so one event can lead to more than one order change request.
            Observable.combineLatest(
                vm.getCachedUserInfoAndBatchRankAndOrderItem(),
                vm.omega._helper.meta(OmegaMeta::class).hasNoCustomerInteractions(),
                BiFunction { data: TrifleCompliantCachedData, noChats: Boolean -> Pair(data, noChats) }
            ).flatMap { (data, noChats) ->
                vm.trifleRequestOrderChange(
                    data.orderItem,
                    pkgs,
                    data.deliveryId,
                    quantity,
                    weight,
                    noChats,
                    data.customerHasNotificationsEnabled,
                    data.customerFirstName,
                    data.batchRank,
                    data.isBypass,
                    data.isMultiBatch
                )
            }
        }
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading())
    }
}
