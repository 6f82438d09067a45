/*
 * Converts the task-step form state to and from a JSON object with the keys id, type, screen,
 * events and meta, using one delegate adapter per field. Reading walks the object once and matches
 * each key to an index through the options list. It records a value or an error for each key, and
 * only after the object ends does it check for missing required fields. It then throws a single
 * JsonDataException listing every problem. Writing emits the five keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTaskStepFormJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateTaskPlatformTaskStepForm>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 4
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")
    private val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")
    private val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(OmegaState.Screen::class.java, emptySet(), "_screen")
    private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")
    private val metaTaskStepFormAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm> = moshi.adapter(OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm::class.java, emptySet(), "_meta")

    override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepForm {
        // Every problem is collected first and reported together at the end
        var errors: Set<JsonDataException> = emptySet()
        var id: String? = null
        // The SetToNull flags mark a key that was present but null, so such a field gets only the
        // unexpectedNull error and not also a missingProperty error after the loop.
        var idSetToNull = false
        var type: OmegaState.Type? = null
        var typeSetToNull = false
        var screen: OmegaState.Screen? = null
        var events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
        var meta: OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm? = null
        var metaSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_id", "id", reader)
                        idSetToNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = typeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_type", "type", reader)
                        typeSetToNull = true
                    } else {
                        type = result
                    }
                }
                // screen is nullable, so an explicit null or an absent key both leave it null
                // without an error.
                2 -> screen = nullableScreenAdapter.fromJson(reader)
                3 -> {
                    // Unlike the other required fields, events has no SetToNull flag and no
                    // missing check: an explicit null is an error, but an absent key is filled
                    // with an empty map below.
                    val result = mapOfNullableKNullableVAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_events", "events", reader)
                    } else {
                        events = result
                    }
                }
                4 -> {
                    val result = metaTaskStepFormAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("_meta", "meta", reader)
                        metaSetToNull = true
                    } else {
                        meta = result
                    }
                }
                -1 -> {
                    // An unknown key is not consumed when selectName returns -1, so its name and
                    // then its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!idSetToNull && id == null) {
            errors = errors + Util.missingProperty("_id", "id", reader)
        }
        if (!typeSetToNull && type == null) {
            errors = errors + Util.missingProperty("_type", "type", reader)
        }
        if (!metaSetToNull && meta == null) {
            errors = errors + Util.missingProperty("_meta", "meta", reader)
        }
        // For example, input with id null and no meta key collects two errors and throws once with
        // both messages joined by newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return OmegaStateTaskPlatformTaskStepForm(
            _id = id!!,
            _type = type!!,
            _screen = screen,
            _events = events ?: emptyMap(),
            _meta = meta!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: OmegaStateTaskPlatformTaskStepForm?) {
        // A null value is rejected rather than written as JSON null; the message points to
        // nullSafe() for nullable use.
        val value = value_ ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
        metaTaskStepFormAdapter.toJson(writer, value._meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaStateTaskPlatformTaskStepForm)"
    }
}
