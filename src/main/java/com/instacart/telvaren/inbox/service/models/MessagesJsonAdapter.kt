/*
 * Converts between JSON objects and Messages, reading a list of MessageSummary under "messages"
 * and three counters under current_page, total_pages and total_count. fromJson reads the object in
 * one pass, collects null-value and absent-key problems into one set and throws them together.
 * "messages" is the only optional key and is tracked through a bit mask rather than a null flag.
 * After validation, fromJson picks one of two constructor calls depending on whether that key was
 * read. toJson always writes all four keys.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessagesJsonAdapter(moshi: Moshi) : JsonAdapter<Messages>() {
  val options: JsonReader.Options = JsonReader.Options.of("messages", "current_page", "total_pages",
      "total_count")

  /**
   * The element adapter for MessageSummary is whatever the Moshi instance supplies for that type;
   * this field holds the adapter for the whole List<MessageSummary> type.
   */
  val listOfNullableEAdapter: JsonAdapter<List<MessageSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageSummary::class.java),
      emptySet(), "messages")

  /**
   * The same Int adapter serves both current_page and total_pages.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalCount")

  override fun fromJson(reader: JsonReader): Messages {
    // All problems are collected and reported together at the end.
    var errors: Set<String?> = emptySet()
    var messages: List<MessageSummary>? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var totalCount: Long? = null
    var currentPageNull = false
    var totalPagesNull = false
    var totalCountNull = false
    // Bit 0 stays set while "messages" has not been read, so its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          // A null list is an error, but no flag is set because "messages" has no absent-key
          // check; the thrown exception is what stops it.
          if (result == null) {
            errors = errors + Util.unexpectedNull("messages", "messages", reader).message
          } else {
            messages = result
          }
          // The bit is cleared even on null, so the mask marks the key as seen, not as valid.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("currentPage", "current_page", reader).message
            currentPageNull = true
          } else {
            currentPage = result
          }
        }
        2 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("totalPages", "total_pages", reader).message
            totalPagesNull = true
          } else {
            totalPages = result
          }
        }
        3 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("totalCount", "total_count", reader).message
            totalCountNull = true
          } else {
            totalCount = result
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
    if (!currentPageNull && currentPage == null) {
      errors = errors + Util.missingProperty("currentPage", "current_page", reader).message
    }
    if (!totalPagesNull && totalPages == null) {
      errors = errors + Util.missingProperty("totalPages", "total_pages", reader).message
    }
    if (!totalCountNull && totalCount == null) {
      errors = errors + Util.missingProperty("totalCount", "total_count", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // mask0 starts as -1, with all bits set; reading "messages" clears bit 0, leaving -2, which
    // equals 1.inv(), so this branch runs only when the key was read with a non-null list.
    if (mask0 == 1.inv()) {
      return Messages(
          messages = messages as List<MessageSummary>,
          currentPage = currentPage as Int,
          totalPages = totalPages as Int,
          totalCount = totalCount as Long)
    }
    // The key was absent, so the constructor's default empty list fills messages.
    return Messages(
        currentPage = currentPage as Int,
        totalPages = totalPages as Int,
        totalCount = totalCount as Long)
  }

  /**
   * An empty messages list is still written as an empty array, so the output always carries the
   * "messages" key.
   */
  override fun toJson(writer: JsonWriter, value: Messages?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfNullableEAdapter.toJson(writer, value.messages)

    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)

    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)

    writer.name("total_count")
    longAdapter.toJson(writer, value.totalCount)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Messages)"
}
