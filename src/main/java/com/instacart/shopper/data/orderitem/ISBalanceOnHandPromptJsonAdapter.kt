/*
 * Converts ISBalanceOnHandPrompt to and from a JSON object with the keys title, subtitle,
 * description, primaryButtonText and secondaryButtonText. fromJson accepts keys in any order and
 * skips unknown ones. It collects every problem with the three required string fields before
 * throwing a single JsonDataException. The two button texts may be null or absent. toJson writes
 * all five keys in a fixed order and rejects a null prompt.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISBalanceOnHandPromptJsonAdapter(moshi: Moshi) : JsonAdapter<ISBalanceOnHandPrompt>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches 0 to 4
   * must keep this order; -1 means the key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "subtitle",
      "description",
      "primaryButtonText",
      "secondaryButtonText")

  /**
   * One adapter instance serves all three required fields; fromJson treats any null it yields as
   * an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "primaryButtonText")

  override fun fromJson(reader: JsonReader): ISBalanceOnHandPrompt? {
    var missingFields: Set<String?> = emptySet()
    reader.beginObject()
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var primaryButtonText: String? = null
    var secondaryButtonText: String? = null
    // These flags mark a field already reported as an explicit JSON null, so the check after
    // endObject does not report it again as missing.
    var missingTitle = false
    var missingSubtitle = false
    var missingDescription = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val readValue = stringAdapter.fromJson(reader)
          if (readValue == null) {
            missingTitle = true
            // Errors are gathered instead of thrown at once: for {"title": null} the exception
            // carries three lines, one for the null title and one each for the absent subtitle and
            // description.
            missingFields = missingFields + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = readValue
          }
        }
        1 -> {
          val readValue = stringAdapter.fromJson(reader)
          if (readValue == null) {
            missingSubtitle = true
            missingFields = missingFields + Util.unexpectedNull("subtitle", "subtitle", reader).message
          } else {
            subtitle = readValue
          }
        }
        2 -> {
          val readValue = stringAdapter.fromJson(reader)
          if (readValue == null) {
            missingDescription = true
            missingFields = missingFields + Util.unexpectedNull("description", "description", reader).message
          } else {
            description = readValue
          }
        }
        3 -> {
          primaryButtonText = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          secondaryButtonText = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so a required field that is still null here
    // never appeared in the JSON.
    if (!missingTitle) {
      val title2 = title;
      if (title2 == null) {
        missingFields = missingFields + Util.missingProperty("title", "title", reader).message
      }
    }
    if (!missingSubtitle) {
      val subtitle2 = subtitle;
      if (subtitle2 == null) {
        missingFields = missingFields + Util.missingProperty("subtitle", "subtitle", reader).message
      }
    }
    if (!missingDescription) {
      val description2 = description;
      if (description2 == null) {
        missingFields = missingFields + Util.missingProperty("description", "description", reader).message
      }
    }
    if (!missingFields.isEmpty()) {
      throw JsonDataException(missingFields.joinToString(separator = "\n"))
    }

    // The non-null assertions hold because any null required field left missingFields non-empty,
    // and that threw above.
    return ISBalanceOnHandPrompt(
      title = title!!,
      subtitle = subtitle!!,
      description = description!!,
      primaryButtonText = primaryButtonText,
      secondaryButtonText = secondaryButtonText
    )
  }

  override fun toJson(writer: JsonWriter, value: ISBalanceOnHandPrompt?) {
    if (value == null) {
      // Callers that need a null prompt written must wrap this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("primaryButtonText")
    nullableStringAdapter.toJson(writer, value.primaryButtonText)
    writer.name("secondaryButtonText")
    nullableStringAdapter.toJson(writer, value.secondaryButtonText)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ISBalanceOnHandPrompt").append(')') }
}
