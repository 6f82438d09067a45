/*
 * Converts DeliveryFeedbackSurvey to and from JSON with Moshi, with separate adapters for the
 * sentiment enum, the optional Boolean and the response list. fromJson collects problems while
 * reading and throws them together after the object closes. sentiment is required, an absent
 * should_block_customer becomes null and an absent selected_responses becomes an empty list. A bit
 * mask records which of those two optional keys appeared, and it decides whether the values read
 * are used directly or defaults are filled in.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.SelectedResponse
import com.instacart.shopper.omega.condition.DeliveryFeedbackSurvey.Sentiment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.KotlinNullPointerException

@Suppress("unused")
public class DeliveryFeedbackSurveyJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryFeedbackSurvey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sentiment", "should_block_customer",
      "selected_responses")

  private val sentimentAdapter: JsonAdapter<Sentiment> = moshi.adapter(Sentiment::class.java,
      emptySet(), "sentiment")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldBlockCustomer")

  private val listOfNullableEAdapter: JsonAdapter<List<SelectedResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SelectedResponse::class.java), emptySet(),
      "selectedResponses")

  public override fun fromJson(reader: JsonReader): DeliveryFeedbackSurvey {
    // Problems are collected so that all of them are reported in one exception.
    var errors: Set<String?> = emptySet()
    var sentiment: Sentiment? = null
    var shouldBlockCustomer: Boolean? = null
    var selectedResponses: List<SelectedResponse>? = null
    var sentimentNullReported = false
    // A cleared bit marks a property that was present in the JSON.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = sentimentAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + unexpectedNull("sentiment", "sentiment", reader).message
            sentimentNullReported = true
          } else {
            sentiment = result
          }
        }
        1 -> {
          shouldBlockCustomer = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 0x2 records that should_block_customer was present, even when its value
          // was null.
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null list is an error, unlike a missing key, which later defaults to
          // empty.
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + unexpectedNull("selectedResponses", "selected_responses", reader).message
          } else {
            selectedResponses = result
          }
          // Bit 0x4 is cleared even after a null list, but the pending error then throws before
          // the mask is consulted.
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    if (!sentimentNullReported && sentiment == null) {
      errors = errors + missingProperty("sentiment", "sentiment", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bits 0x2 and 0x4 cleared is -7, meaning both optional keys were present. For
    // example, with only selected_responses present the mask is -5 and the fallback below runs.
    if (_mask0 == -7) {
      return DeliveryFeedbackSurvey(
          sentiment = sentiment!!,
          shouldBlockCustomer = shouldBlockCustomer,
          selectedResponses = selectedResponses!!
      )
    }
    // When the mask still has 0x4 set, selected_responses never appeared, so an empty list is
    // used. When 0x2 is set, shouldBlockCustomer is null.
    return DeliveryFeedbackSurvey(
        sentiment = sentiment!!,
        shouldBlockCustomer = if ((_mask0 and 0x2) == 0) shouldBlockCustomer else null,
        selectedResponses = if ((_mask0 and 0x4) != 0) emptyList() else selectedResponses!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeliveryFeedbackSurvey?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("sentiment")
    sentimentAdapter.toJson(writer, value.sentiment)

    writer.name("should_block_customer")
    // With a null value, Moshi's writer drops this key unless serializeNulls is enabled.
    nullableBooleanAdapter.toJson(writer, value.shouldBlockCustomer)

    writer.name("selected_responses")
    listOfNullableEAdapter.toJson(writer, value.selectedResponses)

    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DeliveryFeedbackSurvey").append(')')
  }
}
