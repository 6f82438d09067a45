/*
 * Moshi adapter that converts ItemRestrictionDetail to and from a JSON object with three required
 * keys: a string type, an integer minimum age and a list of order item ids. fromJson reads each
 * key in one pass and skips unknown keys. It records every null or missing key in an error set
 * instead of failing at the first one. If the set is non-empty once the object ends, all messages
 * are thrown together in one JsonDataException. toJson writes the three keys in a fixed order and
 * rejects a null value.
 */
package com.instacart.shopper.omega.state.meta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Json adapter class for [ItemRestrictionDetail]
 */
class ItemRestrictionDetailJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ItemRestrictionDetail>() {

    /**
     * Order matters: selectName returns 0, 1 or 2 by position in this list, and those indices pick
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("restricted_item_type", "minimum_age",
            "order_item_ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "restrictedItemType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minimumAge")

    /**
     * The element type is the boxed java.lang.Long because a type argument cannot be a JVM
     * primitive.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "orderItemIds")

    override fun fromJson(reader: JsonReader): ItemRestrictionDetail {
        // Problems are collected and reported together after the whole object is read.
        var errors: Set<String> = emptySet()
        var restrictedItemType: String? = null
        // Each set_ flag turns true only after its key was read as null, which keeps the later
        // missing-property check from reporting that field a second time.
        var set_restrictedItemType = false
        var minimumAge: Int? = null
        var set_minimumAge = false
        var orderItemIds: List<Long>? = null
        var set_orderItemIds = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val wdis_restrictedItemType = stringAdapter.fromJson(reader)
                    if (wdis_restrictedItemType != null) {
                        restrictedItemType = wdis_restrictedItemType
                    } else {
                        errors = errors + Util.unexpectedNull("restrictedItemType", "restricted_item_type", reader).message.orEmpty()
                        set_restrictedItemType = true
                    }
                }
                1 -> {
                    // A repeated key overwrites the earlier value, but an error already recorded
                    // for a null occurrence stays in the set and still causes a throw.
                    val wdis_minimumAge = intAdapter.fromJson(reader)
                    if (wdis_minimumAge != null) {
                        minimumAge = wdis_minimumAge
                    } else {
                        errors = errors + Util.unexpectedNull("minimumAge", "minimum_age", reader).message.orEmpty()
                        set_minimumAge = true
                    }
                }
                2 -> {
                    val wdis_orderItemIds = listOfNullableEAdapter.fromJson(reader)
                    if (wdis_orderItemIds != null) {
                        orderItemIds = wdis_orderItemIds
                    } else {
                        errors = errors + Util.unexpectedNull("orderItemIds", "order_item_ids", reader).message.orEmpty()
                        set_orderItemIds = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Example: {"restricted_item_type":"alcohol","minimum_age":null} records an
        // unexpected-null error for minimumAge and a missing-property error for orderItemIds. Both
        // are thrown as one newline-joined message.
        if (restrictedItemType == null && !set_restrictedItemType) {
            errors = errors + Util.missingProperty("restrictedItemType", "restricted_item_type", reader).message.orEmpty()
        }
        if (minimumAge == null && !set_minimumAge) {
            errors = errors + Util.missingProperty("minimumAge", "minimum_age", reader).message.orEmpty()
        }
        if (orderItemIds == null && !set_orderItemIds) {
            errors = errors + Util.missingProperty("orderItemIds", "order_item_ids", reader).message.orEmpty()
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // The !! assertions cannot fail here, because every null field left an error and the throw
        // above runs first.
        return ItemRestrictionDetail(
                restrictedItemType = restrictedItemType!!,
                minimumAge = minimumAge!!,
                orderItemIds = orderItemIds!!
        )
    }

    /**
     * Throws on null input rather than writing JSON null; wrapping the adapter with nullSafe
     * handles nullable values.
     */
    override fun toJson(writer: JsonWriter, value: ItemRestrictionDetail?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restricted_item_type")
        stringAdapter.toJson(writer, value.restrictedItemType)
        writer.name("minimum_age")
        intAdapter.toJson(writer, value.minimumAge)
        writer.name("order_item_ids")
        listOfNullableEAdapter.toJson(writer, value.orderItemIds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ItemRestrictionDetail)"
    }
}
