/*
 * Converts QueuedMachine to and from a JSON object in which queued_work_batch_id holds the Long
 * machineId and queued_start_modal holds an optional nested modal. machineId is required: a null
 * value or an absent key adds an error, and all errors are thrown together after the object
 * closes. The modal defaults to null and is tracked by bit 1 of mask0, so an absent key and an
 * explicit null both end as null.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateDashboard_MetaDashboard_QueuedMachineJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateDashboard.MetaDashboard.QueuedMachine>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("queued_work_batch_id", "queued_start_modal")

    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "machineId")

    val nullableQueuedStartWorkModalAdapter: JsonAdapter<OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal?> =
        moshi.adapter(OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal::class.java, emptySet(), "startWorkModal")

    override fun fromJson(reader: JsonReader): OmegaStateDashboard.MetaDashboard.QueuedMachine {
        var machineId: Long? = null
        var startWorkModal: OmegaStateDashboard.MetaDashboard.QueuedMachine.QueuedStartWorkModal? = null

        // Set only when queued_work_batch_id arrives as null, so the absent-key check does not add
        // a second error for it.
        var machineId_set = false
        var errors: Set<Throwable> = emptySet()

        reader.beginObject()
        // Only bit 1 is used; it is cleared when queued_start_modal appears.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                     val it = longAdapter.fromJson(reader)
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("machineId", "queued_work_batch_id", reader)
                        machineId_set = true
                    } else machineId = it
                }
                1 -> {
                    startWorkModal = nullableQueuedStartWorkModalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only a key never seen reaches this check, since a null one already set machineId_set.
        if (machineId == null && !machineId_set)
            errors = errors + Util.missingProperty("machineId", "queued_work_batch_id", reader)
        if (errors.isNotEmpty()) {
            val message = errors.joinToString("\n")
            throw JsonDataException(message)
        }
        // -3 is all ones with bit 1 cleared, meaning queued_start_modal was present. Otherwise
        // mask0 is still -1 and the else branch passes null for the modal.
        return when (mask0) {
            -0x00000003 -> {
                // All parameters with defaults are set, let's just use the constructor directly
                OmegaStateDashboard.MetaDashboard.QueuedMachine(machineId!!, startWorkModal)
            }
            else -> {
                // Substitute the default for the absent start work modal
                OmegaStateDashboard.MetaDashboard.QueuedMachine(
                    machineId!!,
                    if ((mask0 and 0x00000002) == 0) startWorkModal else null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateDashboard.MetaDashboard.QueuedMachine?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes machineId as a number and then the modal, in option order.
        writer.beginObject()
        writer.name("queued_work_batch_id")
        longAdapter.toJson(writer, value.machineId)
        writer.name("queued_start_modal")
        nullableQueuedStartWorkModalAdapter.toJson(writer, value.startWorkModal)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDashboard.MetaDashboard.QueuedMachine)"
}
