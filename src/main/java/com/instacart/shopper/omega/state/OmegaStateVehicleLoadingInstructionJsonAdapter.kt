/*
 * Converts OmegaStateVehicleLoadingInstruction to and from a JSON object with the keys id, type,
 * screen, events and meta. Reading sends each key to its property adapter and skips unknown keys.
 * The required id, type and meta are tracked with explicit-null flags, while the optional screen
 * and events are tracked by bits in a mask. All missing or null required values are collected and
 * thrown together in one JsonDataException after the object is closed. Only then is the state
 * built, with defaults filled in for absent optional keys. Writing emits all five keys in a fixed
 * order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateVehicleLoadingInstructionJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateVehicleLoadingInstruction>() {
    /**
     * The indexes returned by selectName follow this key order and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "screen", "events", "meta")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    private val typeAdapter: JsonAdapter<Type> =
        moshi.adapter(Type::class.java, emptySet(), "_type")

    private val nullableScreenAdapter: JsonAdapter<Screen?> =
        moshi.adapter(Screen::class.java, emptySet(), "_screen")

    /**
     * Built from the parameterized type Map<MoveType, List<Move>>, so moshi resolves the adapters
     * for MoveType keys and List<Move> values.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<Move>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                MoveType::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    Move::class.java
                )
            ),
            emptySet(),
            "_events"
        )

    private val metaVehicleLoadingInstructionAdapter: JsonAdapter<MetaVehicleLoadingInstruction> =
        moshi.adapter(
            MetaVehicleLoadingInstruction::class.java,
            emptySet(),
            "_meta"
        )

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateVehicleLoadingInstruction)"

    override fun fromJson(reader: JsonReader): OmegaStateVehicleLoadingInstruction {
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        // Set when id is an explicit JSON null, so the missing-property check after endObject does
        // not add a second error for the same key.
        var _idExplicitNull = false
        var _type: Type? = null
        var _typeExplicitNull = false
        var _screen: Screen? = null
        // Starts as an empty map, the same default used when events is absent.
        var _events: Map<MoveType, List<Move>>? = emptyMap()
        var _meta: MetaVehicleLoadingInstruction? = null
        var _metaExplicitNull = false

        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idExplicitNull = true
                    } else {
                        _id = value
                    }
                }
                // Like id and meta, type clears no mask bit because it has no default; its
                // presence is checked after endObject instead.
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeExplicitNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val value = metaVehicleLoadingInstructionAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaExplicitNull = true
                    } else {
                        _meta = value
                    }
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Applies only when the key never appeared, as opposed to being null. Example: JSON with
        // only type and meta yields exactly one error, for id.
        if (!_idExplicitNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeExplicitNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaExplicitNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -13 is -1 with bits 4 and 8 cleared, which happens only when both screen and events were
        // present. Example: JSON with only id, type and meta leaves mask0 at -1, so the else
        // branch gives a null screen and an empty events map.
        return if (mask0 == -13) {
            OmegaStateVehicleLoadingInstruction(_id!!, _type!!, _screen, _events!!, _meta!!)
        } else {
            val effectiveScreen = if ((mask0 and 4) != 0) null else _screen
            val effectiveEvents = if ((mask0 and 8) != 0) emptyMap() else _events!!
            OmegaStateVehicleLoadingInstruction(_id!!, _type!!, effectiveScreen, effectiveEvents, _meta!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateVehicleLoadingInstruction?) {
        // Rejects null instead of writing JSON null; wrapping this adapter with nullSafe() handles
        // null values.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value._id)
        writer.name("type"); typeAdapter.toJson(writer, value._type)
        writer.name("screen"); nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events"); mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta"); metaVehicleLoadingInstructionAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
