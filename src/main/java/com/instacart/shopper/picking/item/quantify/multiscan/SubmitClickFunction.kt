/*
 * Handles a submit click. It loads the item's scanned packages once, passes them through the
 * submit step, totals their quantity and weight, reports the finished flow to analytics, and then
 * requests the order item change. The resulting stream starts with a loading state and wraps each
 * result as content. Any error becomes an error state instead of ending the stream with an error.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.picking.multi.scan.ItemStatus
import com.instacart.shopper.picking.utils.hasNoCustomerInteractions
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

internal class SubmitClickFunction(
    private val vm: MultiScanPackagesVM
) : Function<MultiScanPackagesEvent.SubmitClick, Observable<*>> {
    override fun apply(click: MultiScanPackagesEvent.SubmitClick): Observable<*> {
        return vm.multiScanRepo.getPackagesOnce(vm.orderItemId)
            .flatMap(MultiScanPackagesVMOnSubmitFunction(vm))
            .flatMapObservable { multiScanPackages ->
                val finalQuantity = multiScanPackages.sumOf { it.quantity ?: 1 }
                // Packages without a weight add zero, while the quantity total counts a missing
                // quantity as one, so quantities 2, null and null give 4.
                val finalWeight = multiScanPackages.sumOf { it.weight ?: 0.0 }

                // Only the first combined value of both sources is used, so analytics and the
                // change request run once per submit.
                Observable.combineLatest(
                    vm.getCachedUserInfoAndBatchRankAndOrderItem(),
                    vm.omega._helper.meta(OmegaMeta::class)
                        .hasNoCustomerInteractions(),
                    BiFunction { data: TrifleCompliantCachedData, noCustomerInteractions: Boolean ->
                        data to noCustomerInteractions
                    }
                ).take(1).flatMap { (data, noCustomerInteractions) ->
                    val railsOrderItem = data.orderItem
                    // The status is REPLACE when the VM reports the order item as being replaced,
                    // otherwise FOUND, and missing order item fields are sent as null or -1.
                    vm.multiScanType2Analytics.finishedMultiScanFlow(
                        if (vm.isReplacing(railsOrderItem)) {
                            ItemStatus.REPLACE
                        } else {
                            ItemStatus.FOUND
                        },
                        railsOrderItem?.orderedWeight,
                        finalWeight,
                        railsOrderItem?.orderedQuantity,
                        finalQuantity,
                        multiScanPackages.size,
                        // Without an order item the item is reported as net new
                        railsOrderItem?.let {
                            // An existing order item counts as net new only if its item is
                            // unlisted, it was not added by the shopper and its Rx flag is
                            // explicitly false, so a null flag makes it not net new.
                            it.item.isUnlisted && !it.isShopperAdded && it.isRxItem == false
                        } ?: true,
                        railsOrderItem?.item?.productId ?: -1L,
                        railsOrderItem?.id ?: -1L,
                        vm.batchId.value,
                        vm.deliveryId
                    )

                    // fetch & assemble all the necessary data to request our order item change
                    val customerName = data.customerFirstName
                    val customerHasNotificationsEnabled = data.customerHasNotificationsEnabled
                    val batchRank = data.batchRank
                    val deliveryId = data.deliveryId
                    val isBypass = data.isBypass
                    val isMultiBatch = data.isMultiBatch

                    // Whatever this request emits becomes the submit's results, each one logged as
                    // a submit package event and wrapped as content.
                    vm.trifleRequestOrderChange(
                        railsOrderItem,
                        multiScanPackages,
                        deliveryId,
                        finalQuantity,
                        finalWeight,
                        noCustomerInteractions,
                        customerHasNotificationsEnabled,
                        customerName,
                        batchRank,
                        isBypass,
                        isMultiBatch
                    )
                }
            }
            .doOnNext {
                vm.multiScanAnalytics.trackPackageEvent("submit")
            }
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithArray(
                ISLce.Loading(loadingPacket = null)
            )
    }
}
