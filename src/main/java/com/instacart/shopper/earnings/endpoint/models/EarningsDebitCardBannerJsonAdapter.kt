/*
 * Converts EarningsDebitCardBanner to and from JSON with Moshi. fromJson walks the object once,
 * matching each key against options and passing its value to a per-type adapter obtained from the
 * Moshi instance, while _mask records which optional keys appeared. Problems with the title are
 * gathered and thrown together only after endObject, and a banner is built only when there are
 * none. toJson writes the four keys back in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EarningsDebitCardBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarningsDebitCardBanner>() {
    /**
     * A key's position here is the branch number selectName returns in fromJson and, for the three
     * optional keys, the bit cleared in _mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "overline", "lines",
            "deeplink_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "overline")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "subtitleRows")

    override fun toString(): String = "GeneratedJsonAdapter(EarningsDebitCardBanner)"

    override fun fromJson(reader: JsonReader): EarningsDebitCardBanner {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var title: String? = null
        // Set when the title key was present but null, so the check after the loop does not also
        // report it as missing.
        var titleWasNull = false
        var overline: String? = null
        var subtitleRows: List<String>? = null
        var deepLinkUrl: String? = null
        // Starts with every bit set; reading overline, lines or deeplink_url clears bit 1, 2 or 3,
        // while bit 0, for title, is never cleared.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        titleWasNull = true
                    } else {
                        title = result
                    }
                }
                1 -> {
                    overline = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitleRows = nullableListOfNullableEAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deepLinkUrl = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // A title that was never assigned and was not an explicit null means the key was absent,
        // which is reported as a missing property.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With all three optional keys read, -1 loses bits 1 to 3 and equals 0xfffffff1. Otherwise
        // a set bit yields null; for example, title and lines alone leave 0xfffffffb, so overline
        // and deepLinkUrl become null. title!! cannot fail here, because a null or absent title
        // already threw above.
        return if (_mask == 0xfffffff1.toInt()) {
            // All optional parameters present - call constructor directly
            EarningsDebitCardBanner(
                title = title!!,
                overline = overline,
                subtitleRows = subtitleRows,
                deepLinkUrl = deepLinkUrl
            )
        } else {
            // Optional parameters missing from the JSON fall back to null
            EarningsDebitCardBanner(
                title = title!!,
                overline = if (_mask and 0b0010 != 0) null else overline,
                subtitleRows = if (_mask and 0b0100 != 0) null else subtitleRows,
                deepLinkUrl = if (_mask and 0b1000 == 0) deepLinkUrl else null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EarningsDebitCardBanner?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("overline")
        nullableStringAdapter.toJson(writer, value.overline)
        // subtitleRows is written under the JSON key "lines", the same key fromJson reads it from.
        writer.name("lines")
        nullableListOfNullableEAdapter.toJson(writer, value.subtitleRows)
        writer.name("deeplink_url")
        nullableStringAdapter.toJson(writer, value.deepLinkUrl)
        writer.endObject()
    }
}
