/*
 * Converts between a JSON object and Summary, using one String adapter for all six fields.
 * fromJson reads keys in any order and skips unknown ones. It records an error for each field that
 * is null or absent rather than stopping at the first one. Only after the whole object is consumed
 * does it throw a single JsonDataException joining every message. toJson writes the six fields
 * back in a fixed order under the same keys and refuses a null Summary.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryJsonAdapter(moshi: Moshi) : JsonAdapter<Summary>() {
  /**
   * selectName below returns positions in this list, so reordering these names would route values
   * to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "edit_title",
      "confirmation", "footnote", "submit_title", "submit_url")

  /**
   * One String adapter serves every property; fromJson checks its null result itself instead of
   * relying on it to reject JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): Summary {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    // Each property stays null after the loop only if its key never carried a usable value.
    var title: String? = null
    var editTitle: String? = null
    var confirmation: String? = null
    var footnote: String? = null
    var submitTitle: String? = null
    var submitURL: String? = null
    // These flags tell an explicit JSON null apart from an absent key, so each bad field gets
    // exactly one error, never both.
    var titleWasNull = false
    var editTitleWasNull = false
    var confirmationWasNull = false
    var footnoteWasNull = false
    var submitTitleWasNull = false
    var submitURLWasNull = false
    // A repeated key is read again each time; the last non-null value wins, but an earlier null
    // still leaves its error behind.
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key.
          reader.skipValue()
        }
        0 -> {
          // A null result means the JSON value was literally null; its message is stored, not
          // thrown, so the remaining keys are still read.
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = _value
          }
        }
        1 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("editTitle", "edit_title", reader).message
            editTitleWasNull = true
          } else {
            editTitle = _value
          }
        }
        2 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("confirmation", "confirmation", reader).message
            confirmationWasNull = true
          } else {
            confirmation = _value
          }
        }
        3 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("footnote", "footnote", reader).message
            footnoteWasNull = true
          } else {
            footnote = _value
          }
        }
        4 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("submitTitle", "submit_title", reader).message
            submitTitleWasNull = true
          } else {
            submitTitle = _value
          }
        }
        5 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("submitURL", "submit_url", reader).message
            submitURLWasNull = true
          } else {
            submitURL = _value
          }
        }
      }
    }
    // Closing the object before the missing-key checks means it is fully consumed even when an
    // exception follows.
    reader.endObject()
    // Example: for {"title":null} only the unexpected-null error is kept for title, while absent
    // edit_title gets a missing-property error.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!editTitleWasNull && editTitle == null) {
      errors = errors + Util.missingProperty("editTitle", "edit_title", reader).message
    }
    if (!confirmationWasNull && confirmation == null) {
      errors = errors + Util.missingProperty("confirmation", "confirmation", reader).message
    }
    if (!footnoteWasNull && footnote == null) {
      errors = errors + Util.missingProperty("footnote", "footnote", reader).message
    }
    if (!submitTitleWasNull && submitTitle == null) {
      errors = errors + Util.missingProperty("submitTitle", "submit_title", reader).message
    }
    if (!submitURLWasNull && submitURL == null) {
      errors = errors + Util.missingProperty("submitURL", "submit_url", reader).message
    }
    // With two bad fields, the exception message is their two messages separated by a newline.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These assertions cannot fail, because any property still null has already added an error and
    // caused the throw above.
    return Summary(
        title = title!!,
        editTitle = editTitle!!,
        confirmation = confirmation!!,
        footnote = footnote!!,
        submitTitle = submitTitle!!,
        submitURL = submitURL!!
    )
  }

  /**
   * Rather than writing JSON null, this throws; callers needing null must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Summary?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written, in the same order as options.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("edit_title")
    stringAdapter.toJson(writer, value.editTitle)
    writer.name("confirmation")
    stringAdapter.toJson(writer, value.confirmation)
    writer.name("footnote")
    stringAdapter.toJson(writer, value.footnote)
    writer.name("submit_title")
    stringAdapter.toJson(writer, value.submitTitle)
    writer.name("submit_url")
    stringAdapter.toJson(writer, value.submitURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(")
      append("Summary")
      append(')')
    }
}
