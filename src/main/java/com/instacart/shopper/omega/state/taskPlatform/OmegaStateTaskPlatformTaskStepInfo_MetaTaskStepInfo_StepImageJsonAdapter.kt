/*
 * Converts a StepImage to and from a JSON object with the keys url and text. fromJson walks the
 * object once, matching keys against options, collects problems in localError and throws them
 * together as one JsonDataException after the object is closed; toJson writes both keys in a fixed
 * order. url must be present and non-null, while text may be null or absent.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.data.util.missingProperty as addMissingProperty
import com.instacart.shopper.data.util.unexpectedNull as addUnexpectedNull
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_StepImageJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun fromJson(reader: JsonReader): StepImage {
        var localError: Set<String> = emptySet()

        var url: String? = null
        var text: String? = null

        // Set to true only when url is read as an explicit JSON null, so the missing-property
        // check after the loop does not report the same key a second time.
        var hasError: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate url key overwrites an earlier one, but an earlier null
                    // still leaves its entry in localError, so the read fails anyway.
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        localError = addUnexpectedNull("url", "url", reader, localError)
                        hasError = true
                    }
                }
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (hasError == false && url == null) {
            localError = addMissingProperty("url", "url", reader, localError)
        }

        if (localError.isNotEmpty()) {
            throw JsonDataException(localError.joinToString("\n"))
        }

        // The cast holds because every path that leaves url null goes through addUnexpectedNull or
        // addMissingProperty, and their result is thrown above.
        return StepImage(
                url = url as String,
                text = text
        )
    }

    override fun toJson(writer: JsonWriter, value: StepImage?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepImage)"
}
