/*
 * Converts an AlcoholPermit to and from a JSON object with one required key, license_image.
 * Reading walks the object's keys against the options table and hands the string to a Moshi String
 * adapter. It collects every problem as a message and throws one JsonDataException after the
 * object ends. Writing emits the same single key, so a written permit reads back unchanged.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlcoholPermitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlcoholPermit>() {
    /**
     * The only key matched is at index 0; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license_image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "licenseImage")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("AlcoholPermit").append(')') }

    override fun fromJson(reader: JsonReader): AlcoholPermit {
        var licenseImage: String? = null
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    licenseImage = this.stringAdapter.fromJson(reader)
                    if (licenseImage == null) {
                        // Messages go into a set, so a key that is null twice yields one line. A
                        // later non-null value for the same key still leaves this message, and the
                        // read fails.
                        missingProperty = missingProperty +
                                Util.unexpectedNull("licenseImage",
                            "license_image", reader).message.orEmpty()
                    }
                }
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null was already reported above, so only an absent key is reported here.
        if (licenseImage == null && missingProperty.isEmpty()) {
            missingProperty = missingProperty +
                    Util.missingProperty("licenseImage", "license_image", reader).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n"))
        // Reaching here means no message was recorded, so licenseImage is non-null and the
        // assertion cannot throw.
        return AlcoholPermit(licenseImage!!)
    }

    override fun toJson(writer: JsonWriter, value_: AlcoholPermit?) {
        // A null permit has no object to write; callers needing null output wrap this adapter with
        // nullSafe().
        if(value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license_image")
        this.stringAdapter.toJson(writer, value_.licenseImage)
        writer.endObject()
        }
    }
