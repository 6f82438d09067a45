/*
 * Converts OmegaStateBagAmountEntry to and from JSON with Moshi, giving each field to a child
 * adapter that is built once from the Moshi instance at construction. fromJson walks the object's
 * keys by option index. It collects every null or absent required field as a message and throws a
 * single JsonDataException that lists them all. Two bitmasks carry state from the loop to the
 * construction step: mask1 marks required fields that came as null, and mask0 has bits cleared for
 * optional fields that appeared. toJson writes the five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.OmegaStateBagAmountEntry.MetaBagAmountEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class OmegaStateBagAmountEntryJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateBagAmountEntry>() {

    /**
     * The when branches in fromJson rely on these indexes (0 id, 1 type, 2 screen, 3 events, 4
     * meta), so reordering this list remaps them.
     */
    private val options =
        JsonReader.Options.of("id", "type", "screen", "events", "meta")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "_id")

    private val typeAdapter = moshi.adapter<Type>(Type::class.java, emptySet(), "_type")

    private val nullableScreenAdapter = moshi.adapter<Screen?>(Screen::class.java, emptySet(), "_screen")

    /**
     * The adapter's generic type is built with Types, giving a map keyed by MoveType whose values
     * are lists of Move.
     */
    private val mapOfNullableKNullableVAdapter = moshi.adapter<Map<MoveType, List<Move>>>(
        Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, Move::class.java)),
        emptySet(),
        "_events"
    )

    private val metaBagAmountEntryAdapter = moshi.adapter<MetaBagAmountEntry>(
        MetaBagAmountEntry::class.java, emptySet(), "_meta"
    )

    override fun toString() = "GeneratedJsonAdapter(OmegaStateBagAmountEntry)"

    override fun fromJson(reader: JsonReader): OmegaStateBagAmountEntry {
        var _id: String? = null
        var _type: Type? = null
        var _screen: Screen? = null
        var _events: Map<MoveType, List<Move>>? = null
        var _meta: MetaBagAmountEntry? = null

        // Cleared bits mark optional properties that were present in the JSON
        var mask0 = -1
        // Set bits mark required properties that were present but null
        var mask1 = 0
        // Problems are collected here rather than thrown one at a time, so a single exception
        // reports all of them.
        var missingProperty: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val v = stringAdapter.fromJson(reader)
                    // A present-but-null id is reported as an unexpected null and marked in mask1.
                    // That keeps the check after the loop from reporting it a second time as
                    // missing.
                    if (v == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("_id", "id", reader).message
                        mask1 = mask1 or 0x1
                    } else {
                        _id = v
                    }
                }
                1 -> {
                    val v = typeAdapter.fromJson(reader)
                    if (v == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("_type", "type", reader).message
                        mask1 = mask1 or 0x2
                    } else {
                        _type = v
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // A null screen is accepted as a value, and clearing bit 0x4 records that the
                    // key appeared.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    val v = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (v == null) {
                        // A null events value is reported but sets no mask1 bit. Its mask0 bit is
                        // still cleared, so it is not replaced by the default.
                        missingProperty = missingProperty + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = v
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    val v = metaBagAmountEntryAdapter.fromJson(reader)
                    if (v == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("_meta", "meta", reader).message
                        mask1 = mask1 or 0x10
                    } else {
                        _meta = v
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks only catch keys that never appeared, because null ones were already
        // reported inside the loop.
        if ((mask1 and 0x1) == 0 && _id == null) {
            missingProperty = missingProperty + Util.missingProperty("_id", "id", reader).message
        }
        if ((mask1 and 0x2) == 0 && _type == null) {
            missingProperty = missingProperty + Util.missingProperty("_type", "type", reader).message
        }
        if ((mask1 and 0x10) == 0 && _meta == null) {
            missingProperty = missingProperty + Util.missingProperty("_meta", "meta", reader).message
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        // 0xfffffff3 is -1 with bits 0x4 and 0x8 cleared, meaning both screen and events appeared.
        // For example, JSON with only id, type and meta leaves mask0 at -1 and takes the else
        // branch, where screen becomes null and events an empty map. The !! calls cannot fail,
        // because any absent or null required field has already thrown.
        return if (mask0 == 0xfffffff3.toInt()) {
            OmegaStateBagAmountEntry(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!,
            )
        } else {
            // Fall back to defaults for optional properties absent from the JSON
            if ((mask0 and 0x00000004) != 0) {
                _screen = null
            }
            // If only screen appeared, mask0 is 0xfffffffb. Bit 0x8 is still set, so only events
            // is defaulted.
            if ((mask0 and 0x00000008) != 0) {
                _events = emptyMap()
            }
            OmegaStateBagAmountEntry(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta!!,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateBagAmountEntry?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written, including screen when it is null; the screen adapter decides
            // how a null is emitted. The key names match the ones fromJson reads, so the output
            // can be read back.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_._id)

            writer.name("type")
            typeAdapter.toJson(writer, value_._type)

            writer.name("screen")
            nullableScreenAdapter.toJson(writer, value_._screen)

            writer.name("events")
            mapOfNullableKNullableVAdapter.toJson(writer, value_._events)

            writer.name("meta")
            metaBagAmountEntryAdapter.toJson(writer, value_._meta)

            writer.endObject()
        }
    }
}
