/*
 * Converts ChangePhoneFormStep.Alert to and from a JSON object with the required string keys title
 * and message. Reading skips unknown keys and records an explicit null or an absent key for either
 * field as a message. It then throws one JsonDataException joining all messages, and it throws
 * only after the object has been fully read, which leaves the reader past it. Writing emits title
 * then message and rejects a null Alert.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_ChangePhoneFormStep_AlertJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.ChangePhoneFormStep.Alert>() {
    /**
     * selectName returns 0 for title and 1 for message, which are the indices the when branches
     * expect.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "message")

    /**
     * This single String adapter decodes and encodes both title and message.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.ChangePhoneFormStep.Alert {
        var title: String? = null
        var message: String? = null
        // Each flag marks a key that was present with a null value, so the post-loop checks treat
        // only absent keys as missing.
        var titleWasNull = false
        var messageWasNull = false
        var errors: Set<*> = emptySet<Any>()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val v = this.stringAdapter.fromJson(reader)
                    if (v == null) {
                        titleWasNull = true
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        continue@loop
                    }
                    title = v
                    continue@loop
                }
                1 -> {
                    val v = this.stringAdapter.fromJson(reader)
                    if (v == null) {
                        messageWasNull = true
                        errors = errors + Util.unexpectedNull("message", "message", reader).message.orEmpty()
                        continue@loop
                    }
                    message = v
                    continue@loop
                }
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned, including for
                    // nested objects or arrays under unknown keys.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                else -> continue@loop
            }
        }
        reader.endObject()
        // For example, {"message":null} gives an unexpected-null message for message plus a
        // missing-property message for title, two lines in the exception.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (!messageWasNull && message == null) {
            errors = errors + Util.missingProperty("message", "message", reader).message.orEmpty()
        }
        return if (errors.size == 0) {
            // The assertions are safe at this point, because a null title or message would have
            // added an error and taken the throwing branch.
            PhoneNumberChangeStep.ChangePhoneFormStep.Alert(title!!, message!!)
        } else {
            throw JsonDataException(errors
                .joinToString("\n"))
        }
    }

    /**
     * The keys are written in the fixed order title, then message. A null Alert throws instead of
     * writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PhoneNumberChangeStep.ChangePhoneFormStep.Alert?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PhoneNumberChangeStep.ChangePhoneFormStep.Alert)"
    }
}
