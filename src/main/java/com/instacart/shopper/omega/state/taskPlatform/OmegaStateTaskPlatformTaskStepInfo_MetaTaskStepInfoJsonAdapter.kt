/*
 * Converts between a JSON object and MetaTaskStepInfo, where three keys are required and five are
 * optional. fromJson reads keys in any order and gathers null and missing-key problems in one
 * error set instead of stopping at the first. Only after the object is closed does it throw a
 * single JsonDataException that lists them all. A bitmask tracks which optional keys appeared:
 * when all five did, the parsed values go straight to the constructor; otherwise an absent list
 * becomes empty and an absent scalar becomes null. toJson writes all eight keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaTaskStepInfo>() {
  /**
   * Indices 0 to 7 select the branches in fromJson. The optional keys at 0, 1, 3, 4 and 7 clear
   * the mask bit of their own index, while the required keys at 2, 5 and 6 never touch the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "business_entity_id", "feature_id", "subject_id", "partner_task_id", "task_step",
      "workflow_state_name")

  /**
   * Shared by batch_ids and order_delivery_ids, and reads a JSON array of numbers as a List of
   * boxed Long.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * Shared by business_entity_id and partner_task_id; a JSON null coming back from it is recorded
   * as an error, because both fields are required.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "businessEntityId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "featureId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subjectId")

  private val taskStepAdapter: JsonAdapter<TaskStep> = moshi.adapter(TaskStep::class.java,
      emptySet(), "taskStep")

  override fun fromJson(reader: JsonReader): MetaTaskStepInfo {
    // Problems are collected and reported together once the object has been read
    var errors: Set<Throwable> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var businessEntityId: Long? = null
    // Set when the key was present but null. The post-loop check then does not also report it as
    // missing, so each absent or null required key yields exactly one error; partnerTaskIdNull and
    // taskStepNull work the same way.
    var businessEntityIdNull = false
    var featureId: Long? = null
    var subjectId: String? = null
    var partnerTaskId: Long? = null
    var partnerTaskIdNull = false
    var taskStep: TaskStep? = null
    var taskStepNull = false
    var workflowStateName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val batchIdsValue = listOfNullableEAdapter.fromJson(reader)
          // A null list is recorded as an error, but its bit is still cleared below. The exception
          // thrown after the loop stops construction before any !! is reached.
          if (batchIdsValue == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
          } else {
            batchIds = batchIdsValue
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          val orderDeliveryIdsValue = listOfNullableEAdapter.fromJson(reader)
          if (orderDeliveryIdsValue == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
          } else {
            orderDeliveryIds = orderDeliveryIdsValue
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          val businessEntityIdValue = longAdapter.fromJson(reader)
          if (businessEntityIdValue == null) {
            errors = errors + Util.unexpectedNull("businessEntityId", "business_entity_id", reader)
            businessEntityIdNull = true
          } else {
            businessEntityId = businessEntityIdValue
          }
        }
        3 -> {
          featureId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          subjectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          val partnerTaskIdValue = longAdapter.fromJson(reader)
          if (partnerTaskIdValue == null) {
            errors = errors + Util.unexpectedNull("partnerTaskId", "partner_task_id", reader)
            partnerTaskIdNull = true
          } else {
            partnerTaskId = partnerTaskIdValue
          }
        }
        6 -> {
          val taskStepValue = taskStepAdapter.fromJson(reader)
          if (taskStepValue == null) {
            errors = errors + Util.unexpectedNull("taskStep", "task_step", reader)
            taskStepNull = true
          } else {
            taskStep = taskStepValue
          }
        }
        7 -> {
          workflowStateName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()

    // This holds only when the key never appeared at all. For example, an object lacking all three
    // required keys produces three missing-property errors in one exception.
    if (!businessEntityIdNull && businessEntityId == null) {
      errors = errors + Util.missingProperty("businessEntityId", "business_entity_id", reader)
    }
    if (!partnerTaskIdNull && partnerTaskId == null) {
      errors = errors + Util.missingProperty("partnerTaskId", "partner_task_id", reader)
    }
    if (!taskStepNull && taskStep == null) {
      errors = errors + Util.missingProperty("taskStep", "task_step", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // 0xffffff64 is -1 with bits 0, 1, 3, 4 and 7 cleared, which is exactly the mask left after
    // all five optional keys are read. The required keys' bits 2, 5 and 6 stay set.
    return if (mask0 == 0xffffff64.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MetaTaskStepInfo(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          businessEntityId = businessEntityId!!,
          featureId = featureId,
          subjectId = subjectId,
          partnerTaskId = partnerTaskId!!,
          taskStep = taskStep!!,
          workflowStateName = workflowStateName
      )
    } else {
      // This branch runs when any optional key was absent. For example, an object with only the
      // three required keys leaves mask0 at -1, so both lists become empty and featureId,
      // subjectId and workflowStateName become null.
      val localBatchIds0 = batchIds
      MetaTaskStepInfo(
          batchIds = if (mask0 and 0x1 == 0) {
            // A clear bit means the key was read, and a null read would already have thrown, so
            // the value is non-null here.
            localBatchIds0!!
          } else {
            // An absent batch_ids defaults to an empty list, and orderDeliveryIds follows the same
            // rule.
            emptyList()
          },
          orderDeliveryIds = if (mask0 and 0x2 == 0) {
            orderDeliveryIds!!
          } else {
            emptyList()
          },
          businessEntityId = businessEntityId!!,
          featureId = if (mask0 and 0x8 == 0) {
            featureId
          } else {
            null
          },
          subjectId = if (mask0 and 0x10 == 0) {
            subjectId
          } else {
            null
          },
          partnerTaskId = partnerTaskId!!,
          taskStep = taskStep!!,
          workflowStateName = if (mask0 and 0x80 == 0) {
            workflowStateName
          } else {
            null
          }
      )
    }
  }

  /**
   * Nullable fields are handed to their adapters as null; whether the key is then written as null
   * or dropped depends on the writer's serializeNulls setting. A null MetaTaskStepInfo throws
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: MetaTaskStepInfo?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value_.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
    writer.name("business_entity_id")
    longAdapter.toJson(writer, value_.businessEntityId)
    writer.name("feature_id")
    nullableLongAdapter.toJson(writer, value_.featureId)
    writer.name("subject_id")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("partner_task_id")
    longAdapter.toJson(writer, value_.partnerTaskId)
    writer.name("task_step")
    taskStepAdapter.toJson(writer, value_.taskStep)
    writer.name("workflow_state_name")
    nullableStringAdapter.toJson(writer, value_.workflowStateName)
    writer.endObject()
  }

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo").append(')')
    }
}
