/*
 * Turns a screen-load event into a stream of complete UI states for the replacement-options
 * screen. It combines five live sources: the picking flow for the original order item, the
 * pick-to-light view state, the shopper's selected replacement options, scanner overlay statuses
 * and the scan session key. Whenever any source emits, once all of them have emitted, the combiner
 * rebuilds the title, scanned option slots, scanner section, carousel and footer buttons. It wraps
 * them with analytics and screen configuration data. Screen-appear analytics fire only on the
 * first combination produced by a given apply call.
 */
package com.instacart.shopper.picking.select.replacement.options

import androidx.compose.ui.Alignment
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.select.replacement.options.impl.R
import com.instacart.shopper.picking.select.replacement.options.ui.ReplacementOptionSlot
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.SimpleScanSendParamsEmitter
import com.instacart.shopper.scan.ViewFinderSize
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

internal class ScreenLoadMapper(
    private val vm: SelectReplacementOptionsVM,
) : Function<SelectReplacementOptionsEvent.ScreenLoad, Observable<SelectReplacementOptionsResult.ScreenLoad>> {
    override fun apply(e: SelectReplacementOptionsEvent.ScreenLoad): Observable<SelectReplacementOptionsResult.ScreenLoad> {
        // Converted to an Observable so it can join combineLatest; this flow supplies the limits,
        // texts, footers and carousel rows used below.
        val pickingFlowStream: Observable<SelectReplacementOptionsFlow> = vm.pickingFlowRepo.selectReplacementOptionsFlow(
            orderItemId = vm.originalOrderItemId,
            flowType = vm.flowType,
            flowSource = vm.flowSource,
        ).toObservable()
        val defaultViewState = PickToLightViewState()
        // If this stream completes without emitting, or errors, the default state is used instead
        // of stopping the combined stream or leaving it without a value.
        val pickViewState: Observable<PickToLightViewState> = vm.pickToLightVM.viewState
            .defaultIfEmpty(defaultViewState)
            .onErrorReturnItem(defaultViewState)
        val replacementOptions: Observable<List<SelectedReplacementOption>> = vm.replacementOptionsUseCase
            .observeSelectedReplacementOptions(vm.originalOrderItemId)
        // Every status passes straight through. Statuses accepted by ScreenLoadStatusFilter also
        // produce a second, mapped status 800 ms later on the computation scheduler, so the
        // overlay can change again without new input.
        val scanStatuses: Observable<ScannerOverlayStatus> = vm.scannerOverlayStatusSubject.let {
            Observable.merge(
                it,
                it.filter(ScreenLoadStatusFilter())
                    .delay(800L, TimeUnit.MILLISECONDS, vm.computationScheduler)
                    .map(ScreenLoadStatusMapper())
            )
        }
        // The flag is local to this apply call but captured by the combiner, so every subscriber
        // to the returned stream shares it.
        var screenAppearTracked = false
        // combineLatest emits nothing until all five sources have emitted at least once, so
        // scanSessionKeySubject must hold a key or emit one before the screen renders.
        return Observable
            .combineLatest(
                pickingFlowStream, pickViewState, replacementOptions, scanStatuses, vm.scanSessionKeySubject,
                {
                        pickingFlow, pickViewState, replacementOptions, overlayStatus, scanId
                    ->
                    val itemIdentifier: ItemIdentifier = ItemIdentifier(
                        batchId = vm.batchIdObj.value,
                        deliveryId = vm.deliveryId,
                        orderItemId = vm.originalOrderItemId
                    )
                    val rOptionsRoute = PickingFlowScreen.RouteScreen.SelectReplacementOptions(
                        itemIdentifier = itemIdentifier,
                        flow = pickingFlow,
                        flowSource = vm.flowSource,
                        flowType = vm.flowType,
                    )
                    // The concrete transformer supplies the click handlers, idsTransformer and
                    // pickToLightEvents used below.
                    val transformer = vm.transformer as SelectReplacementOptionsTransformerImpl
                    val flow = rOptionsRoute.flow
                    val scannedItemLimit = flow.scannedItemLimit

                    // Scanned options are padded with placeholders up to the scan limit
                    val scannedOptions: List<ReplacementOptionSpec> = if (flow.scannedItemDisplayEnabled) {
                        // Options beyond the scan limit are dropped, and each option that is kept
                        // becomes a clickable slot.
                        val scanned = replacementOptions.take(scannedItemLimit).map { option ->
                            ReplacementOptionSpec.ReplacementOption(
                                option.originalOrderItemId,
                                option.productId,
                                option.itemId,
                                ReplacementOptionSlot(option.imageUrl, option.name),
                            ) { transformer.onScannedOptionClicked(option) }
                        }
                        // For example, with a limit of 3 and one selected option the list is
                        // [option, Placeholder, Placeholder]. With a limit of 3 and five options
                        // it holds three options and no placeholders.
                        scanned + List(maxOf(0, scannedItemLimit - scanned.size)) { ReplacementOptionSpec.Placeholder }
                    } else {
                        // With display disabled the list is empty, which also makes the primary
                        // button fall back to the no-options button.
                        emptyList()
                    }

                    // Each footer button is optional and may be null inside FooterOptions. Both
                    // send clicks to onButtonClicked together with the current route.
                    val noOptionsButton: ButtonSpec? = flow.noOptionsFooter?.let { button ->
                        button.toButtonSpec(true) { transformer.onButtonClicked(rOptionsRoute, button) }
                    }
                    val doneScanningButton: ButtonSpec? = flow.doneScanningFooter?.let { button ->
                        button.toButtonSpec(true) { transformer.onButtonClicked(rOptionsRoute, button) }
                    }
                    val footerOptions = FooterOptions(noOptionsButton, doneScanningButton)

                    // A missing title becomes empty text rather than null.
                    val title = (flow.title ?: "").toTextSpec()

                    // The scanner is only shown while more options can still be scanned
                    val scannerSection: ScannerSection? = if (replacementOptions.size < scannedItemLimit) {
                        val itemIdentifierOfRoute = rOptionsRoute.itemIdentifier
                        // The latest overlay status picks the look. Search shows a clickable pill
                        // at the bottom, while item-added and loading show a centred message with
                        // no click action.
                        val overlaySpec = when (overlayStatus) {
                            ScannerOverlayStatus.SearchItem -> {
                                // Pill text from the flow takes priority; the bundled string
                                // resource is used only when that text is null.
                                val searchPillText: TextSpec = flow.searchForItemButtonText?.toTextSpec()
                                    ?: ResourceText(R.string.search_for_item_pill_label)
                                ScannerOverlaySpec(
                                    searchPillText,
                                    Icons.Search.customize(ColorSpec.SystemGrayscale00),
                                    ColorSpec.SystemGrayscale80,
                                    ColorSpec.SystemGrayscale00,
                                    Alignment.BottomCenter,
                                ) { transformer.onSearchPillClicked(itemIdentifierOfRoute, flow.analyticsEventName) }
                            }
                            ScannerOverlayStatus.ItemAdded -> ScannerOverlaySpec(
                                ResourceText(R.string.item_added_scanner_status),
                                Icons.Confirm.customize(ColorSpec.SystemGrayscale00),
                                ColorSpec.SystemSuccessRegular,
                                ColorSpec.SystemGrayscale00,
                                Alignment.Center,
                                null,
                            )
                            ScannerOverlayStatus.Loading -> ScannerOverlaySpec(
                                ResourceText(R.string.loading_scanner_status),
                                null,
                                ColorSpec.SystemGrayscale80,
                                ColorSpec.SystemGrayscale00,
                                Alignment.Center,
                                null,
                            )
                        }
                        // The emitter is given the route's batch, delivery and order item ids
                        // under these parameter names.
                        val emitter = SimpleScanSendParamsEmitter(
                            mapOf(
                                "batch_id" to itemIdentifierOfRoute.batchId,
                                "order_delivery_id" to itemIdentifierOfRoute.deliveryId,
                                "order_item_id" to itemIdentifierOfRoute.orderItemId,
                            )
                        )
                        // scanSessionKey comes from the latest scanSessionKeySubject value, so a
                        // new key reaches the scanner view through a fresh combination.
                        val scanViewSpec = BarcodeScanViewSpec(
                            e.scanActions,
                            emitter,
                            ISBarcodeIntent.ItemPick,
                            viewFinderSize = ViewFinderSize.BARCODE_DEFAULT,
                            scanSessionKey = scanId,
                        )
                        ScannerSection(overlaySpec, scanViewSpec)
                    } else {
                        // The check uses the full option count, not the trimmed list. For example,
                        // 3 options with a limit of 3 hides the scanner.
                        null
                    }

                    val carouselTitle = (flow.carouselText ?: "").toTextSpec()
                    // Each carousel row is built with the latest pick-to-light state, so any
                    // pick-to-light change rebuilds the carousel specs.
                    val carouselItems = flow.replacementCarouselItems.map { row ->
                        row.toCompactItemSpec(transformer.idsTransformer, pickViewState, transformer.pickToLightEvents) {
                            transformer.onCarouselItemClicked(row, flow)
                        }
                    }

                    // With at least one real scanned option the primary button is the
                    // done-scanning button; with only placeholders or an empty list it is the
                    // no-options button. Either choice may be null.
                    val primaryButton = if (scannedOptions.any { it is ReplacementOptionSpec.ReplacementOption }) {
                        footerOptions.doneScanningButton
                    } else {
                        footerOptions.noOptionsButton
                    }

                    val content = SelectReplacementOptionsUiContent(
                        title,
                        scannerSection,
                        scannedOptions,
                        carouselTitle,
                        carouselItems,
                        primaryButton,
                        footerOptions,
                    )
                    // Screen-appear is tracked on the first combination only, once per load.
                    if (!screenAppearTracked) {
                        screenAppearTracked = true
                        // Uses the analytics event name from the picking flow of this first
                        // combination.
                        vm.unfoundFlowCoreAnalytics.trackScreenAppear(
                            vm.createAnalyticsIdentifier(),
                            pickingFlow.analyticsEventName,
                            null
                        )
                    }
                    // blockScanningOriginalItem is nullable, so only an explicit true enables the
                    // block.
                    SelectReplacementOptionsResult.ScreenLoad(
                        content,
                        AnalyticsData(pickingFlow.analyticsEventName),
                        ScreenConfiguration(pickingFlow.blockScanningOriginalItem == true),
                    )
                }
            )
    }
}
