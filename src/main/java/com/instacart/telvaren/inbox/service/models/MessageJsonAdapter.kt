/*
 * Converts Message to and from JSON with Moshi's streaming reader and writer, using per-type
 * delegate adapters built once from the given Moshi. fromJson walks the object's keys once,
 * matches each against a fixed name table, and then checks that every required field arrived
 * non-null. Problems are gathered instead of thrown one at a time, so a payload with several bad
 * fields fails with one exception listing them all. toJson writes the seven fields back under the
 * same JSON names.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "PrivatePropertyName")
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {

  /**
   * Order matters: selectName returns the index of the matched name in this list, and the when
   * branches 0 through 6 in fromJson depend on it, so reordering here without renumbering them
   * would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sent_at", "subject",
      "body_html", "importance", "cta_link", "cta_text")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
      kotlin.collections.emptySet(), "sentAt")

  /**
   * This adapter serves both subject and bodyHtml, and nullableStringAdapter below serves both
   * call-to-action fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "subject")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "importance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      kotlin.collections.emptySet(), "ctaLink")

  override fun toString(): String = "GeneratedJsonAdapter(Message)"

  override fun fromJson(reader: JsonReader): Message {
    // Collects every error so they can be reported together after the object is read.
    var result: kotlin.collections.Set<String?> = kotlin.collections.emptySet()
    // After the loop, a required field that is still null was either never seen or reported as
    // JSON null; the matching NullReported flag tells these apart so each field gets one message,
    // not two.
    var id: Long? = null
    var sentAt: Date? = null
    var subject: String? = null
    var bodyHtml: String? = null
    var importance: Int? = null
    var ctaLink: String? = null
    var ctaText: String? = null
    var idNullReported: Boolean = false
    var sentAtNullReported: Boolean = false
    var subjectNullReported: Boolean = false
    var bodyHtmlNullReported: Boolean = false
    var importanceNullReported: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = longAdapter.fromJson(reader)
          // A null records an error but reading goes on, so later fields are still checked; the
          // field keeps any value from an earlier occurrence of the same key, but the recorded
          // error still makes the read fail.
          if (_value == null) {
            result += Util.unexpectedNull("id", "id", reader).message
            idNullReported = true
          } else {
            id = _value
          }
        }
        1 -> {
          val _value = dateAdapter.fromJson(reader)
          if (_value == null) {
            result += Util.unexpectedNull("sentAt", "sent_at", reader).message
            sentAtNullReported = true
          } else {
            sentAt = _value
          }
        }
        2 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            result += Util.unexpectedNull("subject", "subject", reader).message
            subjectNullReported = true
          } else {
            subject = _value
          }
        }
        3 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            result += Util.unexpectedNull("bodyHtml", "body_html", reader).message
            bodyHtmlNullReported = true
          } else {
            bodyHtml = _value
          }
        }
        4 -> {
          val _value = intAdapter.fromJson(reader)
          if (_value == null) {
            result += Util.unexpectedNull("importance", "importance", reader).message
            importanceNullReported = true
          } else {
            importance = _value
          }
        }
        // The call-to-action fields are optional: an absent key or a JSON null leaves them null
        // without adding any error.
        5 -> ctaLink = nullableStringAdapter.fromJson(reader)
        6 -> ctaText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"id":null,"subject":"Hi"} adds an unexpected-null message for id, then
    // missing-property messages for sentAt, bodyHtml and importance, four lines in all.
    if (!idNullReported && id == null) {
      result += Util.missingProperty("id", "id", reader).message
    }
    if (!sentAtNullReported && sentAt == null) {
      result += Util.missingProperty("sentAt", "sent_at", reader).message
    }
    if (!subjectNullReported && subject == null) {
      result += Util.missingProperty("subject", "subject", reader).message
    }
    if (!bodyHtmlNullReported && bodyHtml == null) {
      result += Util.missingProperty("bodyHtml", "body_html", reader).message
    }
    if (!importanceNullReported && importance == null) {
      result += Util.missingProperty("importance", "importance", reader).message
    }
    // Because result is a set, identical messages collapse into a single line.
    if (result.isNotEmpty()) {
      throw JsonDataException(result.joinToString("\n"))
    }
    // The non-null assertions cannot fail here: any required field still null added a message
    // above and caused the throw.
    return Message(
        id = id!!,
        sentAt = sentAt!!,
        subject = subject!!,
        bodyHtml = bodyHtml!!,
        importance = importance!!,
        ctaLink = ctaLink,
        ctaText = ctaText)
  }

  override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order under the same names that fromJson accepts, so the output
    // can be read back by fromJson.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("sent_at")
    dateAdapter.toJson(writer, value.sentAt)
    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("body_html")
    stringAdapter.toJson(writer, value.bodyHtml)
    writer.name("importance")
    intAdapter.toJson(writer, value.importance)
    writer.name("cta_link")
    nullableStringAdapter.toJson(writer, value.ctaLink)
    writer.name("cta_text")
    nullableStringAdapter.toJson(writer, value.ctaText)
    writer.endObject()
  }
}
