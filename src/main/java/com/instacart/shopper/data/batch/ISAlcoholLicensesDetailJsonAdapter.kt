/*
 * Converts ISAlcoholLicensesDetail to and from a JSON object with the keys license_type and
 * license_identifier. Reading matches each key by its index in a fixed option list, passes both
 * values through one shared nullable string adapter, and skips any other key along with its value.
 * Writing always emits both keys and hands null properties to that same adapter rather than
 * leaving them out.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISAlcoholLicensesDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISAlcoholLicensesDetail>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("license_type", "license_identifier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "licenseType"
    )

    override fun fromJson(reader: JsonReader): ISAlcoholLicensesDetail {
        var licenseType: String? = null
        var licenseIdentifier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so these branch numbers must
            // follow the order given to Options.of; if a key appears twice, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> licenseType = nullableStringAdapter.fromJson(reader)
                1 -> licenseIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ISAlcoholLicensesDetail(
            licenseType = licenseType,
            licenseIdentifier = licenseIdentifier
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ISAlcoholLicensesDetail?
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license_type")
        nullableStringAdapter.toJson(writer, value.licenseType)
        writer.name("license_identifier")
        nullableStringAdapter.toJson(writer, value.licenseIdentifier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISAlcoholLicensesDetail)"
}
