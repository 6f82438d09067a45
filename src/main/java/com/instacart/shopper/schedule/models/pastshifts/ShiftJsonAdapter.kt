/*
 * Reads and writes Shift as a JSON object whose starts_at, ends_at and warehouse_location keys are
 * all required. The nested location object is handed to the WarehouseLocation adapter obtained
 * from Moshi. A failure inside that object therefore surfaces from that call rather than in this
 * adapter's error set. Missing or null keys are gathered first and reported together in one
 * JsonDataException after the whole object is consumed.
 */
package com.instacart.shopper.schedule.models.pastshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShiftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Shift>() {

    /**
     * The position of each name is the index selectName yields, so adding a key means extending
     * this list and the when branches together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at", "warehouse_location")

    /**
     * A single String adapter serves both timestamp fields; the trailing name only labels the
     * lookup for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startsAt")

    private val warehouseLocationAdapter: JsonAdapter<WarehouseLocation> = moshi.adapter(
        WarehouseLocation::class.java,
        emptySet(),
        "warehouseLocation"
    )

    override fun fromJson(reader: JsonReader): Shift {
        var startsAt: String? = null
        var endsAt: String? = null
        var warehouseLocation: WarehouseLocation? = null
        var errors: Set<String> = emptySet()
        var hasEndsAt = false
        var hasWarehouseLocation = false
        var hasStartsAt = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    // A repeated starts_at with a string value overwrites the earlier one.
                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("startsAt", "starts_at", reader).message.orEmpty()
                        // Marking the key as seen keeps the later missing-property check from
                        // reporting the same field twice.
                        hasStartsAt = true
                    } else {
                        startsAt = t
                    }
                }
                1 -> {
                    val t = stringAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors + Util.unexpectedNull("endsAt", "ends_at", reader).message.orEmpty()
                        hasEndsAt = true
                    } else {
                        endsAt = t
                    }
                }
                2 -> {

                    val t = warehouseLocationAdapter.fromJson(reader)
                    if (t == null) {
                        errors = errors +
                            Util.unexpectedNull("warehouseLocation", "warehouse_location", reader).message.orEmpty()
                        hasWarehouseLocation = true
                    } else {
                        warehouseLocation = t
                    }
                }
            }
        }
        reader.endObject()

        // Null and unseen means the key never appeared; for an object holding only starts_at,
        // these checks add errors for ends_at and warehouse_location.
        if (startsAt == null && !hasStartsAt) {
            errors = errors + Util.missingProperty("startsAt", "starts_at", reader).message.orEmpty()
        }
        if (endsAt == null && !hasEndsAt) {
            errors = errors + Util.missingProperty("endsAt", "ends_at", reader).message.orEmpty()
        }
        if (warehouseLocation == null && !hasWarehouseLocation) {
            errors = errors +
                Util.missingProperty("warehouseLocation", "warehouse_location", reader).message.orEmpty()
        }

        // Messages are joined with newlines, so every problem in the object appears in one
        // exception.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString("\n"))

        return Shift(
            startsAt = startsAt!!,
            endsAt = endsAt!!,
            warehouseLocation = warehouseLocation!!
        )
    }

    override fun toJson(writer: JsonWriter, value: Shift?) {
        // Null input is refused; callers that must write null wrap this adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("starts_at")
        stringAdapter.toJson(writer, value.startsAt)

        writer.name("ends_at")
        stringAdapter.toJson(writer, value.endsAt)

        writer.name("warehouse_location")
        warehouseLocationAdapter.toJson(writer, value.warehouseLocation)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Shift)"
    }
}
