/*
 * Converts between JSON and OmegaStateCheckoutIntervention using Moshi. fromJson walks the object
 * once and sends each known name to one of five delegate adapters held in fields. It gathers every
 * null or missing-field problem into one set and throws them together, and a bit mask records
 * whether the optional screen and events names appeared. toJson writes the same five names in a
 * fixed order through the same delegates. The delegates are built once in the constructor from the
 * supplied Moshi instance and are shared by every read and write.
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

class OmegaStateCheckoutInterventionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateCheckoutIntervention>() {
    /**
     * Name table for selectName. Its index order (id 0, type 1, screen 2, events 3, meta 4) is
     * what the when branches in fromJson depend on, so reordering these strings would send values
     * to the wrong fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
        "meta")

    @JvmField
    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> =
        moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * The Map and List types are assembled with Types.newParameterizedType because a plain class
     * literal cannot carry the element types. The trailing string is only the name Moshi uses in
     * its error message if no adapter is found.
     */
    @JvmField
    val mapOfNullableKNullableVAdapter:
            JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java,
            Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(),
            "_events")

    @JvmField
    val checkoutInterventionMetaAdapter:
            JsonAdapter<OmegaStateCheckoutIntervention.CheckoutInterventionMeta> =
        moshi.adapter(OmegaStateCheckoutIntervention.CheckoutInterventionMeta::class.java,
            emptySet(), "_meta")

    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    @JvmField
    val typeAdapter: JsonAdapter<OmegaState.Type> =
        moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    @Suppress("UNCHECKED_CAST", "MaxLineLength")
    override fun fromJson(reader: JsonReader): OmegaStateCheckoutIntervention {
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta_: OmegaStateCheckoutIntervention.CheckoutInterventionMeta? = null
        // Problems are collected and reported together once the whole object is read
        var errors: Set<String?> = emptySet()
        // Set when a required name arrives with an explicit JSON null, so the missing-property
        // checks after the loop do not report the same field a second time.
        var idWasNull = false
        var typeWasNull = false
        var metaWasNull = false
        // Starts with every bit set. Bit 0x4 is cleared once screen is seen and bit 0x8 once
        // events is seen, whatever their values are.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // _id
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // unexpectedNull builds an exception, but only its message is kept, so
                        // reading continues to the end of the object and later problems are
                        // reported too.
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        idWasNull = true
                    } else {
                        _id = value
                    }
                }
                1 -> {
                    // _type
                    val value = typeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        typeWasNull = true
                    } else {
                        _type = value
                    }
                }
                2 -> {
                    // _screen
                    _screen = nullableScreenAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // _events
                    val value = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit null for events is an error. There is no WasNull flag for it
                        // because an absent events name is never checked after the loop.
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = value
                    }
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // _meta
                    val value = checkoutInterventionMetaAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        metaWasNull = true
                    } else {
                        _meta_ = value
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
        // A required name that never appeared leaves both its value null and its flag false. For
        // example, JSON holding only type and meta adds a missing-property message for id alone.
        if (!idWasNull && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!typeWasNull && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!metaWasNull && _meta_ == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Because errors is a Set, identical messages merge, and each distinct message becomes one
        // line of the exception text.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This is true only when both screen and events were present, since 0xfffffff3 is -1 with
        // bits 0x4 and 0x8 cleared.
        val _cond: Boolean = _mask0 == 0xfffffff3.toInt()
        return if (_cond) {
            OmegaStateCheckoutIntervention(
                _id = _id!!,
                _type = _type!!,
                _screen = _screen,
                _events = _events!!,
                _meta = _meta_!!
            )
        } else {
            // Bits still set mark names absent from the JSON. With events but no screen the mask
            // is 0xfffffff7, so screen becomes null and events keeps the parsed map. With neither
            // name present, events becomes an empty map.
            val localScreen = if ((_mask0 and 0x4) != 0) null else _screen
            val localEvents = if ((_mask0 and 0x8) != 0) emptyMap() else _events!!
            OmegaStateCheckoutIntervention(
                _id = _id!!,
                _type = _type!!,
                _screen = localScreen,
                _events = localEvents,
                _meta = _meta_!!
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateCheckoutIntervention?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value._id)
        writer.name("type")
        typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        // screen goes through the nullable adapter. For a null value, Moshi's writer drops the
        // pending name unless serializeNulls is enabled.
        nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        checkoutInterventionMetaAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OmegaStateCheckoutIntervention").append(')')
    }
}
