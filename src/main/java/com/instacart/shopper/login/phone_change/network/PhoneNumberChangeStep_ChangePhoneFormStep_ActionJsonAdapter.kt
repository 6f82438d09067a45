/*
 * Converts ChangePhoneFormStep.Action to and from a JSON object with a single required string key,
 * text. Reading skips other keys and gathers a null or absent text into an error set. After the
 * object ends, it throws one JsonDataException if that set is not empty. Writing emits only text
 * and rejects a null value.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_ChangePhoneFormStep_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.ChangePhoneFormStep.Action>() {
    /**
     * text is index 0 in selectName, and any other key gives -1 and is skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("text")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.ChangePhoneFormStep.Action {
        var text: String? = null
        // This flag keeps an explicit null from also being reported as missing after the loop.
        var textWasNull = false
        var errors: Set<*> = emptySet<Any>()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val v = this.stringAdapter.fromJson(reader)
                    if (v == null) {
                        textWasNull = true
                        errors = errors + Util.unexpectedNull("text", "text", reader).message.orEmpty()
                        continue@loop
                    }
                    text = v
                    continue@loop
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                else -> continue@loop
            }
        }
        reader.endObject()
        // {} produces a missing-property message, while {"text":null} produces only the
        // unexpected-null message recorded in the loop.
        if (text == null && !textWasNull) {
            errors = errors + Util.missingProperty("text", "text", reader).message.orEmpty()
        }
        return if (errors.size == 0) {
            // The assertion holds because a null text always leaves a message in errors.
            PhoneNumberChangeStep.ChangePhoneFormStep.Action(text!!)
        } else {
            throw JsonDataException(errors
                .joinToString("\n"))
        }
    }

    /**
     * Nothing is written for a null value. It throws, and nullSafe is the route for nullable
     * writes.
     */
    override fun toJson(writer: JsonWriter, value_: PhoneNumberChangeStep.ChangePhoneFormStep.Action?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhoneNumberChangeStep.ChangePhoneFormStep.Action)"
    }
}
