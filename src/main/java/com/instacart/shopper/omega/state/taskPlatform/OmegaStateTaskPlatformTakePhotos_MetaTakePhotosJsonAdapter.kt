/*
 * Converts MetaTakePhotos to and from a JSON object with snake_case keys. The Moshi adapters for
 * each field type are looked up once in the constructor and reused for both reading and writing.
 * Reading walks the object key by key and matches each name against a fixed options table by
 * index. Each value goes into a local, and problems are recorded in a set instead of failing at
 * once. After the object closes, required fields never seen are added as missing, any recorded
 * problem aborts with one JsonDataException, and a bit mask decides which optional fields fall
 * back to defaults. Writing emits every field in one fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTakePhotos_MetaTakePhotosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos>() {
  /**
   * selectName returns a name's position in this list, so each when branch in fromJson depends on
   * this order; inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "partner_task_id", "partner_task_action_id", "business_entity_id", "title", "general_instructions",
      "prompt_to_confirmation_configuration", "take_photo_title", "take_photo_instructions",
      "confirm_take_photo_subtitle", "image_configuration", "workflow_state_name")

  /**
   * One list adapter serves both batch_ids and order_delivery_ids, and a null result for either
   * list is recorded as an error rather than stored.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * The three id fields partner_task_id, partner_task_action_id and business_entity_id share this
   * primitive-long adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "partnerTaskId")

  /**
   * Used for the four required strings: title, general_instructions, take_photo_title and
   * take_photo_instructions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullablePromptToConfirmationConfigurationAdapter: JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration?>
      = moshi.adapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration::class.java,
      emptySet(), "promptToConfirmationConfiguration")

  /**
   * Shared by the optional strings confirm_take_photo_subtitle and workflow_state_name, whose null
   * results are stored as they are, without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "confirmTakePhotoSubtitle")

  private val imageConfigurationAdapter: JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration>
      = moshi.adapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration::class.java,
      emptySet(), "imageConfiguration")

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos)"

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTakePhotos.MetaTakePhotos? {
    // Problems are collected here and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    // The list locals stay null when their key never arrives; mask0, not the null, is what later
    // decides whether the default empty list is used.
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var partnerTaskId: Long? = null
    // Each WasNull flag separates a key sent as null, which has already been reported as an
    // unexpected null, from a key never sent, so the missing-property checks after the loop do not
    // report the same field twice.
    var partnerTaskIdWasNull = false
    var partnerTaskActionId: Long? = null
    var partnerTaskActionIdWasNull = false
    var businessEntityId: Long? = null
    var businessEntityIdWasNull = false
    var title: String? = null
    var titleWasNull = false
    var generalInstructions: String? = null
    var generalInstructionsWasNull = false
    var promptToConfirmationConfiguration:
        OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration? = null
    var takePhotoTitle: String? = null
    var takePhotoTitleWasNull = false
    var takePhotoInstructions: String? = null
    var takePhotoInstructionsWasNull = false
    var confirmTakePhotoSubtitle: String? = null
    var imageConfiguration: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration? = null
    var imageConfigurationWasNull = false
    var workflowStateName: String? = null
    // mask0 starts with every bit set. Reading one of the five optional keys clears the bit at its
    // option index: 0x1 batch_ids, 0x2 order_delivery_ids, 0x80
    // prompt_to_confirmation_configuration, 0x400 confirm_take_photo_subtitle and 0x1000
    // workflow_state_name. A bit still set at the end means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {

      // An unknown name gives -1. If a key repeats, the later value overwrites the earlier one,
      // but an error recorded for the earlier one remains.
      when (reader.selectName(options)) {

        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = result
          }
          // The bit is cleared even when the value was null, so the field counts as present; the
          // recorded error then stops construction before a default could apply.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            orderDeliveryIds = result
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("partnerTaskId", "partner_task_id", reader).message
            partnerTaskIdWasNull = true
          } else {
            partnerTaskId = result
          }
        }
        3 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("partnerTaskActionId", "partner_task_action_id", reader).message
            partnerTaskActionIdWasNull = true
          } else {
            partnerTaskActionId = result
          }
        }
        4 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("businessEntityId", "business_entity_id", reader).message
            businessEntityIdWasNull = true
          } else {
            businessEntityId = result
          }
        }
        5 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        6 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("generalInstructions", "general_instructions", reader).message
            generalInstructionsWasNull = true
          } else {
            generalInstructions = result
          }
        }
        7 -> {
          // Optional and nullable: a JSON null is stored without an error, and clearing bit 0x80
          // keeps that null instead of the default.
          promptToConfirmationConfiguration = nullablePromptToConfirmationConfigurationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("takePhotoTitle", "take_photo_title", reader).message
            takePhotoTitleWasNull = true
          } else {
            takePhotoTitle = result
          }
        }
        9 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("takePhotoInstructions", "take_photo_instructions", reader).message
            takePhotoInstructionsWasNull = true
          } else {
            takePhotoInstructions = result
          }
        }
        10 -> {
          confirmTakePhotoSubtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          val result = imageConfigurationAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("imageConfiguration", "image_configuration", reader).message
            imageConfigurationWasNull = true
          } else {
            imageConfiguration = result
          }
        }
        12 -> {
          workflowStateName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties that were neither present nor reported as null are missing.
    if (!partnerTaskIdWasNull && partnerTaskId == null) {
      errors = errors + Util.missingProperty("partnerTaskId", "partner_task_id", reader).message
    }
    if (!partnerTaskActionIdWasNull && partnerTaskActionId == null) {
      errors = errors + Util.missingProperty("partnerTaskActionId", "partner_task_action_id", reader).message
    }
    if (!businessEntityIdWasNull && businessEntityId == null) {
      errors = errors + Util.missingProperty("businessEntityId", "business_entity_id", reader).message
    }
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!generalInstructionsWasNull && generalInstructions == null) {
      errors = errors + Util.missingProperty("generalInstructions", "general_instructions", reader).message
    }
    if (!takePhotoTitleWasNull && takePhotoTitle == null) {
      errors = errors + Util.missingProperty("takePhotoTitle", "take_photo_title", reader).message
    }
    if (!takePhotoInstructionsWasNull && takePhotoInstructions == null) {
      errors = errors + Util.missingProperty("takePhotoInstructions", "take_photo_instructions", reader).message
    }
    if (!imageConfigurationWasNull && imageConfiguration == null) {
      errors = errors + Util.missingProperty("imageConfiguration", "image_configuration", reader).message
    }
    // For example, a payload that lacks title and sends partner_task_id as null throws one
    // exception listing both problems, one per line.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffeb7c is all ones with exactly the five optional bits cleared
    // (0x1|0x2|0x80|0x400|0x1000 = 0x1483), so this branch runs only when every optional key was
    // read. The casts and !! hold because any absent or null required field has already thrown.
    // Example: a payload missing only workflow_state_name ends with mask0 at 0xfffffb7c, so the
    // else branch runs and only workflowStateName becomes null.
    if (mask0 == 0xffffeb7c.toInt()) {
      return OmegaStateTaskPlatformTakePhotos.MetaTakePhotos(
          batchIds = batchIds as List<Long>,
          orderDeliveryIds = orderDeliveryIds as List<Long>,
          partnerTaskId = partnerTaskId!!,
          partnerTaskActionId = partnerTaskActionId!!,
          businessEntityId = businessEntityId!!,
          title = title!!,
          generalInstructions = generalInstructions!!,
          promptToConfirmationConfiguration = promptToConfirmationConfiguration,
          takePhotoTitle = takePhotoTitle!!,
          takePhotoInstructions = takePhotoInstructions!!,
          confirmTakePhotoSubtitle = confirmTakePhotoSubtitle,
          imageConfiguration = imageConfiguration!!,
          workflowStateName = workflowStateName
      )
    } else {
      // Absent optional properties take their default values.
      return OmegaStateTaskPlatformTakePhotos.MetaTakePhotos(
          batchIds = if (mask0 and 0x1 != 0) emptyList() else batchIds as List<Long>,
          orderDeliveryIds = if (mask0 and 0x2 != 0) emptyList() else orderDeliveryIds as List<Long>,
          partnerTaskId = partnerTaskId!!,
          partnerTaskActionId = partnerTaskActionId!!,
          businessEntityId = businessEntityId!!,
          title = title!!,
          generalInstructions = generalInstructions!!,
          promptToConfirmationConfiguration = if (mask0 and 0x80 != 0) null else promptToConfirmationConfiguration,
          takePhotoTitle = takePhotoTitle!!,
          takePhotoInstructions = takePhotoInstructions!!,
          confirmTakePhotoSubtitle = if (mask0 and 0x400 != 0) null else confirmTakePhotoSubtitle,
          imageConfiguration = imageConfiguration!!,
          workflowStateName = if (mask0 and 0x1000 != 0) null else workflowStateName
      )
    }
  }

  /**
   * Writes the thirteen keys in options order. A null value is refused rather than written, so
   * callers needing null must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("partner_task_id")
    longAdapter.toJson(writer, value.partnerTaskId)
    writer.name("partner_task_action_id")
    longAdapter.toJson(writer, value.partnerTaskActionId)
    writer.name("business_entity_id")
    longAdapter.toJson(writer, value.businessEntityId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("general_instructions")
    stringAdapter.toJson(writer, value.generalInstructions)
    writer.name("prompt_to_confirmation_configuration")
    // A null optional field goes to its nullable adapter, which writes a JSON null; whether the
    // key is kept then depends on the writer's serializeNulls setting.
    nullablePromptToConfirmationConfigurationAdapter.toJson(writer,
        value.promptToConfirmationConfiguration)
    writer.name("take_photo_title")
    stringAdapter.toJson(writer, value.takePhotoTitle)
    writer.name("take_photo_instructions")
    stringAdapter.toJson(writer, value.takePhotoInstructions)
    writer.name("confirm_take_photo_subtitle")
    nullableStringAdapter.toJson(writer, value.confirmTakePhotoSubtitle)
    writer.name("image_configuration")
    imageConfigurationAdapter.toJson(writer, value.imageConfiguration)
    writer.name("workflow_state_name")
    nullableStringAdapter.toJson(writer, value.workflowStateName)
    writer.endObject()
  }
}
