/*
 * Converts OmegaStateScanBagCollection to and from a JSON object with the keys id, type, screen,
 * events and meta, using Moshi. Each field goes through a delegate adapter taken from the Moshi
 * instance at construction. fromJson walks the object once, recording values, null errors and
 * which optional keys appeared. It then either throws one JsonDataException carrying every problem
 * or calls the constructor. toJson writes the same five keys in a fixed order through the same
 * delegates, and the meta delegate recurses into the nested MetaScanBagCollection.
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

class OmegaStateScanBagCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateScanBagCollection>() {
    /**
     * Key order fixes the indexes selectName returns in fromJson, 0 for id through 4 for meta, so
     * reordering this list means reordering the when branches too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

    val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

    val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")

    /**
     * Events decode as a map from OmegaState.MoveType to a list of OmegaState.Move; the
     * parameterized type is built once here and serves both reading and writing.
     */
    val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
        moshi.adapter(
                Types.newParameterizedType(
                    Map::class.java,
                    OmegaState.MoveType::class.java,
                    Types.newParameterizedType(
                        List::class.java,
                        OmegaState.Move::class.java
                    )
                ), emptySet(), "_events"
            )

    val metaScanBagCollectionAdapter: JsonAdapter<OmegaStateScanBagCollection.MetaScanBagCollection> = moshi.adapter(OmegaStateScanBagCollection.MetaScanBagCollection::class.java, emptySet(), "_meta")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OmegaStateScanBagCollection? {
        // Messages go into a set, so identical ones collapse, and every problem found in the
        // single pass is reported together instead of stopping at the first.
        var errors: Set<String?> = emptySet()
        var _id: String? = null
        var _type: OmegaState.Type? = null
        var _screen: OmegaState.Screen? = null
        var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var _meta: OmegaStateScanBagCollection.MetaScanBagCollection? = null
        // Starts with every bit set; seeing screen clears 0x4 and seeing events clears 0x8,
        // whatever their value, so with both seen the mask is 0xfffffff3.
        var mask0 = -1
        reader.beginObject()
        // Set once a null value has been reported for the property, so it is not also reported as missing
        var _idSet = false
        var _typeSet = false
        var _metaSet = false
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested objects included, so
                    // extra fields never fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = this.stringAdapter.fromJson(reader)
                    if (result == null) {
                        // A present but null id is an error; the flag keeps the missing-property
                        // check after the loop from adding a second message for the same key.
                        errors = errors + Util.unexpectedNull("_id", "id", reader).message
                        _idSet = true
                    } else {
                        _id = result
                    }
                }
                1 -> {
                    val result = this.typeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader).message
                        _typeSet = true
                    } else {
                        _type = result
                    }
                }
                2 -> {
                    // Screen accepts null, so an explicit null and an absent key both leave it
                    // null, but only the explicit key clears its bit.
                    _screen = this.nullableScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val result = this.mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        // Events may be omitted but not null; a null still clears the bit, yet the
                        // recorded error makes the method throw before the mask is read.
                        errors = errors + Util.unexpectedNull("_events", "events", reader).message
                    } else {
                        _events = result
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val result = this.metaScanBagCollectionAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader).message
                        _metaSet = true
                    } else {
                        _meta = result
                    }
                }
            }
        }
        reader.endObject()
        // A key counts as missing only if it never appeared at all, neither with a value nor with
        // null.
        if (!_idSet && _id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader).message
        }
        if (!_typeSet && _type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader).message
        }
        if (!_metaSet && _meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader).message
        }
        // Throwing here is what makes every non-null assertion below hold for id, type, events and
        // meta.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For example, JSON with screen but no events leaves mask0 at 0xfffffffb, which differs,
        // so the else branch keeps the decoded screen and substitutes an empty map for events.
        @Suppress("NULL_FOR_NONNULL_TYPE") if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OmegaStateScanBagCollection(_id!!, _type!!, _screen, _events!!, _meta!!)
        } else {
            // Fill in defaults for the parameters that were absent
            val localScreen: OmegaState.Screen? = if (mask0 and 0x4 != 0) {
                null
            } else {
                _screen
            }
            // A set 0x8 bit means events never appeared, so an empty map stands in; otherwise the
            // decoded map, known non-null by now, passes through.
            val localEvents: Map<OmegaState.MoveType, List<OmegaState.Move>>? = if (mask0 and 0x8 != 0) {
                emptyMap()
            } else {
                _events
            }
            return OmegaStateScanBagCollection(_id!!, _type!!, localScreen, localEvents!!, _meta!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateScanBagCollection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call in the same order as options, while fromJson accepts
        // keys in any order.
        writer.name("id")
        this.stringAdapter.toJson(writer, value._id)
        writer.name("type")
        this.typeAdapter.toJson(writer, value._type)
        writer.name("screen")
        this.nullableScreenAdapter.toJson(writer, value._screen)
        writer.name("events")
        this.mapOfNullableKNullableVAdapter.toJson(writer, value._events)
        writer.name("meta")
        this.metaScanBagCollectionAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    /**
     * The builder starts with room for 52 characters, enough for the 49-character name it
     * produces.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("OmegaStateScanBagCollection").append(')')
    }
}
