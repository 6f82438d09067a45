/*
 * Converts DeliveryFeedbackSurvey.SelectedResponse to and from JSON objects keyed id and value
 * with Moshi. id is required and must not be null, while value may be absent or null and then
 * stays null. fromJson gathers every error before throwing once, and toJson writes both keys in a
 * fixed order.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.SelectedResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.KotlinNullPointerException

@Suppress("unused")
public class DeliveryFeedbackSurvey_SelectedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  /**
   * Both adapters resolve to String, and the two fields differ only in how their results are
   * checked.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): SelectedResponse {
    // Problems are collected so that all of them are reported in one exception.
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var value: String? = null
    var idNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + unexpectedNull("id", "id", reader).message
            // Marking the null prevents a second missing-property message for the same key below.
            idNullReported = true
          } else {
            id = result
          }
        }
        1 -> {
          // No check is needed here: null and absence both leave value null, and a later duplicate
          // key overwrites it.
          value = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // An object without id, such as {"value":"x"}, fails here with a missing-property error.
    if (id == null && !idNullReported) {
      errors = errors + missingProperty("id", "id", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SelectedResponse(
        id = id!!,
        value = value
    )
  }

  /**
   * The parameter value is the whole SelectedResponse, and value.value is its string field.
   */
  public override fun toJson(writer: JsonWriter, value: SelectedResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)

    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DeliveryFeedbackSurvey.SelectedResponse").append(')')
  }
}
