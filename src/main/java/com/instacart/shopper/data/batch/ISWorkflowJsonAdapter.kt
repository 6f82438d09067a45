/*
 * Maps an ISWorkflow to and from a JSON object with transitioned_at and state keys, handing each
 * value to an adapter obtained from the given Moshi. fromJson reads the object once and gathers
 * null-state errors, throwing them together after endObject. It then picks a constructor call from
 * a bit mask that shows whether state appeared. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

class ISWorkflowJsonAdapter(moshi: Moshi) : JsonAdapter<ISWorkflow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transitioned_at", "state")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "transitionedAt")
    private val iSWorkflowStateAdapter: JsonAdapter<ISWorkflow.ISWorkflowState> = moshi.adapter(ISWorkflow.ISWorkflowState::class.java, emptySet(), "state")
    override fun fromJson(reader: JsonReader): ISWorkflow {
        var errors: Set<String> = emptySet()
        // Every bit starts set, and a key clears its bit when it is read; only state has a bit
        // here, bit 1, so transitioned_at never changes the mask.
        var mask0: Int = -1
        var transitionedAt: Date? = null
        var state: ISWorkflow.ISWorkflowState? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    // transitioned_at
                    transitionedAt = nullableDateAdapter.fromJson(reader)
                }
                
                1 -> {
                    // state
                    val readState = iSWorkflowStateAdapter.fromJson(reader)
                    if (readState == null) {
                        // An explicit null state is recorded rather than thrown at once, and the
                        // bit is still cleared below; the collected errors are thrown before
                        // state!! is reached.
                        errors = errors + Util.unexpectedNull("state", "state", reader).message.orEmpty()
                    } else {
                        state = readState
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                
                else -> {}
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -1 with bit 1 cleared is -3, meaning state was present and non-null, since any null case
        // has already thrown.
        return if (mask0 == -3) {
            ISWorkflow(
                transitionedAt = transitionedAt,
                state = state!!)
        } else {
            // state was absent, so it falls back to its default
            ISWorkflow(
                transitionedAt = transitionedAt)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISWorkflow?) {
        if(value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transitioned_at")
        nullableDateAdapter.toJson(writer, value.transitionedAt)
        writer.name("state")
        iSWorkflowStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISWorkflow)"
    }
}
