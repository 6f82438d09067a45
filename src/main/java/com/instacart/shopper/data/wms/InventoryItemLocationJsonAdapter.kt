/*
 * Converts InventoryItemLocation to and from JSON through Moshi, with one sub-adapter per field
 * built from the Moshi instance once at construction. fromJson accepts the three object fields as
 * null or absent, while quantity and expirationDates are required. Any null or missing required
 * field adds a message, and all messages are thrown together in a JsonDataException after the
 * object ends. toJson writes the five keys in declaration order and rejects a null item.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class InventoryItemLocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InventoryItemLocation>() {

    /**
     * Indices 0 to 4 follow this list: product, location, inventoryItem, quantity,
     * expirationDates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "location",
            "inventoryItem", "quantity", "expirationDates")

    private val nullableProductDetailsAdapter: JsonAdapter<ProductDetails?> =
            moshi.adapter(ProductDetails::class.java, emptySet(), "product")

    private val nullableProductLocationAdapter: JsonAdapter<ProductLocation?> =
            moshi.adapter(ProductLocation::class.java, emptySet(), "location")

    private val nullableInventoryItemAdapter: JsonAdapter<InventoryItem?> =
            moshi.adapter(InventoryItem::class.java, emptySet(), "inventoryItem")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "quantity")

    /**
     * Built from a parameterized List<Date> type, so element conversion uses whatever adapter
     * Moshi has for Date.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Date>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java), emptySet(), "expirationDates")

    override fun fromJson(reader: JsonReader): InventoryItemLocation {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        var product: ProductDetails? = null
        var location: ProductLocation? = null
        var inventoryItem: InventoryItem? = null
        var quantity: Double? = null
        var expirationDates: List<Date>? = null
        var quantityWasNull = false
        var expirationDatesWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The three nullable fields need no WasNull flag: a JSON null and an absent key
                // both leave them null without an error.
                0 -> product = nullableProductDetailsAdapter.fromJson(reader)
                1 -> location = nullableProductLocationAdapter.fromJson(reader)
                2 -> inventoryItem = nullableInventoryItemAdapter.fromJson(reader)
                3 -> {
                    val value = doubleAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message.orEmpty()
                        quantityWasNull = true
                    } else {
                        quantity = value
                    }
                }
                4 -> {
                    // An empty array is accepted and yields an empty list; only a null or a
                    // missing key fails.
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("expirationDates", "expirationDates", reader).message.orEmpty()
                        expirationDatesWasNull = true
                    } else {
                        expirationDates = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"quantity":1} passes the quantity check but adds a missing-property message
        // for expirationDates, so parsing throws.
        if (quantity == null && !quantityWasNull) {
            errors = errors + Util.missingProperty("quantity", "quantity", reader).message.orEmpty()
        }
        if (expirationDates == null && !expirationDatesWasNull) {
            errors = errors + Util.missingProperty("expirationDates", "expirationDates", reader).message.orEmpty()
        }
        // Messages are joined with newlines, one per failed field; duplicates collapse because
        // errors is a Set.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Only quantity and expirationDates need !!, since the loop guarantees both are set once
        // errors is empty.
        return InventoryItemLocation(
                product = product,
                location = location,
                inventoryItem = inventoryItem,
                quantity = quantity!!,
                expirationDates = expirationDates!!
        )
    }

    /**
     * A null item throws; a null product, location or inventoryItem is handed to its nullable
     * adapter for output.
     */
    override fun toJson(writer: JsonWriter, value_: InventoryItemLocation?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        nullableProductDetailsAdapter.toJson(writer, value_.product)
        writer.name("location")
        nullableProductLocationAdapter.toJson(writer, value_.location)
        writer.name("inventoryItem")
        nullableInventoryItemAdapter.toJson(writer, value_.inventoryItem)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("expirationDates")
        listOfNullableEAdapter.toJson(writer, value_.expirationDates)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("InventoryItemLocation").append(')')
    }
}
