/*
 * Converts ItemInfo.ShopperAddedItem to and from a JSON object with seven keys, using a separate
 * delegate adapter per value type, all resolved once from moshi. fromJson reads keys in any order,
 * ignores unknown ones, and keeps a null-or-value slot per field plus a WasNull flag for each of
 * the six required fields. After the object is closed, every required field that was never seen
 * adds a missing-property error. Any error aborts with one exception; otherwise the item is built,
 * with upc as the only field allowed to be null. toJson writes all seven keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException
import com.squareup.moshi.JsonDataException

class ItemInfo_ShopperAddedItemJsonAdapter(moshi: Moshi) : JsonAdapter<ItemInfo.ShopperAddedItem>() {
    /**
     * The index order here fixes the when-branch numbers below, from displayName as 0 to
     * productType as 6. Reordering this list without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "isAlcoholic",
            "costPricePerUnit", "costUnit", "requestUnit", "upc", "productType")
    /**
     * Each adapter is resolved from moshi with no qualifier annotations, and the trailing string
     * names the property the lookup is for. stringAdapter and nullableStringAdapter share the
     * String type, but only the latter is used, for the optional upc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "displayName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!, emptySet(), "isAlcoholic")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
            Double::class.javaPrimitiveType!!, emptySet(), "costPricePerUnit")
    private val costUnitAdapter: JsonAdapter<CostUnit> = moshi.adapter<CostUnit>(CostUnit::class.java,
            emptySet(), "costUnit")
    private val customerRequestUnitAdapter: JsonAdapter<CustomerRequestUnit> =
            moshi.adapter<CustomerRequestUnit>(CustomerRequestUnit::class.java, emptySet(),
            "requestUnit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "upc")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter<ProductType>(
            ProductType::class.java, emptySet(), "productType")
    override fun fromJson(reader: JsonReader): ItemInfo.ShopperAddedItem {
        // Problems are collected and reported together once the whole object has been read.
        var errors: Set<JsonDataException> = emptySet()
        // Each field starts null, meaning "not seen yet". Each required field has a matching
        // WasNull flag, so a JSON null produces an unexpected-null error and not also a
        // missing-property error.
        var displayName: String? = null
        var isAlcoholic: Boolean? = null
        var costPricePerUnit: Double? = null
        var costUnit: CostUnit? = null
        var requestUnit: CustomerRequestUnit? = null
        var upc: String? = null
        var productType: ProductType? = null
        var displayNameWasNull = false
        var isAlcoholicWasNull = false
        var costPricePerUnitWasNull = false
        var costUnitWasNull = false
        var requestUnitWasNull = false
        var productTypeWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // displayName
                val value = stringAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("displayName", "displayName", reader)
                    displayNameWasNull = true
                } else {
                    displayName = value
                }
            }
            1 -> {
                // isAlcoholic
                val value = booleanAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("isAlcoholic", "isAlcoholic", reader)
                    isAlcoholicWasNull = true
                } else {
                    isAlcoholic = value
                }
            }
            2 -> {
                // costPricePerUnit
                val value = doubleAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("costPricePerUnit", "costPricePerUnit",
                            reader)
                    costPricePerUnitWasNull = true
                } else {
                    costPricePerUnit = value
                }
            }
            3 -> {
                // costUnit
                val value = costUnitAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("costUnit", "costUnit", reader)
                    costUnitWasNull = true
                } else {
                    costUnit = value
                }
            }
            4 -> {
                // requestUnit
                val value = customerRequestUnitAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("requestUnit", "requestUnit", reader)
                    requestUnitWasNull = true
                } else {
                    requestUnit = value
                }
            }
            // upc has no flag and no later check, so an explicit null and an absent key both leave
            // it null, and neither one is an error.
            5 -> {
                // upc
                upc = nullableStringAdapter.fromJson(reader)
            }
            6 -> {
                // productType
                val value = productTypeAdapter.fromJson(reader)
                if (value == null) {
                    errors = errors + Util.unexpectedNull("productType", "productType", reader)
                    productTypeWasNull = true
                } else {
                    productType = value
                }
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both the unknown name and its whole value, nested or not, are consumed, so the
                // loop resumes at the next key.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // These checks run after endObject, when every key has been seen. For example,
        // {"displayName":"Milk"} alone adds five missing-property errors, one for each other
        // required field, and none for upc.
        if (!displayNameWasNull && displayName == null) {
            errors = errors + Util.missingProperty("displayName", "displayName", reader)
        }
        if (!isAlcoholicWasNull && isAlcoholic == null) {
            errors = errors + Util.missingProperty("isAlcoholic", "isAlcoholic", reader)
        }
        if (!costPricePerUnitWasNull && costPricePerUnit == null) {
            errors = errors + Util.missingProperty("costPricePerUnit", "costPricePerUnit", reader)
        }
        if (!costUnitWasNull && costUnit == null) {
            errors = errors + Util.missingProperty("costUnit", "costUnit", reader)
        }
        if (!requestUnitWasNull && requestUnit == null) {
            errors = errors + Util.missingProperty("requestUnit", "requestUnit", reader)
        }
        if (!productTypeWasNull && productType == null) {
            errors = errors + Util.missingProperty("productType", "productType", reader)
        }
        // The set keeps insertion order, so the message lists problems in the order they were
        // found, one per line.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This is reached only with an empty error set, so every !! below holds; upc passes
        // through as read, possibly null.
        return ItemInfo.ShopperAddedItem(
            displayName = displayName!!,
            isAlcoholic = isAlcoholic!!,
            costPricePerUnit = costPricePerUnit!!,
            costUnit = costUnit!!,
            requestUnit = requestUnit!!,
            upc = upc,
            productType = productType!!
        )
    }
    override fun toJson(writer: JsonWriter, value: ItemInfo.ShopperAddedItem?) {
        // Writing null is refused here; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order. Reading does not depend on that order, because it
        // matches keys by name.
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("isAlcoholic")
        booleanAdapter.toJson(writer, value.isAlcoholic)
        writer.name("costPricePerUnit")
        doubleAdapter.toJson(writer, value.costPricePerUnit)
        writer.name("costUnit")
        costUnitAdapter.toJson(writer, value.costUnit)
        writer.name("requestUnit")
        customerRequestUnitAdapter.toJson(writer, value.requestUnit)
        // When upc is null, whether this key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("upc")
        nullableStringAdapter.toJson(writer, value.upc)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value.productType)
        writer.endObject()
    }
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ItemInfo.ShopperAddedItem").append(')')
        }
}
