/*
 * Builds the item-scan screen's load result from five inputs: screen details, the order item with
 * its replacements, all order items, the driver and an optional replacement item from the network.
 * As an RxJava Function5, it fits operators that combine five sources into one value. apply first
 * picks the item the scan must match. It then finds the delivery for vm.deliveryId and derives
 * digital-scale and OCR weight-scan flags from that delivery's picking options. Finally it maps
 * server enums and content into the client types held by ScreenLoadResult. Its only direct side
 * effect is an analytics event, sent when the OCR weight scan is chosen.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.roulette.RouletteClient
import com.instacart.roulette.Features
import com.instacart.shopper.analytics.structured.StructuredEventScanSmartLabelStart
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import com.instacart.shopper.picking.utils.BarcodeValidationType
import com.instacart.shopper.picking.utils.BypassCheckoutFallbackBehaviour
import com.instacart.shopper.picking.utils.DigitalScaleHubData
import com.instacart.shopper.picking.utils.ItemScanFallbackSheet
import com.instacart.shopper.picking.utils.rxOrderItemIndex
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.barcodeConfiguration
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions
import io.reactivex.rxjava3.functions.Function5

/**
 * Holds the view model and the screen-load event; the event supplies the fallback replacement
 * item, the quantity and the flags copied straight into the result.
 */
class ItemScanLoadStateCombiner(
    val vm: ItemScanActivityVM,
    val event: ItemScanEvent.ScreenLoadEvent,
) : Function5<
        GetScreenDetailsResponse,
        ISOptional<OrderItemWithReplacements>,
        List<ISOrderItem>,
        ISDriver,
        ISOptional<ISItem>,
        ItemScanResult.ScreenLoadResult
        > {
    // ISOptional inputs may hold null, and each null path falls back to event fields or to null,
    // false or empty defaults rather than failing; the delivery lookup below is the exception.
    override fun apply(
        screenDetails: GetScreenDetailsResponse,
        orderItem: ISOptional<OrderItemWithReplacements>,
        allOrderItems: List<ISOrderItem>,
        driver: ISDriver,
        replacementItem: ISOptional<ISItem>
    ): ItemScanResult.ScreenLoadResult {
        val orderItemWithReplacements = orderItem.value
        var replacementItemFromNetwork: ISItem? = replacementItem.value
        val orderItemValue = orderItemWithReplacements?.orderItem

        // A network replacement counts as new only in the MultiScan flow and only when it is a
        // different product from the order item. If the network returns the same product, it is
        // ignored and the event's replacement is used instead.
        val hasNewReplacementItemFromNetwork =
            replacementItemFromNetwork != null &&
                    orderItemValue != null &&
                    !orderItemValue.item.isSameProduct(replacementItemFromNetwork) &&
                    vm.flowType == FlowType.MultiScan

        // Picks the item the scanned barcode must match, and the first matching branch wins: a new
        // network replacement, then the event's replacement when the action is "replace", then the
        // order item's own item, and otherwise the event's replacement, which may be null.
        val originalItem = when {
            hasNewReplacementItemFromNetwork -> replacementItemFromNetwork
            vm.action == "replace" -> event.replacementItem
            orderItemWithReplacements != null -> orderItemWithReplacements.orderItem.item
            else -> event.replacementItem
        }

        // Throws NoSuchElementException if no delivery in the response has vm.deliveryId, so the
        // response must include the current delivery.
        val delivery = screenDetails.picking_order_deliveries.first { it.order_delivery_id == vm.deliveryId }
        val pickingOptions = delivery.picking_options
        val digitalScaleExperience = pickingOptions?.digital_scales_experience
        val hasDigitalScaleExperience = pickingOptions?.has_digital_scales_experience

        val shouldOverrideScanWithDigitalScaleExperience = vm.digitalScaleApi.canUseDigitalScan(hasDigitalScaleExperience, originalItem)
        // Used only for the developer scan option below. It falls back from the matched item's
        // first code to the event replacement's first code, and finally to an empty string, which
        // yields no success barcode.
        val productCode = originalItem?.productCodes?.firstOrNull() ?: event.replacementItem?.productCodes?.firstOrNull() ?: ""

        val canUseDigitalScaleExperience = pickingOptions?.has_digital_scales_experience
        // OCR weight scanning is considered only for loose-weight or variable items.
        val shouldUseOCRWeightScale = originalItem?.isLooseWeight() == true || originalItem?.isVariableItem() == true
        // the first non-zero digit of a weight-embedded code is '2'
        val productAppearsToBeOCRWeightScale = originalItem?.productCodes?.any { it.firstOrNull { code -> code.isDigit() && code != '0' } == '2' } == true

        // When the digital scan can be used, the OCR weight scan is excluded below.
        val canUseDigitalScaleExperienceOrReplacement =
            vm.digitalScaleApi.canUseDigitalScan(canUseDigitalScaleExperience, originalItem)

        // All five conditions must hold, and any experiment value other than "CONTROL" enables it.
        // Short-circuiting means the experiment is evaluated only after the other four pass. The
        // result also drives isOCRWeightScanApplicable, showOCRGuidance and the SmartLabelScan intent.
        val shouldBypassCheckout =
            shouldUseOCRWeightScale &&
                    productAppearsToBeOCRWeightScale &&
                    !canUseDigitalScaleExperienceOrReplacement &&
                    vm.action == "found" &&
                    (vm.itemScanRoulette.client as RouletteClient).evaluate(
                        Features.newExperiment("ful_android_shopper_instore_ocr_weight_scan")
                    ) != "CONTROL"

        // Sends a smart-label start event on each call that selects the OCR path; the order item
        // ids are null when no order item is present.
        if (shouldBypassCheckout) {
            vm.analytics.analyticsApi.trackEvent(StructuredEventScanSmartLabelStart(
                batchId = vm.batchId.value,
                orderItemId = orderItemWithReplacements?.orderItem?.orderItemId,
                shopperOrderItemId = orderItemWithReplacements?.orderItem?.id
            ))
        }

        // only the last two digital scale experiences count as using the digital scale
        val isDigitalScaleExperience = digitalScaleExperience != null && digitalScaleExperience.ordinal >= 2

        // When picking options are absent, the StateRpcData flags default to false or to an empty
        // list; multiScanEnhanceEnabled is true only when multiscan options are present.
        return ItemScanResult.ScreenLoadResult(
            titleResId = when {
                // Title priority runs from the replacement action, to the digital-scale title when
                // the digital scan applies, to the generic scan title. For example, action
                // "replace" on a scale item still shows the replacement title.
                vm.action == "replace" ->
                    R.string.is_scan_replacement
                shouldOverrideScanWithDigitalScaleExperience -> {
                    R.string.title_scan_barcode_from_scale
                }
                else ->
                    R.string.title_scan_barcode
            },
            orderItem = orderItemValue,
            rxIndexOrder = orderItemValue?.rxOrderItemIndex(allOrderItems),
            replacements = orderItemWithReplacements?.replacements,
            matchItem = originalItem,
            replacementItem = if (hasNewReplacementItemFromNetwork) replacementItemFromNetwork else event.replacementItem,
            replacementQuantity = event.replacementQuantity,
            hideCantFindItem = event.hideCantFindItem,
            isDigitalScaleRedesign = isDigitalScaleExperience,
            allowForceMarkFound = event.allowForceMarkFound,
            stateRpcData = StateRpcData(
                warehouseLocationLocale = screenDetails.warehouse_data?.locale,
                isAlcoholAllowed = pickingOptions?.is_alcohol_allowed ?: false,
                customerFirstName = delivery.customer?.first_name,
                bypassCheckoutEnabled = pickingOptions?.can_bypass_checkout ?: false,
                multiScanEnhanceEnabled = pickingOptions?.multiscan_options != null,
                showDigitalScalesExperience = pickingOptions?.has_digital_scales_experience ?: false,
                productVerificationEntryPointEnabled = pickingOptions?.item_image_match_options?.entrypoints ?: emptyList(),
                isForceMarkAllowed = pickingOptions?.can_force_mark ?: false
            ),
            batchAnalyticsProperties = screenDetails.analyticsProperties(vm.deliveryId),
            digitalScaleHubData = screenDetails.digital_scale_hub_content?.let {
                // Built only when the response carries digital scale hub content; otherwise
                // digitalScaleHubData is null.
                DigitalScaleHubData(
                    pluDescriptor = it.plu_descriptor,
                    bypassCheckoutFallbackBehaviour = when (pickingOptions?.bypass_checkout_options?.fallback_behavior) {
                        // The two known server fallback behaviours map one-to-one, and any other
                        // value, including a missing bypass-checkout option, becomes UNKNOWN.
                        PickingOptions.BypassCheckoutOptions.FallbackBehavior.FALLBACK_BEHAVIOR_REGULAR_CHECKOUT -> BypassCheckoutFallbackBehaviour.FALLBACK_BEHAVIOR_REGULAR_CHECKOUT
                        PickingOptions.BypassCheckoutOptions.FallbackBehavior.FALLBACK_BEHAVIOR_CANCEL_ORDER -> BypassCheckoutFallbackBehaviour.FALLBACK_BEHAVIOR_CANCEL_ORDER
                        else -> BypassCheckoutFallbackBehaviour.FALLBACK_BEHAVIOR_UNKNOWN
                    },
                    barcodeValidationTypes = it.barcode_validation_types.mapTo(ArrayList()) { type ->
                        when (type) {
                            // Only PLU match is recognised, and every other validation type maps
                            // to UNKNOWN, so the list keeps one entry per server entry.
                            DigitalScaleHubContent.BarcodeValidationType.BARCODE_VALIDATION_TYPE_PLU_MATCH -> BarcodeValidationType.BARCODE_VALIDATION_TYPE_PLU_MATCH
                            else -> BarcodeValidationType.BARCODE_VALIDATION_TYPE_UNKNOWN
                        }
                    },
                    scanFallbackDelayInSeconds = it.scan_fallback_delay_in_seconds,
                    itemScanFallbackSheet = it.fallback_sheet?.let { sheet ->
                        ItemScanFallbackSheet(
                            title = sheet.title,
                            subtitle = sheet.subtitle,
                            instruction = sheet.instructions?.let { action ->
                                ItemScanFallbackSheet.InstructionActionNavigation(
                                    text = action.name ?: "",
                                    deeplink = action.deep_link,
                                )
                            },
                            fallbackButtonTitle = sheet.fallback_button_title,
                            retryButtonTitle = sheet.retry_button_title,
                            fallbackDelayInSeconds = sheet.fallback_delay_in_seconds,
                            fallbackBehavior = when (sheet.fallback_behavior) {
                                // Unrecognised sheet fallback behaviours map to UNKNOWN, and the
                                // sheet always starts hidden.
                                DigitalScaleHubContent.ScanFallbackSheet.FallbackBehavior.FALLBACK_BEHAVIOR_SHOW_REPLACEMENT_FLOW ->
                                    ItemScanFallbackSheet.FallbackBehavior.SHOW_REPLACEMENT_FLOW

                                DigitalScaleHubContent.ScanFallbackSheet.FallbackBehavior.FALLBACK_BEHAVIOR_FORCE_MARK_FOUND ->
                                    ItemScanFallbackSheet.FallbackBehavior.FORCE_MARK_FOUND

                                else -> ItemScanFallbackSheet.FallbackBehavior.UNKNOWN
                            },
                            isSheetVisible = false
                        )
                    },
                )
            },
            isOCRWeightScanApplicable = shouldBypassCheckout,
            showOCRGuidance = shouldBypassCheckout,
            barcodeIntent = if (shouldBypassCheckout) ISBarcodeIntent.SmartLabelScan else ISBarcodeIntent.ItemPick,
            normalizationConfiguration = barcodeConfiguration(screenDetails),
            uiState = ItemScanViewState.UiState(
                barcodeDeveloperOption = when {
                    // Developer drivers get two CODE_128 barcodes: a success barcode from
                    // productCode and a failure barcode from the first code of the fourth order
                    // item. Either one is null when its code is empty; for example, with only
                    // three order items the failure barcode is null. All other drivers get a
                    // default Developer spec.
                    driver.isDeveloper() ->
                        BarcodeScanViewSpec.Developer(
                            successBarcode = if (productCode.isEmpty()) null else ISBarcode(productCode, "CODE_128"),
                            failureBarcode = (allOrderItems.getOrNull(3)?.item?.productCodes?.firstOrNull() ?: "").let { code ->
                                if (code.isEmpty()) null else ISBarcode(code, "CODE_128")
                            }
                        )
                    else -> BarcodeScanViewSpec.Developer()
                }
            )
        )
    }
}
