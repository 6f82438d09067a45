/*
 * Reads and writes BannerIdsIcon JSON objects, which have a required name and an optional tint,
 * both strings. fromJson follows the same pattern as the banner style adapters. Unknown keys are
 * skipped, a null or absent name is recorded as a message, and mask0 notes whether tint was read
 * before the constructor is called.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BannerIdsIconJsonAdapter(moshi: Moshi) : JsonAdapter<BannerIdsIcon>() {

    /**
     * In selectName results, index 0 is name and index 1 is tint.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "tint")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tint")

    override fun fromJson(reader: JsonReader): BannerIdsIcon? {
        var name: String? = null
        var tint: String? = null
        // Changes from -1 to -3 once tint is read, whatever its value, including JSON null.
        var mask0 = -1
        reader.beginObject()
        var missingProperties: MutableSet<String?> = mutableSetOf()
        var name_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("name", "name", reader).message)
                        // Keeps the missing-name check below from adding a second message for the
                        // same key.
                        name_isPresent = true
                    } else {
                        name = result
                    }
                }
                1 -> {
                    tint = nullableStringAdapter.fromJson(reader)
                    mask0 = -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when the name key never appeared, because a non-null read would have filled
        // name.
        if (!name_isPresent && name == null) {
            missingProperties.add(Util.missingProperty("name", "name", reader).message)
        }
        if (missingProperties.size == 0) {
            // Example: {"name":"x"} leaves mask0 at -1, so the else branch passes null for tint,
            // the same value tint already holds.
            if (mask0 == -3) {
                // All parameters with defaults are set, invoke the constructor directly.
                return BannerIdsIcon(
                        name!!,
                        tint
                )
            } else {
                // A tint that was never read is passed as null.
                return BannerIdsIcon(
                        name!!,
                        if ((mask0 and 0x00000002) == 0) tint else null
                )
            }
        } else {
            // Only problems with name reach this set.
            throw JsonDataException(missingProperties
                    .joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerIdsIcon?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("tint")
        nullableStringAdapter.toJson(writer, value.tint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerIdsIcon)"
}
