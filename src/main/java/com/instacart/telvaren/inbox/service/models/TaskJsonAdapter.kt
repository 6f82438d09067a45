/*
 * Converts between JSON objects and Task, where all seven properties are required strings mapped
 * to type, title, description, reminder, image_url, cta_text and cta_link. A single String adapter
 * handles every property. fromJson reads keys in any order and records null values and absent keys
 * in one error set. If that set is not empty, it throws a JsonDataException with all of the
 * messages joined by newlines, so only a clean pass reaches the constructor. toJson writes the
 * seven keys back in the fixed order of options.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskJsonAdapter(moshi: Moshi) : JsonAdapter<Task>() {
  /**
   * Index order here must match the branch numbers 0 to 6 in fromJson and is also the write order
   * in toJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("type", "title", "description",
      "reminder", "image_url", "cta_text", "cta_link")

  /**
   * Looked up once and shared by all seven properties; "type" is only the name passed with the
   * lookup.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): Task {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var reminder: String? = null
    var imageUrl: String? = null
    var ctaText: String? = null
    var ctaLink: String? = null
    // A true flag means the key was seen with a null value; it keeps the later absent-key check
    // from adding a second message for the same property.
    var typeNull = false
    var titleNull = false
    var descriptionNull = false
    var reminderNull = false
    var imageUrlNull = false
    var ctaTextNull = false
    var ctaLinkNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name is not consumed by selectName, which is why the -1 branch skips the name
      // before the value.
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeNull = true
          } else {
            type = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleNull = true
          } else {
            title = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
            descriptionNull = true
          } else {
            description = result
          }
        }
        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("reminder", "reminder", reader).message
            reminderNull = true
          } else {
            reminder = result
          }
        }
        4 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
            imageUrlNull = true
          } else {
            imageUrl = result
          }
        }
        5 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("ctaText", "cta_text", reader).message
            ctaTextNull = true
          } else {
            ctaText = result
          }
        }
        6 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("ctaLink", "cta_link", reader).message
            ctaLinkNull = true
          } else {
            ctaLink = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type": "a"} leaves the other six properties null with their flags false, so
    // six missing-property messages are added here.
    if (!typeNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (!titleNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!descriptionNull && description == null) {
      errors = errors + Util.missingProperty("description", "description", reader).message
    }
    if (!reminderNull && reminder == null) {
      errors = errors + Util.missingProperty("reminder", "reminder", reader).message
    }
    if (!imageUrlNull && imageUrl == null) {
      errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
    }
    if (!ctaTextNull && ctaText == null) {
      errors = errors + Util.missingProperty("ctaText", "cta_text", reader).message
    }
    if (!ctaLinkNull && ctaLink == null) {
      errors = errors + Util.missingProperty("ctaLink", "cta_link", reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages are joined with newlines, so a caller reads one line per bad or absent key.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // No cast can fail here: an empty error set means each of the seven values was read as a
    // non-null string.
    return Task(
        type = type as String,
        title = title as String,
        description = description as String,
        reminder = reminder as String,
        imageUrl = imageUrl as String,
        ctaText = ctaText as String,
        ctaLink = ctaLink as String)
  }

  /**
   * Writing a null Task throws instead of emitting JSON null; nullSafe is the stated way to allow
   * it.
   */
  override fun toJson(writer: JsonWriter, value: Task?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("description")
    stringAdapter.toJson(writer, value.description)

    writer.name("reminder")
    stringAdapter.toJson(writer, value.reminder)

    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)

    writer.name("cta_text")
    stringAdapter.toJson(writer, value.ctaText)

    writer.name("cta_link")
    stringAdapter.toJson(writer, value.ctaLink)

    writer.endObject()
  }

  /**
   * Returns a fixed label naming Task, which is what appears when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Task)"
}
