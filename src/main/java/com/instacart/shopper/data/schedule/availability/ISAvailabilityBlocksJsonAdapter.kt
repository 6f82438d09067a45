/*
 * Converts ISAvailabilityBlocks to and from a JSON object with the keys blocks, zone_ids and date.
 * Reading makes one pass over the object. Each key goes through the options table to the nested
 * adapter for its field, and unknown keys are skipped. It then checks that all three fields were
 * set and throws one JsonDataException that lists every null or missing field. Writing emits the
 * three keys in a fixed order through the same nested adapters.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ISAvailabilityBlocksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISAvailabilityBlocks>() {
    /**
     * The index of each name here is the branch number in the when of fromJson, so the order must
     * stay blocks, zone_ids, date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blocks", "zone_ids", "date")

    /**
     * The element type BlockWrapper is resolved by the Moshi instance passed in, and the last
     * argument is the field name that Moshi uses in error messages for this lookup.
     */
    private val blocksAdapter: JsonAdapter<List<BlockWrapper>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        BlockWrapper::class.java), emptySet(), "blocks")

    /**
     * Long::class.javaObjectType asks for boxed java.lang.Long, because a List element type cannot
     * be primitive.
     */
    private val zoneIdsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "zoneIds")

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    public override fun fromJson(reader: JsonReader): ISAvailabilityBlocks {
        var blocks: List<BlockWrapper>? = null
        var zoneIds: List<Long>? = null
        var date: String? = null
        // Set when a property was present but null, so it is not reported as missing as well
        var blocksWasNull = false
        var zoneIdsWasNull = false
        var dateWasNull = false
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                val value = blocksAdapter.fromJson(reader)
                if (value == null) {
                    // A JSON null records an error but reading continues, so later problems in the
                    // same object are collected too.
                    errors += Util.unexpectedNull("blocks", "blocks", reader).message
                    blocksWasNull = true
                } else {
                    blocks = value
                }
              }

              1 -> {
                val value = zoneIdsAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("zoneIds", "zone_ids", reader).message
                    zoneIdsWasNull = true
                } else {
                    zoneIds = value
                }
              }

              2 -> {
                val value = dateAdapter.fromJson(reader)
                if (value == null) {
                    errors += Util.unexpectedNull("date", "date", reader).message
                    dateWasNull = true
                } else {
                    date = value
                }
              }

              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
          }
        }
        reader.endObject()
        // A field counts as missing only if no non-null value was read and it was not already
        // reported as null. For example, {"blocks": null} yields one null error for blocks plus
        // missing errors for zone_ids and date.
        if (!blocksWasNull && blocks == null) {
            errors += Util.missingProperty("blocks", "blocks", reader).message
        }
        if (!zoneIdsWasNull && zoneIds == null) {
            errors += Util.missingProperty("zoneIds", "zone_ids", reader).message
        }
        if (!dateWasNull && date == null) {
            errors += Util.missingProperty("date", "date", reader).message
        }
        // errors is a Set, so identical messages appear once, and the messages are joined with
        // newlines; the example above gives a three-line message.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These !! assertions cannot fail, because any unset field has already added an error and
        // the method has thrown above.
        return ISAvailabilityBlocks(
            blocks!!,
            zoneIds!!,
            date!!
        )
    }

    /**
     * Every field is written even when its list is empty, and a top-level null must be handled by
     * a nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter, value: ISAvailabilityBlocks?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks")
        blocksAdapter.toJson(writer, value.blocks)
        writer.name("zone_ids")
        zoneIdsAdapter.toJson(writer, value.zoneIds)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ISAvailabilityBlocks").append(')')
    }
}
