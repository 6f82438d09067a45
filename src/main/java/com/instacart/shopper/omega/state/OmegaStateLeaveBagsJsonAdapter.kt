/*
 * Reads and writes the JSON object for OmegaStateLeaveBags with Moshi, mapping the keys id, type,
 * screen, events and meta onto _id, _type, _screen, _events and _meta. Each key is decoded by a
 * child adapter that the constructor fetches once from the Moshi instance, and toJson writes the
 * same five keys back in a fixed order. fromJson collects every null or missing-property error and
 * fails only once the object is closed. The bits of mask0 record whether screen and events were
 * present, so an absent screen becomes null and absent events become an empty map.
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
import kotlin.KotlinNullPointerException
import kotlin.collections.joinToString

class OmegaStateLeaveBagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateLeaveBags>() {
    /**
     * selectName returns the index of a name in this list, and that index picks the when branch in
     * fromJson, so the names and the branch numbers must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen",
            "events", "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> =
            moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
            moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
            "_events")

    val metaLeaveBagsAdapter: JsonAdapter<OmegaStateLeaveBags.MetaLeaveBags> =
            moshi.adapter(OmegaStateLeaveBags.MetaLeaveBags::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateLeaveBags {
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateLeaveBags.MetaLeaveBags? = null
        // All bits start set. Bit 2 is cleared when screen is read and bit 3 when events is read,
        // so a bit that is still set afterwards means that key was absent.
        var mask0 = -1
        // Required properties that were present but null, so they aren't reported as missing too.
        var idWasNull = false
        var typeWasNull = false
        var metaWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value replaces the earlier one, but an error recorded
            // for an earlier null stays in errors and still fails the read.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // Screen is nullable, so a JSON null is kept and only marks the key as seen.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        // Events may be absent but not null: an explicit null is an error, while
                        // an absent key falls back to an empty map below.
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    val value = metaLeaveBagsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        metaWasNull = true
                    } else {
                        _meta = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id, type and meta are checked here, because screen and events have defaults and are
        // never reported as missing.
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Errors is a Set, so identical messages appear once, and all of them are joined with
        // newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -13 is -1 with bits 2 and 3 cleared (-1 - 4 - 8), meaning both screen and events were
        // present, so the values read are used as they are. The !! calls cannot fail, because a
        // null or missing required value has already thrown.
        if (mask0 == -13) {
            return OmegaStateLeaveBags(_id!!, _type!!, _screen, _events!!, _meta!!)
        } else {
            // Reached when screen or events was absent. For example, if only screen was present,
            // mask0 is -5, so screen is kept and events becomes an empty map.
            return OmegaStateLeaveBags(_id!!,
                    _type!!,
                    if ((mask0 and (1 shl 2)) != 0) null else _screen,
                    if ((mask0 and (1 shl 3)) != 0) emptyMap() else _events!!,
                    _meta!!)
        }
    }

    /**
     * Writes all five keys in options order. A null screen goes through the nullable adapter, and
     * whether its name appears in the output depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateLeaveBags?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        metaLeaveBagsAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    /**
     * The 42 only sets the builder's starting capacity. The text is fixed.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OmegaStateLeaveBags").append(')')
    }
}
