/*
 * Converts WarehouseLocation to and from a JSON object with Moshi. Reading walks the object once,
 * sending id to a long adapter and both name and address to one string adapter, while per-key
 * flags remember which keys arrived as explicit null. After the object closes, each required key
 * that is neither present nor flagged adds a missing-property error, and all errors are thrown
 * together. Writing emits id, name and address in that order.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarehouseLocationJsonAdapter(moshi: Moshi) : JsonAdapter<WarehouseLocation>() {
        /**
         * selectName returns each name's index in this table, and the when branches below rely on
         * that order.
         */
        val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address")

        val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

        val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

        override fun fromJson(reader: JsonReader): WarehouseLocation {
                var errors: Set<Throwable> = emptySet()
                var id: Long? = null
                var name: String? = null
                var address: String? = null
                // These flags keep a key that was sent as null from also being reported as
                // missing, so each bad key yields one error.
                var idWasNull = false
                var nameWasNull = false
                var addressWasNull = false
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        val value = longAdapter.fromJson(reader)
                                        if (value == null) {
                                                errors = errors + Util.unexpectedNull("id", "id", reader)
                                                idWasNull = true
                                        } else {
                                                id = value
                                        }
                                }
                                1 -> {
                                        // A null here is collected rather than thrown at once, so
                                        // every bad field in the object can be reported in a
                                        // single exception.
                                        val value = stringAdapter.fromJson(reader)
                                        if (value == null) {
                                                errors = errors + Util.unexpectedNull("name", "name", reader)
                                                nameWasNull = true
                                        } else {
                                                name = value
                                        }
                                }
                                2 -> {
                                        val value = stringAdapter.fromJson(reader)
                                        if (value == null) {
                                                errors = errors + Util.unexpectedNull("address", "address", reader)
                                                addressWasNull = true
                                        } else {
                                                address = value
                                        }
                                }
                                -1 -> {
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // Kotlin's set plus keeps insertion order, so the message lists the null errors
                // found while reading before these missing-key errors.
                if (!idWasNull && id == null) {
                        errors = errors + Util.missingProperty("id", "id", reader)
                }
                if (!nameWasNull && name == null) {
                        errors = errors + Util.missingProperty("name", "name", reader)
                }
                // Example: {"id": 5, "name": null} records an unexpected null for name, then adds
                // a missing address here, giving a two-line exception message.
                if (address == null && !addressWasNull) {
                        errors = errors + Util.missingProperty("address", "address", reader)
                }
                if (errors.isNotEmpty()) {
                        throw JsonDataException(errors.joinToString("\n"))
                }
                // Reaching this line means there were no errors, so each of the three locals holds
                // a non-null value.
                return WarehouseLocation(id!!, name!!, address!!)
        }

        override fun toJson(writer: JsonWriter, value: WarehouseLocation?) {
                // A null WarehouseLocation throws instead of being written as JSON null.
                if (value == null) {
                        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("id")
                longAdapter.toJson(writer, value.id)
                writer.name("name")
                stringAdapter.toJson(writer, value.name)
                writer.name("address")
                stringAdapter.toJson(writer, value.address)
                writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(WarehouseLocation)"
}
