/*
 * Turns a tap on "can't scan barcode" into a stream of results that decides which fallback sheet
 * or effect the screen shows. The handler reads the current view state through vm.withViewState.
 * It first tracks a tap event and counts multi-scan force marks. It then picks one branch: a
 * digital-scale trouble sheet (with a countdown when a delay is set), a bypass-checkout sheet or
 * effect, or the plain force-mark confirmation sheet. Each branch ends in an Observable, and that
 * Observable is what apply returns.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.utils.BypassCheckoutFallbackBehaviour
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Implements an RxJava Function from each CantScanBarcodeClickEvent to results. The event's own
 * fields are never read; everything comes from the view model and its current view state.
 */
class CantScanBarcodeClickFunction(private val vm:ItemScanActivityVM): Function<ItemScanEvent.CantScanBarcodeClickEvent, ObservableSource<out ItemScanResult>> {
    override fun apply(event: ItemScanEvent.CantScanBarcodeClickEvent): ObservableSource<out ItemScanResult> {
        // The lambda's last expression, the value of the if/else chain, is the returned
        // Observable. The tap event is tracked before any branch is chosen, so it is sent on every
        // path. Its order item id and product id are null when the state has no order item.
        return vm.withViewState { state ->
            vm.analytics.analyticsApi.track(
                ItemScanAnalyticsImpl.event(
                    map = state.batchAnalyticsProperties + mapOf(
                        "shopper_order_item_id" to state.orderItem?.id,
                        "product_id" to state.orderItem?.item?.productId
                    ),
                    orderItem = state.orderItem,
                    item = null,
                    barcode = null,
                    eventName = "cant_scan_barcode_tapped"
                )
            )

            // Only the MultiScan flow bumps the force-mark counter. Other flow types skip it but
            // go through the same branch selection below.
            if (vm.flowType == FlowType.MultiScan) {
                vm.clientMonitoring.increment("multi_scan.force_mark", null)
            }
            val digitalScaleHubData = state.digitalScaleHubData
            // When the hub data or its fallback sheet is null, the first branch below is skipped
            // even if the redesign applies. Selection then falls through to the bypass-checkout
            // check.
            val scaleFallbackTroubleWithScaleSheet = digitalScaleHubData?.itemScanFallbackSheet
            // Digital scales experience is on and the matched item can be weighed
            val stateRpcData = state.stateRpcData
            // All three conditions must hold: state RPC data is present, its digital-scales
            // experience flag is on, and the matched item's scan type is not NONE.
            val shouldShowDigitalScaleRedesign = stateRpcData != null && stateRpcData.showDigitalScalesExperience &&
                state.matchItem?.digitalScaleScanType != ISItem.DigitalScaleScanType.NONE
            // Check if Digital Scales
            if (shouldShowDigitalScaleRedesign &&
                scaleFallbackTroubleWithScaleSheet != null
            ) {
                // Track "Cant Skip Checkout" flow
                vm.analytics.analyticsApi.track(
                    ItemScanAnalyticsImpl.event(
                        map = state.batchAnalyticsProperties,
                        orderItem = state.orderItem,
                        item = null,
                        barcode = null,
                        eventName = "item_scanner.cant_skip_checkout_info_sheet_appear"
                    )
                )
                // A positive delay shows the sheet at once through startWith, then counts down
                // from the delay once a second; the first tick arrives after one second. Zero or a
                // negative delay shows the same sheet once, dispatching to the view model, with no
                // countdown.
                if (scaleFallbackTroubleWithScaleSheet.fallbackDelayInSeconds > 0) {
                    // Count down once a second from the configured fallback delay
                    Observable.interval(
                        /* initialDelay = */ 1L,
                        /* period = */ 1L,
                        /* unit = */ TimeUnit.SECONDS,
                        /* scheduler = */ vm.computationScheduler
                    )
                        .scan(scaleFallbackTroubleWithScaleSheet.fallbackDelayInSeconds,
                            `ItemScanActivityVM$createCountdownTimer$1`.INSTANCE
                        )
                        .takeUntil(`ItemScanActivityVM$createCountdownTimer$2`.INSTANCE)
                        .flatMap(`ItemScanActivityVM$createCountdownTimer$3`.INSTANCE, /* delayErrors = */ false)
                        .startWith(
                            Observable.just(
                                ItemScanResult.ShowTimerSheet(
                                    vm.transformer.delayedEffectSheetDelegate(
                                        sheet = scaleFallbackTroubleWithScaleSheet,
                                        dispatch = `ItemScanActivityVM$createCountdownTimer$4`(vm)
                                    )
                                )
                            )
                        )
                } else {
                    // Show Trouble with Scale Sheet
                    Observable.just(
                        ItemScanResult.ShowTimerSheet(
                            vm.transformer.delayedEffectSheetDelegate(
                                sheet = scaleFallbackTroubleWithScaleSheet,
                                dispatch = `ItemScanActivityVM$createCountdownTimer$4`(vm)
                            )
                        )
                    )
                }
            } else if (state.stateRpcData?.bypassCheckoutEnabled == true) {
                // This branch is reached only when the first one failed. So either the redesign is
                // off, or the scale fallback sheet is null while bypass checkout is enabled.
                if (shouldShowDigitalScaleRedesign) {
                    // Track "Cant Skip Checkout" flow
                    vm.analytics.analyticsApi.track(
                        ItemScanAnalyticsImpl.event(
                            map = state.batchAnalyticsProperties,
                            orderItem = state.orderItem,
                            item = null,
                            barcode = null,
                            eventName = "item_scanner.cant_skip_checkout_info_sheet_appear"
                        )
                    )
                    // IF NOT Trouble with Scale
                    if (digitalScaleHubData?.bypassCheckoutFallbackBehaviour != BypassCheckoutFallbackBehaviour.TROUBLE_WITH_SCALE_SHEET) {
                        // Any fallback behaviour other than TROUBLE_WITH_SCALE_SHEET lands here,
                        // and so does a null one when the hub data is missing. In those cases the
                        // bypass sheet is shown as a one-shot view effect.
                        Observable.just(ItemScanResult.Effect(ItemScanViewEffect.ShowDigitalScalesBypassSheetEffect))
                    } else {
                        // display trouble sheet
                        val model = SheetSpec.StandardSheet.ConfirmationSheet(
                            title = ResourceText(R.string.digital_scales_trouble_with_scale_title),
                            description = ResourceText(R.string.digital_scales_trouble_with_scale_description),
                            buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                                secondaryButton = SheetSpec.Button(
                                    text = ResourceText(R.string.digital_scales_trouble_with_scale_secondary),
                                    loading = false,
                                    onClick = `ItemScanActivityVM$createDigitalScalesTroubleSheet$1`(vm)
                                ),
                                primaryButton = SheetSpec.Button(
                                    text = ResourceText(R.string.digital_scales_trouble_with_scale_primary),
                                    loading = false,
                                    onClick = `ItemScanActivityVM$createDigitalScalesTroubleSheet$2`.INSTANCE)
                            ),
                            onDismissRequest = `ItemScanActivityVM$createDigitalScalesTroubleSheet$3`.INSTANCE).toSheetDelegate()
                        // The confirmation sheet is turned into a sheet delegate and emitted once
                        // as a ModalSheet. The first branch differs: it wraps its sheet as
                        // ShowTimerSheet.
                        Observable.just(ItemScanResult.ModalSheet(model))
                    }
                } else {
                    // Without the redesign, this flag picks the bypass-checkout variant of the
                    // force-mark confirmation. A false or null flag gives the standard sheet.
                    if (state.stateRpcData?.multiScanEnhanceEnabled == true) {
                        Observable.just(ItemScanResult.Effect(ItemScanViewEffect.ShowForceMarkConfirmationSheetForBypassCheckout))
                    } else {
                        Observable.just(ItemScanResult.Effect(ItemScanViewEffect.ShowForceMarkConfirmationSheet))
                    }
                }
            } else {
                // With bypass checkout off or unknown and no scale fallback sheet, the plain
                // force-mark confirmation sheet is emitted once.
                Observable.just(ItemScanResult.Effect(ItemScanViewEffect.ShowForceMarkConfirmationSheet))
            }
        }
    }
}
