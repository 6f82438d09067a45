/*
 * Moshi adapter for the response envelope. data is a required object, decoded by the nested
 * ISHasNpsSurvey adapter, and unknown names are skipped. toJson writes the single data field.
 * Problems are collected into a set and thrown as one JsonDataException whose messages are joined
 * by newlines.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ISHasNpsSurveyResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ISHasNpsSurveyResponse>() {

    /**
     * selectName returns 0 for data and -1 for any other name.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("data")

    val iSHasNpsSurveyAdapter: JsonAdapter<ISHasNpsSurvey> =
            moshi.adapter(ISHasNpsSurvey::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ISHasNpsSurveyResponse {
        // Errors are collected while reading and reported together at the end.
        var errors: Set<String?> = emptySet()
        var data_: ISHasNpsSurvey? = null
        // This separates an explicit null, which is already reported, from a missing key, so each
        // case adds only one message.
        var dataWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val res = iSHasNpsSurveyAdapter.fromJson(reader)
                    when {
                        res == null -> {
                            errors = errors + unexpectedNull("data_", "data", reader).message
                            dataWasNull = true
                        }
                        else -> data_ = res
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"data": null} yields one unexpected-null error, and {} yields one
        // missing-property error. Both throw before construction.
        if (data_ == null && !dataWasNull) {
            errors = errors + missingProperty("data_", "data", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertion holds because any path that leaves data_ null has added an error
        // and thrown above.
        return ISHasNpsSurveyResponse(
                data = data_!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISHasNpsSurveyResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        iSHasNpsSurveyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ISHasNpsSurveyResponse").append(')')
    }
}
