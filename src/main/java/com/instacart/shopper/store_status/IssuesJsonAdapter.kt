/*
 * Converts Issues to and from a JSON object with one optional key, issues, and hands the list to a
 * Moshi adapter for List<Issue>. An explicit null value is an error, while an absent key yields
 * the empty-list default.
 */
package com.instacart.shopper.store_status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssuesJsonAdapter(moshi: Moshi) : JsonAdapter<Issues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issues")

  private val listOfNullableEAdapter: JsonAdapter<List<Issue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Issue::class.java), emptySet(),
      "issues")

  override fun fromJson(reader: JsonReader): Issues {
    // Bit 0 is cleared once the issues key is seen, whether its value was null or not.
    var mask0 = -1
    var issues: List<Issue>? = null
    var `exception`: Set<String> = setOf()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            exception += Util.unexpectedNull("issues", "issues", reader).message.orEmpty()
          } else {
            issues = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (exception.isNotEmpty()) {
      throw JsonDataException(exception.joinToString(separator = "\n"))
    }
    // 0xfffffffe means the key appeared, and because a null value has already caused the throw,
    // issues is non-null here. Otherwise no key was read, issues is still null, and the empty list
    // is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      Issues(
          issues = issues!!
      )
    } else {
      Issues(
          issues = issues ?: emptyList()
      )
    }
    }

  /**
   * Always writes the issues key; a null Issues throws.
   */
  override fun toJson(writer: JsonWriter, value: Issues?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issues")
    listOfNullableEAdapter.toJson(writer, value.issues)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Issues").append(')')
    }
}
