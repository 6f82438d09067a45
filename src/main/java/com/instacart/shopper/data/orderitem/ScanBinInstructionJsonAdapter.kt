/*
 * Converts ScanBinInstruction to and from a JSON object with the keys image_url, title and
 * description. fromJson walks the object once and sends each key, by its index in options, to a
 * field adapter. After endObject it checks that image_url was seen with a non-null value, and it
 * throws every problem it found at once as one JsonDataException. toJson writes the three keys in
 * a fixed order and passes each nested value to an adapter taken from the shared Moshi instance.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ScanBinInstructionJsonAdapter(moshi: Moshi) : JsonAdapter<ScanBinInstruction>() {

    /**
     * The order of the keys here sets the indexes that selectName returns and that the when in
     * fromJson switches on: 0 is image_url, 1 is title and 2 is description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image_url",
        "title",
        "description"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
        moshi.adapter(IDSTextEntity::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ScanBinInstruction {
        // Problems are collected and reported together at the end
        var errors = emptySet<String?>()
        var imageUrl: String? = null
        var title: IDSTextEntity? = null
        var description: IDSTextEntity? = null
        // This flag records that image_url was present but null, so the final check does not add a
        // second, missing-property error for the same key.
        var imageUrlSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null here records an error but parsing goes on, so the rest of the object
                    // is still read; a later non-null image_url overwrites the value, but the
                    // recorded error still makes the method throw.
                    imageUrl = stringAdapter.fromJson(reader) ?: run {
                        errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
                        imageUrlSet = true
                        null
                    }
                }
                1 -> title = nullableIDSTextEntityAdapter.fromJson(reader)
                2 -> description = nullableIDSTextEntityAdapter.fromJson(reader)
                -1 -> {
                    // On -1, selectName has not consumed the unknown name, so both the name and
                    // its whole value are skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title": null} sets neither imageUrl nor the flag, so a missing-property error
        // is added; {"image_url": null} sets the flag, so only the unexpected-null error remains.
        if (imageUrl == null && imageUrlSet.not()) {
            errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! is safe to reach because every path that leaves imageUrl null has added an error
        // and thrown above.
        return ScanBinInstruction(
            imageUrl!!,
            title,
            description
        )
    }

    override fun toJson(writer: JsonWriter, value: ScanBinInstruction?) {
        // A null top-level value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        nullableIDSTextEntityAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableIDSTextEntityAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScanBinInstruction)"
    }
}
