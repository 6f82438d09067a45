/*
 * Converts ChangePhoneFormStep to and from a JSON object with the keys current_step, title, data
 * and action. It reuses adapters that it obtains from Moshi once, at construction. Reading records
 * every explicit null and every absent required key as a message in a set. Once the whole object
 * has been consumed, it throws a single JsonDataException that joins those messages, so the caller
 * sees every problem together. Unknown keys are skipped. Writing emits the four keys in a fixed
 * order and rejects a null value.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PhoneNumberChangeStep_ChangePhoneFormStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhoneNumberChangeStep.ChangePhoneFormStep>() {
    /**
     * The order here fixes the indices that selectName returns: 0 is current_step, 1 is title, 2
     * is data and 3 is action. Reordering these keys means the when branches in fromJson must
     * change to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("current_step", "title", "data", "action")

    /**
     * One String adapter serves both current_step and title.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentStep")

    val dataAdapter: JsonAdapter<PhoneNumberChangeStep.ChangePhoneFormStep.Data> = moshi.adapter(PhoneNumberChangeStep.ChangePhoneFormStep.Data::class.java, emptySet(), "data")

    val actionAdapter: JsonAdapter<PhoneNumberChangeStep.ChangePhoneFormStep.Action> = moshi.adapter(PhoneNumberChangeStep.ChangePhoneFormStep.Action::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): PhoneNumberChangeStep.ChangePhoneFormStep {
        var currentStep: String? = null
        var title: String? = null
        var data: PhoneNumberChangeStep.ChangePhoneFormStep.Data? = null
        var action: PhoneNumberChangeStep.ChangePhoneFormStep.Action? = null
        // These flags separate an explicit JSON null from an absent key, so the checks after the
        // loop report each field once, either as an unexpected null or as missing, but never both.
        var currentStepWasNull = false
        var titleWasNull = false
        var dataWasNull = false
        var actionWasNull = false
        // Errors are collected and reported together after the whole object is read
        var errors: Set<*> = emptySet<Any>()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val v = this.stringAdapter.fromJson(reader)
                    if (v == null) {
                        currentStepWasNull = true
                        // The error is recorded and reading continues instead of throwing here, so
                        // the remaining fields are still checked in the same pass.
                        errors = errors + Util.unexpectedNull("currentStep", "current_step", reader).message.orEmpty()
                        continue@loop
                    }
                    // A repeated key overwrites the earlier value. If any occurrence of a key is
                    // null, an error stays recorded whatever the order, so the read fails.
                    currentStep = v
                    continue@loop
                }
                1 -> {
                    val v = this.stringAdapter.fromJson(reader)
                    if (v == null) {
                        titleWasNull = true
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        continue@loop
                    }
                    title = v
                    continue@loop
                }
                2 -> {
                    val v = this.dataAdapter.fromJson(reader)
                    if (v == null) {
                        dataWasNull = true
                        errors = errors + Util.unexpectedNull("data_", "data", reader).message.orEmpty()
                        continue@loop
                    }
                    data = v
                    continue@loop
                }
                3 -> {
                    val v = this.actionAdapter.fromJson(reader)
                    if (v == null) {
                        actionWasNull = true
                        errors = errors + Util.unexpectedNull("action", "action", reader).message.orEmpty()
                        continue@loop
                    }
                    action = v
                    continue@loop
                }
                -1 -> {
                    // selectName gives -1 for a key outside options. Both the name and its value
                    // must be skipped so that the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                else -> continue@loop
            }
        }
        reader.endObject()
        // For example, {"title":null} gives an unexpected-null message for title and
        // missing-property messages for current_step, data and action, four lines in the thrown
        // message.
        if (!currentStepWasNull && currentStep == null) {
            errors = errors + Util.missingProperty("currentStep", "current_step", reader).message.orEmpty()
        }
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        if (!dataWasNull && data == null) {
            errors = errors + Util.missingProperty("data_", "data", reader).message.orEmpty()
        }
        if (!actionWasNull && action == null) {
            errors = errors + Util.missingProperty("action", "action", reader).message.orEmpty()
        }
        return if (errors.size == 0) {
            // These non-null assertions cannot fail. Every field left null has added a message to
            // errors, so an empty set means all four fields were set.
            PhoneNumberChangeStep.ChangePhoneFormStep(currentStep!!, title!!, data!!, action!!)
        } else {
            throw JsonDataException(errors
                .joinToString("\n"))
        }
    }

    /**
     * Nested values are written by the data and action adapters. A null value is refused, so a
     * caller must wrap this adapter in nullSafe to write a null.
     */
    override fun toJson(writer: JsonWriter, value_: PhoneNumberChangeStep.ChangePhoneFormStep?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_step")
        this.stringAdapter.toJson(writer, value_.currentStep)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("action")
        this.actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * This label names the adapter in Moshi diagnostics.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PhoneNumberChangeStep.ChangePhoneFormStep)"
    }
}
