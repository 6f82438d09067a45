/*
 * Converts between JSON objects and MessageSummary values, mapping the keys id, unread, sent_at,
 * subject and importance to the five constructor arguments. fromJson walks the object once and
 * dispatches each key, by its index in options, to one of the per-type adapters built at
 * construction. After the loop it checks for absent keys and throws a single JsonDataException
 * that lists every problem. toJson writes all five keys in a fixed order through the same
 * adapters. Every key is required and none may be null.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MessageSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<MessageSummary>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "unread", "sent_at", "subject",
      "importance")

  /**
   * Adapters are looked up once, when this adapter is built; the last argument is only the
   * property name passed along with the lookup.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "unread")

  /**
   * The Date adapter must come from the given Moshi instance, and that adapter alone decides how
   * sent_at text becomes a Date.
   */
  val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "sentAt")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subject")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "importance")

  override fun fromJson(reader: JsonReader): MessageSummary {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var id: Long? = null
    var unread: Boolean? = null
    var sentAt: Date? = null
    var subject: String? = null
    var importance: Int? = null
    // These flags record a key that was present with a null value, so the absent-key checks after
    // the loop do not report the same property a second time.
    var idNull = false
    var unreadNull = false
    var sentAtNull = false
    var subjectNull = false
    var importanceNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            // A later duplicate "id" with a number still sets id, but this flag and the message
            // stay, so {"id": null, "id": 5} ends in an exception.
            idNull = true
          } else {
            id = result
          }
        }
        1 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("unread", "unread", reader).message
            unreadNull = true
          } else {
            unread = result
          }
        }
        2 -> {
          val result = dateAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("sentAt", "sent_at", reader).message
            sentAtNull = true
          } else {
            sentAt = result
          }
        }
        3 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("subject", "subject", reader).message
            subjectNull = true
          } else {
            subject = result
          }
        }
        4 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("importance", "importance", reader).message
            importanceNull = true
          } else {
            importance = result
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
    // Reaching here with the flag false and id still null means the key never appeared.
    if (!idNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!unreadNull && unread == null) {
      errors = errors + Util.missingProperty("unread", "unread", reader).message
    }
    if (!sentAtNull && sentAt == null) {
      errors = errors + Util.missingProperty("sentAt", "sent_at", reader).message
    }
    if (!subjectNull && subject == null) {
      errors = errors + Util.missingProperty("subject", "subject", reader).message
    }
    if (!importanceNull && importance == null) {
      errors = errors + Util.missingProperty("importance", "importance", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each cast holds because an empty error set means every property was assigned a non-null
    // value in the loop.
    return MessageSummary(
        id = id as Long,
        unread = unread as Boolean,
        sentAt = sentAt as Date,
        subject = subject as String,
        importance = importance as Int)
  }

  /**
   * Keys are written in the order of options, whatever order they were read in; a null value must
   * be handled by a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: MessageSummary?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)

    writer.name("unread")
    booleanAdapter.toJson(writer, value.unread)

    writer.name("sent_at")
    dateAdapter.toJson(writer, value.sentAt)

    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)

    writer.name("importance")
    intAdapter.toJson(writer, value.importance)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MessageSummary)"
}
