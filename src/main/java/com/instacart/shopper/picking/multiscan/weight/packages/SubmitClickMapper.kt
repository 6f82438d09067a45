/*
 * Handles a submit click on the packages list. It counts and logs the click, then loads the flow
 * screen details, saved packages, picked item and order item together. It hands them to
 * SubmitValidationMapper, which chooses between submitting and showing a warning sheet.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SubmitClickMapper(val vm: MultiScanWeightPackagesVM) :
    Function<MultiScanWeightPackagesEvent.SubmitButtonClicked, ObservableSource<MultiScanWeightPackagesResult>> {
    override fun apply(event: MultiScanWeightPackagesEvent.SubmitButtonClicked): ObservableSource<MultiScanWeightPackagesResult> {
        // The counter is bumped at once when apply runs, before anything is subscribed.
        vm.clientMonitoring.increment("multi_scan.packages.submit", null)
        return vm
            .analytics
            .fireMultiScanEvent("multi_scan.packages_list.submit")
            .onErrorComplete()
            .andThen(
                Single
                    .zip(
                        vm
                            .multiScanFlowRepo
                            .packagesListFlow(
                                vm.shopperOrderItemId,
                                vm.flowType,
                                vm.flowSource,
                            ),
                        vm
                            .multiScanRepo
                            .getPackagesOnce(vm.shopperOrderItemId),
                        vm
                            .pickedItemRepo
                            .pickedItem(),
                        vm
                            .orderItemsRepo
                            .orderItemOnce(vm.shopperOrderItemId),
                        SubmitValidationDataZipper,
                    )
                    .flatMapObservable(SubmitValidationMapper(vm)),
            )
    }
}
