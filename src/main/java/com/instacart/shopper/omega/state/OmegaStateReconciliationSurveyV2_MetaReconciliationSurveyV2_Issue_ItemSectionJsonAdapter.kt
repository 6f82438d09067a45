/*
 * Converts JSON objects holding user_label and items into ItemSection values and back, through
 * Moshi. The adapters for each field are fetched once from the Moshi instance in the constructor
 * and reused. fromJson matches each key against the options table and hands its value to the
 * matching adapter. Every explicit null or missing required field is collected, and all of them
 * are thrown together as one JsonDataException. toJson writes both fields in a fixed order and
 * rejects a null root value.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_ItemSectionJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection>() {
  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection)"

  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("user_label", "items")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userLabel")

  @JvmField
  public val listOfNullableEAdapter:
      JsonAdapter<List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item::class.java), emptySet(),
      "items")

  public override
      fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection? {
    // Errors are gathered instead of thrown at once. Because they are held in a set, identical
    // messages collapse into one.
    var errors: Set<String?> = emptySet()
    var userLabel: String? = null
    var items: List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item>? = null
    // Set when the JSON holds an explicit null, so no "missing" error is added on top
    var missingUserLabel = false
    var missingItems = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key that is not in options, and that key is then skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("userLabel", "user_label", reader).message
            missingUserLabel = true
          } else {
            userLabel = value
          }
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
            missingItems = true
          } else {
            items = value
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
    // For example, {"items": []} leaves userLabel null with missingUserLabel false, so a
    // missing-property message is added. {"user_label": null} already carries the unexpected-null
    // message and gets no second one.
    if (!missingUserLabel && userLabel == null) {
      errors = errors + Util.missingProperty("userLabel", "user_label", reader).message
    }
    if (items == null && !missingItems) {
      errors = errors + Util.missingProperty("items", "items", reader).message
    }
    // Past this check both fields were assigned non-null values, so the !! assertions below cannot
    // throw.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection(
      userLabel = userLabel!!,
      items = items!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemSection?): Unit {
    // A null root is refused instead of being written as JSON null. Callers who need null support
    // must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_label")
    stringAdapter.toJson(writer, value_.userLabel)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
