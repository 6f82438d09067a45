/*
 * Converts the Response to a survey issue to and from a JSON object holding reason_id, text and
 * is_freeform. reason_id and text are required and non-null, while is_freeform may be left out and
 * then defaults to false. fromJson tracks whether is_freeform was present with a bit mask and
 * gathers every null or missing required field into one set. It throws those problems together in
 * a JsonDataException, then picks between two constructor calls according to the mask. toJson
 * always writes all three keys.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED JSONADAPTER
 */
class OmegaStateReconciliationSurvey_MetaReconciliationSurvey_Issue_ResponseJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reason_id", "text",
      "is_freeform")

  /**
   * ReasonType values are read and written by the adapter that the shared Moshi instance supplies
   * for that type.
   */
  private val reasonTypeAdapter:
      JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response.ReasonType>
      = moshi.adapter(
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response.ReasonType::class.java,
      emptySet(), "reasonId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFreeform")

  override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response {
    var reasonId:
        OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response.ReasonType? = null
    var text: String? = null
    // Starts as false, the same value used as the default when the key is absent.
    var isFreeform = false
    var missingFields: Set<String> = emptySet()
    // These flags are set only when a required key held null, so the missing-key check below does
    // not report that field again.
    var reasonIdFlag = false
    var textFlag = false
    // The value -1 has every bit set; bit value 4 stands for is_freeform and is cleared once that
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      val value = reader.selectName(options)
      when (value) {
        0 -> {
          val value = this.reasonTypeAdapter.fromJson(reader)
          if (value != null) {
            reasonId = value
          } else {
            missingFields = unexpectedNull("reasonId", "reason_id",
                reader, missingFields)
            reasonIdFlag = true
          }
        }
        1 -> {
          val value = this.stringAdapter.fromJson(reader)
          if (value != null) {
            text = value
          } else {
            missingFields = unexpectedNull("text", "text", reader,
                missingFields)
            textFlag = true
          }
        }
        // A null is_freeform is reported as an error even though the field has a default, because
        // only an absent key selects the default.
        2 -> {
          val value = this.booleanAdapter.fromJson(reader)
          if (value != null) {
            isFreeform = value
          } else {
            missingFields = unexpectedNull("isFreeform", "is_freeform",
                reader, missingFields)
          }
          // Clearing bit 4 turns -1 into -5, which equals 0xFFFFFFFB.toInt(). This also runs after
          // a null value, but that case has already queued an error and throws below.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (reasonId == null && !reasonIdFlag){
      missingFields = missingProperty("reasonId", "reason_id",
          reader, missingFields)
    }
    if (text == null && !textFlag){
      missingFields = missingProperty("text", "text", reader,
          missingFields)
    }
    if (missingFields.isNotEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
    }
    // Example: an object with reason_id and text but no is_freeform leaves mask0 at -1, so this
    // test fails and the second call, which substitutes false, is used.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response(reasonId =
          reasonId as
          OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response.ReasonType, text =
          text as String, isFreeform = isFreeform)
    }
    // "is_freeform" was absent, so it falls back to its default of false
    return OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response(reasonId =
        reasonId as
        OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response.ReasonType, text =
        text as String, isFreeform = if ((mask0 and 4) != 0) false else isFreeform)
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response?) {
    if (value == null) {
      // Callers with a nullable Response must wrap this adapter in nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason_id")
    this.reasonTypeAdapter.toJson(writer, value.reasonId)
    writer.name("text")
    this.stringAdapter.toJson(writer, value.text)
    writer.name("is_freeform")
    this.booleanAdapter.toJson(writer, value.isFreeform)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Response)"
}
