/*
 * Converts Issue to and from a JSON object whose keys match its @Json names: title, icon, message,
 * status and started_at are required, while action and link are optional. fromJson reads the keys
 * once into locals and records a message for each required key that is null or absent. All
 * messages are then thrown together as one JsonDataException. A bit mask tracks which optional
 * keys were seen so that absent ones take the constructor default, and toJson writes all seven
 * keys.
 */
package com.instacart.shopper.store_status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueJsonAdapter(moshi: Moshi) : JsonAdapter<Issue>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 6 must stay in the
   * same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "message",
      "status", "started_at", "action", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used only for action and link, where a null value is accepted without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  override fun fromJson(reader: JsonReader): Issue {
    // Starts with all bits set. Bit 0x20 is cleared when action is read and bit 0x40 when link is
    // read, even if the value read is null.
    var mask0 = -1
    var title: String? = null
    var icon: String? = null
    var message: String? = null
    var status: String? = null
    var startedAt: String? = null
    var action: String? = null
    var link: String? = null
    var `exception`: Set<String> = setOf()
    // Each missing flag marks a required key that was present but null, so the checks after the
    // loop report it once, as an unexpected null, and not again as missing.
    var missing0: Boolean = false
    var missing1: Boolean = false
    var missing2: Boolean = false
    var missing3: Boolean = false
    var missing4: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("title", "title", reader).message.orEmpty()
            missing0 = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("icon", "icon", reader).message.orEmpty()
            missing1 = true
          } else {
            icon = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("message", "message", reader).message.orEmpty()
            missing2 = true
          } else {
            message = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("status", "status", reader).message.orEmpty()
            missing3 = true
          } else {
            status = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("startedAt", "started_at",
                    reader).message.orEmpty()
            missing4 = true
          } else {
            startedAt = value
          }
        }
        5 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null with no flag set, and that case is
    // reported here as a missing property.
    if (!missing0 && title == null) {
      exception += Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (!missing1 && icon == null) {
      exception += Util.missingProperty("icon", "icon", reader).message.orEmpty()
    }
    if (!missing2 && message == null) {
      exception += Util.missingProperty("message", "message", reader).message.orEmpty()
    }
    if (!missing3 && status == null) {
      exception += Util.missingProperty("status", "status", reader).message.orEmpty()
    }
    if (!missing4 && startedAt == null) {
      exception += Util.missingProperty("startedAt", "started_at", reader).message.orEmpty()
    }
    if (exception.isNotEmpty()) {
      throw JsonDataException(exception.joinToString(separator = "\n"))
    }
    // 0xffffff9f is -1 with bits 0x20 and 0x40 cleared, meaning both optional keys appeared. For
    // example, JSON with action but no link gives mask0 0xffffffdf, so the else branch runs: bit
    // 0x40 is still set, link takes its null default, and action keeps the value that was read.
    return if (mask0 == 0xffffff9f.toInt()) {
      Issue(
          title = title!!,
          icon = icon!!,
          message = message!!,
          status = status!!,
          startedAt = startedAt!!,
          action = action,
          link = link
      )
    } else {
      // Fields absent from the JSON take their default value.
      Issue(
          title = title!!,
          icon = icon!!,
          message = message!!,
          status = status!!,
          startedAt = startedAt!!,
          action = if ((mask0 and 0x20) != 0) null else action,
          link = if ((mask0 and 0x40) != 0) null else link
      )
    }
  }

  /**
   * A null Issue throws instead of being written as JSON null; wrapping the adapter with
   * nullSafe() is how a null value is accepted.
   */
  override fun toJson(writer: JsonWriter, value: Issue?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("started_at")
    stringAdapter.toJson(writer, value.startedAt)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Issue").append(')')
    }
}
