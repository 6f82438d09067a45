/*
 * Reads and writes an ISDashboardLocation, using one shared string adapter for all four
 * properties. fromJson clears a mask bit for each key it reads. It uses the plain constructor only
 * when all four bits are cleared; otherwise the defaults constructor fills the unread properties.
 * toJson writes the four keys in options order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISDashboardLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISDashboardLocation>() {

    /**
     * Positions 0 to 3 in this list select the when branches in fromJson, which clear bits 0x1 to
     * 0x8 in the same order.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "display_address", "first_address_line",
        "second_address_line", "name"
    )

    @JvmField
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayAddress")

    override fun fromJson(reader: JsonReader): ISDashboardLocation {
        val errors: Set<String> = emptySet()
        var displayAddress: String? = null
        var firstAddressLine: String? = null
        var secondAddressLine: String? = null
        var name: String? = null
        // A set bit marks a constructor parameter that was not read and keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored and still clears the bit, so an explicit null and an
                    // absent key both end as null, the absent one through the class default.
                    displayAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    firstAddressLine = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    secondAddressLine = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -16 is -1 with its four low bits cleared (0xFFFFFFF0), reached only when all four keys
        // were read.
        if (mask == -16) {
            return ISDashboardLocation(
                displayAddress,
                firstAddressLine,
                secondAddressLine,
                name
            )
        }
        // Example: reading only display_address and name gives -1 & ~0x1 & ~0x8 = -10, so bits 0x2
        // and 0x4 stay set and both address lines take their null defaults.
        return ISDashboardLocation::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).newInstance(displayAddress, firstAddressLine, secondAddressLine, name, mask, null)
    }

    /**
     * Calls name for all four keys; whether null values appear in the output follows the writer's
     * serializeNulls setting, and a null argument throws.
     */
    override fun toJson(writer: JsonWriter, untypedValue: ISDashboardLocation?) {
        if (untypedValue == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = untypedValue
        writer.beginObject()
        writer.name("display_address")
        nullableStringAdapter.toJson(writer, value.displayAddress)
        writer.name("first_address_line")
        nullableStringAdapter.toJson(writer, value.firstAddressLine)
        writer.name("second_address_line")
        nullableStringAdapter.toJson(writer, value.secondAddressLine)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISDashboardLocation)"
}
