/*
 * Converts ShopperMetricsUserFeedback to and from a JSON object with Moshi: last_update goes
 * through a String adapter, and comments through the adapter Moshi resolves for a List of
 * ShopperMetricsComment. Reading matches keys by index, skips unknown ones, and gathers null and
 * missing fields into one error set before throwing once; writing rejects a null value and emits
 * both fields in a fixed order.
 */
package com.instacart.shopper.performance.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShopperMetricsUserFeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopperMetricsUserFeedback>() {
  /**
   * Index 0 is "last_update" and 1 is "comments"; the JSON key last_update maps to the property
   * lastUpdate, which is why the error messages pass both names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("last_update", "comments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastUpdate")

  private val listOfNullableEAdapter: JsonAdapter<List<ShopperMetricsComment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopperMetricsComment::class.java),
      emptySet(), "comments")

  override fun toString(): String = "GeneratedJsonAdapter(ShopperMetricsUserFeedback)"

  override fun fromJson(reader: JsonReader): ShopperMetricsUserFeedback {
    var lastUpdate: String? = null
    var comments: List<ShopperMetricsComment>? = null
    var errors = setOf<String?>()

    reader.beginObject()
    var _lastUpdateDefined = false
    // Set when a key was present with a null value, so that field gets only the unexpected-null
    // error and not a missing-property one as well.
    var _commentsDefined = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("lastUpdate", "last_update", reader).message
            _lastUpdateDefined = true
          } else {
            lastUpdate = value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        1 -> {
          // An empty array yields an empty list and is accepted; only a null array counts as an
          // error here.
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("comments", "comments", reader).message
            _commentsDefined = true
          } else {
            comments = value
          }
        }
      }
    }
    reader.endObject()

    // Check for missing required values.
    // Null values for required fields are not allowed.
    if (!_lastUpdateDefined && lastUpdate == null) {
      errors += Util.missingProperty("lastUpdate", "last_update", reader).message
    }
    // Example: {"last_update": "x"} with no comments key adds one missing-property error and
    // throws, while {"comments": []} on its own fails on last_update instead.
    if (!_commentsDefined && comments == null) {
      errors += Util.missingProperty("comments", "comments", reader).message
    }

    // Report all collected errors in one exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    return ShopperMetricsUserFeedback(
        lastUpdate = lastUpdate!!,
        comments = comments!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopperMetricsUserFeedback?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("last_update")
    stringAdapter.toJson(writer, value.lastUpdate)

    writer.name("comments")
    listOfNullableEAdapter.toJson(writer, value.comments)

    writer.endObject()
  }
}
