/*
 * Reads and writes an OmegaMachine as a JSON object with four snake_case keys, each of which must
 * be present and non-null. fromJson walks the object once and matches each key to an index in the
 * options table. It reads the three string fields with one String adapter and the states list with
 * a parameterized list adapter. Problems are collected instead of thrown at once, so a single
 * JsonDataException reports every null or missing field. toJson writes the same four keys in a
 * fixed order.
 */
package com.instacart.shopper.omega

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

import kotlin.KotlinNullPointerException

@Suppress("UNCHECKED_CAST")
class OmegaMachineJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaMachine>() {

    /**
     * selectName returns the position of a key in this table, so the when branches 0 to 3 depend
     * on this order; reordering the names would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("schema_version",
        "id",
        "current_state_id",
        "states")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "schemaVersion")

    /**
     * Builds the runtime type of a List whose elements are OmegaState with a wildcard bounded by
     * Any, so Moshi can look up an adapter for the star-projected list.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<OmegaState<*>>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(OmegaState::class.java, Util.WildcardTypeImpl(arrayOf<Type>(Any::class.java), Util.EMPTY_TYPE_ARRAY))), emptySet(), "states")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaMachine)"

    override fun fromJson(reader: JsonReader): OmegaMachine? {
        // Each underscore flag marks a key that appeared with an explicit null, so the
        // missing-property checks after the loop add no second error for the same field.
        var schemaVersion_ = false
        var id_ = false
        var currentStateId_ = false
        var states_ = false
        var schemaVersion: String? = null
        var id: String? = null
        var currentStateId: String? = null
        var states: List<OmegaState<*>>? = null
        // Errors go into a set and are thrown together after the whole object has been read,
        // rather than at the first bad field.
        var exceptions: Set<Throwable> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        schemaVersion_ = true
                        exceptions = exceptions + Util.unexpectedNull("schemaVersion",
                            "schema_version", reader)
                        // continue skips the assignment below, so the field stays null.
                        continue
                    }
                    schemaVersion = value_
                }
                1 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        id_ = true
                        exceptions = exceptions + Util.unexpectedNull("id", "id", reader)
                        continue
                    }
                    id = value_
                }
                2 -> {
                    val value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        currentStateId_ = true
                        exceptions = exceptions + Util.unexpectedNull("currentStateId",
                            "current_state_id", reader)
                        continue
                    }
                    currentStateId = value_
                }
                3 -> {
                    val value_ = listOfNullableEAdapter.fromJson(reader)
                    if (value_ == null) {
                        states_ = true
                        exceptions = exceptions + Util.unexpectedNull("states", "states", reader)
                        continue
                    }
                    states = value_
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id": null} with no other keys yields one unexpectedNull error for id and
        // three missingProperty errors for the other keys, but no missingProperty error for id.
        exceptions = when {
            schemaVersion_.not() && schemaVersion == null -> {
                exceptions + Util.missingProperty("schemaVersion", "schema_version", reader)
            }
            else -> {
                exceptions
            }
        }

        exceptions = when {
            id_.not() && id == null -> {
                exceptions + Util.missingProperty("id", "id", reader)
            }
            else -> {
                exceptions
            }
        }

        exceptions = when {
            currentStateId_.not() && currentStateId == null -> {
                exceptions + Util.missingProperty("currentStateId", "current_state_id", reader)
            }
            else -> {
                exceptions
            }
        }

        exceptions = when {
            states_.not() && states == null -> {
                exceptions + Util.missingProperty("states", "states", reader)
            }
            else -> {
                exceptions
            }
        }

        // The messages are joined with newlines, so a caller sees every bad field at once.
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }
        // These assertions cannot fail here, because any field still null has already added an
        // exception and caused the throw above.
        return OmegaMachine(
            schemaVersion = schemaVersion!!,
            id = id!!,
            currentStateId = currentStateId!!,
            states = states!!
        )
    }

    override fun toJson(writer: JsonWriter, value: OmegaMachine?): Unit = writer.run {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("schema_version")
        stringAdapter.toJson(this, value!!.schemaVersion)

        name("id")
        stringAdapter.toJson(this, value!!.id)

        name("current_state_id")
        stringAdapter.toJson(this, value!!.currentStateId)

        name("states")
        listOfNullableEAdapter.toJson(this, value!!.states)
        endObject()
    }
}
