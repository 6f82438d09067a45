/*
 * Reads and writes EmergencyContactContentImpl as a JSON object in a single streaming pass.
 * fromJson matches each key to an index through options and hands the value to one of the two
 * string adapters. It does not stop at the first null or missing field: it collects every message
 * in errors and throws one JsonDataException after the object closes. The _set flags stop a field
 * that was reported as an explicit null from also being reported as missing.
 */
package com.instacart.shopper.safety.emergency_services.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class EmergencyContactContentImplJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyContactContentImpl>() {
    /**
     * Key order fixes the indices that selectName returns below: header_title is 0, terms is 3 and
     * initiate_call_button_title is 4, so reordering these keys without changing the when branches
     * misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header_title", "header_description", "powered_by", "terms", "initiate_call_button_title")

    /**
     * One adapter serves all four required fields; it can still return null for a JSON null, so
     * every caller checks the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "headerTitle")

    /**
     * Same String lookup as stringAdapter but typed nullable, so a null terms value is stored as
     * it is with no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "terms")

    public override fun toString(): String = "GeneratedJsonAdapter(EmergencyContactContentImpl)"

    public override fun fromJson(reader: JsonReader): EmergencyContactContentImpl {
        // Gathers every problem found in the pass; as a Set, identical messages appear once, and
        // they are joined with newlines at the end.
        var errors: Set<String?> = emptySet()

        var headerTitle: String? = null

        var headerDescription: String? = null

        var poweredBy: String? = null

        var terms: String? = null

        var initiateCallButtonTitle: String? = null

        // Set once an explicit null was reported for the property
        var headerTitle_set = false
        var headerDescription_set = false
        var poweredBy_set = false
        var initiateCallButtonTitle_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matching key in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    // A JSON null for a required field records an error and keeps reading, so the
                    // fields that follow are still checked.
                    if (value == null) {
                        errors += Util.unexpectedNull("headerTitle", "header_title", reader).message
                        headerTitle_set = true
                    } else {
                        headerTitle = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("headerDescription", "header_description", reader).message
                        headerDescription_set = true
                    } else {
                        headerDescription = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("poweredBy", "powered_by", reader).message
                        poweredBy_set = true
                    } else {
                        poweredBy = value
                    }
                }
                // terms accepts null and has no missing check, so when it is absent it stays null.
                3 -> terms = nullableStringAdapter.fromJson(reader)
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors += Util.unexpectedNull("initiateCallButtonTitle", "initiate_call_button_title", reader).message
                        initiateCallButtonTitle_set = true
                    } else {
                        initiateCallButtonTitle = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so unknown keys of any
                    // shape do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object without header_title leaves headerTitle null and its flag false,
        // which adds a missing-property message; with "header_title": null the flag is true, so
        // only the unexpected-null message from the loop remains.
        if (!headerTitle_set && headerTitle == null) {
            errors += Util.missingProperty("headerTitle", "header_title", reader).message
        }
        if (!headerDescription_set && headerDescription == null) {
            errors += Util.missingProperty("headerDescription", "header_description", reader).message
        }
        if (!poweredBy_set && poweredBy == null) {
            errors += Util.missingProperty("poweredBy", "powered_by", reader).message
        }
        if (!initiateCallButtonTitle_set && initiateCallButtonTitle == null) {
            errors += Util.missingProperty("initiateCallButtonTitle", "initiate_call_button_title", reader).message
        }
        // If a key repeats, the last value wins, but an earlier null still leaves its message and
        // causes this throw. Every required field that is still null has produced a message above,
        // so passing this check guarantees the !! below never see null.
        if (errors.isNotEmpty()) throw JsonDataException(errors.joinToString(separator = "\n"))
        return EmergencyContactContentImpl(
            headerTitle = headerTitle!!,
            headerDescription = headerDescription!!,
            poweredBy = poweredBy!!,
            terms = terms,
            initiateCallButtonTitle = initiateCallButtonTitle!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value: EmergencyContactContentImpl?) {
        if (value == null) {
            // A null instance is refused outright instead of being written as a JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order using the same names fromJson reads, so this adapter's
        // output parses back through it.
        writer.beginObject()
        writer.name("header_title")
        stringAdapter.toJson(writer, value.headerTitle)
        writer.name("header_description")
        stringAdapter.toJson(writer, value.headerDescription)
        writer.name("powered_by")
        stringAdapter.toJson(writer, value.poweredBy)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value.terms)
        writer.name("initiate_call_button_title")
        stringAdapter.toJson(writer, value.initiateCallButtonTitle)
        writer.endObject()
    }
}
