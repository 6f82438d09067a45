/*
 * Reads and writes Response objects through Moshi. A Response has two required strings, two
 * optional strings and a required list of subreasons, each handled by a delegate adapter built
 * once from the Moshi instance. fromJson records explicit nulls and absent required fields as
 * messages and throws them all together. It also keeps a bit mask that notes whether the
 * subreason_question_subtitle key appeared, and after validation that mask chooses between two
 * constructor calls. toJson writes all five keys in the same order as the options table.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response>() {
  public override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response)"

  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("reason_id", "text",
      "subreason_question_title", "subreason_question_subtitle", "subreasons")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reasonId")

  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subreasonQuestionTitle")

  @JvmField
  public val listOfNullableEAdapter:
      JsonAdapter<List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason::class.java),
      emptySet(), "subreasons")

  public override
      fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response? {
    var errors: Set<String?> = emptySet()
    var reasonId: String? = null
    var text: String? = null
    var subreasonQuestionTitle: String? = null
    var subreasonQuestionSubtitle: String? = null
    var subreasons: List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason>? =
        null
    // _mask0 starts with every bit set. Bit 3 is cleared only when the subtitle key is read. The
    // title key at index 2 never touches the mask.
    var _mask0 = -1
    // Set when the JSON holds an explicit null, so no "missing" error is added on top
    var missingReasonId = false
    var missingText = false
    var missingSubreasons = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // An explicit null for a required string adds an error and sets the flag, which keeps
            // the later missing-property check from adding a second message.
            errors = errors + Util.unexpectedNull("reasonId", "reason_id", reader).message
            missingReasonId = true
          } else {
            reasonId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            missingText = true
          } else {
            text = value
          }
        }
        2 -> {
          // The mask is not updated here, so an absent title and an explicit null title both end
          // as null.
          subreasonQuestionTitle = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          subreasonQuestionSubtitle = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 (value 8) marks the subtitle key as present, even when its JSON value
          // was null.
          _mask0 = _mask0 and (1 shl 3).inv()
        }
        4 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("subreasons", "subreasons", reader).message
            missingSubreasons = true
          } else {
            subreasons = value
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
    // Each required field that was neither assigned nor given an explicit null counts as missing.
    // For example, an object with only text yields two messages, one for reason_id and one for
    // subreasons.
    if (!missingReasonId && reasonId == null) {
      errors = errors + Util.missingProperty("reasonId", "reason_id", reader).message
    }
    if (!missingText && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (!missingSubreasons && subreasons == null) {
      errors = errors + Util.missingProperty("subreasons", "subreasons", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The value -9 is -1 with bit 3 cleared, which means the subtitle key was seen, so its parsed
    // value is passed straight through.
    if (_mask0 == -9) {
      return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response(
        reasonId = reasonId!!,
        text = text!!,
        subreasonQuestionTitle = subreasonQuestionTitle,
        subreasonQuestionSubtitle = subreasonQuestionSubtitle,
        subreasons = subreasons!!
      )
    }
    // Subtitle absent from the JSON: pass null
    val localSubtitle = if ((_mask0 and 8) != 0) null else subreasonQuestionSubtitle
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response(
      reasonId = reasonId!!,
      text = text!!,
      subreasonQuestionTitle = subreasonQuestionTitle,
      subreasonQuestionSubtitle = localSubtitle,
      subreasons = subreasons!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Response?): Unit {
    if (value_ == null) {
      // A null root is refused instead of written. Wrapping the adapter with nullSafe() is the way
      // to accept one.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason_id")
    stringAdapter.toJson(writer, value_.reasonId)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("subreason_question_title")
    // Optional values may be null here, and the nullable adapter accepts them.
    nullableStringAdapter.toJson(writer, value_.subreasonQuestionTitle)
    writer.name("subreason_question_subtitle")
    nullableStringAdapter.toJson(writer, value_.subreasonQuestionSubtitle)
    writer.name("subreasons")
    listOfNullableEAdapter.toJson(writer, value_.subreasons)
    writer.endObject()
  }
}
