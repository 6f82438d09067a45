/*
 * Moshi adapter between ShopToBagConfig and a JSON object with type, unit_count_limit, prefix,
 * separator and terminator keys, all nullable. fromJson reads each known key through a nullable
 * delegate adapter and skips unknown keys. It records in a bitmask which of the last four keys
 * were present. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShopToBagConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ShopToBagConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "unit_count_limit", "prefix", "separator", "terminator")

    private val nullableShopToBagTypeAdapter: JsonAdapter<ShopToBagType?> = moshi.adapter(ShopToBagType::class.java, emptySet(), "type")

    /**
     * javaObjectType gives the boxed Integer, so this adapter can return null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unitCountLimit")

    /**
     * Shared by prefix, separator and terminator.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prefix")

    override fun fromJson(reader: JsonReader): ShopToBagConfig {
        val errors: Set<String?> = emptySet()
        var type: ShopToBagType? = null
        var unitCountLimit: Int? = null
        var prefix: String? = null
        var separator: String? = null
        var terminator: String? = null
        // Bits 0x2, 0x4, 0x8 and 0x10 clear as unit_count_limit, prefix, separator and terminator
        // are read; no branch touches 0x1, so the presence of type is not tracked.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    type = nullableShopToBagTypeAdapter.fromJson(reader)
                }
                1 -> {
                    unitCountLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    prefix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    separator = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    terminator = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -31 is -1 with bits 0x2 through 0x10 cleared, meaning all four tracked keys appeared.
        // For {"type": "qr_code", "prefix": "A"} the mask ends at -5, so the else branch runs with
        // unit_count_limit, separator and terminator set to null.
        return if (mask == -31) {
            ShopToBagConfig(type, unitCountLimit, prefix, separator, terminator)
        } else {
            // Properties absent from the JSON fall back to null
            ShopToBagConfig(
                    type,
                    if ((mask and 0x2) != 0) null else unitCountLimit,
                    if ((mask and 0x4) != 0) null else prefix,
                    if ((mask and 0x8) != 0) null else separator,
                    if ((mask and 0x10) != 0) null else terminator
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShopToBagConfig?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether null fields appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableShopToBagTypeAdapter.toJson(writer, value.type)

        writer.name("unit_count_limit")
        nullableIntAdapter.toJson(writer, value.unitCountLimit)

        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value.prefix)

        writer.name("separator")
        nullableStringAdapter.toJson(writer, value.separator)

        writer.name("terminator")
        nullableStringAdapter.toJson(writer, value.terminator)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShopToBagConfig)"

}
