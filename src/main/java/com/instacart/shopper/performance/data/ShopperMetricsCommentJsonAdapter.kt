/*
 * Converts ShopperMetricsComment to and from a JSON object with Moshi, handing each field's value
 * to an Int or String adapter taken from the Moshi instance. Reading matches keys against a fixed
 * options table, skips unknown keys, and collects every null or missing field into one error set
 * before failing, so a single exception reports all problems. Writing refuses a null comment and
 * emits the three fields in a fixed order.
 */
package com.instacart.shopper.performance.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopperMetricsCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShopperMetricsComment>() {
  /**
   * The indices drive the when in fromJson: "rating" is 0, "date" 1 and "comment" 2, and
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "date", "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "rating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  override fun toString(): String = "GeneratedJsonAdapter(ShopperMetricsComment)"

  override fun fromJson(reader: JsonReader): ShopperMetricsComment {
    var rating: Int? = null
    var date: String? = null
    var comment: String? = null
    // Holds messages rather than throwing at once, so parsing carries on past bad fields and all
    // of them are reported together.
    var errors = setOf<String?>()

    reader.beginObject()
    // Each flag marks a field that was present but null, so the missing-property check below
    // doesn't add a second error for it.
    var _ratingDefined = false
    var _dateDefined = false
    var _commentDefined = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("rating", "rating", reader).message
            _ratingDefined = true
          } else {
            rating = value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("date", "date", reader).message
            _dateDefined = true
          } else {
            date = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("comment", "comment", reader).message
            _commentDefined = true
          } else {
            comment = value
          }
        }
      }
    }
    reader.endObject()

    // Check for missing required values.
    // Null values for required fields are not allowed.
    if (!_ratingDefined && rating == null) {
      errors += Util.missingProperty("rating", "rating", reader).message
    }
    if (!_dateDefined && date == null) {
      errors += Util.missingProperty("date", "date", reader).message
    }
    if (!_commentDefined && comment == null) {
      errors += Util.missingProperty("comment", "comment", reader).message
    }

    // Report all collected errors in one exception.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // These !! cannot fail, since any absent or null field has already added an error and thrown
    // above.
    return ShopperMetricsComment(
        rating = rating!!,
        date = date!!,
        comment = comment!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ShopperMetricsComment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value.rating)

    writer.name("date")
    stringAdapter.toJson(writer, value.date)

    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)

    writer.endObject()
  }
}
