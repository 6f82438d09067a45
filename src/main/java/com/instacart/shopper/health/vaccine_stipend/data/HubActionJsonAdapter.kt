/*
 * Converts HubAction to and from JSON with Moshi, reading and writing the "title" and "url" keys
 * through one shared String adapter. fromJson walks the object once, storing each value or
 * recording an error for an explicit null. It then adds an error for each key never seen and
 * throws one JsonDataException listing every problem before it builds the object.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class HubActionJsonAdapter(moshi: Moshi) : JsonAdapter<HubAction>() {
  /**
   * The order matters: selectName returns 0 for "title" and 1 for "url", which match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): HubAction {
    // Errors are collected so that all of them are reported at once
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var url: String? = null
    // These flags separate an explicit JSON null from an absent key, so each field yields either
    // an unexpected-null message or a missing-property message, never both.
    var titleWasNull = false
    var urlWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            title = result
          }
        }
        1 -> {
          // url
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("url", "url", reader).message
            urlWasNull = true
          } else {
            url = result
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
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (url == null && !urlWasNull) {
      errors = errors + Util.missingProperty("url", "url", reader).message
    }
    // For input {"title": null}, errors holds the null message for title and the missing message
    // for url, and the exception joins them with a newline.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return HubAction(
        title = title!!,
        url = url!!
    )
  }

  override fun toJson(writer: JsonWriter, value: HubAction?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String {
    return ("GeneratedJsonAdapter(HubAction)")
  }
}
