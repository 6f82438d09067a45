/*
 * Loads the delivery scan screen. It waits for the batch, the driver and the screen-details
 * response, and combines them into a DeliveryScanState with a chosen scan type. It then tracks an
 * analytics event and builds the UI state with the transformer that matches that type, emitting a
 * ScreenLoad result. When no scan type applies, it logs an error instead, marks the bag or package
 * scan instruction step done through the delivery repository, and emits a Finish effect. All
 * repositories, transformers and ids come from the shared DeliveryScanVM.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.data.delivery.isBagOrPackageScan
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.data.delivery.simpleLog
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.ext.getItemScanStep
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a ScreenLoad event to a stream of results, reading every dependency and the batch and
 * delivery ids from the view model it is given.
 */
class ScreenLoadEventMapper(
    private val vm: DeliveryScanVM,
) : Function<DeliveryScanEvent.ScreenLoad, Observable<DeliveryScanResult>> {

    override fun apply(event: DeliveryScanEvent.ScreenLoad): Observable<DeliveryScanResult> {
        // Zip waits for one value from each source. Two of the sources come from single-value
        // calls, so this emits at most one combined state.
        val viewStateObservable: Observable<DeliveryScanState> = Observable.zip(
            vm.batchRepo.batchOnce(vm.batchId.value, true)
                .map(BatchFromOptionalFunction)
                .toObservable(),
            vm.driverRepo.singleDriver().toObservable(),
            vm.omega.stateRpcData(GetScreenDetailsResponse::class, false),
        ) { batch: ISBatch, driver: ISDriver, response: GetScreenDetailsResponse ->
            val orderDelivery = batch.getOrderDelivery(vm.deliveryId)

            val deliveringOrderDelivery: DeliveringOrderDelivery = response.toClientModel()

            val reviewSteps = deliveringOrderDelivery.deliveringOptions.reviewSteps
            val itemsScanStep = reviewSteps.getItemScanStep()

            val items = itemsScanStep?.items
            // Only the first item of the item scan step is used; the rest play no part in the
            // specific-item fields.
            val item = items?.firstOrNull()

            // Falls back to -1 when there is no item scan step or its item list is empty or
            // missing.
            val specificOrderItemId = item?.orderItemId ?: -1L

            // Developer drivers are treated the same as admins; the value is later passed to the
            // transformers as developerSettingsEnabled.
            val hasAdminRole = driver.hasAdminRole() || driver.isDeveloper()

            // The priority is item scan, then a BagScanData review step, then any SCAN_PACKAGES
            // instruction step. For example, steps holding both BagScanData and an ItemScanData
            // give ITEM_SCAN, while only a SCAN_PACKAGES instruction step gives PACKAGE_SCAN.
            val scanType : ScanType = if (reviewSteps.getItemScanStep() == null) {
                val bagStep = reviewSteps.filterIsInstance<DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.BagScanData>()
                    .firstOrNull()
                if (bagStep != null) {
                    ScanType.BAG_SCAN
                } else if (deliveringOrderDelivery.deliveryInstructionSteps.any {
                        it.type == StepType.SCAN_PACKAGES
                    }
                ) {
                    ScanType.PACKAGE_SCAN
                } else {
                    ScanType.UNKNOWN
                }
            } else {
                ScanType.ITEM_SCAN
            }

            // False when there is no item scan step, so the bag and package paths always carry
            // false.
            val isSpecificItemScanStep = itemsScanStep?.isSpecificItemScan ?: false

            DeliveryScanState(
                batch = batch,
                delivery = orderDelivery,
                hasAdminRole = hasAdminRole,
                scanType = scanType,
                deliveringOrderDelivery = deliveringOrderDelivery,
                isSpecificItemScan = isSpecificItemScanStep,
                specificOrderItemId = specificOrderItemId,
            )
        }
        // Each emitted state is handled in two passes: first analytics, then building the result
        // for the same scan type.
        return viewStateObservable
            .flatMap { state ->
                val delivery = state.delivery!!
                val deliveringOrderDelivery = state.deliveringOrderDelivery!!
                val itemsScanStep = deliveringOrderDelivery.deliveringOptions.reviewSteps.getItemScanStep()
                when (state.scanType) {
                    ScanType.ITEM_SCAN -> {
                        // A missing item scan step counts as zero items.
                        val numOfItem = itemsScanStep?.numOfItems ?: 0
                        vm.analyticsHandler.track(
                            "item_scan.shown",
                            mapOf(
                                "num_of_items" to numOfItem,
                                "scanned_order_item_id" to state.specificOrderItemId,
                                "is_specific_item_scan" to state.isSpecificItemScan,
                            ),
                        )

                        // Zero items still shows the screen and sends the regular event; this
                        // extra event only flags the empty case.
                        if (numOfItem == 0) {
                            vm.analyticsHandler.track("item_scan.no_scannable_items_skipped", null)
                        }
                    }
                    // Bag and package scans share the bag_scan.shown event. numOfBags is null when
                    // the delivery has no bag data.
                    ScanType.BAG_SCAN, ScanType.PACKAGE_SCAN -> {
                        val numOfBag = deliveringOrderDelivery.deliveringBag?.numOfBags
                        vm.analyticsHandler.track("bag_scan.shown", mapOf("num_of_bags" to numOfBag))
                    }
                    ScanType.UNKNOWN -> {
                        // no-op
                    }
                }

                val hasAdminRole = state.hasAdminRole

                when (state.scanType) {
                    ScanType.ITEM_SCAN -> {
                        // The view model's processInput is passed so that UI events from the built
                        // state feed back into the same input pipeline.
                        val uiState = vm.deliveryItemScanTransformer.transform(
                            delivery = delivery,
                            deliveringDelivery = deliveringOrderDelivery,
                            developerSettingsEnabled = hasAdminRole,
                            eventConsumer = vm::processInput,
                        )
                        // The copy keeps all the loaded fields and only adds the built UI state.
                        val vs = state.copy(uiState = uiState)
                        Observable.just(DeliveryScanResult.ScreenLoad(vs))
                    }

                    ScanType.BAG_SCAN -> {
                        // The bag and package paths call the helper directly and hand it the
                        // transformer's own strings. They differ only in which transformer
                        // supplies them.
                        val uiState = vm.deliveryBagScanTransformer.helper.transform(
                            delivery,
                            deliveringOrderDelivery,
                            hasAdminRole,
                            vm::processInput,
                            vm.deliveryBagScanTransformer.strings,
                        )
                        val vs = state.copy(uiState = uiState)
                        Observable.just(DeliveryScanResult.ScreenLoad(vs))
                    }

                    ScanType.PACKAGE_SCAN -> {
                        val uiState = vm.deliveryPackageScanTransformer.helper.transform(
                            delivery,
                            deliveringOrderDelivery,
                            hasAdminRole,
                            vm::processInput,
                            vm.deliveryPackageScanTransformer.strings,
                        )
                        val vs = state.copy(uiState = uiState)
                        Observable.just(DeliveryScanResult.ScreenLoad(vs))
                    }
                    // The screen cannot be drawn here, so the step is skipped instead of emitting
                    // a ScreenLoad result.
                    ScanType.UNKNOWN -> {
                        // Use the team logger when a code owner is set, otherwise the default logger
                        val team: Team? = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
                        // The !! requires teamTimberLoggers to hold an entry for the code owner
                        // team whenever one is set.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e(
                                Exception("Neither bag scan nor item scan is present"),
                                "Neither bag scan nor item scan is present, deliveryId: ${vm.deliveryId}, steps: ${delivery.clientSettings.instructSteps.simpleLog()}, deliveringOrderDelivery: ${
                                    deliveringOrderDelivery.deliveringOptions.reviewSteps?.map {
                                        when (it) {
                                            is DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.ItemScanData -> {
                                                "ItemScanData: numOfItems=${it.numOfItems}, items=${it.items}, isSpecificItemScan=${it.isSpecificItemScan}"
                                            }

                                            is DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.GatherBagsData -> {
                                                "GatherBagsData"
                                            }

                                            is DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.BagScanData -> {
                                                "BagScanData"
                                            }

                                            is DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.MoveItemStepData -> {
                                                "MoveItemStepData: size=${it.moveItemData.size}"
                                            }
                                        }
                                    }
                                }scanType: " + "${state.scanType}",
                            )

                        // Targets the first bag or package scan instruction step (index -1 if
                        // none), saves the step list nextStep returns with it DONE, and emits
                        // Finish(0) only after the update completes. A failed update errors the
                        // stream, and no Finish is sent.
                        vm.deliveryRepo.updateInstructStepsCompletable(
                            delivery.clientSettings.instructSteps.nextStep(
                                currentIndex = delivery.clientSettings.instructSteps.indexOfFirst { it.type.isBagOrPackageScan() },
                                currentState = StepState.DONE
                            ),
                            vm.deliveryId
                        ).andThen(
                            Observable.just(DeliveryScanResult.Effect(DeliveryScanEffect.Finish(0)))
                        )
                    }
                }
            }
    }
}
