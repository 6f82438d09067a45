/*
 * Converts the delivery screen details RPC response into the client-side DeliveringOrderDelivery
 * model, and converts each RPC order item into a DeliveringItem.Item. The item data is converted
 * first because the move-item and item-scan review steps look up items in it. Absent sub-messages
 * become null sections, false flags, empty strings or empty lists. Review steps and instruction
 * steps with an unknown type are dropped, and so are review steps whose payload is missing. The
 * item converter at the bottom is used for the order's own items, for other items in the batch,
 * and for specific-scan items.
 */
package com.instacart.shopper.delivering.state.rpc

import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.data.orderitem.CustomerRequestUnit
import com.instacart.shopper.data.rpc.toISItem
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery.DeliveringCustomer
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery.DeliveringItem
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery.DeliveringWarehouse
import com.instacart.shopper.delivery.moveitem.MoveItemData
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryInstructionStepType
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.ReviewStepType
import instacart.fulfillment.public_apis.shared.design.v1.ButtonType

/**
 * Builds the whole model in one pass. An instruction step without a title throws
 * RpcValidationException, so the conversion either yields a full model or fails.
 * deliveringItemData must be built before the options block, which searches it when resolving move
 * items.
 */
fun GetScreenDetailsResponse.toClientModel(): DeliveringOrderDelivery {
    val deliveryItemData = this@toClientModel.delivery_item_data
    val deliveringItemData =
        if (deliveryItemData == null) {
            // With no item data, both lists are empty. Every move item then fails its lookup and
            // is skipped with a warning, and a generic item scan step carries no items.
            DeliveringItem(emptyList(), emptyList())
        } else {
            // The order's own items and the other items in the batch are kept in separate lists.
            // Review steps either combine them or use only the first list.
            DeliveringItem(
                items = deliveryItemData.items.map { it.toClientModel() },
                otherItemsInBatch = deliveryItemData.other_items_in_batch.map { it.toClientModel() },
            )
        }

    return DeliveringOrderDelivery(
        orderDeliveryId = this@toClientModel.order_delivery_id,
        batchRank = this@toClientModel.batch_rank.toInt(),
        isMultiBatch = this.is_multibatch,
        dueInfo = this@toClientModel.due_info,
        warehouse =
            this.warehouse?.let {
                // The warehouse is null when the response has no warehouse message.
                DeliveringWarehouse(
                    id = it.id,
                    name = it.name,
                    logoUrl = it.logo_url,
                    keep9thDigit = it.keep_9th_digit,
                )
            },
        customer =
            this@toClientModel.customer?.let {
                // The customer is null when absent, so callers must handle a missing customer.
                DeliveringCustomer(
                    userId = it.user_id,
                    name = it.name,
                    firstName = it.first_name,
                    lastName = it.last_name,
                    canChat = it.can_chat,
                    canCall = it.can_call,
                )
            },
        deliveringOptions =
            this@toClientModel.delivery_options.let { options ->
                val allItems = deliveringItemData.items + deliveringItemData.otherItemsInBatch
                // When delivery_options is null, every boolean flag becomes false, returns, the
                // certified timer and the gift recipient become null, and reviewSteps becomes an
                // empty list.
                DeliveringOrderDelivery.DeliveringOptions(
                    isRxDelivery = options?.is_rx_delivery ?: false,
                    isLmdDelivery = options?.is_lmd_delivery ?: false,
                    isUnattended = options?.is_unattended ?: false,
                    isAlcoholic = options?.is_alcoholic ?: false,
                    shouldCollectSignature = options?.should_collect_signature ?: false,
                    returns =
                        options?.returns?.let {
                            // The returns flags are carried over one-to-one. The whole returns
                            // object is null only when options or returns is absent.
                            DeliveringOrderDelivery.DeliveringReturns(
                                hasContactCxFlow = it.has_returns_m2_contact_cx_flow,
                                hasReturns2dot1Flow = it.has_returns_m2_dot_1_flow,
                            )
                        },
                    certifiedTimerDurationSeconds = options?.certified_delivery?.timer_duration_seconds,
                    giftRecipientName = options?.gifting?.recipient_name,
                    reviewSteps =
                        options?.order_review_steps
                            ?.mapNotNull { reviewStep ->
                                when (reviewStep.review_step_type) {
                                    // Turns each server move item into MoveItemData by resolving
                                    // it against allItems, which holds this order's items plus the
                                    // other items in the batch.
                                    ReviewStepType.REVIEW_STEP_TYPE_MOVE_ITEMS -> {
                                        // A move-items step with no move_items_data is dropped
                                        // entirely rather than emitted with an empty list.
                                        val stepData = reviewStep.move_items_data ?: return@mapNotNull null
                                        val moveItemDatas = mutableListOf<MoveItemData>()
                                        // Each move item yields at most one MoveItemData. Items
                                        // that cannot be resolved are skipped, so the output can
                                        // be shorter than items_to_move.
                                        stepData.items_to_move.forEach { moveItem ->
                                            // Prefer an exact match on item and actual delivery, else fall back to the item id alone
                                            val item =
                                                allItems.find {
                                                    // The same order item id can appear under more than
                                                    // one delivery in a batch. Matching on
                                                    // actual_delivery_id as well picks the copy in the
                                                    // destination delivery. For example, item 7 listed
                                                    // under deliveries A and B, with actual delivery B,
                                                    // resolves to B's copy. Only when no exact match
                                                    // exists does the lookup take the first item with id
                                                    // 7.
                                                    it.orderItemId == moveItem.shopper_order_item_id && it.orderDeliveryId == moveItem.actual_delivery_id
                                                }
                                                    ?: allItems.find { it.orderItemId == moveItem.shopper_order_item_id }
                                                    ?: run {
                                                        // return@forEach leaves only the current move item
                                                        // and continues with the next one. The step itself
                                                        // is still produced.
                                                        TimberLogger.w("Delivery Move Item: Item not found for move item: $moveItem")
                                                        return@forEach
                                                    }
                                            // A delivery's batch rank is read from the first item
                                            // belonging to that delivery. If no item in allItems
                                            // has that delivery id, the rank falls back to 0.
                                            val initialDeliveryBatchRank = allItems.firstOrNull { it.orderDeliveryId == moveItem.initial_delivery_id }?.orderDeliveryBatchRank?.toInt() ?: 0
                                            val actualDeliveryBatchRank = allItems.firstOrNull { it.orderDeliveryId == moveItem.actual_delivery_id }?.orderDeliveryBatchRank?.toInt() ?: 0
                                            val moveItemData =
                                                MoveItemData(
                                                    batchId = moveItem.batch_id,
                                                    initialCustomerName = moveItem.initial_customer_name ?: "",
                                                    actualCustomerName = moveItem.actual_customer_name ?: "",
                                                    initialBatchRank = initialDeliveryBatchRank,
                                                    actualBatchRank = actualDeliveryBatchRank,
                                                    item = item.finalItem!!,
                                                    deliveredQuantity = item.deliveredQuantity,
                                                )
                                            // Missing customer names were turned into empty
                                            // strings above, so the built entry always has
                                            // non-null names.
                                            moveItemDatas.add(moveItemData)
                                        }
                                        // An empty list here only triggers a warning. The
                                        // MoveItemStepData is still returned with no entries.
                                        if (moveItemDatas.isEmpty()) {
                                            TimberLogger.w("Delivery Move Item Data is empty due to missing items: ${stepData.items_to_move}")
                                        }
                                        DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.MoveItemStepData(moveItemData = moveItemDatas)
                                    }
                                    ReviewStepType.REVIEW_STEP_TYPE_ITEM_SCAN -> {
                                        // The item count comes from the server, while the items
                                        // passed along are only this order's items, not other
                                        // items in the batch. The two values are therefore
                                        // independent.
                                        val stepData = reviewStep.item_scan_data ?: return@mapNotNull null
                                        DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.ItemScanData(
                                            numOfItems = stepData.num_of_items.toInt(),
                                            items = deliveringItemData.items,
                                            isSpecificItemScan = false,
                                        )
                                    }
                                    ReviewStepType.REVIEW_STEP_TYPE_SPECIFIC_ITEM_SCAN -> {
                                        // For a specific scan, the count is derived from the
                                        // listed items. For example, three listed items give
                                        // numOfItems 3 and three converted items.
                                        val stepData = reviewStep.specific_item_scan_data ?: return@mapNotNull null
                                        DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.ItemScanData(
                                            numOfItems = stepData.items.size,
                                            items = stepData.items.map { it.toClientModel() },
                                            isSpecificItemScan = true,
                                        )
                                    }
                                    // The bag scan step has no payload to read, so it is emitted
                                    // whenever this type appears.
                                    ReviewStepType.REVIEW_STEP_TYPE_BAG_SCAN -> {
                                        DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.BagScanData()
                                    }
                                    ReviewStepType.REVIEW_STEP_TYPE_GATHER_BAGS -> {
                                        val stepData = reviewStep.gather_bags_step_data ?: return@mapNotNull null
                                        // A missing view, or a missing field inside it, becomes an
                                        // empty string, so the View never holds nulls.
                                        val view = DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.GatherBagsData.View(
                                            description = stepData.view?.description ?: "",
                                            footer = stepData.view?.footer_content ?: "",
                                        )
                                        DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.GatherBagsData(
                                            view = view,
                                        )
                                    }
                                    // Unknown review steps return null and are filtered out by
                                    // mapNotNull. Because this when is used as a value over an
                                    // enum, adding a new ReviewStepType fails to compile until it
                                    // is handled here.
                                    ReviewStepType.REVIEW_STEP_TYPE_UNKNOWN -> null
                                }
                            } ?: emptyList(),
                )
            },
        deliveringAddress =
            this.delivery_address?.let { address ->
                val orderDeliveryId = this.order_delivery_id
                // Coordinates are copied into LatLng for the main, navigation and smart-geocode
                // locations, and each is null when its message is absent.
                DeliveringOrderDelivery.DeliveringAddress(
                    addressId = address.address_id,
                    addressType = address.address_type,
                    location = address.location?.let { location -> LatLng(location.latitude, location.longitude) },
                    apartmentNumber = address.apartment_number,
                    streetAddress = address.street_address,
                    city = address.city,
                    state = address.state,
                    zipCode = address.zip_code,
                    country = address.country,
                    dropOffLocation = address.dropoff_location,
                    doorCode = address.door_code,
                    floorNumber = address.floor_number,
                    deliveryInstructions = address.delivery_instructions,
                    addressLocationPhotoUrl = address.address_location_photo_url,
                    navigationLocation =
                        address.navigation_location?.let { navigationLocation ->
                            LatLng(navigationLocation.latitude, navigationLocation.longitude)
                        },
                    smartGeocodeLocation =
                        address.smart_geocode_location?.let { smartGeocodeLocation ->
                            LatLng(smartGeocodeLocation.latitude, smartGeocodeLocation.longitude)
                        },
                    geofence =
                        address.geofence?.let {
                            // The geofence radius and its list of points are converted together.
                            // The points are placed in a new ArrayList.
                            DeliveringOrderDelivery.DeliveringGeofence(
                                geofenceRadiusMeters = it.geofence_radius_meters.toInt(),
                                geofenceLocations = ArrayList(it.geofence_locations.map { location -> LatLng(location.latitude, location.longitude) }),
                            )
                        },
                ).also {
                    // These checks only log a warning. The address is kept even when both lines
                    // are blank. Line one counts as empty only when both the street and the
                    // apartment are empty.
                    if (it.streetAddress.isEmpty() && it.apartmentNumber.isEmpty()) {
                        TimberLogger.tag("Delivery address").w("Delivery: $orderDeliveryId address line1 is empty")
                    }
                    // Line two counts as empty only when city, state and zip are all empty.
                    if (it.city.isEmpty() && it.state.isEmpty() && it.zipCode.isEmpty()) {
                        TimberLogger.tag("Delivery address").w("Delivery: $orderDeliveryId address line2 is empty")
                    }
                }
            },
        deliveringVerification =
            this.delivery_verification?.let {
                // The verification settings are copied field by field. The model's
                // idVerificationStatus is filled from alcohol_id_verification_status.
                DeliveringOrderDelivery.DeliveringVerification(
                    isPassportScanAllowed = it.is_passport_scan_allowed,
                    shouldSaveIdPhoto = it.should_save_id_photo,
                    isManualEntryFormEnabled = it.is_manual_entry_form_enabled,
                    shouldShowIdTypeSelector = it.should_show_id_type_selector,
                    shouldShowStateSelector = it.should_show_state_selector,
                    shouldShowRxConsultationStep = it.should_show_rx_consultation_step,
                    preferredIdScanType = it.preferred_id_scan_type,
                    idVerificationStatus = it.alcohol_id_verification_status,
                    attestationText = it.attest_record_text,
                )
            },
        deliveringBag =
            this.delivery_bag_data?.let {
                // Each bag's verified state is derived from whether verified_at is present, and a
                // missing scan identifier becomes an empty string.
                DeliveringOrderDelivery.DeliveringBag(
                    numOfBags = it.num_of_bags.toInt(),
                    bagCode = it.bag_code,
                    bags =
                        ArrayList(it.bags.map { bag ->
                            DeliveringOrderDelivery.DeliveringBag.Bag(
                                index = bag.index,
                                bagScanIdentifier = bag.bag_scan_identifier_v2 ?: "",
                                isVerified = bag.verified_at != null,
                                verifiedVia = bag.verified_via,
                            )
                        }),
                    otherDeliveryIds = it.other_order_delivery_ids_in_batch,
                    containerName = it.display_options?.container_name,
                    containerIcon = it.display_options?.icon,
                )
            },
        shopperSafetyRow = this.shopper_safety_row?.let { DeliveringOrderDelivery.ShopperSafetyRow(it) },
        deliveringItem = deliveringItemData,
        deliveryInstructionSteps =
            this.instruction_steps.mapNotNull { step ->
                val stepType =
                    when (step.step_type) {
                        // Maps server step types to client StepType values. The mapping is not
                        // one-to-one: both LEAVE_UNATTENDED and LEAVE_UNATTENDED_RX become
                        // UNATTENDED, so the client cannot tell them apart by type.
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_DELIVERY_ATTESTATION -> StepType.ATTESTATION
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_CERTIFY -> StepType.CERTIFIED
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_CONFIRM_HANDOFF -> StepType.HANDOFF_CODE
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_ID_ALREADY_VERIFIED -> StepType.ID_ALREADY_VERIFIED
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_LEAVE_UNATTENDED -> StepType.UNATTENDED
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_LEAVE_UNATTENDED_RX -> StepType.UNATTENDED
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_ID_VERIFY -> StepType.VERIFY_AGE_CHECK
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_MEET_CUSTOMER -> StepType.MEET_CUSTOMER
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_PACKAGE_SCAN -> StepType.SCAN_PACKAGES
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_SIGNATURE -> StepType.SIGNATURE
                        // Unknown instruction steps are dropped, while every other step is kept in
                        // server order.
                        DeliveryInstructionStepType.DELIVERY_INSTRUCTION_STEP_TYPE_UNKNOWN -> return@mapNotNull null
                    }
                // A null title throws and aborts the whole response conversion. Each button is the
                // first action of its type, so extra actions of the same type are ignored, and a
                // button is null when no action of its type exists.
                InstructionStep(
                    type = stepType,
                    title = step.title ?: throw RpcValidationException("step_title is required but was null", "delivery_instruction_step"),
                    description = step.description,
                    hint = step.hint,
                    errorDescription = step.error_description,
                    primaryButton = step.actions.firstOrNull { it.type == ButtonType.BUTTON_TYPE_PRIMARY },
                    secondaryButton = step.actions.firstOrNull { it.type == ButtonType.BUTTON_TYPE_SECONDARY },
                    canRetryInError = step.can_retry_in_error,
                )
            },
        shoppingZoneId = this.shopping_zone_id,
    )
}

/**
 * Converts one RPC order item. A missing delivered quantity becomes 0.0. The final item takes its
 * product codes from the order item and has its request unit forced to each, with the "ct" display
 * unit, whatever the converted item had.
 */
fun DeliveryOrderItem.toClientModel(): DeliveringItem.Item {
    return DeliveringItem.Item(
        orderItemId = this.order_item_id,
        orderDeliveryId = this.order_delivery_id,
        orderDeliveryBatchRank = this.order_delivery_batch_rank,
        deliveredQuantity = this.delivered_quantity?.toDouble() ?: 0.0,
        status = this.status,
        pickedVia = this.picked_via,
        productCodes = this.product_codes,
        itemFlags = this.item_flags,
        finalItem =
            this.final_item?.toISItem()?.copy(
                productCodes = this.product_codes,
                customerRequestUnit = CustomerRequestUnit.EACH,
                displayRequestUnit = "ct",
            ),
    )
}
