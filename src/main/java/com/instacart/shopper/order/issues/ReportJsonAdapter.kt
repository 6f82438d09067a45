/*
 * Converts Report to and from a JSON object with keys title, prompt, footnote, submit_title and
 * submit_url. fromJson reads each known key into a local and tracks in a bit mask which optional
 * keys appeared. After the object closes it throws one JsonDataException listing every null or
 * missing required value, then builds Report with empty strings for absent keys. toJson writes all
 * five keys in a fixed order.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Report>() {

  /**
   * selectName returns a position in this list, so the when branches 0 to 4 in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "prompt",
      "footnote",
      "submit_title",
      "submit_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "submitURL")

  override fun toString(): String = "GeneratedJsonAdapter(Report)"

  override fun fromJson(reader: JsonReader): Report {
    // Errors are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var title: String? = null
    // Keeps the missing-property check after the loop from adding a second error when title was
    // present but null.
    var titleWasNull = false
    var prompt: String? = null
    var footnote: String? = null
    var submitTitle: String? = null
    var submitURL: String? = null
    // Bits 0x02, 0x04, 0x08 and 0x10 are cleared as prompt, footnote, submit_title and submit_url
    // are seen; title has no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, but an error from an earlier null stays
      // recorded and still causes the throw.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          }
        }
        1 -> {
          prompt = stringAdapter.fromJson(reader)
          if (prompt == null) {
            errors = errors + Util.unexpectedNull("prompt", "prompt", reader).message
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          footnote = stringAdapter.fromJson(reader)
          if (footnote == null) {
            errors = errors + Util.unexpectedNull("footnote", "footnote", reader).message
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          submitTitle = stringAdapter.fromJson(reader)
          if (submitTitle == null) {
            errors = errors + Util.unexpectedNull("submitTitle", "submit_title", reader).message
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit null is kept without error; only an absent submit_url becomes an empty
          // string.
          submitURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: if only title, prompt and footnote appear, mask0 is 0xfffffff9, not 0xffffffe1, so
    // submitTitle and submitURL become "" while prompt and footnote keep their read values.
    return if (mask0 == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Report(
        title = title!!,
        prompt = prompt!!,
        footnote = footnote!!,
        submitTitle = submitTitle!!,
        submitURL = submitURL
      )
    } else {
      // Fill in empty defaults for the parameters that were not present
      val constructorRecord = Report(
        title = title!!,
        prompt = if ((mask0 and 0x02) == 0) prompt!! else "",
        footnote = if ((mask0 and 0x04) == 0) footnote!! else "",
        submitTitle = if ((mask0 and 0x08) == 0) submitTitle!! else "",
        submitURL = if ((mask0 and 0x10) == 0) submitURL else ""
      )
      constructorRecord
    }
  }

  /**
   * A null submitURL is written as "submit_url": null rather than skipped.
   */
  override fun toJson(writer: JsonWriter, value: Report?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)

    writer.name("footnote")
    stringAdapter.toJson(writer, value.footnote)

    writer.name("submit_title")
    stringAdapter.toJson(writer, value.submitTitle)

    writer.name("submit_url")
    nullableStringAdapter.toJson(writer, value.submitURL)

    writer.endObject()
  }
}
