/*
 * Reads and writes TrainingStatusCard as a JSON object through Moshi, using per-type adapters
 * obtained once from the Moshi instance. fromJson matches each name against a fixed option list,
 * records which fields were seen in a bit mask and collects null-value errors. Only after the
 * object is closed does it either throw or build the card, filling unseen fields with the class
 * defaults. toJson writes all seven names in a fixed order.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainingStatusCardJsonAdapter(moshi: Moshi) : JsonAdapter<TrainingStatusCard>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * and the bit each branch clears depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "title",
      "description", "image_url", "url", "disabled", "is_edit")
  private val nullableTrainingStatusAdapter: JsonAdapter<TrainingStatus?> =
      moshi.adapter(TrainingStatus::class.java, emptySet(), "status")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "disabled")

  override fun fromJson(reader: JsonReader): TrainingStatusCard? {
    // Errors are collected and reported together once the whole object was read
    var errors: Set<String?> = emptySet()
    // Every bit starts set, and each recognised name clears its own bit (status 0x1 up to is_edit
    // 0x40), so a bit still set afterwards means that field never appeared.
    var mask0 = -1
    var status: TrainingStatus? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var url: String? = null
    var disabled = false
    var isEdit = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are skipped along with their values, so extra fields never make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // status and image_url are stored as read, null included, while the other fields turn a
          // JSON null into an error.
          status = nullableTrainingStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          // A null is recorded rather than thrown so that all bad fields are reported in one
          // exception. The bit is still cleared below because the name was present.
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
          } else {
            description = value
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("url", "url", reader).message
          } else {
            url = value
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("disabled", "disabled", reader).message
          } else {
            disabled = value
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isEdit", "is_edit", reader).message
          } else {
            isEdit = value
          }
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // Because errors is a set, identical messages appear only once in the joined text.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -128 is -1 with the low seven bits cleared, so all seven names appeared. The !! calls hold
    // because a null non-null field has already thrown. For input holding only title and url,
    // mask0 is -1 with 0x2 and 0x10 cleared, which is -19. That takes the other branch and yields
    // a null status, an empty description and so on.
    return if (mask0 == -128) {
      // All parameters with defaults are set, invoke the constructor directly
      TrainingStatusCard(
          status = status,
          title = title!!,
          description = description!!,
          imageUrl = imageUrl,
          url = url!!,
          disabled = disabled,
          isEdit = isEdit
      )
    } else {
      // Parameters that were absent take their default values
      TrainingStatusCard(
          status = if ((mask0 and 0x00000001) != 0) null else status,
          title = if ((mask0 and 0x00000002) != 0) "" else title!!,
          description = if ((mask0 and 0x00000004) != 0) "" else description!!,
          imageUrl = if ((mask0 and 0x00000008) != 0) null else imageUrl,
          url = if ((mask0 and 0x00000010) != 0) "" else url!!,
          disabled = if ((mask0 and 0x00000020) != 0) false else disabled,
          isEdit = if ((mask0 and 0x00000040) != 0) false else isEdit
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TrainingStatusCard?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written every time, in options order, and status and image_url are
    // handed to their adapters even when null.
    writer.beginObject()
    writer.name("status")
    nullableTrainingStatusAdapter.toJson(writer, value.status)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value.disabled)
    writer.name("is_edit")
    booleanAdapter.toJson(writer, value.isEdit)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TrainingStatusCard").append(')') }
}
