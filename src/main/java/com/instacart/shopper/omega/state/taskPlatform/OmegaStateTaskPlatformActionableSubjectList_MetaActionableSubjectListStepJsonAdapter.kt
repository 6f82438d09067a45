/*
 * Converts MetaActionableSubjectListStep objects to and from JSON objects with snake_case keys
 * through Moshi. The constructor asks the given Moshi for one delegate adapter per value type, and
 * fromJson and toJson pass each property through those delegates. fromJson gathers each key's
 * value into locals and records in a bit mask which optional keys appeared. It reports every null
 * or missing required value in one JsonDataException, then builds the object, using defaults for
 * keys that never appeared. toJson writes all six keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformActionableSubjectList_MetaActionableSubjectListStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaActionableSubjectListStep>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so adding or
     * reordering a name means renumbering the when branches to match.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "batch_ids", "order_delivery_ids", "business_entity_id",
        "feature_id", "partner_task_id", "workflow_state_name"
    )
    /**
     * One List<Long> adapter serves both batch_ids and order_delivery_ids. The trailing string
     * only names the property in Moshi's error messages.
     */
    @JvmField
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
        moshi.adapter<List<Long>>(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType
            ), emptySet(), "batchIds"
        )
    /**
     * Requested for the primitive long type and shared by business_entity_id and partner_task_id,
     * both of which must be present and non-null.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "businessEntityId"
    )
    /**
     * Uses the boxed Long so that feature_id can carry a JSON null straight into the nullable
     * property without raising an error.
     */
    @JvmField
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "featureId"
    )
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "workflowStateName"
    )

    override fun toString(): String = buildString(88) {
        append("GeneratedJsonAdapter(")
        append("OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MetaActionableSubjectListStep {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var businessEntityId: Long? = null
        // The WasNull flags tell an explicit JSON null, which is already reported as an unexpected
        // null, apart from an absent key. This keeps the missing-property checks after the loop
        // from reporting the same key twice.
        var businessEntityIdWasNull = false
        var featureId: Long? = null
        var partnerTaskId: Long? = null
        var partnerTaskIdWasNull = false
        var workflowStateName: String? = null
        // All bits start set, and each key with a constructor default clears its bit when read:
        // bit 0 batch_ids, bit 1 order_delivery_ids, bit 3 feature_id, bit 5 workflow_state_name.
        // Bits 2 and 4 always stay set because those keys are required.
        var `_mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    batchIds = listOfNullableEAdapter.fromJson(reader)
                    if (batchIds == null) {
                        errors = errors + Util.unexpectedNull(
                            "batchIds",
                            "batch_ids", reader
                        ).message.orEmpty()
                    }
                    // The bit is cleared even when the value was null, because the recorded error
                    // makes fromJson throw before the mask is consulted.
                    `_mask0` = `_mask0` and 1.inv()
                }

                1 -> {
                    orderDeliveryIds = listOfNullableEAdapter.fromJson(reader)
                    if (orderDeliveryIds == null) {
                        errors = errors + Util.unexpectedNull(
                            "orderDeliveryIds",
                            "order_delivery_ids", reader
                        ).message.orEmpty()
                    }
                    `_mask0` = `_mask0` and 2.inv()
                }

                2 -> {
                    businessEntityId = longAdapter.fromJson(reader)
                    if (businessEntityId == null) {
                        errors = errors + Util.unexpectedNull(
                            "businessEntityId",
                            "business_entity_id", reader
                        ).message.orEmpty()
                        businessEntityIdWasNull = true
                    }
                }

                3 -> {
                    featureId = nullableLongAdapter.fromJson(reader)
                    `_mask0` = `_mask0` and 8.inv()
                }

                4 -> {
                    partnerTaskId = longAdapter.fromJson(reader)
                    if (partnerTaskId == null) {
                        errors = errors + Util.unexpectedNull(
                            "partnerTaskId", "partner_task_id",
                            reader
                        ).message.orEmpty()
                        partnerTaskIdWasNull = true
                    }
                }

                5 -> {
                    workflowStateName = nullableStringAdapter.fromJson(reader)
                    `_mask0` = `_mask0` and 32.inv()
                }
            }
        }
        reader.endObject()
        // Reached with a null value only when the key never appeared, since a JSON null would have
        // set the flag and already been reported.
        if (!businessEntityIdWasNull && businessEntityId == null) {
            errors = errors + Util.missingProperty(
                "businessEntityId",
                "business_entity_id", reader
            ).message.orEmpty()
        }
        if (!partnerTaskIdWasNull && partnerTaskId == null) {
            errors = errors + Util.missingProperty(
                "partnerTaskId",
                "partner_task_id", reader
            ).message.orEmpty()
        }
        // Every collected message goes into one exception, one per line, so a payload lacking both
        // business_entity_id and partner_task_id reports both at once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -44 is -1 with bits 0, 1, 3 and 5 cleared (-1-1-2-8-32), which means every defaultable
        // key was present, so all read values pass through unchanged.
        if (`_mask0` == -44) {
            @Suppress("UNCHECKED_CAST")
            return MetaActionableSubjectListStep(
                batchIds = batchIds as List<Long>,
                orderDeliveryIds = orderDeliveryIds as List<Long>,
                businessEntityId = businessEntityId!!,
                featureId = featureId,
                partnerTaskId = partnerTaskId!!,
                workflowStateName = workflowStateName
            )
        } else {
            // Otherwise each defaultable property takes its read value only where its bit was
            // cleared. For example, a payload without feature_id keeps bit 3 set and gets null,
            // and one without batch_ids gets an empty list.
            @Suppress("UNCHECKED_CAST") return MetaActionableSubjectListStep(
                batchIds = if (`_mask0` and 1 == 0) batchIds as List<Long> else emptyList(),
                orderDeliveryIds = if (`_mask0` and 2 == 0) orderDeliveryIds as List<Long> else emptyList(),
                businessEntityId = businessEntityId!!,
                featureId = if (`_mask0` and 8 == 0) featureId else null,
                partnerTaskId = partnerTaskId!!,
                workflowStateName = if (`_mask0` and 32 == 0) workflowStateName else null
            )
        }
    }

    /**
     * Throws on a null root value instead of writing a JSON null, so callers that need null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MetaActionableSubjectListStep?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written every time, including those whose values are null, and whether
        // a null value is emitted is left to the writer's null handling.
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("business_entity_id")
        longAdapter.toJson(writer, value.businessEntityId)
        writer.name("feature_id")
        nullableLongAdapter.toJson(writer, value.featureId)
        writer.name("partner_task_id")
        longAdapter.toJson(writer, value.partnerTaskId)
        writer.name("workflow_state_name")
        nullableStringAdapter.toJson(writer, value.workflowStateName)
        writer.endObject()
    }
}
