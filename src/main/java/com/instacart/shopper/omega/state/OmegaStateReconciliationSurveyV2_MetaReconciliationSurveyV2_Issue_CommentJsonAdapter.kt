/*
 * Converts a survey comment to and from a JSON object with the keys hint, is_multiline and
 * is_required, and all three are required and non-null. fromJson reads the keys in any order and
 * skips unknown ones. It collects every null or missing field into one error set, then throws a
 * single JsonDataException or builds the Comment. toJson always writes the three keys in a fixed
 * order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_CommentJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson use those indexes (0 = hint, 1 = is_multiline, 2 = is_required), so reordering this
   * list means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hint", "is_multiline",
      "is_required")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  /**
   * One Boolean adapter serves both is_multiline and is_required, in both directions.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isMultiline")

  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment {
    // Errors are gathered rather than thrown at once, so a payload with several bad fields reports
    // all of them in one exception after the whole object is consumed.
    var errors: Set<String> = emptySet()
    var hint: String? = null
    var isMultiline: Boolean? = null
    var isRequired: Boolean? = null
    // Each WasNull flag marks a key that was present with an explicit null, so the later missing
    // check does not report the same field a second time.
    var hintWasNull = false
    var isMultilineWasNull = false
    var isRequiredWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp = stringAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("hint", "hint", reader, errors)
            hintWasNull = true
          } else {
            hint = temp
          }
        }
        1 -> {
          val temp = booleanAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("isMultiline", "is_multiline",
                reader, errors)
            isMultilineWasNull = true
          } else {
            isMultiline = temp
          }
        }
        2 -> {
          val temp = booleanAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("isRequired", "is_required",
                reader, errors)
            isRequiredWasNull = true
          } else {
            isRequired = temp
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
    // Example: {"hint": null, "is_multiline": true} reports hint only through unexpectedNull and
    // is_required through missingProperty; the messages are then joined with newlines into one
    // JsonDataException.
    if (!hintWasNull && hint == null) {
      errors = missingProperty("hint", "hint", reader, errors)
    }
    if (!isMultilineWasNull && isMultiline == null) {
      errors = missingProperty("isMultiline", "is_multiline", reader, errors)
    }
    if (!isRequiredWasNull && isRequired == null) {
      errors = missingProperty("isRequired", "is_required", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions cannot fail here, because any absent or null required field has
    // already added to errors and caused the throw above.
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment(hint!!,
        isMultiline!!, isRequired!!)
  }

  /**
   * A null Comment is rejected outright; callers that need to write null must use the nullSafe
   * wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hint")
    stringAdapter.toJson(writer, value.hint)
    writer.name("is_multiline")
    booleanAdapter.toJson(writer, value.isMultiline)
    writer.name("is_required")
    booleanAdapter.toJson(writer, value.isRequired)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Comment)"
}
