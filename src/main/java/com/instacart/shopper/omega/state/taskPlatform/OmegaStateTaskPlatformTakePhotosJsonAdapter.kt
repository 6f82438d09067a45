/*
 * Converts OmegaStateTaskPlatformTakePhotos to and from a JSON object with the keys id, type,
 * screen, events and meta, passing each value to a Moshi adapter obtained once at construction.
 * fromJson reads the keys in any order and skips unknown ones. It collects null and
 * missing-property messages and throws them as one JsonDataException before building anything. id,
 * type and meta are required; screen and events are optional, and their absence is tracked in a
 * bitmask and replaced by null or an empty map. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTakePhotos.MetaTakePhotos
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformTakePhotosJsonAdapter(moshi: Moshi): JsonAdapter<OmegaStateTaskPlatformTakePhotos>() {

    /**
     * selectName returns the position in this list, 0 to 4, or -1 for any other key.
     */
    val options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "_id")

    val typeAdapter = moshi.adapter<Type>(Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter = moshi.adapter<Screen?>(Screen::class.java, emptySet(), "_screen")

    val mapOfNullableKNullableVAdapter = moshi.adapter<Map<MoveType, List<Move>>>(
        Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)),
        emptySet(), "_events")

    val metaTakePhotosAdapter = moshi.adapter<MetaTakePhotos>(MetaTakePhotos::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTakePhotos {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        var _type: Type? = null
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: MetaTakePhotos? = null

        // Properties already reported as null are not reported again as missing.
        var _idWasNull = false
        var _typeWasNull = false
        var _metaWasNull = false

        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    // screen may be null, so it is stored as read with no error; only the mask
                    // records that the key was seen.
                    _screen = nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    // The events bit is cleared even for an explicit null, but that case has
                    // already added an error, so such a value never reaches the constructor.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    val value = metaTakePhotosAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaWasNull = true
                    } else {
                        _meta = value
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that never appeared are reported as missing. A key that appeared with a
        // null value was already reported above, and the flag keeps it from being reported twice.
        if (!_idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaWasNull && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // 0xFFFFFFF3 means bits 0x4 and 0x8 were both cleared, so screen and events came from the
        // JSON and are passed as read. Example: JSON with screen but no events leaves the mask at
        // 0xFFFFFFFB; the events bit 0x8 is still set, so the else branch substitutes an empty
        // map.
        return if (mask0 == 0xFFFFFFF3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            OmegaStateTaskPlatformTakePhotos(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!
            )
        } else {
            // Each set bit stands for an absent key and selects that key's default. The !! on _id,
            // _type and _meta hold because any missing or null required key has already thrown
            // above.
            OmegaStateTaskPlatformTakePhotos(
                _id = _id!!,
                _type = _type!!,
                _screen = if ((mask0 and 0x4) != 0) null else _screen,
                _events = if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
                _meta = _meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformTakePhotos?) {
        // A null object is refused instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value._id)

        writer.name("type")
        typeAdapter.toJson(writer, value._type)

        writer.name("screen")
        // Unlike the other four values, screen may be null here, and the nullable adapter accepts
        // that.
        nullableScreenAdapter.toJson(writer, value._screen)

        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)

        writer.name("meta")
        metaTakePhotosAdapter.toJson(writer, value._meta)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateTaskPlatformTakePhotos)"
}
