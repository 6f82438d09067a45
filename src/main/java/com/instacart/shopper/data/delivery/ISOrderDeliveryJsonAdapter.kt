/*
 * Reads and writes ISOrderDelivery, a JSON object of 94 properties, by slot index. Each key that
 * options matches gives one index into the element adapters, the argument array, NAMES,
 * JSON_NAMES, NON_NULL and the constructor's parameter list. fromJson fills the arguments and
 * clears one bit per key across three Int masks, then builds the object through the reflective
 * defaults constructor so keys missing from the JSON take Kotlin defaults. Nested values such as
 * the address, order and workflow come from whatever adapters Moshi returns for their types.
 * toJson writes all 94 properties back under the same keys, so adding or moving a property means
 * editing every index-aligned list and the matching toJson pair.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.data.batch.ISEducationScreen
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.prescription.RxPickingProcess
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import java.util.TimeZone

/**
 * The JSON adapter that Moshi's code generation makes for [ISOrderDelivery] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISOrderDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrderDelivery>() {
    /**
     * The order here is the slot order everywhere else. Most keys are snake_case, but the last
     * five, isThin through showBypassCheckoutOrientation, are camelCase and must match the JSON
     * exactly, since selectName compares whole names. Every element adapter below is requested
     * from Moshi while this class is constructed. A type with no adapter available, such as Date
     * or TimeZone when none is registered, therefore makes construction fail rather than the first
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "order_num", "batch_rank", "order", "order_items", "order_item_count", "unit_count", "sample_items", "show_digital_scales_experience", "properties", "user", "picker", "shift_leads", "alcoholic", "alcohol_allowed", "alcohol_compliance_category", "min_alcohol_age", "add_new_item_allowed", "manual_entry_allowed", "force_mark_allowed", "multiscan_configuration", "allow_post_checkout_order_item_changes", "instructions", "pickup_token", "verified_replacements", "workflow", "checkout_process", "checkout_tracking_cards", "should_hide_dob_card", "kroger_connect", "connect_external_id", "last_mile_delivery_external_id", "payment_instructions", "shopper_rx_payment_attempt", "shopper_payment_attempt", "payment_decline_resolution_deeplink", "decline_message_title", "should_contact_care", "decline_message_detail", "receipt_total", "certified_delivery", "requires_receipt_id", "requires_receipt_photo", "receipt_id", "pos_receipts", "num_of_bags", "bags", "estimated_num_of_bags", "is_locker_pickup", "locker_shopper_pin", "is_3pl_delivery", "address", "window_starts_at", "window_starts_at_time_zone", "due_at", "needs_alcohol_identification", "needs_alcohol_identification_state", "alcohol_identification_exist", "delivery_type", "delivery_code", "delivered_at", "education_screens", "is_rx_delivery", "needs_signature", "needs_id_validation", "is_rx_only", "rx_picking_process", "is_contactless", "show_rx_consultation_step", "shop_to_bag_config", "cancel_delivery_options", "manual_identification_form_enabled", "alcohol_id_passport_scan_enabled", "retailer_modifications", "customer_chat_disabled_message", "restrictions", "id_verification_configuration", "customer_picking_instructions", "order_splits", "warehouse_id", "should_trigger_discard_order_flow", "beans_api_data", "pickup_cancel_options", "item_restrictions_details", "delivery_fdo_message", "involves_deliver", "business_client_name", "chat_banner_message", "chat_title", "isThin", "clientSettings", "isBypassCheckoutEnabled", "isSkipPayEnabled", "showBypassCheckoutOrientation"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "id"),
        adapter(moshi, Int::class.javaPrimitiveType!!, emptySet(), "orderNum"),
        adapter(moshi, Int::class.javaPrimitiveType!!, emptySet(), "batchRank"),
        adapter(moshi, com.instacart.shopper.data.delivery.ISOrder::class.java, emptySet(), "order"),
        adapter(moshi, Types.newParameterizedType(List::class.java, com.instacart.shopper.data.orderitem.ISOrderItem::class.java), emptySet(), "orderItems"),
        adapter(moshi, Int::class.javaPrimitiveType!!, emptySet(), "orderItemCount"),
        adapter(moshi, Double::class.javaPrimitiveType!!, emptySet(), "unitCount"),
        adapter(moshi, Types.newParameterizedType(List::class.java, com.instacart.shopper.data.orderitem.ISSampleItem::class.java), emptySet(), "sampleItems"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "showDigitalScalesExperience"),
        adapter(moshi, com.instacart.shopper.data.delivery.ISOrderDeliveryProperties::class.java, emptySet(), "properties"),
        adapter(moshi, com.instacart.shopper.data.delivery.ISUser::class.java, emptySet(), "user"),
        adapter(moshi, ISDriver::class.java, emptySet(), "picker"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISDriver::class.java), emptySet(), "shiftLeads"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isAlcoholic"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isAlcoholAllowed"),
        adapter(moshi, String::class.java, emptySet(), "alcoholComplianceCategory"),
        adapter(moshi, Int::class.javaObjectType, emptySet(), "minAlcoholAge"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isAddNewItemAllowed"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isManualEntryAllowed"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isForceMarkAllowed"),
        adapter(moshi, com.instacart.shopper.data.delivery.MultiscanConfiguration::class.java, emptySet(), "multiscanConfiguration"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "allowPostCheckoutOrderItemChanges"),
        adapter(moshi, String::class.java, emptySet(), "instructions"),
        adapter(moshi, String::class.java, emptySet(), "pickupToken"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isVerifiedReplacements"),
        adapter(moshi, ISWorkflow::class.java, emptySet(), "workflow"),
        adapter(moshi, com.instacart.telvaren.v2.model.ISCheckoutProcess::class.java, emptySet(), "checkoutProcess"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISTrackingCard::class.java), emptySet(), "checkoutTrackingCards"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "shouldHideDobCard"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isKrogerConnect"),
        adapter(moshi, String::class.java, emptySet(), "connectExternalId"),
        adapter(moshi, String::class.java, emptySet(), "lastMileExternalId"),
        adapter(moshi, com.instacart.shopper.data.batch.ISPaymentInstructions::class.java, emptySet(), "paymentInstructions"),
        adapter(moshi, String::class.java, emptySet(), "rxPaymentAttempt"),
        adapter(moshi, String::class.java, emptySet(), "shopperPaymentAttempt"),
        adapter(moshi, String::class.java, emptySet(), "shopperPaymentResolutionDeepLink"),
        adapter(moshi, String::class.java, emptySet(), "declineMessageTitle"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "shouldContactCare"),
        adapter(moshi, String::class.java, emptySet(), "declineMessageDetail"),
        adapter(moshi, Double::class.javaObjectType, emptySet(), "receiptTotal"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "certifiedDelivery"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "requiresReceiptId"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "requiresReceiptPhoto"),
        adapter(moshi, String::class.java, emptySet(), "receiptId"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISPosReceipt::class.java), emptySet(), "posReceipts"),
        adapter(moshi, Int::class.javaObjectType, emptySet(), "numOfBags"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISBagLocation::class.java), emptySet(), "bags"),
        adapter(moshi, Int::class.javaObjectType, emptySet(), "estimatedNumOfBags"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isLockerPickup"),
        adapter(moshi, String::class.java, emptySet(), "lockerShopperPin"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isIs3plDelivery"),
        adapter(moshi, ISOrderDeliveryAddress::class.java, emptySet(), "address"),
        adapter(moshi, Date::class.java, emptySet(), "windowStartsAt"),
        adapter(moshi, TimeZone::class.java, emptySet(), "windowStartsAtTimeZone"),
        adapter(moshi, Date::class.java, emptySet(), "dueAt"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "needsAlcoholIdentification"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "needsAlcoholIdentificationState"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "doesAlcoholIdentificationExist"),
        adapter(moshi, DeliveryType::class.java, emptySet(), "deliveryType"),
        adapter(moshi, String::class.java, emptySet(), "deliveryCode"),
        adapter(moshi, Date::class.java, emptySet(), "deliveredAt"),
        adapter(moshi, Types.newParameterizedType(Map::class.java, String::class.java, ISEducationScreen::class.java), emptySet(), "educationScreenMap"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "isRxDelivery"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "needsSignature"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "needsIdValidation"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "isRxOnly"),
        adapter(moshi, RxPickingProcess::class.java, emptySet(), "rxPickingProcess"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "contactless"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "showRxConsultationStep"),
        adapter(moshi, ShopToBagConfig::class.java, emptySet(), "shopToBagConfig"),
        adapter(moshi, com.instacart.shopper.data.delivery.CancelDeliveryOptions::class.java, emptySet(), "cancelDeliveryOptions"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "manualIdentificationFormEnabled"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "alcoholIdPassportScanEnabled"),
        adapter(moshi, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "retailerModifications"),
        adapter(moshi, String::class.java, emptySet(), "chatDisabledMessage"),
        adapter(moshi, com.instacart.shopper.data.delivery.OrderDeliveryRestrictions::class.java, emptySet(), "restrictions"),
        adapter(moshi, IdVerificationConfiguration::class.java, emptySet(), "idVerificationConfiguration"),
        adapter(moshi, String::class.java, emptySet(), "customerPickingInstructions"),
        adapter(moshi, Types.newParameterizedType(List::class.java, com.instacart.shopper.data.delivery.OrderSplit::class.java), emptySet(), "orderSplits"),
        adapter(moshi, Long::class.javaObjectType, emptySet(), "warehouseId"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "shouldTriggerDiscardOrderFlow"),
        adapter(moshi, com.instacart.shopper.data.delivery.BeansApiData::class.java, emptySet(), "beansApiData"),
        adapter(moshi, com.instacart.shopper.data.delivery.PickupCancelOptions::class.java, emptySet(), "pickupCancelOptions"),
        adapter(moshi, Types.newParameterizedType(List::class.java, com.instacart.shopper.data.delivery.ItemRestrictionDetail::class.java), emptySet(), "itemRestrictionDetails"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "deliveryFdoMessage"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "involvesDeliver"),
        adapter(moshi, String::class.java, emptySet(), "businessName"),
        adapter(moshi, String::class.java, emptySet(), "chatBannerMessage"),
        adapter(moshi, String::class.java, emptySet(), "chatTitle"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isThin"),
        adapter(moshi, com.instacart.shopper.data.delivery.OrderDeliveryClientSettings::class.java, emptySet(), "clientSettings"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isBypassCheckoutEnabled"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isSkipPayEnabled"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "showBypassCheckoutOrientation"),
    )

    /**
     * Resolved once, on the first fromJson. It lists the 94 property types in slot order, using
     * primitive classes for non-null Int, Long, Double and Boolean and boxed classes for the
     * nullable ones. Three Int masks follow, since 94 parameters need ceil(94 / 32) = 3, and then
     * the marker. A single type out of step throws NoSuchMethodException.
     */
    private val defaultsConstructor by lazy {
        // getDeclaredConstructor matches exact erased parameter types, so List and Map appear as
        // raw classes here even though the element adapters know their type arguments.
        ISOrderDelivery::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            com.instacart.shopper.data.delivery.ISOrder::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            com.instacart.shopper.data.delivery.ISOrderDeliveryProperties::class.java,
            com.instacart.shopper.data.delivery.ISUser::class.java,
            ISDriver::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            com.instacart.shopper.data.delivery.MultiscanConfiguration::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            ISWorkflow::class.java,
            com.instacart.telvaren.v2.model.ISCheckoutProcess::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            com.instacart.shopper.data.batch.ISPaymentInstructions::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Double::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            Int::class.javaObjectType,
            List::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            ISOrderDeliveryAddress::class.java,
            Date::class.java,
            TimeZone::class.java,
            Date::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            DeliveryType::class.java,
            String::class.java,
            Date::class.java,
            Map::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            RxPickingProcess::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            ShopToBagConfig::class.java,
            com.instacart.shopper.data.delivery.CancelDeliveryOptions::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Map::class.java,
            String::class.java,
            com.instacart.shopper.data.delivery.OrderDeliveryRestrictions::class.java,
            IdVerificationConfiguration::class.java,
            String::class.java,
            List::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            com.instacart.shopper.data.delivery.BeansApiData::class.java,
            com.instacart.shopper.data.delivery.PickupCancelOptions::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            com.instacart.shopper.data.delivery.OrderDeliveryClientSettings::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    /**
     * Unknown keys are skipped, so extra fields do not break reading, and a key given twice keeps
     * its last value. Primitive slots start as 0, 0L, 0.0 or false rather than null because
     * reflection cannot unbox null into a primitive parameter, even one that will take its
     * default.
     */
    override fun fromJson(reader: JsonReader): ISOrderDelivery {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            0,
            0,
            null,
            null,
            0,
            0.0,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            false,
            false,
            false,
            null,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            false,
            false,
        )
        // Three masks give 96 bits for 94 slots. Slots 64 to 93 use bits 0 to 29 of masks[2], and
        // its bits 30 and 31 belong to no parameter.
        val masks = IntArray(3) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options or -1, and it consumes the name
            // only on a match, which is why the miss path still calls skipName.
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue discards a whole nested object or array, so an unknown key with
                // structured content leaves the reader at the next key.
                reader.skipValue()
                continue
            }
            // Each slot's adapter decides how its value is read. Slot 16, min_alcohol_age, uses a
            // boxed Int adapter and may return null. Slot 73, retailer_modifications, goes through
            // Moshi's adapter for Any, so its map holds nested maps, lists, strings, Double
            // numbers and booleans.
            val value = adapters[index].fromJson(reader)
            // NON_NULL lists every primitive slot plus the reference slots 4, 7, 20, 44, 46, 76,
            // 78 and 90 (order_items, sample_items, multiscan_configuration, pos_receipts, bags,
            // id_verification_configuration, order_splits, clientSettings). An explicit null there
            // throws a JsonDataException naming the property, its JSON name and the reader's path,
            // while leaving the key out just keeps its mask bit set.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            // The value stays Any? until newInstance checks it against the parameter type, and a
            // mismatch there throws IllegalArgumentException.
            args[index] = value
            // Slot 70, cancel_delivery_options, lands in masks[70 / 32] = masks[2] at bit 70 % 32
            // = 6, so masks[2] goes from -1 to -65. Slot 5 instead clears bit 5 of masks[0].
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        // endObject expects the closing brace next, which holds once hasNext reports no more keys.
        reader.endObject()
        // The spread yields 94 arguments, three masks and a null marker, 98 values in all,
        // matching the lookup in defaultsConstructor. newInstance wraps anything the constructor
        // throws in InvocationTargetException.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISOrderDelivery?) {
        // Rejects null instead of writing a JSON null, mirroring the non-null result of fromJson;
        // callers needing null go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every slot in options order under the keys fromJson reads. A null property is
        // passed to its adapter, and whether its key then appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // The index in adapters[i] must be the slot of the key just named; a wrong index would
        // encode the value with another property's adapter.
        adapters[0].toJson(writer, value.id)
        writer.name("order_num")
        adapters[1].toJson(writer, value.orderNum)
        writer.name("batch_rank")
        adapters[2].toJson(writer, value.batchRank)
        writer.name("order")
        adapters[3].toJson(writer, value.order)
        writer.name("order_items")
        // An empty orderItems is written as an empty JSON array, not left out.
        adapters[4].toJson(writer, value.orderItems)
        writer.name("order_item_count")
        adapters[5].toJson(writer, value.orderItemCount)
        writer.name("unit_count")
        adapters[6].toJson(writer, value.unitCount)
        writer.name("sample_items")
        adapters[7].toJson(writer, value.sampleItems)
        writer.name("show_digital_scales_experience")
        adapters[8].toJson(writer, value.showDigitalScalesExperience)
        writer.name("properties")
        adapters[9].toJson(writer, value.properties)
        writer.name("user")
        adapters[10].toJson(writer, value.user)
        writer.name("picker")
        adapters[11].toJson(writer, value.picker)
        writer.name("shift_leads")
        adapters[12].toJson(writer, value.shiftLeads)
        writer.name("alcoholic")
        // The key alcoholic carries isAlcoholic. Several keys differ from their property names
        // like this, such as is_3pl_delivery for isIs3plDelivery and business_client_name for
        // businessName, so JSON_NAMES, not NAMES, sets the wire format.
        adapters[13].toJson(writer, value.isAlcoholic)
        writer.name("alcohol_allowed")
        adapters[14].toJson(writer, value.isAlcoholAllowed)
        writer.name("alcohol_compliance_category")
        adapters[15].toJson(writer, value.alcoholComplianceCategory)
        writer.name("min_alcohol_age")
        // minAlcoholAge is a nullable Int written with the boxed adapter, and it is one of the
        // slots fromJson stores null for when the JSON holds null.
        adapters[16].toJson(writer, value.minAlcoholAge)
        writer.name("add_new_item_allowed")
        adapters[17].toJson(writer, value.isAddNewItemAllowed)
        writer.name("manual_entry_allowed")
        adapters[18].toJson(writer, value.isManualEntryAllowed)
        writer.name("force_mark_allowed")
        adapters[19].toJson(writer, value.isForceMarkAllowed)
        writer.name("multiscan_configuration")
        adapters[20].toJson(writer, value.multiscanConfiguration)
        writer.name("allow_post_checkout_order_item_changes")
        adapters[21].toJson(writer, value.allowPostCheckoutOrderItemChanges)
        writer.name("instructions")
        adapters[22].toJson(writer, value.instructions)
        writer.name("pickup_token")
        adapters[23].toJson(writer, value.pickupToken)
        writer.name("verified_replacements")
        adapters[24].toJson(writer, value.isVerifiedReplacements)
        writer.name("workflow")
        adapters[25].toJson(writer, value.workflow)
        writer.name("checkout_process")
        adapters[26].toJson(writer, value.checkoutProcess)
        writer.name("checkout_tracking_cards")
        adapters[27].toJson(writer, value.checkoutTrackingCards)
        writer.name("should_hide_dob_card")
        adapters[28].toJson(writer, value.shouldHideDobCard)
        writer.name("kroger_connect")
        adapters[29].toJson(writer, value.isKrogerConnect)
        writer.name("connect_external_id")
        adapters[30].toJson(writer, value.connectExternalId)
        writer.name("last_mile_delivery_external_id")
        // last_mile_delivery_external_id is written from lastMileExternalId. Renaming either side
        // means editing options, JSON_NAMES, NAMES and this pair together.
        adapters[31].toJson(writer, value.lastMileExternalId)
        writer.name("payment_instructions")
        adapters[32].toJson(writer, value.paymentInstructions)
        writer.name("shopper_rx_payment_attempt")
        adapters[33].toJson(writer, value.rxPaymentAttempt)
        writer.name("shopper_payment_attempt")
        adapters[34].toJson(writer, value.shopperPaymentAttempt)
        writer.name("payment_decline_resolution_deeplink")
        adapters[35].toJson(writer, value.shopperPaymentResolutionDeepLink)
        writer.name("decline_message_title")
        adapters[36].toJson(writer, value.declineMessageTitle)
        writer.name("should_contact_care")
        adapters[37].toJson(writer, value.shouldContactCare)
        writer.name("decline_message_detail")
        adapters[38].toJson(writer, value.declineMessageDetail)
        writer.name("receipt_total")
        // receiptTotal is a nullable Double and uses the boxed Double adapter, unlike the
        // primitive one used for unit_count in slot 6.
        adapters[39].toJson(writer, value.receiptTotal)
        writer.name("certified_delivery")
        adapters[40].toJson(writer, value.certifiedDelivery)
        writer.name("requires_receipt_id")
        adapters[41].toJson(writer, value.requiresReceiptId)
        writer.name("requires_receipt_photo")
        adapters[42].toJson(writer, value.requiresReceiptPhoto)
        writer.name("receipt_id")
        adapters[43].toJson(writer, value.receiptId)
        writer.name("pos_receipts")
        adapters[44].toJson(writer, value.posReceipts)
        writer.name("num_of_bags")
        adapters[45].toJson(writer, value.numOfBags)
        writer.name("bags")
        adapters[46].toJson(writer, value.bags)
        writer.name("estimated_num_of_bags")
        // num_of_bags and estimated_num_of_bags, slots 45 and 47, are nullable counts. The bags
        // list between them, slot 46, is in NON_NULL.
        adapters[47].toJson(writer, value.estimatedNumOfBags)
        writer.name("is_locker_pickup")
        adapters[48].toJson(writer, value.isLockerPickup)
        writer.name("locker_shopper_pin")
        adapters[49].toJson(writer, value.lockerShopperPin)
        writer.name("is_3pl_delivery")
        adapters[50].toJson(writer, value.isIs3plDelivery)
        writer.name("address")
        // The nested address is written by the adapter Moshi supplies for ISOrderDeliveryAddress,
        // with its own keys inside this object.
        adapters[51].toJson(writer, value.address)
        writer.name("window_starts_at")
        adapters[52].toJson(writer, value.windowStartsAt)
        writer.name("window_starts_at_time_zone")
        // TimeZone and the Date slots around it are encoded by whichever adapters the Moshi
        // instance registers, and their text format is set there.
        adapters[53].toJson(writer, value.windowStartsAtTimeZone)
        writer.name("due_at")
        adapters[54].toJson(writer, value.dueAt)
        writer.name("needs_alcohol_identification")
        adapters[55].toJson(writer, value.needsAlcoholIdentification)
        writer.name("needs_alcohol_identification_state")
        adapters[56].toJson(writer, value.needsAlcoholIdentificationState)
        writer.name("alcohol_identification_exist")
        adapters[57].toJson(writer, value.doesAlcoholIdentificationExist)
        writer.name("delivery_type")
        adapters[58].toJson(writer, value.deliveryType)
        writer.name("delivery_code")
        adapters[59].toJson(writer, value.deliveryCode)
        writer.name("delivered_at")
        adapters[60].toJson(writer, value.deliveredAt)
        writer.name("education_screens")
        // educationScreenMap is written as a JSON object keyed by its String map keys, with each
        // value encoded by the ISEducationScreen adapter.
        adapters[61].toJson(writer, value.educationScreenMap)
        writer.name("is_rx_delivery")
        adapters[62].toJson(writer, value.isRxDelivery)
        writer.name("needs_signature")
        adapters[63].toJson(writer, value.needsSignature)
        writer.name("needs_id_validation")
        adapters[64].toJson(writer, value.needsIdValidation)
        writer.name("is_rx_only")
        adapters[65].toJson(writer, value.isRxOnly)
        writer.name("rx_picking_process")
        adapters[66].toJson(writer, value.rxPickingProcess)
        writer.name("is_contactless")
        adapters[67].toJson(writer, value.contactless)
        writer.name("show_rx_consultation_step")
        adapters[68].toJson(writer, value.showRxConsultationStep)
        writer.name("shop_to_bag_config")
        adapters[69].toJson(writer, value.shopToBagConfig)
        writer.name("cancel_delivery_options")
        adapters[70].toJson(writer, value.cancelDeliveryOptions)
        writer.name("manual_identification_form_enabled")
        adapters[71].toJson(writer, value.manualIdentificationFormEnabled)
        writer.name("alcohol_id_passport_scan_enabled")
        adapters[72].toJson(writer, value.alcoholIdPassportScanEnabled)
        writer.name("retailer_modifications")
        // Moshi's adapter for Any writes each map value by its runtime class, so anything put in
        // retailerModifications needs an adapter Moshi can find.
        adapters[73].toJson(writer, value.retailerModifications)
        writer.name("customer_chat_disabled_message")
        adapters[74].toJson(writer, value.chatDisabledMessage)
        writer.name("restrictions")
        adapters[75].toJson(writer, value.restrictions)
        writer.name("id_verification_configuration")
        adapters[76].toJson(writer, value.idVerificationConfiguration)
        writer.name("customer_picking_instructions")
        adapters[77].toJson(writer, value.customerPickingInstructions)
        writer.name("order_splits")
        adapters[78].toJson(writer, value.orderSplits)
        writer.name("warehouse_id")
        // warehouseId uses the boxed Long adapter and may be null, unlike the primitive Long used
        // for id in slot 0.
        adapters[79].toJson(writer, value.warehouseId)
        writer.name("should_trigger_discard_order_flow")
        adapters[80].toJson(writer, value.shouldTriggerDiscardOrderFlow)
        writer.name("beans_api_data")
        adapters[81].toJson(writer, value.beansApiData)
        writer.name("pickup_cancel_options")
        adapters[82].toJson(writer, value.pickupCancelOptions)
        writer.name("item_restrictions_details")
        adapters[83].toJson(writer, value.itemRestrictionDetails)
        writer.name("delivery_fdo_message")
        adapters[84].toJson(writer, value.deliveryFdoMessage)
        writer.name("involves_deliver")
        adapters[85].toJson(writer, value.involvesDeliver)
        writer.name("business_client_name")
        adapters[86].toJson(writer, value.businessName)
        writer.name("chat_banner_message")
        adapters[87].toJson(writer, value.chatBannerMessage)
        writer.name("chat_title")
        adapters[88].toJson(writer, value.chatTitle)
        // From here to the end the keys are camelCase, unlike those before. They must stay in step
        // with the matching camelCase entries at the end of options and JSON_NAMES.
        writer.name("isThin")
        adapters[89].toJson(writer, value.isThin)
        writer.name("clientSettings")
        // clientSettings, slot 90, is the only reference slot among the trailing camelCase keys
        // and is in NON_NULL.
        adapters[90].toJson(writer, value.clientSettings)
        writer.name("isBypassCheckoutEnabled")
        adapters[91].toJson(writer, value.isBypassCheckoutEnabled)
        writer.name("isSkipPayEnabled")
        adapters[92].toJson(writer, value.isSkipPayEnabled)
        writer.name("showBypassCheckoutOrientation")
        // Slot 93 is the last. A new property needs a write here with the next index and a new
        // entry in each array. A fourth mask, plus a fourth Int in the constructor lookup, is
        // needed only once the count passes 96.
        adapters[93].toJson(writer, value.showBypassCheckoutOrientation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISOrderDelivery)"

    private companion object {
        /**
         * NAMES and JSON_NAMES are read only to build the unexpected-null error, but they must
         * still keep slot order or the message names the wrong property.
         */
        val NAMES = arrayOf("id", "orderNum", "batchRank", "order", "orderItems", "orderItemCount", "unitCount", "sampleItems", "showDigitalScalesExperience", "properties", "user", "picker", "shiftLeads", "isAlcoholic", "isAlcoholAllowed", "alcoholComplianceCategory", "minAlcoholAge", "isAddNewItemAllowed", "isManualEntryAllowed", "isForceMarkAllowed", "multiscanConfiguration", "allowPostCheckoutOrderItemChanges", "instructions", "pickupToken", "isVerifiedReplacements", "workflow", "checkoutProcess", "checkoutTrackingCards", "shouldHideDobCard", "isKrogerConnect", "connectExternalId", "lastMileExternalId", "paymentInstructions", "rxPaymentAttempt", "shopperPaymentAttempt", "shopperPaymentResolutionDeepLink", "declineMessageTitle", "shouldContactCare", "declineMessageDetail", "receiptTotal", "certifiedDelivery", "requiresReceiptId", "requiresReceiptPhoto", "receiptId", "posReceipts", "numOfBags", "bags", "estimatedNumOfBags", "isLockerPickup", "lockerShopperPin", "isIs3plDelivery", "address", "windowStartsAt", "windowStartsAtTimeZone", "dueAt", "needsAlcoholIdentification", "needsAlcoholIdentificationState", "doesAlcoholIdentificationExist", "deliveryType", "deliveryCode", "deliveredAt", "educationScreenMap", "isRxDelivery", "needsSignature", "needsIdValidation", "isRxOnly", "rxPickingProcess", "contactless", "showRxConsultationStep", "shopToBagConfig", "cancelDeliveryOptions", "manualIdentificationFormEnabled", "alcoholIdPassportScanEnabled", "retailerModifications", "chatDisabledMessage", "restrictions", "idVerificationConfiguration", "customerPickingInstructions", "orderSplits", "warehouseId", "shouldTriggerDiscardOrderFlow", "beansApiData", "pickupCancelOptions", "itemRestrictionDetails", "deliveryFdoMessage", "involvesDeliver", "businessName", "chatBannerMessage", "chatTitle", "isThin", "clientSettings", "isBypassCheckoutEnabled", "isSkipPayEnabled", "showBypassCheckoutOrientation")
        val JSON_NAMES = arrayOf("id", "order_num", "batch_rank", "order", "order_items", "order_item_count", "unit_count", "sample_items", "show_digital_scales_experience", "properties", "user", "picker", "shift_leads", "alcoholic", "alcohol_allowed", "alcohol_compliance_category", "min_alcohol_age", "add_new_item_allowed", "manual_entry_allowed", "force_mark_allowed", "multiscan_configuration", "allow_post_checkout_order_item_changes", "instructions", "pickup_token", "verified_replacements", "workflow", "checkout_process", "checkout_tracking_cards", "should_hide_dob_card", "kroger_connect", "connect_external_id", "last_mile_delivery_external_id", "payment_instructions", "shopper_rx_payment_attempt", "shopper_payment_attempt", "payment_decline_resolution_deeplink", "decline_message_title", "should_contact_care", "decline_message_detail", "receipt_total", "certified_delivery", "requires_receipt_id", "requires_receipt_photo", "receipt_id", "pos_receipts", "num_of_bags", "bags", "estimated_num_of_bags", "is_locker_pickup", "locker_shopper_pin", "is_3pl_delivery", "address", "window_starts_at", "window_starts_at_time_zone", "due_at", "needs_alcohol_identification", "needs_alcohol_identification_state", "alcohol_identification_exist", "delivery_type", "delivery_code", "delivered_at", "education_screens", "is_rx_delivery", "needs_signature", "needs_id_validation", "is_rx_only", "rx_picking_process", "is_contactless", "show_rx_consultation_step", "shop_to_bag_config", "cancel_delivery_options", "manual_identification_form_enabled", "alcohol_id_passport_scan_enabled", "retailer_modifications", "customer_chat_disabled_message", "restrictions", "id_verification_configuration", "customer_picking_instructions", "order_splits", "warehouse_id", "should_trigger_discard_order_flow", "beans_api_data", "pickup_cancel_options", "item_restrictions_details", "delivery_fdo_message", "involves_deliver", "business_client_name", "chat_banner_message", "chat_title", "isThin", "clientSettings", "isBypassCheckoutEnabled", "isSkipPayEnabled", "showBypassCheckoutOrientation")
        /**
         * NON_NULL holds slot indices, not names, so moving a property shifts which slots must
         * reject null and this set must be renumbered with the others.
         */
        val NON_NULL = setOf(0, 1, 2, 4, 5, 6, 7, 8, 13, 14, 17, 18, 19, 20, 21, 24, 28, 29, 40, 41, 42, 44, 46, 48, 50, 55, 56, 57, 63, 64, 67, 68, 72, 76, 78, 80, 89, 90, 91, 92, 93)

        /**
         * Returning JsonAdapter<Any?> lets 94 adapters of different types share one array. The
         * cast is unchecked, so matching each adapter to its slot's property type depends on
         * keeping the lists above aligned.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}
