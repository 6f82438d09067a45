/*
 * Turns a JSON object into an OmegaStateManualBarcodeEntry and back, delegating each field to an
 * adapter fetched from the Moshi instance once, at construction. fromJson walks the object's names
 * and stores each recognized value in a local. It gathers every null and missing-field problem
 * before throwing them together, and it uses a bit mask to learn which defaulted fields were
 * present. toJson writes the five fields in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.MoveType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateManualBarcodeEntryJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateManualBarcodeEntry>() {
    /**
     * selectName returns a name's index in this list, so this order fixes the when branches 0 to
     * 4; any unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(
            OmegaState.Type::class.java, emptySet(), "_type")
    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(
            OmegaState.Screen::class.java, emptySet(), "_screen")
    /**
     * Builds the parameterized type Map<MoveType, List<Move>> so Moshi can resolve adapters for
     * the keys and the list elements.
     */
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<MoveType, List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, MoveType::class.java, Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")
    private val metaManualBarcodeEntryAdapter: JsonAdapter<OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry> =
            moshi.adapter(OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry::class.java, emptySet(), "_meta")

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateManualBarcodeEntry)"

    override fun fromJson(reader: JsonReader): OmegaStateManualBarcodeEntry {
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry? = null
        // Starts with every bit set; bit 2 (0x4) is cleared when "screen" is seen and bit 3 (0x8)
        // when "events" is seen, matching the two constructor parameters that have defaults.
        var mask0 = -1
        // Messages are collected so that a payload with several bad fields reports all of them in
        // a single exception.
        var errors: Set<String?> = emptySet()
        // Set once an explicit null was reported, so no missing-property error is added as well.
        var _idNullReported = false
        var _typeNullReported = false
        var _metaNullReported = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idNullReported = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeNullReported = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    _screen = nullableScreenAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so screen stays null instead
                    // of taking its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    // The bit is cleared even when the value was null; the recorded error makes
                    // fromJson throw before the mask is used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val value = metaManualBarcodeEntryAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaNullReported = true
                    } else {
                        _meta = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards the whole unknown pair, including
                    // any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id that never appeared gets a missing-property message, but one already reported as
        // null is not reported a second time.
        if (!_idNullReported && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeNullReported && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaNullReported && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // All messages are joined with newlines; a payload lacking both id and meta throws one
        // exception with two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff3 means bits 2 and 3 were both cleared, so screen and events both appeared and
        // the read values are used as they are.
        if (mask0 == 0xfffffff3.toInt()) {
            return OmegaStateManualBarcodeEntry(
                    _id = _id!!,
                    _type = _type!!,
                    _screen = _screen,
                    _events = _events!!,
                    _meta = _meta!!
            )
        } else {
            // Otherwise each defaulted field whose bit is still set takes its default; with only
            // "screen" present, mask0 is 0xfffffffb, so screen keeps its read value and events
            // becomes an empty map.
            return OmegaStateManualBarcodeEntry(
                    _id = _id!!,
                    _type = _type!!,
                    _screen = if ((mask0 and 0x4) != 0) null else _screen,
                    _events = if ((mask0 and 0x8) != 0) emptyMap() else _events!!,
                    _meta = _meta!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateManualBarcodeEntry?) {
        if (value == null) {
            // A top-level null is rejected here; callers that need to write null must wrap this
            // adapter with nullSafe.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value._id)
        writer.name("type")
        typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        // Screen is passed on even when null, so the nullable adapter decides how a null screen is
        // written rather than the field being skipped here.
        nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        metaManualBarcodeEntryAdapter.toJson(writer, value._meta)
        writer.endObject()
    }
}
