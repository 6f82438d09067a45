/*
 * Converts ComplianceLoadingContent to and from a JSON object whose keys match the property names,
 * using one shared String adapter. fromJson reads each known key, records an error for an explicit
 * null and flags that key, and skips unknown keys. After the object closes, it adds a
 * missing-property error for each required key that was neither read nor flagged null. All errors
 * are thrown together in one JsonDataException, and the object is built only when there are none.
 * toJson writes the three strings in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ComplianceLoadingContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComplianceLoadingContent>() {
  /**
   * The position in this list is the index that selectName returns, matched by the 0, 1 and 2
   * branches below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "analyticsEventName")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ComplianceLoadingContent {
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var description: String? = null
    var analyticsEventName: String? = null
    // Set when an explicit null was read, so no extra "missing" error is reported.
    var titleWasNull = false
    var descriptionWasNull = false
    var analyticsEventNameWasNull = false

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // A null cannot go into a non-null property, so it is recorded and flagged. A later
          // non-null value for the same key still overwrites title, but the error stays, so
          // {"title":null,"title":"x"} still throws.
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
            descriptionWasNull = true
          } else {
            description = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message
            analyticsEventNameWasNull = true
          } else {
            analyticsEventName = value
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

    // The flag check keeps a key that was present as null from also being reported as missing.
    // Example: {"title":null,"description":"d"} yields an unexpected-null error for title, a
    // missing error for analyticsEventName and nothing for description.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!descriptionWasNull && description == null) {
      errors = errors + Util.missingProperty("description", "description", reader).message
    }
    if (analyticsEventName == null && !analyticsEventNameWasNull) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These casts cannot fail: reaching this point with no errors means each of the three values
    // was read as non-null.
    return ComplianceLoadingContent(
        title = title as String,
        description = description as String,
        analyticsEventName = analyticsEventName as String,
    )
  }

  public override fun toJson(writer: JsonWriter, value: ComplianceLoadingContent?) {
    if (value == null) {
      // Writing a null root is refused; wrap the adapter with nullSafe() to allow it.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"ComplianceLoadingContent"})"
}
