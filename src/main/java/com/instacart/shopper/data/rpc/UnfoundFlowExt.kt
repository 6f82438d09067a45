/*
 * Maps wire picking-flow messages for unfound items into the app's orderitem models, field by
 * field, turning absent view text into null or empty and absent flags into false.
 * SelectReplacementOptionsFlow and RefundFlow can contain each other, so each has an overload that
 * takes a depth. The depth-free entry point builds its own level and passes depth 1 to the nested
 * flow, and every level adds one. Any level asked for above depth 2 is logged and becomes null.
 * The remaining functions convert single messages and do not recurse.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.ComplianceLoadingContent
import com.instacart.shopper.data.orderitem.PhotoFlow
import com.instacart.shopper.data.orderitem.RefundFlow
import com.instacart.shopper.data.orderitem.ReplacementItemRow
import com.instacart.shopper.data.orderitem.ReplacementItemRowType
import com.instacart.shopper.data.orderitem.ReplacementRecommendationsFlow
import com.instacart.shopper.data.orderitem.SpecificReplacementItem
import com.instacart.shopper.data.orderitem.toMobileType
import com.instacart.shopper.data.orderitem.toPickingAmount
import com.instacart.shopper.data.placeholder.PartialReplacementPlaceholderType
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementPlaceholderKey
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow

/**
 * Reached from RefundFlow.toMobileType. It returns null once depth passes 2; otherwise it passes
 * depth + 1 to any nested refund flow. Starting from RefundFlow.toMobileType(), this runs at depth
 * 1 and its refund at depth 2, and a select flow inside that refund (depth 3) is dropped.
 */
fun SelectReplacementOptionsFlow.toMobileType(depth: Int): com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow? {
    // Refund and replacement flows may nest each other; stop past the allowed depth
    if (depth > 2) {
        val team = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The limit 2 appears literally in this message and in every depth check in this file;
        // keep them in step when changing it.
        logger.e("UnfoundFlow: SelectReplacementOptionsFlow depth limit exceeded allowed depth: depth=$depth > MAX_ALLOWED_DEPTH=2")
        return null
    }

    // Field mapping matches the depth-free overload below; only the depth handed to the nested
    // refund flow differs.
    return com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow(
        title = view?.title,
        ratingProtectionEnabled = view?.rating_protection_enabled ?: false,
        searchForItemButtonText = view?.search_for_item_button_text,
        carouselText = view?.carousel_text,
        replacementCarouselItems = replacement_carousel_items.map { it.toMobileType() },
        scannedItemLimit = scanned_item_limit.toInt(),
        scannedItemDisplayEnabled = scanned_item_display_enabled,
        autoProceedOnMaxScan = auto_proceed_on_max_scan,
        skipScanningItemsFromSearch = skip_scanning_items_from_search,
        noOptionsFooter = view?.no_options_footer?.toMobileType(),
        doneScanningFooter = view?.done_scanning_footer?.toMobileType(),
        complianceLoadingContent = compliance_step_loading?.let { loading ->
            loading.view?.let { loadingView ->
                ComplianceLoadingContent(
                    title = loadingView.title,
                    description = loadingView.description,
                    analyticsEventName = loading.analytics_event_name,
                )
            }
        },
        refundFlow = refund_flow?.toMobileType(depth + 1),
        null,
        analyticsEventName = analytics_event_name,
        blockScanningOriginalItem = block_scanning_original_item,
        disableAddingManualItems = disable_adding_manual_items,
    )
}

/**
 * Counterpart of the select-flow converter above. Past depth 2 it logs and returns null. Otherwise
 * it fills missing title and description with empty strings, turns missing buttons into an empty
 * list and passes depth + 1 to the nested select flow.
 */
fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow.toMobileType(depth: Int): RefundFlow? {
    if (depth > 2) {
        val team = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("UnfoundFlow: RefundFlow depth limit exceeded allowed depth: depth=$depth > MAX_ALLOWED_DEPTH=2")
        return null
    }

    // The photo flow and item row are converted without a depth because, in this file, they never
    // lead back into refund or select flows.
    return RefundFlow(
        title = view?.title.orEmpty(),
        description = view?.description.orEmpty(),
        itemRow = item_row?.toMobileType(),
        ratingProtectionEnabled = view?.rating_protection_enabled ?: false,
        footerWarningMessage = view?.footer_warning_message?.toMobileType(),
        footerButtons = view?.buttons?.map { it.toMobileType() }.orEmpty(),
        selectReplacementOptionsFlow = select_replacement_options_flow?.toMobileType(depth + 1),
        photoFlow = photo_flow?.toMobileType(),
        analyticsEventName = analytics_event_name,
    )
}

/**
 * Depth-free entry point: the refund itself is always built, and its select flow starts at depth
 * 1. The chain kept is therefore Refund, Select, Refund, with any select inside that last refund
 * dropped.
 */
fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow.toMobileType(): RefundFlow = RefundFlow(
    title = view?.title.orEmpty(),
    description = view?.description.orEmpty(),
    itemRow = item_row?.toMobileType(),
    ratingProtectionEnabled = view?.rating_protection_enabled ?: false,
    footerWarningMessage = view?.footer_warning_message?.toMobileType(),
    footerButtons = view?.buttons?.map { it.toMobileType() }.orEmpty(),
    selectReplacementOptionsFlow = select_replacement_options_flow?.toMobileType(depth = 1),
    photoFlow = photo_flow?.toMobileType(),
    analyticsEventName = analytics_event_name,
)

/**
 * The when covers every wire constant and has no else, so adding a wire constant breaks
 * compilation until it is mapped. UNKNOWN is logged as a warning and kept as UNKNOWN rather than
 * thrown, so PartialReplacementPlaceholderTransformer still builds an entity.
 */
fun PartialReplacementPlaceholderKey.toMobileType(): PartialReplacementPlaceholderType = when (this) {
    PartialReplacementPlaceholderKey.PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_AMOUNT_REMAINING -> PartialReplacementPlaceholderType.AMOUNT_REMAINING
    PartialReplacementPlaceholderKey.PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_PARTIAL_AMOUNT -> PartialReplacementPlaceholderType.PARTIAL_AMOUNT
    PartialReplacementPlaceholderKey.PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN -> {
        val team = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("Unknown PartialReplacementPlaceholderKey encountered, defaulting to UNKNOWN")
        PartialReplacementPlaceholderType.UNKNOWN
    }
}

/**
 * Depth-free entry point for a select flow: the flow itself is always built and its refund flow
 * starts at depth 1. The chain kept is Select, Refund, Select, with any refund inside that last
 * select dropped.
 */
fun SelectReplacementOptionsFlow.toMobileType() = com.instacart.shopper.data.orderitem.SelectReplacementOptionsFlow(
    title = view?.title,
    ratingProtectionEnabled = view?.rating_protection_enabled ?: false,
    searchForItemButtonText = view?.search_for_item_button_text,
    carouselText = view?.carousel_text,
    replacementCarouselItems = replacement_carousel_items.map { it.toMobileType() },
    scannedItemLimit = scanned_item_limit.toInt(),
    scannedItemDisplayEnabled = scanned_item_display_enabled,
    autoProceedOnMaxScan = auto_proceed_on_max_scan,
    skipScanningItemsFromSearch = skip_scanning_items_from_search,
    noOptionsFooter = view?.no_options_footer?.toMobileType(),
    doneScanningFooter = view?.done_scanning_footer?.toMobileType(),
    complianceLoadingContent = compliance_step_loading?.let { loading ->
        loading.view?.let { loadingView ->
            ComplianceLoadingContent(
                title = loadingView.title,
                description = loadingView.description,
                analyticsEventName = loading.analytics_event_name,
            )
        }
    },
    refundFlow = refund_flow?.toMobileType(depth = 1),
    null,
    analyticsEventName = analytics_event_name,
    blockScanningOriginalItem = block_scanning_original_item,
    disableAddingManualItems = disable_adding_manual_items,
)

/**
 * View text is passed through as nullable, and each footer and the item row are converted only
 * when present; no defaults are filled in.
 */
fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PhotoFlow.toMobileType() = PhotoFlow(
    title = view?.title,
    description = view?.description,
    captureInstructions = view?.capture_instructions,
    takePhotoFooter = view?.take_photo_footer?.toMobileType(),
    usePhotoFooter = view?.use_photo_footer?.toMobileType(),
    retakePhotoFooter = view?.retake_photo_footer?.toMobileType(),
    doneFooter = view?.done_footer?.toMobileType(),
    itemRow = item_row?.toMobileType(),
)

/**
 * Uses mapNotNull, so a wire row without an item is dropped entirely even if its other fields are
 * set. Text stays nullable and rating protection defaults to false.
 */
fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.toMobileType() = ReplacementRecommendationsFlow(
    title = view?.title,
    description = view?.description,
    ratingProtectionEnabled = view?.rating_protection_enabled ?: false,
    replacementItems = replacement_items.mapNotNull { item ->
        item.item?.let {
            ReplacementItemRow(
                itemRow = it.toMobileType(),
                orderedQuantityOrWeight = item.ordered_qty_or_weight,
                replacementItemRowType = when (item.replacement_item_row_type) {
                    // Each known wire row type maps to the matching app type. UNKNOWN gives a null
                    // type but keeps the row: a row with an item and UNKNOWN type survives with
                    // replacementItemRowType null.
                    instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.ReplacementItemRow.ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_CUSTOMER_SELECTED_REPLACEMENT -> ReplacementItemRowType.CUSTOMER_SELECTED_REPLACEMENT
                    instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.ReplacementItemRow.ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_SUGGESTED_REPLACEMENT -> ReplacementItemRowType.SUGGESTED_REPLACEMENT
                    instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.ReplacementItemRow.ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_ORDER_ITEM_CHANGE -> ReplacementItemRowType.ORDER_ITEM_CHANGE
                    instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementRecommendationsFlow.ReplacementItemRow.ReplacementItemRowType.REPLACEMENT_ITEM_ROW_TYPE_UNKNOWN -> null
                },
            )
        }
    },
    footer = view?.footer?.toMobileType(),
    confirmationSheet = footer_action_sheet?.toMobileType(null),
    analyticsEventName = analytics_event_name,
)

/**
 * The item row and pick amount are converted only when present, and every validation rule is
 * mapped, so an empty wire list gives an empty list, not null.
 */
fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SpecificReplacementItem.toMobileType() = SpecificReplacementItem(
    itemRow = specific_replacement_item_row?.toMobileType(),
    amountToPick = amount_to_pick?.toPickingAmount(),
    validationRules = validation_rules.map { it.toMobileType() }
)
