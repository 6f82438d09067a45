/*
 * Converts TrainingChecklistData to and from a JSON object with title, description and checklist
 * keys. One String adapter serves both text fields, and a List<ChecklistItem> adapter handles the
 * items. fromJson clears one bit of mask0 per key it sees and gathers a message for each key whose
 * value is JSON null. It throws those messages together as one JsonDataException after the object
 * is closed. When every key appeared it calls the constructor directly, and otherwise it starts
 * from the default instance and overlays what was read.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainingChecklistDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrainingChecklistData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "checklist")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfNullableEAdapter: JsonAdapter<List<ChecklistItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistItem::class.java),
      emptySet(), "checklist")

  override fun fromJson(reader: JsonReader): TrainingChecklistData? {
    var title: String? = ""
    var description: String? = ""
    var checklist: List<ChecklistItem>? = emptyList()
    // Bits 0, 1 and 2 stand for title, description and checklist, and -1 means no key has been
    // seen yet.
    var mask0 = -1
    // Null values are collected and reported together once the object is read
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
          } else {
            title = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message.orEmpty()
          } else {
            description = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Elements are decoded by whatever adapter Moshi resolves for ChecklistItem inside the
          // parameterized List type.
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("checklist", "checklist", reader).message.orEmpty()
          } else {
            checklist = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      // Messages are joined with newlines, so {"title": null, "checklist": null} reports both
      // fields in one exception.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 is -1 with the low three bits cleared. For example, {"title":"A"} leaves
    // 0xfffffffe, so the copy branch keeps "A" and supplies "" and an empty list.
    return if (mask0 == 0xfffffff8.toInt()) {
      TrainingChecklistData(
          title = title!!,
          description = description!!,
          checklist = checklist!!
      )
    } else {
      TrainingChecklistData().copy(
          title = title ?: "",
          description = description ?: "",
          checklist = checklist ?: emptyList()
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TrainingChecklistData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("checklist")
    listOfNullableEAdapter.toJson(writer, value.checklist)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingChecklistData)"
}
