/*
 * Moshi adapter that reads and writes ISHasNpsSurvey as an object with one boolean nps_survey
 * field. fromJson matches each name against the options table and decodes nps_survey with the
 * boolean adapter. Unknown names are skipped. A bit mask records whether the field was seen, so
 * the data class default applies when it was not. Null values are gathered as errors and thrown
 * together after the object closes.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class ISHasNpsSurveyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ISHasNpsSurvey>() {

    val options: JsonReader.Options =
            JsonReader.Options.of("nps_survey")

    val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasNpsSurvey")

    override fun fromJson(reader: JsonReader): ISHasNpsSurvey {
        // Errors are collected while reading and reported together at the end.
        var errors: Set<String?> = emptySet()
        var hasNpsSurvey: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val res = booleanAdapter.fromJson(reader)
                    if (res == null) {
                        errors = errors + unexpectedNull("hasNpsSurvey", "nps_survey", reader).message
                    } else {
                        hasNpsSurvey = res
                    }
                    // Clearing bit 0 marks the field as seen: -1 and -0x2 is -2, the value the
                    // return check compares against. The bit clears even for a null value, but the
                    // error thrown before the return stops the cast from being reached.
                    mask0 = mask0 and -0x2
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
        // If nps_survey never appeared, mask0 stays -1 and the constructor default false is used.
        return if (mask0 == -0x2) {
            ISHasNpsSurvey(
                    hasNpsSurvey = hasNpsSurvey as Boolean
            )
        } else {
            ISHasNpsSurvey()
        }
    }

    override fun toJson(writer: JsonWriter, value: ISHasNpsSurvey?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nps_survey")
        booleanAdapter.toJson(writer, value.hasNpsSurvey)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ISHasNpsSurvey").append(')')
    }
}
