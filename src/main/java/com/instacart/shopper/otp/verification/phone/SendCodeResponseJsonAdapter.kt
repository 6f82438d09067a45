/*
 * Reads and writes SendCodeResponse JSON for Moshi, requiring sid and treating
 * next_code_at_unix_seconds as optional. fromJson gathers every null or missing-field message into
 * a set and throws one JsonDataException that joins them with newlines. The response is built only
 * when no error was found. toJson writes both keys in a fixed order and rejects a null value.
 */
package com.instacart.shopper.otp.verification.phone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Collects all property errors before failing; an absent next code time defaults to 0.
 */
class SendCodeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sid",
            "next_code_at_unix_seconds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "nextCodeAtUnixSec")

    override fun fromJson(reader: JsonReader): SendCodeResponse? {
        var errors: Set<String> = emptySet()
        var sid: String? = null
        var sidSetToNull = false
        var nextCodeAt: Long = 0

        reader.beginObject()
        // Records whether next_code_at_unix_seconds appeared at all, even as a JSON null, and
        // picks which construction branch runs.
        var nextCodeAtSeen = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("sid", "sid", reader).message.orEmpty()
                        sidSetToNull = true
                    } else {
                        sid = value
                    }
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    // A null time adds an error and leaves nextCodeAt at 0, but that error makes
                    // fromJson throw, so the 0 is never returned from this path.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("nextCodeAtUnixSec",
                                "next_code_at_unix_seconds", reader).message.orEmpty()
                    } else {
                        nextCodeAt = value
                    }
                    nextCodeAtSeen = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // sidSetToNull keeps a JSON null sid from also being reported as missing; for example,
        // {"sid":null,"next_code_at_unix_seconds":null} gives exactly two messages.
        if (!sidSetToNull && sid == null) {
            errors = errors + Util.missingProperty("sid", "sid", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // An absent time key yields a nextCodeAtUnixSec of 0, while a present one passes the
        // parsed value through.
        return if (nextCodeAtSeen) {
            SendCodeResponse(
                    sid = sid!!,
                    nextCodeAtUnixSec = nextCodeAt

            )
        } else {
            SendCodeResponse(
                    sid = sid!!,
                    nextCodeAtUnixSec = 0L
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SendCodeResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both fields are always written, so a time of 0 is emitted rather than omitted.
        writer.name("sid")
        stringAdapter.toJson(writer, value.sid)
        writer.name("next_code_at_unix_seconds")
        longAdapter.toJson(writer, value.nextCodeAtUnixSec)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SendCodeResponse").append(')')
    }
}
