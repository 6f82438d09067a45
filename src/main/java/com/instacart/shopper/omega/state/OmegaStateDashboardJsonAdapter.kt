/*
 * Converts OmegaStateDashboard values to and from a JSON object with the keys id, type, screen,
 * events and meta. Each value goes through a Moshi adapter that the constructor looks up once for
 * that field's type. fromJson reads keys in any order and skips unknown ones. It collects every
 * null or absent required value into one set and throws them together after the object ends, so
 * all problems surface at once. A bit mask records whether screen and events were present, and
 * absent ones become null and an empty map.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateDashboardJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateDashboard>() {

    /**
     * Option indexes 0 to 4 follow this order and are matched by the numbered branches in
     * fromJson, so reordering the names means renumbering the branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Reads events as a map from MoveType keys to lists of Move, one adapter covering the keys and
     * the nested lists together.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            OmegaState.MoveType::class.java,
            Types.newParameterizedType(
                List::class.java,
                OmegaState.Move::class.java
            )
        ),
        emptySet(), "_events"
    )

    val metaDashboardAdapter: JsonAdapter<OmegaStateDashboard.MetaDashboard> = moshi.adapter(OmegaStateDashboard.MetaDashboard::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateDashboard {
        var id: String? = null
        var type: OmegaState.Type? = null
        var screen: OmegaState.Screen? = null
        var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var meta: OmegaStateDashboard.MetaDashboard? = null

        var id_set = false
        var type_set = false
        var meta_set = false
        // Errors accumulate instead of throwing at once, so a payload with several bad keys
        // reports them all in one message.
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        // A cleared bit marks a parameter with a default that was present in the JSON
        var mask0 = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val it = stringAdapter.fromJson(reader)
                    // A JSON null for id records an error and sets id_set, so the missing-property
                    // check after the loop does not report the same key a second time.
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader)
                        id_set = true
                    } else id = it
                }

                1 -> {
                    val it = typeAdapter.fromJson(reader)
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader)
                        type_set = true
                    } else type = it
                }

                2 -> {
                    screen = nullableScreenAdapter.fromJson(reader)
                    // Screen is nullable, so an explicit null is accepted and still counts as
                    // present.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    val it = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (it == null)
                        errors = errors + Util.unexpectedNull("_events", "events", reader)
                    else events = it
                    // The bit is cleared even when events was null; in that case the collected
                    // error stops construction before the mask is used.
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    val it = metaDashboardAdapter.fromJson(reader)
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                        meta_set = true
                    } else meta = it
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a key never seen reaches missingProperty, since a key that arrived as null already
        // set its flag.
        if (id == null && !id_set)
            errors = errors + Util.missingProperty("_id", "id", reader)
        if (type == null && !type_set)
            errors = errors + Util.missingProperty("_type", "type", reader)
        if (meta == null && !meta_set)
            errors = errors + Util.missingProperty("_meta", "meta", reader)
        if (errors.isNotEmpty()) {
            val message = errors.joinToString("\n")
            throw JsonDataException(message)
        }
        // The !! on id, type and meta cannot fail here, because any absent or null required key
        // already threw. Example: JSON with id, type and meta but no screen or events leaves mask0
        // at all ones, so the else branch passes null and an empty map.
        return when (mask0) {
            0xfffffff3.toInt() -> {
                // All parameters with defaults are set, let's just use the constructor directly
                OmegaStateDashboard(id!!, type!!, screen, events!!, meta!!)
            }

            else -> {
                // Substitute defaults for the parameters that were absent
                OmegaStateDashboard(
                    id!!,
                    type!!,
                    if ((mask0 and 0x00000004) == 0) screen else null,
                    if ((mask0 and 0x00000008) == 0) events!! else emptyMap(),
                    meta!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateDashboard?) {
        if (value == null) {
            // Throws rather than writing a JSON null; nullSafe() wraps the adapter to accept null
            // values.
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options list, taken from the
        // underscore-prefixed properties of the value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value._id)
        writer.name("type")
        typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        metaDashboardAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDashboard)"
}
