/*
 * Converts a ShopperOrderItem received over RPC into the app's ISOrderItem model through a single
 * extension function. It reads each proto field and maps proto enums onto mobile enums or strings.
 * Membership in the flag set becomes a boolean, and absent numbers are replaced by zero. Nested
 * messages go to other toMobileType and toCompositeTextParts converters, while the unfound, item
 * change, partial replacement, preference picker and store view flows are built inline from their
 * sub-messages. Missing data is mostly tolerated: it is logged through a team logger or a
 * ValidationScope and replaced by null, empty or default values, but two store-view fields throw
 * RpcValidationException and abort the conversion.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.BalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.ButtonOverlay
import com.instacart.shopper.data.orderitem.CameraViewEntity
import com.instacart.shopper.data.orderitem.CameraViewFrameType
import com.instacart.shopper.data.orderitem.ChatTemplates
import com.instacart.shopper.data.orderitem.EmbeddedShelfImage
import com.instacart.shopper.data.orderitem.ExpandedShelfImage
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.IDSIconEntity
import com.instacart.shopper.data.orderitem.IDSImageEntity
import com.instacart.shopper.data.orderitem.IDSRowEntity
import com.instacart.shopper.data.orderitem.ISBalanceOnHandPrompt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemChange.CreatedBy
import com.instacart.shopper.data.orderitem.ISOrderItemChange.Request
import com.instacart.shopper.data.orderitem.ISOrderItemChange.Response
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ISRecentlyFoundItemInfo
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceCallout
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceOption
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceOptionView
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.OrderAhead
import com.instacart.shopper.data.orderitem.OrderItemChangeFlow
import com.instacart.shopper.data.orderitem.PartialReplacementFlow
import com.instacart.shopper.data.orderitem.PartialReplacementFlowConfig
import com.instacart.shopper.data.orderitem.PartialReplacementFlowStep
import com.instacart.shopper.data.orderitem.PartialReplacementIntroductionFlow
import com.instacart.shopper.data.orderitem.PreferencePickerFlow
import com.instacart.shopper.data.orderitem.PreferencePickerFlowStep
import com.instacart.shopper.data.orderitem.PreferencePickerFooterText
import com.instacart.shopper.data.orderitem.PreferencePickerPhotoFlow
import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.data.orderitem.PreferencePickerSheetView
import com.instacart.shopper.data.orderitem.RemoveItemFromCartFlow
import com.instacart.shopper.data.orderitem.ShelfPhotos
import com.instacart.shopper.data.orderitem.ShelfPhotosView
import com.instacart.shopper.data.orderitem.ShelfVisualization
import com.instacart.shopper.data.orderitem.StockLevel
import com.instacart.shopper.data.orderitem.StoreViewFeatures
import com.instacart.shopper.data.orderitem.configurable.ISComponentConfiguration
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import com.instacart.shopper.data.orderitem.toDouble
import com.instacart.shopper.data.orderitem.toMobileType
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcValidationException
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ChangeCreatedByType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ChangeRequestType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ChangeResponseType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemFlag
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemStatus
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickedVia
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementPolicy
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItem
import instacart.fulfillment.public_apis.shared.design.v1.IDSCameraViewFrameType

import java.util.Date

/**
 * Builds the result in one pass with no shared state. Simple fields are copied. Each boolean is
 * true only when its OrderItemFlag is in flags: flags holding just ORDER_ITEM_FLAG_SHOULD_PICK
 * gives shouldPick = true and every other flag field false. hasOosFriction is read from
 * ORDER_ITEM_FLAG_CAN_FORCE_NOT_FOUND_AISLE_PHOTO. retailerStockLevel is the StockLevel entry
 * whose value equals the proto value, or null when none matches. shelfVisualization looks only at
 * the first entry of shelf_visualizations, and nearbyItemImages keeps one URL per nearby item in
 * order.
 */
fun ShopperOrderItem.toMobileType(): ISOrderItem {
    // An absent item becomes a default-constructed ISItem rather than null, so callers cannot tell
    // a missing item from an empty one.
    val mobileItem = (item?.toISItem()) ?: ISItem()
    // The replacement policy is carried as a plain string; any value other than the three listed,
    // including an unspecified one, becomes null.
    val mobileReplacementPolicy = when (replacement_policy) {
        ReplacementPolicy.REPLACEMENT_POLICY_SHOPPERS_CHOICE -> "shoppers_choice"
        ReplacementPolicy.REPLACEMENT_POLICY_USERS_CHOICE -> "users_choice"
        ReplacementPolicy.REPLACEMENT_POLICY_NO_REPLACEMENTS -> "no_replacements"
        else -> null
    }
    // Read once into a local so the null check below smart-casts it for the whole block. Only this
    // single last change is converted, so orderItemChanges holds at most one entry.
    val lastOrderItemChange = last_order_item_change
    val mobileChanges = if (lastOrderItemChange != null) {
        // Validation rules are converted one by one and keep their received order.
        val validationRules: List<HydraValidationRule> =
            lastOrderItemChange.validation_rules.map { it.toMobileType() }

        // An empty rule list only triggers a warning under the ValidateLogics tag; the change is
        // still built with the empty list.
        if (validationRules.isEmpty()) {
            // Use the code owner's logger when one is registered, else the default one
            val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
            // Uses the team logger when the code owner team is set. The !! requires
            // teamTimberLoggers to hold an entry for that team; otherwise a NullPointerException
            // is thrown from inside the conversion. The same lookup is repeated at every logging
            // point below.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("ValidateLogics")
                .w("OrderItemChange: Validation rules are empty")
        }
        // A missing quantity becomes 0.0, and a missing creation time becomes the current time at
        // conversion, so createdAt may then show the moment of parsing rather than the moment of
        // the change.
        listOf(
            ISOrderItemChange(
                item = (lastOrderItemChange.item?.toISItem()) ?: ISItem(),
                quantity = lastOrderItemChange.quantity ?: 0.0,
                createdAt = lastOrderItemChange.created_at?.let { Date.from(it) } ?: Date(),
                request = when (lastOrderItemChange.request) {
                    // Only the four driver and user request kinds are named; every other proto
                    // value, including unspecified, maps to Request.UNCATEGORIZED.
                    ChangeRequestType.CHANGE_REQUEST_TYPE_REFUND_REQUEST_BY_DRIVER ->
                        Request.REFUND_REQUEST_BY_DRIVER
                    ChangeRequestType.CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_DRIVER ->
                        Request.REPLACEMENT_REQUEST_BY_DRIVER
                    ChangeRequestType.CHANGE_REQUEST_TYPE_REFUND_REQUEST_BY_USER ->
                        Request.REFUND_REQUEST_BY_USER
                    ChangeRequestType.CHANGE_REQUEST_TYPE_REPLACEMENT_REQUEST_BY_USER ->
                        Request.REPLACEMENT_REQUEST_BY_USER
                    else -> Request.UNCATEGORIZED
                },
                createdByType = when (lastOrderItemChange.created_by_type) {
                    // Creator kinds other than driver and user fall to CreatedBy.UNKNOWN.
                    ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_DRIVER -> CreatedBy.Driver
                    ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_USER -> CreatedBy.User
                    else -> CreatedBy.UNKNOWN
                },
                response = when (lastOrderItemChange.response) {
                    // Any response not named here, including unspecified, reads as
                    // Response.PENDING, so an unknown response looks the same as one still
                    // awaiting an answer.
                    ChangeResponseType.CHANGE_RESPONSE_TYPE_APPROVED -> Response.APPROVED
                    ChangeResponseType.CHANGE_RESPONSE_TYPE_REJECTED -> Response.REJECTED
                    ChangeResponseType.CHANGE_RESPONSE_TYPE_FULFILLED -> Response.FULFILLED
                    ChangeResponseType.CHANGE_RESPONSE_TYPE_NOT_FULFILLED -> Response.NOT_FULFILLED
                    ChangeResponseType.CHANGE_RESPONSE_TYPE_FOUND_ORIGINAL_ITEM -> Response.FOUND_ORIGINAL_ITEM
                    else -> Response.PENDING
                },
                validationRules = validationRules
            )
        )
    } else {
        // Without a last change the list is empty, never null.
        listOf()
    }

    // Proto PENDING maps to NOT_FOUND, so an item not yet picked shows as not found; any other
    // unlisted status yields a null status.
    val mobileStatus = when (status) {
        OrderItemStatus.ORDER_ITEM_STATUS_PENDING -> ISOrderItem.OrderItemStatus.NOT_FOUND
        OrderItemStatus.ORDER_ITEM_STATUS_FOUND -> ISOrderItem.OrderItemStatus.FOUND
        OrderItemStatus.ORDER_ITEM_STATUS_REPLACED -> ISOrderItem.OrderItemStatus.REPLACED
        OrderItemStatus.ORDER_ITEM_STATUS_TO_REFUND -> ISOrderItem.OrderItemStatus.TO_REFUND
        else -> null
    }
    // Pick sources outside the four listed, including unspecified, become null.
    val mobilePickedVia = when (picked_via) {
        PickedVia.PICKED_VIA_SCANNER -> ISOrderItem.OrderItemSetVia.SCANNER
        PickedVia.PICKED_VIA_BUTTON -> ISOrderItem.OrderItemSetVia.BUTTON
        PickedVia.PICKED_VIA_FORCE_BUTTON -> ISOrderItem.OrderItemSetVia.FORCE_BUTTON
        PickedVia.PICKED_VIA_ADMIN -> ISOrderItem.OrderItemSetVia.ADMIN
        else -> null
    }

    // Missing numeric ids and amounts default to 0 (`added_by_driver_id`, `ordered_weight`,
    // `ordered_quantity`, `order_item_id`). Zero cannot be told apart from absent afterwards.
    return ISOrderItem(
        id = id,
        orderDeliveryId = order_delivery_id,
        addedByDriverId = added_by_driver_id ?: 0L,
        item = mobileItem,
        orderedWeight = ordered_weight ?: 0.0,
        pickedAt = picked_at?.let { Date.from(it) },
        orderedQuantity = ordered_quantity ?: 0.0,
        replacementPolicy = mobileReplacementPolicy,
        itemReplacementAllowed = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_ITEM_REPLACEMENT_ALLOWED),
        skipRefundCustomerReview = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_SKIP_REFUND_CUSTOMER_REVIEW),
        skipReplaceCustomerReview = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_SKIP_REPLACE_CUSTOMER_REVIEW),
        specialInstructions = special_instructions,
        orderItemId = order_item_id ?: 0L,
        recentlyFoundItemInfo = recently_found_items?.let {
            // Built only when recently_found_items is present; otherwise recentlyFoundItemInfo is
            // null.
            ISRecentlyFoundItemInfo(
                showPrompt = it.show_recently_found_prompt,
                title = it.title,
                description = it.description
            )
        },
        orderAhead = order_ahead?.run {
            // run makes the order-ahead message the receiver for the field reads; ready_at becomes
            // a Date only when set, else readyBy is null.
            OrderAhead(
                readyBy = ready_at?.let { Date.from(it) },
                ticketNumber = pickup_ticket_number,
                instructionsTitle = instructions_title,
                instructionsMessage = instructions_message,
                pickupHint = pickup_hint
            )
        },
        unitConfigurations = unit_configurations.map { unitConfiguration ->
            ISUnitConfiguration(
                id = unitConfiguration.id,
                componentConfigurations = unitConfiguration.component_configurations.map { component ->
                    ISComponentConfiguration(
                        id = component.id,
                                                configOptionName = component.config_option_name,
                        configOptionItemName = component.config_option_item_name,
                        configOptionItemPrice = component.config_option_item_price?.toDouble()
                    )
                }

            )
        },
        isRxItem = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_IS_RX_ITEM),
        isEbtFunded = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_IS_EBT_FUNDED),
        status = mobileStatus,
        pickedVia = mobilePickedVia,
        scans = scans.map { scan ->
            ISOrderItemScan(
                scannedString = scan.barcode,
                scannedStringType = when (scan.barcode_type) {
                    // This when has no else branch, so it must list every BarcodeType constant; a
                    // new constant stops compilation until it is mapped here. Each branch stores
                    // the BarcodeEncoding key string, not the enum itself. Scans keep their
                    // received order and are collected into a mutable list.
                    BarcodeType.BARCODE_TYPE_UNKNOWN -> BarcodeEncoding.UNKNOWN.key
                    BarcodeType.BARCODE_TYPE_CODE128 -> BarcodeEncoding.CODE_128.key
                    BarcodeType.BARCODE_TYPE_CODE25_INTERLEAVED -> BarcodeEncoding.CODE_25_INTERLEAVED.key
                    BarcodeType.BARCODE_TYPE_CODE39 -> BarcodeEncoding.CODE_39.key
                    BarcodeType.BARCODE_TYPE_EAN13 -> BarcodeEncoding.EAN_13.key
                    BarcodeType.BARCODE_TYPE_EAN8 -> BarcodeEncoding.EAN_8.key
                    BarcodeType.BARCODE_TYPE_GS1_DATABAR -> BarcodeEncoding.GS1_DATABAR.key
                    BarcodeType.BARCODE_TYPE_GS1_DATABAR_EXPANDED -> BarcodeEncoding.GS1_DATABAR_EXPANDED.key
                    BarcodeType.BARCODE_TYPE_GS1_DATABAR_LIMITED -> BarcodeEncoding.GS1_DATABAR_LIMITED.key
                    BarcodeType.BARCODE_TYPE_PDF417 -> BarcodeEncoding.PDF_417.key
                    BarcodeType.BARCODE_TYPE_UPCA -> BarcodeEncoding.UPC_A.key
                    BarcodeType.BARCODE_TYPE_UPCE -> BarcodeEncoding.UPC_E.key
                    BarcodeType.BARCODE_TYPE_QR -> BarcodeEncoding.QR_CODE.key
                    BarcodeType.BARCODE_TYPE_AZTEC -> BarcodeEncoding.AZTEC.key
                    BarcodeType.BARCODE_TYPE_DATAMATRIX -> BarcodeEncoding.DATA_MATRIX.key
                }
            )
        }.toMutableList(),
        orderItemChanges = mobileChanges,
        deliveredWeight = delivered_weight,
        deliveredQuantity = delivered_quantity,
        certifiedDeliveryItem = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_IS_CERTIFIED_DELIVERY_ITEM),
        needsIdVerification = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_NEEDS_ID_VERIFICATION),
        addedByCustomerAfterPickingStarted = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_ADDED_BY_CUSTOMER_AFTER_PICKING_STARTED),
        hasOosFriction = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_CAN_FORCE_NOT_FOUND_AISLE_PHOTO),
        isBypassWeightInputEnabled = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_BYPASS_WEIGHT_INPUT_ENABLED),
        shouldPick = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_SHOULD_PICK),
        isEslFlashAvailable = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_IS_ESL_FLASH_AVAILABLE),
        retailerBalanceOnHandQty = retailer_balance_on_hand_qty,
        retailerStockLevel = retailer_stock_level?.let { stockLevel ->
            StockLevel.entries.find { it.value == stockLevel }
        },
        substitute = substitute_item?.let { substituteItem ->
            substituteItem.toISItem()
        },
        isDeferred = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_IS_DEFERRED),
        isRefundNotAllowed = flags.contains(OrderItemFlag.ORDER_ITEM_FLAG_REFUND_NOT_ALLOWED),
        balanceOnHandPrompt = balance_on_hand_prompt?.let { balanceOnHandPrompt ->
            ISBalanceOnHandPrompt(
                title = balanceOnHandPrompt.title,
                subtitle = balanceOnHandPrompt.subtitle,
                description = balanceOnHandPrompt.description,
                primaryButtonText = balanceOnHandPrompt.primary_button?.text,
                secondaryButtonText = balanceOnHandPrompt.secondary_button?.text
            )
        },
        unfoundFlow = unfound_flow?.let { unfoundFlow ->
            com.instacart.shopper.data.orderitem.UnfoundFlow(
                unfoundFlowVersion = unfoundFlow.unfound_flow_version,
                unfoundFlowSteps = unfoundFlow.unfound_flow_steps.map { unfoundFlowStep ->
                    com.instacart.shopper.data.orderitem.UnfoundFlowStep(
                        unfoundPrompt = unfoundFlowStep.unfound_prompt?.let { unfoundPrompt ->
                            com.instacart.shopper.data.orderitem.UnfoundPrompt(
                                recentlyFoundPrompt = unfoundPrompt.recently_found_prompt?.let { recentlyFoundPrompt ->
                                    com.instacart.shopper.data.orderitem.RecentlyFoundPrompt(
                                        title = recentlyFoundPrompt.view?.title ?: "",
                                        subtitle = recentlyFoundPrompt.view?.subtitle,
                                        description = recentlyFoundPrompt.view?.description ?: "",
                                        primaryButton = recentlyFoundPrompt.view?.footer?.toMobileType(),
                                        secondaryButton = recentlyFoundPrompt.view?.secondary_button?.toMobileType(),
                                        analyticsEventName = recentlyFoundPrompt.analytics_event_name
                                    )
                                },
                                balanceOnHandPrompt = unfoundPrompt.balance_on_hand_prompt?.let { balanceOnHandPrompt ->
                                    BalanceOnHandPrompt(
                                        title = balanceOnHandPrompt.title,
                                        subtitle = balanceOnHandPrompt.subtitle,
                                        description = balanceOnHandPrompt.description,
                                        primaryButton = balanceOnHandPrompt.primary_button?.let { button ->
                                            BalanceOnHandPrompt.Button(
                                                text = button.text
                                            )
                                        },
                                        secondaryButton = balanceOnHandPrompt.secondary_button?.let { button ->
                                            BalanceOnHandPrompt.Button(
                                                text = button.text
                                            )
                                        },
                                        analyticsEventName = balanceOnHandPrompt.analytics_event_name
                                    )
                                }
                            )
                        },
                        orientationPrompt = unfoundFlowStep.orientation_prompt?.let { orientationPrompt ->
                            com.instacart.shopper.data.orderitem.OrientationPrompt(
                                orientationIdentifier = orientationPrompt.orientation_identifier,
                                orientationScreens = orientationPrompt.orientation_screens.map { orientationScreen ->
                                    com.instacart.shopper.data.orderitem.OrientationPrompt.OrientationScreen(
                                        title = orientationScreen.view?.title,
                                        description = orientationScreen.view?.description,
                                        footer = orientationScreen.view?.footer?.toMobileType()
                                    )
                                },
                                analyticsEventName = orientationPrompt.analytics_event_name
                            )
                        },
                        replacementRecommendationsFlow = unfoundFlowStep.replacement_recommendations_flow?.toMobileType(),
                        refundFlow = unfoundFlowStep.refund_flow?.toMobileType(),
                        selectReplacementOptionsFlow = unfoundFlowStep.select_replacement_options_flow?.toMobileType()
                    )
                }
            )
        },
        parentOrderItemId = parent_order_item_id,
        requiresItemImageMatch = requires_item_image_match,
        nearbyItemImages = nearby_items.map { nearbyItem ->
            nearbyItem.product_image_url
        },
        shelfVisualization = shelf_visualizations.firstOrNull()?.let { shelfVisualization ->
            shelfVisualization.publix_shelf_visualization?.let { ShelfVisualization(webviewUrl = it.webview_url) }
        },
        orderItemChangeFlow = order_item_change_flow?.let { mobileItemChangeFlow ->
            OrderItemChangeFlow(
                itemChangeSteps = mobileItemChangeFlow.steps.map { step ->
                    com.instacart.shopper.data.orderitem.OrderItemChangeFlowStep(
                        removeItemFlow = step.remove_item_flow?.run {
                            // Each item change step converts only the parts that are present. Here
                            // title, description and footer are null when the remove flow has no
                            // view, and removeItemFlow is null when remove_item_flow is absent.
                            RemoveItemFromCartFlow(
                                title = view?.title,
                                description = view?.description,
                                itemRow = item_row?.toMobileType(),
                                footer = view?.footer?.toMobileType(),
                                analyticsEventName = analytics_event_name
                            )
                        },
                        replacementRecommendationsFlow = step.replacement_recommendations_flow?.toMobileType(),
                        selectReplacementOptionsFlow  = step.select_replacement_options_flow?.toMobileType()
                    )
                }
            )
        },
        originalItemRow = original_item_row?.toMobileType(),
        substituteItemRow = substitute_item_row?.toMobileType(),
        isCriticalItem = critical_item,
        requiresSourcedImagery = requires_sourced_imagery,
        partialReplacementFlow = partial_replacement_flow?.let { partialReplacementFlowV2 ->
            PartialReplacementFlow(
                partialReplacementSteps = partialReplacementFlowV2.steps.map {
                    // Partial replacement steps pass 0 to the refund and select-replacement
                    // converters, while the unfound and item change steps call toMobileType on
                    // those flows without an argument; keep each call as it stands when editing
                    // either side.
                    PartialReplacementFlowStep(
                        partialReplacementIntroductionFlow = it.partial_replacement_introduction?.run {
                            // The title and the replacement information are split into composite
                            // text parts with PartialReplacementPlaceholderTransformer. A missing
                            // view or text yields an empty list, and missing buttons also yield an
                            // empty list, so none of these three is ever null.
                            PartialReplacementIntroductionFlow(
                                title = view?.title?.toCompositeTextParts(transformer = PartialReplacementPlaceholderTransformer) ?: emptyList(),
                                partialReplacementInformation = view?.partial_replacement_information?.toCompositeTextParts(transformer = PartialReplacementPlaceholderTransformer) ?: emptyList(),
                                quantityScoreMessage = view?.footer_quality_score_message?.toMobileType(),
                                itemRow = item_row?.toMobileType(),
                                buttons = view?.buttons?.map { it.toMobileType() } ?: emptyList(),
                                analyticsEventName = analytics_event_name
                            )
                        },
                        replacementRecommendationsFlow = it.replacement_recommendations_flow?.toMobileType(),
                        refundFlow = it.refund_flow?.toMobileType(0),
                        selectReplacementOptionsFlow = it.select_replacement_options_flow?.toMobileType(0)
                    )
                },
                config = partialReplacementFlowV2.config?.run {
                    // A config with neither threshold is logged as an error but is still returned
                    // with both thresholds null; when only one threshold is set, nothing is
                    // logged.
                    if (quantity_delta_threshold == null && weight_percentage_threshold == null) {
                        val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        // Logged with no tag, unlike the ValidateLogics warnings elsewhere in this
                        // function.
                        logger.e("PartialReplacement - PartialReplacementFlowConfig: Both quantityDeltaThreshold and weightPercentageThreshold are null")
                    }
                    // quantify_information is converted only when present.
                    PartialReplacementFlowConfig(
                        quantityDeltaThreshold = quantity_delta_threshold,
                        weightPercentageThreshold = weight_percentage_threshold,
                        quantifyInformation = quantify_information?.toMobileType()
                    )
                },
                customerOrderedQuantity = partialReplacementFlowV2.customer_ordered_quantity,
                customerOrderedWeight = partialReplacementFlowV2.customer_ordered_weight
            )
        },
        isParentOfPartialReplacement = partial_replaced,
        preferencePickerFlow = preference_picker_flow?.let { proto ->
            with(ValidationScope("preference_picker", "PreferencePickerFlow")) {
                // Options are built once and shared: the same list goes into every
                // PreferencePickerSheet below and into the PreferencePickerFlow, so it must be
                // computed before the steps. mapNotNull drops any option whose preference_value is
                // missing or converts to null. For example, with three options and one lacking a
                // value, both places get the remaining two options.
                val preferenceOptions = proto.preference_options.mapNotNull { option ->
                    with(ValidationScope("preference_picker", "PreferencePickerFlow")) {
                        val preferenceValue = option.preference_value
                        // The missing value is reported through the scope under the field name
                        // preference_value before the option is dropped.
                        logIfNull(preferenceValue, "preference_value")
                        val mobilePreferenceValue = preferenceValue?.toMobileType()
                        // A missing proto value and a value whose conversion returns null both
                        // reach the else branch.
                        if (mobilePreferenceValue != null) {
                            ItemAttributePreferenceOption(
                                preferenceValue = mobilePreferenceValue,
                                view = option.view?.run {
                                    // A blank image_url, whether empty or whitespace only, becomes
                                    // null; the title and subtitle are converted only when
                                    // present.
                                    ItemAttributePreferenceOptionView(
                                        title = title?.toMobileType(),
                                        subtitle = subtitle?.toMobileType(),
                                        imageUrl = image_url.takeIf { it.isNotBlank() },
                                        callout = callout?.run {
                                            // The icon entity pairs the icon with its tint; a
                                            // missing icon or text leaves that part null.
                                            ItemAttributePreferenceCallout(
                                                icon = icon?.run { IDSIconEntity(icon, tint) },
                                                text = text?.toMobileType()
                                            )
                                        }
                                    )
                                }
                            )
                        } else {
                            // Returning null here is what lets mapNotNull remove the option.
                            null
                        }
                    }
                }
                // The option list is passed to logIfEmpty whether it arrived empty or was emptied
                // by the filter above; the flow is still built either way.
                logIfEmpty("preference_options", preferenceOptions)
                // Unlike options, a selected preference with no value is kept and given
                // ItemAttributePreferenceValue.Unknown rather than being dropped.
                val customerSelectedPreference = proto.customer_selected_preference?.run {
                    with(ValidationScope("preference_picker", "PreferencePickerFlow")) {
                        val preferenceValue = preference_value
                        logIfNull(preferenceValue, "preference_value")
                        ItemAttributePreference(
                            preferenceValue = preferenceValue?.toMobileType() ?: ItemAttributePreferenceValue.Unknown,
                        )
                    }
                }
                // Steps keep their received order; each step may carry a sheet, a photo flow, both
                // or neither.
                val steps = proto.steps.map { step ->
                    with(ValidationScope("preference_picker", "PreferencePickerFlow")) {
                        val preferencePickerSheet = step.preference_picker_sheet
                        // A missing sheet is reported and left null, but the step is still
                        // produced.
                        logIfNull(preferencePickerSheet, "preference_picker_sheet")
                        PreferencePickerFlowStep(
                            preferencePickerSheet = preferencePickerSheet?.run {
                                // Every sheet receives the shared option list and selected
                                // preference computed above, not values taken from its own step.
                                PreferencePickerSheet(
                                    view = view?.run {
                                        // The title falls back to an empty string when the title
                                        // or its text is absent; the subtitle stays nullable.
                                        PreferencePickerSheetView(
                                            title = title?.text?.orEmpty() ?: "",
                                            subtitle = subtitle?.text,
                                            footerText = footer_text?.run {
                                                // Each of the three footer messages is converted
                                                // only when present.
                                                PreferencePickerFooterText(
                                                    foundPreferredOptionMessage = found_preferred_option_message?.toMobileType(),
                                                    didNotFindPreferredOptionMessage = did_not_find_preferred_option_message?.toMobileType(),
                                                    foundMixedPreferredOptionsMessage = found_mixed_preferred_options_message?.toMobileType()
                                                )
                                            },
                                            footerButton = footer_button?.toMobileType()
                                        )
                                    },
                                    isMultipleChoiceEnabled = is_multiple_choice_enabled,
                                    analyticsEventName = analytics_event_name,
                                    preferenceOptions = preferenceOptions,
                                    customerSelectedPreference = customerSelectedPreference
                                )
                            },
                            preferencePickerPhotoFlow = step.preference_picker_photo_flow?.let { photoFlow ->
                                with(ValidationScope("preference_picker", "PreferencePickerFlow")) {
                                    val cameraView = photoFlow.camera_view
                                    logIfNull(cameraView, "camera_view")
                                    // The photo flow needs a camera view: without one it is
                                    // reported and the photo flow becomes null, while the rest of
                                    // the step is kept.
                                    if (cameraView != null) {
                                        // Preference values that convert to null are left out of
                                        // preferenceValues.
                                        PreferencePickerPhotoFlow(
                                            title = photoFlow.view?.title,
                                            cameraView = cameraView.run {
                                                CameraViewEntity(
                                                    headerInstructionsRow = header_instructions_row?.run {
                                                        // Missing header labels become empty lists. They are
                                                        // split into composite text parts without a
                                                        // transformer, unlike the chat templates and the
                                                        // partial replacement text.
                                                        IDSRowEntity(
                                                            image = image?.run {
                                                                // The image holds an icon with its tint when an icon
                                                                // is present, along with image_url as received.
                                                                IDSImageEntity(
                                                                    icon = icon?.run { IDSIconEntity(icon, tint) },
                                                                    imageUrl = image_url
                                                                )
                                                            },
                                                            label1 = label1?.toCompositeTextParts() ?: emptyList(),
                                                            label2 = label2?.toCompositeTextParts() ?: emptyList(),
                                                            label3 = label3?.toCompositeTextParts() ?: emptyList()
                                                        )
                                                    },
                                                    captureInstructions = capture_instructions,
                                                    frameType = when (frame_type) {
                                                        // Like the barcode mapping, this when has no else
                                                        // branch and must cover every IDSCameraViewFrameType
                                                        // constant.
                                                        IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_NONE -> CameraViewFrameType.NONE
                                                        IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_RECTANGLE -> CameraViewFrameType.RECTANGLE
                                                        IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_SQUARE -> CameraViewFrameType.SQUARE
                                                        IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_OVAL -> CameraViewFrameType.OVAL
                                                        IDSCameraViewFrameType.IDS_CAMERA_VIEW_FRAME_TYPE_UNKNOWN -> CameraViewFrameType.UNKNOWN
                                                    },
                                                    submitButtonTitle = submit_button_title,
                                                    retakeButtonTitle = retake_button_title
                                                )
                                            },
                                            preferenceValues = photoFlow.preference_values.mapNotNull { it.toMobileType() },
                                            analyticsEventName = photoFlow.analytics_event_name
                                        )
                                    } else {
                                        // This null goes into preferencePickerPhotoFlow; the step
                                        // itself is still produced.
                                        null
                                    }
                                }
                            }
                        )
                    }
                }
                // Steps are checked for emptiness the same way as the options; an empty list is
                // still passed on.
                logIfEmpty("steps", steps)
                PreferencePickerFlow(
                    preferenceOptions = preferenceOptions,
                    customerSelectedPreference = customerSelectedPreference,
                    steps = steps,
                    chatTemplates = proto.chat_templates?.run {
                        // The chat template texts use
                        // PreferenceChatTemplatePlaceholderTransformer; an absent text gives an
                        // empty list, not null.
                        ChatTemplates(
                            foundPreferredOptionMessage = found_preferred_option_composite_text?.toCompositeTextParts(transformer = PreferenceChatTemplatePlaceholderTransformer) ?: emptyList(),
                            didNotFindPreferredOptionMessage = did_not_find_preferred_option_composite_text?.toCompositeTextParts(transformer = PreferenceChatTemplatePlaceholderTransformer) ?: emptyList()
                        )
                    },
                    shoppingListItemCardPreferredOptionNote = proto.shopping_list_item_card_preferred_option_note?.run {
                        // Uses the same callout shape as the option callouts above: the icon
                        // paired with its tint, plus converted text.
                        ItemAttributePreferenceCallout(
                            icon = icon?.run { IDSIconEntity(icon, tint) },
                            text = text?.toMobileType()
                        )
                    }
                )
            }
        },
        multiScanFlow = multi_scan_flow?.toMobileType(),
        validationRules = validation_rules.map { it.toMobileType() }.apply {
            // apply returns the mapped list itself, so the warning is only a side effect; the log
            // carries the item id under shopper_order_item so warnings can be tied to an item.
            if (isEmpty()) {
                val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("ValidateLogics")
                    .w("SOI: Validation rules are empty", LogValue("shopper_order_item", id))
            }
        },
        storeViewFeatures = store_view_features?.run {
            // Store view features and shelf photos are each null when absent; the required-field
            // checks below run only when shelf_photos is present.
            StoreViewFeatures(
                shelfPhotos = shelf_photos?.run {
                    // A missing view or embedded_shelf_image throws RpcValidationException tagged
                    // shelf_photos, which aborts conversion of the whole order item; other missing
                    // fields in this function are logged or defaulted instead.
                    ShelfPhotos(
                        view = (view ?: throw RpcValidationException("view is required but was null", "shelf_photos")).let { shelfPhotosView ->
                            ShelfPhotosView(
                                title = shelfPhotosView.title?.toMobileType(),
                                subtitle = shelfPhotosView.subtitle?.toMobileType(),
                                buttonOverlay = shelfPhotosView.button_overlay?.run {
                                    // The button overlay is built only when present, and its text
                                    // is converted separately.
                                    ButtonOverlay(
                                        text = text?.toMobileType(),
                                        analyticsEventName = analytics_event_name
                                    )
                                }
                            )
                        },
                        embeddedShelfImage = (embedded_shelf_image ?: throw RpcValidationException("embedded_shelf_image is required but was null", "shelf_photos")).let { embeddedShelfImage ->
                            with(ValidationScope("shelf_photos", "ShelfImageData")) {
                                // Inside the embedded image, a missing image or expanded_image is
                                // only reported through the scope and left null; the
                                // EmbeddedShelfImage is still built.
                                val shelfImageData = embeddedShelfImage.image
                                logIfNull(shelfImageData, "image")
                                val mobileShelfImageData = shelfImageData?.toMobileType()
                                val expandedImage = embeddedShelfImage.expanded_image
                                logIfNull(expandedImage, "expanded_image")
                                EmbeddedShelfImage(
                                    image = mobileShelfImageData,
                                    expandedImage = expandedImage?.run {
                                        // The expanded image's inner image is converted only when
                                        // present.
                                        ExpandedShelfImage(
                                            image = image?.toMobileType(),
                                            analyticsEventName = analytics_event_name
                                        )
                                    },
                                    analyticsEventName = embeddedShelfImage.analytics_event_name
                                )
                            }
                        }
                    )
                }
            )
        },
        binAssignmentFlow = bin_assignment_flow?.toMobileType(),
        binAssignment = bin_assignment?.run {
            // bin_id and cart_position are copied as received.
            BinAssignment(
                binId = bin_id,
                cartPosition = cart_position
            )
        },
        substituteValidationRules = substitute_validation_rules.map { it.toMobileType() }.apply {
            // Empty substitute rules trigger a warning only when a substitute item exists; an item
            // with no substitute and no rules logs nothing.
            if (isEmpty() && substitute_item != null) {
                val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("ValidateLogics").w(
                    "substitute item SOI: Validation rules are empty when substitute item is present",
                    LogValue("shopper_order_item", id)
                )
            }
        },
    )
}
