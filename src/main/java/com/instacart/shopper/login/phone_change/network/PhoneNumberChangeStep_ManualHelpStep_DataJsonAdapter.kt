/*
 * Converts ManualHelpStep.Data to and from a JSON object whose three keys, body, body_button_text
 * and body_button_url, are all required strings. A single string adapter from Moshi reads and
 * writes every value. fromJson records an unexpected-null message for each explicit null and a
 * missing-property message for each absent key. It then either throws them as one
 * JsonDataException or builds Data. Unknown keys are skipped.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberChangeStep_ManualHelpStep_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Any>() {
    /**
     * selectName returns 0 for body, 1 for body_button_text and 2 for body_button_url, matching
     * the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("body", "body_button_text"
            , "body_button_url")

    /**
     * The single adapter used for all three properties; its name argument only labels messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "body")


    override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.ManualHelpStep.Data").append(')')
        }

    /**
     * Returns Any, so callers cast the result to Data.
     */
    override fun fromJson(reader: JsonReader): Any {
            var errors: Set<*> = emptySet<Any?>()
            var body: String? = null
            var bodyButtonText: String? = null
            var bodyButtonUrl: String? = null
            // Each flag is set only when its key held null, so the check after the loop reports
            // that key once, as an unexpected null, and not also as missing.
            var bodySet = false
            var bodyButtonTextSet = false
            var bodyButtonUrlSet = false
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // skipValue discards the whole value, including any nested object or
                        // array.
                        reader.skipValue()
                    }
                    0 -> {
                        // If a key repeats, it is read again, and a later non-null value replaces
                        // the earlier one.
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("body", "body", reader).message.orEmpty()
                            bodySet = true
                        } else {
                            body = _v
                        }
                    }
                    1 -> {
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("bodyButtonText", "body_button_text", reader).message.orEmpty()
                            bodyButtonTextSet = true
                        } else {
                            bodyButtonText = _v
                        }
                    }
                    2 -> {
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("bodyButtonUrl", "body_button_url", reader).message.orEmpty()
                            bodyButtonUrlSet = true
                        } else {
                            bodyButtonUrl = _v
                        }
                    }
                }
            }
            reader.endObject()
            if (!bodySet && body == null) {
                errors = errors + Util.missingProperty("body", "body", reader).message.orEmpty()
            }
            if (!bodyButtonTextSet && bodyButtonText == null) {
                errors = errors + Util.missingProperty("bodyButtonText", "body_button_text", reader).message.orEmpty()
            }
            if (!bodyButtonUrlSet && bodyButtonUrl == null) {
                errors = errors + Util.missingProperty("bodyButtonUrl", "body_button_url", reader).message.orEmpty()
            }
            // An empty object {} leaves all three values null and no flags set, so the exception
            // lists three missing-property messages joined by newlines.
            if (errors.size != 0) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // The non-null assertions cannot fail here, because any null value would have produced
            // an error above.
            return PhoneNumberChangeStep.ManualHelpStep.Data(body!!, bodyButtonText!!, bodyButtonUrl!!)
        }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected outright, and the cast below throws ClassCastException for any
        // other type.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        value as PhoneNumberChangeStep.ManualHelpStep.Data
        // Writes the three keys in name-table order, so output read back by fromJson maps to the
        // same properties.
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("body_button_text")
        stringAdapter.toJson(writer, value.bodyButtonText)
        writer.name("body_button_url")
        stringAdapter.toJson(writer, value.bodyButtonUrl)
        writer.endObject()
    }
}
