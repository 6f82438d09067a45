/*
 * Converts MetaScanBagCollection to and from a JSON object keyed batch_ids, order_delivery_ids,
 * bag_collection, bag_scanning_error_content and success. fromJson reads keys in any order, skips
 * unknown ones, and gathers null and missing-key problems into one JsonDataException. The two id
 * lists may be omitted and then default to empty lists, while the other three are required. A
 * bitmask records which lists appeared and chooses between passing decoded values straight to the
 * constructor and filling defaults. toJson emits all five keys, with bags encoded by whatever
 * adapter Moshi supplies for Bag.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateScanBagCollection_MetaScanBagCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateScanBagCollection.MetaScanBagCollection>() {
    /**
     * selectName returns 0 for batch_ids through 4 for success, matching the when branches, so the
     * order here cannot change alone.
     */
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids", "bag_collection", "bag_scanning_error_content", "success")

    /**
     * Shared by both id lists; elements use the boxed Long class because a list's type argument
     * cannot be primitive.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType
        ), emptySet(), "batchIds"
    )

    val listOfBagAdapter: JsonAdapter<List<OmegaStateScanBagCollection.MetaScanBagCollection.Bag>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OmegaStateScanBagCollection.MetaScanBagCollection.Bag::class.java
        ), emptySet(), "bagCollection"
    )

    val bagScanningErrorAdapter: JsonAdapter<OmegaStateScanBagCollection.MetaScanBagCollection.BagScanningError> = moshi.adapter(OmegaStateScanBagCollection.MetaScanBagCollection.BagScanningError::class.java, emptySet(), "bagScanningError")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun fromJson(reader: JsonReader): OmegaStateScanBagCollection.MetaScanBagCollection? {
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var bagCollection: List<OmegaStateScanBagCollection.MetaScanBagCollection.Bag>? = null
        var bagScanningError: OmegaStateScanBagCollection.MetaScanBagCollection.BagScanningError? = null
        var success: Boolean? = null
        // All bits start set; decoding batch_ids clears 0x1 and order_delivery_ids clears 0x2, so
        // 0xfffffffc means both keys were present.
        var mask0 = -1
        reader.beginObject()
        // Set once a null value has been reported for the property, so it is not also reported as missing
        var bagCollectionSet = false
        var bagScanningErrorSet = false
        var successSet = false
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null list is an error, not a request for the default; its bit is still
                    // cleared, but the error makes the method throw before defaults are chosen.
                    val result = this.listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = result
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val result = this.listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = result
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val result = this.listOfBagAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("bagCollection", "bag_collection", reader).message
                        // The flag stops the same key from being reported both as null and, after
                        // the loop, as missing.
                        bagCollectionSet = true
                    } else {
                        bagCollection = result
                    }
                }
                3 -> {
                    val result = this.bagScanningErrorAdapter.fromJson(reader)
                    if (result == null) {
                        // The JSON key bag_scanning_error_content fills the bagScanningError
                        // property, so the message names both spellings.
                        errors = errors + Util.unexpectedNull("bagScanningError", "bag_scanning_error_content", reader).message
                        bagScanningErrorSet = true
                    } else {
                        bagScanningError = result
                    }
                }
                4 -> {
                    val result = this.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("success", "success", reader).message
                        successSet = true
                    } else {
                        success = result
                    }
                }
            }
        }
        reader.endObject()
        // Only the three required properties are checked; the id lists need no check because their
        // absence selects a default.
        if (!bagCollectionSet && bagCollection == null) {
            errors = errors + Util.missingProperty("bagCollection", "bag_collection", reader).message
        }
        if (!bagScanningErrorSet && bagScanningError == null) {
            errors = errors + Util.missingProperty("bagScanningError", "bag_scanning_error_content", reader).message
        }
        if (!successSet && success == null) {
            errors = errors + Util.missingProperty("success", "success", reader).message
        }
        // All messages, joined by newlines, go into one exception; getting past here means every
        // non-null assertion below holds.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For example, JSON with batch_ids but no order_delivery_ids leaves mask0 at 0xfffffffe,
        // which differs, so the else branch keeps batchIds and supplies an empty list for
        // orderDeliveryIds.
        @Suppress("NULL_FOR_NONNULL_TYPE") if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateScanBagCollection.MetaScanBagCollection(batchIds!!, orderDeliveryIds!!, bagCollection!!, bagScanningError!!, success!!)
        } else {
            // Fill in defaults for the parameters that were absent
            val localBatchIds: List<Long>? = if (mask0 and 0x1 != 0) {
                emptyList()
            } else {
                batchIds
            }
            // A set 0x2 bit means the key never appeared; an explicit null never reaches this
            // point because it already caused a throw.
            val localOrderDeliveryIds: List<Long>? = if (mask0 and 0x2 != 0) {
                emptyList()
            } else {
                orderDeliveryIds
            }
            return OmegaStateScanBagCollection.MetaScanBagCollection(localBatchIds!!, localOrderDeliveryIds!!, bagCollection!!, bagScanningError!!, success!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateScanBagCollection.MetaScanBagCollection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both id lists are always written, as [] when empty, so decoding this output sets both
        // bits clear and takes the direct constructor path.
        writer.name("batch_ids")
        this.listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        this.listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("bag_collection")
        this.listOfBagAdapter.toJson(writer, value.bagCollection)
        writer.name("bag_scanning_error_content")
        this.bagScanningErrorAdapter.toJson(writer, value.bagScanningError)
        writer.name("success")
        this.booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("OmegaStateScanBagCollection.MetaScanBagCollection").append(')')
    }
}
