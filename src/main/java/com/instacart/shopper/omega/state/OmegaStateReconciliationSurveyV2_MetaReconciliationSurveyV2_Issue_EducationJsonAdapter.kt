/*
 * Converts a survey education block to and from a JSON object with an optional icon and a
 * required, non-null message. fromJson takes keys in any order and ignores unknown ones. A null or
 * absent message is recorded in an error set that is thrown as one JsonDataException once the
 * object ends. toJson writes icon then message.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_EducationJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "message")

  /**
   * Two adapters over String are kept because icon may be null while message may not. Only the
   * non-null one can make fromJson record an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education {
    var errors: Set<String> = emptySet()
    var icon: String? = null
    var message: String? = null
    var messageWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An absent icon and "icon": null both leave icon as null without any error. A repeated
          // key keeps the last value read.
          icon = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          val temp = stringAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("message", "message", reader,
                errors)
            messageWasNull = true
          } else {
            message = temp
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
    // The flag check keeps a present-but-null message from also being reported as missing. For
    // example, {"icon": "x"} yields one missingProperty entry for message.
    if (message == null && !messageWasNull) {
      errors = missingProperty("message", "message", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education(icon,
        message!!)
  }

  public override fun toJson(writer: JsonWriter,
      value: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // icon is always named. Whether a null icon appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education)"
}
