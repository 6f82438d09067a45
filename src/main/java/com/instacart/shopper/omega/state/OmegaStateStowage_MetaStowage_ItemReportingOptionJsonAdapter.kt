/*
 * Reads and writes a title-and-key pair as a two-field JSON object in which both strings are
 * required. Instead of a bitmask, each field is tracked with a nullable local plus a flag for an
 * explicit null. After the loop, this lets the code tell a missing key from one set to null,
 * report each problem exactly once, and only then build the object.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateStowage_MetaStowage_ItemReportingOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateStowage.MetaStowage.ItemReportingOption>() {
  val options: JsonReader.Options = JsonReader.Options.of("title", "key")

  /**
   * A single String adapter serves both fields since they share a type.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): OmegaStateStowage.MetaStowage.ItemReportingOption {
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var key: String? = null
    // These flags are set when a key appeared with a JSON null, and they are used below to avoid
    // also reporting that key as missing.
    var titleSetToNull = false
    var keySetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleSetToNull = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("key", "key", reader).message
            keySetToNull = true
          } else {
            key = value
          }
        }
      }
    }
    reader.endObject()
    // A property that is still null and was not flagged never appeared in the input, so it gets a
    // missing-property message. Both kinds can be thrown together: {"title":null} yields an
    // unexpected-null message for title and a missing-property message for key.
    if (!titleSetToNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (key == null && !keySetToNull) {
      errors = errors + Util.missingProperty("key", "key", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This point is reached only when no errors were recorded, which means both locals hold
    // non-null strings.
    return OmegaStateStowage.MetaStowage.ItemReportingOption(
        title = title!!,
        key = key!!
    )
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateStowage.MetaStowage.ItemReportingOption?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateStowage.MetaStowage.ItemReportingOption)"
}
