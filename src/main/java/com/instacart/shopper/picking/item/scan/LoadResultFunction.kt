/*
 * Loads the item scan screen. It clears the stored barcode and the last scanned item, then zips
 * screen details, the order item with its replacements, the delivery's order items, the driver and
 * the picked item into one load state via ItemScanLoadStateCombiner. That state is emitted first
 * and merged with up to two delayed results: a force-mark fallback and an OCR guidance update.
 * Both timers run on the view model's computation scheduler.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class LoadResultFunction(private val vm:ItemScanActivityVM):Function<ItemScanEvent.ScreenLoadEvent, ObservableSource<out ItemScanResult>> {
    override fun apply(event:ItemScanEvent.ScreenLoadEvent): ObservableSource<out ItemScanResult> {
        // This runs at once when apply is called, while the repository clear below waits until the
        // stream is subscribed.
        vm.productVerificationInteraction.putBarcode(null)
        val orderItemId = event.orderItemId
        // The last scanned item is cleared before the loads start. A missing order item, or no
        // picked item stored, becomes ISOptional(null), so zip still emits.
        return vm.lastItemScannedRepo.clear().andThen(
            Single.zip(
                vm.omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                vm.orderItemsRepo.orderItemWithReplacementMaybe(orderItemId).map(OnLoadStateRpcMapper).defaultIfEmpty(ISOptional(null)),
                vm.orderItemsRepo.orderItemsStream(listOf(vm.deliveryId), true).firstOrError(),
                vm.driverRepoApi.singleDriver(),
                vm.pickedItemRepo.pickedItem().map { ISOptional(it) }.onErrorReturnItem(ISOptional(null)),
                ItemScanLoadStateCombiner(vm, event)
            ).flatMapObservable { state ->
                val observable = Observable.just(state)
                // The fallback timer is only armed when force-marking as found is allowed and a
                // matched item exists. Otherwise it is empty and adds nothing to the merge.
                val scanFallbackTimerResult = if (state.allowForceMarkFound && state.matchItem != null) {
                    // The item's scan type counts only if digitalScaleApi allows digital scans for
                    // it under the redesign flag. Otherwise, or when the type is null, it becomes
                    // NONE. For example, TYPE_2_PRICE with a hub delay of 5 waits 5 seconds, and
                    // every other type waits 3.
                    val scanTimer = when (state.orderItem?.item?.digitalScaleScanType.takeIf {d -> vm.digitalScaleApi.canUseDigitalScan(state.isDigitalScaleRedesign, state.orderItem?.item) } ?: ISItem.DigitalScaleScanType.NONE) {
                        ISItem.DigitalScaleScanType.TYPE_2_PRICE -> state.digitalScaleHubData?.scanFallbackDelayInSeconds  ?: run {
                            val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
                            // The !! requires a logger registered for the team, so a missing map
                            // entry throws at this point.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.e("[ItemScanActivityVM]: Invalid Digital Scale Hub Data for delivery id: ${vm.deliveryId}")
                            // A TYPE_2_PRICE item without hub delay data logs the delivery id and
                            // waits the default 3 seconds.
                            3L
                        }

                        else -> 3L
                    }
                    Observable.timer(
                        /* delay = */ scanTimer,
                        /* unit = */ TimeUnit.SECONDS,
                        /* scheduler = */ vm.computationScheduler)
                        .map(ShowForceMarkObservableFunction)
                } else {
                    Observable.empty()
                }

                val ocrGuidanceTimer = if (state.showOCRGuidance) {
                    Observable.just(ItemScanResult.UpdateOCRGuidanceVisibility())
                        .delay(3, TimeUnit.SECONDS, vm.computationScheduler)
                } else {
                    Observable.empty()
                }
                // The state goes out immediately, and each timer's result follows when it fires.
                // For example, with a 5-second fallback and OCR guidance on, you get the state at
                // 0s, the OCR update at 3s and the force-mark result at 5s, then completion.
                Observable.merge(observable, scanFallbackTimerResult, ocrGuidanceTimer)
            }
        )
    }
}
