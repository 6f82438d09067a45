/*
 * Converts DeliveryShoppersContainer to and from JSON, passing the shift_leads list to a
 * List<ISDriver> adapter and the picker to an ISDriver adapter. fromJson keeps the last value seen
 * for each known key, skips unknown keys and builds the container through its primary constructor.
 * toJson writes both names in a fixed order.
 */
package com.instacart.shopper.delivery

import com.instacart.shopper.data.driver.ISDriver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryShoppersContainerJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryShoppersContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shift_leads", "picker")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<ISDriver>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ISDriver::class.java), emptySet(), "shiftLeads")

    private val nullableISDriverAdapter: JsonAdapter<ISDriver?> = moshi.adapter(ISDriver::class.java, emptySet(),
            "picker")

    /**
     * Both locals start at null, which matches the declared defaults, so a missing key and an
     * explicit JSON null give the same result and no defaults bitmask is needed.
     */
    override fun fromJson(reader: JsonReader): DeliveryShoppersContainer {
        val errors: Set<JsonDataException> = emptySet()
        var shiftLeads: List<ISDriver>? = null
        var picker: ISDriver? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shiftLeads = nullableListOfNullableEAdapter.fromJson(reader)
                1 -> picker = nullableISDriverAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return DeliveryShoppersContainer(
                shiftLeads = shiftLeads,
                picker = picker
        )
    }

    /**
     * Null containers are refused; callers that may hold null wrap this adapter with nullSafe(),
     * which writes null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value: DeliveryShoppersContainer?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shift_leads")
        nullableListOfNullableEAdapter.toJson(writer, value.shiftLeads)
        writer.name("picker")
        nullableISDriverAdapter.toJson(writer, value.picker)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryShoppersContainer)"
}
