/*
 * Reads and writes a MetaTaskStepForm as a JSON object with snake_case keys, using child Moshi
 * adapters built once in the constructor. fromJson walks the object in one pass and sends each
 * recognised key to its adapter. It records every null or absent required value as a message and
 * throws them all together once the object is closed. A bit mask tracks which of the six defaulted
 * properties appeared, so the constructor call supplies defaults only for those left out. toJson
 * writes every property back under the same keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OmegaStateTaskPlatformTaskStepForm_MetaTaskStepFormJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm>() {
  /**
   * Key order fixes the index selectName returns, and each index is matched by a branch in
   * fromJson, so adding or reordering a key means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "business_entity_id", "feature_id", "subject_id", "partner_task_id", "partner_task_action_id",
      "task_action_ids", "task_step", "workflow_state_name")

  /**
   * Shared by all three id-list properties, batch_ids, order_delivery_ids and task_action_ids;
   * each list element is read as a boxed Long.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * Read for business_entity_id and partner_task_id, whose null results fromJson reports as errors
   * rather than accepting.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "businessEntityId")

  /**
   * Read for feature_id and partner_task_action_id, where null is kept as an ordinary value.
   */
  private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "featureId")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "subjectId")

  private val taskStepAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep>
      = moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep::class.java,
      emptySet(), "taskStep")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm {
    // A set, so identical messages collapse; nothing is ever removed from it, so one bad value
    // fails the whole read even if the same key later appears again with a good one.
    var errors: Set<String> = emptySet()

    reader.beginObject()
    // Starts with every bit set; each defaulted property clears its own bit when its key is seen,
    // even if the value read is null, while properties without defaults own no bit.
    var mask = -1

    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var businessEntityId: Long? = null
    // The _isMissing flags separate a key sent as null, already reported in the loop, from a key
    // that never appeared, so each required property yields at most one message.
    var businessEntityId_isMissing = false
    var featureId: Long? = null
    var subjectId: String? = null
    var partnerTaskId: Long? = null
    var partnerTaskId_isMissing = false
    var partnerTaskActionId: Long? = null
    var taskActionIds: List<Long>? = null
    var taskStep: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep? = null
    var taskStep_isMissing = false
    var workflowStateName: String? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any key not listed; a key sent
      // twice is read twice and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          batchIds = listOfNullableEAdapter.fromJson(reader)
          if (batchIds == null) {
            errors += unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
          }

          // Clearing bit 1 marks batch_ids as present; a null still clears it, but the recorded
          // error throws before construction.
          mask = mask and 1.inv()
        }
        1 -> {
          orderDeliveryIds = listOfNullableEAdapter.fromJson(reader)
          if (orderDeliveryIds == null) {
            errors += unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message.orEmpty()
          }

          mask = mask and 2.inv()
        }
        // business_entity_id has no default, so it clears no mask bit; its isMissing flag and the
        // null checks after the loop take that role.
        2 -> {
          businessEntityId = longAdapter.fromJson(reader)
          if (businessEntityId == null) {
            errors += unexpectedNull("businessEntityId", "business_entity_id", reader).message.orEmpty()
            businessEntityId_isMissing = true
          }
        }
        3 -> {
          // An explicit null is stored as is, which matches the null used when the key is absent,
          // so feature_id never adds an error.
          featureId = nullableLongAdapter.fromJson(reader)

          mask = mask and 8.inv()
        }
        4 -> {
          subjectId = nullableStringAdapter.fromJson(reader)

          mask = mask and 0x10.inv()
        }
        5 -> {
          partnerTaskId = longAdapter.fromJson(reader)
          if (partnerTaskId == null) {
            errors += unexpectedNull("partnerTaskId", "partner_task_id", reader).message.orEmpty()
            partnerTaskId_isMissing = true
          }
        }
        6 -> {
          // partner_task_action_id has no bit in the mask: absent or null, it reaches the
          // constructor as null in both branches below.
          partnerTaskActionId = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          taskActionIds = listOfNullableEAdapter.fromJson(reader)
          if (taskActionIds == null) {
            errors += unexpectedNull("taskActionIds", "task_action_ids", reader).message.orEmpty()
          }

          mask = mask and 0x80.inv()
        }
        8 -> {
          taskStep = taskStepAdapter.fromJson(reader)
          if (taskStep == null) {
            errors += unexpectedNull("taskStep", "task_step", reader).message.orEmpty()
            taskStep_isMissing = true
          }
        }
        9 -> {
          workflowStateName = nullableStringAdapter.fromJson(reader)

          mask = mask and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed as well so the reader stays positioned on the next name.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before any error is thrown.
    reader.endObject()

    // Only a key that never appeared reaches this message; a null value was already reported and
    // flagged.
    if (businessEntityId == null && !businessEntityId_isMissing) {
      errors += missingProperty("businessEntityId", "business_entity_id", reader).message.orEmpty()
    }
    if (partnerTaskId == null && !partnerTaskId_isMissing) {
      errors += missingProperty("partnerTaskId", "partner_task_id", reader).message.orEmpty()
    }
    if (taskStep == null && !taskStep_isMissing) {
      errors += missingProperty("taskStep", "task_step", reader).message.orEmpty()
    }
    // All problems are reported in one exception, one message per line.
    if (errors.size > 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -668 is -1 with bits 1, 2, 8, 0x10, 0x80 and 0x200 cleared (-1 - 667), meaning all six
    // defaulted keys were present; the casts cannot fail because every null case has already
    // thrown.
    return if (mask == -668) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm(
          batchIds = batchIds as List<Long>,
          orderDeliveryIds = orderDeliveryIds as List<Long>,
          businessEntityId = businessEntityId as Long,
          featureId = featureId,
          subjectId = subjectId,
          partnerTaskId = partnerTaskId as Long,
          partnerTaskActionId = partnerTaskActionId,
          taskActionIds = taskActionIds as List<Long>,
          taskStep = taskStep as
              OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep,
          workflowStateName = workflowStateName
      )
    } else {
      // Fill in the defaults of the parameters that were absent
      OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm(
          batchIds = if (mask and 1 == 0) { batchIds as List<Long> } else { emptyList() },
          orderDeliveryIds = if (mask and 2 == 0) { orderDeliveryIds as List<Long> } else { emptyList() },
          businessEntityId = businessEntityId as Long,
          featureId = if (mask and 8 == 0) { featureId } else { null },
          subjectId = if (mask and 0x10 == 0) { subjectId } else { null },
          partnerTaskId = partnerTaskId as Long,
          partnerTaskActionId = partnerTaskActionId,
          taskActionIds = if (mask and 0x80 == 0) { taskActionIds as List<Long> } else { emptyList() },
          taskStep = taskStep as
              OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep,
          workflowStateName = if (mask and 0x200 == 0) { workflowStateName } else { null }
      )
    }
  }

  /**
   * Writes all ten keys every time in the same order as options, including those whose values are
   * null; a null form itself is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm?) {

    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("business_entity_id")
    longAdapter.toJson(writer, value.businessEntityId)
    writer.name("feature_id")
    nullableLongAdapter.toJson(writer, value.featureId)
    writer.name("subject_id")
    nullableStringAdapter.toJson(writer, value.subjectId)
    writer.name("partner_task_id")
    longAdapter.toJson(writer, value.partnerTaskId)
    writer.name("partner_task_action_id")
    nullableLongAdapter.toJson(writer, value.partnerTaskActionId)
    writer.name("task_action_ids")
    listOfNullableEAdapter.toJson(writer, value.taskActionIds)
    writer.name("task_step")
    taskStepAdapter.toJson(writer, value.taskStep)
    writer.name("workflow_state_name")
    nullableStringAdapter.toJson(writer, value.workflowStateName)
    writer.endObject()
  }

  /**
   * Names the adapter and the model type it handles; 67 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm")
      append(')')
    }
}
