/*
 * Converts Question objects to and from JSON with Moshi. Reading makes one pass over the object's
 * keys, passes string and list values to adapters taken from the Moshi instance, and skips unknown
 * keys. A single JsonDataException is thrown only after the object closes. Writing emits the three
 * keys in a fixed order and rejects a null Question.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {
  /**
   * The positions of these names are the selectName results 0, 1 and 2 that fromJson branches on,
   * so this list and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "prompt", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val listOfNullableEAdapter: JsonAdapter<List<AnswerOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnswerOption::class.java),
      emptySet(), "options")

  override fun fromJson(reader: JsonReader): Question {
    // Null and missing properties are collected and reported together at the end
    var errors = emptySet<String?>()
    // Each field starts null. Its matching flag records that the key was present but held JSON
    // null, so the end-of-object check does not also report it as missing.
    var slug: String? = null
    var prompt: String? = null
    var options: List<AnswerOption>? = null
    var slugNull = false
    var promptNull = false
    var optionsNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // errors is a set, so identical messages collapse. A null does not stop parsing. If a
            // later key of the same name brings a value, that value is stored, but the flag stays
            // set and the read still fails.
            errors = errors + Util.unexpectedNull("slug", "slug", reader).message
            slugNull = true
          } else {
            slug = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("prompt", "prompt", reader).message
            promptNull = true
          } else {
            prompt = value
          }
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("options", "options", reader).message
            optionsNull = true
          } else {
            options = value
          }
        }
      }
    }
    reader.endObject()
    // Example: {"slug":"a","prompt":null} yields an unexpected-null message for prompt and a
    // missing-property message for options, joined by a newline.
    if (!slugNull && slug == null) {
      errors = errors + Util.missingProperty("slug", "slug", reader).message
    }
    if (!promptNull && prompt == null) {
      errors = errors + Util.missingProperty("prompt", "prompt", reader).message
    }
    if (!optionsNull && options == null) {
      errors = errors + Util.missingProperty("options", "options", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These assertions cannot fail, because any required field still null has already added a
    // message and caused the throw above.
    return Question(
        slug = slug!!,
        prompt = prompt!!,
        options = options!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Question?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("options")
    listOfNullableEAdapter.toJson(writer, value.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Question").append(')') }
}
