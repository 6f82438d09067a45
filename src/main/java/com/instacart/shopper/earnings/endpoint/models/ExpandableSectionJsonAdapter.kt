/*
 * Converts the JSON object with keys "title", "bullet_points" and "cta" to and from
 * ExpandableSection. fromJson requires a non-null "title" and reports a JSON null or an absent key
 * through errors and one JsonDataException. "bullet_points" (a list of strings) and "cta" (a
 * nested Cta object) become null when absent. The constructor is called with all three values, so
 * no mask is kept. toJson writes the three keys in order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExpandableSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpandableSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "bullet_points", "cta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * A parameterized List<String> type, so Moshi returns a list adapter that reads each element as
   * a string. A JSON null for the whole list gives null.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bulletPoints")

  private val nullableCtaAdapter: JsonAdapter<ExpandableSection.Cta?> =
      moshi.adapter(ExpandableSection.Cta::class.java, emptySet(), "cta")

  override fun fromJson(reader: JsonReader): ExpandableSection {
    // Problems are collected and reported together once the object is read.
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var bulletPoints: List<String>? = null
    var cta: ExpandableSection.Cta? = null
    reader.beginObject()
    // Set when "title" was present but null, so the check after the loop does not also report it
    // as missing.
    var titleNullReported = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _tmpTitle = stringAdapter.fromJson(reader)
          if (_tmpTitle == null) {
            errors += Util.unexpectedNull("title", "title", reader).message.orEmpty()
            titleNullReported = true
          } else {
            title = _tmpTitle
          }
        }
        1 -> bulletPoints = nullableListOfNullableEAdapter.fromJson(reader)
        2 -> cta = nullableCtaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After endObject every name has been seen, so a still-null title that was not reported means
    // the key was absent. For example, {"bullet_points": []} yields a missing-property message for
    // "title".
    if (title == null && !titleNullReported) {
      errors += Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only when errors is empty, so title is non-null here and the cast cannot fail.
    return ExpandableSection(
        title = title as String,
        bulletPoints = bulletPoints,
        cta = cta
    )
  }

  /**
   * A null value is rejected. A non-null value always emits all three names, with the nullable
   * adapters handling bulletPoints and cta.
   */
  override fun toJson(writer: JsonWriter, value: ExpandableSection?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("bullet_points")
    nullableListOfNullableEAdapter.toJson(writer, value.bulletPoints)
    writer.name("cta")
    nullableCtaAdapter.toJson(writer, value.cta)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExpandableSection").append(')') 
  }
}
