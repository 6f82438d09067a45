/*
 * Reads and writes Subreason objects through Moshi. A Subreason has two required strings,
 * option_id and label, plus optional education and comment objects, each handled by an adapter
 * taken from the Moshi instance at construction. fromJson collects null or missing required
 * strings into one JsonDataException. It also tracks in a bit mask which of the two optional keys
 * appeared, and the mask decides between two constructor calls. toJson writes all four keys in a
 * fixed order and rejects a null root.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_SubreasonJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason>() {
  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason)"

  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("option_id", "label", "education",
      "comment")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionId")

  @JvmField
  public val nullableEducationAdapter:
      JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education?> =
      moshi.adapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education::class.java,
      emptySet(), "education")

  @JvmField
  public val nullableCommentAdapter:
      JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment?> =
      moshi.adapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment::class.java,
      emptySet(), "comment")

  public override
      fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason? {
    var errors: Set<String?> = emptySet()
    var optionId: String? = null
    var label: String? = null
    var education: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Education? =
        null
    var comment: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment? = null
    // Starting from -1 (all bits set), bit 2 is cleared when the education key is read and bit 3
    // when the comment key is read.
    var _mask0 = -1
    // Set when the JSON holds an explicit null, so no "missing" error is added on top
    var missingOptionId = false
    var missingLabel = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // An explicit null adds an error and sets the flag, so the post-loop check does not
            // also report option_id as missing.
            errors = errors + Util.unexpectedNull("optionId", "option_id", reader).message
            missingOptionId = true
          } else {
            optionId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("label", "label", reader).message
            missingLabel = true
          } else {
            label = value
          }
        }
        2 -> {
          education = nullableEducationAdapter.fromJson(reader)
          // Clearing bit 2 (value 4) marks education as present, whatever its value was.
          _mask0 = _mask0 and (1 shl 2).inv()
        }
        3 -> {
          comment = nullableCommentAdapter.fromJson(reader)
          // Clearing bit 3 (value 8) marks comment as present.
          _mask0 = _mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared and was not explicitly null produces a missing-property
    // message. All messages are then joined with newlines into a single exception.
    if (!missingOptionId && optionId == null) {
      errors = errors + Util.missingProperty("optionId", "option_id", reader).message
    }
    if (!missingLabel && label == null) {
      errors = errors + Util.missingProperty("label", "label", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The value -13 is -1 with bits 2 and 3 (4 + 8) cleared, which means both optional keys
    // appeared. If only education appeared, the mask is -5, and the code below handles it instead.
    if (_mask0 == -13) {
      return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason(
        optionId = optionId!!,
        label = label!!,
        education = education,
        comment = comment
      )
    }
    // Fields absent from the JSON are passed as null
    val localEducation = if ((_mask0 and 4) != 0) null else education
    val localComment = if ((_mask0 and 8) != 0) null else comment
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason(
      optionId = optionId!!,
      label = label!!,
      education = localEducation,
      comment = localComment
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Subreason?): Unit {
    if (value_ == null) {
      // A null root is refused. Wrapping the adapter with nullSafe() allows null to be written.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option_id")
    stringAdapter.toJson(writer, value_.optionId)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("education")
    // Education and comment go through their nullable adapters, so null values are accepted here.
    nullableEducationAdapter.toJson(writer, value_.education)
    writer.name("comment")
    nullableCommentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
