/*
 * Reads and writes a PickingItem as JSON through one Moshi adapter per field type. fromJson scans
 * the object's keys, delegates each known one to its adapter and gathers explicit nulls and absent
 * keys into one error set. It then throws a single JsonDataException or builds the item. scan_type
 * is the one optional key: when it is absent, the value is derived from scannable after the loop.
 * toJson always writes all seven keys, including the scan type.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickingItemJsonAdapter(moshi: Moshi) : JsonAdapter<PickingItem>() {
    /**
     * Each key's position is the selectName index used by the when below, from 0 for
     * shopper_order_item_id up to 6 for product_details; the branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shopper_order_item_id",
            "product_codes",
            "quantity",
            "scannable",
            "scan_type",
            "location",
            "product_details")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    /**
     * Reads product_codes as a list of strings; a null list is reported as an error below, not
     * stored.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "productCodes")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "scannable")

    private val scanTypeAdapter: JsonAdapter<ScanType> = moshi.adapter<ScanType>(ScanType::class.java, emptySet(), "scanType")

    private val itemLocationAdapter: JsonAdapter<ItemLocation> = moshi.adapter<ItemLocation>(ItemLocation::class.java, emptySet(), "location")

    private val productDetailsAdapter: JsonAdapter<ProductDetails> = moshi.adapter<ProductDetails>(ProductDetails::class.java, emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(" + ("PickingItem" + ")")

    override fun fromJson(reader: `JsonReader`): PickingItem {
        var id: Long? = null
        var id_set = false

        var productCodes: List<String>? = null
        var productCodes_set = false

        var quantity: Double? = null
        var quantity_set = false

        var scannable: Boolean? = null
        var scannable_set = false

        var scanType: ScanType? = null
        var scanType_set = false

        var location: ItemLocation? = null
        var location_set = false

        var details: ProductDetails? = null
        var details_set = false

        // Messages are collected rather than thrown, so a payload with several bad fields reports
        // all of them in one exception.
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their full value, so extra server fields
                    // do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("id", "shopper_order_item_id", reader).message
                        // Flagging the field as set after a null keeps the later missing check
                        // from also reporting it; the same pattern repeats for each field except
                        // scan_type.
                        id_set = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("productCodes", "product_codes", reader).message
                        productCodes_set = true
                    } else {
                        productCodes = value
                    }
                }
                2 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message
                        quantity_set = true
                    } else {
                        quantity = value
                    }
                }
                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("scannable", "scannable", reader).message
                        scannable_set = true
                    } else {
                        scannable = value
                    }
                }
                4 -> {
                    val value = scanTypeAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null scan_type is still an error, even though leaving the
                        // key out entirely is allowed.
                        errors = errors + Util.unexpectedNull("scanType", "scan_type", reader).message
                    } else {
                        scanType = value
                    }
                    // Unlike the other fields, this flag is set whether or not the value was null;
                    // here it means the key appeared, and it chooses between the parsed value and
                    // the default at construction.
                    scanType_set = true
                }
                5 -> {
                    val value = itemLocationAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("location", "location", reader).message
                        location_set = true
                    } else {
                        location = value
                    }
                }
                6 -> {
                    val value = productDetailsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("details", "product_details", reader).message
                        details_set = true
                    } else {
                        details = value
                    }
                }
            }
        }
        reader.endObject()

        // Missing checks cover six fields; scan_type has none because its absence is filled in
        // below.
        errors = when {
            id == null && !id_set -> errors + Util.missingProperty("id", "shopper_order_item_id", reader).message
            else -> errors
        }
        errors = when {
            productCodes == null && !productCodes_set -> errors + Util.missingProperty("productCodes", "product_codes", reader).message
            else -> errors
        }
        errors = when {
            quantity == null && !quantity_set -> errors + Util.missingProperty("quantity", "quantity", reader).message
            else -> errors
        }
        errors = when {
            scannable == null && !scannable_set -> errors + Util.missingProperty("scannable", "scannable", reader).message
            else -> errors
        }
        errors = when {
            location == null && !location_set -> errors + Util.missingProperty("location", "location", reader).message
            else -> errors
        }
        errors = when {
            details == null && !details_set -> errors + Util.missingProperty("details", "product_details", reader).message
            else -> errors
        }

        if (errors.isNotEmpty()) {
            // When scan_type was null, the errors are not empty, so the scanType assertion below
            // is never reached with a null.
            throw `JsonDataException`(errors.joinToString("\n"))
        }

        return PickingItem(
                id = id!!,
                productCodes = productCodes!!,
                quantity = quantity!!,
                scannable = scannable!!,
                // Without a scan_type, scannable items default to UPC scanning.
                scanType = if (scanType_set) scanType!! else {
                    // Otherwise it falls back to QUANTITY: {"scannable":false,...} without
                    // scan_type gives QUANTITY, and {"scannable":true,...} gives UPC. The
                    // comparison with true is needed because scannable is still typed as a
                    // nullable Boolean here.
                    if (scannable == true) ScanType.UPC else ScanType.QUANTITY
                },
                location = location!!,
                details = details!!
        )
    }

    override fun toJson(writer: `JsonWriter`, value: PickingItem?) {
        if (value == null) {
            // A null PickingItem is refused; the nullSafe wrapper named in the message is needed
            // to write null.
            throw `KotlinNullPointerException`("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shopper_order_item_id")
        longAdapter.toJson(writer, value.id)
        writer.name("product_codes")
        listOfNullableEAdapter.toJson(writer, value.productCodes)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("scannable")
        booleanAdapter.toJson(writer, value.scannable)
        writer.name("scan_type")
        // scan_type is always written out, so a parsed item with a defaulted scan type reads back
        // with that value stated explicitly rather than derived again.
        scanTypeAdapter.toJson(writer, value.scanType)
        writer.name("location")
        itemLocationAdapter.toJson(writer, value.location)
        writer.name("product_details")
        productDetailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
