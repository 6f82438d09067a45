/*
 * Converts ManualHelpStep to and from a JSON object with three required keys: current_step and
 * title as strings, and data as a nested ManualHelpStep.Data. With no optional properties,
 * fromJson keeps no bitmask. Instead, each property has a flag that records an explicit null, so
 * that key is reported as an unexpected null rather than as missing. All messages are collected in
 * one set and thrown together before the constructor runs. toJson writes the three keys in
 * name-table order.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberChangeStep_ManualHelpStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Any>() {
    /**
     * The index of each name selects the when branch in fromJson, so this order must match those
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("current_step"
            , "title"
            , "data")

    /**
     * One adapter reads and writes both current_step and title.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currentStep")

    /**
     * Resolved from Moshi for the nested Data type; this adapter only delegates to it.
     */
    val dataAdapter: JsonAdapter<PhoneNumberChangeStep.ManualHelpStep.Data> =
        moshi.adapter<PhoneNumberChangeStep.ManualHelpStep.Data>(PhoneNumberChangeStep.ManualHelpStep.Data::class.java,
            emptySet(), "data")


    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.ManualHelpStep").append(')')
        }

    /**
     * For example, {"current_step":"x","title":null} throws a single JsonDataException with two
     * lines: first an unexpected null for title, then a missing property for data_.
     */
    override fun fromJson(reader: JsonReader): Any {
            var errors: Set<*> = emptySet<Any?>()
            var currentStep: String? = null
            var title: String? = null
            var data: PhoneNumberChangeStep.ManualHelpStep.Data? = null
            var currentStepSet = false
            var titleSet = false
            var dataSet = false
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A null value adds an error and sets currentStepSet; a later repeat of
                        // the key with a string still leaves that error in place.
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("currentStep", "current_step", reader).message.orEmpty()
                            currentStepSet = true
                        } else {
                            currentStep = _v
                        }
                    }
                    1 -> {
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                            titleSet = true
                        } else {
                            title = _v
                        }
                    }
                    2 -> {
                        val _v = dataAdapter.fromJson(reader)
                        if (_v == null) {
                            // Messages about this property name it data_, while the JSON key is
                            // data.
                            errors = errors + Util.unexpectedNull("data_", "data", reader).message.orEmpty()
                            dataSet = true
                        } else {
                            data = _v
                        }
                    }
                }
            }
            reader.endObject()
            // Each missing-property message is added only for a key that never appeared at all.
            if (!currentStepSet && currentStep == null) {
                errors = errors + Util.missingProperty("currentStep", "current_step", reader).message.orEmpty()
            }
            if (!titleSet && title == null) {
                errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
            }
            if (!dataSet && data == null) {
                errors = errors + Util.missingProperty("data_", "data", reader).message.orEmpty()
            }
            if (errors.size != 0) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // This is reached only when no errors were collected, so all three assertions hold.
            return PhoneNumberChangeStep.ManualHelpStep(currentStep!!, title!!, data!!)
        }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // A value of any other type throws ClassCastException here.
        value as PhoneNumberChangeStep.ManualHelpStep
        writer.beginObject()
        writer.name("current_step")
        stringAdapter.toJson(writer, value.currentStep)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
