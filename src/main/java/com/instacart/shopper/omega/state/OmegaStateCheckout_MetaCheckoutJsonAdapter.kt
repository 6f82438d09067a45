/*
 * Converts a checkout metadata object to and from a JSON object with snake_case keys, using one
 * Moshi sub-adapter per value type. fromJson reads keys in any order, ignores unknown keys and
 * collects every null-value and missing-key error so they can be thrown together in one
 * JsonDataException. It records which keys appeared in a 32-bit mask, so keys that never appeared
 * get the constructor's default values. toJson writes all sixteen keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.WifiSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the property initialisers below to look up the sub-adapters
 * once; it is not kept after construction.
 */
public class OmegaStateCheckout_MetaCheckoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateCheckout.MetaCheckout>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, and for
     * every key except warehouse_id it is also the mask bit that key clears (index 0 is bit 0x1,
     * index 15 is bit 0x8000). Reordering this list means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids", "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids",
            "wifi_setting", "self_checkout_enabled", "barcode_scan_timing", "payment_method",
            "payment_timeout", "skip_payment_status_timeout", "is_bypass_fallback", "debit_pin",
            "display_tax_exempt_label", "card_brand_enum", "payment_warning")

    /**
     * Shared by batch_ids and order_delivery_ids on both read and write; a null list is reported
     * as an error in fromJson, but null elements inside the list pass through.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    /**
     * Shared by warehouse_location_id, payment_timeout and skip_payment_status_timeout, all of
     * which accept JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "warehouseId")

    /**
     * Same list type as listOfNullableEAdapter, but typed nullable so that an explicit null for
     * ordered_work_unit_ids is stored instead of raising an error.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Long?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds")

    private val nullableWifiSettingAdapter: JsonAdapter<WifiSetting?> =
            moshi.adapter(WifiSetting::class.java, emptySet(), "wifiSetting")

    /**
     * Shared by self_checkout_enabled, is_bypass_fallback and display_tax_exempt_label, each of
     * which reports an error if it reads as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "selfCheckoutEnabled")

    private val nullableCodeScanTimingAdapter: JsonAdapter<CodeScanTiming?> =
            moshi.adapter(CodeScanTiming::class.java, emptySet(), "codeScanTiming")

    private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
            moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "debitPin")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "cardBrand")

    public override fun fromJson(reader: JsonReader): OmegaStateCheckout.MetaCheckout? {
        // Errors are collected rather than thrown at once, so a single bad document reports every
        // null-value problem and the missing warehouse_id together, joined by newlines.
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long?>? = null
        var orderDeliveryIds: List<Long?>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        // Set only when warehouse_id was present but null, so the check after the loop does not
        // add a second "missing" message for the same key.
        var warehouseIdSet = false
        var workUnitIds: List<Long?>? = null
        var wifiSetting: WifiSetting? = null
        var selfCheckoutEnabled: Boolean? = null
        var codeScanTiming: CodeScanTiming? = null
        var paymentMethod: PaymentMethod? = null
        var paymentTimeoutSeconds: Long? = null
        var skipPaymentVisibilityTimeout: Long? = null
        var isBypassFallback: Boolean? = null
        var debitPin: String? = null
        var displayTaxExemptLabel: Boolean? = null
        var cardBrand: Int? = null
        var paymentWarning: String? = null
        // Starts as -1 (every bit set); each recognised key clears its own bit. A key counts as
        // present even when its value was null or was reported as an error.
        var mask0 = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // With duplicate keys the later value overwrites the earlier one, but an error
            // recorded for an earlier null is kept.
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }

                    // Cleared after the null check, so a null batch_ids still counts as present;
                    // the constructor is never reached in that case because the error is thrown
                    // first.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                                reader).message
                    } else {
                        orderDeliveryIds = value
                    }

                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    warehouseLocationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                // Unlike the other cases, warehouse_id clears no mask bit, since it has no
                // default; its presence is tracked through warehouseId itself and warehouseIdSet.
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id", reader).message
                        warehouseIdSet = true
                    } else {
                        warehouseId = value
                    }
                }

                4 -> {
                    // An explicit null is kept here, and because the bit is cleared the result
                    // holds null; only a wholly absent key gives the empty-list default.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    wifiSetting = nullableWifiSettingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("selfCheckoutEnabled",
                                "self_checkout_enabled", reader).message
                    } else {
                        selfCheckoutEnabled = value
                    }

                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    codeScanTiming = nullableCodeScanTimingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    paymentTimeoutSeconds = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    skipPaymentVisibilityTimeout = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isBypassFallback", "is_bypass_fallback",
                                reader).message
                    } else {
                        isBypassFallback = value
                    }

                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    debitPin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("displayTaxExemptLabel",
                                "display_tax_exempt_label", reader).message
                    } else {
                        displayTaxExemptLabel = value
                    }

                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("cardBrand", "card_brand_enum", reader).message
                    } else {
                        cardBrand = value
                    }

                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    paymentWarning = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                -1 -> {
                    // selectName returned -1 because the key is not in options, so both the name
                    // and its whole value, even a nested object or array, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checks after endObject: the object must be fully read before a missing key can be known
        // to be absent.
        reader.endObject()
        // Example: {"batch_ids":[1]} leaves warehouseId null and warehouseIdSet false, so a
        // missing-property message is added and then thrown with any other errors.
        if (!warehouseIdSet && warehouseId == null) {
            errors = errors + Util.missingProperty("warehouseId", "warehouse_id", reader).message
        }
        // Past this point warehouseId is non-null, and every non-nullable field that was present
        // held a non-null value, so the !! operators below cannot fail on read data.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // A cleared bit means the field was present; warehouseId has no default and keeps its bit.
        if (mask0 == 0xFFFF0008.toInt()) {
            // Taken when all sixteen keys were present, in any order. The mask then equals
            // 0xFFFF0008: bits 0–15 are cleared except bit 3, which warehouse_id never touches.
            // Every value is passed as read.
            return OmegaStateCheckout.MetaCheckout(batchIds as List<Long>,
                    orderDeliveryIds as List<Long>, warehouseLocationId, warehouseId!!,
                    workUnitIds as List<Long>?, wifiSetting, selfCheckoutEnabled!!, codeScanTiming,
                    paymentMethod, paymentTimeoutSeconds, skipPaymentVisibilityTimeout,
                    isBypassFallback!!, debitPin, displayTaxExemptLabel!!, cardBrand!!,
                    paymentWarning)
        } else {
            // Taken when at least one key was absent; each still-set bit swaps in that field's
            // default. Example: {"warehouse_id":7} leaves every bit set, giving empty batch,
            // delivery and work-unit lists, false for all three booleans, 3 for cardBrand, null
            // elsewhere, and warehouseId 7. If only payment_method is missing, the mask is
            // 0xFFFF0108 and only paymentMethod falls back to null.
            return OmegaStateCheckout.MetaCheckout(
                    if ((mask0 and 0x1) != 0) emptyList() else batchIds as List<Long>,
                    if ((mask0 and 0x2) != 0) emptyList() else orderDeliveryIds as List<Long>,
                    if ((mask0 and 0x4) != 0) null else warehouseLocationId,
                    warehouseId!!,
                    if ((mask0 and 0x10) != 0) emptyList() else workUnitIds as List<Long>?,
                    if ((mask0 and 0x20) != 0) null else wifiSetting,
                    if ((mask0 and 0x40) != 0) false else selfCheckoutEnabled!!,
                    if ((mask0 and 0x80) != 0) null else codeScanTiming,
                    if ((mask0 and 0x100) != 0) null else paymentMethod,
                    if ((mask0 and 0x200) != 0) null else paymentTimeoutSeconds,
                    if ((mask0 and 0x400) != 0) null else skipPaymentVisibilityTimeout,
                    if ((mask0 and 0x800) != 0) false else isBypassFallback!!,
                    if ((mask0 and 0x1000) != 0) null else debitPin,
                    if ((mask0 and 0x2000) != 0) false else displayTaxExemptLabel!!,
                    if ((mask0 and 0x4000) != 0) 3 else cardBrand!!,
                    if ((mask0 and 0x8000) != 0) null else paymentWarning)
        }
    }

    /**
     * Writes every key on each call, regardless of whether the value equals its default, so output
     * read back by fromJson always takes the path where all keys are present. How null values are
     * emitted is left to the writer and the sub-adapters.
     */
    public override fun toJson(writer: JsonWriter, value: OmegaStateCheckout.MetaCheckout?) {
        // The adapter itself does not accept a null object; callers that need one must wrap it
        // with nullSafe(), as the message states.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("warehouse_id")
        longAdapter.toJson(writer, value.warehouseId)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.name("wifi_setting")
        nullableWifiSettingAdapter.toJson(writer, value.wifiSetting)
        writer.name("self_checkout_enabled")
        booleanAdapter.toJson(writer, value.selfCheckoutEnabled)
        writer.name("barcode_scan_timing")
        nullableCodeScanTimingAdapter.toJson(writer, value.codeScanTiming)
        writer.name("payment_method")
        nullablePaymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.name("payment_timeout")
        nullableLongAdapter.toJson(writer, value.paymentTimeoutSeconds)
        writer.name("skip_payment_status_timeout")
        nullableLongAdapter.toJson(writer, value.skipPaymentVisibilityTimeout)
        writer.name("is_bypass_fallback")
        booleanAdapter.toJson(writer, value.isBypassFallback)
        writer.name("debit_pin")
        nullableStringAdapter.toJson(writer, value.debitPin)
        writer.name("display_tax_exempt_label")
        booleanAdapter.toJson(writer, value.displayTaxExemptLabel)
        writer.name("card_brand_enum")
        intAdapter.toJson(writer, value.cardBrand)
        writer.name("payment_warning")
        nullableStringAdapter.toJson(writer, value.paymentWarning)
        writer.endObject()
    }

    /**
     * Shown when the adapter is printed, for example in Moshi error messages or logs; it has no
     * effect on reading or writing.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateCheckout.MetaCheckout)"
}
